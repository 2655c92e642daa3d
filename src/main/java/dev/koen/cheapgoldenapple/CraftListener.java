/*
 * Controls who may craft the plugin's golden-apple recipe and adds that recipe to each joining
 * player's recipe book. Both craft handlers first compare the event's recipe key with the key of
 * the shared GoldenAppleRecipe, so every other recipe passes untouched. The permission rule reads
 * the config on each call, so a reload changes it at once. The prepare handler clears the result
 * slot, and the craft handler cancels the click.
 */
package dev.koen.cheapgoldenapple;

import org.bukkit.Keyed;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Recipe;

/**
 * Handles who is allowed to craft, and discovers the recipe for every
 * player as they join.
 */
final class CraftListener implements Listener {

    /**
     * Checked only while require-permission is true in the config.
     */
    static final String CRAFT_PERMISSION = "cheapgoldenapple.craft";

    private final CheapGoldenApplePlugin plugin;
    private final GoldenAppleRecipe recipe;

    CraftListener(CheapGoldenApplePlugin plugin, GoldenAppleRecipe recipe) {
        this.plugin = plugin;
        this.recipe = recipe;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        recipe.discoverFor(event.getPlayer());
    }

    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        if (!isOurRecipe(event.getRecipe())) {
            return;
        }
        if (!mayCraft(event.getView().getPlayer())) {
            // Clearing the result hides the preview; onCraft catches the rest.
            event.getInventory().setResult(null);
        }
    }

    @EventHandler
    public void onCraft(CraftItemEvent event) {
        if (!isOurRecipe(event.getRecipe())) {
            return;
        }
        if (!mayCraft(event.getWhoClicked())) {
            event.setCancelled(true);
        }
    }

    private boolean isOurRecipe(Recipe candidate) {
        // A recipe that is not Keyed never matches, and the match uses only the key, not the
        // result or the ingredients.
        return candidate instanceof Keyed keyed && recipe.key().equals(keyed.getKey());
    }

    private boolean mayCraft(HumanEntity crafter) {
        // When require-permission is false (the default), this returns true without calling
        // hasPermission at all.
        return !plugin.requiresPermission() || crafter.hasPermission(CRAFT_PERMISSION);
    }
}
