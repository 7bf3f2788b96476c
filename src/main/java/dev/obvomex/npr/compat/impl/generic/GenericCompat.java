/*
 * Chooses how each chat message is handled by permission: messages from players without
 * npr.reporting.allow go to the listener's rebroadcast, while holders' events are re-fired once as
 * forced. When the Essentials compat is disabled, init registers the tell and me commands in the
 * server command map. init must run before end, which uses the stored plugin manager.
 */
package dev.obvomex.npr.compat.impl.generic;

import dev.obvomex.npr.NoPlayerReports;
import dev.obvomex.npr.command.impl.MeCommand;
import dev.obvomex.npr.command.impl.TellCommand;
import dev.obvomex.npr.compat.Compat;
import dev.obvomex.npr.compat.CompatManager;
import dev.obvomex.npr.listener.MessageListener;
import dev.obvomex.npr.util.MessageContext;

import java.lang.reflect.Field;

import org.bukkit.command.SimpleCommandMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;

public class GenericCompat extends Compat<NoPlayerReports> {

    private PluginManager pluginManager;

    public GenericCompat() {
        super("NoPlayerReports");
    }

    @Override
    public void init() {
        this.pluginManager = this.getPlugin().getServer().getPluginManager();

        if (!CompatManager.getCompat("Essentials").isEnabled()) {
            try {
                // The command map is read reflectively, so a failing lookup or cast only prints a
                // stack trace and registers neither command.
                Field f = SimplePluginManager.class.getDeclaredField("commandMap");
                f.setAccessible(true);

                SimpleCommandMap scm = (SimpleCommandMap) f.get(this.pluginManager);
                scm.register("npr", new TellCommand(this.getPlugin()));
                scm.register("npr", new MeCommand(this.getPlugin()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean shouldSend(MessageContext context) {
        return !context.getPlayer().hasPermission("npr.reporting.allow");
    }

    @Override
    public void end(MessageContext context) {
        if (!context.getPlayer().hasPermission("npr.reporting.allow")) return;

        // Set before callEvent so MessageListener, running on this thread, lets the re-fired event
        // pass once and clears the flag.
        MessageListener.setForced(true);
        this.pluginManager.callEvent(context.getEvent());
    }
}
