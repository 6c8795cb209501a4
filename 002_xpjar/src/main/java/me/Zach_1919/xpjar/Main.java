package me.Zach_1919.xpjar;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * The result is a glass bottle named "XP Jar" with a stored count of "0". It needs a diamond
     * on top, gold ingots on each side, blaze powder in the centre and a glass bottle below.
     */
    ShapedRecipe xpjar = new ShapedRecipe(setStartingData(new ItemStack(Material.GLASS_BOTTLE), ChatColor.GOLD + "XP " + ChatColor.AQUA + "Jar")).shape(" ! ", "@#@", " $ ").setIngredient('!', Material.DIAMOND).setIngredient('@', Material.GOLD_INGOT).setIngredient('#', Material.BLAZE_POWDER).setIngredient('$', Material.GLASS_BOTTLE);

    public void onEnable(){
        getServer().getPluginManager().registerEvents(this, this);
        Bukkit.addRecipe(xpjar);
    }

    public void onDisable(){
        Bukkit.clearRecipes();
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player player = e.getPlayer();
        Action action = e.getAction();

        if(isXPJar(player.getItemInHand())){
//            Both Action.LEFT_CLICK_AIR and Action.LEFT_CLICK_BLOCK must be included as the interacting when clicking a block
//            does not count as just interacting with air.
            if(action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK)){
                // A jar takes exactly one level per click, and only while the player has one to
                // give.
                if(player.getLevel() > 0){
                    player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
                    player.setLevel(player.getLevel() - 1);
                    ItemMeta meta = player.getItemInHand().getItemMeta();
                    meta.setLore(addLore(meta.getLore()));
                    player.getItemInHand().setItemMeta(meta);
                }

//                Sending message back to player, letting them know that they do not have enough XP.
                else {
                    player.sendMessage(ChatColor.DARK_PURPLE + "[" + ChatColor.GOLD + "XP" + ChatColor.AQUA + "Jar" + ChatColor.DARK_PURPLE + "]" + ChatColor.RED + "You do not have enough XP!");
                }
            }
//            Both Action.RIGHT_CLICK_AIR and Action.RIGHT_CLICK_BLOCK must be included as the interacting when clicking a block
//            does not count as just interacting with air.
            if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
                // The first lore line must hold the stored level count as a whole number. A jar
                // with no lore, or with text that is not a number, throws here.
                if(Integer.parseInt(player.getItemInHand().getItemMeta().getLore().get(0)) > 0){
                    player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
                    player.setLevel(player.getLevel() + 1);
                    ItemMeta meta = player.getItemInHand().getItemMeta();
                    meta.setLore(subLore(meta.getLore()));
                    player.getItemInHand().setItemMeta(meta);
                }

//                Sending message back to player, letting them know that the bottle does not have any more XP.
                else {
                    player.sendMessage(ChatColor.DARK_PURPLE + "[" + ChatColor.GOLD + "XP" + ChatColor.AQUA + "Jar" + ChatColor.DARK_PURPLE + "]" + ChatColor.RED + "This bottle does not have enough XP!");
                }
                // A bottle fills from water on this click, so cancelling keeps the jar a jar.
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onBucketFill(PlayerBucketFillEvent e){
        ItemStack item = e.getItemStack();

        if(isXPJar(item)){
            // Cancelling keeps a jar from being filled like an ordinary bottle.
            e.setCancelled(true);
        }
    }

    public boolean isXPJar(ItemStack item){
        return item.hasItemMeta() && (ChatColor.GOLD + "XP " + ChatColor.AQUA + "Jar").equals(item.getItemMeta().getDisplayName());
    }

//    This method is used to set up the basic data when creating an XP Jar.
    public ItemStack setStartingData(ItemStack item, String name){

        ItemMeta meta = item.getItemMeta();
        List<String> lore = new ArrayList<>();

        // A freshly made jar starts out holding no levels.
        lore.add("0");

        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

//    This method handles all of the editing of the Jar's LORE.. Aka, this is what manages the total XP
//    associated with the Jar.
    public List<String> addLore(List<String> lore){

        // Rebuilds the lore as a single line one higher, e.g. ["4"] becomes ["5"]. Any extra lore
        // lines are dropped, so the list must be mutable and non-empty.
        String product = String.valueOf(Integer.parseInt(lore.get(0)) + 1);

        lore.clear();
        lore.add(product);

        return lore;
    }

    public List<String> subLore(List<String> lore){

        // Same as addLore but one lower, e.g. ["5"] becomes ["4"]. There is no floor here; the
        // caller checks for a count above 0 first.
        String product = String.valueOf(Integer.parseInt(lore.get(0)) - 1);

        lore.clear();
        lore.add(product);

        return lore;
    }
}
