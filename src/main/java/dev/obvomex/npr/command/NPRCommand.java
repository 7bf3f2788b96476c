/*
 * Base for the plug-in's commands: the constructor sets the name, description, usage, aliases and
 * permission, and execute hands the call to a subclass's run only when the sender passes the
 * permission check.
 */
package dev.obvomex.npr.command;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class NPRCommand extends Command {

    protected NPRCommand(Plugin plugin, String name, String description, String usage, List<String> aliases, String permission) {
        super(name, description, usage, aliases);
        this.setPermission(permission);
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] arguments) {
        // Without the permission the sender is told so and run is skipped.
        if (this.testPermission(sender)) {
            run(sender, commandLabel, arguments);
        }

        // Reports true even when the permission check failed and run was skipped.
        return true;
    }

    public abstract void run(CommandSender sender, String commandLabel, String[] arguments);
}
