// Stand-in for the Bukkit API's Player (the Minecraft server is not rebuilt): a named player whose
// messages print as "[to NAME] text" and are kept, with op state and granted permission nodes.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final UUID uuid;
    private final Set<String> granted = new CopyOnWriteArraySet<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private boolean op;
    private boolean online;

    public Player(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
    }

    /** What this player was sent, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        granted.add(node.toLowerCase());
    }

    /** A granted node, else the default the plugin.yml gives it, else operators only. */
    public boolean hasPermission(String node) {
        if (granted.contains(node.toLowerCase()))
            return true;
        String def = Bukkit.getPluginManager().getPermissionDefault(node);
        if (def == null || def.equalsIgnoreCase("op"))
            return op;
        if (def.equalsIgnoreCase("not op"))
            return !op;
        return def.equalsIgnoreCase("true");
    }

    public boolean performCommand(String command) {
        System.out.println(name + " issued server command: /" + command);
        return Bukkit.dispatchCommand(this, command);
    }
}
