/*
 * Bulk-insert load test that saves 20000 generated Baseuser rows on a background thread. A static
 * initializer registers one MySQL source when the class is first loaded. run() points the
 * inherited database connection info at that same object, builds the batch in memory and passes it
 * to a single save call. main only starts the thread; the JVM stays alive until the thread
 * finishes because it is not a daemon.
 */
package Test;

import Test.TestBean.Basegroup;
import Test.TestBean.Baseuser;

import com.lanvivia.gmbuilder.database.DBUtil;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;

public class BaseuserDAO extends BaseCore<Baseuser, String> implements Runnable {
    long startTime = 0L;
    BaseCore<Baseuser, String> baseDao = null;
    BaseCore<Basegroup, String> basegroupDao = null;

    /**
     * The name becomes the prefix of every generated string field, which keeps rows from different
     * runners distinct.
     */
    public BaseuserDAO(String name) {
        this.name = name;
    }

    private static DatabaseInfo dbConn = new DatabaseInfo();

    static {
        dbConn.setAlias("mysql");
        dbConn.setDburl("jdbc:mysql://" + System.getProperty("mysql.host", "192.168.7.179") + ":3306");
        dbConn.setUser(System.getProperty("mysql.user", "root"));
        dbConn.setPassword(System.getProperty("mysql.password", "your_password"));
        dbConn.setDefaultSchema("testgmmanager");
        dbConn.setDriverName("com.mysql.jdbc.Driver");
        try {
            DBUtil.addDataSource(dbConn);
        } catch (GSSHException e) {
            e.printStackTrace();
        }
    }

    private String name;

    public static void main(String[] args) {

        BaseuserDAO baseuserDAO = new BaseuserDAO("1:");
        Thread thread = new Thread(baseuserDAO);
        thread.start();
        try {
            System.out.println("OK....");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void run() {
        System.out.println("beginDate:" + new Date().toLocaleString());

        new BaseuserDAO(name);
        // The connection info is assigned before save so the insert goes to the source registered
        // in the static block.
        database.dbConn = dbConn;


        // The outer loop runs once, so i is always 0 and i + j equals j; with name "1:" and j = 5
        // the username is "1:demo5demo".
        for (int i = 0; i < 1; i++) {
            ArrayList<Baseuser> list = new ArrayList<>();
            for (int j = 0; j < 20000; j++) {
                Baseuser baseuser = new Baseuser();
                // Every row gets a fresh UUID as its id, so repeated runs do not collide on the
                // key.
                baseuser.setId(StringUtil.getUUID());
                baseuser.setUsername(name + "demo" + (i + j) + "demo");
                baseuser.setUserpwd(name + "demo" + (i + j) + "demo");
                baseuser.setEmail(name + "demo" + (i + j) + "demo");
                baseuser.setGh(name + "demo" + (i + j) + "demo");
                baseuser.setEducation("demo" + (i + j) + "demo");
                baseuser.setSex(false);
                list.add(baseuser);
            }
            try {
                // The whole batch of 20000 is passed in a single save call, and a GSSHException is
                // printed, not rethrown.
                save(list);
            } catch (GSSHException e) {
                e.printStackTrace();
            }
        }


        System.out.println("endTime:" + new Date().toLocaleString());
    }


}
