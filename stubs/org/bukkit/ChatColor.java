// Server stand-in.
package org.bukkit;

/**
 * Only RED exists here; Bukkit defines every chat color.
 */
public enum ChatColor {
	RED;

	public String toString() { return "§c"; }
}
