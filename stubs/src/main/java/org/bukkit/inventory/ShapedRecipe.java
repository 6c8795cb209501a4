// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

/**
 * Keys are not checked against the shape and ingredients keep insertion order, while Bukkit throws
 * on a key missing from the shape.
 */
public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new LinkedHashMap<>();
    private String[] shape;
    public ShapedRecipe(ItemStack result) { this.result = result.clone(); }
    public ShapedRecipe shape(String... shape) { this.shape = shape; return this; }
    public ShapedRecipe setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); return this; }
    public ItemStack getResult() { return result.clone(); }
    public String[] getShape() { return shape; }
    public Map<Character, Material> getIngredientMap() { return ingredients; }
}
