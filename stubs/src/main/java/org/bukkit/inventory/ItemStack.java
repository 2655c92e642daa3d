// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.*;

public record ItemStack(Material type, int amount) {

  @Override
  public String toString() {
    // Bukkit prints ItemStack{TYPE x amount} instead.
    return amount + " " + type;
  }
}
