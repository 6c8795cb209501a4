// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    /**
     * An empty lore list counts as lore here, while Bukkit's hasLore is false for an empty list.
     */
    public boolean hasLore() { return lore != null; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    public ItemMeta clone() { ItemMeta copy = new ItemMeta(); copy.displayName = displayName; copy.setLore(lore); return copy; }
}
