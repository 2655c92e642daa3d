// Paper API stand-in.
package org.bukkit.command;

public final class PluginCommand extends Command {

  private CommandExecutor executor;

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  /**
   * The completer is dropped, unlike Bukkit, which stores it.
   */
  public void setTabCompleter(TabCompleter completer) {
  }

  public void execute(CommandSender sender, String label, String[] args) {
    executor.onCommand(sender, this, label, args);
  }
}
