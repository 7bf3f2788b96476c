// Stands in for Bukkit's Player: a name, a display name, permissions, and what it received, which it prints.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private String displayName;
    private final List<String> received = new ArrayList<>();

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.displayName = name;
        this.permissions = permissions;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        receive(message, true);
    }

    /**
     * Keeps and prints a line, as "to NAME: TEXT" for a system message or "chat to NAME: TEXT" for player chat.
     */
    public void receive(String text, boolean system) {
        String line = (system ? "to " : "chat to ") + name + ": " + text;
        received.add(line);
        System.out.println(line);
    }

    public List<String> getReceived() {
        return received;
    }
}
