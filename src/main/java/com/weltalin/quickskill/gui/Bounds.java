package com.weltalin.quickskill.gui;

/**
 * 矩形的位置和大小数据加载类
 */
public class Bounds extends Position {
    int width;
    int height;

    /**
     * Width and height default to 10. x and y are then loaded by Position, with a default of 0.
     */
    @Override
    public void load(BukkitConfig config) {
        width = config.getInt("w", 10);
        height = config.getInt("h", 10);
        super.load(config);
    }

    public Bounds() {
        super();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int w) {
        this.width = w;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int h) {
        this.height = h;
    }
}
