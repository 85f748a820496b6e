// Server stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	Player player;
	Inventory inventory;
	int slot;

	public InventoryClickEvent(Player p, Inventory i, int s) { player = p; inventory = i; slot = s; }
	public Player getWhoClicked() { return player; }
	public Inventory getClickedInventory() { return inventory; }
	public ItemStack getCurrentItem() { return inventory.getItem(slot); }
}
