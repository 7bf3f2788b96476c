// Stands in for ItemsAdder's font images: the glyphs listed under "font-images" in its config.yml.
package dev.lone.itemsadder.api.FontImages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FontImageWrapper {

    private static final Pattern TOKEN = Pattern.compile(":([\\w-]+):");

    /**
     * Each ":name:" that names a font image becomes its glyph; other text stays.
     */
    public static String replaceFontImages(String text) {
        FileConfiguration config = ((JavaPlugin) Bukkit.getServer().getPluginManager().getPlugin("ItemsAdder")).getConfig();

        return TOKEN.matcher(text).replaceAll(match -> {
            String glyph = config.getString("font-images." + match.group(1));
            return Matcher.quoteReplacement(glyph == null ? match.group() : glyph);
        });
    }
}
