/*
 * Handles the commands of a Bukkit plugin: three commands are handed to separate command objects,
 * and an XP-level command is handled inline. onEnable registers the plugin as its own event
 * listener and stores the instance in a static field. onCommand first tries the delegated
 * commands, each of which needs a player sender and a matching permission; anything else falls
 * through to the XP handling. Console senders get a version of the XP subcommands that always
 * needs a target player name. Players can leave out the name to act on themselves, and each
 * subcommand needs its own permission.
 */
package me.BelnoVik.SetXPAndSelfPotion;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin main class and the listener that onEnable registers.
 */
public class SetXPAndSelfPotion extends JavaPlugin implements Listener{
	
	/**
	 * Set to the running instance in onEnable; it stays null until the server enables the plugin.
	 */
	public static Plugin plugin;
	
	/**
	 * Called by the server at startup; it passes this object as both the listener and the owning
	 * plugin, then publishes the instance through the static field.
	 */
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		plugin = this;
	} 
	
	/**
	 * Only writes two lines to standard output; nothing is cleared, so the static plugin field
	 * still holds the instance afterwards.
	 */
	public void onDisable() {
		System.out.println("[TestPlugin] Plugin deaktiviert!");
		System.out.println("[TestPlugin] Plugin by ExampleDev!");
	}
	
	public void loadConfig() {
		
	}
	
	/**
	 * Dispatches by command name, compared case-insensitively. A player who lacks a delegated
	 * command's permission falls through to the XP code below, which only acts on "xp".
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Console senders have no player; they are handled further below
		Player p = sender instanceof Player ? (Player)sender : null;
		
		if(p != null && cmd.getName().equalsIgnoreCase("SelfPotion") && p.hasPermission("sp.SelfPotion")) {
			// The result of execute() is returned unchanged, so a false from a delegated command
			// lets the server show that command's usage text.
			return new CommandSelfPotion(cmd, args, p, this).execute();
		} else if(p != null && cmd.getName().equalsIgnoreCase("XPNS") && p.hasPermission("sp.XPNS")) {
			return new CommandXPNS(cmd, args, p, this).execute();
	} else if(p != null && cmd.getName().equalsIgnoreCase("SelfPotionns") && p.hasPermission("sp.selfpotionns")) {
		  return new CommandSelfPotionns(cmd, args, p, this).execute();
	} else {

		// The console path does not check the command name, so any command from the console that
		// reaches this branch is handled as the XP command.
		if (!(sender instanceof Player)) {
			if (args.length == 0) {
				sender.sendMessage("/xp [help | add | remove | check | reset]");
				return true;
			}
			// Subcommand names match case-insensitively; an unknown subcommand or a wrong argument
			// count falls through to the final return with no reply.
			if (args.length >= 1) {
				if (args[0].equalsIgnoreCase("help")) {
					sender.sendMessage("Add: /xp add <amount> <player>");
					sender.sendMessage("Remove: /xp remove <amount> <player>");
					sender.sendMessage("Set: /xp set <amount> <player>");
					sender.sendMessage("Check: /xp check <player>");
					sender.sendMessage("Reset: /xp reset <player>");
					sender.sendMessage("Note: The console must specify a player.");
					return true;
				}
				if (args[0].equalsIgnoreCase("add")) {
					// The console has no level of its own, so add needs both the amount and the
					// player; with fewer arguments it only prints usage.
					if (args.length == 1 || args.length == 2) {
						sender.sendMessage(ChatColor.GREEN + "Usage: /xp add <amount> <player>" );
						return true;
					} else if (args.length == 3) {
						// Integer.parseInt throws NumberFormatException for a non-numeric amount
						// such as "ten", which leaves onCommand before any level changes.
						int level = Integer.parseInt(args[1]);
						Player user = sender.getServer().getPlayer(args[2]);
						if (user == null) {
							sender.sendMessage("Could not find player.");
							return true;
						}
						// The amount is added with no upper bound: level 5 plus 3 gives 8, and an
						// amount of -2 lowers level 5 to 3.
						user.setLevel(user.getLevel() + level); 
						sender.sendMessage("You gave " + level + " levels to " + user.getDisplayName() + ".");
						user.sendMessage("You got " + level + " levels.");
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("remove")) {
					if (args.length == 1 || args.length == 2) {
						sender.sendMessage("Usage: /xp remove <amount> <player>");
						return true;
					} else if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = sender.getServer().getPlayer(args[2]);
						if (user == null) {
							sender.sendMessage("Could not find player.");
							return true;
						}
						// The level stops at zero, so removing 10 from level 3 gives level 0.
						user.setLevel(Math.max(0, user.getLevel() - level)); 
						sender.sendMessage("You took " + level + " levels from " + user.getDisplayName() + ".");
						user.sendMessage(level + " levels were taken away from you.");
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("set")) {
					if (args.length == 1 || args.length == 2) {
						sender.sendMessage("Usage: /xp set <amount> <player>");
						return true;
					} else if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = sender.getServer().getPlayer(args[2]);
						if (user == null) {
							sender.sendMessage("Could not find player.");
							return true;
						}
						// The new level replaces the old one; setLevel leaves the progress toward
						// the next level as it was.
						user.setLevel(level); 
						sender.sendMessage("You set " + user.getDisplayName() + "'s level to " + level + ".");
						user.sendMessage("Your level was set to " + level + ".");
						return true;
					}
				}
				// check and reset take no amount, so the player name sits in args[1] and exactly
				// two arguments are needed.
				if (args[0].equalsIgnoreCase("check")) {
					if (args.length == 1) {
						sender.sendMessage("Usage: /xp check <player>");
						return true;
					} else if (args.length == 2) {
						Player user = sender.getServer().getPlayer(args[1]);
						if (user == null) {
							sender.sendMessage("Could not find player.");
							return true;
						}
						// The XP reported is the level, as the other subcommands count XP in levels.
						sender.sendMessage(user.getDisplayName() + " has " + user.getLevel() + " XP.");
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("reset")) {
					if (args.length == 1) {
						sender.sendMessage("Usage: /xp reset <player>");
						return true;
					} else if (args.length == 2) {
						Player user = sender.getServer().getPlayer(args[1]);
						if (user == null) {
							sender.sendMessage("Could not find player.");
							return true;
						}
						// Both the level and the progress toward the next level are set to zero.
						user.setLevel(0); 
						user.setExp(0);
						sender.sendMessage("Reset XP for " + user.getDisplayName() + ".");
						user.sendMessage("Your XP was reset.");
						return true;
					}
			}

			}
			// Reached for unknown subcommands and unmatched argument counts; returning true keeps
			// Bukkit from printing the usage text.
			return true;
		} 
		
		// Only player senders reach this cast: the console block above always returns.
		Player player = (Player)sender;
		
		// Only "xp" is handled for players; any other name that reaches here, such as SelfPotion
		// without its permission, gets no reply.
		if (cmd.getName().equalsIgnoreCase("xp")) {
			// The method carries on after this message, but the next block only runs when at least
			// one argument was given, so nothing else happens.
			if (args.length == 0) {
				player.sendMessage("/xp [help | add | remove | check | reset]");
			}
			if (args.length >= 1) {
				if(args[0].equalsIgnoreCase("help")) {
					player.sendMessage(ChatColor.GREEN + "Add: " + ChatColor.YELLOW + "/xpm add <amount> [player]");
					player.sendMessage(ChatColor.GREEN + "Remove: " + ChatColor.YELLOW + "/xpm remove <amount> [player]");
					player.sendMessage(ChatColor.GREEN + "Set: " + ChatColor.YELLOW + "/xpm set <amount> [player]");
					player.sendMessage(ChatColor.GREEN + "Check: " + ChatColor.YELLOW + "/xpm check [player]");
					player.sendMessage(ChatColor.GREEN + "Reset: " + ChatColor.YELLOW + "/xpm reset [player]");
					player.sendMessage(ChatColor.RED + "Note: "+ ChatColor.YELLOW + "If no [player] is specified, the command will be applied to you.");
				}if (args[0].equalsIgnoreCase("add") && player.hasPermission("xp.add") ) {
					if (args.length == 1) {
						player.sendMessage(ChatColor.RED + "Usage: /xp add <amount> [player]");
					}
					// With two arguments the amount applies to the sender; with three, args[2]
					// names the target player.
					if (args.length == 2) {
						int level = Integer.parseInt(args[1]);
						player.setLevel(player.getLevel() + level); 
						player.sendMessage("You upgraded yourself by " + level + " levels.");                   
					}
					if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = player.getServer().getPlayer(args[2]);
						if (user == null) {
							player.sendMessage("Could not find player.");
							return true;
						}
						user.setLevel(user.getLevel() + level); 
						player.sendMessage("You gave " + level + " levels to " + user.getDisplayName() + ".");
						user.sendMessage("You got " + level + " levels.");                  
					}
				}
				if (args[0].equalsIgnoreCase("remove") && player.hasPermission("xp.remove")) {
					if (args.length == 1) {
						player.sendMessage(ChatColor.RED + "Usage: /xp remove <amount> [player]");
					}
					if (args.length == 2) {
						int level = Integer.parseInt(args[1]);
						// As on the console, the result is clamped at zero: level 4 minus 6 gives
						// 0.
						player.setLevel(Math.max(0, player.getLevel() - level)); 
						player.sendMessage("You took " + level + " levels from yourself.");
					}
					if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = player.getServer().getPlayer(args[2]);
						if (user == null) {
							player.sendMessage("Could not find player.");
							return true;
						}
						user.setLevel(Math.max(0, user.getLevel() - level)); 
						player.sendMessage("You took " + level + " levels from " + user.getDisplayName() + ".");
						user.sendMessage(level + " levels were taken away from you.");
					}
				}
				if (args[0].equalsIgnoreCase("set") && player.hasPermission("xp.set")) {
					if (args.length == 1) {
						player.sendMessage(ChatColor.RED + "Usage: /xp set <amount> [player]"); 
					}
					if (args.length == 2) {
						int level = Integer.parseInt(args[1]);
						player.setLevel(level); 
						player.sendMessage("You set your level to " + level  + ".");
					}
					if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = player.getServer().getPlayer(args[2]);
						if (user == null) {
							player.sendMessage("Could not find player.");
							return true;
						}
						user.setLevel(level); 
						player.sendMessage("You set " + user.getDisplayName() + "'s level to " + level + ".");
						user.sendMessage("Your level was set to " + level + ".");
					}
				}
				// Without a player name the sender's own level is reported; with one, args[1]
				// names the player to look up.
				if (args[0].equalsIgnoreCase("check") && player.hasPermission("xp.check")) {
					if (args.length == 1) {
						player.sendMessage("You have " + player.getLevel() + " XP.");
					}
					if (args.length == 2) {
						Player user = player.getServer().getPlayer(args[1]);
						if (user == null) {
							player.sendMessage("Could not find player.");
							return true;
						}
						player.sendMessage(user.getDisplayName() + " has " + user.getLevel() + " XP.");
					}
				}
				// With no player name the sender's own level and progress are cleared at once.
				if (args[0].equalsIgnoreCase("reset") && player.hasPermission("xp.reset")) {
					if (args.length == 1) {
						player.setLevel(0);
						player.setExp(0);
						player.sendMessage("You reset your XP.");
					}
					if (args.length == 2) {
						Player user = player.getServer().getPlayer(args[1]);
						if (user == null) {
							player.sendMessage("Could not find player.");
							return true;
						}
						user.setLevel(0); 
						user.setExp(0);
						player.sendMessage("Reset XP for " + user.getDisplayName() + ".");
						user.sendMessage("Your XP was reset.");
					}
				}
				// The message is sent whenever any one of these five permissions is missing, even
				// after a subcommand has run.
				if (!(player.hasPermission("xp.add") && player.hasPermission("xp.remove") && player.hasPermission("xp.set") && player.hasPermission("xp.check") && player.hasPermission("xp.reset"))) {
					player.sendMessage("You do not have permission to manage XP.");
				}
			}

		}
		// Every player path that finishes normally ends here with true, including unknown
		// subcommands and argument counts above three.
		return true;
	}
  }
}
