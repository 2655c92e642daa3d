// Paper API stand-in: cancelling the craft clears its result.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public record CraftItemEvent(Recipe getRecipe, CraftingInventory inventory) {

  public HumanEntity getWhoClicked() {
    return inventory.getPlayer();
  }

  public void setCancelled(boolean cancel) {
    if (cancel) {
      inventory.setResult(null);
    }
  }
}
