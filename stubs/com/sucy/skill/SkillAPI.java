// Stand-in for SkillAPI (a skills plug-in that needs a real Minecraft server): an in-memory model
// of skills and players' skill data. Nothing is built in; callers register skills and fill data.
package com.sucy.skill;

import com.sucy.skill.api.player.PlayerData;
import com.sucy.skill.api.skills.Skill;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class SkillAPI {
    private static final Map<String, Skill> skills = new ConcurrentHashMap<>();
    private static final Map<UUID, PlayerData> players = new ConcurrentHashMap<>();

    public static void registerSkill(Skill skill) {
        skills.put(skill.getKey(), skill);
    }

    public static Skill getSkill(String name) {
        return skills.get(name.toLowerCase());
    }

    public static boolean hasPlayerData(Player player) {
        return players.containsKey(player.getUniqueId());
    }

    /** The player's data, or null when the player has none. */
    public static PlayerData getPlayerData(Player player) {
        return players.get(player.getUniqueId());
    }

    /** The player's data, made (with no skills and no points) when absent. */
    public static PlayerData loadPlayerData(Player player) {
        PlayerData data = players.get(player.getUniqueId());
        if (data == null) {
            data = new PlayerData(player);
            players.put(player.getUniqueId(), data);
        }
        return data;
    }
}
