// Stands in for the ItemsAdder plugin.
package dev.lone.itemsadder.api;

import org.bukkit.plugin.java.JavaPlugin;

public class ItemsAdder extends JavaPlugin {
}
