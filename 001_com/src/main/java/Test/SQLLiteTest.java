/*
 * Writes to table QLXX of a SQLite file, whose path comes from the sqlite.file property, through
 * this BaseCore subclass. Calls must go in order: addDbConn registers the descriptor under its
 * alias, setTableName and creatSqlGenerator prepare SQL for that alias, and only then can save and
 * update run. One entity with two generated UUIDs is saved, then its BDCDYH value is changed and
 * the entity is updated.
 */
package Test;

import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.util.StringUtil;

public class SQLLiteTest extends BaseCore<DynamicEntity, String> {

    public static void getTableSchema() {
        DatabaseInfo dbConn = new DatabaseInfo();
        dbConn.setAlias("mysql");
        dbConn.setDburl("jdbc:sqlite:" + System.getProperty("sqlite.file", "/Users/demo/Downloads/150105005014GB00009.db"));
        dbConn.setUser("");
        dbConn.setPassword("");
        dbConn.setDefaultSchema("");
        dbConn.setDriverName("org.sqlite.JDBC");

        SQLLiteTest baseCore = new SQLLiteTest();

        baseCore.addDbConn(dbConn);

        try {
            baseCore.setTableName("QLXX");
            baseCore.creatSqlGenerator(dbConn.getAlias());

            DynamicEntity de = new DynamicEntity();
            de.addProperty("id", StringUtil.getUUID());
            de.addProperty("BDCDYH", StringUtil.getUUID());
            System.out.println(baseCore.save(dbConn.getAlias(), de));
            // The same entity object is reused, so the id from the save stays and only BDCDYH gets
            // a new value.
            de.addProperty("BDCDYH", "GMMMMMMMMMM");
            baseCore.update(dbConn.getAlias(), de);
            System.out.println("ok...");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void main(String[] args) {
        getTableSchema();
    }
}
