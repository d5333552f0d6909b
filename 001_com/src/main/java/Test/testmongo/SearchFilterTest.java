package Test.testmongo;

import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.bson.Document;

public class SearchFilterTest
{

	public static DBObject toDocumentSearchFilter(SearchFilter searchFilter)
	{//将Like 语句替换成 正则模糊查询
		String columnName;
		String operate;

		String relation;

		DBObject queryCondition = new BasicDBObject();
		queryCondition = new BasicDBObject();
		// A null filter gives null; a filter with no child list gives an empty query.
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
			// GMSQL children only feed the sql builder; every other child must carry a non-null
			// operator or trim fails.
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
					  // Both bounds are exclusive, so BETWEEN 1 AND 5 matches 2 to 4 for integers.
					  queryCondition.put(columnName, new BasicDBObject( "$gt",ojValue1).append( "$lt" , ojValue2) );
					
					sql.append(MessageFormat.format(" {0} BETWEEN {1} AND {2} ", new Object[]
					{ columnName, ojValue1.toString(), ojValue2.toString() })).append(relation);
				}
				else if (operate.equals("LIKE") && ojValue1 != null)
				{
					
					// The value is inserted into the pattern as given, so "a.b" also matches
					// "axb".
					if(!StringUtil.isEmpty( ojValue1.toString() )){
						Pattern pattern = Pattern.compile("^.*"+ojValue1+".*$");
						queryCondition.put(columnName, pattern);
					}
				}
				else if (operate.equals("IN") && ojValue1 != null)
				{	BasicDBList values=new BasicDBList();
					values.add(ojValue1);
					// A single value is wrapped into a one-element $in list.
					queryCondition.put(columnName, new BasicDBObject("$in", values));
				}else if(operate.equals(">") && ojValue1 != null){
					
					queryCondition.put(columnName, new BasicDBObject( "$gt",ojValue1));
				}else if(operate.equals("<") && ojValue1 != null){
					queryCondition.put(columnName, new BasicDBObject( "$lt",ojValue1));
				}else if (ojValue1 != null)
				{	BasicDBList values=new BasicDBList();
					values.add(ojValue1);
					// The fallback builds "$" plus the lowercased operator with the value as a
					// string, and a later filter on the same column overwrites this one.
					queryCondition.put(columnName, new BasicDBObject("$"+operate.toLowerCase(), ojValue1.toString()));
				}

			}
		}
		return queryCondition;
	
	}
	
	
	/**
	 * Builds a projection where each field name maps to 1, meaning include; names are lowercased
	 * and comma-joined entries are split.
	 */
	public static Document selectFields(Fields cloumnField){
		Document docFields=new Document();
		if(cloumnField!=null){
			// Only cloumnField is checked for null; its fieldNames list is used directly.
			List<String>fieldNameList=cloumnField.fieldNames;
			if(fieldNameList.size()>0){
				for (String fieldName : fieldNameList) {
					if(fieldName.indexOf(",")>-1){
						// Parts are not trimmed, so "id, title" yields keys "id" and " title";
						// repeated names collapse into one key.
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
		// A null Fields or an empty name list both give an empty Document, the same value the
		// early return gives.
		return docFields;
	}

	public static void main(String[] args)
	{
		// If the Fields keeps this string as one entry, the result is {"id": 1, "title": 1,
		// "gmtime": 1}.
		Fields cloumnField=new Fields("id,title,gmtime");
		System.out.println(selectFields(cloumnField));
	}

}
