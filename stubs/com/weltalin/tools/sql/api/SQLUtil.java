// Stand-in for the maker's tools library: SQLUtil, runs a raw SQL statement.
package com.weltalin.tools.sql.api;

import java.sql.SQLException;
import java.sql.Statement;

public class SQLUtil {
    /** Runs the statement; true on success, false (stack trace printed) on SQLException. */
    public static boolean updata(SQL sql, String statement) {
        try (Statement st = sql.getConnection().createStatement()) {
            st.execute(statement);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
}
