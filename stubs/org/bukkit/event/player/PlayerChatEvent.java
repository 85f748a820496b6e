// Server stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

/**
 * No cancelling or format here, unlike Bukkit's event.
 */
public class PlayerChatEvent {
	Player player;
	String message;

	public PlayerChatEvent(Player p, String m) { player = p; message = m; }
	public Player getPlayer() { return player; }
	public String getMessage() { return message; }
	public void setMessage(String m) { message = m; }
}
