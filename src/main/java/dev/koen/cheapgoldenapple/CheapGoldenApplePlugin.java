package dev.koen.cheapgoldenapple;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adds a cheaper golden apple crafting recipe and can remove the vanilla
 * {@code golden_apple} recipe when it registers its own.
 *
 * @see GoldenAppleRecipe
 */
public final class CheapGoldenApplePlugin extends JavaPlugin {

    private GoldenAppleRecipe recipe;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only if none exists yet. This must run before register(),
        // which reads pattern, output-amount and remove-vanilla-recipe.
        saveDefaultConfig();

        recipe = new GoldenAppleRecipe(this);
        recipe.register();

        getServer().getPluginManager().registerEvents(new CraftListener(this, recipe), this);

        // getCommand returns null when plugin.yml does not declare the command. In that case the
        // plugin still runs, but without a reload command.
        PluginCommand command = getCommand("cheapgoldenapple");
        if (command != null) {
            ReloadCommand reloadCommand = new ReloadCommand(this);
            command.setExecutor(reloadCommand);
            command.setTabCompleter(reloadCommand);
        }

        getLogger().info("Registered recipe " + recipe.key().asString() + ".");
    }

    @Override
    public void onDisable() {
        // Null if onEnable failed before the recipe was created.
        if (recipe != null) {
            recipe.unregister();
        }
    }

    /** Re-reads {@code config.yml} and rebuilds the recipe to match. */
    void reload() {
        reloadConfig();
        // register() reads the freshly reloaded config, so a changed pattern or output-amount
        // applies under the same key.
        recipe.unregister();
        recipe.register();
    }

    boolean requiresPermission() {
        return getConfig().getBoolean("require-permission", false);
    }

    boolean removesVanillaRecipe() {
        return getConfig().getBoolean("remove-vanilla-recipe", true);
    }
}
