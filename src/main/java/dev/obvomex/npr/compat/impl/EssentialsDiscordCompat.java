/*
 * Forwards chat to the EssentialsDiscord service in the pre hook by reading that plugin's "jda"
 * field through reflection.
 */
package dev.obvomex.npr.compat.impl;

import dev.obvomex.npr.compat.Compat;
import dev.obvomex.npr.util.MessageContext;

import java.lang.reflect.Field;

import net.essentialsx.discord.EssentialsDiscord;
import net.essentialsx.discord.JDADiscordService;

public class EssentialsDiscordCompat extends Compat<EssentialsDiscord> {

    public EssentialsDiscordCompat() {
        super("EssentialsDiscord");
    }

    @Override
    public void pre(MessageContext ctx) {
        // Any failure, such as the field being absent or the cast failing, is swallowed, and the
        // message is then not relayed.
        try {
            Field jdaField = EssentialsDiscord.class.getDeclaredField("jda");
            jdaField.setAccessible(true);
            ((JDADiscordService) jdaField.get(this.getPlugin())).sendChatMessage(ctx.getPlayer(), ctx.getMessage());
        } catch (Exception ignored) {}
    }
}
