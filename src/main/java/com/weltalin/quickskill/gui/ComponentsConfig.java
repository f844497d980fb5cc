/*
 * Loads a GUI's free-form extras (text sets, command buttons and images), each keyed by name under
 * the text, button and image sections, and builds them into one component list for a player. load
 * must run before buildComponents; until then the maps are empty and nothing is built.
 */
package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.CollectionFactory.newArrayList;
import static com.weltalin.quickskill.gui.CollectionFactory.newHashMap;

import java.util.List;
import java.util.Map;

import lk.vexview.gui.components.VexComponents;

import org.bukkit.entity.Player;

public class ComponentsConfig implements Configurable {
    Map<String, TextSet> texts = newHashMap();
    Map<String, CommandButtonConfig> buttons = newHashMap();
    Map<String, ImageConfig> images = newHashMap();

    /**
     * Clearing first means a reload drops entries whose keys were removed from the config. A
     * missing section just leaves that kind empty.
     */
    @Override
    public void load(BukkitConfig config) {
        texts.clear();
        buttons.clear();
        images.clear();
        if (config.isSection("text")) {
            BukkitConfig textsc = config.getSubsection("text");
            for (String key : textsc.getKeys(false)) {
                BukkitConfig textc = textsc.getSubsection(key);
                TextSet text = new TextSet();
                text.load(textc);
                texts.put(key, text);
            }
        }
        if (config.isSection("button")) {
            BukkitConfig buttonsc = config.getSubsection("button");
            for (String key : buttonsc.getKeys(false)) {
                BukkitConfig buttonc = buttonsc.getSubsection(key);
                CommandButtonConfig button = new CommandButtonConfig();
                button.load(buttonc);
                buttons.put(key, button);
            }
        }
        if (config.isSection("image")) {
            BukkitConfig imagesc = config.getSubsection("image");
            for (String key : imagesc.getKeys(false)) {
                BukkitConfig imagec = imagesc.getSubsection(key);
                ImageConfig image = new ImageConfig();
                image.load(imagec);
                images.put(key, image);
            }
        }

    }

    /**
     * Images are added first, then buttons, then texts. Within each kind the order follows the
     * HashMap, not the config. On every build, buttons get ids custom-0, custom-1 and so on in
     * that order.
     */
    public List<VexComponents> buildComponents(Player player) {
        List<VexComponents> loc = newArrayList();
        for (ImageConfig image : images.values()) {
            loc.add(image.buildImage(player));
        }
        int id = 0;
        for (CommandButtonConfig button : buttons.values()) {
            loc.add(button.buildButton("custom-" + id));
            id++;
        }
        for (TextSet text : texts.values()) {
            loc.add(text.createText(player));
        }
        return loc;
    }
}
