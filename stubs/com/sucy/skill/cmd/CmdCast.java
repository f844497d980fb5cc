// Stand-in for SkillAPI's "class cast <skill>" command: casts a castable skill the player has at
// level 1 or more, and starts its cooldown.
package com.sucy.skill.cmd;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.player.PlayerSkill;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdCast implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length < 2 || !args[0].equalsIgnoreCase("cast") || !(sender instanceof Player)) {
            sender.sendMessage("Usage: /class cast <skill>");
            return false;
        }
        PlayerData data = SkillAPI.getPlayerData((Player) sender);
        PlayerSkill skill = data == null ? null : data.getSkill(args[1]);
        if (skill == null || skill.getLevel() < 1 || !skill.getData().canCast()) {
            sender.sendMessage("You cannot cast " + args[1]);
        } else if (skill.isOnCooldown()) {
            sender.sendMessage(skill.getData().getName() + " is on cooldown");
        } else {
            skill.startCooldown();
            sender.sendMessage("You cast " + skill.getData().getName());
        }
        return true;
    }
}
