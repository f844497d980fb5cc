/*
 * Plain holder pairing a key number with the display name read from the config's key section.
 */
package com.weltalin.quickskill.gui;

public class QuickKey {
    public QuickKey() {
    }
    private int key;
    private String name;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
