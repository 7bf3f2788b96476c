package dev.obvomex.npr.listener;

import dev.obvomex.npr.compat.CompatManager;
import dev.obvomex.npr.util.MessageContext;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MessageListener implements Listener {

    /**
     * This flag is kept per thread, as the re-fired event runs on the thread that set it. It affects
     * only the next event handled there, which clears it.
     */
    private static final ThreadLocal<Boolean> forced = ThreadLocal.withInitial(() -> false);

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onMessage(AsyncPlayerChatEvent event) {
        MessageContext ctx = MessageContext.fromEvent(event);

        // A forced event passes through once: it is neither rebroadcast nor given to the end hooks,
        // which would re-fire it again.
        if (forced.get()) {
            forced.set(false);
            return;
        }

        processMessage(ctx);
        CompatManager.end(ctx);
    }

    private static void processMessage(MessageContext ctx) {
        if (CompatManager.shouldSend(ctx)) {
            CompatManager.pre(ctx);

            // The format receives the display name first and the message second.
            String message = String.format(ctx.getFormat(), ctx.getDisplayName(), ctx.getMessage());
            Bukkit.broadcastMessage(message);

            CompatManager.after(ctx);
            // The event is cancelled only after the broadcast, so players see the broadcast copy
            // instead of the original chat.
            ctx.getEvent().setCancelled(true);
        }
    }

    public static void setForced(boolean forced) {
        MessageListener.forced.set(forced);
    }
}
