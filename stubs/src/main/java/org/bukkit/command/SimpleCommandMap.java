// Stands in for Bukkit's SimpleCommandMap: the server's commands by name, alias and prefix:name.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap {

    private final Map<String, Command> commands = new HashMap<>();

    public void register(String fallbackPrefix, Command command) {
        commands.put(command.getName(), command);
        commands.put(fallbackPrefix + ":" + command.getName(), command);
        command.getAliases().forEach(alias -> commands.put(alias, command));
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());

        // Unlike Bukkit, which just returns false, this stub messages the sender about an unknown
        // command.
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }

        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
