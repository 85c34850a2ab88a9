/*
 * Applies the same potion effects as the SelfPotion handler for the SelfPotionns command, but
 * without any chat confirmation to the player. The name, effect type, duration and amplifier of
 * each branch are copied from that handler, so the two commands stay alike only when both are
 * edited together. The constructor only stores the handler's inputs, and execute acts on them.
 */
package me.BelnoVik.SetXPAndSelfPotion;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CommandSelfPotionns {
	/**
	 * Inputs from the command handler; p is both the sender and the player who receives the
	 * effect.
	 */
	Command cmd;
	String[] args;
	Player p;
	SetXPAndSelfPotion plugin;
	Player target;

	public CommandSelfPotionns(Command cmd, String[] args, Player p, SetXPAndSelfPotion plugin) {
		this.cmd = cmd;
		this.args = args;
		this.p = p;
		this.plugin = plugin;
	}

	/**
	 * Returns true on every path, whatever the command name or the number of arguments.
	 */
	public boolean execute() {
		// The name check ignores case, as in the SelfPotion handler.
		if (cmd.getName().equalsIgnoreCase("SelfPotionns")) {
			if (args.length == 0) {
				// With no arguments the player gets only an empty chat line, not the list of
				// effect names.
				p.sendMessage("");
			}
			// Exactly one argument is matched against the effect names, ignoring case; an unknown
			// name or any other argument count changes nothing and sends nothing.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("speed")) {
					// The duration is in ticks and the amplifier is zero-based, so 5 is level VI;
					// forcing replaces an active effect of the same type, and no message follows.
					PotionEffect speed = PotionEffectType.SPEED.createEffect(5000, 5);
					p.addPotionEffect(speed, true);
				} else if (args[0].equalsIgnoreCase("slowness")) {
					PotionEffect slowness = PotionEffectType.SLOW.createEffect(5000, 5);
					p.addPotionEffect(slowness, true);
				} else if (args[0].equalsIgnoreCase("haste")) {
					PotionEffect haste = PotionEffectType.FAST_DIGGING.createEffect(5000, 5);
					p.addPotionEffect(haste, true);
				} else if (args[0].equalsIgnoreCase("miningfatigue")) {
					PotionEffect mining = PotionEffectType.SLOW_DIGGING.createEffect(5000, 5);
					p.addPotionEffect(mining, true);
				} else if (args[0].equalsIgnoreCase("strength")) {
					PotionEffect strength = PotionEffectType.INCREASE_DAMAGE.createEffect(5000, 5);
					p.addPotionEffect(strength, true);
				} else if (args[0].equalsIgnoreCase("instanthealth")) {
					// Instant effects use amplifier 10, which is level XI.
					PotionEffect health = PotionEffectType.HEAL.createEffect(5000, 10);
					p.addPotionEffect(health, true);
				} else if (args[0].equalsIgnoreCase("instantdamage")) {
					PotionEffect damage = PotionEffectType.HARM.createEffect(500, 10);
					p.addPotionEffect(damage, true);
				} else if (args[0].equalsIgnoreCase("jump")) {
					// Jump and blindness ask for 400 ticks rather than 5000.
					PotionEffect jump = PotionEffectType.JUMP.createEffect(400, 5);
					p.addPotionEffect(jump, true);
				} else if (args[0].equalsIgnoreCase("nausea")) {
					PotionEffect nausea = PotionEffectType.CONFUSION.createEffect(5000, 5);
					p.addPotionEffect(nausea, true);
				} else if (args[0].equalsIgnoreCase("regen")) {
					PotionEffect regen = PotionEffectType.REGENERATION.createEffect(5000, 5);
					p.addPotionEffect(regen, true);
				} else if (args[0].equalsIgnoreCase("resistance")) {
					PotionEffect resist = PotionEffectType.DAMAGE_RESISTANCE.createEffect(5000, 5);
					p.addPotionEffect(resist, true);
				} else if (args[0].equalsIgnoreCase("fireresistance")) {
					PotionEffect fire = PotionEffectType.FIRE_RESISTANCE.createEffect(5000, 5);
					p.addPotionEffect(fire, true);
				} else if (args[0].equalsIgnoreCase("waterbreathing")) {
					PotionEffect water = PotionEffectType.WATER_BREATHING.createEffect(5000, 5);
					p.addPotionEffect(water, true);
				} else if (args[0].equalsIgnoreCase("invisibility")) {
					PotionEffect invisible = PotionEffectType.INVISIBILITY.createEffect(5000, 5);
					p.addPotionEffect(invisible, true);
				} else if (args[0].equalsIgnoreCase("blindness")) {
					PotionEffect blind = PotionEffectType.BLINDNESS.createEffect(400, 5);
					p.addPotionEffect(blind, true);
				} else if (args[0].equalsIgnoreCase("nightvision")) {
					PotionEffect night = PotionEffectType.NIGHT_VISION.createEffect(5000, 5);
					p.addPotionEffect(night, true);
				} else if (args[0].equalsIgnoreCase("hunger")) {
					PotionEffect hunger = PotionEffectType.HUNGER.createEffect(5000, 5);
					p.addPotionEffect(hunger, true);
				} else if (args[0].equalsIgnoreCase("weakness")) {
					PotionEffect weakness = PotionEffectType.WEAKNESS.createEffect(5000, 5);
					p.addPotionEffect(weakness, true);
				} else if (args[0].equalsIgnoreCase("poison")) {
					PotionEffect poison = PotionEffectType.POISON.createEffect(5000, 5);
					p.addPotionEffect(poison, true);
				} else if (args[0].equalsIgnoreCase("wither")) {
					PotionEffect wither = PotionEffectType.WITHER.createEffect(5000, 5);
					p.addPotionEffect(wither, true);
				}
			}
			// Also reached for two or more arguments, which are ignored silently.
			return true;
		}
		return true;
	}
}
