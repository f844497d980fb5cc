// Stand-in for the Bukkit API's CommandSender: who sends a command and receives messages.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    boolean hasPermission(String node);
}
