/*
 * Runs a multi-threaded bulk-insert load test against MongoDB through the inherited BaseCore save.
 * A static initializer registers one source under alias "mongodb", with default schema "hohhot",
 * on the shared database registry before any instance exists. main starts one thread per name from
 * 101 to 1000, each running its own GmadminDAO. Each run builds 20000 Gmadmin records tagged with
 * that name, saves them in one call and prints its own elapsed time.
 */
package Test.testmongo;

import Test.TestBean.Gmadmin;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.util.DateUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;

//多线程

@SuppressWarnings("rawtypes")
public class GmadminDAO extends BaseCore<Gmadmin, String> implements Runnable {
	
	long startTime=0L;
	
	BaseCore<Gmadmin, String> baseDao=null;
	
	public GmadminDAO(String name) {
		this.name=name;
	}

	private static DatabaseInfo dbConn = new DatabaseInfo();
	
	private String name;

    /**
     * Runs once at class load, before main creates any thread, so every thread saves through this
     * one registration; a GSSHException is only printed and the class still loads.
     */
    static
    {
        dbConn.setAlias("mongodb");
        dbConn.setDburl("jdbc:mongodb://" + System.getProperty("mongodb.host", "192.168.7.190") + ":27017");
		dbConn.setUser("root");
		dbConn.setPassword(System.getProperty("mongodb.password", "<password>"));
		dbConn.setDefaultSchema("hohhot");
		dbConn.setDriverName("com.mongodb.jdbc.Driver");
        try
        {
            database.addDataSource(dbConn);
        } catch (GSSHException e)
        {
            e.printStackTrace();
        }
    }

	public static void main(String[] args) {
		long startTime=System.currentTimeMillis();
		 
		 GmadminDAO gmadminDAO=null;
		 Thread thread=null;
		 // i runs from 101 to 1000, giving 900 threads; with a 4500 ms sleep after each start, the
		 // last thread starts about 900 × 4.5 s = 4050 s (about 67 minutes) after the first.
		 for (int i = 101 ; i <1001 ; i++) {
			 gmadminDAO=new GmadminDAO(i+"");
			 thread=new Thread(gmadminDAO);
			 thread.start();
			  try {
				   Thread.sleep(4500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		
		 }
		 
			 try {
				 System.out.println("OK....");
			 } catch (Exception e) {
				e.printStackTrace();
			}
			 // Threads are never joined, so this time covers only starting and spacing the
			 // threads, not finishing their saves.
			 System.out.println("耗时 ："+(System.currentTimeMillis()-startTime)+"ms");
	}

	@Override
	public void run() {
		long startTime=System.currentTimeMillis();
		System.out.println("beginDate:"+new Date().toLocaleString());
		 new GmadminDAO(name);
		 String time=DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
		// The outer loop runs once with i = 0, so i + j is just j.
		for (int i = 0; i < 1; i++) {
			 ArrayList<Gmadmin> list= new ArrayList<Gmadmin>();
			for (int j = 0; j < 20000; j++) {
				 Gmadmin gmadmin=new Gmadmin();
				 gmadmin.setId(StringUtil.getUUID());
				 gmadmin.setTelephone("13800000000");
				 // Names combine the thread name and j; for thread "101" and j = 5 this gives
				 // "10113850000".
				 gmadmin.setAdminname(name+"138"+(i+j)+"0000");
				 
				 // Every record gets the same hash of "1" as its password.
				 gmadmin.setAdminpassword(StringUtil.md5("1"));
				 gmadmin.setAdminidentity(name+"demouser"+(i+j)+"demouser");
				 gmadmin.setAdminlogincounts(0);
				 gmadmin.setAdminlasttime(time);
				 
				 gmadmin.setAdminnick("示例科技");
				 gmadmin.setAdminregistertime(time);
				 gmadmin.setAdminstatus(true);
				 gmadmin.setUsertype(false);
				 gmadmin.setAdminlastip("127.0.0.1");
				 list.add(gmadmin);
			}
			try {
				
				// All 20000 records go to the inherited save in one call; on GSSHException the
				// trace is printed and the end time is still reported.
				save(list);
			} catch (GSSHException e) {
				e.printStackTrace();
			}
		}
		System.out.println("endTime:"+new Date().toLocaleString());
		System.out.println(name+"耗时 ："+(System.currentTimeMillis()-startTime)+"ms");
	}

}
