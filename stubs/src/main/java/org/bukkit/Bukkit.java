// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

import org.bukkit.inventory.ShapedRecipe;

public final class Bukkit {
    static Server server;
    public static Server getServer() { return server; }
    public static boolean addRecipe(ShapedRecipe recipe) { return server.getRecipes().add(recipe); }
    public static void clearRecipes() { server.getRecipes().clear(); }
}
