// Stand-in for the Bukkit server, the host that loads the plug-in: it loads the plug-in jar by its
// plugin.yml, keeps the online players and routes typed commands to the plug-in. It is not the real
// server and runs no game.
//
// java -jar bukkit-stand-in.jar <plug-in jar> [Name | Name=perm,perm]...
// Each standard input line is a console command typed without the slash, or "Name: /command" typed
// by that player; "stop" or the end of input disables the plug-in and ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static final Pattern PLAYER_LINE = Pattern.compile("(\\w+): /(.*)");

	private final PluginManager pluginManager = new PluginManager();
	/** Online players by lower-case name. */
	private final Map<String, Player> players = new HashMap<>();
	/** The plug-in's commands by lower-case name and alias. */
	private final Map<String, Command> commands = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public Server getServer() {
			return Server.this;
		}
	};
	private JavaPlugin plugin;

	/**
	 * This is an exact, case-insensitive match only. Bukkit's getPlayer also matches a name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Puts a player online: "Name" is an operator, "Name=perm,perm" holds only those permissions. */
	public void addPlayer(String spec) {
		String[] parts = spec.split("=", 2);
		Set<String> permissions = null;
		if (parts.length == 2) {
			permissions = new HashSet<>(Arrays.asList(parts[1].toLowerCase(Locale.ROOT).split(",")));
		}
		players.put(parts[0].toLowerCase(Locale.ROOT), new Player(this, parts[0], permissions));
	}

	/** Loads the plug-in from a jar or class folder, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey());
			commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
			List<Object> aliases = entry.getValue() == null ? List.of() : (List<Object>) entry.getValue().getOrDefault("aliases", List.of());
			for (Object alias : aliases) {
				commands.put(alias.toString().toLowerCase(Locale.ROOT), command);
			}
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this);
		System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.onEnable();
	}

	/** Runs one typed line; returns false once the server has stopped. */
	public boolean run(String line) {
		CommandSender sender = console;
		Matcher matcher = PLAYER_LINE.matcher(line);
		Player player = matcher.matches() ? getPlayer(matcher.group(1)) : null;
		if (player != null) {
			sender = player;
			line = matcher.group(2);
		}
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) {
			return true;
		}
		if (sender == console && words[0].equalsIgnoreCase("stop")) {
			plugin.onDisable();
			return false;
		}
		Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return true;
		}
		try {
			// The return value is ignored here. Bukkit sends the plugin.yml usage text when
			// onCommand returns false.
			plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			// Bukkit sends this sentence without the exception text appended.
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command: " + e);
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (int i = 1; i < args.length; i++) {
			server.addPlayer(args[i]);
		}
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line = in.readLine();
		while (line != null && server.run(line)) {
			line = in.readLine();
		}
		if (line == null) {
			server.run("stop");
		}
	}
}
