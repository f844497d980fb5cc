/*
 * Holds one button's look (normal and hover image URLs, label, hover text lines and a Bounds
 * layout), reads it from a config section in load, and turns it into a VexButton. Every
 * buildButton overload ends in the four-argument form. Missing offsets default to 0, and a missing
 * ButtonFunction becomes one that does nothing on click.
 */
package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.CollectionFactory.newArrayList;

import java.util.List;

import lk.vexview.gui.components.ButtonFunction;
import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexHoverText;

import org.bukkit.entity.Player;

public class ButtonConfig implements Configurable {
    String imageUrl;
    String hoverUrl;
    String label;
    List<String> hoverLines = newArrayList();
    Bounds layout = new Bounds();

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public String getHoverUrl() {
        return hoverUrl;
    }

    public void setHoverUrl(String url) {
        this.hoverUrl = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String name) {
        this.label = name;
    }

    public List<String> getHoverLines() {
        return hoverLines;
    }

    public void setHoverLines(List<String> hover) {
        this.hoverLines = hover;
    }

    public Bounds getLayout() {
        return layout;
    }

    public void setLayout(Bounds bounds) {
        this.layout = bounds;
    }

    /**
     * Reads url1 for the image, url2 for the hover image, name for the label and hover for the
     * text lines. The layout reads its own keys from the same section.
     */
    @Override
    public void load(BukkitConfig config) {
        layout.load(config);
        imageUrl = config.getString("url1", "");
        hoverUrl = config.getString("url2", "");
        label = config.getString("name", "");
        hoverLines = config.getStringList("hover");
    }

    public VexButton buildButton(Object id, int offsetX, int offsetY) {
        return buildButton(id, offsetX, offsetY, new ButtonFunction() {

            @Override
            public void run(Player player) {
                //do nothing
            }
        });
    }

    /**
     * Offsets shift only the position: with layout.x 10 and offsetX 5 the button sits at x 15,
     * while width and height stay as configured. Hover lines go to VexHoverText unchanged, with no
     * placeholder replacement.
     */
    public VexButton buildButton(Object id, int offsetX, int offsetY, ButtonFunction bf) {
        VexButton vb = null;
        // A VexHoverText is attached only when there are hover lines; an empty list uses the
        // constructor without one.
        if (hoverLines.isEmpty()) {
            vb = new VexButton(id, label, imageUrl, hoverUrl, layout.x + offsetX, layout.y + offsetY, layout.width, layout.height, bf);
        } else {
            vb = new VexButton(id, label, imageUrl, hoverUrl, layout.x + offsetX, layout.y + offsetY, layout.width, layout.height, bf, new VexHoverText(hoverLines));
        }
        return vb;
    }

    public VexButton buildButton(Object id) {
        return buildButton(id, new ButtonFunction() {

            @Override
            public void run(Player player) {
                //do nothing
            }
        });
    }

    public VexButton buildButton(Object id, ButtonFunction bf) {
        return buildButton(id, 0, 0, bf);
    }
}
