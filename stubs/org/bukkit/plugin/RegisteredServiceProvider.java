// Server stand-in.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	T provider;

	/**
	 * Bukkit's constructor also takes service, priority and plugin.
	 */
	public RegisteredServiceProvider(T p) { provider = p; }
	public T getProvider() { return provider; }
}
