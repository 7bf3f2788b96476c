/*
 * Applies ItemsAdder rendering to chat. Font image placeholders are replaced in the message and
 * display name. When chat text effects are enabled in ItemsAdder's config and the sender has the
 * permission, tags like "<r text>" become coloured text. pre works on a MessageContext, while
 * monitor does the same for command text.
 */
package dev.obvomex.npr.compat.impl;

import dev.obvomex.npr.compat.Compat;
import dev.obvomex.npr.compat.IAmMonitoring;
import dev.obvomex.npr.util.MessageContext;
import dev.lone.itemsadder.api.FontImages.FontImageWrapper;
import dev.lone.itemsadder.api.ItemsAdder;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.command.CommandSender;

public class ItemsAdderCompat extends Compat<ItemsAdder> implements IAmMonitoring {

    private boolean chatEffectsEnabled;

    /**
     * Each case-insensitive tag pattern maps to the hex colour for its effect, and the lazy group
     * captures the tag's inner text.
     */
    public final static Map<Pattern, String> chatEffects = Map.ofEntries(
            Map.entry(Pattern.compile("<r (.*?)>", Pattern.CASE_INSENSITIVE), "#FFFFFE"),
            Map.entry(Pattern.compile("<w (.*?)>", Pattern.CASE_INSENSITIVE), "#FFFFFD"),
            Map.entry(Pattern.compile("<j (.*?)>", Pattern.CASE_INSENSITIVE), "#FFFFFB"),
            Map.entry(Pattern.compile("<rw (.*?)>", Pattern.CASE_INSENSITIVE), "#FFFFFC"),
            Map.entry(Pattern.compile("<rj (.*?)>", Pattern.CASE_INSENSITIVE), "#FFFEFE")
    );

    public ItemsAdderCompat() {
        super("ItemsAdder");
    }

    @Override
    public void init() {
        // This is read once at init from ItemsAdder's own configuration, so later config changes
        // are not picked up here.
        chatEffectsEnabled = this.getRawPlugin().getConfig().getBoolean("effects.text-effects.chat.enabled");
    }

    @Override
    public void pre(MessageContext ctx) {
        ctx.setMessage(FontImageWrapper.replaceFontImages(ctx.getMessage()));
        ctx.setDisplayName(FontImageWrapper.replaceFontImages(ctx.getDisplayName()));

        if (chatEffectsEnabled && ctx.hasPermission("ia.user.text_effect.chat")) {
            ctx.setMessage(this.replaceTextEffects(ctx.getMessage()));
            ctx.setDisplayName(this.replaceTextEffects(ctx.getDisplayName()));
        }
    }

    @Override
    public String monitor(CommandSender sender, String message) {
        String modifiedMessage = FontImageWrapper.replaceFontImages(message);
        if (chatEffectsEnabled && sender.hasPermission("ia.user.text_effect.chat")) {
            modifiedMessage = replaceTextEffects(modifiedMessage);
        }

        return modifiedMessage;
    }

    private String replaceTextEffects(String text) {
        for (Map.Entry<Pattern, String> entry : chatEffects.entrySet()) {
            Matcher matcher = entry.getKey().matcher(text);
            while (matcher.find()) {
                // Every occurrence of the matched tag is replaced with colour, inner text and
                // reset, so "a <R hi> b" becomes colour+"hi"+reset. The matcher keeps scanning the
                // text it was created on.
                text = StringUtils.replace(text, matcher.group(), ChatColor.of(entry.getValue()) + matcher.group(1) + org.bukkit.ChatColor.RESET);
            }
        }

        return text;
    }
}
