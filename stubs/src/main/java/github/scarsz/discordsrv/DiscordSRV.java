// Stands in for the DiscordSRV plugin: its channel map, from config.yml's "channels", and the chat lines it would post.
package github.scarsz.discordsrv;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DiscordSRV extends JavaPlugin {

    /**
     * The Discord channel for a game channel, or null when none is mapped.
     */
    public String getOptionalChannel(String name) {
        return getConfig().getString("channels." + name);
    }

    public void processChatMessage(Player player, String message, String channel, boolean cancelled) {
        if (cancelled || channel == null) return;

        System.out.println("DiscordSRV posts to " + channel + ": " + player.getDisplayName() + ": " + message);
    }
}
