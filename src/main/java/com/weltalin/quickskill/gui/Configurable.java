package com.weltalin.quickskill.gui;

/**
 * 可从配置中加载的对象
 */
public interface Configurable {
    /**
     * Reads this object's settings from the given section.
     */
    public void load(BukkitConfig configuration);
}
