/*
 * Holds the main window's background URL and ScaledBounds layout, read from a config section, and
 * builds the VexGui from them. The position, size and extra accessors all delegate to the layout,
 * and Lombok generates the URL getter and setter.
 */
package com.weltalin.quickskill.gui;

import lk.vexview.gui.VexGui;
import lombok.Getter;
import lombok.Setter;

public class MainGuiConfig implements Configurable {
    @Getter
    @Setter
    String url;
    
    ScaledBounds layout = new ScaledBounds();

    @Override
    public void load(BukkitConfig config) {
        url = config.getString("url", "");
        layout.load(config);
    }

    /**
     * Arguments go in this order: url, x, y, width, height, then the scaled extra X and Y from the
     * layout.
     */
    public VexGui build() {
        return new VexGui(url, getX(), getY(), getWidth(), getHeight(), getExtraX(), getExtraY());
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

    public int getExtraX() {
        return layout.getScaledX();
    }

    public void setWidth(int width) {
        layout.setWidth(width);
    }

    public void setExtraX(int extraX) {
        layout.setScaledX(extraX);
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

    public int getExtraY() {
        return layout.getScaledY();
    }

    public void setHeight(int height) {
        layout.setHeight(height);
    }

    public void setExtraY(int extraY) {
        layout.setScaledY(extraY);
    }
}
