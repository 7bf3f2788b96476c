// Stands in for the Minecraft server: loads the plug-in and the stand-in plugins, takes players' chat and commands.
package org.bukkit;

import com.earth2me.essentials.Essentials;
import dev.lone.itemsadder.api.ItemsAdder;
import github.scarsz.discordsrv.DiscordSRV;
import net.essentialsx.discord.EssentialsDiscord;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private static final Map<String, Supplier<JavaPlugin>> STAND_INS = Map.of("Essentials", Essentials::new,
            "EssentialsDiscord", EssentialsDiscord::new, "ItemsAdder", ItemsAdder::new, "DiscordSRV", DiscordSRV::new);

    private final File folder;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final SimplePluginManager pluginManager = new SimplePluginManager(commandMap);
    private final Map<String, Player> players = new LinkedHashMap<>();

    /**
     * Plugins read their config from plugins/NAME/config.yml under the folder.
     */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /**
     * Enables the named stand-in plugins (its soft dependencies), then the plug-in that plugin.yml names.
     */
    public void start(String... standIns) throws Exception {
        for (String name : standIns) {
            pluginManager.enablePlugin(name, STAND_INS.get(name).get());
        }

        Map<String, String> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Object plugin = Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        pluginManager.enablePlugin(description.get("name"), (JavaPlugin) plugin);
    }

    public Player join(String name, String... permissions) {
        Player player = new Player(name, Set.of(permissions));
        players.put(name, player);
        return player;
    }

    /**
     * Fires the chat event; if it stays uncancelled, every player gets it as ordinary player chat.
     */
    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);

        if (!event.isCancelled()) {
            String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
            // Every joined player gets it here; Bukkit's event carries a recipients set that
            // decides this.
            players.values().forEach(receiver -> receiver.receive(line, false));
        }
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        commandMap.dispatch(sender, commandLine);
    }

    public void broadcastMessage(String message) {
        // Bukkit's broadcastMessage returns the recipient count; this stub returns nothing.
        players.values().forEach(receiver -> receiver.sendMessage(message));
    }

    public Player getPlayer(String name) {
        // Exact name only; Bukkit's getPlayer also accepts a case-insensitive name prefix.
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public File getFolder() {
        return folder;
    }
}
