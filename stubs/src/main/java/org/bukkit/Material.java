// Paper API stand-in.
package org.bukkit;

public enum Material {
  APPLE, GOLD_INGOT, GOLDEN_APPLE
}
