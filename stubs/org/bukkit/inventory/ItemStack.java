// Server stand-in.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	Material type;
	ItemMeta meta;

	public ItemStack(Material m) {
		type = m;
		meta = m.name().contains("BOOK") ? new BookMeta() : new ItemMeta();
	}

	public ItemStack(ItemStack stack) { type = stack.type; meta = stack.meta; }

	public Material getType() { return type; }
	/**
	 * Live meta, not a copy as in Bukkit.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta m) { meta = m; }
	public String toString() { return type + "" + meta; }
}
