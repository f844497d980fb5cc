/*
 * Describes one image (URL, ScaledBounds layout and hover lines) loaded from a config section and
 * built into a VexImage for a given player. The position and size accessors pass straight through
 * to the layout, and the extra X and Y come from its scaled values.
 */
package com.weltalin.quickskill.gui;

import static com.weltalin.quickskill.gui.CollectionFactory.newArrayList;

import java.util.List;

import lk.vexview.gui.components.VexHoverText;
import lk.vexview.gui.components.VexImage;

import org.bukkit.entity.Player;

public class ImageConfig implements Configurable {
    String imageUrl;
    ScaledBounds layout = new ScaledBounds();
    List<String> hoverLines = newArrayList();
    
    public int getExtraX() {
        return layout.getScaledX();
    }

    public int getExtraY() {
        return layout.getScaledY();
    }

    public int getX() {
        return layout.getX();
    }

    public int getWidth() {
        return layout.getWidth();
    }

    public void setX(int x) {
        layout.setX(x);
    }

    public void setWidth(int width) {
        layout.setWidth(width);
    }

    public int getY() {
        return layout.getY();
    }

    public int getHeight() {
        return layout.getHeight();
    }

    public void setY(int y) {
        layout.setY(y);
    }

    public void setHeight(int height) {
        layout.setHeight(height);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public List<String> getHoverLines() {
        return hoverLines;
    }

    public void setHoverLines(List<String> hover) {
        this.hoverLines = hover;
    }

    /**
     * Reads the url and hover keys after the layout has read its own keys from the same section.
     */
    @Override
    public void load(BukkitConfig config) {
        layout.load(config);
        imageUrl = config.getString("url", "");
        hoverLines = config.getStringList("hover");
    }

    public VexImage buildImage(Player player) {
        return buildImage(player, 0, 0);
    }

    /**
     * Offsets add to the layout position only: x 20 with offsetX 4 places the image at 24. Hover
     * lines get the player's placeholders filled in on each build, whereas ButtonConfig passes its
     * lines unchanged.
     */
    public VexImage buildImage(Player player, int offsetX, int offsetY) {
        VexImage vi;
        if (hoverLines.isEmpty()) {
            vi = new VexImage(imageUrl, layout.x + offsetX, layout.y + offsetY, layout.width, layout.height);
        } else {
            vi = new VexImage(imageUrl, layout.x + offsetX, layout.y + offsetY, layout.width, layout.height, new VexHoverText(StringUtil.applyPlaceholdersList(player, hoverLines)));
        }
        return vi;
    }
}
