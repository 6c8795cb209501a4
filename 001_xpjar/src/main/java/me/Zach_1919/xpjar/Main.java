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
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{ 
	/**
	 * isXPJar compares against this exact display name, so changing its colours or text stops
	 * existing jars from being recognised.
	 */
	String name = ChatColor.GOLD + "XP " + ChatColor.AQUA + "Jar";
	String prefix = ChatColor.DARK_PURPLE + "[" + ChatColor.GOLD + "XP" + ChatColor.AQUA + "Jar" + ChatColor.DARK_PURPLE + "] ";
	/**
	 * The result comes from setStartingData, so every crafted jar starts named and holding "0".
	 * The layout is a diamond on top, gold ingots beside blaze powder in the middle, and a glass
	 * bottle below.
	 */
	ShapedRecipe xpjar = new ShapedRecipe(setStartingData(new ItemStack (Material.GLASS_BOTTLE), name)).shape(" ! ", "@#@", " $ ").setIngredient('!', Material.DIAMOND).setIngredient('@', Material.GOLD_INGOT).setIngredient('#', Material.BLAZE_POWDER).setIngredient('$', Material.GLASS_BOTTLE);
	public void onEnable(){
		this.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.addRecipe(xpjar);
	}
	public void onDisable(){
		Bukkit.clearRecipes();
	}
	@EventHandler
	public void onInteract(PlayerInteractEvent event){
		Player player = event.getPlayer();
		Action action = event.getAction();
		// Both branches below need this jar check and their own permission.
		if(isXPJar(player.getItemInHand())){
			if((action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK)) && player.hasPermission("xpjar.takexp")){
				if(Integer.parseInt(player.getItemInHand().getItemMeta().getLore().get(0)) > 0){
					player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1f, 1f);
					if(!player.isSneaking()){
						player.setLevel(player.getLevel()+1);
						player.getItemInHand().setItemMeta(subLore(player.getItemInHand().getItemMeta()));
					}else{
						// Sneaking empties the jar in one go: a jar holding 5 at player level 2
						// leaves the player at 7 and the jar at 0.
						player.setLevel(player.getLevel() + Integer.parseInt(player.getItemInHand().getItemMeta().getLore().get(0)));
						player.getItemInHand().setItemMeta(setZero(player.getItemInHand().getItemMeta()));
					}
				}else{
					player.sendMessage(prefix + ChatColor.RED + "This bottle does not have enough XP!");
				}
			}
			if((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) && player.hasPermission("xpjar.putxp")){
				if(player.getLevel() > 0){
					player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1f, 1f);
					if(!player.isSneaking()){
						player.setLevel(player.getLevel()-1);
						player.getItemInHand().setItemMeta(addLore(player.getItemInHand().getItemMeta()));
					}else{
						// addAllXP reads the current level, so it must run before the level is
						// zeroed; level 7 into a jar of 3 gives a jar of 10 and a player at 0.
						player.getItemInHand().setItemMeta(addAllXP(player.getItemInHand().getItemMeta(), player));
						player.setLevel(0);
					}
				}else{
					player.sendMessage(prefix + ChatColor.RED + "You do not have enough XP!");
				}
				// Any permitted right-click is cancelled, even when no XP moved, so the bottle's
				// own right-click use does not happen.
				event.setCancelled(true);
			}
		}
	}
	
	public boolean isXPJar(ItemStack i){
		if(i==null) return false;
		if(!i.hasItemMeta()) return false;
		// Stacks of more than one are rejected, since the count on one lore line would be shared
		// by every bottle in the stack.
		if(!(i.getAmount()>1)){
			ItemMeta im = i.getItemMeta();
			if(!im.hasLore()) return false;
			if(!im.hasDisplayName()) return false;
			return im.getDisplayName().equals(name);
		}
		return false;
	}
	// The stored level count is kept as the first lore line.
	public ItemStack setStartingData(ItemStack item, String name){
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<String> ();
		lore.add("0");
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	public ItemMeta addLore(ItemMeta meta){
		List<String> lore = meta.getLore();
		// Parses the stored count, adds one and writes it back as text; subLore mirrors this with
		// minus one.
		String product = String.valueOf(Integer.parseInt(lore.get(0))+1);
		lore.set(0, product);
		meta.setLore(lore);
		return meta;
	}
	public ItemMeta subLore(ItemMeta meta){
		List<String> lore = meta.getLore();
		String product = String.valueOf(Integer.parseInt(lore.get(0))-1);
		lore.set(0, product);
		meta.setLore(lore);
		return meta;
	}
	public ItemMeta setZero(ItemMeta meta){
		List<String> lore = meta.getLore();
		lore.set(0, "0");
		meta.setLore(lore);
		return meta;
	}
	public ItemMeta addAllXP(ItemMeta meta, Player player){
		List<String> lore = meta.getLore();
		lore.set(0, String.valueOf(player.getLevel() + Integer.parseInt(lore.get(0))));
		meta.setLore(lore);
		return meta;
	}
}
