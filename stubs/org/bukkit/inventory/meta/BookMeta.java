// Server stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

/**
 * A class here; Bukkit's BookMeta is an interface extending ItemMeta.
 */
public class BookMeta extends ItemMeta {
	String title;
	String author;
	List<String> pages = new ArrayList<String>();

	public void setTitle(String t) { title = t; }
	public void setAuthor(String a) { author = a; }
	public void addPage(String page) { pages.add(page); }
	public String getPage(int page) { return pages.get(page - 1); }
	public void setPage(int page, String text) { pages.set(page - 1, text); }
	public int getPageCount() { return pages.size(); }
	public String toString() { return (title == null ? "" : " " + title + " by " + author) + " pages " + pages; }
}
