// Stands in for the EssentialsX plugin: its users.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {

    private final Map<Player, User> users = new HashMap<>();

    public User getUser(Player player) {
        return users.computeIfAbsent(player, key -> new User());
    }
}
