/*
 * Registers the open sub-command, whose permission suffix is "open"; it casts the sender to Player
 * and hands it to UiManager to open the interface.
 */
package com.weltalin.quickskill.gui;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OpenCommand extends AbstractCommand {
    public OpenCommand() {
        super("open");
    }

    @Override
    public void execute(CommandSender sender, List<String> oldArgs, List<String> args) {
        Player p = (Player) sender;
        UiManager.open(p);

    }

    @Override
    public String getDescription() {
        return "打开技能界面";
    }

    @Override
    public String getPermission() {
        return "open";
    }
}
