// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.*;

public class ShapedRecipe extends Recipe implements Keyed {

  public ShapedRecipe(NamespacedKey key, ItemStack result) {
    super(key, result);
  }

  public void shape(String... rows) {
    // Rows go unchecked; Bukkit rejects more than three.
    given.add(String.join("/", rows));
  }

  public void setIngredient(char symbol, Material material) {
    given.add(symbol + "=" + material);
  }
}
