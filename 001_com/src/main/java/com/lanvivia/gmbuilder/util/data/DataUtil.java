/*
 * Builds rows of random sample data keyed by column label, where each label picks a generator by
 * the keywords it contains. generatorMap tests each label against keyword branches in a fixed
 * order, and the first match decides the kind of value. getObjectToDynamic hands the chosen type,
 * length and category to DataFactory.random. generatorDataList repeats generatorMap once per
 * requested row, so every row gets fresh random values.
 */
package com.lanvivia.gmbuilder.util.data;

import com.lanvivia.gmbuilder.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 数据生成工具
 */
public class DataUtil {



    /**
     * 动态生成一条数据
     * @param columns
     * @return
     */
    public static Map<String,Object> generatorMap(String[] columns){
        // Duplicate labels share one key, so the later column's value overwrites the earlier one.
        Map<String,Object> map=new HashMap<>();
        int columnsSize=columns.length;
        for(int i=0;i<columnsSize;i++){
            int len=0;
            String comment=columns[i];
            String value="";
            // An empty label skips every branch and is stored with an empty-string value.
            if(StringUtil.isNotEmpty(comment)){
                //根据comment判断数据类别，根据type来判断数据类型和长度
                if(comment.indexOf("姓名")>-1||comment.indexOf("name")>-1){
                    // Math.random() * 2 + 2 lies in [2, 4), so the cast gives a name length of 2
                    // or 3.
                    len=(int)(Math.random() * 2 + 2);
                    String pType="string";
                    value=getObjectToDynamic(pType,len,"姓名").toString();
                }else if(comment.indexOf("年龄")>-1||comment.indexOf("age")>-1){
                    String pType="integer";
                    value=getObjectToDynamic(pType,len,"年龄").toString();
                }else if(comment.indexOf("手机")>-1||comment.indexOf("手机号码")>-1||comment.indexOf("telphone")>-1){
                    String pType="string";
                    value=getObjectToDynamic(pType,len,"手机号码").toString();
                }else if(comment.indexOf("身份证")>-1||comment.indexOf("证件号")>-1||comment.indexOf("IDCard")>-1){
                    String pType="string";
                    value=getObjectToDynamic(pType,len,"身份证").toString();
                }else if(comment.indexOf("内容")>-1||comment.indexOf("文章")>-1||comment.indexOf("简介")>-1||comment.indexOf("content")>-1){
                    String pType="string";
                    value=getObjectToDynamic(pType,len,"文章").toString();
                }else if(comment.indexOf("编号")>-1||comment.equalsIgnoreCase("id")||comment.equalsIgnoreCase("parentid")){
                    value=StringUtil.getUUID();
                }else if(comment.indexOf("密码")>-1||comment.equalsIgnoreCase("password")){
                    // Every password column gets the same value, the MD5 of "admin".
                    value=StringUtil.md5("admin");
                }else{
                    String pType="string";
                    // The integer division runs before the parse, so a 5-character label yields 2
                    // (5/2) rather than 3.
                    len=(int)Math.ceil(Double.parseDouble(String.valueOf(comment.length()/2)));
                    value=getObjectToDynamic(pType,len,comment).toString();
                }
            }
            map.put(comment,value);
        }
        return map;
    }

    public static Object getObjectToDynamic(String type,int len,String comment){
        // An empty comment is replaced by "" before it reaches the factory.
        return DataFactory.random(type,len,StringUtil.isEmpty(comment)?"":comment);
    }


    /**
     * 动态生成列表数据
     * @param columns
     * @param total
     * @return
     */
    public static List<Map<String,Object>> generatorDataList(String[] columns,int total){
        // Missing columns or a non-positive total return null rather than an empty list.
        if(columns==null||columns.length<=0||total<=0){
            return null;
        }
        List<Map<String,Object>> list=new ArrayList<>();
        for(int i=0;i<total;i++){
            list.add(generatorMap(columns));
        }
        return list;
    }

    /**
     * Prints eight sample rows for four labels when run directly.
     */
    public static void main(String[] args){
        String[] columns={"姓名","年龄","手机号码","内容"};
        System.out.println(generatorDataList(columns,8));
    }
}
