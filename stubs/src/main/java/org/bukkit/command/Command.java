// Stands in for Bukkit's Command.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

    private final String name;
    private final List<String> aliases;
    private String permission;

    /**
     * Description and usage are dropped here; Bukkit's Command keeps them for getDescription and
     * getUsage.
     */
    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.aliases = aliases;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * Tells the sender when the permission is missing.
     */
    public boolean testPermission(CommandSender target) {
        if (permission == null || target.hasPermission(permission)) return true;

        target.sendMessage("You need the permission " + permission + " for this command.");
        return false;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
