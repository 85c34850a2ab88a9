package me.BelnoVik.SetXPAndSelfPotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** The commands as their users run them: the stand-in server loads the plug-in by its plugin.yml and lines are typed. */
class SetXPAndSelfPotionTest {
	/**
	 * Printed by loading and enabling, so every expected output starts with it; a run whose
	 * commands print nothing equals ENABLED alone.
	 */
	static final String ENABLED = "Enabling SetXPAndSelfPotion v1.0\nRegistered listener SetXPAndSelfPotion\n";
	static final String NO_PERMISSION = "You do not have permission to manage XP.\n";

	/** Puts the players online, loads the plug-in from its build output, types the lines and returns all that was printed. */
	static String run(String players, String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush pushes each println into the buffer, and UTF-8 on both ends keeps the
		// non-ASCII colour prefix of ChatColor intact.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Server server = new Server();
			// Each space-separated spec is either a bare name, who holds every permission, or
			// "Name=perm,perm", who holds only those.
			for (String player : players.split(" ")) {
				server.addPlayer(player);
			}
			server.load(new File("target/classes"));
			for (String line : lines) {
				// A line shaped "Name: /command" naming an online player runs as that player; any
				// other line runs at the console.
				server.run(line);
			}
		} finally {
			// Restored in finally, so a failing load leaves System.out unredirected for later
			// tests.
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	@Test
	void loadsEnablesAndDisables() throws Exception {
		// Cleared first, so the check below passes only if this load sets the field again.
		SetXPAndSelfPotion.plugin = null;
		// A console "stop" disables the plug-in, which prints the two lines after ENABLED.
		assertEquals(ENABLED + "[TestPlugin] Plugin deaktiviert!\n[TestPlugin] Plugin by ExampleDev!\n", run("Steve", "stop"));
		assertTrue(SetXPAndSelfPotion.plugin instanceof SetXPAndSelfPotion);
	}

	@Test
	void selfPotionListsEffectsAndForcesOneOn() throws Exception {
		String out = run("Alex=sp.SelfPotion", "Alex: /SelfPotion", "Alex: /SelfPotion strength", "Alex: /SelfPotion Wither",
				"Alex: /potion SPEED", "Alex: /SelfPotion speed");
		assertTrue(out.startsWith(ENABLED + "[Alex] " + ChatColor.GREEN + "List of the Potion effects:\n[Alex] " + ChatColor.RED
				+ "Speed, Slowness, Haste, MiningFatigue, Strength, InstantHealth, InstantDamage, Jump, Nausea, Regen, Resistance, "
				+ "FireResistance, WaterBreathing, Invisibility, Blindness, NightVision, Hunger, Weakness, Poison, Wither\n"
				+ "[Alex] " + ChatColor.GREEN + "Type in /potion [effect] to activate a potion.\n"
				+ "* Alex gets INCREASE_DAMAGE (duration 5000, amplifier 5)\n[Alex] " + ChatColor.GREEN + "You are now Stronger\n"
				+ "* Alex gets WITHER (duration 5000, amplifier 5)\n[Alex] " + ChatColor.GREEN + "You are now Withering\n"));
		String speed = "* Alex gets SPEED (duration 5000, amplifier 5)\n[Alex] " + ChatColor.GREEN + "You are Faster.\n";
		// The second SPEED line still prints although SPEED is already active; addPotionEffect
		// prints again only when force is true.
		assertTrue(out.endsWith(speed + speed));
		// An unknown effect name and two arguments both print nothing.
		assertEquals(ENABLED, run("Alex=sp.SelfPotion", "Alex: /SelfPotion bogus", "Alex: /SelfPotion speed jump"));
	}

	@Test
	void selfPotionnsAppliesEffectsSilently() throws Exception {
		// The bare command sends an empty message; Jump lasts 400 rather than 5000.
		assertEquals(ENABLED + "[Alex] \n* Alex gets JUMP (duration 400, amplifier 5)\n* Alex gets INCREASE_DAMAGE (duration 5000, amplifier 5)\n"
				+ "* Alex gets WITHER (duration 5000, amplifier 5)\n", run("Alex=sp.selfpotionns", "Alex: /SelfPotionns",
						"Alex: /selfpotionns Jump", "Alex: /SelfPotionns strength", "Alex: /SelfPotionns wither"));
	}

	@Test
	void xpnsManagesLevelsWithAllFiveXpPermissions() throws Exception {
		String out = run("Steve Alex=sp.XPNS,xp.add", "Steve: /XPNS set 7 Alex", "Steve: /XPNS add 2", "Steve: /XPNS check",
				"Alex: /XPNS add 3", "Alex: /XPNS reset");
		// Trace: Alex is set to 7, Steve goes from 0 to 2, and Alex's own add of 3 takes him from
		// 7 to 10.
		assertEquals(ENABLED + "* Alex is now at level 7\n[Steve] Alex7.\n[Alex] 7\n* Steve is now at level 2\n[Steve] 2 levels.\n[Steve] 2\n"
				+ "* Alex is now at level 10\n[Alex] 3 levels.\n[Alex] " + NO_PERMISSION + "[Alex] " + NO_PERMISSION, out);
	}

	@Test
	void xpByPlayerActsOnSelfOrNamedPlayer() throws Exception {
		// "/xpm" reaches the same command as "/xp", and "alex" finds Alex because players are
		// looked up in lower case.
		String out = run("Steve=xp.add,xp.remove,xp.set,xp.check,xp.reset Alex=xp.check", "Steve: /xp help", "Steve: /xp add 5", "Steve: /xpm remove 2 alex",
				"Steve: /xp check Steve", "Steve: /xp reset", "Steve: /xp set 3 Nobody", "Steve: /xp add", "Alex: /xp set 4",
				"Alex: /xp check");
		assertEquals(ENABLED + "[Steve] " + ChatColor.GREEN + "Add: " + ChatColor.YELLOW + "/xpm add <amount> [player]\n",
				out.substring(0, out.indexOf("[Steve] " + ChatColor.GREEN + "Remove")));
		// Removing 2 from Alex at level 0 leaves him at 0, not -2.
		assertTrue(out.endsWith("* Steve is now at level 5\n[Steve] You upgraded yourself by 5 levels.\n"
				+ "* Alex is now at level 0\n[Steve] You took 2 levels from Alex.\n[Alex] 2 levels were taken away from you.\n"
				+ "[Steve] Steve has 5 XP.\n* Steve is now at level 0\n[Steve] You reset your XP.\n[Steve] Could not find player.\n"
				+ "[Steve] " + ChatColor.RED + "Usage: /xp add <amount> [player]\n"
				+ "[Alex] " + NO_PERMISSION + "[Alex] You have 0 XP.\n[Alex] " + NO_PERMISSION));
	}

	@Test
	void xpAtConsoleNeedsAPlayer() throws Exception {
		String out = run("Steve", "xp", "xp help", "xp add 5 steve", "xp remove 1 Steve", "xp set 9 Steve", "xp check Steve",
				"xp reset Steve", "xp add 5", "xp check", "xp set 1 Nobody", "xp bogus", "xp check Steve Alex");
		// Only the help text up to its Remove line is compared exactly.
		assertEquals(ENABLED + "/xp [help | add | remove | check | reset]\nAdd: /xp add <amount> <player>\n", out.substring(0, out.indexOf("Remove")));
		// Trace for Steve: add 5 gives 5, remove 1 gives 4, set gives 9, reset gives 0; the
		// console and Steve are each told.
		assertTrue(out.endsWith("Note: The console must specify a player.\n"
				+ "* Steve is now at level 5\nYou gave 5 levels to Steve.\n[Steve] You got 5 levels.\n"
				+ "* Steve is now at level 4\nYou took 1 levels from Steve.\n[Steve] 1 levels were taken away from you.\n"
				+ "* Steve is now at level 9\nYou set Steve's level to 9.\n[Steve] Your level was set to 9.\n"
				+ "Steve has 9 XP.\n* Steve is now at level 0\nReset XP for Steve.\n[Steve] Your XP was reset.\n"
				+ ChatColor.GREEN + "Usage: /xp add <amount> <player>\nUsage: /xp check <player>\nCould not find player.\n"));
	}

	@Test
	void commandsNeedTheirSpPermissionAndErrorsReachTheSender() throws Exception {
		// Bob holds xp.add but no sp permission, so none of these prints anything.
		assertEquals(ENABLED, run("Bob=xp.add", "Bob: /SelfPotion speed", "Bob: /SelfPotionns speed", "Bob: /XPNS add 5"));
		// "five" cannot be parsed as a number, and Server.run sends the caught exception to the
		// sender in red.
		assertEquals(ENABLED + "[Steve] " + ChatColor.RED + "An internal error occurred while attempting to perform this command: "
				+ "java.lang.NumberFormatException: For input string: \"five\"\n", run("Steve", "Steve: /xp add five"));
	}
}
