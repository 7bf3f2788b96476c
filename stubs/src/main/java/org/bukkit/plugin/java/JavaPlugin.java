// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private String name;
    private boolean enabled;
    private FileConfiguration config;

    public void onEnable() {
    }

    /**
     * Called by the plugin manager: the plugin is named and marked enabled before onEnable runs.
     */
    public final void enable(String name) {
        this.name = name;
        this.enabled = true;
        onEnable();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Reads only this file; Bukkit also adds the jar's config.yml as defaults.
            config = new FileConfiguration(new File(getServer().getFolder(), "plugins/" + name + "/config.yml"));
        }
        return config;
    }
}
