// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.*;

public class ShapelessRecipe extends Recipe implements Keyed {

  public ShapelessRecipe(NamespacedKey key, ItemStack result) {
    super(key, result);
  }

  public void addIngredient(int count, Material material) {
    // No nine-ingredient limit here, unlike Bukkit.
    given.add(count + "x" + material);
  }
}
