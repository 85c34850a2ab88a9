// Stand-in for Bukkit's Player: an online player, with what the game would show of it printed.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	/** Lower-case permissions, or null for an operator, who holds every permission. */
	private final Set<String> permissions;
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private int level;
	private float exp;

	public Player(Server server, String name, Set<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public Server getServer() {
		return server;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission.toLowerCase(Locale.ROOT));
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
		System.out.println("* " + name + " is now at level " + level);
	}

	/** Sets the progress toward the next level, from 0 to 1. */
	public void setExp(float exp) {
		this.exp = exp;
	}

	public String getDisplayName() {
		return name;
	}

	/** Adds the effect; an active effect of its type is replaced only when force is true. */
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (!force && effects.containsKey(effect.type())) {
			return false;
		}
		effects.put(effect.type(), effect);
		System.out.println("* " + name + " gets " + effect.type() + " (duration " + effect.duration() + ", amplifier "
				+ effect.amplifier() + ")");
		return true;
	}
}
