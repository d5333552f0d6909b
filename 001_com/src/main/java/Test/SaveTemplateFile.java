/*
 * Walks a template directory tree, builds a Widget record for each file and folder, and passes the
 * collected records to the inherited BaseCore save. main registers a MySQL data source, then runs
 * the walk on a separate thread. getFileList fills three static collections shared across its
 * recursive calls: plain-file paths, Widget records, and a path-to-id map that links each entry to
 * its parent folder.
 */
package Test;

import Test.TestBean.Widget;

import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dao.impl.BaseCore;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
import com.lanvivia.gmbuilder.util.FileUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.util.DateUtil;

public class SaveTemplateFile extends BaseCore<Widget, String> implements Runnable {
	static List<String> list = new ArrayList<String>();
	static List<Widget> listWidget = new ArrayList<Widget>();
	/**
	 * Keyed by absolute path; the root directory is pre-seeded with "0" so that its direct
	 * children get parent id "0".
	 */
	static Map<String, String> map = new HashMap<String, String>();
	static {
		map.put(System.getProperty("systems.dir", "D:\\test\\template\\systems"), "0");
	}
	public static void main(String[] args) {
		DatabaseInfo dbConn2 = new DatabaseInfo();
		dbConn2.setAlias("gswMySql");
		dbConn2.setDburl("jdbc:mysql://" + System.getProperty("mysql.host", "192.168.7.180") + ":3306"); 
		dbConn2.setUser(System.getProperty("mysql.user", "root"));
		dbConn2.setPassword(System.getProperty("mysql.password", "<db-password>"));
		dbConn2.setDefaultSchema("gmmemory");
		dbConn2.setCurrentSchema("gmmemory");
		dbConn2.setDriverName("com.mysql.jdbc.Driver");
		
		try {
			Database.addDataSource(dbConn2);
			SaveTemplateFile saveTemplateFile = new SaveTemplateFile();
			Thread thread = new Thread(saveTemplateFile);
			thread.start();
		} catch (GSSHException e) {
			 e.printStackTrace();
		}
	}
	/**
	 * 获取文件目录
	 */
	public static void getFileList(String filepath) {
		File[] fileList = FileUtil.getFileList(filepath);
		// Computed per call, so each recursed directory stamps its entries with the time its own
		// listing began.
		String recordTime = DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
		for (File file : fileList) {
			Widget widget= new Widget();
			String id = StringUtil.getUUID();
			String path = file.getAbsolutePath();
			// Keeps the path from "\template" on; a path without that segment makes indexOf return
			// -1 and substring throw.
			String fileLib = path.substring(path.indexOf("\\template"));
			// Registered before recursing so the children of this directory find its id through
			// file.getParent().
			map.put(path, id);
			widget.setId(id);
			widget.setType("systems");
			widget.setFilelib(fileLib);
			String fileName = file.getName();
			widget.setName(fileName);
			widget.setAuthor("智能孵化器");
			widget.setRecordtime(recordTime);
			widget.setAbsolutePath(fileLib);
			widget.setParentid(map.get(file.getParent()));
			if(file.isDirectory()){
				widget.setIsParent(true);
				getFileList(file.getAbsolutePath());
			}else{
				widget.setIsParent(false);
				widget.setFileType(getSufxx(fileName));
				list.add(file.getAbsolutePath());
			}
			
			// Added after recursion, so a folder's descendants come before the folder itself in
			// listWidget.
			listWidget.add(widget);
			
		}
	}
	/**
	 * 获取文件后缀名
	 */
	public static String getSufxx(String fileName){
		if(StringUtil.isNotEmpty(fileName)){
			// Uses the last dot and keeps it: "a.tar.gz" gives ".gz", while a name without a dot
			// gives an empty string.
			int dotIndex = fileName.lastIndexOf(".");
			if(dotIndex < 0){
				return "";
			}
			return fileName.substring(dotIndex);
		}
		
		return "";
	}
	@Override
	public void run() {
		String filepath = System.getProperty("systems.dir", "D:\\test\\template\\systems\\");
		getFileList(filepath);
		// Counts plain files only, because directories are never added to list.
		System.out.println(list.size());
		for (Widget widget : listWidget) {
			System.out.println(widget.toString());
		}
		try {
			save(listWidget);
		} catch (GSSHException e) {
			e.printStackTrace();
		}
	}
}
