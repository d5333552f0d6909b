/*
 * Generic DAO over DynamicEntity rows keyed by String, with the same JSON tree-flattening helper
 * and a main that prepares a dynamic entity against a source. The main registers one DatabaseInfo
 * and then binds the DAO to a table. It calls creatSqlGenerator with that source's alias, so the
 * table name is set before the generator is created.
 */
package Test;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Field;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class BaseDBDao extends BaseCore<DynamicEntity, String> {
    /**
     * Depth-first pre-order collection of all descendants of parentId, compared without regard to
     * case. Each match is appended before its own subtree is scanned, and the parentid links must
     * be acyclic for the recursion to end.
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
        return childMenu;
    }

    public static void main(String[] args) {
        DatabaseInfo dbConnectinfo = new DatabaseInfo();


        dbConnectinfo.setAlias("gswMySql");
        dbConnectinfo.setUser(System.getProperty("mysql.user", "root"));
        dbConnectinfo.setPassword(System.getProperty("mysql.password", "your_password"));
        dbConnectinfo.setDefaultSchema("article");
        dbConnectinfo.setCurrentSchema("article");
        dbConnectinfo.setDriverName("com.mysql.jdbc.Driver");
        dbConnectinfo.setDburl("jdbc:mysql://localhost:3306");

        // These two calls overwrite the driver and URL set just above, so the source registered
        // below uses the later values.
        dbConnectinfo.setDriverName("com.mongodb.jdbc.Driver");
        dbConnectinfo.setDburl("jdbc:mongodb://localhost:27017");

        BaseDBDao dbDAO = new BaseDBDao();
        try {
            Database.addDataSource(dbConnectinfo);
            DynamicEntity dynamicEntity = new DynamicEntity();
            // A raw Map becomes the entity's property map, with keys acting as column names.
            Map map = new HashMap<>();
            map.put("name", "zhangsan");
            map.put("id", "1");
            dynamicEntity.setPropertyMap(map);
            // The table name is schema-qualified and must be set before creatSqlGenerator builds
            // SQL for it.
            dbDAO.setTableName("article.article");
            dbDAO.creatSqlGenerator("gswMySql");
            new Field("name", "\u5f20\u4e092");
            Field[] fields = new Field[2];
            fields[0] = new Field("content", "\u4eca\u5929\u662f\u4e2a\u597d\u65e5\u5b50");
            fields[1] = new Field("author", "\u5f20\u4e09");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
