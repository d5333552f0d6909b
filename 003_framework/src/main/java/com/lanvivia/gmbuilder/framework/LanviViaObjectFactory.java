/*
 * Struts/XWork object factory that builds beans the normal way and then copies preset field values
 * onto those whose class name contains "lanvivia". The values are looked up in the public static
 * actionMaps by simple class name, and each entry's injectFields pairs are set through
 * ReflectionUtil. The static initializer runs a PackageScanner over com.lanvivia.gmbuilder once at
 * class load; an IOException there is only printed, so loading the class still succeeds.
 */
package com.lanvivia.gmbuilder.framework;

import com.lanvivia.gmbuilder.framework.entity.GMService;
import com.lanvivia.gmbuilder.framework.utils.PackageScanner;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.opensymphony.xwork2.ObjectFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LanviViaObjectFactory extends ObjectFactory {
	private static final long serialVersionUID = 1L;

	/**
	 * Keyed by simple class name, so two classes with the same simple name in different packages
	 * resolve to one entry.
	 */
	public static HashMap<String,GMService> actionMaps = new HashMap<String,GMService>();

	static {
		try {
			PackageScanner ps = new PackageScanner();
			ps.ScanClass("com.lanvivia.gmbuilder");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object buildBean(@SuppressWarnings("rawtypes") Class clazz,Map<String, Object> extraContext) throws Exception {
		try {
			Object obj = super.buildBean(clazz, extraContext); 
			// Only classes whose fully qualified name contains "lanvivia" are considered; any
			// other bean is returned exactly as the superclass built it.
			if(clazz.getName().indexOf("lanvivia")>-1){
				GMService actionService = actionMaps.get(clazz.getSimpleName());
				if(actionService!=null && actionService.injectFields!=null){
					for (Map.Entry<String,Object> tmpField: actionService.injectFields.entrySet()) {  
						ReflectionUtil.setFieldValue(obj, tmpField.getKey() ,tmpField.getValue());  
					}  
				}
			}
			return obj;
		} catch (Exception e) {
			// Any failure, from construction or from setting a field, is rethrown wrapped in a
			// plain Exception.
			throw new Exception(e);
		}
	}
}
