/*
 * Blocks sending whenever Essentials reports the message's player as muted; the other hooks stay
 * as the base no-ops.
 */
package dev.obvomex.npr.compat.impl;

import com.earth2me.essentials.Essentials;

import dev.obvomex.npr.compat.Compat;
import dev.obvomex.npr.util.MessageContext;

public class EssentialsCompat extends Compat<Essentials> {

    public EssentialsCompat() {
        super("Essentials");
    }

    @Override
    public boolean shouldSend(MessageContext ctx) {
        return !getPlugin().getUser(ctx.getPlayer()).isMuted();
    }
}
