// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

public enum Sound {
	ORB_PICKUP
}
