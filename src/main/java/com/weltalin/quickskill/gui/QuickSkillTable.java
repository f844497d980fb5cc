/*
 * Creates, if absent, an InnoDB table named by the given prefix plus quick_skill, with an
 * auto-increment id, an indexed uuid column and a text data column. It also hands out DB handles
 * for that table. The create statement runs in the constructor, so the table is set up before
 * getDatabase is called.
 */
package com.weltalin.quickskill.gui;

import com.weltalin.quickskill.DbProvider;
import com.weltalin.tools.sql.api.SQL;
import com.weltalin.tools.sql.api.SQLUtil;
import com.weltalin.tools.sql.model.DB;

import java.sql.SQLException;

public class QuickSkillTable implements DbProvider {
    public static final String TABLE_SUFFIX = "quick_skill";
    
    private final SQL sql;
    private final String prefix;

    public QuickSkillTable(SQL sql, String tablePrefix) {
        this.sql = sql;
        this.prefix = tablePrefix;
        String sqlMainStr = "CREATE TABLE IF NOT EXISTS `" + getTableName() + "` ("
                + " `id` int(11) NOT NULL AUTO_INCREMENT,"
                + " `uuid` varchar(255) NOT NULL DEFAULT '',"
                + "  `data` text NOT NULL,"
                + "  PRIMARY KEY (`id`),"
                + "  KEY `uuid` (`uuid`)"
                + ") ENGINE=InnoDB DEFAULT CHARSET=utf8;";
        SQLUtil.updata(sql, sqlMainStr);
    }

    private String getTableName() {
        return prefix + TABLE_SUFFIX;
    }
    
    /**
     * Returns null after printing the stack trace when DB.teable throws SQLException, so callers
     * must check for null.
     */
    public DB getDatabase() {
        try {
            return DB.teable(sql, getTableName());
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
