// Server stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	Player player;
	Inventory inventory;
	int slot;
	boolean cancelled;

	public InventoryClickEvent(Player p, Inventory i, int s) { player = p; inventory = i; slot = s; }
	public Player getWhoClicked() { return player; }
	public Inventory getClickedInventory() { return inventory; }
	public ItemStack getCurrentItem() { return inventory.getItem(slot) == null ? new ItemStack(org.bukkit.Material.AIR) : inventory.getItem(slot); }
	public void setCancelled(boolean c) { cancelled = c; }
	/**
	 * Not in Bukkit: empties the clicked slot unless cancelled.
	 */
	public void take() { if (!cancelled && inventory != null) inventory.setItem(slot, null); }
}
