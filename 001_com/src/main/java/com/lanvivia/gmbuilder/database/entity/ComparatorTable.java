/*
 * Orders Table objects ascending by getSunxu(); a non-Table argument throws ClassCastException.
 */
package com.lanvivia.gmbuilder.database.entity;

import com.lanvivia.gmbuilder.database.entity.metadata.Table;

import java.util.Comparator;

public class ComparatorTable implements Comparator{
	@Override
	public int compare(Object o1, Object o2) {
		Table sc1=(Table)o1;
		Table sc2=(Table)o2;
		// For example, 3 minus 5 gives -2, so sc1 sorts first.
		return sc1.getSunxu()-sc2.getSunxu();
	}
 

}
