/*
 * Pairs a class with the objects to inject into it, keyed by field name.
 */
package com.lanvivia.gmbuilder.framework.entity;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class GMService
{
	public Class serviceClass;
	public HashMap<String, Object> injectFields = new HashMap<String, Object>();
}
