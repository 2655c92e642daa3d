// Paper API stand-in: prints what it is given.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.recipe.*;

public abstract class Recipe {

  final List<Object> given = new ArrayList<>();
  private final NamespacedKey key;
  private final ItemStack result;

  Recipe(NamespacedKey key, ItemStack result) {
    this.key = key;
    this.result = result;
  }

  public NamespacedKey getKey() {
    return key;
  }

  public ItemStack getResult() {
    return result;
  }

  /**
   * Only logs the category for toString, whereas Bukkit stores it as state.
   */
  public void setCategory(CraftingBookCategory category) {
    given.add(category);
  }

  @Override
  public String toString() {
    return key.asString() + " " + given + " -> " + result;
  }
}
