/*
 * Tests a build where each left click stores one level and each right click gives one back: setup
 * enables the plug-in and puts the recipe's jar in hand with two levels, and the tests fire clicks
 * and bucket fills through the stub server, reading the level, the jar count and the messages.
 */
package me.Zach_1919.xpjar;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
    Server server = new Server();
    Main plugin = new Main();
    Player player = new Player(true);

    @Before
    public void enable(){
        plugin.onEnable();
        // A copy of the recipe result, so later changes stay off the recipe.
        player.setItemInHand(server.getRecipes().get(0).getResult());
        player.setLevel(2);
    }

    String jar(){
        return player.getItemInHand().getItemMeta().getLore().get(0);
    }

    @Test
    public void recipeIsRegisteredOnEnableAndClearedOnDisable(){
        ShapedRecipe recipe = server.getRecipes().get(0);
        assertArrayEquals(new String[] {" ! ", "@#@", " $ "}, recipe.getShape());
        assertEquals("{!=DIAMOND, @=GOLD_INGOT, #=BLAZE_POWDER, $=GLASS_BOTTLE}", recipe.getIngredientMap().toString());
        assertEquals("\u00A76XP \u00A7bJar", recipe.getResult().getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("0"), recipe.getResult().getItemMeta().getLore());
        plugin.onDisable();
        assertTrue(server.getRecipes().isEmpty());
    }

    @Test
    public void leftClicksStoreLevelsAndRightClickGivesOneBack(){
        server.fire(player, "left");
        assertEquals("1", jar());
        // Two left clicks empty both starting levels into the jar.
        server.fire(player, "left");
        assertEquals(0, player.getLevel());
        assertEquals("2", jar());
        server.fire(player, "right");
        assertEquals(1, player.getLevel());
        assertEquals("1", jar());
    }

    @Test
    public void emptyPlayerOrJarGetsAMessage(){
        server.fire(player, "right");
        assertTrue(player.getReceived().get(0).endsWith("This bottle does not have enough XP!"));
        player.setLevel(0);
        server.fire(player, "left");
        assertTrue(player.getReceived().get(1).endsWith("You do not have enough XP!"));
    }

    @Test
    public void onlyAJarIsKeptFromBeingFilled(){
        server.fire(player, "left");
        // fire answers whether the handler cancelled the event, so filling the jar that holds one
        // level is blocked.
        assertTrue(server.fire(player, "fill"));
        assertTrue(server.fire(player, "right"));
        player.setItemInHand(new ItemStack(Material.GLASS_BOTTLE));
        // A plain bottle, with no name or lore, is left free to fill.
        assertFalse(server.fire(player, "fill"));
    }
}
