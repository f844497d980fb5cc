package com.weltalin.quickskill.gui;

import lk.vexview.gui.components.VexTextField;

/**
 * Template for a text field: the bounds come from config and length is passed to each created
 * field.
 */
public class InputSet implements Configurable {
    Bounds bounds = new Bounds();
    int length;

    public InputSet() {
        super();
    }

    public int getX() {
        return bounds.getX();
    }

    public int getWidth() {
        return bounds.getWidth();
    }

    public void setX(int x) {
        bounds.setX(x);
    }

    public void setWidth(int w) {
        bounds.setWidth(w);
    }

    public int getY() {
        return bounds.getY();
    }

    public int getHeight() {
        return bounds.getHeight();
    }

    public void setY(int y) {
        bounds.setY(y);
    }

    public void setHeight(int h) {
        bounds.setHeight(h);
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public void load(BukkitConfig config) {
        bounds.load(config);
        // Defaults to 20 when the config has no "length" key.
        length = config.getInt("length", 20);
    }

    @Override
    public String toString() {
        return "InputSet [getX()=" + getX() + ", getW()=" + getWidth() + ", getY()=" + getY() + ", getH()="
                + getHeight() + ", getLength()=" + getLength() + "]";
    }

    /**
     * 创建输入框(不含初始内容)
     *
     * @param id ID
     * @return
     */
    public VexTextField createField(int id) {
        return createField(id, null);
    }

    public VexTextField createField(int id, int offsetX, int offsetY) {
        return createField(id, null, offsetX, offsetY);
    }

    /**
     * 创建输入框(仅含初始内容)
     *
     * @param id      ID
     * @param content 初始内容
     * @return
     */
    public VexTextField createField(int id, String content) {
        return createField(id, content, 0, 0);
    }

    /**
     * Blank or whitespace-only content uses the constructor without content, so the field starts
     * empty instead of holding spaces. The offsets shift only the position; width and height
     * always come from bounds.
     */
    public VexTextField createField(int id, String content, int offsetX, int offsetY) {
        VexTextField vtf;
        if (content == null || content.trim().length() == 0) {
            vtf = new VexTextField(bounds.x + offsetX, bounds.y + offsetY, bounds.width, bounds.height, length, id);

        } else {
            vtf = new VexTextField(bounds.x + offsetX, bounds.y + offsetY, bounds.width, bounds.height, length, id,
                    content);
        }
        return vtf;
    }
}
