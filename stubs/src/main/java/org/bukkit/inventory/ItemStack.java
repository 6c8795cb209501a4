// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps a type, an amount starting at one and optional metadata, cloned on every get and set, so
 * metadata edits apply only through setItemMeta.
 */
public class ItemStack {
    private final Material type;
    private int amount = 1;
    private ItemMeta meta;
    public ItemStack(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public boolean hasItemMeta() { return meta != null; }
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); }
    public ItemStack clone() { ItemStack copy = new ItemStack(type); copy.amount = amount; copy.setItemMeta(meta); return copy; }
}
