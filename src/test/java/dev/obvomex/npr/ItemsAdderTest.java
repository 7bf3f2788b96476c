/*
 * Runs the plug-in with only ItemsAdder beside it, on one server shared by the tests. A handler
 * collects messages on the NoPlayerReports logger from before start, to check what is logged about
 * each integration; the other tests cover ordinary chat for a reporting player and the tell and me
 * commands.
 */
package dev.obvomex.npr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ItemsAdderTest {

    /**
     * Kept in a static field because java.util.logging holds loggers weakly; otherwise it could be
     * collected and recreated without the handler.
     */
    private static final Logger logger = Logger.getLogger("NoPlayerReports");
    private static final List<String> logged = new ArrayList<>();
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        server = new Server(new File("src/test/resources/server"));
        server.start("ItemsAdder");
    }

    @Test
    void startLogsEachIntegration() {
        // containsAll ignores order and extra lines; the three plugins not started here are each
        // expected as not enabled.
        assertTrue(logged.containsAll(List.of("ItemsAdder integration is enabled", "NoPlayerReports integration is enabled",
                "Essentials integration is not enabled", "EssentialsDiscord integration is not enabled",
                "DiscordSRV integration is not enabled")));
    }

    @Test
    void playerAllowingReportsKeepsOrdinaryChat() {
        Player reporter = server.join("Reporter", "npr.reporting.allow");
        server.chat(reporter, "signed");

        // "chat to" marks ordinary player chat, so this message was neither cancelled nor resent
        // as a system line.
        assertEquals(List.of("chat to Reporter: <Reporter> signed"), reporter.getReceived());
    }

    @Test
    void tellWhispersWithFontImages() {
        Player steve = server.join("Steve", "minecraft.command.tell");
        Player alex = server.join("Alex");
        server.dispatchCommand(steve, "msg Alex hi :crown:");

        // §7§o is gray then italic; each expected line ends with a space after the last word.
        assertEquals(List.of("to Steve: §7§oYou whisper to Alex: hi ♔ "), steve.getReceived());
        assertEquals(List.of("to Alex: §7§oSteve whispers to you: hi ♔ "), alex.getReceived());
    }

    @Test
    void tellDoesNothingWithoutTargetTextOrPermission() {
        Player sender = server.join("Sender", "minecraft.command.tell");
        Player target = server.join("Target");
        // Three failing cases: a target who is not online, no text after the target, and a sender
        // without minecraft.command.tell. Denied's refusal message is not checked.
        server.dispatchCommand(sender, "npr:tell Nobody hi");
        server.dispatchCommand(sender, "whisper Target");
        server.dispatchCommand(server.join("Denied"), "w Target hi");

        assertTrue(sender.getReceived().isEmpty());
        assertTrue(target.getReceived().isEmpty());
    }

    @Test
    void meBroadcastsToEveryone() {
        Player waver = server.join("Waver", "minecraft.command.me");
        Player watcher = server.join("Watcher");
        server.dispatchCommand(waver, "me waves :crown:");
        // "npr:me" with no text must send nothing, so Watcher gets only the first line.
        server.dispatchCommand(waver, "npr:me");

        assertEquals(List.of("to Watcher: * Waver waves ♔ "), watcher.getReceived());
    }
}
