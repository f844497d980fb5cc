package com.weltalin.quickskill.gui;

public interface TextReplacer {
    public String replace(String text);
}
