// Paper API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Map<String, Object> values) {

  public String getString(String path, String def) {
    return values.get(path) instanceof String value ? value : def;
  }

  public int getInt(String path, int def) {
    // Only Integer counts here; Bukkit converts any Number.
    return values.get(path) instanceof Integer value ? value : def;
  }

  public boolean getBoolean(String path, boolean def) {
    return values.get(path) instanceof Boolean value ? value : def;
  }
}
