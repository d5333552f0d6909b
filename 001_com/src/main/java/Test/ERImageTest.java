/*
 * Reads the table metadata of one MySQL schema and prints the ER images generated from it. The
 * data source must be added before getTables can find it by alias.
 */
package Test;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.util.bean.ImageEntity;
import com.lanvivia.gmbuilder.util.imageUtil.ERUtil;

import java.util.List;

public class ERImageTest {

    public static void main(String[] args) {
        DatabaseInfo dbConnectinfo = new DatabaseInfo();

        dbConnectinfo.setAlias("gswMySql");
        dbConnectinfo.setUser(System.getProperty("mysql.user", "root"));
        dbConnectinfo.setPassword(System.getProperty("mysql.password", "your_password"));
        dbConnectinfo.setDefaultSchema("article");
        dbConnectinfo.setCurrentSchema("article");
        dbConnectinfo.setDriverName("com.mysql.jdbc.Driver");
        dbConnectinfo.setDburl("jdbc:mysql://localhost:3306");

        BaseDBDao dbDAO = new BaseDBDao();
        try {
            Database.addDataSource(dbConnectinfo);
            // The alias and schema must match the DatabaseInfo registered just above.
            List<Table> tables = dbDAO.getTables("gswMySql", "article", 1);
            List<ImageEntity> listERImage = ERUtil.createERImage(tables);
            // For each ER image the name, width, height and the image string are printed in turn.
            for (ImageEntity erImage : listERImage) {
                System.out.println(erImage.getName());
                System.out.println(erImage.getWidth());
                System.out.println(erImage.getHeight());
                System.out.println(erImage.getImageStr());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
