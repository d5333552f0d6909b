package com.lanvivia.gmbuilder.database.dao.impl;
import com.lanvivia.gmbuilder.database.Database;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.SQLGenerator;
import com.lanvivia.gmbuilder.database.dao.IBaseCore;
import com.lanvivia.gmbuilder.database.dialect.Dialect;
import com.lanvivia.gmbuilder.database.entity.ClassInfo;
import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseCore <T,PK extends Serializable>  extends BaseOptionCore<T,Serializable> implements IBaseCore<T,PK>{

    protected Logger logger = LoggerFactory.getLogger(getClass()); 
    /** SQL语句生成类*/
    private SQLGenerator<T> sqlGenerator;
    /** DAO实体类*/
    private Class<T> entityClass;

    /**
     * （指定数据源）根据属性名和值来删除对象。
     */
    public boolean delete(String propertyName,Object value) throws GSSHException{
        return delete(null,propertyName, value);
    }

    public boolean delete(String dbAlias,String propertyName,Object value) throws GSSHException{
        SearchFilter search = new SearchFilter(propertyName,"=",value,"");
        search.addSearchFilter(search);
        search.setOperate("=");
        search.setObjectValue(value);
        search.setRelation("");

        return this.delete(dbAlias,search);
    }

    /**
     * （指定数据源）根据SearchFilter对象来删除对象
     */
    public boolean delete(SearchFilter searchFilter) throws GSSHException {
        return delete(null, searchFilter);
    }

    @Override
    public boolean delete(String dbAlias,SearchFilter searchFilter) throws GSSHException {
    	Fields f = new Fields("id");
        List<T> ids = getList(f,searchFilter);
        String[] pk = new String[ids.size()];
        for(int i = 0 ; i < ids.size(); i++ ){
            T t = ids.get(i);
            Object obj  = ReflectionUtil.obtainFieldValue(t, "id");
            pk[i] = obj == null ? null : obj.toString();
        }
        return this.delete(dbAlias,(PK[]) pk, false);

    }

    /**
     * （指定数据源）更新实体对象
     */
    public boolean update(T entity) throws GSSHException {
        return this.update(null,entity,(SearchFilter)null);
    }

    public boolean update(T entity,Connection conn) throws GSSHException {
        return this.update(entity,null,null, conn);
    }

    public boolean update(String dbAlias, T entity) throws GSSHException {
        return this.update(dbAlias,entity,(SearchFilter)null);
    }
    /**
     * （指定数据源）根据指定条件来更新一个对象
     */
    public boolean update(T entity, String propertyName, Object value) throws GSSHException {
        return this.update(null, entity, propertyName, value);
    }

    public boolean update(T entity, String propertyName, Object value,Connection conn) throws GSSHException {
        boolean isSucess = false;
        if(entity != null){
            SearchFilter searchFilter = new SearchFilter();
            if(StringUtil.isNotEmpty(propertyName)) {
                searchFilter.setColumnName(propertyName);
                searchFilter.setOperate("=");
                searchFilter.setObjectValue(value);
            }
            isSucess = this.update(null,entity, searchFilter, conn);
        }
        return isSucess;
    }

    public boolean update(String dbAlias, T entity, String propertyName, Object value) throws GSSHException {
        boolean isSucess = false;
        if(entity != null){
            SearchFilter searchFilter = packSerchFilter(propertyName,value);
            isSucess = this.update(dbAlias,entity, searchFilter);
        }
        return isSucess;
    }

    /**
     * （指定数据源）根据SearchFilter对象来更新一个对象
     */
    public boolean update(T entity, SearchFilter searchFilter) throws GSSHException {
        return this.update(null, entity, searchFilter);
    }

    public boolean update(T entity,SearchFilter searchFilter, Connection conn) throws GSSHException {
        return this.update(null,entity, searchFilter,conn);
    }


    public boolean update(String dbAlias,T entity,SearchFilter searchFilter) throws GSSHException {
        return this.update(dbAlias,entity, searchFilter, null);
    }

    /**
     * 根据对象主键更新指定字段到数据库
     */
    public boolean update(T entity,com.lanvivia.gmbuilder.database.entity.Field field,int...level) throws GSSHException{

        return  this.update(null,entity, field, level);
    }

    public boolean update(String dbAlias, T entity,com.lanvivia.gmbuilder.database.entity.Field field,int...level) throws GSSHException{
        if(field == null ){
            return false;
        }
        com.lanvivia.gmbuilder.database.entity.Field[] temFields = new com.lanvivia.gmbuilder.database.entity.Field[1];
        temFields[0] = field;
        return this.update(dbAlias,entity, temFields,(Connection)null,level);
    }

    public boolean update(T entity,com.lanvivia.gmbuilder.database.entity.Field field,Connection conn,int...level) throws GSSHException{
        if(field == null ){
            return false;
        }
        com.lanvivia.gmbuilder.database.entity.Field[] temFields = new com.lanvivia.gmbuilder.database.entity.Field[1];
        temFields[0] = field;
        return this.update(null,entity, temFields, conn,level);
    }

    public boolean update(T entity,List<com.lanvivia.gmbuilder.database.entity.Field> field,int...level) throws GSSHException{
        return this.update(null, entity, field, level);
    }

    public boolean update(String dbAlias,T entity,List<com.lanvivia.gmbuilder.database.entity.Field> fields,int...level) throws GSSHException{
        if(fields == null ){
            return false;
        }
        com.lanvivia.gmbuilder.database.entity.Field[] temFields = new com.lanvivia.gmbuilder.database.entity.Field[fields.size()];
        temFields = fields.toArray(temFields);
        return this.update(dbAlias, entity, temFields,(Connection)null,level);
    }

    public boolean update(T entity,List<com.lanvivia.gmbuilder.database.entity.Field> fields,Connection conn,int...level) throws GSSHException{

        if(fields == null ){
            return false;
        }
        com.lanvivia.gmbuilder.database.entity.Field[] temFields = new com.lanvivia.gmbuilder.database.entity.Field[fields.size()];
        temFields = fields.toArray(temFields);
        return this.update(null,entity, temFields,conn,level);
    }

    public boolean update(T entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,int...level) throws GSSHException{
        return this.update(null,entity, fields,level);

    }

    public boolean update(String dbAlias,T entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,int...level) throws GSSHException{
        return this.update(dbAlias, entity, fields,(Connection)null,level);

    }

    public boolean update(T entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,Connection conn,int...level) throws GSSHException{
        return this.update(null,entity, fields, conn,level);
    }

    private boolean update(String dbAlias, T entity,com.lanvivia.gmbuilder.database.entity.Field[] fields,Connection connection,int...level) throws GSSHException{
        
        String driverName = database.getDbConn(dbAlias).getDriverName();
        
        Database.DialectType dialectType = Database.getDialectType(driverName);
        
        if(dialectType == Database.DialectType.MONGODB){
            Dialect dialect = Database.getDialect(driverName);
            
            if(StringUtil.isEmpty(dbAlias)){
                dbAlias = database.getDbConn(dbAlias).getAlias(); 
            }
            return dialect.update(dbAlias, entity, fields,this,level);
        }
        String update_sql = sqlGenerator.getUpdateSql(fields);

        if(update_sql == null ){
            return false;
        }
        boolean isDynamicEntity = entity.getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());

        String idValue = "";

        if(!isDynamicEntity){
            idValue = ReflectionUtil.invokeGetterMethod(entity, "id").toString();
        }else{
            idValue = ((DynamicEntity)entity).getPropertyMap("id")+"";
        }

        // 主键值以参数方式绑定
        update_sql = update_sql + " WHERE id = ?";

        Connection conn = null;
        PreparedStatement prestatement = null;
        try {
            conn = StringUtil.isEmpty(connection) ? getConn(dbAlias) : connection;
            conn.setAutoCommit(false);
            prestatement = conn.prepareStatement(update_sql);
            prestatement.setString(1, idValue);
            prestatement.executeUpdate();
            conn.commit();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            Database.rollback(conn);
            throw new GSSHException(e);
        } finally {
            if (prestatement != null) {
                Database.close(prestatement);
            }
            Database.close(conn);
        }
    }

    private boolean update(String dbAlias, T entity, SearchFilter searchFilter, Connection connection) throws GSSHException{

        boolean isSucess = false;
        DynamicEntity GMDynamicEntity = null;
        String driverName = database.getDbConn(dbAlias).getDriverName();
        Database.DialectType dialectType = Database.getDialectType(driverName);
        if(dialectType == Database.DialectType.MONGODB){
            Dialect dialect = Database.getDialect(driverName);
            if(StringUtil.isEmpty(dbAlias)){
                dbAlias = database.getDbConn(dbAlias).getAlias(); 
            }
            return dialect.update(dbAlias, entity, searchFilter,this);
        }
        Connection conn = null;
        PreparedStatement prestatement = null;
        List<PreparedStatement> sqlPrepList =new LinkedList<PreparedStatement>();
        try {
            boolean isDynamicEntity = entity.getClass().getName().equalsIgnoreCase(DynamicEntity.class.getName());
            GMDynamicEntity = isDynamicEntity ? (DynamicEntity)entity : null;
            
            conn = StringUtil.isEmpty(connection) ? getConn(dbAlias) : connection;
            conn.setAutoCommit(false);
            String update_sql = this.sqlGenerator.sql_update_where_placeholder(searchFilter);
            logger.debug(update_sql+"   更新方法1");
            
            prestatement = conn.prepareStatement(update_sql);
            Set dbName = getClassInfo(entityClass).getCloumnFields().keySet();
            Iterator<String> dbColumnName = dbName.iterator();
            int i = 1;
            String idValue="";
            while (dbColumnName.hasNext()) {
                String tmpfieldname = dbColumnName.next();
                String fieldName = getClassInfo(entityClass).getCloumnFields().get(tmpfieldname) == null ? "" :getClassInfo(entityClass).getCloumnFields().get(tmpfieldname).toString();
                if(StringUtil.isEmpty(fieldName)){
                    fieldName = tmpfieldname.toLowerCase();
                }
                Field f = null;
                try {
                    if(!isDynamicEntity){
                        f = entityClass.getDeclaredField(fieldName);;
                    }
                    
                } catch (Exception e) {
                    throw new GSSHException(e);
                }
                if (fieldName.equalsIgnoreCase("id")) {
                    if (!isDynamicEntity) {
                        idValue = ReflectionUtil.invokeGetterMethod(entity, f.getName()) ==null ? null : ReflectionUtil.invokeGetterMethod(entity, f.getName()).toString();
                    }else {
                        idValue = GMDynamicEntity.getPropertyMap(fieldName.toLowerCase())+"";
                    }
                }
                if(f !=null && (f.getAnnotation(OneToOne.class) !=null || f.getAnnotation(ManyToOne.class) !=null ) ){
                    Object obj = ReflectionUtil.invokeGetterMethod(entity, f.getName());
                    if( obj !=null ){
                        Object id =ReflectionUtil.invokeGetterMethod(obj, "id");
                        if(id !=null && id.toString().length() >0 ){
                            prestatement.setString(i, id.toString());
                        }else{
                            prestatement.setString(i, null);
                        }
                    }else{
                        prestatement.setString(i, null);
                    }
                    i = i + 1;
                    continue;
                }
                
                if(f !=null && f.getAnnotation(OneToMany.class) !=null ){
                    Object obj = ReflectionUtil.invokeGetterMethod(entity, f.getName());
                    if(obj !=null && obj instanceof List<?> &&  ((List)obj).size() >0 ){
                        String servicesid = ReflectionUtil.invokeGetterMethod(entity, "id") ==null ? null :ReflectionUtil.invokeGetterMethod(entity, "id").toString();
                        List<Object> list = (List<Object>)obj;
                        
                        ClassInfo classInfo = getClassInfo(list.get(0).getClass());
                        Column column = f.getAnnotation(Column.class);
                        String mappedBy = column.name().toLowerCase();
                        SQLGenerator<T> sqlGenerator = new SQLGenerator<T>(dbAlias,classInfo,this);
                        PreparedStatement ps = null;
                        boolean isFirst = true;
                        String delsql = sqlGenerator.sql_delete_where(classInfo.getTableName(), mappedBy, idValue);
                        logger.debug(delsql+"   更新方法2");
                        PreparedStatement delpre = conn.prepareStatement(delsql);
                        delpre.addBatch();
                        sqlPrepList.add(delpre);
                        for (Object object : list) {
                            ReflectionUtil.invokeSetterMethod(object, "id", StringUtil.getUUID());
                            ReflectionUtil.invokeSetterMethod(object, mappedBy, entity);
                           
                            String onToManysql = sqlGenerator.sql_insert_placeholder(dbAlias);
                            
                            onToManysql =onToManysql.replaceAll(entity.toString(),"'"+servicesid+"'");
                            
                            logger.debug( onToManysql + "   更新方法3");
                            if(isFirst){
                                ps = conn.prepareStatement(onToManysql);
                                isFirst = false;
                            }
                            
                            Map<String,String> map = classInfo.fieldMappingColumn;
                            int k = 1;
                            for(String filename:map.keySet()){
                                String temFieldName = StringUtil.formatFieldName(filename);
                                Object objs = ReflectionUtil.invokeGetterMethod(object,temFieldName);
                                String valueType = ReflectionUtil.obtainAccessibleField(object, temFieldName).getType().getSimpleName();
                                if(objs !=null ){
                                    
                                    if (valueType.equalsIgnoreCase("date")) {
                                        Date d = (Date) objs;
                                        ps.setDate(k, new java.sql.Date(d.getTime()));
                                    } else if (valueType.equalsIgnoreCase("int")) {
                                        if(StringUtil.isEmpty(objs.toString())){
                                            ps.setInt(k, 0);
                                        }else {
                                            ps.setInt(k, Integer.parseInt(objs.toString()));
                                        }
                                    }else if(valueType.equalsIgnoreCase("boolean")){
                                        if(StringUtil.isEmpty(objs.toString())){
                                            ps.setBoolean(k, false);
                                        }else{
                                            ps.setBoolean(k, Boolean.parseBoolean(objs.toString()));
                                        }
                                    }
                                    else if(valueType.equalsIgnoreCase(entity.getClass().getSimpleName())){
                                        ps.setString(k, servicesid);
                                    }else {
                                        Column columnObj = f.getAnnotation(Column.class);
                                        if(conn.getMetaData().getDriverName().indexOf("Oracle")!=-1){
                                            if(columnObj !=null && columnObj.length() >500){
                                                Clob clob = conn.createClob();
                                                clob.setString(1,objs.toString());
                                                ps.setClob(k, clob);
                                            }else{
                                                ps.setString(k, objs.toString());
                                            }
                                        }else {
                                            ps.setString(k, objs.toString());
                                        }
                                    }
                                }else{
                                    ps.setString(k, null);
                                }
                                k = k+1;
                            }
                            ps.addBatch();
                        }
                        sqlPrepList.add(ps);
                        
                    }
                    continue;
                }
                if(f !=null && f.getAnnotation(ManyToMany.class) !=null ){
                    Object obj = ReflectionUtil.invokeGetterMethod(entity, f.getName());
                    String id = ReflectionUtil.invokeGetterMethod(entity, "id") ==null ? null :ReflectionUtil.invokeGetterMethod(entity, "id").toString();
                    
                    JoinTable joinTable = f.getAnnotation(JoinTable.class);
                    
                    String relTableName = joinTable.name();
                    
                    String column = getColumn(f)==null ? null : getColumn(f)[0];
                    String relColumn = getColumn(f)==null ? null : getColumn(f)[1];
                   
                    String sqls = "DELETE FROM "+relTableName+" WHERE "+column+ " = ?";
                    logger.debug(sqls+"  更新方法4");
                    PreparedStatement pm = conn.prepareStatement(sqls);
                    pm.setString(1, id);
                   
                    pm.addBatch();
                    sqlPrepList.add(pm);
                    

                    if(obj !=null && obj instanceof List<?> && ((List)obj).size() >0 ){
                        
                        List<Object> list = ReflectionUtil.invokeGetterMethod((List<Object>)obj, ((List)obj).get(0),"id");
                        String insertsql = "INSERT INTO "+relTableName+"("+column+","+relColumn+") values (?,?)";
                        logger.debug(insertsql+"  更新方法5");

                        PreparedStatement psk = conn.prepareStatement(insertsql);
                        for(int j = 0 ;(list !=null && j < list.size()); j++){
                            psk.setString(1, id);
                            psk.setString(2, list.get(j).toString());
                            psk.addBatch();
                        }
                        sqlPrepList.add(psk);
                        
                    }
                    continue;
                }
                
                Object obj = null;
                
                if(!isDynamicEntity){
                    obj = ReflectionUtil.invokeGetterMethod(entity, f.getName());
                    String valueType = ReflectionUtil.obtainAccessibleField(entity, fieldName).getType().getSimpleName();
                    if(obj !=null ){
                        if (valueType.equalsIgnoreCase("date")) {
                            if(obj instanceof Date){
                                Date d = (Date) obj;
                                prestatement.setTimestamp(i,new Timestamp(d.getTime()));
                            }else{
                                Date d =null;
                                if(obj.toString().indexOf(".0") >-1 ){
                                    d = StringUtil.stringToDate(obj.toString().substring(0, obj.toString().length()-2 ));
                                }else{
                                    d = StringUtil.stringToDate(obj.toString());
                                }                            
                                if(d !=null){
                                    prestatement.setTimestamp(i,new Timestamp(d.getTime()));
                                }else{
                                    prestatement.setString(i, null);
                                }
                            }
                        } else if (valueType.equalsIgnoreCase("int") || valueType.equalsIgnoreCase("integer")) {
                            if(StringUtil.isEmpty(obj.toString())){
                                prestatement.setInt(i, 0);
                            }else {
                                prestatement.setInt(i, Integer.parseInt(obj.toString()));
                            }
                        }else if(valueType.equalsIgnoreCase("boolean")){
                            if(StringUtil.isEmpty(obj.toString())){
                                prestatement.setBoolean(i, false);
                            }else{
                                prestatement.setBoolean(i, Boolean.parseBoolean(obj.toString()));
                            }
                        }
                        else {
                            Column columnObj = f.getAnnotation(Column.class);
                            if(conn.getMetaData().getDriverName().indexOf("Oracle")!=-1){
                                if(columnObj !=null && columnObj.length() >4000){
                                    Clob clob = conn.createClob();
                                    clob.setString(1,obj.toString());
                                    prestatement.setClob(i, clob);
                                }else{
                                    prestatement.setString(i, obj.toString());
                                }
                            }else {
                                prestatement.setString(i, obj.toString());
                            }
                        }
                    }else{
                        prestatement.setString(i, null);
                    }
                }else{
                    prestatement.setObject(i, GMDynamicEntity.getPropertyMap(fieldName.toLowerCase()));
                }

                i = i + 1;
            }
            prestatement.setString(i, idValue);

            prestatement.addBatch();
            sqlPrepList.add(prestatement);
            for(PreparedStatement stmt:sqlPrepList){
                if(stmt !=null){
                    stmt.executeBatch();
                }
            }
            conn.commit();
            isSucess = true;
        } catch (SQLException e) {
            e.printStackTrace();
            Database.rollback(conn);
            throw new GSSHException(e);
        }finally{
            for(PreparedStatement stmt:sqlPrepList){
                if(stmt !=null){
                    Database.close(stmt);
                }
            }
            Database.close(conn);
        }
        return isSucess;
    }

    /**
     * （指定数据源）更新多个对象
     */
    public boolean update(T[] entitys) throws GSSHException{
        return this.update(null, entitys);
    }

    public boolean update(T[] entitys,Connection conn) throws GSSHException{
        return this.update(entitys,null,null,conn);
    }

    public boolean update(String dbAlias,T[] entitys) throws GSSHException{
        boolean isSucess = false;
        if(entitys != null && entitys.length > 0 ){
            for(T t:entitys){
                isSucess = this.update(dbAlias, t,(SearchFilter)null);
            }
            return isSucess;
        }
        return isSucess;
    }

    /**
     * （指定数据源）根据指定的属性名及属性值来更新实体对象
     */
    public boolean update(T[] entitys,String propertyName,Object value)throws GSSHException{        
        return this.update(null, entitys, propertyName, value);
    }

}
