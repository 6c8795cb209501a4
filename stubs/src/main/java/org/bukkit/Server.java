// Stand-in for the game server that loads a plug-in, a host that is not rebuilt here.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final List<ShapedRecipe> recipes = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    /**
     * Each new server replaces the one Bukkit.getServer returns, while Bukkit itself refuses to
     * set a second server.
     */
    public Server() { Bukkit.server = this; }
    public List<ShapedRecipe> getRecipes() { return recipes; }
    public PluginManager getPluginManager() { return pluginManager; }

    // Fires a word's click (left, right, sneak-left, sneak-right) or bucket fill; answers whether it was cancelled.
    public boolean fire(Player player, String word) {
        player.setSneaking(word.startsWith("sneak-"));
        // Only air clicks are built here, never block clicks.
        Event event = word.equals("fill") ? new PlayerBucketFillEvent(player.getItemInHand())
                : new PlayerInteractEvent(player, word.endsWith("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR);
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    // Usage: Server PLUGIN.jar LEVEL [left|right|sneak-left|sneak-right|fill]...
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Properties yml = new Properties();
        yml.load(loader.findResource("plugin.yml").openStream());
        // plugin.yml is read as Java properties, so only flat "key: value" lines work, not the
        // full YAML that Bukkit reads.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        for (ShapedRecipe recipe : server.recipes) {
            ItemMeta meta = recipe.getResult().getItemMeta();
            print("recipe " + Arrays.toString(recipe.getShape()) + " " + recipe.getIngredientMap() + " makes " + meta.getDisplayName() + " " + meta.getLore());
        }
        Player player = new Player(true);
        player.setItemInHand(server.recipes.get(0).getResult());
        player.setLevel(Integer.parseInt(args[1]));
        for (String word : Arrays.asList(args).subList(2, args.length)) {
            boolean cancelled = server.fire(player, word);
            print(word + ": level " + player.getLevel() + ", jar " + player.getItemInHand().getItemMeta().getLore()
                    + ", got " + player.getReceived() + ", cancelled " + cancelled);
            player.getReceived().clear();
        }
        plugin.onDisable();
        print("recipes left: " + server.recipes.size());
    }

    // The console shows text without its colour codes.
    private static void print(String line) { System.out.println(line.replaceAll("\u00A7.", "")); }
}
