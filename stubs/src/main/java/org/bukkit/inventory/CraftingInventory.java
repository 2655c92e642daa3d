// Paper API stand-in: behind both getInventory() and getView().
package org.bukkit.inventory;

import org.bukkit.entity.*;

/**
 * A final class here, whereas Bukkit's CraftingInventory is an interface.
 */
public final class CraftingInventory {

  private final HumanEntity player;
  private ItemStack result;

  public CraftingInventory(HumanEntity player, ItemStack result) {
    this.player = player;
    this.result = result;
  }

  public HumanEntity getPlayer() {
    return player;
  }

  public ItemStack getResult() {
    return result;
  }

  public void setResult(ItemStack result) {
    this.result = result;
  }
}
