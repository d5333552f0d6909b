/*
 * Collects field names for a query, splitting comma-separated input and printing the names back as
 * one comma-joined string.
 */
package com.lanvivia.gmbuilder.database.entity;

import java.util.ArrayList;

/**
 * 
 * @describe 字段名称，用于数据库查询时，获取数据库字段名称
 */
public class Fields {
		public ArrayList<String> fieldNames;
		
		public Fields(){
			fieldNames =new ArrayList<String>();
		}
		public Fields(String fieldName){
			fieldNames =new ArrayList<String>();
			check(fieldName);
		}	
		/**
		 * 添加字段,可以一次性添加多个字段, 使用逗号分割
		 * @param fieldName
		 */
		public void addField(String fieldName) {
			check(fieldName);
		}

		public String toString() {
			return fieldNames.toString().replace("[", "").replace("]", "");
		}
		
		
		/**
		 * 检查是否存在逗号，按逗号拆分后添加字段
		 */
		private void check(String fieldName){
			// The pieces are not trimmed: "ID, NAME" stores "ID" and " NAME", and toString then
			// yields "ID,  NAME". A null argument throws NullPointerException here.
			if (fieldName.indexOf(",") != -1) {
				String[] fields=fieldName.split(",");
				for(String f:fields){
					fieldNames.add(f); 
				}
			}else{
				fieldNames.add(fieldName);
			}	
		}
   
 
	
}
