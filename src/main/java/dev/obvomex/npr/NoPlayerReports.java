/*
 * Plugin entry point that, on enable, stores the plugin manager and logger statically, starts the
 * compatibility layer and registers the message listener. The static getters expose these to other
 * classes.
 */
package dev.obvomex.npr;

import dev.obvomex.npr.compat.CompatManager;
import dev.obvomex.npr.listener.MessageListener;

import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class NoPlayerReports extends JavaPlugin {

    private static MessageListener messageListener;
    private static PluginManager pluginManager;
    public static Logger LOGGER;

    @Override
    public void onEnable() {
        // Both assignments must come before CompatManager.init(), because loading CompatManager
        // builds each Compat, and its constructor looks up plugins and logs.
        pluginManager = this.getServer().getPluginManager();
        LOGGER = this.getLogger();

        CompatManager.init();

        messageListener = new MessageListener();
        pluginManager.registerEvents(messageListener, this);
    }

    public static MessageListener getMessageListener() {
        return messageListener;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Plugin getPlugin(String name) {
        return pluginManager.getPlugin(name);
    }
}
