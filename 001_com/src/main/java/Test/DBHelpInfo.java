/*
 * Prints every column of every table on a SQL Server instance as "table::column::comment", with
 * the host and password read from system properties that have defaults. getConnections loads the
 * driver and stores the connection in a static field that main and getSchema share. getSchema only
 * works after getConnections has run, since it reads that field.
 */
package Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

public class DBHelpInfo {

    private final static String url = "jdbc:sqlserver://" + System.getProperty("sqlserver.host", "192.168.7.196") + ":1433;";
    private final static String driver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    private final static String uid = "sa";
    private final static String pwd = System.getProperty("sqlserver.password", "your_password");
    private static Connection connection = null;

    public static void main(String[] args) {
        connection = getConnections();
        try {
            // The LEFT JOIN keeps columns that have no extended property, so their comment prints
            // as null. Matching minor_id to column_id ties each property to one column.
            String sql = "SELECT cast(A.name as varchar(200)) AS TABLE_NAME,cast(B.name as varchar(200)) AS COLUMN_NAME, cast(C.value as varchar(200)) AS COLUMN_COMMENT FROM sys.tables A INNER JOIN sys.columns B ON B.object_id = A.object_id LEFT JOIN sys.extended_properties C ON C.major_id = B.object_id AND C.minor_id = B.column_id";
            ResultSet rst = connection.createStatement().executeQuery(sql);
            while (rst.next()) {
                // JDBC column labels are case-insensitive, so "COLUMN_name" resolves to the
                // COLUMN_NAME alias.
                System.out.println(rst.getString("TABLE_NAME") + "::" + rst.getString("COLUMN_name") + "::" + rst.getString("COLUMN_COMMENT"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Connection getConnections() {
        try {
            Class.forName(driver);
            // If this fails, the stack trace is printed and the field's previous value, null on a
            // first call, is returned.
            connection = DriverManager.getConnection(url, uid, pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connection;
    }

    public static String getSchema() throws Exception {
        String schema;
        schema = connection.getMetaData().getUserName();
        if ((schema == null) || (schema.length() == 0)) {
            throw new Exception("ORACLE数据库模式不允许为空");
        }
        // The login user name becomes the schema, so user "sa" gives "SA"; a null or empty name
        // throws instead.
        return schema.toUpperCase().toString();
    }
}
