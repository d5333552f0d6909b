/*
 * Static helpers close JDBC resources, skip null arguments, and wrap any close failure in
 * GSSHException. Every overload except the PreparedStatement one logs the failure at info level
 * before wrapping it. The three-argument form closes the result set, then the statement, then the
 * connection. It stops at the first failure, so resources later in that order stay open.
 */
package com.lanvivia.gmbuilder.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GCConn {
    protected static final Log LOG = LogFactory.getLog(GCConn.class);

    public static void close(Connection conn) throws GSSHException {
        try {
            // isClosed can itself throw; that is caught and wrapped the same way as a failed
            // close.
            if (conn != null && !conn.isClosed())
                conn.close();
        } catch (Exception e) {
            LOG.info("数据库连接异常:" + e.getMessage());
            throw new GSSHException(e);
        }
    }

    public static void close(PreparedStatement pm) throws GSSHException {
        try {
            if (pm != null)
                pm.close();
        } catch (Exception e) {
            throw new GSSHException(e);
        }
    }

    public static void close(Statement stmt) throws GSSHException {
        if (stmt != null)
            try {
                stmt.close();
            } catch (Exception e) {
                LOG.info("数据库连接异常:" + e.getMessage());
                throw new GSSHException(e);
            }
    }

    public static void close(ResultSet rs) throws GSSHException {
        if (rs != null)
            try {
                rs.close();
            } catch (Exception e) {
                LOG.info("数据库连接异常:" + e.getMessage());
                throw new GSSHException(e);
            }
    }

    /**
     * Each single close already throws GSSHException, so these catches wrap one GSSHException
     * inside another.
     */
    public static void close(Connection conn, Statement stmt, ResultSet rs) throws GSSHException {
        try {
            close(rs);
        } catch (Exception e) {
            throw new GSSHException(e);
        }

        try {
            close(stmt);
        } catch (Exception e) {
            throw new GSSHException(e);
        }

        try {
            close(conn);
        } catch (Exception e) {
            throw new GSSHException(e);
        }
    }
}
