// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	void setHealth(double health);

	void setFoodLevel(int level);

	void playSound(Location location, Sound sound, float volume, float pitch);

	Location getLocation();

	void sendTitle(String title, String subtitle);
}
