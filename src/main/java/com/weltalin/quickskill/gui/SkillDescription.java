package com.weltalin.quickskill.gui;

import com.sucy.skill.api.player.PlayerSkill;

import java.util.List;

import lk.vexview.gui.components.VexText;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Multi-line skill text read from the main config for the skill's key.
 */
public class SkillDescription implements Configurable {

    Position position = new Position();
    double scale;

    @Override
    public void load(BukkitConfig config) {
        position.load(config);
        scale = config.getDouble("scale", 1.0);
    }

    public VexText createText(Player p, final ClickHandler clickHandler, PlayerSkill s, int offsetX, int offsetY) {
        List<String> lines = CollectionFactory.newArrayList();
        List<String> configured = ConfigManager.getMainConfig().getStringList("set.vexview.skill.data." + s.getData().getKey() + ".text");
        for (String str : configured) {
            // A line of exactly "{old}" (any case) is replaced by the skill indicator's display
            // name followed by its lore lines.
            if (str.equalsIgnoreCase("{old}")) {
                ItemStack indicator = s.getData().getIndicator(s, true);
                ItemMeta itemMeta = indicator.getItemMeta();
                final List<String> lore = itemMeta.hasLore() ? itemMeta.getLore()
                        : CollectionFactory.<String>newArrayList();
                // 这里还应该有一条:名字
                lore.add(0, itemMeta.getDisplayName());
                lines.addAll(lore);
            } else {
                lines.add(str);
            }
        }
        return new VexText(position.getX() + offsetX, position.getY() + offsetY, lines,
                scale);
    }
}
