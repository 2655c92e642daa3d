// Paper API stand-in.
package org.bukkit.plugin;

import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public interface PluginManager {

  /**
   * Takes a JavaPlugin here, unlike Bukkit's, which takes any Plugin.
   */
  void registerEvents(Listener listener, JavaPlugin plugin);
}
