// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), DARK_PURPLE('5'), GOLD('6'), RED('c');
    private final char code;
    ChatColor(char code) { this.code = code; }
    public String toString() { return "\u00A7" + code; }
}
