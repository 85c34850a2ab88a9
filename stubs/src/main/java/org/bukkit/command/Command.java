// Stand-in for Bukkit's Command: a command as plugin.yml declares it.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	/** The name the command has in plugin.yml, not the alias that was typed. */
	public String getName() {
		return name;
	}
}
