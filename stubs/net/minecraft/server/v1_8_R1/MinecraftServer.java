// Server stand-in.
package net.minecraft.server.v1_8_R1;

import org.bukkit.*;

public class MinecraftServer {
	/**
	 * A new object per call, unlike the real static server.
	 */
	public static MinecraftServer getServer() { return new MinecraftServer(); }
	public void setMotd(String m) { Server.motd = m; }
}
