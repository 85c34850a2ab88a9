// Stand-in for Bukkit's PotionEffect: an effect type with its duration and amplifier.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
