/*
 * Typed DAO over Article records keyed by String, with a static helper that flattens a
 * parent/child JSON list and a main that registers MySQL sources and reads one record. The main
 * builds DatabaseInfo objects and puts them in the shared Database.dbBseInfoMap under their
 * aliases. It then adds them as data sources and only afterwards calls get with an alias, so a
 * source must be registered before it is queried.
 */
package Test;

import Test.TestBean.Article;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class BaseDBBeanDao extends BaseCore<Article, String> {
    /**
     * Collects every descendant of parentId in depth-first pre-order: each element whose parentid
     * matches (ignoring case) is appended, then its own children are gathered before the scan
     * moves on. Example: ids 1 and 3 under "0" and id 2 under "1" give [1, 2, 3] for parentId "0".
     * The whole list is rescanned at each level, and the parentid links must not form a cycle or
     * the recursion never ends.
     */
    public static JSONArray treeMenuList(JSONArray list, String parentId, JSONArray childMenu) {
        for (Object o : list) {
            JSONObject jsonMenu = JSONObject.fromObject(o);
            String menuId = jsonMenu.getString("id");
            String pid = jsonMenu.getString("parentid");
            if (parentId.equalsIgnoreCase(pid)) {
                childMenu.add(jsonMenu);
                treeMenuList(list, menuId, childMenu);
            }
        }
        // Returns the same childMenu the caller passed in, now holding the appended matches.
        return childMenu;
    }

    public static void main(String[] args) {
        DatabaseInfo dbConn = new DatabaseInfo();
        dbConn.setAlias("mysql");
        // Credentials are read from system properties, so -Dmysql.user and -Dmysql.password
        // override the literal fallbacks.
        dbConn.setUser(System.getProperty("mysql.user", "root"));
        dbConn.setDriverName("com.mysql.jdbc.Driver");
        dbConn.setDburl("jdbc:mysql://localhost:3306");
        dbConn.setPassword(System.getProperty("mysql.password", "your_password"));
        dbConn.setDefaultSchema("article");
        dbConn.setCurrentSchema("article");

        DatabaseInfo dbConn2 = new DatabaseInfo();
        dbConn2.setAlias("oracle119");
        dbConn2.setDburl("jdbc:oracle:thin:@" + System.getProperty("oracle.host", "192.168.7.190") + ":1521");
        dbConn2.setUser("dbuser");
        dbConn2.setPassword(System.getProperty("oracle.password", "your_password"));
        dbConn2.setDefaultSchema("orcl");
        dbConn2.setDriverName("oracle.jdbc.driver.OracleDriver");

        DatabaseInfo localMySql = new DatabaseInfo();
        localMySql.setAlias("gswMySql");
        localMySql.setDburl("jdbc:mysql://" + System.getProperty("mysql.host", "192.168.1.100") + ":3306");
        localMySql.setUser(System.getProperty("mysql.user", "root"));
        localMySql.setPassword(System.getProperty("mysql.password", "your_password"));
        localMySql.setDefaultSchema("gsw");
        localMySql.setCurrentSchema("gsw");
        localMySql.setDriverName("com.mysql.jdbc.Driver");


        // The map key must equal the alias that later calls such as get pass in.
        Database.dbBseInfoMap.put("mysql", dbConn);

        Database.dbBseInfoMap.put("gswMySql", localMySql);
        BaseDBBeanDao dbDAO = new BaseDBBeanDao();
        try {
            Database.addDataSource(dbConn);
            Database.addDataSource(localMySql);
            String id[] = {"2", "846"};
            // The alias argument chooses which registered source is read; the two-element String
            // array is passed as the key argument.
            System.out.println(dbDAO.get("gswMySql", id));

        } catch (GSSHException e1) {
            e1.printStackTrace();
        }
    }

}
