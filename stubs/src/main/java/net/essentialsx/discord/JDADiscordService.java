// Stands in for EssentialsX Discord's service: prints the chat line it would post to Discord.
package net.essentialsx.discord;

import org.bukkit.entity.Player;

public class JDADiscordService {

    public void sendChatMessage(Player player, String message) {
        System.out.println("EssentialsDiscord posts: " + player.getDisplayName() + ": " + message);
    }
}
