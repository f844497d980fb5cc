/*
 * A component whose state can be rebuilt on demand through refresh.
 */
package com.weltalin.quickskill.gui;

public interface Refreshable {
    void refresh();
}
