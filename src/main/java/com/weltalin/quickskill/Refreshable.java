package com.weltalin.quickskill;

/**
 * Something that can be refreshed on demand.
 */
public interface Refreshable {
    public void refresh();
}
