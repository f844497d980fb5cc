package com.weltalin.quickskill.gui;

public class ScaledBounds extends Bounds {
    int scaledX;
    int scaledY;

    @Override
    public void load(BukkitConfig config) {
        super.load(config);
        // Both scaled values fall back to the width and height just loaded, so super.load must run
        // first.
        scaledX = config.getInt("xs", getWidth());
        scaledY = config.getInt("ys", getHeight());
    }

    public ScaledBounds() {
        super();
    }

    public int getScaledX() {
        return scaledX;
    }

    public void setScaledX(int xs) {
        this.scaledX = xs;
    }

    public int getScaledY() {
        return scaledY;
    }

    public void setScaledY(int ys) {
        this.scaledY = ys;
    }
}
