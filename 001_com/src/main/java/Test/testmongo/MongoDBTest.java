package Test.testmongo;

import Test.BaseDBDao;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.dialect.MongoDBDialect;
import com.lanvivia.gmbuilder.database.entity.DatabaseInfo;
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

//MongoDB 操作及语法示例
public class MongoDBTest
{

	/**
	 * If addDbConn throws, the stack trace is only printed, and the run still goes on to the count
	 * query.
	 */
	public static void main(String[] args)
	{
		DatabaseInfo dbConn = new DatabaseInfo();
		dbConn.setAlias("mongodb");
		dbConn.setDriverName("com.mongodb.jdbc.Driver");
		dbConn.setDburl("jdbc:mongodb://localhost:27017");
		dbConn.setDefaultSchema("demouser");
		dbConn.setCurrentSchema("demouser");

		BaseDBDao dbDAO = new BaseDBDao();
		try
		{
			// The connection is registered under the alias "mongodb", which getTotalCount later
			// looks up through dbConn.getAlias().
			dbDAO.addDbConn(dbConn);

		} catch (Exception e1)
		{
			e1.printStackTrace();
		}

		DBObject queryCondition = new BasicDBObject();
		
		BasicDBList values=new BasicDBList();
		values.add(12);
		values.add(13);
		values.add(14);
		
		// Gives {"age": {"$in": [12, 13, 14]}}, which matches documents whose age equals any of
		// the three values.
		queryCondition.put("age", new BasicDBObject("$in", values));
		
		System.out.println(queryCondition);
		
		// 查询构造示例
		SearchFilter searchFilter = new SearchFilter();
		SearchFilter sf=new SearchFilter();
		sf.addSearchAndFilter("ISEXPORT", false);
		System.out.println(toDocumentSearchFilter(searchFilter));

		try
		{
			// The collection is named as schema.collection and set on the DAO, because the count
			// call takes only the alias and the filter.
			dbDAO.setTableName("demouser.article");
			 System.out.println(dbDAO.getTotalCount(dbConn.getAlias(), sf));
			
		} catch (GSSHException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * 动态拼接查询条件 SearchFilter 2 DBObject
	 * 
	 * @param searchFilter
	 * @return
	 */
	public static DBObject toDocumentSearchFilter(SearchFilter searchFilter)
	{
		String columnName;
		String operate;

		String relation;

		BasicDBObject queryCondition = new BasicDBObject();
		queryCondition = new BasicDBObject();
		List<DBObject> orGroups = new ArrayList<DBObject>(); // AND-ed groups joined by OR (AND binds first, as in SQL)
		// A null filter yields null rather than an empty query, so callers must check the result
		// before using it.
		if (searchFilter == null)
			return null;
		StringBuilder sql = new StringBuilder(); //拼接的sql语句
		Object ojValue1;
		Object ojValue2;
		SearchFilter sf;
		List<SearchFilter> searchlist = searchFilter.getSearchFilters();
		// relation starts blank, so no grouping happens until an entry sets "OR". A null relation
		// on a later entry keeps the last value.
		relation = " ";

		for (int i = 0; searchlist != null && i < searchlist.size(); i++)
		{
			sf = searchlist.get(i);
			// A GMSQL entry adds nothing to the returned query; its value goes only into the sql
			// text. The column name must not be null here.
			if (sf.getColumnName().equalsIgnoreCase("GMSQL"))
			{ //GMSQL 不进行解析,通过 columnName=GMSQL,operate=null,objValue=sql 来传递构造好的sql语句
				sql.append(sf.getObjectValue());
			}
			else
			{
				columnName = sf.getColumnName(); //列名称
				// The operator must not be null. Trimming and upper-casing make " like " match
				// "LIKE".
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
				// Both ends are included: BETWEEN 1 AND 5 becomes {"$gte": 1, "$lte": 5}.
				if (operate.equals("BETWEEN") && ojValue2 != null)
				{
					// If the second value is null, BETWEEN falls through to the last branch and
					// becomes {"$between": value}.
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject("$gte", ojValue1).append("$lte", ojValue2));

					sql.append(MessageFormat.format(" {0} BETWEEN {1} AND {2} ", new Object[]
					{ columnName, ojValue1.toString(), ojValue2.toString() })).append(relation);
				}
				else if (operate.equals("LIKE") && ojValue1 != null)
				{

					if (!StringUtil.isEmpty(ojValue1.toString()))
					{
						// Pattern.quote makes the value literal; an empty value adds no condition.
						Pattern pattern = Pattern.compile("^.*" + Pattern.quote(ojValue1.toString()) + ".*$");
						MongoDBDialect.putCondition(queryCondition, columnName, pattern);
					}
				}
				else if (operate.equals("IN") && ojValue1 != null)
				{
					// The value is split on commas: "a,b" gives $in ["a","b"].
					BasicDBList values=new BasicDBList();
					values.addAll(Arrays.asList(StringUtil.stringToArray(ojValue1.toString(), ",")));
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject("$in", values));
				}
				else if (operate.equals(">") && ojValue1 != null)
				{
					// A later condition on the same column goes beside the earlier one under $and.
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject("$gt", ojValue1));

				}
				else if (operate.equals("<") && ojValue1 != null)
				{
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject("$lt", ojValue1));
					
				}
				else if (ojValue1 != null)
				{
					BasicDBList values=new BasicDBList();
					values.add(ojValue1);
					// =, !=, >= and <= take their MongoDB names, any other operator becomes "$" plus
					// its lower-case form, and the value keeps its type: "NE" with 5 gives {"$ne": 5}.
					String op = "=".equals(operate) ? "eq" : "!=".equals(operate) ? "ne" : ">=".equals(operate) ? "gte" : "<=".equals(operate) ? "lte" : operate.toLowerCase();
					MongoDBDialect.putCondition(queryCondition, columnName, new BasicDBObject("$" + op, ojValue1));
				}
				// For a=1 (relation AND), b=2 (OR), c=3 (null relation): {a,b} closes at b, then
				// {c} closes too, giving $or [{a,b},{c}].
				if (relation.trim().equalsIgnoreCase("OR") && !queryCondition.isEmpty())
				{
					orGroups.add(queryCondition);
					queryCondition = new BasicDBObject();
				}

			}
		}
		// Conditions left after the last OR become the final alternative. With no OR, the plain
		// AND object is returned.
		if (orGroups.size() > 0)
		{
			if (!queryCondition.isEmpty())
				orGroups.add(queryCondition);
			queryCondition = new BasicDBObject("$or", orGroups);
		}
		return queryCondition;

	}

}
