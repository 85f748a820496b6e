// Server stand-in.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import net.milkbowl.vault.permission.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static String motd;
	Map<String, Player> players = new HashMap<String, Player>();
	public Map<?, ?> commands;
	public JavaPlugin plugin;
	Listener listener;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		new Server().run(new File(args.length > 0 ? args[0] : "."), new Scanner(System.in, "UTF-8"));
	}

	public Server getServicesManager() { return this; }
	public Server getPluginManager() { return this; }
	/**
	 * A fixed answer: only Vault counts as enabled.
	 */
	public boolean isPluginEnabled(String name) { return name.equals("Vault"); }
	/**
	 * Keeps only the latest listener; Bukkit keeps every registered one.
	 */
	public void registerEvents(Listener l, JavaPlugin plugin) { listener = l; }

	/**
	 * Always gives a provider, Economy or else Permission; Bukkit returns null when no service is
	 * registered.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return new RegisteredServiceProvider<T>(service.cast(service == Economy.class ? new Economy() : new Permission())); }

	/**
	 * Returns the event, unlike Bukkit's void callEvent; handler failures only print their cause.
	 */
	public <E> E callEvent(E event) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(listener, event);
				} catch (Exception e) {
					System.out.println(e.getCause());
				}
			}
		}
		return event;
	}

	public String getMotd() { return motd; }

	public void run(File folder, Scanner scanner) throws Exception {
		Properties properties = new Properties();
		File file = new File(folder, "server.properties");
		if (file.exists()) properties.load(new FileInputStream(file));
		motd = properties.getProperty("motd", "A Minecraft Server");
		Map<?, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this, new File(folder, "plugins/" + yml.get("name") + "/config.yml"));
		plugin.onEnable();
		System.out.println("MOTD: " + getMotd());
		for (String line; scanner.hasNextLine() && !(line = scanner.nextLine()).equals("stop");) {
			try {
				act(line.split(" ", 3));
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		plugin.onDisable();
	}

	void act(String[] words) {
		Player p = players.computeIfAbsent(words[0], name -> new Player(this, name));
		String text = words.length > 2 ? words[2] : "";
		switch (words[1]) {
		case "say":
			p.chat(text);
			break;
		case "click":
			callEvent(new InventoryClickEvent(p, p.openInventory, Integer.parseInt(text))).take();
			break;
		case "sign":
			String[] lines = Arrays.copyOf((text + "|||").split("\\|", -1), 4);
			callEvent(new SignChangeEvent(p, lines));
			System.out.println("Sign: " + String.join("|", lines));
			break;
		case "book":
			p.setItemInHand(new ItemStack(Material.BOOK_AND_QUILL));
			for (String page : text.split("\\|", -1)) ((BookMeta) p.getItemInHand().getItemMeta()).addPage(page);
		case "use":
			callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
			System.out.println(p.name + " holds " + p.getItemInHand());
			break;
		case "money":
			p.balance = Double.parseDouble(text);
		}
	}
}
