package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.TestServer.said;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandTest {
    /**
     * A leaf command whose flags are fixed when built and whose own permission is its first name;
     * runs counts executions.
     */
    static class Node extends AbstractCommand {
        final boolean playerOnly;
        final boolean hidden;
        int runs;

        Node(String name, boolean playerOnly, boolean hidden) {
            super(name);
            this.playerOnly = playerOnly;
            this.hidden = hidden;
        }

        @Override
        public void execute(CommandSender sender, List<String> oldArgs, List<String> args) {
            runs++;
        }

        @Override
        public boolean isPlayerOnly() {
            return playerOnly;
        }

        @Override
        public boolean isHidden() {
            return hidden;
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public String getPermission() {
            return getNames().get(0);
        }
    }

    /**
     * Returns a resizable ArrayList, since a bare Arrays.asList throws on add or remove.
     */
    static List<String> list(String... words) {
        return new ArrayList<>(Arrays.asList(words));
    }

    @Test
    void routesAnyCaseAndChecksThePermissionOfThePath() throws Exception {
        Node x = new Node("x", false, false);
        CommandGroup admin = new CommandGroup("admin", "admin", "a");
        admin.addSubCommand(new CommandAdapter(x));
        CommandGroup root = new CommandGroup("pxqs", "pxqs");
        root.addSubCommand(admin);
        Player p = TestServer.join("Router", 0);
        // "A" matches the alias "a" and "X" the name "x" in any case; with no permission the node
        // must not run and the sender gets the no-permission message.
        root.execute(p, list(), list(), list("A", "X"));
        assertEquals(0, x.runs);
        assertTrue(said(p.getMessages()).endsWith("你没有权限这么做"));
        // The permission checked is built from the whole path, "pxqs", "admin" and the node's own
        // "x".
        p.addPermission("pxqs.admin.x");
        root.execute(p, list(), list(), list("ADMIN", "x"));
        assertEquals(1, x.runs);
    }

    @Test
    void refusesTheConsoleAPlayerOnlyNodeAndPlayersAHiddenOne() throws Exception {
        Node playerOnly = new Node("p", true, false), hidden = new Node("h", false, true);
        // The console is refused a player-only node and even an op player a hidden one; neither
        // node may run.
        new CommandAdapter(playerOnly).execute(Bukkit.getConsoleSender(), list("pxqs"), list("pxqs"), list());
        assertTrue(said(Bukkit.getConsoleSender().getMessages()).endsWith("这个指令只能由玩家执行"));
        Player op = TestServer.join("Operator", 0);
        op.setOp(true);
        new CommandAdapter(hidden).execute(op, list("pxqs"), list("pxqs"), list());
        assertTrue(said(op.getMessages()).endsWith("这个指令只能由控制台执行"));
        assertEquals(0, playerOnly.runs + hidden.runs);
    }
}
