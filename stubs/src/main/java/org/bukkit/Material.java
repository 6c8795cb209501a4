// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public enum Material { BLAZE_POWDER, DIAMOND, GLASS_BOTTLE, GOLD_INGOT }
