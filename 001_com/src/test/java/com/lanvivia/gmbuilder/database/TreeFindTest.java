/*
 * Checks TreeFind.findTree on six nodes kept in a map by id, each holding an id, a parentid and an
 * isparent value given in several forms (1, "true", 0). ids gathers the found ids into a TreeSet,
 * so each result compares as one sorted string whatever order findTree returns.
 */
package com.lanvivia.gmbuilder.database;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

public class TreeFindTest {
	/** 1 > 2 > 4 > 6 and 1 > 3, 5 alone; 4 is not marked as a parent */
	static Map<String, Map<String, Object>> nodes() {
		Map<String, Map<String, Object>> all = new HashMap<String, Map<String, Object>>();
		// Each row is id, parentid, isparent. No node has id 0, so 1 and 5 have no parent in the
		// map.
		Object[][] rows = { { "1", "0", 1 }, { "2", "1", "true" }, { "3", "1", 0 }, { "4", "2", 0 }, { "5", "0", 0 }, { "6", "4", 0 } };
		for (Object[] row : rows) {
			Map<String, Object> node = new HashMap<String, Object>();
			node.put("id", row[0]);
			node.put("parentid", row[1]);
			node.put("isparent", row[2]);
			all.put((String) row[0], node);
		}
		return all;
	}

	static String ids(List<Map<String, Object>> found) {
		TreeSet<String> ids = new TreeSet<String>();
		for (Map<String, Object> node : found) {
			ids.add((String) node.get("id"));
		}
		return ids.toString();
	}

	@Test
	public void findTreeGivesAncestorsAndDescendants() {
		// From 2, the default call gives its ancestor 1, 2 itself and its child 4, but not 6,
		// because 4 is not marked as a parent.
		assertEquals("[1, 2, 4]", ids(new TreeFind().findTree(new String[] { "2" }, nodes())));
	}

	@Test
	public void upOnlyDownOnlyAndNonParents() {
		// Upward only, the parentid links run 4 to 2 to 1, and 4 itself is included.
		assertEquals("[1, 2, 4]", ids(new TreeFind().findTree(new String[] { "4" }, nodes(), true, false)));
		// the ids themselves are not among their descendants; 6 sits below 4, which is no parent
		assertEquals("[2, 3, 4]", ids(new TreeFind().findTree(new String[] { "1" }, nodes(), false, true)));
		// Both 1 and 5 have no parent in the map, so the upward walk returns only the two ids
		// themselves.
		assertEquals("[1, 5]", ids(new TreeFind().findTree(new String[] { "1", "5" }, nodes(), true, false)));
	}
}
