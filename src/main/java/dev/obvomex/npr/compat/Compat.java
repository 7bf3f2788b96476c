/*
 * Base for integrations with other plugins. The constructor resolves the named plugin once and
 * logs whether it is active. Subclasses override the no-op hooks init, pre, after, shouldSend and
 * end, which CompatManager calls.
 */
package dev.obvomex.npr.compat;

import dev.obvomex.npr.NoPlayerReports;
import dev.obvomex.npr.util.MessageContext;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class Compat<T> {

    private final JavaPlugin plugin;

    protected Compat(String name) {
        // This is null if no plugin of this name is loaded, and isEnabled then reports false.
        this.plugin = (JavaPlugin) NoPlayerReports.getPlugin(name);

        NoPlayerReports.LOGGER.log(Level.INFO, String.format("%s integration is %s", name, isEnabled() ? "enabled" : "not enabled"));
    }

    public boolean isEnabled() {
        if (this.plugin == null){
            return false;
        }

        return plugin.isEnabled();
    }

    protected T getPlugin() {
        try {
            // Returns the stored plugin typed as T for subclass API calls.
            return (T) getRawPlugin();
        } catch (ClassCastException exception) {
            return null;
        }
    }

    protected JavaPlugin getRawPlugin() {
        return this.plugin;
    }

    public void init() {

    }

    public void pre(MessageContext context) {

    }

    public void after(MessageContext context) {

    }

    public boolean shouldSend(MessageContext context) {
        return true;
    }

    public void end(MessageContext context) {

    }
}
