package com.weltalin.quickskill.gui;

import lk.vexview.gui.components.VexSlot;

import org.bukkit.inventory.ItemStack;

/**
 * Item-slot template. Only the position comes from config.
 */
public class SlotSet implements Configurable {
    Position position = new Position();

    public SlotSet() {
        super();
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

    @Override
    public void load(BukkitConfig config) {
        position.load(config);
    }

    public VexSlot createSlot(int id, int offsetX, int offsetY) {
        return createSlot(id, offsetX, offsetY, null);
    }

    public VexSlot createSlot(int id) {
        return createSlot(id, 0, 0);
    }

    /**
     * item may be null, giving an empty slot. The offsets add to the configured position.
     */
    public VexSlot createSlot(int id, int offsetX, int offsetY, ItemStack item) {
        return new VexSlot(id, this.position.getX() + offsetX, this.position.getY() + offsetY, item);
    }

    /**
     * 创建物品槽
     *
     * @param id   槽ID
     * @param item 初始物品/可空
     * @return
     */
    public VexSlot createSlot(int id, ItemStack item) {
        return this.createSlot(id, 0, 0, item);
    }
}
