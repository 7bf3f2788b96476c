/*
 * Sends a private whisper. The first argument names an online player and the rest form the
 * message, which ItemsAdder may rewrite. Both sender and target receive a grey italic line.
 */
package dev.obvomex.npr.command.impl;

import dev.obvomex.npr.command.NPRCommand;
import dev.obvomex.npr.compat.Compat;
import dev.obvomex.npr.compat.CompatManager;
import dev.obvomex.npr.compat.IAmMonitoring;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class TellCommand extends NPRCommand {

    public TellCommand(Plugin plugin) {
        super(plugin, "tell", "Displays a private message to other players.", "/tell <player> <message>", List.of("msg", "w", "whisper"), "minecraft.command.tell");
    }

    @Override
    public void run(CommandSender sender, String commandLabel, String[] arguments) {
        // A target and at least one word are required; otherwise the command does nothing.
        if (arguments.length > 1) {
            Player sendTo = Bukkit.getPlayer(arguments[0]);

            // If Bukkit.getPlayer finds no online player for the name, the command returns without
            // telling the sender.
            if (sendTo == null) return;

            StringBuilder messageBuilder = new StringBuilder();
            // starts with 1 because arguments[0] is the target
            for (int i = 1; i < arguments.length; i++){
                messageBuilder.append(arguments[i]).append(" ");
            }

            String message = messageBuilder.toString();

            // ItemsAdder is a key in the compat map, so this lookup returns an object; isEnabled
            // decides whether it is used.
            Compat<?> itemsAdderCompat = CompatManager.getCompat("ItemsAdder");

            if (itemsAdderCompat.isEnabled()) {
                message = ((IAmMonitoring) itemsAdderCompat).monitor(sender, message);
            }

            sender.sendMessage(String.format("%s%sYou whisper to %s: %s", ChatColor.GRAY, ChatColor.ITALIC, sendTo.getName(), message));
            sendTo.sendMessage(String.format("%s%s%s whispers to you: %s", ChatColor.GRAY, ChatColor.ITALIC, sender.getName(), message));
        }
    }
}
