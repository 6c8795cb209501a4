// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.event.player;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerBucketFillEvent extends Event {
    private final ItemStack itemStack;
    public PlayerBucketFillEvent(ItemStack itemStack) { this.itemStack = itemStack; }
    public ItemStack getItemStack() { return itemStack; }
}
