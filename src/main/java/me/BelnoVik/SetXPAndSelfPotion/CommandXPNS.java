/*
 * Manages player experience levels through the help, add, remove, set, check and reset
 * subcommands. execute has two parts. When the stored sender is not a Player instance, every
 * subcommand needs an explicit player name. For the xpns command, a player may leave out the name
 * to act on themselves, each subcommand is gated by its own xp.* permission, and a final check
 * decides whether to send a denial message. Amounts are whole levels read with Integer.parseInt,
 * so a non-numeric amount throws NumberFormatException out of execute.
 */
package me.BelnoVik.SetXPAndSelfPotion;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class CommandXPNS {
	Command cmd;
	String[] args;
	/**
	 * Holds the constructor's p argument; it receives the replies and, in the xpns part, is the
	 * default target.
	 */
	Player sender;
	SetXPAndSelfPotion plugin;
	Player target;

	public CommandXPNS(Command cmd, String[] args, Player p, SetXPAndSelfPotion plugin) {
		this.cmd = cmd;
		this.args = args;
		this.sender = p;
		this.plugin = plugin;
	}

	/**
	 * Returns true on every path, so the result never signals a usage error to the caller.
	 */
	public boolean execute() {
		// Runs only when sender is not a Player instance; input this block does not answer, such
		// as an unknown subcommand or add with four arguments, falls through to the xpns handling
		// below.
		if (!(this.sender instanceof Player)) {
			if (args.length == 0) {
				this.sender.sendMessage("/xp [help | add | remove | check | reset]");
				return true;
			}
			if (args.length >= 1) {
				if (args[0].equalsIgnoreCase("help")) {
					this.sender.sendMessage("Add: /xp add <amount> <player>");
					this.sender.sendMessage("Remove: /xp remove <amount> <player>");
					this.sender.sendMessage("Set: /xp set <amount> <player>");
					this.sender.sendMessage("Check: /xp check <player>");
					this.sender.sendMessage("Reset: /xp reset <player>");
					this.sender.sendMessage("Note: The console must specify a player.");
					return true;
				}
				if (args[0].equalsIgnoreCase("add")) {
					// One or two arguments lack the amount or the player, so only the usage line
					// is sent; three arguments is the one complete form.
					if ((args.length == 1) || (args.length == 2)) {
						this.sender.sendMessage(ChatColor.GREEN + "Usage: /xp add <amount> <player>");
						return true;
					}
					if (args.length == 3) {
						// The amount is parsed before the player lookup, so a bad number throws
						// even when the named player does not exist.
						int level = Integer.parseInt(args[1]);
						// Looks up an online player by name; null when none matches, which ends
						// the call with a reply.
						Player user = this.sender.getServer().getPlayer(args[2]);
						if (user == null) {
							this.sender.sendMessage("");
							return true;
						}
						// Adding has no lower bound, unlike remove: at level 3, add -5 passes -2
						// to setLevel.
						user.setLevel(user.getLevel() + level);

						this.sender.sendMessage("" + level + "" + user.getDisplayName() + "");
						user.sendMessage("" + level + "");
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("remove")) {
					if (args.length == 1 || args.length == 2) {
						this.sender.sendMessage("");
						return true;
					}
					if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = this.sender.getServer().getPlayer(args[2]);
						if (user == null) {
							this.sender.sendMessage("Could not find player.");
							return true;
						}
						// The level stops at zero. For example, level 3 with "remove 5" gives level 0.
						user.setLevel(Math.max(0, user.getLevel() - level));
						this.sender.sendMessage(String.valueOf(level));
						user.sendMessage(String.valueOf(level));
						return true;
					}
				}

				if (args[0].equalsIgnoreCase("set")) {
					if ((args.length == 1) || (args.length == 2)) {
						this.sender.sendMessage("");
						return true;
					}
					if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = this.sender.getServer().getPlayer(args[2]);
						if (user == null) {
							this.sender.sendMessage("");
							return true;
						}
						// Set uses the amount as the new level, not as a change: at level 7, set 2
						// gives level 2.
						user.setLevel(level);
						this.sender.sendMessage("" + user.getDisplayName() + "" + level + "");
						user.sendMessage("" + level + "");
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("check")) {
					if (args.length == 1) {
						this.sender.sendMessage("");
						return true;
					}
					if (args.length == 2) {
						Player user = this.sender.getServer().getPlayer(args[1]);
						if (user == null) {
							this.sender.sendMessage("");
							return true;
						}
						// The XP reported is the level, as the other subcommands count XP in levels.
						this.sender.sendMessage(user.getDisplayName() + " has " + user.getLevel() + " XP.");
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("reset")) {
					if (args.length == 1) {
						this.sender.sendMessage("");
						return true;
					}
					if (args.length == 2) {
						Player user = this.sender.getServer().getPlayer(args[1]);
						if (user == null) {
							this.sender.sendMessage("");
							return true;
						}
						user.setLevel(0);
						user.setExp(0);
						this.sender.sendMessage("" + user.getDisplayName() + "");
						user.sendMessage("");
						return true;
					}
				}
			}
		}
		// From here the sender acts as a player: the replies go to them, and they are the target
		// when no name is given.
		Player player = this.sender;
		// Only the xpns name, in any case, is handled; other names go straight to the final
		// return.
		if (cmd.getName().equalsIgnoreCase("xpns")) {
			if (args.length == 0) {
				// No arguments gets the usage line only; the block below is skipped, so no denial
				// message follows.
				player.sendMessage("/xp [help | add | remove | check | reset]");
			}
			if (args.length >= 1) {
				// Help is sent whatever the permissions, but a player missing any xp.* permission
				// also gets the denial message afterwards.
				if (args[0].equalsIgnoreCase("help")) {
					player.sendMessage(ChatColor.GREEN + "Add: " + ChatColor.YELLOW + "/xpm add <amount> [player]");
					player.sendMessage(ChatColor.GREEN + "Remove: " + ChatColor.YELLOW + "/xpm remove <amount> [player]");
					player.sendMessage(ChatColor.GREEN + "Set: " + ChatColor.YELLOW + "/xpm set <amount> [player]");
					player.sendMessage(ChatColor.GREEN + "Check: " + ChatColor.YELLOW + "/xpm check [player]");
					player.sendMessage(ChatColor.GREEN + "Reset: " + ChatColor.YELLOW + "/xpm reset [player]");
					player.sendMessage(ChatColor.RED + "Note: " + ChatColor.YELLOW
							+ "If no [player] is specified, the command will be applied to you.");
				}
				// The subcommand runs only with its permission; without it the branch is skipped
				// silently. Branches do not return after acting, so control goes on through the
				// later checks to the final permission test.
				if ((args[0].equalsIgnoreCase("add")) && (player.hasPermission("xp.add"))) {
					if (args.length == 1) {
						player.sendMessage(ChatColor.RED + "");
					}
					if (args.length == 2) {
						// Two arguments act on the sender: at level 4, add 3 gives level 7.
						int level = Integer.parseInt(args[1]);
						player.setLevel(player.getLevel() + level);
						player.sendMessage("" + level + " levels.");
					}
					// Three arguments target another online player; an unknown name returns at
					// once, before the final permission test.
					if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = player.getServer().getPlayer(args[2]);
						if (user == null) {
							player.sendMessage("");
							return true;
						}
						user.setLevel(user.getLevel() + level);
						player.sendMessage("" + level + "" + user.getDisplayName() + "");
						user.sendMessage("" + level + " ");
					}
				}
				if ((args[0].equalsIgnoreCase("remove")) && (player.hasPermission("xp.remove"))) {
					if (args.length == 1) {
						player.sendMessage(ChatColor.RED + "");
					}
					if (args.length == 2) {
						int level = Integer.parseInt(args[1]);
						// A negative amount raises the level: at level 2, remove -3 gives max(0,
						// 5) = 5.
						player.setLevel(Math.max(0, player.getLevel() - level));
						player.sendMessage("" + level + "");
					}
					if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = player.getServer().getPlayer(args[2]);
						if (user == null) {
							player.sendMessage("");
							return true;
						}
						user.setLevel(Math.max(0, user.getLevel() - level));
						player.sendMessage("" + level + "" + user.getDisplayName() + "");
						user.sendMessage(String.valueOf(level));
					}
				}
				if ((args[0].equalsIgnoreCase("set")) && (player.hasPermission("xp.set"))) {
					if (args.length == 1) {
						player.sendMessage(ChatColor.RED + "");
					}
					if (args.length == 2) {
						int level = Integer.parseInt(args[1]);
						// With no player named, the sender's own level is replaced by the amount.
						player.setLevel(level);
						player.sendMessage("" + level + ".");
					}
					if (args.length == 3) {
						int level = Integer.parseInt(args[1]);
						Player user = player.getServer().getPlayer(args[2]);
						if (user == null) {
							player.sendMessage("");
							return true;
						}
						user.setLevel(level);
						player.sendMessage("" + user.getDisplayName() + "" + level + ".");
						user.sendMessage("" + level + "");
					}
				}
				if ((args[0].equalsIgnoreCase("check")) && (player.hasPermission("xp.check"))) {
					if (args.length == 1) {
						// Shows the level, as the other subcommands count XP in levels.
						player.sendMessage("" + player.getLevel() + "");
					}
					if (args.length == 2) {
						Player user = player.getServer().getPlayer(args[1]);
						if (user == null) {
							player.sendMessage("");
							return true;
						}
						// Reports the named player's whole level, not their progress within it.
						player.sendMessage("" + user.getDisplayName() + "" + user.getLevel() + "");
					}
				}
				if ((args[0].equalsIgnoreCase("reset")) && (player.hasPermission("xp.reset"))) {
					if (args.length == 1) {
						// Resets the level and the progress toward the next level.
						player.setLevel(0);
						player.setExp(0);
						player.sendMessage("");
					}
					if (args.length == 2) {
						Player user = player.getServer().getPlayer(args[1]);
						if (user == null) {
							player.sendMessage("");
							return true;
						}
						// Clears both the level and the progress within it for the named player.
						user.setLevel(0);
						user.setExp(0);
						player.sendMessage("" + user.getDisplayName() + "");
						user.sendMessage("");
					}
				}
				// Only a player holding all five permissions skips the message. A single missing
				// permission triggers it, even right after a subcommand they were allowed to run.
				// An unknown subcommand from a player with all five ends silently.
				if ((player.hasPermission("xp.add")) && (player.hasPermission("xp.remove")) && (player.hasPermission("xp.set"))
						&& (player.hasPermission("xp.check")) && (player.hasPermission("xp.reset"))) {
					return true;
				}
				player.sendMessage("You do not have permission to manage XP.");
			}
		}
		// Also reached after the denial message and for any other command name.
		return true;
	}
}
