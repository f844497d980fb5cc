package com.weltalin.quickskill.gui;

import lk.vexview.gui.components.VexText;

import org.bukkit.entity.Player;

/**
 * 文字对象的模板加载类
 */
public class TextSet implements Configurable {
    /**
     * 文字的显示坐标
     */
    Position position = new Position();
    /**
     * 文字内容
     */
    String content;
    /**
     * 文字缩放
     */
    double scale;

    @Override
    public void load(BukkitConfig config) {
        position.load(config);
        this.content = config.getString("text", "");
        this.scale = config.getDouble("scale", 1.0);
    }

    public int getX() {
        return position.getX();
    }

    public void setX(int x) {
        position.setX(x);
    }

    public int getY() {
        return position.getY();
    }

    public void setY(int y) {
        position.setY(y);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "TextSet [getX()=" + getX() + ", getY()=" + getY() + ", getContent()=" + getContent() + ", getScale()="
                + getScale() + "]";
    }

    /**
     * 从已有的设置中创建一个文字组件
     *
     * @param p        目标玩家
     * @param replaces 自定义文字替换
     * @param offsetX  横坐标偏移量
     * @param offsetY  纵坐标偏移量
     * @return
     */
    public VexText createText(Player p, TextReplacer replaces, int offsetX, int offsetY) {
        // The custom replacement runs first. The result is then split on "#n" into lines, and
        // placeholders are applied to each line for p.
        String text = content;
        if (replaces != null) {
            text = replaces.replace(text);
        }
        return new VexText(this.position.x + offsetX, this.position.y + offsetY,
                StringUtil.applyPlaceholdersList(p, StringUtil.splitToList(text, "#n")), this.scale);
    }

    /**
     * 创建一个文字显示组件
     *
     * @param p        目标玩家
     * @param replaces 自定义文字替换
     * @return
     */
    public VexText createText(Player p, TextReplacer replaces) {
        return createText(p, replaces, 0, 0);
    }

    /**
     * 创建一个文字显示组件(不含自定义替换)
     *
     * @param p
     * @param offsetX
     * @param offsetY
     * @return
     */
    public VexText createText(Player p, int offsetX, int offsetY) {
        return createText(p, null, offsetX, offsetY);
    }

    /**
     * 创建一个文字显示组件(不含自定义替换)
     *
     * @param p 目标玩家
     * @return
     */
    public VexText createText(Player p) {
        return createText(p, 0, 0);
    }
}
