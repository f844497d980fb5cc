// Stand-in for the maker's tools library: DB, a query builder (where/find, set/insert) on one table.
package com.weltalin.tools.sql.model;

import com.weltalin.tools.sql.api.SQL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DB {
    private static final List<String> OPS = Arrays.asList("=", "<>", "!=", "<", ">", "<=", ">=", "LIKE");
    private final SQL sql;
    private final String table;
    private final List<String> whereSql = new ArrayList<String>();
    private final List<Object> whereValues = new ArrayList<Object>();
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    private DB(SQL sql, String table) {
        this.sql = sql;
        this.table = table;
    }

    public static DB teable(SQL sql, String table) throws SQLException {
        if (sql == null || sql.getConnection() == null || sql.getConnection().isClosed()) {
            throw new SQLException("No open connection");
        }
        return new DB(sql, table);
    }

    static String quote(String name) {
        return "`" + name.replace("`", "``") + "`";
    }

    /** Adds a condition (ANDed with the others); op must be one of =, <>, !=, <, >, <=, >=, LIKE. */
    public DB where(String column, String op, Object value) {
        String o = op == null ? null : op.trim().toUpperCase();
        if (!OPS.contains(o)) {
            throw new IllegalArgumentException("Unsupported operator: " + op);
        }
        whereSql.add(quote(column) + " " + o + " ?");
        whereValues.add(value);
        return this;
    }

    /** First matching row, or null; the where conditions are cleared afterwards. */
    public Model find() {
        StringBuilder q = new StringBuilder("SELECT * FROM ").append(quote(table));
        for (int i = 0; i < whereSql.size(); i++) {
            q.append(i == 0 ? " WHERE " : " AND ").append(whereSql.get(i));
        }
        q.append(" LIMIT 1");
        List<Object> params = new ArrayList<Object>(whereValues);
        whereSql.clear();
        whereValues.clear();
        try {
            return query(q.toString(), params);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public DB set(String column, Object value) {
        values.put(column, value);
        return this;
    }

    /** Inserts the set columns and returns the new row re-read by id, or null; the set values are cleared afterwards. */
    public Model insert() {
        Map<String, Object> v = new LinkedHashMap<String, Object>(values);
        values.clear();
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        for (String c : v.keySet()) {
            if (cols.length() > 0) {
                cols.append(", ");
                marks.append(", ");
            }
            cols.append(quote(c));
            marks.append("?");
        }
        String q = "INSERT INTO " + quote(table) + " (" + cols + ") VALUES (" + marks + ")";
        try (PreparedStatement ps = sql.getConnection().prepareStatement(q, Statement.RETURN_GENERATED_KEYS)) {
            int i = 1;
            for (Object o : v.values()) {
                ps.setObject(i++, o);
            }
            ps.executeUpdate();
            try (ResultSet keys = ps.getGeneratedKeys()) {
                if (!keys.next()) {
                    return null;
                }
                return query("SELECT * FROM " + quote(table) + " WHERE `id` = ? LIMIT 1", Arrays.asList(keys.getObject(1)));
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Model query(String q, List<Object> params) throws SQLException {
        try (PreparedStatement ps = sql.getConnection().prepareStatement(q)) {
            for (int i = 0; i < params.size(); i++) {
                ps.setObject(i + 1, params.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                int n = rs.getMetaData().getColumnCount();
                for (int i = 1; i <= n; i++) {
                    row.put(rs.getMetaData().getColumnLabel(i), rs.getObject(i));
                }
                return new Model(sql, table, row);
            }
        }
    }
}
