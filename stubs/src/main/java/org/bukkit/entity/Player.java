// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public interface Player extends HumanEntity {

  /**
   * Returns nothing here, unlike Bukkit's, which returns whether the recipe was newly discovered.
   */
  void discoverRecipe(NamespacedKey recipe);
}
