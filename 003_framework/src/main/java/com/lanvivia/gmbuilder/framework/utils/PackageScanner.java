package com.lanvivia.gmbuilder.framework.utils;

import com.lanvivia.gmbuilder.framework.LanviViaObjectFactory;
import com.lanvivia.gmbuilder.framework.action.BaseAction;
import com.lanvivia.gmbuilder.framework.annotations.GMInject;
import com.lanvivia.gmbuilder.framework.entity.GMService;
import com.lanvivia.gmbuilder.framework.service.impl.BaseService;
import com.lanvivia.gmbuilder.util.ClassScanner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans class names under a package and registers subclasses of BaseAction and BaseService. It
 * then publishes one injection record per action to LanviViaObjectFactory.
 */
public class PackageScanner extends ClassScanner
{
	@SuppressWarnings("rawtypes")
	private final static Class baseActionClass = BaseAction.class;
	private final static String baseActionClassName = BaseAction.class.getName();

	@SuppressWarnings("rawtypes")
	private final static Class baseServiceClass = BaseService.class;
	private final static String baseServiceClassName = BaseService.class.getName();

	/**
	 * These maps are static, so results build up across scans and instances. They are keyed by
	 * simple name, so two classes sharing a simple name overwrite each other.
	 */
	@SuppressWarnings("rawtypes")
	private static HashMap<String, Class> actionMaps = new HashMap<String, Class>();
	private static HashMap<String, Object> serviceMaps = new HashMap<String, Object>();

	/**
	 * 扫描包下所有类，登记Action与Service
	 * 
	 * @param basePackage 根包路径
	 * @throws IOException 
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void ScanClass(String basePackage) throws IOException
	{
		List<String> nameList = doScan(basePackage, new ArrayList<String>());
		Class clazz;
		if (nameList != null)
		{
			for (String n : nameList)
			{
				try
				{
					// Names without "lanvivia" are skipped, as are names containing "util"
					// anywhere after the first character.
					if (n.indexOf("lanvivia") == -1 || n.indexOf("util") > 0)
					{
						continue;
					}
					clazz = Class.forName(n);
					if (baseActionClass.isAssignableFrom(clazz))
					{
						if (!n.equals(baseActionClassName))
						{
							actionMaps.put(clazz.getSimpleName(), clazz);
						}
					}
					else if (baseServiceClass.isAssignableFrom(clazz))
					{
						if (!n.equals(baseServiceClassName))
						{
							// Each service is created once through its no-argument constructor,
							// and that one instance is shared by every action that injects it.
							serviceMaps.put(clazz.getSimpleName(), clazz.newInstance());
						}
					}
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (InstantiationException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				
			}
		}
		// This runs after the whole scan so every service is already registered for lookup.
		establishActions();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void establishActions()
	{
		for (Map.Entry<String, Class> entry : actionMaps.entrySet())
		{
			GMService service = new GMService();
			Class actionClass = entry.getValue();
			// Walks up the class hierarchy while class names contain "lanvivia", collecting
			// @GMInject fields at each level. If a superclass field has the same name as a
			// subclass field, its entry replaces the subclass entry because it is put later.
			while (actionClass != null)
			{
				if (actionClass != null && actionClass.getName().indexOf("lanvivia") > -1)
				{
					Field[] gmFields = actionClass.getDeclaredFields();
					for (Field field : gmFields)
					{
						GMInject inject = field.getAnnotation(GMInject.class);
						if (inject != null)
						{
							Object tmpSerivce = getService(field.getType());
							// A field with no matching service is left out of the map.
							if (tmpSerivce != null)
							{
								service.injectFields.put(field.getName(), tmpSerivce);
							}
						}
					}
					actionClass = actionClass.getSuperclass();
				}
				else
				{
					actionClass = null;
				}
			}
			service.serviceClass = entry.getValue();
			LanviViaObjectFactory.actionMaps.put(entry.getKey(), service);
		}
	}
	
	@SuppressWarnings("rawtypes")
	private Object getService(Class fieldType)
	{
		Object found = null;
		// Returns the first service whose class is assignable to the field type. With several
		// matches, the winner depends on HashMap iteration order.
		for (Map.Entry<String, Object> entry : serviceMaps.entrySet())
		{
			Object service = entry.getValue();
			if (service != null && fieldType.isAssignableFrom((service).getClass()))
			{
				found = service;
				break;
			}
		}
		return found;
	}
	
}
