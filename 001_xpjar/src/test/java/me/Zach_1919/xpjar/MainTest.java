/*
 * Drives the XP jar plug-in through the stub server: setup enables it and puts the registered
 * recipe's result in hand with three levels, and each test fires clicks and reads back the level,
 * the jar's count and the messages. Right stores levels, left takes them, and sneaking moves all.
 */
package me.Zach_1919.xpjar;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	Server server = new Server();
	Main plugin = new Main();
	Player player = new Player(true);

	@Before
	public void enable(){
		plugin.onEnable();
		// getResult hands out a copy, so filling this jar leaves the recipe unchanged.
		player.setItemInHand(server.getRecipes().get(0).getResult());
		player.setLevel(3);
	}
	String jar(){
		return player.getItemInHand().getItemMeta().getLore().get(0);
	}

	@Test
	public void recipeIsRegisteredOnEnableAndClearedOnDisable(){
		ShapedRecipe recipe = server.getRecipes().get(0);
		assertArrayEquals(new String[] {" ! ", "@#@", " $ "}, recipe.getShape());
		// Holds only while the ingredients are set in this order, as the stub map keeps insertion
		// order.
		assertEquals("{!=DIAMOND, @=GOLD_INGOT, #=BLAZE_POWDER, $=GLASS_BOTTLE}", recipe.getIngredientMap().toString());
		ItemMeta meta = recipe.getResult().getItemMeta();
		assertEquals("\u00A76XP \u00A7bJar", meta.getDisplayName());
		assertEquals(Arrays.asList("0"), meta.getLore());
		plugin.onDisable();
		assertTrue(server.getRecipes().isEmpty());
	}
	@Test
	public void rightClickPutsOneLevelAndSneakRightAll(){
		assertTrue(server.fire(player, "right"));
		assertEquals(2, player.getLevel());
		assertEquals("1", jar());
		// From level 2 and jar 1 all remaining levels move, giving 0 and 3.
		assertTrue(server.fire(player, "sneak-right"));
		assertEquals(0, player.getLevel());
		assertEquals("3", jar());
	}
	@Test
	public void leftClickTakesOneLevelAndSneakLeftAll(){
		server.fire(player, "sneak-right");
		server.fire(player, "left");
		assertEquals(1, player.getLevel());
		assertEquals("2", jar());
		server.fire(player, "sneak-left");
		assertEquals(3, player.getLevel());
		assertEquals("0", jar());
	}
	@Test
	public void emptyPlayerOrJarGetsAMessage(){
		server.fire(player, "left");
		assertTrue(player.getReceived().get(0).endsWith("This bottle does not have enough XP!"));
		player.setLevel(0);
		server.fire(player, "right");
		// Index 1 assumes the failed left click recorded only its message.
		assertTrue(player.getReceived().get(1).endsWith("You do not have enough XP!"));
	}
	@Test
	public void noPermissionStackOrPlainBottleChangesNothing(){
		Player guest = new Player(false);
		guest.setItemInHand(player.getItemInHand());
		guest.setLevel(3);
		server.fire(guest, "right");
		assertEquals(3, guest.getLevel());
		// A stack of two jars is left alone.
		player.getItemInHand().setAmount(2);
		server.fire(player, "right");
		assertEquals(3, player.getLevel());
		player.setItemInHand(new ItemStack(Material.GLASS_BOTTLE));
		server.fire(player, "right");
		assertEquals(3, player.getLevel());
	}
}
