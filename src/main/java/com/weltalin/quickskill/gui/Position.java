package com.weltalin.quickskill.gui;

/**
 * A point read from config. A missing "x" or "y" becomes 0.
 */
public class Position implements Configurable {
    int x;
    int y;

    public Position() {
        super();
    }

    @Override
    public void load(BukkitConfig config) {
        x = config.getInt("x", 0);
        y = config.getInt("y", 0);
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
