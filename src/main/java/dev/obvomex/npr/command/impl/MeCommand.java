/*
 * Broadcasts the sender's arguments to the whole server as an action line, "* name message". When
 * ItemsAdder is enabled, the text first goes through its monitor step.
 */
package dev.obvomex.npr.command.impl;

import dev.obvomex.npr.command.NPRCommand;
import dev.obvomex.npr.compat.Compat;
import dev.obvomex.npr.compat.CompatManager;
import dev.obvomex.npr.compat.IAmMonitoring;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class MeCommand extends NPRCommand {

    public MeCommand(Plugin plugin) {
        super(plugin, "me", "Displays a message about the sender.", "/me <message>", List.of(), "minecraft.command.me");
    }

    @Override
    public void run(CommandSender sender, String commandLabel, String[] arguments) {
        // With no arguments nothing is broadcast, and no usage text is sent.
        if (arguments.length > 0) {
            StringBuilder messageBuilder = new StringBuilder();

            // Each word gets a trailing space, so "waves hi" becomes "waves hi " before
            // formatting.
            for (String argument : arguments){
                messageBuilder.append(argument).append(" ");
            }

            String message = messageBuilder.toString();

            Compat<?> itemsAdderCompat = CompatManager.getCompat("ItemsAdder");

            if (itemsAdderCompat.isEnabled()) {
                message = ((IAmMonitoring) itemsAdderCompat).monitor(sender, message);
            }

            Bukkit.broadcastMessage(String.format("* %s %s", sender.getName(), message));
        }
    }

}
