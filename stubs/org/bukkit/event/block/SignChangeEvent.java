// Server stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.*;

/**
 * Not an Event and cannot be cancelled here, unlike Bukkit's.
 */
public class SignChangeEvent {
	Player player;
	String[] lines;

	public SignChangeEvent(Player p, String[] l) { player = p; lines = l; }
	public Player getPlayer() { return player; }
	public String getLine(int index) { return lines[index]; }
	public void setLine(int index, String line) { lines[index] = line; }
}
