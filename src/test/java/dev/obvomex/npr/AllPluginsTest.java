/*
 * Checks chat and command handling with Essentials, EssentialsDiscord, ItemsAdder and DiscordSRV
 * all enabled on one server that every test shares. Discord posts and players' received lines are
 * printed to standard output, which goes into a buffer that is never cleared, so those checks look
 * for a line anywhere in it. Each received-list check is on a player the test joins itself, so
 * that list holds only lines sent after the join.
 */
package dev.obvomex.npr;

import com.earth2me.essentials.Essentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AllPluginsTest {

    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        // Installed before start, with autoflush on, so lines printed while plugins enable are
        // caught too.
        System.setOut(new PrintStream(output, true));
        server = new Server(new File("src/test/resources/server"));
        server.start("Essentials", "EssentialsDiscord", "ItemsAdder", "DiscordSRV");
    }

    @Test
    void chatIsRebroadcastAsSystemMessage() {
        Player steve = server.join("Steve");
        Player alex = server.join("Alex");
        server.chat(steve, "hello");

        // An exact match: a line starting "to " is a system message, so Alex must get the chat
        // only as a resent line, with no ordinary "chat to Alex" line.
        assertEquals(List.of("to Alex: <Steve> hello"), alex.getReceived());
    }

    @Test
    void mutedPlayerIsNotRebroadcast() {
        Player muted = server.join("Muted");
        ((Essentials) server.getPluginManager().getPlugin("Essentials")).getUser(muted).setMuted(true);
        server.chat(muted, "quiet");

        assertFalse(muted.getReceived().contains("to Muted: <Muted> quiet"));
    }

    @Test
    void fontImagesAndTextEffectsAreReplaced() {
        Player artist = server.join("Artist", "ia.user.text_effect.chat");
        artist.setDisplayName("<w Artist> :crown:");
        server.chat(artist, "<r red> <rw wave> :crown: :none:");

        String reset = org.bukkit.ChatColor.RESET.toString();
        // Each "<tag text>" should come out as a hex colour from ChatColor.of, the text, then a
        // reset; "<w Artist>" gives #FFFFFD, Artist, reset. ":crown:" becomes ♔, while ":none:"
        // names no font image and stays as typed.
        String name = ChatColor.of("#FFFFFD") + "Artist" + reset + " ♔";
        String message = ChatColor.of("#FFFFFE") + "red" + reset + " " + ChatColor.of("#FFFFFC") + "wave" + reset + " ♔ :none:";
        assertTrue(artist.getReceived().contains("to Artist: <" + name + "> " + message));
    }

    @Test
    void chatIsForwardedToDiscordSRVWithoutFontImageTokens() {
        Player crowned = server.join("Crowned");
        crowned.setDisplayName("Crowned :crown:");
        server.chat(crowned, "to discord");

        assertTrue(output.toString().contains("DiscordSRV posts to 1000: Crowned"));
        assertFalse(output.toString().contains("DiscordSRV posts to 1000: Crowned :crown:"));
        // The token-stripped name "Crowned " must not be left on the player after the post.
        assertNotEquals("Crowned ", crowned.getDisplayName());
    }

    @Test
    void chatIsHandedToEssentialsDiscord() {
        server.chat(server.join("Poster"), "to essentials");

        assertTrue(output.toString().contains("EssentialsDiscord posts: Poster: to essentials"));
    }

    @Test
    void essentialsKeepsTellAndMe() {
        Player sender = server.join("Sender", "minecraft.command.tell", "minecraft.command.me");
        Player target = server.join("Target");
        server.dispatchCommand(sender, "tell Target hi");
        server.dispatchCommand(sender, "npr:me waves");

        // With Essentials enabled neither command is registered, not even under the npr: prefix,
        // so both dispatches end in the unknown-command reply.
        assertEquals(List.of("to Sender: Unknown command: tell", "to Sender: Unknown command: npr:me"), sender.getReceived());
        assertTrue(target.getReceived().isEmpty());
    }
}
