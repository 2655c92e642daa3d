// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.*;

public abstract class JavaPlugin {

  private Server server;
  private String name;
  private File configFile;
  private Map<String, Object> commands;
  private FileConfiguration config;

  public void init(Server server, Map<String, Object> description, File pluginsFolder) {
    this.server = server;
    name = (String) description.get("name");
    configFile = new File(pluginsFolder, name + "/config.yml");
    commands = (Map<String, Object>) description.get("commands");
    commands.replaceAll((command, declared) -> new PluginCommand());
  }

  public abstract void onEnable();

  public abstract void onDisable();

  public String getName() {
    return name;
  }

  public Server getServer() {
    return server;
  }

  public Logger getLogger() {
    return Logger.getLogger(name);
  }

  public PluginCommand getCommand(String name) {
    return (PluginCommand) commands.get(name);
  }

  public void saveDefaultConfig() {
    configFile.getParentFile().mkdirs();
    try {
      if (!configFile.exists()) {
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  /**
   * Unlike Bukkit, a missing file throws here, and the bundled config.yml is never set as
   * defaults, so absent keys fall back only to each getter's def.
   */
  public void reloadConfig() {
    try (FileReader reader = new FileReader(configFile)) {
      config = new FileConfiguration(new Yaml().load(reader));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
