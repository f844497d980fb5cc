/*
 * Registers the reload sub-command, whose permission suffix is "reload"; it triggers the plugin's
 * refresher and then sends a completion message to the sender.
 */
package com.weltalin.quickskill.gui;

import com.weltalin.quickskill.PxQuickSkill;

import java.util.List;

import org.bukkit.command.CommandSender;

public class ReloadCommand extends AbstractCommand {
    public ReloadCommand() {
        super("reload");
    }

    @Override
    public void execute(CommandSender sender, List<String> oldArgs, List<String> args) {
        PxQuickSkill.getInstance().getRefresher().refresh();
        Messages.sendMessage(sender,"插件重载完成");
    }

    @Override
    public String getDescription() {
        return "重载插件";
    }

    @Override
    public String getPermission() {
        return "reload";
    }
}
