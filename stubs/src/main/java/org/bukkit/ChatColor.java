// Stands in for Bukkit's ChatColor: the formatting codes the plug-in uses.
package org.bukkit;

public enum ChatColor {
    GRAY('7'), ITALIC('o'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
