// Stand-in for Bukkit's CommandSender: the console or a player.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);

	Server getServer();
}
