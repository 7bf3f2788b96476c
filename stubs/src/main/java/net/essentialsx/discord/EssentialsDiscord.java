// Stands in for the EssentialsX Discord plugin: holds its Discord service once enabled.
package net.essentialsx.discord;

import org.bukkit.plugin.java.JavaPlugin;

public class EssentialsDiscord extends JavaPlugin {

    private JDADiscordService jda;

    @Override
    public void onEnable() {
        jda = new JDADiscordService();
    }
}
