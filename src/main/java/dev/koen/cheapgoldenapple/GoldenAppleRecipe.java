/*
 * Builds the cheap golden-apple recipe from the config and adds it to or removes it from the
 * server under one plugin-owned key. It can remove the vanilla golden_apple recipe first. register
 * reads pattern and output-amount afresh through layout and outputAmount, so calling unregister
 * and then register after a config reload rebuilds the recipe from the new values. The registered
 * flag keeps unregister from removing a key that was never added. vanillaRemoved remembers a
 * successful removal so that later registers do not warn. Each register also puts the recipe in
 * every online player's book.
 */
package dev.koen.cheapgoldenapple;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.recipe.CraftingBookCategory;

/**
 * Builds and registers the cheap golden-apple crafting recipe.
 */
final class GoldenAppleRecipe {

    /** The vanilla recipe's key, removed when the config asks for it. */
    private static final NamespacedKey VANILLA_KEY = NamespacedKey.minecraft("golden_apple");

    private final CheapGoldenApplePlugin plugin;
    private final NamespacedKey key;
    private boolean registered;
    /**
     * Once set, this stays true, because this class never adds the vanilla recipe back.
     */
    private boolean vanillaRemoved;

    GoldenAppleRecipe(CheapGoldenApplePlugin plugin) {
        this.plugin = plugin;
        this.key = new NamespacedKey(plugin, "cheap_golden_apple");
    }

    NamespacedKey key() {
        return key;
    }

    void register() {
        if (plugin.removesVanillaRecipe()) {
            if (Bukkit.removeRecipe(VANILLA_KEY, true)) {
                vanillaRemoved = true;
                plugin.getLogger().info("Removed the vanilla " + VANILLA_KEY.asString() + " recipe.");
            } else if (!vanillaRemoved) {
                plugin.getLogger().warning("Vanilla " + VANILLA_KEY.asString()
                        + " recipe was not present, so it could not be removed.");
            }
        }

        // The second argument asks the server to resend recipes to clients, so they see the change
        // without rejoining.
        Bukkit.addRecipe(buildRecipe(), true);
        registered = true;

        // Players already online would otherwise miss the recipe, because only joins trigger
        // discovery from the listener.
        for (Player player : Bukkit.getOnlinePlayers()) {
            discoverFor(player);
        }
    }

    void unregister() {
        if (registered) {
            Bukkit.removeRecipe(key, true);
            registered = false;
        }
    }

    /** Adds the recipe to the player's recipe book. */
    void discoverFor(Player player) {
        player.discoverRecipe(key);
    }

    private Recipe buildRecipe() {
        ItemStack result = new ItemStack(Material.GOLDEN_APPLE, outputAmount());
        Layout layout = layout();

        if (layout == Layout.SHAPELESS) {
            ShapelessRecipe shapeless = new ShapelessRecipe(key, result);
            // The player places four gold ingots and one apple in any slots.
            shapeless.addIngredient(4, Material.GOLD_INGOT);
            shapeless.addIngredient(1, Material.APPLE);
            shapeless.setCategory(CraftingBookCategory.MISC);
            return shapeless;
        }

        ShapedRecipe shaped = new ShapedRecipe(key, result);
        shaped.shape(layout.rows());
        shaped.setIngredient('G', Material.GOLD_INGOT);
        shaped.setIngredient('A', Material.APPLE);
        shaped.setCategory(CraftingBookCategory.MISC);
        return shaped;
    }

    /** Ingredient layouts selectable from the config. */
    private enum Layout {
        /** Gold ingots on the four sides of an apple. */
        PLUS(" G ", "GAG", " G "),
        /** Gold ingots in the corners with an apple in the centre. */
        CORNERS("G G", " A ", "G G"),
        /** Four gold ingots and an apple, in any arrangement. */
        SHAPELESS;

        private final String[] rows;

        Layout(String... rows) {
            this.rows = rows;
        }

        String[] rows() {
            // Returns a copy, so a caller cannot change the array that the enum constant shares.
            return rows.clone();
        }
    }

    private Layout layout() {
        String configured = plugin.getConfig().getString("pattern", "PLUS");
        try {
            // Matching ignores case, so "corners" selects CORNERS. A missing key falls back to
            // "PLUS".
            return Layout.valueOf(configured.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            plugin.getLogger().warning("pattern '" + configured
                    + "' is not PLUS, CORNERS or SHAPELESS - falling back to PLUS.");
            return Layout.PLUS;
        }
    }

    private int outputAmount() {
        int amount = plugin.getConfig().getInt("output-amount", 1);
        // For example, 0 or 65 falls back to 1, while 64 is kept.
        if (amount < 1 || amount > 64) {
            plugin.getLogger().warning("output-amount " + amount + " is outside 1-64 - falling back to 1.");
            return 1;
        }
        return amount;
    }
}
