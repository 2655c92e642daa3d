// Paper API stand-in: a console host in place of a Minecraft server.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public final class Server {

  private static CommandSender out;

  final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
  final Map<String, Player> players = new LinkedHashMap<>();
  private final List<Listener> listeners = new ArrayList<>();
  private final JavaPlugin plugin;

  public Server(File pluginsFolder, ClassLoader loader) throws Exception {
    Bukkit.server = this;
    // The vanilla recipe's stand-in.
    Bukkit.addRecipe(new ShapelessRecipe(NamespacedKey.minecraft("golden_apple"),
        new ItemStack(Material.GOLDEN_APPLE, 1)), true);
    Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
    plugin.init(this, description, pluginsFolder);
    plugin.onEnable();
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("plugins"), Server.class.getClassLoader());
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine() && server.run(in.nextLine(), System.out::println)) {
    }
  }

  public PluginManager getPluginManager() {
    // The plugin argument is ignored, and each call adds to this server's one listener list.
    return (listener, plugin) -> listeners.add(listener);
  }

  private void callEvent(Object event) throws Exception {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getDeclaredMethods()) {
        // No handler priorities or ignoreCancelled exist here, unlike Bukkit; every @EventHandler
        // method whose first parameter accepts the event runs.
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          method.setAccessible(true);
          method.invoke(listener, event);
        }
      }
    }
  }

  public boolean run(String line, CommandSender sender) throws Exception {
    out = sender;
    String[] words = line.trim().split(" +");
    String name = words[words.length > 1 ? 1 : 0];
    PluginCommand command = plugin.getCommand(words[0]);
    if (words[0].equals("stop")) {
      plugin.onDisable();
      return false;
    } else if (words[0].equals("join") && words.length > 1) {
      players.put(name, new OnlinePlayer(name, List.of(words).subList(2, words.length)));
      callEvent(new PlayerJoinEvent(players.get(name)));
    } else if (words[0].equals("craft") && players.containsKey(name)) {
      craft(name);
    } else if (command != null) {
      command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    } else {
      sender.sendMessage("Unknown command or player.");
    }
    return true;
  }

  private void craft(String name) throws Exception {
    // Unlike a real server, every registered recipe is run through the craft events with no
    // ingredient matching.
    for (Recipe recipe : recipes.values()) {
      CraftingInventory inventory = new CraftingInventory(players.get(name), recipe.getResult());
      callEvent(new PrepareItemCraftEvent(recipe, inventory));
      if (inventory.getResult() != null) {
        callEvent(new CraftItemEvent(recipe, inventory));
      }
      ItemStack result = inventory.getResult();
      out.sendMessage(recipe + ": " + name + " gets " + (result == null ? "nothing" : result));
    }
  }

  private record OnlinePlayer(String name, List<String> permissions) implements Player {

    @Override
    public boolean hasPermission(String permission) {
      return permissions.contains(permission);
    }

    @Override
    public void discoverRecipe(NamespacedKey recipe) {
      out.sendMessage(name + " discovered " + recipe.asString());
    }
  }
}
