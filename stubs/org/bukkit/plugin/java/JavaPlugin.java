// Server stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	Server server;
	File file;
	Map<String, Object> config;
	String header;

	public void init(Server s, File configFile) throws IOException { server = s; file = configFile; config = file.exists() ? new Yaml().load(new FileInputStream(file)) : new LinkedHashMap<String, Object>(); }

	public Server getServer() { return server; }
	public JavaPlugin getConfig() { return this; }
	public JavaPlugin options() { return this; }
	public void header(String text) { header = text; }
	/**
	 * Paths are plain top-level keys here; dots don't nest as in Bukkit.
	 */
	public boolean contains(String path) { return config.containsKey(path); }
	public void set(String path, Object value) { config.put(path, value); }
	public List<?> getList(String path) { return (List<?>) config.get(path); }
	public String getString(String path) { return (String) config.get(path); }
	public int getInt(String path) { return ((Number) config.getOrDefault(path, 0)).intValue(); }

	public void saveConfig() {
		try {
			file.getParentFile().mkdirs();
			// The header gets one leading "# "; Bukkit comments each header line.
			Files.write(file.toPath(), ("# " + header + "\n" + new Yaml().dumpAsMap(config)).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
