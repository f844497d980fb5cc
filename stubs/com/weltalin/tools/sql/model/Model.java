// Stand-in for the maker's tools library: Model, one table row that saves its changed columns by id.
package com.weltalin.tools.sql.model;

import com.weltalin.tools.sql.api.SQL;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Model {
    private final SQL sql;
    private final String table;
    private final Map<String, Object> row;
    private final Set<String> changed = new LinkedHashSet<String>();

    Model(SQL sql, String table, Map<String, Object> row) {
        this.sql = sql;
        this.table = table;
        this.row = new LinkedHashMap<String, Object>(row);
    }

    public String getString(String column) {
        Object o = row.get(column);
        return o == null ? null : o.toString();
    }

    public Model set(String column, Object value) {
        row.put(column, value);
        changed.add(column);
        return this;
    }

    /** Writes the changed columns with UPDATE ... WHERE `id`=?; true on success. */
    public boolean save() {
        if (changed.isEmpty()) {
            return true;
        }
        StringBuilder q = new StringBuilder("UPDATE ").append(DB.quote(table)).append(" SET ");
        boolean first = true;
        for (String c : changed) {
            q.append(first ? "" : ", ").append(DB.quote(c)).append(" = ?");
            first = false;
        }
        q.append(" WHERE `id` = ?");
        try (PreparedStatement ps = sql.getConnection().prepareStatement(q.toString())) {
            int i = 1;
            for (String c : changed) {
                ps.setObject(i++, row.get(c));
            }
            ps.setObject(i, row.get("id"));
            ps.executeUpdate();
            changed.clear();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
}
