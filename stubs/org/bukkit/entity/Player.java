// Server stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	public Set<String> permissions = new HashSet<String>();
	public double balance;
	public Inventory openInventory;
	public String name;
	Server server;
	Inventory inventory;
	ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(Server s, String n) { server = s; name = n; inventory = new Inventory(36, n); }

	/**
	 * Only exact granted names count, with no op or default permissions as in Bukkit.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public void chat(String message) {
		if (!message.startsWith("/")) {
			PlayerChatEvent e = new PlayerChatEvent(this, message);
			server.callEvent(e);
			System.out.println("<" + name + "> " + e.getMessage());
			return;
		}
		String[] words = message.substring(1).split(" ");
		if (server.commands.containsKey(words[0])) {
			server.plugin.onCommand(this, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			sendMessage("Unknown command");
		}
	}

	public void openInventory(Inventory inv) {
		openInventory = inv;
		System.out.println(name + " opens " + inv);
	}

	public void closeInventory() {
		System.out.println(name + " closes " + openInventory.title);
		openInventory = null;
	}

	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }
}
