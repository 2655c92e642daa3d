// Paper API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public final class Bukkit {

  static Server server;

  /**
   * Ignores resendRecipes, which Paper uses to update players.
   */
  public static void addRecipe(Recipe recipe, boolean resendRecipes) {
    server.recipes.putIfAbsent(recipe.getKey(), recipe);
  }

  public static boolean removeRecipe(NamespacedKey key, boolean resendRecipes) {
    return server.recipes.remove(key) != null;
  }

  public static Collection<Player> getOnlinePlayers() {
    return server.players.values();
  }
}
