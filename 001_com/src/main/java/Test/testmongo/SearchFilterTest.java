package Test.testmongo;

import com.lanvivia.gmbuilder.database.dialect.MongoDBDialect;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.bson.Document;

public class SearchFilterTest
{

	/**
	 * Entries are converted in list order; a later entry on the same column goes beside the earlier
	 * condition under $and.
	 */
	public static DBObject toDocumentSearchFilter(SearchFilter searchFilter)
	{//将Like 语句替换成 正则模糊查询
		String columnName;
		String operate;

		String relation;

		BasicDBObject queryCondition = new BasicDBObject();
		queryCondition = new BasicDBObject();
		List<DBObject> orGroups = new ArrayList<DBObject>(); // AND-ed groups joined by OR (AND binds first, as in SQL)
		if (searchFilter == null)
			return null;
		StringBuilder sql = new StringBuilder(); //拼接的sql语句
		Object ojValue1;
		Object ojValue2;
		SearchFilter sf;
		List<SearchFilter> searchlist = searchFilter.getSearchFilters();
		relation = " ";

		for (int i = 0; searchlist != null && i < searchlist.size(); i++)
		{
			sf = searchlist.get(i);
			// Every entry needs a non-null column name; GMSQL entries add nothing to the returned
			// object.
			if (sf.getColumnName().equalsIgnoreCase("GMSQL"))
			{ //GMSQL 不进行解析,通过 columnName=GMSQL,operate=null,objValue=sql 来传递构造好的sql语句
				sql.append(sf.getObjectValue());
			}
			else
			{
				columnName = sf.getColumnName(); //列名称
				operate = sf.getOperate().trim().toUpperCase();// 操作符
				ojValue1 = sf.getObjectValue(); //值
				ojValue2 = sf.getSecObjectValue();//次值
				if (sf.getRelation() != null)
				{
					relation = sf.getRelation();
				}

				if (!(ojValue1 instanceof Date) && !(ojValue1 instanceof Boolean) && !operate.equals("LIKE")
						&& !operate.equals("IS NULL"))
				{
					operate.equals("IS NOT NULL");
				}
				if (operate.equals("BETWEEN") && ojValue2 != null)
				{
					  // Both ends are included: BETWEEN 1 AND 5 becomes {"$gte": 1, "$lte": 5}.
					  MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject( "$gte",ojValue1).append( "$lte" , ojValue2) );
					
					sql.append(MessageFormat.format(" {0} BETWEEN {1} AND {2} ", new Object[]
					{ columnName, ojValue1.toString(), ojValue2.toString() })).append(relation);
				}
				else if (operate.equals("LIKE") && ojValue1 != null)
				{
					
					if(!StringUtil.isEmpty( ojValue1.toString() )){
						// Pattern.quote makes the value literal; an empty value adds no condition
						// for the column.
						Pattern pattern = Pattern.compile("^.*"+Pattern.quote(ojValue1.toString())+".*$");
						MongoDBDialect.putCondition(queryCondition, columnName, pattern);
					}
				}
				else if (operate.equals("IN") && ojValue1 != null)
				{	BasicDBList values=new BasicDBList();
					// The value is split on commas: "a,b" gives $in ["a","b"].
					values.addAll(Arrays.asList(StringUtil.stringToArray(ojValue1.toString(), ",")));
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject("$in", values));
				}else if(operate.equals(">") && ojValue1 != null){
					
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject( "$gt",ojValue1));
				}else if(operate.equals("<") && ojValue1 != null){
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject( "$lt",ojValue1));
				}else if (ojValue1 != null)
				{	BasicDBList values=new BasicDBList();
					values.add(ojValue1);
					// =, !=, >= and <= take their MongoDB names, other operators map to "$" plus the
					// lower-case operator, and the value keeps its type: "NE" with 5 gives {"$ne": 5}.
					String op = "=".equals(operate) ? "eq" : "!=".equals(operate) ? "ne" : ">=".equals(operate) ? "gte" : "<=".equals(operate) ? "lte" : operate.toLowerCase();
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject("$"+op, ojValue1));
				}
				if (relation.trim().equalsIgnoreCase("OR") && !queryCondition.isEmpty())
				{
					orGroups.add(queryCondition);
					queryCondition = new BasicDBObject();
				}

			}
		}
		if (orGroups.size() > 0)
		{
			if (!queryCondition.isEmpty())
				orGroups.add(queryCondition);
			queryCondition = new BasicDBObject("$or", orGroups);
		}
		return queryCondition;
	
	}
	
	
	/**
	 * Builds a projection that includes each named field; a null Fields or an empty name list
	 * gives an empty document.
	 */
	public static Document selectFields(Fields cloumnField){
		Document docFields=new Document();
		if(cloumnField!=null){
			List<String>fieldNameList=cloumnField.fieldNames;
			if(fieldNameList.size()>0){
				for (String fieldName : fieldNameList) {
					// Names are split on commas and lowercased, but spaces are kept: "id, title"
					// yields "id" and " title".
					if(fieldName.indexOf(",")>-1){
						String[] fields=fieldName.split(",");
						
						for (String f : fields) {
							docFields.put(f.toLowerCase(), 1);
						}
					}else{
						docFields.put(fieldName.toLowerCase(), 1);
					}
				}
				
				return docFields;
			}

		}
		return docFields;
	}

	public static void main(String[] args)
	{
		Fields cloumnField=new Fields("id,title,gmtime");
		// Prints {"id": 1, "title": 1, "gmtime": 1}.
		System.out.println(selectFields(cloumnField));
	}

}
