/*
 * Relays each chat message to DiscordSRV's global channel in the pre hook. While ItemsAdder is
 * enabled, colon-delimited tokens are hidden from the display name during the relay.
 */
package dev.obvomex.npr.compat.impl;

import dev.obvomex.npr.compat.Compat;
import dev.obvomex.npr.compat.CompatManager;
import dev.obvomex.npr.util.MessageContext;

import github.scarsz.discordsrv.DiscordSRV;

public class DiscordSRVCompat extends Compat<DiscordSRV> {

    private boolean isIAEnabled;
    private String globalChannel;

    public DiscordSRVCompat() {
        super("DiscordSRV");
    }

    @Override
    public void init() {
        globalChannel = getPlugin().getOptionalChannel("global");
        // This is cached once at init, so ItemsAdder being enabled later is not noticed.
        isIAEnabled = CompatManager.getCompat("ItemsAdder").isEnabled();
    }

    @Override
    public void pre(MessageContext ctx) {
        if (isIAEnabled) {
            // The lazy pattern removes each ":...:" span, so "Bob :crown:" is sent as "Bob ". The
            // context's name is restored afterwards.
            ctx.getPlayer().setDisplayName(ctx.getDisplayName().replaceAll(":.*?:", ""));
        }

        getPlugin().processChatMessage(ctx.getPlayer(), ctx.getMessage(), globalChannel, false);

        if (isIAEnabled) {
            ctx.getPlayer().setDisplayName(ctx.getDisplayName());
        }
    }
}
