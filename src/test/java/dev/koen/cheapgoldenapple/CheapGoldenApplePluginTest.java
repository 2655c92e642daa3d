/*
 * Drives the plugin end to end through the console server stub. start writes an optional
 * config.yml where the stub's JavaPlugin looks for it, then builds a fresh Server that enables the
 * plugin. run feeds console lines to that server and checks the collected replies for fragments in
 * the stub's printed recipe form.
 */
package dev.koen.cheapgoldenapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheapGoldenApplePluginTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;
    private Path config;

    private void start(String yaml) throws Exception {
        config = Files.createDirectories(folder.getRoot().toPath().resolve("CheapGoldenApple")).resolve("config.yml");
        if (yaml != null) {
            Files.writeString(config, yaml);
        }
        server = new Server(folder.getRoot(), getClass().getClassLoader());
    }

    /** Runs console lines; their replies must hold each fragment. */
    private String run(String lines, String... fragments) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String line : lines.split("\n")) {
            server.run(line, reply -> out.append(reply).append('\n'));
        }
        for (String fragment : fragments) {
            assertTrue(out.toString(), out.toString().contains(fragment));
        }
        return out.toString();
    }

    @Test
    public void enablesOnTheBundledConfigAndUnregistersOnStop() throws Exception {
        start(null);
        run("join al\ncraft al", "al discovered cheapgoldenapple:cheap_golden_apple",
                "[ G /GAG/ G , G=GOLD_INGOT, A=APPLE, MISC] -> 1 GOLDEN_APPLE: al gets 1 ");
        // An empty reply means onDisable left no recipe at all, so the craft loop prints nothing.
        assertEquals("", run("stop\ncraft al"));
    }

    @Test
    public void recipeFollowsTheConfig() throws Exception {
        start("pattern: corners\noutput-amount: 64\nremove-vanilla-recipe: false\nrequire-permission: true");
        // Only bo joins with cheapgoldenapple.craft, so with require-permission al gets nothing
        // and bo gets 64.
        run("join al\njoin bo cheapgoldenapple.craft\ncraft al\ncraft bo", "minecraft:", "[G G/", "al gets nothing", "bo gets 64");
        start("pattern: Shapeless\noutput-amount: 0");
        run("join al\ncraft al", "[4xGOLD_INGOT, 1xAPPLE", "gets 1 ");
        start("pattern: square\noutput-amount: 65");
        run("join al\ncraft al", "[ G /", "gets 1 ");
    }

    @Test
    public void reloadRebuildsTheRecipe() throws Exception {
        start(null);
        Files.writeString(config, "pattern: corners\noutput-amount: 3");
        // The file is rewritten after enabling, so crafting still shows the bundled shape. The
        // bare and misspelled commands each print usage, so the replies hold reload, then a
        // newline, then Usage.
        run("join al\ncheapgoldenapple\ncheapgoldenapple relaod\ncraft al", "reload\nUsage", "[ G /");
        run("cheapgoldenapple reload\ncraft al", "al discovered", "reloaded", "[G G/", "gets 3 ");
        // The stub's setTabCompleter keeps nothing, so completion is tested by direct calls, and
        // onTabComplete uses none of its arguments besides args.
        ReloadCommand command = new ReloadCommand(null);
        assertEquals(List.of("reload"), command.onTabComplete(null, null, "", new String[] {"re"}));
        assertEquals(List.of(), command.onTabComplete(null, null, "", new String[] {"x"}));
    }
}
