// Stand-in for the maker's tools library: SQL, holds one JDBC connection to a MariaDB/MySQL database.
package com.weltalin.tools.sql.api;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class SQL {
    private final Connection connection;

    /** Opens jdbc:mariadb://host:port/database; throws RuntimeException if it cannot connect. */
    public SQL(String host, int port, String database, String user, String password) {
        try {
            connection = DriverManager.getConnection("jdbc:mariadb://" + host + ":" + port + "/" + database, user, password);
        } catch (SQLException e) {
            throw new RuntimeException("Cannot connect to database " + host + ":" + port + "/" + database, e);
        }
    }

    public Connection getConnection() {
        return connection;
    }
}
