// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

public class Player {
    private final boolean op;
    private final List<String> received = new ArrayList<>();
    private ItemStack itemInHand;
    private boolean sneaking;
    private int level;
    public Player(boolean op) { this.op = op; }
    public ItemStack getItemInHand() { return itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    /**
     * The permission name is ignored and the answer is the op flag from the constructor, unlike
     * Bukkit, which checks the name.
     */
    public boolean hasPermission(String name) { return op; }
    public Location getLocation() { return new Location(); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { received.add(sound.name()); }
    public void sendMessage(String message) { received.add(message); }
    public List<String> getReceived() { return received; }
}
