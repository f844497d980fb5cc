// Stand-in for the Bukkit API's console sender: prints plainly to standard output and may do
// anything.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new CopyOnWriteArrayList<>();

    public String getName() {
        return "CONSOLE";
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(ChatColor.stripColor(message));
    }

    /** What the console was sent, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    public boolean hasPermission(String node) {
        return true;
    }
}
