/*
 * Runs a MySQL setup against a test_sql table: the host, user and password come from system
 * properties, and the schema is fixed. The descriptor is placed on BaseDBDao's static database
 * holder and registered with Database. The table is then read twice: first as a DynamicEntity list
 * through getCommList, then as a raw ResultSet whose id values are printed.
 */
package Test;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SQLInjection {

    public static void main(String[] args) {


        DatabaseInfo localMySql = new DatabaseInfo();
        localMySql.setAlias("gswMySql");
        localMySql.setDburl("jdbc:mysql://" + System.getProperty("mysql.host", "192.168.7.180") + ":3306");
        localMySql.setUser(System.getProperty("mysql.user", "root"));
        localMySql.setPassword(System.getProperty("mysql.password", "your_password"));
        localMySql.setDefaultSchema("test_first_project");
        localMySql.setCurrentSchema("test_first_project");
        localMySql.setDriverName("com.mysql.jdbc.Driver");


        BaseDBDao dbDAO = new BaseDBDao();


        try {



            // Because the holder is reached through the class, every BaseDBDao instance, dbDAO
            // included, sees this descriptor.
            BaseDBDao.database.dbConn = localMySql;

            Database.addDataSource(localMySql);
            String sql = "";
            sql = "drop table test_sql";
            // This empty map is passed through to getCommList unchanged.
            Map<String, String[]> relFileds = new HashMap<>();
            sql = "select * from  test_sql";

            List<DynamicEntity> commList = dbDAO.getCommList(sql, relFileds);
            System.out.println(commList);
            sql = "select * from  test_sql";
            ResultSet rs = dbDAO.findSQL(sql);
            while (rs.next()) {
                System.out.println(rs.getInt("id"));
            }
            // This prints the ResultSet object itself, not its rows.
            System.out.println(rs);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
