/*
 * Adds a list of commands, read from the cmds key, that run when the built button is clicked. Both
 * buildButton overrides lead to the three-argument one. It builds the plain button and swaps in a
 * function that runs each command in list order, with placeholders filled in for the clicking
 * player.
 */
package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.CollectionFactory.newArrayList;

import java.util.List;

import lk.vexview.gui.components.ButtonFunction;
import lk.vexview.gui.components.VexButton;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CommandButtonConfig extends ButtonConfig {
    List<String> commands = newArrayList();

    @Override
    public void load(BukkitConfig config) {
        super.load(config);
        commands = config.getStringList("cmds");
    }

    /**
     * With no commands the button keeps the do-nothing function from the parent. The function
     * reads the commands field at click time, so a later load on this object changes what already
     * built buttons run.
     */
    @Override
    public VexButton buildButton(Object id, int offsetX, int offsetY) {
        VexButton button = super.buildButton(id, offsetX, offsetY);
        if (!commands.isEmpty())
            button.setFunction(new ButtonFunction() {

                @Override
                public void run(Player player) {
                    for (String cmd : commands) {
                        // "op:" prefix: the prefix is stripped and the command runs as the player
                        // with op; the player's op state is restored in finally whether or not the
                        // command throws.
                        if (cmd.startsWith("op:")) {
                            cmd = cmd.substring("op:".length(), cmd.length());
                            boolean isOp = player.isOp();
                            try {
                                player.setOp(true);
                                player.performCommand(StringUtil.applyPlaceholders(player, cmd));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            } finally {
                                player.setOp(isOp);
                            }
                        } else if (cmd.startsWith("con:")) {
                            cmd = cmd.substring("con:".length(), cmd.length());
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), StringUtil.applyPlaceholders(player, cmd));
                        } else
                            player.performCommand(StringUtil.applyPlaceholders(player, cmd));
                    }
                }
            });
        return button;
    }

    /**
     * Overridden so the one-argument call reaches the command-attaching override. The parent's
     * version goes straight to the four-argument builder and would skip the commands.
     */
    @Override
    public VexButton buildButton(Object id) {
        return buildButton(id, 0, 0);
    }
}
