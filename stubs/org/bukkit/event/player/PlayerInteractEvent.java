// Server stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.block.*;

/**
 * No clicked block, item or cancelling, unlike Bukkit's.
 */
public class PlayerInteractEvent {
	Player player;
	Action action;

	public PlayerInteractEvent(Player p, Action a) { player = p; action = a; }
	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
}
