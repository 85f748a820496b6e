// Server stand-in.
package net.milkbowl.vault.permission;

import org.bukkit.entity.*;

public class Permission {
	/**
	 * Returns void; Vault returns a boolean.
	 */
	public void playerAdd(Player player, String permission) {
		player.permissions.add(permission);
		System.out.println("Permission grants " + permission + " to " + player.name);
	}
}
