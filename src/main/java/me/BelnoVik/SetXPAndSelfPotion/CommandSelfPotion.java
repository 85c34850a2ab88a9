/*
 * Handles the SelfPotion command for the player who ran it. With no arguments it lists the effect
 * names. With one argument it matches the name, ignoring case, to a Bukkit potion effect type,
 * applies that effect to the same player and confirms it in chat. The constructor only stores what
 * the command handler passes in, and execute does all of the work, so execute is called on a fully
 * built object. Each effect is built with createEffect and then forced onto the player.
 */
package me.BelnoVik.SetXPAndSelfPotion;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CommandSelfPotion {
	/**
	 * Inputs handed over by the command handler; p is both the one who ran the command and the
	 * player who receives the effect and the messages.
	 */
	Command cmd;
	String[] args;
	Player p;
	SetXPAndSelfPotion plugin;
	Player target;

	public CommandSelfPotion(Command cmd, String[] args, Player p, SetXPAndSelfPotion plugin) {
		this.cmd = cmd;
		this.args = args;
		this.p = p;
		this.plugin = plugin;
	}

	/**
	 * Returns true on every path, including a different command name, an unknown effect name or
	 * two or more arguments, so the result cannot tell handled input from ignored input.
	 */
	public boolean execute() {
		// Command names compare without regard to case, so /selfpotion and /SELFPOTION both reach
		// the branches below.
		if (cmd.getName().equalsIgnoreCase("SelfPotion")) {
			// With no arguments only the list is sent; the one-argument block below is skipped
			// because the two length checks exclude each other.
			if (args.length == 0) {
				p.sendMessage(ChatColor.GREEN + "List of the " + "Potion effects:");
				p.sendMessage(ChatColor.RED
						+ "Speed, Slowness, Haste, MiningFatigue, Strength, InstantHealth, InstantDamage, Jump, Nausea, Regen, Resistance, FireResistance, WaterBreathing, Invisibility, Blindness, NightVision, Hunger, Weakness, Poison, Wither");
				p.sendMessage(ChatColor.GREEN + "Type in /potion [effect] to activate a potion.");
			}
			// Exactly one argument picks an effect by the listed name in lowercase; a name that
			// matches no branch changes nothing and sends no message.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("speed")) {
					// createEffect takes the duration in ticks and a zero-based amplifier, so 5
					// means level VI; the true flag forces this effect over an active one of the
					// same type.
					PotionEffect speed = PotionEffectType.SPEED.createEffect(5000, 5);
					p.addPotionEffect(speed, true);
					p.sendMessage(ChatColor.GREEN + "You are Faster.");
				} else if (args[0].equalsIgnoreCase("slowness")) {
					PotionEffect slowness = PotionEffectType.SLOW.createEffect(5000, 5);
					p.addPotionEffect(slowness, true);
					p.sendMessage(ChatColor.GREEN + "You are slower");
				} else if (args[0].equalsIgnoreCase("haste")) {
					PotionEffect haste = PotionEffectType.FAST_DIGGING.createEffect(5000, 5);
					p.addPotionEffect(haste, true);
					p.sendMessage(ChatColor.GREEN + "Haste has been activated");
				} else if (args[0].equalsIgnoreCase("miningfatigue")) {
					PotionEffect mining = PotionEffectType.SLOW_DIGGING.createEffect(5000, 5);
					p.addPotionEffect(mining, true);
					p.sendMessage(ChatColor.GREEN + "You digg now slowwwwwwwwwwer");
				} else if (args[0].equalsIgnoreCase("strength")) {
					PotionEffect strength = PotionEffectType.INCREASE_DAMAGE.createEffect(5000, 5);
					p.addPotionEffect(strength, true);
					p.sendMessage(ChatColor.GREEN + "You are now Stronger");
				} else if (args[0].equalsIgnoreCase("instanthealth")) {
					// Instant health and instant damage use amplifier 10, which is level XI, and
					// act at once rather than over the duration.
					PotionEffect health = PotionEffectType.HEAL.createEffect(5000, 10);
					p.addPotionEffect(health, true);
					p.sendMessage(ChatColor.GREEN + "You've been healed");
				} else if (args[0].equalsIgnoreCase("instantdamage")) {
					PotionEffect damage = PotionEffectType.HARM.createEffect(500, 10);
					p.addPotionEffect(damage, true);
					p.sendMessage(ChatColor.GREEN + "Harm has been activated.");
				} else if (args[0].equalsIgnoreCase("jump")) {
					// Jump and blindness ask for 400 ticks instead of the 5000 used by most other
					// effects.
					PotionEffect jump = PotionEffectType.JUMP.createEffect(400, 5);
					p.addPotionEffect(jump, true);
					p.sendMessage(ChatColor.GREEN + "You can Jump now Higher!");
				} else if (args[0].equalsIgnoreCase("nausea")) {
					PotionEffect nausea = PotionEffectType.CONFUSION.createEffect(5000, 5);
					p.addPotionEffect(nausea, true);
					p.sendMessage(ChatColor.GREEN + "You are now Confiused ._.");
				} else if (args[0].equalsIgnoreCase("regen")) {
					PotionEffect regen = PotionEffectType.REGENERATION.createEffect(5000, 5);
					p.addPotionEffect(regen, true);
					p.sendMessage(ChatColor.GREEN + "You're hearts will be regenerated");
				} else if (args[0].equalsIgnoreCase("resistance")) {
					PotionEffect resist = PotionEffectType.DAMAGE_RESISTANCE.createEffect(5000, 5);
					p.addPotionEffect(resist, true);
					p.sendMessage(ChatColor.GREEN + "You are now Damage resistent");
				} else if (args[0].equalsIgnoreCase("fireresistance")) {
					PotionEffect fire = PotionEffectType.FIRE_RESISTANCE.createEffect(5000, 5);
					p.addPotionEffect(fire, true);
					p.sendMessage(ChatColor.GREEN + "You are Fire resistance");
				} else if (args[0].equalsIgnoreCase("waterbreathing")) {
					PotionEffect water = PotionEffectType.WATER_BREATHING.createEffect(5000, 5);
					p.addPotionEffect(water, true);
					p.sendMessage(ChatColor.GREEN + "You can now be longer under water *Blubbb*");
				} else if (args[0].equalsIgnoreCase("invisibility")) {
					PotionEffect invisible = PotionEffectType.INVISIBILITY.createEffect(5000, 5);
					p.addPotionEffect(invisible, true);
					p.sendMessage(ChatColor.GREEN + "You are now Vanished");
				} else if (args[0].equalsIgnoreCase("blindness")) {
					PotionEffect blind = PotionEffectType.BLINDNESS.createEffect(400, 5);
					p.addPotionEffect(blind, true);
					p.sendMessage(ChatColor.GREEN + "You can't see well");
				} else if (args[0].equalsIgnoreCase("nightvision")) {
					PotionEffect night = PotionEffectType.NIGHT_VISION.createEffect(5000, 5);
					p.addPotionEffect(night, true);
					p.sendMessage(ChatColor.GREEN + "It's time for Night Vision");
				} else if (args[0].equalsIgnoreCase("hunger")) {
					PotionEffect hunger = PotionEffectType.HUNGER.createEffect(5000, 5);
					p.addPotionEffect(hunger, true);
					p.sendMessage(ChatColor.GREEN + "You will get Hunger easier");
				} else if (args[0].equalsIgnoreCase("weakness")) {
					PotionEffect weakness = PotionEffectType.WEAKNESS.createEffect(5000, 5);
					p.addPotionEffect(weakness, true);
					p.sendMessage(ChatColor.GREEN + "You are less Stronger nowo");
				} else if (args[0].equalsIgnoreCase("poison")) {
					PotionEffect poison = PotionEffectType.POISON.createEffect(5000, 5);
					p.addPotionEffect(poison, true);
					p.sendMessage(ChatColor.GREEN + "You've got Infectet with a Virus!");
				} else if (args[0].equalsIgnoreCase("wither")) {
					PotionEffect wither = PotionEffectType.WITHER.createEffect(5000, 5);
					p.addPotionEffect(wither, true);
					p.sendMessage(ChatColor.GREEN + "You are now Withering");
				}
			}
			// Also reached when two or more arguments were given; that case is ignored without a
			// reply.
			return true;
		}
		// Any other command name returns true without acting or replying.
		return true;
	}
}
