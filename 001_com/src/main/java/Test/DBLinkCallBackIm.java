/*
 * Callback that prints the property map of each DynamicEntity it receives, plus a main that checks
 * whether a class can be loaded by name.
 */
package Test;

import com.lanvivia.gmbuilder.database.IDBLinkCallBack;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;

import java.util.List;
import java.util.Map;

public class DBLinkCallBackIm implements IDBLinkCallBack {

    @Override
    public void execute(List<DynamicEntity> dyList) {
        // Each entity's map is printed and then followed by a blank line, one block per row.
        for (DynamicEntity dy : dyList) {
            Map<String, Object> map = dy.getPropertyMap();
            System.out.println(map);
            System.out.println();
        }
    }


    public static void main(String[] args) {
	String n ="com.lanvivia.gmbuilder.util.BufferedImageLuminanceSource";

	try {
	    // Class.forName also initializes the class, so its static initializers run here.
	    Class actionClass = Class.forName(n);
	    System.out.println(actionClass);
	} catch (ClassNotFoundException e) {
	    e.printStackTrace();
	}
    }



}
