/*
 * Replaces the text emoticon codes listed in the plugin config with their configured replacement
 * strings in chat, sign lines, writable books and the server MOTD. It also offers a 54-slot menu
 * of skull items and a written book that lists the codes. onEnable seeds missing config entries,
 * then builds the menu and book from the "Faces" list; the event handlers pass text through
 * changeToCorrect, which rereads the config on every call. Codes also listed under "FacesWPerms"
 * need the permission "smileys.<code>", which the buy command grants through Vault after charging
 * the config value "<code>Price".
 */
package smileys;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import net.minecraft.server.v1_8_R1.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Smileys extends JavaPlugin implements Listener {

	/**
	 * Faces is only the default list written when the config lacks "Faces"; afterwards the config
	 * list is the source read everywhere.
	 */
	List<String> Faces = new ArrayList<String>();
	List<String> FacesWPerms = new ArrayList<String>();
	/**
	 * Scratch lore list reused for each menu skull and cleared after each one.
	 */
	List<String> lore = new ArrayList<String>();
	Inventory inv;
	String tface = "";
	/**
	 * Scratch holder for the code currently being replaced, shared by both changeToCorrect
	 * overloads.
	 */
	String face = "";
	ItemStack book = new ItemStack(Material.WRITTEN_BOOK);

	PrintWriter writer;
	public static Economy economy = null;
	public static Permission permission = null;

	/**
	 * Looks up Vault's economy provider; economy stays null when none is registered.
	 */
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		return (economy != null);
	}

	private boolean setupPermissions() {
		RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
		if (permissionProvider != null) {
			permission = permissionProvider.getProvider();
		}
		return (permission != null);
	}

	public void onEnable() {
		// Economy and permission hooks are set only when Vault is enabled, so the buy command
		// depends on Vault.
		if (getServer().getPluginManager().isPluginEnabled("Vault")) {
			setupEconomy();
			setupPermissions();
		}
		getServer().getPluginManager().registerEvents(this, this);
		inv = Bukkit.createInventory(null, 54, "Faces");
		getConfig().options().header("If you mess something up, remove that section and it will be regenerated, to add something, read where you downloaded from");
		saveConfig();
		// Each default is written only if its key is absent, so replacements a user has edited
		// survive a restart.
		if (!getConfig().contains(":)")) {
			getConfig().set(":)", "☺");
			saveConfig();
		}
		if (!getConfig().contains(":D")) {
			getConfig().set(":D", ":D");
			saveConfig();
		}
		if (!getConfig().contains(":(")) {
			getConfig().set(":(", "☹");
			saveConfig();
		}
		if (!getConfig().contains(":'(")) {
			getConfig().set(":'(", ":'(");
			saveConfig();
		}
		if (!getConfig().contains("Faces")) {
			Faces.add(":)");
			Faces.add(":D");
			Faces.add(":(");
			Faces.add(":'(");
			getConfig().set("Faces", Faces);
			saveConfig();
		}
		if (!getConfig().contains("FacesWPerms")) {
			getConfig().set("FacesWPerms", FacesWPerms);
			saveConfig();
		}

		// For each code, a skull named after the code carries its replacement as lore, and the
		// shared book gets an extra page with the code appended to page 1, e.g. ":)" then ":D"
		// gives " :) :D".
		for (Object o : getConfig().getList("Faces")) {
			String s = String.valueOf(o);
			ItemStack cface = new ItemStack(Material.SKULL_ITEM);
			ItemMeta im = cface.getItemMeta();
			im.setDisplayName(s);
			lore.add(getConfig().getString(s));
			im.setLore(lore);
			cface.setItemMeta(im);
			inv.setItem(inv.firstEmpty(), cface);
			lore.clear();

			BookMeta bm = (BookMeta) book.getItemMeta();
			bm.setTitle("Smileys");
			bm.setAuthor("Smiley Inc.");
			bm.addPage("");
			bm.setPage(1, bm.getPage(1) + " " + s);
			book.setItemMeta(bm);
		}
		// The MOTD has no player to check, so the overload without permission checks is used.
		MinecraftServer.getServer().setMotd(changeToCorrect(getServer().getMotd()));

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("smiley")) {
			// With zero or one argument the menu opens and the code book is given.
			if (args.length < 2) {
				p.openInventory(inv);
				p.getInventory().addItem(book);
			}
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("buy")) {
					// Buying works only for a permission-gated code the player does not own yet;
					// the price comes from the key "<code>Price", read as an int.
					if (getConfig().getList("FacesWPerms").contains(args[1]) && (!p.hasPermission("smileys." + args[1]))) {
						if (economy.getBalance(p) >= getConfig().getInt(args[1] + "Price")) {
							economy.withdrawPlayer(p, getConfig().getInt(args[1] + "Price"));
							permission.playerAdd(p, "smileys." + args[1]);
						} else {
							p.sendMessage("You do not have enough money to buy this face!");
						}
					} else {
						p.sendMessage("That face does not exist, or you already have it");
					}
				}
			}
		}
		return true;
	}

	public void onDisable() {

	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Clicks inside the menu are cancelled so skulls cannot be taken; the clicked skull's
		// display name is the code.
		if (inv.equals(e.getClickedInventory()) && e.getCurrentItem().getType() != Material.AIR) {
			e.setCancelled(true);
			if (getConfig().getList("FacesWPerms").contains(e.getCurrentItem().getItemMeta().getDisplayName())) {
				if (!p.hasPermission("smileys." + e.getCurrentItem().getItemMeta().getDisplayName())) {
					// Without the permission the raw code is sent as chat, which then passes
					// through onPlayerChat's own check and warning.
					p.chat(e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(ChatColor.RED + "LOL U TRIED TO GET PAST THE PERMISSION MAN?");
				} else {
					p.chat(getConfig().getString(e.getCurrentItem().getItemMeta().getDisplayName()));
				}
			} else {
				p.chat(getConfig().getString(e.getCurrentItem().getItemMeta().getDisplayName()));
			}
			p.closeInventory();
		}
	}

	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) throws FileNotFoundException {
		Player p = e.getPlayer();
		e.setMessage(changeToCorrect(p, e.getMessage()));
	}

	@EventHandler
	public void onSignEdit(SignChangeEvent e) {
		Player p = e.getPlayer();
		e.setLine(0, changeToCorrect(p, e.getLine(0)));
		e.setLine(1, changeToCorrect(p, e.getLine(1)));
		e.setLine(2, changeToCorrect(p, e.getLine(2)));
		e.setLine(3, changeToCorrect(p, e.getLine(3)));
	}

	@EventHandler
	public void onBookEdit(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only a right-click while holding a writable book triggers rewriting of its pages.
		if ((e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && p.getItemInHand().getType().equals(Material.BOOK_AND_QUILL)) {
			ItemStack is = new ItemStack(p.getItemInHand());
			BookMeta bm = (BookMeta) is.getItemMeta();
			// Book pages are numbered from 1, so the loop runs to getPageCount() inclusive; the
			// copied item is put back in hand after each page.
			for (int i = 1; i < bm.getPageCount() + 1; i++) {
				bm.setPage(i, changeToCorrect(p, bm.getPage(i)));
				is.setItemMeta(bm);
				p.setItemInHand(is);
			}
		}
	}
	
	/**
	 * The replacement pass starts once any listed code occurs in the line, then walks the whole
	 * list and swaps every code that has no permission gate or whose gate the player passes. Gated
	 * codes the player lacks stay as typed and trigger a warning. Example: Faces [":)", ":D"],
	 * line "hi :)": i=0 matches, ":)" becomes its configured value, and ":D" is absent, so nothing
	 * else changes.
	 */
	public String changeToCorrect(Player p, String line) {
		for (int i = 0; i < getConfig().getList("Faces").size(); i++) {
			if (line.contains(String.valueOf(getConfig().getList("Faces").get(i)))) {
				for (Object s : getConfig().getList("Faces")) {
					face = String.valueOf(s);
					if (getConfig().getList("FacesWPerms").contains(face)) {
						if (!p.hasPermission("smileys." + face)) {
							if (line.contains(face)) p.sendMessage(ChatColor.RED + "LOL U TRIED TO GET PAST THE PERMISSION MAN?");
						} else {
							line = line.replace(face, getConfig().getString(face));
							if (i > getConfig().getList("Faces").size()) return line;
						}
					} else {
						line = line.replace(face, getConfig().getString(face));
						if (i > getConfig().getList("Faces").size()) return line;
						
					}
				}
			}
		}
		return line;
	}
	/**
	 * Same pass as the player overload but with every code replaced, since no permission can be
	 * checked.
	 */
	public String changeToCorrect(String line) {
		for (int i = 0; i < getConfig().getList("Faces").size(); i++) {
			if (line.contains(String.valueOf(getConfig().getList("Faces").get(i)))) {
				for (Object s : getConfig().getList("Faces")) {
					face = String.valueOf(s);
					line = line.replace(face, getConfig().getString(face));
					if (i > getConfig().getList("Faces").size()) return line;
					
				}
			}
		}
		return line;
	}

}
