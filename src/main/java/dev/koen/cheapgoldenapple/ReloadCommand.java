/*
 * Handles the reload subcommand: exactly one argument equal to reload makes the plugin reload and
 * confirm, and anything else gets a usage line built from the typed label.
 */
package dev.koen.cheapgoldenapple;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Handles {@code /cheapgoldenapple reload}.
 */
final class ReloadCommand implements CommandExecutor, TabCompleter {

    private final CheapGoldenApplePlugin plugin;

    ReloadCommand(CheapGoldenApplePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1 && args[0].equals("reload")) {
            plugin.reload();
            sender.sendMessage("Config reloaded.");
        } else {
            sender.sendMessage("Usage: /" + label + " reload");
        }
        // Returning true keeps Bukkit from also sending the usage message declared in plugin.yml.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // A first argument of "" or "re" offers reload, while "x" or a second argument offers
        // nothing.
        return args.length == 1 && "reload".startsWith(args[0]) ? List.of("reload") : List.of();
    }
}
