package com.weltalin.quickskill;

import com.weltalin.tools.sql.model.DB;

/**
 * Supplies the database used by the plugin.
 */
public interface DbProvider {
    public DB getDatabase();
}
