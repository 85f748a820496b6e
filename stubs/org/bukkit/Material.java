// Server stand-in.
package org.bukkit;

/**
 * Only four materials here, unlike Bukkit's full list.
 */
public enum Material {
	AIR, WRITTEN_BOOK, SKULL_ITEM, BOOK_AND_QUILL
}
