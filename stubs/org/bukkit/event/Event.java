// Stand-in for the Bukkit API's Event: anything the plugin manager hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
