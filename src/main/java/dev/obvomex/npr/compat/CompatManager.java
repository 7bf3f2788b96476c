/*
 * Holds one Compat per supported plugin and passes each lifecycle hook to every compat whose
 * plugin is enabled, skipping the others. Compats are built when this class is first loaded, which
 * happens during plugin enable, so the plugin manager must already be stored.
 */
package dev.obvomex.npr.compat;

import dev.obvomex.npr.compat.impl.DiscordSRVCompat;
import dev.obvomex.npr.compat.impl.EssentialsCompat;
import dev.obvomex.npr.compat.impl.EssentialsDiscordCompat;
import dev.obvomex.npr.compat.impl.ItemsAdderCompat;
import dev.obvomex.npr.compat.impl.generic.GenericCompat;
import dev.obvomex.npr.util.MessageContext;

import java.util.Map;

public class CompatManager {

    /**
     * Map.ofEntries gives no defined iteration order, so hooks run across compats in an
     * unspecified order.
     */
    private static final Map<String, Compat<?>> compatibilities = Map.ofEntries(
            Map.entry("Essentials", new EssentialsCompat()),
            Map.entry("EssentialsDiscord", new EssentialsDiscordCompat()),
            Map.entry("ItemsAdder", new ItemsAdderCompat()),
            Map.entry("DiscordSRV", new DiscordSRVCompat()),
            Map.entry("Generic", new GenericCompat())
    );

    public static void init() {
        for (Compat<?> compat : compatibilities.values()) {
            if (!compat.isEnabled()) continue;

            compat.init();
        }
    }

    public static void pre(MessageContext ctx) {
        for (Compat<?> compat : compatibilities.values()) {
            if (!compat.isEnabled()) continue;

            compat.pre(ctx);
        }
    }

    public static void after(MessageContext ctx) {
        for (Compat<?> compat : compatibilities.values()) {
            if (!compat.isEnabled()) continue;

            compat.after(ctx);
        }
    }

    public static boolean shouldSend(MessageContext ctx) {
        boolean shouldSend = true;

        for (Compat<?> compat : compatibilities.values()) {
            if (!compat.isEnabled()) continue;

            // The first enabled compat that vetoes ends the loop. For example, a muted Essentials
            // user makes the result false regardless of later compats.
            if (!compat.shouldSend(ctx)) {
                shouldSend = false;
                break;
            }
        }

        return shouldSend;
    }

    public static void end(MessageContext ctx) {
        for (Compat<?> compat : compatibilities.values()) {
            if (!compat.isEnabled()) continue;

            compat.end(ctx);
        }
    }

    public static Compat<?> getCompat(String name) {
        // Returns null for any name other than the five keys above.
        return compatibilities.get(name);
    }
}
