// Plays the server's part by hand: stand-in plugins from the arguments, players' actions from standard input.
package example;

import com.earth2me.essentials.Essentials;

import java.io.File;
import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Example {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.start(args);

        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split(" ", 3);
            String rest = words.length > 2 ? words[2] : "";
            Player player = words.length > 1 ? server.getPlayer(words[1]) : null;

            if (words[0].equals("join") && words.length > 1) {
                server.join(words[1], rest.isEmpty() ? new String[0] : rest.split(" +"));
            } else if (player == null) {
                System.out.println("Unknown action or player: " + String.join(" ", words));
            } else switch (words[0]) {
                case "nick" -> player.setDisplayName(rest);
                case "chat" -> server.chat(player, rest);
                case "cmd" -> server.dispatchCommand(player, rest);
                case "mute" -> ((Essentials) server.getPluginManager().getPlugin("Essentials")).getUser(player).setMuted(true);
                default -> System.out.println("Unknown action: " + words[0]);
            }
        }
    }
}
