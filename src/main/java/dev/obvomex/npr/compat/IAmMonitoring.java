/*
 * Lets commands pass raw message text through a compat for rewriting.
 */
package dev.obvomex.npr.compat;

import org.bukkit.command.CommandSender;

public interface IAmMonitoring {
    String monitor(CommandSender sender, String message);
}
