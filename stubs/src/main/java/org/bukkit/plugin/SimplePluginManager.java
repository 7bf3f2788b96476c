// Stands in for Bukkit's SimplePluginManager: plugins by name, listeners, and the server's command map.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplePluginManager implements PluginManager {

    private final SimpleCommandMap commandMap;
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public SimplePluginManager(SimpleCommandMap commandMap) {
        this.commandMap = commandMap;
    }

    /**
     * Registers the plugin under its name, then enables it.
     */
    public void enablePlugin(String name, JavaPlugin plugin) {
        plugins.put(name, plugin);
        plugin.enable(name);
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Ignores the plugin, which Bukkit uses to group listeners.
        listeners.add(listener);
    }

    /**
     * Calls each handler that takes the event, skipping those that ignore a cancelled event.
     */
    @Override
    public void callEvent(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // Ignores EventPriority; Bukkit runs handlers from LOWEST to MONITOR.
            for (Method method : listener.getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler == null || !method.getParameterTypes()[0].isInstance(event)) continue;
                if (handler.ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) continue;

                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException exception) {
                    // Rethrows a handler's failure; Bukkit logs it and keeps calling the rest.
                    if (exception.getCause() instanceof Error error) throw error;
                    throw exception.getCause() instanceof RuntimeException runtime ? runtime : new RuntimeException(exception.getCause());
                } catch (IllegalAccessException exception) {
                    throw new IllegalStateException(exception);
                }
            }
        }
    }
}
