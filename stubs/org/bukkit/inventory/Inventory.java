// Server stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
	public String title;
	ItemStack[] items;

	public Inventory(int size, String t) { items = new ItemStack[size]; title = t; }

	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public int firstEmpty() { return Arrays.asList(items).indexOf(null); }

	/**
	 * No stacking or leftover map, unlike Bukkit.
	 */
	public void addItem(ItemStack item) {
		setItem(firstEmpty(), item);
		System.out.println(title + " gets " + item);
	}

	public String toString() {
		String text = title;
		for (int i = 0; i < items.length; i++) text += items[i] == null ? "" : "\n  " + i + ": " + items[i];
		return text;
	}
}
