// Server stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

/**
 * A plain class here; Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
	String displayName;
	List<String> lore;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public void setLore(List<String> l) { lore = new ArrayList<String>(l); }
	public String toString() { return displayName == null ? "" : " " + displayName + " " + lore; }
}
