package com.lanvivia.gmbuilder.database;

/**
 * DB常量集合(所有数据库SQL动作存在的关键字，语法)
 **/

// 定义数据字典常量 例如：SELECT 语句 所对应各类不同数据库配置不同的动作名称
public interface Constants {
	/**
	 * Most templates are padded with spaces so fragments can be concatenated without keywords
	 * running together; {0}, {1} are filled in order.
	 */
	String CREATE_TABLE=" CREATE TABLE {0} ({1})";
	
	String ADD_PRIMARY=" CREATE TABLE {0} ({1})";
	
	// SELECT类型动作常量
	String SELECT=" SELECT {0} FROM {1} ";
	
	/**
	 * The condition is parenthesized so an OR inside cannot mix with text appended after it.
	 */
	String WHERE=" WHERE ({0}) ";
	
	//字段=值后 可用这个参数
	String SELECT_LIKE=" {0} LIKE {1} ";
	
	// SQL 为：SELECT ID,DISNAME FROM GGZY_TABLE WHERE ID IN ('test1','test2')
	String SELECT_IN=" {0} IN ({1}) ";
	
	// SQL 为：SELECT ID,DISNAME FROM GGZY_TABLE GG WHERE ID =1 
	String SELECT_WHERE=" SELECT {0} FROM {1} WHERE ({2}) ";
	
	//取父节点
	String SELECT_TreeParentNodes="SELECT {0} FROM {1} G START WITH G .ID IN ({2}) CONNECT BY PRIOR G.PARENTID=G.ID";
	
	//取子节点
	String SELECT_TreeChildNodes="SELECT {0} FROM {1} G START WITH G .ID IN ({2}) CONNECT BY PRIOR G.ID=G.PARENTID";

	//  SQL 为：SELECT ID,DISNAME FROM GGZY_TABLE GG WHERE ID BETWEEN 1 AND 100
	String BETWEEN_AND=" {0} BETWEEN {1} AND {2} ";
	
	// 公共4个空
	String BLANK_4=" {0} {1} {2} {3} ";
	
	// 删除类型的常量
	String DELETE=" DELETE FROM {0}";
	
	// 带条件的删除
	String DELETE_WHERE=" DELETE FROM {0} WHERE ({1}) ";
	
	//插入
	String INSERT=" INSERT INTO {0} ({1}) VALUES ({2}) ";
	
	//修改
	String UPDATE=" UPDATE {0} SET {1} ";
	//带条件的修改
	String UPDATE_WHERE=" UPDATE {0} SET {1} WHERE ({2}) ";
	
	/**
	 * The count is aliased CT; read the result by that column name.
	 */
	String SELECT_COUNT=" SELECT COUNT(1) AS CT FROM {0} ";
	
	String SELECT_COUNT_WHERE=" SELECT COUNT(1) AS CT FROM {0} WHERE ({1}) ";
	
	String ORDERBY_DESC=" ORDER BY {0} DESC ";

	String ORDERBY_ASC=" ORDER BY {0} ASC ";
	
	String ORDERBY=" ORDER BY {0} ";
	
	String GROUPBY=" GROUP BY {0} ";
	
	// {0} {1} on {2} 
	String JOIN=" {0} {1} ON {2} ";

	// { 0 }left outer join { 1 } on { 2 }
	String LEFT_OUTER_JOIN=" {0} LEFT OUTER JOIN {1} ON {2} ";
	
	// { 0 }right outer join { 1 } on { 2 }
	String RIGHT_OUTER_JOIN=" {0} RIGHT OUTER JOIN {1} ON {2} ";

	//创建表空间常量
	String CREATE_TABLESPACE="  ";
	
}
