/*
 * Registers a local MongoDB connection under alias "mongodb" and schema "demouser", then builds an
 * Order and prints it. The connection goes into the inherited static database object twice: once
 * straight into its dbBseInfoMap and once through addDataSource. The DAO instance is created and
 * never used.
 */
package Test.testmongo;

import Test.TestBean.Article;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.Order;

/**
 * MongoDB数据操作Dao
 */
public class MongoDBDBBeanDao extends BaseCore<Article, String>
{

    public MongoDBDBBeanDao()
    {
    }

    public static void main(String[] args)
    {
        DatabaseInfo dbConn = new DatabaseInfo();

        dbConn.setAlias("mongodb");
        dbConn.setDriverName("com.mongodb.jdbc.Driver");
        dbConn.setDburl("jdbc:mongodb://localhost:27017");
        dbConn.setDefaultSchema("demouser");
        dbConn.setCurrentSchema("demouser");
        // Putting the entry into dbBseInfoMap by hand happens before addDataSource runs with the
        // same alias and object.
        database.dbBseInfoMap.put("mongodb", dbConn);
        @SuppressWarnings(
        { "unused", "rawtypes" })
        MongoDBDBBeanDao dba = new MongoDBDBBeanDao();
        try
        {
            database.addDataSource(dbConn);
            Order order = new Order();
            // The same column and direction are added three times, so the printed Order shows how
            // addOrder handles repeated entries.
            order.addOrder("name", "DESC");
            order.addOrder("name", "DESC");
            order.addOrder("name", "DESC");
            System.out.println(order);
        }
        catch (GSSHException e1)
        {
            e1.printStackTrace();
        }
    }
}
