/*
 * Declares the data-access contract for an entity type T identified by a Serializable PK, on top
 * of IBaseOptionCore. The methods come in families: connection checks, save, delete, update,
 * single and list reads, full reads, counts, two paged search families, raw SQL, joins, DataQuery
 * operations, tree lookups, dbLink table copying and sums. Within a family the overloads mostly
 * differ by which optional arguments they take, and an optional database name is always the first
 * parameter and is always called dbName. The get, getList, getAll and paged-search overloads end
 * in an int varargs usePool, except one findByPager. All methods except getTreeParentNodes and
 * getTreeChildNodes declare the checked GSSHException.
 */
package com.lanvivia.gmbuilder.database.dao;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.IDBLinkCallBack;
import com.lanvivia.gmbuilder.database.entity.DataQuery;
import com.lanvivia.gmbuilder.database.entity.Field;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Group;
import com.lanvivia.gmbuilder.database.entity.JoinEntity;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SQLReplace;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.Page;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * T is the type that save and update accept and that get returns, and PK is the key type, bounded
 * by Serializable; the PK[] overloads take several keys in one call. A dbName form and an
 * attribute form can share a leading String, so the static types of the arguments, not their
 * meaning, decide which overload runs, as the notes on particular overloads show.
 */
public interface IBaseCore<T ,PK extends Serializable> extends IBaseOptionCore {
	//测试数据库连接
	public boolean testConn() throws GSSHException;
	//测试数据库连接
	public boolean testConn(String dbName) throws GSSHException;
	//测试nosql连接
	public boolean testMongoClient(String dbName) throws GSSHException;
	//获取数据库连接
	public Connection getConn() throws GSSHException;
	//获取数据库连接
	public Connection getConn(String dbName) throws GSSHException;
	
	/**
	 * removeConn is keyed by the String dbName, not by a Connection.
	 */
	public void removeConn(String dbName) throws GSSHException;
	//保存
	public boolean save(T entity) throws GSSHException;
	//自定义连接保存T
	public boolean save(T entity,Connection locConn) throws GSSHException;
	//保存T
	public boolean save(String dbName,T entity) throws GSSHException;
	//保存T根据conn 和dbName
	public boolean save(String dbName,T entity,Connection locConn) throws GSSHException;
	//增量新增T[]
	public boolean save(T[] entitys) throws GSSHException;
	//增量新增T[]并指定conn
	public boolean save(T[] entitys,Connection locConn) throws GSSHException;
	//增量新增T[]并指定dbName
	public boolean save(String dbName,T[] entitys) throws GSSHException;
	//增量新增T[]并指定dbName 和 conn
	public boolean save(String dbName,T[] entitys,Connection locConn) throws GSSHException;
	//增量新增List
    public boolean save(List<T> list) throws GSSHException;
    //增量新增List并指定conn
    public boolean save(List<T> list, Connection locConn) throws GSSHException;
    //增量新增List并指定dbName
    public boolean save(String dbName,List<T> list) throws GSSHException;
    //增量新增List并指定dbName 和 conn
    public boolean save(String dbName,List<T> list, Connection locConn) throws GSSHException;
    //删除
	public boolean delete(PK id) throws GSSHException;
	//指定dbName删除
	public boolean delete(String dbName,PK id) throws GSSHException;
	//批量删除
	public boolean delete(PK[] ids) throws GSSHException;
	//指定dbName批量删除
	public boolean delete(String dbName,PK[] ids) throws GSSHException;
	
	/**
	 * isForceDelete is always the last parameter, after the key or key array and after dbName when
	 * present; the plain delete(PK) and delete(PK[]) forms take no flag at all.
	 */
	public boolean delete(PK id,boolean isForceDelete) throws GSSHException;
	
	public boolean delete(String dbName,PK id,boolean isForceDelete) throws GSSHException;
	
	public boolean delete(PK[] ids,boolean isForceDelete) throws GSSHException;
	
	public boolean delete(String dbName,PK[] ids,boolean isForceDelete) throws GSSHException;
	
	/**
	 * When the static type of the value is PK, delete("name", value) also matches delete(String
	 * dbName, PK id), and Java picks that one because PK is more specific than Object. This
	 * happens, for example, with a String while PK is String, or with an int or Integer while PK
	 * is Integer. Casting the value to Object, as in delete("name", (Object) value), makes this
	 * attribute form the only match.
	 */
	public boolean delete(String attrName,Object attrValue) throws GSSHException;
	
	/**
	 * With PK as String, delete("db", "x", true) goes to delete(String dbName, PK id, boolean
	 * isForceDelete), because a primitive boolean matches there without boxing; a Boolean object
	 * or any non-boolean third argument reaches this attribute form instead.
	 */
	public boolean delete(String dbName,String attrName,Object FieldValue) throws GSSHException;
	//根据条件删除
	public boolean delete(SearchFilter filter) throws GSSHException;
	
	public boolean delete(String dbName, SearchFilter filter) throws GSSHException;
	//更新
	public boolean update(T entity) throws GSSHException;
	//更新T并指定conn
	public boolean update(T entity,Connection locConn) throws GSSHException;
	//更新T并指定dbName
	public boolean update(String dbName,T entity) throws GSSHException;
	
	/**
	 * The attrName and FieldValue pair keeps the same position in the single, array and List
	 * update families: entities first, then attrName, then FieldValue, then a Connection when one
	 * is taken.
	 */
	public boolean update(T entity,String attrName,Object FieldValue) throws GSSHException;
	//更新T指定NAME
	public boolean update(T entity,String attrName,Object FieldValue,Connection locConn) throws GSSHException;
	
	/**
	 * Unlike save, no update overload takes both dbName and a Connection; each dbName form here is
	 * paired with a Connection form that has no dbName.
	 */
	public boolean update(String dbName,T entity,String attrName,Object FieldValue) throws GSSHException;
	
	/**
	 * The SearchFilter forms come in the same three shapes as the attrName forms: plain, with a
	 * trailing Connection, and with a leading dbName.
	 */
	public boolean update(T entity,SearchFilter filter) throws GSSHException;
	
	public boolean update(T entity,SearchFilter filter,Connection locConn) throws GSSHException;
	
	public boolean update(String dbName, T entity, SearchFilter filter) throws GSSHException;
	
	/**
	 * field is a single Field in this family. The List<Field> and Field[] families take
	 * several.
	 */
	public boolean update(T entity,Field field, int... usePool) throws GSSHException;
	
	/**
	 * usePool appears on the Field, List<Field> and Field[] update overloads and on no other
	 * update overload, and it stays last even after a Connection, as a varargs parameter must.
	 */
	public boolean update(String dbName,T entity,Field field, int... usePool) throws GSSHException;
	
	public boolean update(T entity,Field field, Connection locConn,int... usePool) throws GSSHException;
	
	/**
	 * A List<Field> and a Field[] are separate overloads, so either can be passed without
	 * conversion, but a Set or any other Collection must first be copied into one of them.
	 */
	public boolean update(T entity,List<Field> fields, int... usePool) throws GSSHException;
	
	public boolean update(String dbName,T entity,List<Field> fields, int... usePool) throws GSSHException;
	
	public boolean update(T entity,List<Field> fields, Connection locConn, int... usePool) throws GSSHException;
	public boolean update(T entity,Field[] fields, int... usePool) throws GSSHException;
	public boolean update(String dbName,T entity,Field[] fields, int... usePool) throws GSSHException;
	public boolean update(T entity,Field[] fields, Connection locConn, int... usePool) throws GSSHException;
	
	/**
	 * The single-entity, T[] and List<T> update families mirror one another. Each has a plain
	 * form, a Connection form, a dbName form, and attrName/FieldValue and SearchFilter forms, each
	 * of those again with a Connection or a dbName variant. Only the single-entity family adds the
	 * Field-based forms.
	 */
	public boolean update(T[] entitys) throws GSSHException;
	
	public boolean update(T[] entitys,Connection locConn) throws GSSHException;
	
	public boolean update(String dbName,T[] entitys) throws GSSHException;
	
	/**
	 * One attrName and FieldValue pair serves the whole array here, not one pair per element; the
	 * List<T> forms below take a single pair the same way.
	 */
	public boolean update(T[] entitys,String attrName,Object FieldValue) throws GSSHException;
	
	public boolean update(T[] entitys,String attrName,Object FieldValue,Connection locConn) throws GSSHException;
	
	public boolean update(String dbName,T[] entitys,String attrName,Object FieldValue) throws GSSHException;
	
	/**
	 * Likewise one SearchFilter is given for the whole array, not one per element.
	 */
	public boolean update(T[] entitys,SearchFilter filter) throws GSSHException;
	
	public boolean update(T[] entitys,SearchFilter filter,Connection locConn) throws GSSHException;
	
	public boolean update(String dbName,T[] entitys,SearchFilter filter) throws GSSHException;

	/**
	 * T[] and List<T> share no supertype in these signatures, so a Collection that is not a List
	 * must be copied into a List or an array first.
	 */
	public boolean update(List<T> list) throws GSSHException;
	public boolean update(List<T> list,Connection locConn) throws GSSHException;
	public boolean update(String dbName,List<T> list) throws GSSHException;
	public boolean update(List<T> list,String attrName,Object FieldValue) throws GSSHException;
	public boolean update(List<T> list,String attrName,Object FieldValue,Connection locConn) throws GSSHException;
	public boolean update(String dbName,List<T> list,String attrName,Object FieldValue) throws GSSHException;
	public boolean update(List<T> list,SearchFilter filter) throws GSSHException;
	public boolean update(List<T> list,SearchFilter filter,Connection locConn) throws GSSHException;
	public boolean update(String dbName,List<T> list,SearchFilter filter) throws GSSHException;

	/**
	 * Omitting usePool passes a zero-length int array, and get(id, 1) passes {1}; no range is
	 * declared for it. When PK is String, get("age", 5) compiles and resolves here, with "age" as
	 * the key and 5 as usePool. That happens because the attribute form get(String attrName,
	 * String attrValue, int...) needs a String second argument.
	 */
	public T get(PK id,int... usePool) throws GSSHException;
	/**
	 * No overload takes just dbName and one key; the dbName single-key lookup always takes a
	 * Fields argument as well.
	 */
	public T get(PK id,Fields fields,int... usePool) throws GSSHException;
	public T get(String dbName,PK id,Fields fields,int... usePool) throws GSSHException;
	/**
	 * With an array of keys the result is a List<T> rather than one T. The PK[] forms cover every
	 * combination of Fields, Order and Group, each with a dbName twin.
	 */
	public List<T> get(PK[] items,int... usePool) throws GSSHException;
	public List<T> get(String dbName,PK[] items,int... usePool) throws GSSHException;
	public List<T> get(PK[] items,Fields fields,int... usePool) throws GSSHException;
	public List<T> get(String dbName,PK[] items,Fields fields,int... usePool) throws GSSHException;
	public List<T> get(PK[] items,Order order,int... usePool) throws GSSHException;
	public List<T> get(String dbName,PK[] items,Order order,int... usePool) throws GSSHException;
	public List<T> get(PK[] items,Fields fields,Order order,int... usePool) throws GSSHException;
	public List<T> get(String dbName,PK[] items,Fields fields,Order order,int... usePool) throws GSSHException;
	public List<T> get(PK[] items,Group group,int... usePool) throws GSSHException;
	public List<T> get(String dbName,PK[] items,Group group,int... usePool) throws GSSHException;
	public List<T> get(PK[] items,Fields fields,Group group,int... usePool) throws GSSHException;
	public List<T> get(String dbName,PK[] items,Fields fields,Group group,int... usePool) throws GSSHException;
	/**
	 * Group comes before Order in every overload of this interface that takes both, and Fields,
	 * when present, comes before both.
	 */
	public List<T> get(PK[] items,Group group,Order order,int... usePool) throws GSSHException;
	public List<T> get(String dbName,PK[] items,Group group,Order order,int... usePool) throws GSSHException;
	public List<T> get(PK[] items,Fields fields,Group group,Order order,int... usePool) throws GSSHException;
	public List<T> get(String dbName,PK[] items,Fields fields,Group group,Order order,int... usePool) throws GSSHException;
	
	/**
	 * attrName and attrValue are both String, so swapping them still compiles. The same holds for
	 * every overload below with neighbouring String parameters.
	 */
	public T get(String attrName,String attrValue,int... usePool) throws GSSHException;
	
	/**
	 * attrName is the second parameter here, after fields. This overload takes no dbName.
	 */
	public T get(Fields fields,String attrName,Object attrValue,int... usePool) throws GSSHException;
	
	/**
	 * attrValue is an Object in this Fields form, while get(String attrName, String attrValue,
	 * int...) without Fields takes it as a String. A value of another type can therefore be passed
	 * as it is only through a Fields form or a SearchFilter.
	 */
	public T get(String dbName,Fields fields,String attrName,Object attrValue,int... usePool) throws GSSHException;
	
	/**
	 * Returns a single T for a filter; getList(SearchFilter, int...) is the counterpart that
	 * returns a List<T>.
	 */
	public T get(SearchFilter filter,int... usePool) throws GSSHException;
	
	public T get(String dbName,SearchFilter filter,int... usePool) throws GSSHException;
	
	public T get(Fields fields,SearchFilter filter,int... usePool) throws GSSHException;
	
	public T get(String dbName,Fields fields,SearchFilter filter,int... usePool) throws GSSHException;
	
	/**
	 * getList("age", 1) binds 1 to attrValue as a boxed Integer, not to usePool, because boxing is
	 * tried before varargs. To pass a usePool value, attrValue must be given explicitly first.
	 */
	public List<T> getList(String attrName,Object attrValue,int... usePool) throws GSSHException;
	
	public List<T> getList(Fields fields,String attrName,Object attrValue,int... usePool) throws GSSHException;
	
	/**
	 * No getList overload takes dbName with only attrName and attrValue. As a result,
	 * getList("db", "age", 5) compiles against getList(String attrName, Object attrValue, int...
	 * usePool), with "db" as attrName, "age" as attrValue and 5 as usePool. A database name with a
	 * single attribute condition needs this Fields form or one that also takes an Order or a
	 * Group.
	 */
	public List<T> getList(String dbName,Fields fields,String attrName,Object attrValue,int... usePool) throws GSSHException;
	
	public List<T> getList(String attrName,Object attrValue,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,String attrName,Object attrValue,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(Fields fields,String attrName,Object attrValue,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,Fields fields,String attrName,Object attrValue,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String attrName,Object attrValue,Group group,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,String attrName,Object attrValue,Group group,int... usePool) throws GSSHException;
	
	public List<T> getList(Fields fields,String attrName,Object attrValue,Group group,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,Fields fields,String attrName,Object attrValue,Group group,int... usePool) throws GSSHException;
	
	public List<T> getList(String attrName,Object attrValue,Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,String attrName,Object attrValue,Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(Fields fields,String attrName,Object attrValue,Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,Fields fields,String attrName,Object attrValue,Group group,Order order,int... usePool) throws GSSHException;

	public List<T> getList(SearchFilter filter,int... usePool) throws GSSHException;
	
	/**
	 * getList("x", null) resolves here rather than to getList(String attrName, Object attrValue,
	 * int...), because SearchFilter is more specific than Object. A null attribute value has to be
	 * cast to Object to reach the attribute form.
	 */
	public List<T> getList(String dbName, SearchFilter filter,int... usePool) throws GSSHException;
	
	public List<T> getList(Fields fields,SearchFilter filter,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,Fields fields,SearchFilter filter,int... usePool) throws GSSHException;

	public List<T> getList(SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(Fields fields,SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,Fields fields,SearchFilter filter,Order order,int... usePool) throws GSSHException;

	public List<T> getList(SearchFilter filter,Group group,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,SearchFilter filter,Group group,int... usePool) throws GSSHException;
	
	public List<T> getList(Fields fields,SearchFilter filter,Group group,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,Fields fields,SearchFilter filter,Group group,int... usePool) throws GSSHException;
	
	public List<T> getList(SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(Fields fields,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getList(String dbName,Fields fields,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;

	/**
	 * getAll(null) compiles and binds null to usePool itself, not to a Connection, String, Fields,
	 * Group or Order. Overloads are first matched with usePool treated as a plain int[], and this
	 * is the only getAll with a single declared parameter. Calling getAll() passes a zero-length
	 * array instead.
	 */
	public List<T> getAll(int... usePool) throws GSSHException;
	
	/**
	 * In getAll a Connection always follows any Fields, Group and Order and precedes usePool, and
	 * every Connection form has a dbName twin that takes no Connection.
	 */
	public List<T> getAll(Connection locConn,int... usePool) throws GSSHException;
	
	public List<T> getAll(String dbName,int... usePool) throws GSSHException;
	
	public List<T> getAll(Fields fields,int... usePool) throws GSSHException;
	
	public List<T> getAll(Fields fields,Connection locConn,int... usePool) throws GSSHException;
	
	public List<T> getAll(String dbName,Fields fields,int... usePool) throws GSSHException;

	public List<T> getAll(Fields fields,Order order,int... usePool) throws GSSHException;
	
	public List<T> getAll(Fields fields,Order order,Connection locConn,int... usePool) throws GSSHException;
	
	public List<T> getAll(String dbName,Fields fields,Order order,int... usePool) throws GSSHException;

	public List<T> getAll(Fields fields,Group group,int... usePool) throws GSSHException;
	
	public List<T> getAll(Fields fields,Group group,Connection locConn,int... usePool) throws GSSHException;
	
	public List<T> getAll(String dbName,Fields fields,Group group,int... usePool) throws GSSHException;
	
	public List<T> getAll(Group group,int... usePool) throws GSSHException;
	
	public List<T> getAll(Group group,Connection locConn,int... usePool) throws GSSHException;
	
	public List<T> getAll(String dbName,Group group,int... usePool) throws GSSHException;
	
	public List<T> getAll(Order order,int... usePool) throws GSSHException;
	
	public List<T> getAll(Order order,Connection locConn,int... usePool) throws GSSHException;
	
	public List<T> getAll(String dbName,Order order,int... usePool) throws GSSHException;

	public List<T> getAll(Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getAll(Group group,Order order,Connection locConn,int... usePool) throws GSSHException;
	
	public List<T> getAll(String dbName,Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getAll(Fields fields,Group group,Order order,int... usePool) throws GSSHException;
	
	public List<T> getAll(Fields fields,Group group,Order order,Connection locConn,int... usePool) throws GSSHException;
	
	public List<T> getAll(String dbName,Fields fields,Group group,Order order,int... usePool) throws GSSHException;
	
	/**
	 * The result is a boxed Long, and assigning it to a long unboxes it, which throws
	 * NullPointerException if it is null. The attribute and filter counts further down return a
	 * primitive int instead.
	 */
	public Long getTotalCount() throws GSSHException;
	
	/**
	 * Of the six getTotalCount overloads, this is the only one with usePool, and the only dbName
	 * form that returns Long.
	 */
	public Long getTotalCount(String dbName,int... usePool) throws GSSHException;

	/**
	 * Overload choice here depends on argument types. getTotalCount("age", 5) resolves to this
	 * int-returning method with 5 boxed as attrValue, because Java matches boxing before varargs.
	 * getTotalCount("db") goes to the Long version.
	 */
	public int getTotalCount(String attrName,Object attrValue) throws GSSHException;
	
	/**
	 * The int result cannot hold a count above Integer.MAX_VALUE, which the two Long-returning
	 * forms can.
	 */
	public int getTotalCount(String dbName,String attrName,Object attrValue) throws GSSHException;
	
	public int getTotalCount(SearchFilter filter) throws GSSHException;
	
	/**
	 * getTotalCount("x", null) does not compile. The null fits both this SearchFilter parameter
	 * and the int[] behind usePool in getTotalCount(String dbName, int...), and neither type is
	 * more specific. A SearchFilter variable that holds null avoids this.
	 */
	public int getTotalCount(String dbName,SearchFilter filter) throws GSSHException;

	/**
	 * No isExist overload takes a dbName, a Connection or usePool.
	 */
	public boolean isExist(String attrName,Object attrValue) throws GSSHException;
	
	/**
	 * oldValue and newValue are both Object, so swapping these two arguments compiles
	 * without warning.
	 */
	public boolean isExist(String attrName,Object oldValue,Object newValue) throws GSSHException;
	
	public boolean isExist(SearchFilter filter) throws GSSHException;
	
	/**
	 * In every findFullByPage, condition is a single String placed directly after page, after
	 * Fields, or after keyColumns, and before any name and value pair, SearchFilter, Group or
	 * Order.
	 */
	public Page findFullByPage(Page page, String condition,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition,int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page, String condition,Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition,Order order,int... usePool) throws GSSHException;

	public Page findFullByPage(Page page, String condition,Group group,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition,Group group,int... usePool) throws GSSHException;

	public Page findFullByPage(Page page, Fields fields, String condition,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition,int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page, String condition,Group group, Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition,Group group, Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page, Fields fields, String condition,Group group, Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition,Group group, Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page, Fields fields, String condition,Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition,Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page, Fields fields, String condition,Group group,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition,Group group,int... usePool) throws GSSHException;	

	/**
	 * Here the extra condition is a name and value pair. A call with page, condition and name but
	 * no value matches no overload, so it fails to compile rather than running with a missing
	 * value.
	 */
	public Page findFullByPage(Page page, String condition,String name,Object value,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition,String name,Object value,int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page, Fields fields, String condition,String name,Object value,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition,String name,Object value,int... usePool) throws GSSHException;

	public Page findFullByPage(Page page, String condition,String name,Object value,Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition,String name,Object value,Order order,int... usePool) throws GSSHException;

	public Page findFullByPage(Page page, String condition,String name,Object value,Group group,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition,String name,Object value,Group group,int... usePool) throws GSSHException;

	public Page findFullByPage(Page page, Fields fields, String condition,String name,Object value,Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition,String name,Object value,Order order,int... usePool) throws GSSHException;

	public Page findFullByPage(Page page, Fields fields, String condition,String name,Object value,Group group,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition,String name,Object value,Group group,int... usePool) throws GSSHException;

	
	/**
	 * No Fields overload combines the name and value pair with both Group and Order; the Fields
	 * name/value forms take one of the two or neither.
	 */
	public Page findFullByPage(Page page, String condition,String name,Object value,Group group, Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition,String name,Object value,Group group, Order order,int... usePool) throws GSSHException;

	/**
	 * In these forms the parameter called value is a SearchFilter, not the Object of the
	 * name/value forms above. It has no name beside it, so the two families differ in arity as
	 * well as in type.
	 */
	public Page findFullByPage(Page page, String condition, SearchFilter value,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition, SearchFilter value,int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page, Fields fields, String condition, SearchFilter value,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition, SearchFilter value,int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page, String condition, SearchFilter value,Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition, SearchFilter value,Order order,int... usePool) throws GSSHException;

	public Page findFullByPage(Page page, String condition, SearchFilter value,Group group,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, String condition, SearchFilter value,Group group,int... usePool) throws GSSHException;

	public Page findFullByPage(Page page, Fields fields, String condition, SearchFilter value,Order order,int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page, Fields fields, String condition, SearchFilter value,Order order,int... usePool) throws GSSHException;

	/**
	 * keyColumns is a String array of the columns searched for condition, while the overloads
	 * above search every column. condition is always one String.
	 */
	public Page findFullByPage(Page page,String[] keyColumns,String condition, int... usePool) throws GSSHException;
	
	/**
	 * This Order form has no dbName twin, unlike the plain, SearchFilter and Fields keyColumns
	 * forms around it.
	 */
	public Page findFullByPage(Page page,String[] keyColumns,String condition,Order order, int... usePool) throws GSSHException;

	public Page findFullByPage(String dbName,Page page,String[] keyColumns,String condition, int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page,String[] keyColumns,String condition,SearchFilter filter, int... usePool) throws GSSHException;

	public Page findFullByPage(String dbName,Page page,String[] keyColumns,String condition,SearchFilter filter, int... usePool) throws GSSHException;

	/**
	 * Every overload taking both Fields and keyColumns also takes a SearchFilter; none takes
	 * Fields and keyColumns alone.
	 */
	public Page findFullByPage(Page page,Fields fields,String[] keyColumns,String condition,SearchFilter filter, int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page,Fields fields,String[] keyColumns,String condition,SearchFilter filter, int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page,Fields fields,String[] keyColumns,String condition,SearchFilter filter,Order order, int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page,Fields fields,String[] keyColumns,String condition,SearchFilter filter,Order order, int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page,Fields fields,String[] keyColumns,String condition,SearchFilter filter,Group group, int... usePool) throws GSSHException;	
	
	public Page findFullByPage(String dbName,Page page,Fields fields,String[] keyColumns,String condition,SearchFilter filter,Group group, int... usePool) throws GSSHException;
	
	public Page findFullByPage(Page page,Fields fields,String[] keyColumns,String condition,SearchFilter filter,Group group,Order order, int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page,Fields fields,String[] keyColumns,String condition,SearchFilter filter,Group group,Order order, int... usePool) throws GSSHException;

	/**
	 * The SearchFilter parameter is named filter here and value in the shorter forms above; only
	 * the name differs, not its type or its position after condition.
	 */
	public Page findFullByPage(Page page,String condition,SearchFilter filter,Group group,Order order, int... usePool) throws GSSHException;
	
	public Page findFullByPage(String dbName,Page page,String condition,SearchFilter filter,Group group,Order order, int... usePool) throws GSSHException;
	
	
	/**
	 * In every findByPager that takes an entity, it is a T placed directly after page, ahead of
	 * any Fields, SearchFilter, Group or Order.
	 */
	public Page findByPager(Page page, T entity,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,int... usePool) throws GSSHException;
	
	public Page findByPager(Page page, T entity,Group group,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,Group group,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,Group group,Order order,int... usePool) throws GSSHException;

	public Page findByPager(String dbName,Page page, T entity,Group group,Order order,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,Order order,int... usePool) throws GSSHException;

	public Page findByPager(String dbName,Page page, T entity,Order order,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,Fields fields,Group group,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,Fields fields,Group group,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,Fields fields,Group group,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,Fields fields,Group group,Order order,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,Fields fields,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,Fields fields,Order order,int... usePool) throws GSSHException;

	/**
	 * With an entity, Fields and a SearchFilter together, the order is entity, Fields,
	 * SearchFilter, then Group and Order. At least one of Group or Order must be given, since no
	 * overload stops after the SearchFilter.
	 */
	public Page findByPager(Page page, T entity,Fields fields,SearchFilter filter,Group group,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,Fields fields,SearchFilter filter,Group group,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,Fields fields,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,Fields fields,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,Fields fields,SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,Fields fields,SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(Page page, T entity,SearchFilter filter,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,SearchFilter filter,int... usePool) throws GSSHException;
	
	public Page findByPager(Page page, T entity,SearchFilter filter,Group group,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,SearchFilter filter,Group group,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;

	public Page findByPager(Page page, T entity,SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, T entity,SearchFilter filter,Order order,int... usePool) throws GSSHException;

	/**
	 * findByPager(page, null) resolves here with null as the usePool array. This is the only
	 * findByPager whose declared parameters are just a Page and usePool, and overloads are matched
	 * at their declared arity first.
	 */
	public Page findByPager(Page page,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page,int... usePool) throws GSSHException;
	
	public Page findByPager(Page page,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page,Order order,int... usePool) throws GSSHException;
	
	/**
	 * The single filed and fileValue condition exists with and without Fields and with an optional
	 * Order, but none of these forms takes a Group or a SearchFilter.
	 */
	public Page findByPager(Page page, String filed,Object fileValue,int... usePool) throws GSSHException;	
	
	public Page findByPager(String dbName,Page page, String filed,Object fileValue,int... usePool) throws GSSHException;	

	public Page findByPager(Page page, String filed,Object fileValue,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, String filed,Object fileValue,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(Page page, Fields fileds,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, Fields fileds,int... usePool) throws GSSHException;
	
	public Page findByPager(Page page, Fields fileds,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, Fields fileds,Order order,int... usePool) throws GSSHException;

	public Page findByPager(Page page, Fields fileds,String filed,Object fieldValue,int... usePool) throws GSSHException;

	public Page findByPager(String dbName,Page page, Fields fileds,String filed,Object fieldValue,int... usePool) throws GSSHException;

	public Page findByPager(Page page, Fields fileds,String filed,Object fieldValue,Order order,int... usePool) throws GSSHException;

	public Page findByPager(String dbName,Page page, Fields fileds,String filed,Object fieldValue,Order order,int... usePool) throws GSSHException;

	/**
	 * Among the SearchFilter forms without an entity, Group appears only together with Fields and
	 * Order; there is no findByPager(Page, SearchFilter, Group).
	 */
	public Page findByPager(Page page, SearchFilter filter,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, SearchFilter filter,int... usePool) throws GSSHException;
	
	public Page findByPager(Page page, SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, SearchFilter filter,Order order,int... usePool) throws GSSHException;

	public Page findByPager(Page page, Fields fields,SearchFilter filter,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, Fields fields,SearchFilter filter,int... usePool) throws GSSHException;

	public Page findByPager(Page page, Fields fields,SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, Fields fields,SearchFilter filter,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(Page page, Fields fields,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;
	
	public Page findByPager(String dbName,Page page, Fields fields,SearchFilter filter,Group group,Order order,int... usePool) throws GSSHException;

	/**
	 * The only findByPager that takes query text and a schema name, and the only one without
	 * usePool; page sits third, after the two Strings.
	 */
	public Page findByPager(String dbName, String tableSchema,Page page,String sql) throws GSSHException;

	/**
	 * The result is a disconnected copy of the rows (a CachedRowSet), so it stays readable after
	 * the statement and connection are closed.
	 */
	public ResultSet findSQL(String sqlString) throws GSSHException;
	
	/**
	 * Neither findSQL overload takes usePool or a Connection; a two-String call is this dbName
	 * form, and a one-String call is the plain form.
	 */
	public ResultSet findSQL(String dbName,String sqlString) throws GSSHException;	

	//join查询
	List<T> getListJoin(T entity, JoinEntity join, SearchFilter filter) throws GSSHException;
	
	/**
	 * The join forms take a T instance, a JoinEntity and a SearchFilter, but no dbName,
	 * Connection, Fields or usePool. Group and Order are added in the same Group-then-Order
	 * sequence as elsewhere.
	 */
	List<T> getListJoin(T entity, JoinEntity join, SearchFilter filter, Group group) throws GSSHException;
	
	List<T> getListJoin(T entity, JoinEntity join, SearchFilter filter, Order order) throws GSSHException;
	
	List<T> getListJoin(T entity, JoinEntity join, SearchFilter filter, Group group, Order order) throws GSSHException;
	
    /**
     * The only method here that also declares java.sql.SQLException, so callers must catch or
     * declare it alongside GSSHException. Each list element is a Map<String, String>, so every
     * value comes back typed as a String.
     */
    public List<Map<String, String>> selectByDataQuery(DataQuery dataQuery) throws GSSHException, SQLException;
	
	/**
	 * These three DataQuery writes return void, unlike save, update and delete. There is no
	 * boolean or count to check, and failure can be signalled only by an exception.
	 */
	public void updateByDataQuery(DataQuery dataQuery) throws GSSHException;
	
	public void insertByDataQuery(DataQuery dataQuery) throws GSSHException;
	
	public void deleteByDataQuery(DataQuery dataQuery) throws GSSHException;
	
	//根据模型分组获取模型定义的所有模型数据
	public List<JSONObject> getAllByGroup(String sql) throws GSSHException;
	
	/**
	 * sql is the query text itself, run on the dbName connection. The return type is a list of
	 * net.sf.json JSONObject.
	 */
	public List<JSONObject> getAllByGroup(String dbName, String sql) throws GSSHException;
	
	//执行传入的SQLReplace列表
	public void execReplaceSQL(ArrayList<SQLReplace> replaceSQLs) throws GSSHException;
	
	//多数据源版本，dbName指明执行SQL操作的具体的数据库
	public void execReplaceSQL(String dbName, ArrayList<SQLReplace> replaceSQLs) throws GSSHException;
	
	//ztreee|easyUI-Tree 获取上级节点数据
	public List<T> getTreeParentNodes(String[] ids);
	
	//ztreee|easyUI-Tree 获取子节点数据
	public List<T> getTreeChildNodes(String[] ids);
	
	//ztreee|easyUI-Tree 获取所有节点数据
	public List<T> getTreeALLNodes(String[] ids, int... usePool) throws GSSHException;
	
	/**
	 * The three-String form and the one with a callback copy every table of srcTableSchemaName,
	 * rows included, from srcDBAlias to targetDBAlias.
	 */
	public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias) throws GSSHException;
	
	/**
	 * Every dbLink overload that takes synchronizationData also takes a callBack, which always
	 * comes last; this form adds the callBack without the flag.
	 */
	public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, IDBLinkCallBack callBack) throws GSSHException;
	
	/**
	 * Adds the boolean synchronizationData, placed directly before callBack, to the three aliases;
	 * the two shorter forms above take no such flag.
	 */
	public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException;
	
	/**
	 * Adds targetTableName after targetDBAlias, but unlike the longer form below it names neither
	 * a source table nor a target schema.
	 */
	public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String targetDBAlias, String targetTableName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException;

	/**
	 * srcTableName names a single source table. All six String parameters sit next to each other,
	 * so a misordered call still compiles.
	 */
	public boolean dbLink(String srcDBAlias, String srcTableSchemaName, String srcTableName, String targetDBAlias, String targetSchemaName, String targetTableName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException;
    
	/**
	 * The source tables come as a List<String>, with their schema given before them and once for
	 * all of them.
	 */
	public boolean dbLink(String srcDBAlias, String srcTableSchemaName, List<String> srcTableNames, String targetDBAlias, String targetSchemaName, boolean synchronizationData, IDBLinkCallBack callBack) throws GSSHException;

    //返回求和结果
	Map<String, String> sum(Fields fields) throws GSSHException;
	
	/**
	 * Neither sum form takes a SearchFilter, Group, Connection or usePool, and the result map is
	 * typed String to String, so sums come back as String values.
	 */
	Map<String, String> sum(String dbName, Fields fields) throws GSSHException;
}
