// Stand-in for Bukkit's PluginManager. This stand-in server fires no events, so registering a
// listener is only logged.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public class PluginManager {
	public void registerEvents(Listener listener, Plugin plugin) {
		System.out.println("Registered listener " + listener.getClass().getSimpleName());
	}
}
