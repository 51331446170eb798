// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

public class Location {
	private final String place;

	public Location(final double x, final double y, final double z) {
		this.place = x + "," + y + "," + z;
	}

	@Override
	public String toString() {
		return this.place;
	}
}
