/*
 * Wraps one chat event with working copies of its message and the sender's display name, which
 * handlers can rewrite, while the player, format and permission checks are read from the event on
 * each call.
 */
package dev.obvomex.npr.util;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * The message and display name start from the event and its player; setting them changes neither.
 */
public class MessageContext {

    private final AsyncPlayerChatEvent event;
    private String message;
    private String displayName;

    /**
     * Private, so fromEvent is the only way in; the two copies are taken once here, so later
     * changes to the event's message or the player's display name are not picked up.
     */
    private MessageContext(AsyncPlayerChatEvent event) {
        this.event = event;
        this.message = event.getMessage();
        this.displayName = event.getPlayer().getDisplayName();
    }

    public static MessageContext fromEvent(AsyncPlayerChatEvent event) {
        return new MessageContext(event);
    }

    public AsyncPlayerChatEvent getEvent() {
        return event;
    }

    public Player getPlayer() {
        return event.getPlayer();
    }

    /**
     * No copy and no setter here: this always gives the event's current format.
     */
    public String getFormat() {
        return event.getFormat();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasPermission(String permission) {
        return event.getPlayer().hasPermission(permission);
    }
}
