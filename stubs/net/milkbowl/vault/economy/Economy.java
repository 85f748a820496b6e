// Server stand-in.
package net.milkbowl.vault.economy;

import org.bukkit.entity.*;

public class Economy {
	public double getBalance(Player player) { return player.balance; }

	/**
	 * Returns void here; Vault returns an EconomyResponse.
	 */
	public void withdrawPlayer(Player player, double amount) {
		player.balance -= amount;
		System.out.println(player.name + " pays " + amount);
	}
}
