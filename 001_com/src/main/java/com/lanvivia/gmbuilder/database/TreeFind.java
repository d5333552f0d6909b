/*
 * Collects rows of a tree held as a map of row maps, where each row has "id", "parentid" and
 * "isparent" entries and a parentid of "0" marks a root. For each starting id, findTree calls
 * recursionQuery upward to gather ancestors and downward to gather descendants. It adds each row
 * to objectMap keyed by id, so duplicates collapse, then returns the rows in hash order. objectMap
 * is never cleared, so a reused TreeFind keeps the results of earlier calls.
 */
package com.lanvivia.gmbuilder.database;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TreeFind {

	/**
	 * Replaced by each findTree call; recursionQuery scans it.
	 */
	private Map<String, Map<String, Object>> allMap = new HashMap<String, Map<String, Object>>();

	private HashMap<String, Map<String, Object>> objectMap = new HashMap<String, Map<String, Object>>();

	public TreeFind() {
		super();
	}

	public List<Map<String, Object>> findTree(String[] ids, Map<String, Map<String, Object>> allMap) {
		return findTree(ids, allMap, true, true);
	}

	public List<Map<String, Object>> findTree(String[] ids, Map<String, Map<String, Object>> allMap, boolean isUp,
			boolean isDown) {
		this.allMap = allMap;
		for (String id : ids) {
			if (isUp) {
				recursionQuery(id, true); // 向上找父节点
			}
			if (isDown) {
				recursionQuery(id, false); // 向下找子节点
			}
		}

		List<Map<String, Object>> list = new LinkedList<Map<String, Object>>();
		Set<String> keySet = objectMap.keySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			list.add(objectMap.get(key));
		}
		return list;
	}

	public void recursionQuery(String id, boolean isUp) {
		Iterator<Map.Entry<String, Map<String, Object>>> it = this.allMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Map<String, Object>> entry = it.next();
			Map<String, Object> temmap = entry.getValue();
			// A row missing any of the three keys throws NullPointerException on toString().
			String tmpID = temmap.get("id").toString();
			String tmpParentid = temmap.get("parentid").toString();
			String tempisparent = temmap.get("isparent").toString();
			boolean tmpIsParent = false;
			if ("1".equals(tempisparent) || "true".equalsIgnoreCase(tempisparent)) {
				tmpIsParent = true;
			}
			if (!isUp) {
				// 找所有子节点
				if (tmpParentid != null && !tmpParentid.equalsIgnoreCase("0")) {
					if (tmpParentid.equalsIgnoreCase(id)) {
						// 如果是子节点
						objectMap.put(tmpID, temmap);
						if (tmpIsParent) {
							recursionQuery(tmpID, false);
						}
					}
				}
			} else {
				// 找所有父节点
				if (tmpID.equalsIgnoreCase(id)) {
					objectMap.put(tmpID, temmap);
					if (tmpParentid != null && !tmpParentid.equalsIgnoreCase("0")) {
						recursionQuery(tmpParentid, true);
					}
					break;
				}
			}
		}
	}

}
