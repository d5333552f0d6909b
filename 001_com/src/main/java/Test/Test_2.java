/*
 * Turns a comma-separated value list into SQL IN conditions on one column, quoting each value.
 * Lists of more than 999 values are cut into IN groups of 999 joined by OR.
 */
package Test;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Test_2 {

	public static void main(String[] args) {
		String sql = "5a6c2778ce594884b2ed7b897ac608d9";
		sql = sql_select_in(sql,"GMIDENT");
		System.out.println(sql);
	}
    public static  String sql_select_in(String sql,String columnName){
    	StringBuffer sql_in = new StringBuffer();
    	Matcher matcher = Pattern.compile(",").matcher(sql);
    	int start = 0;
    	int end = 0;
    	// Example: 1000 values have 999 commas; at the 999th comma the first 999 values become one
    	// IN clause plus OR, and the tail supplies the last value.
    	if(sql.split(",").length>999){
    		int i = 1;
        	while(matcher.find()){
        		if(i%999==0){
        			sql_in.append(MessageFormat.format(" {0} IN ({1}) ", columnName, fmVlaues(sql.substring(start, matcher.end()-1)))).append("OR");
        			start = matcher.end();
        		}
        		end = matcher.end();
        		i++;
        	}
    	}
    	// With 999 or fewer values the loop is skipped and end stays 0, so the whole string
    	// becomes one IN clause; only an empty string returns empty.
    	if(end != sql.length()){
    		sql_in.append(MessageFormat.format(" {0} IN ({1}) ", columnName,fmVlaues(sql.substring(start, sql.length()))));
    	}
    	return sql_in.toString();
    }
    private static String fmVlaues(String strs){
    	StringBuffer stringBuffer = new StringBuffer();
		for(String str:strs.split(",")){
			stringBuffer.append(",").append(fmVlaue(str));
		}
		// Drops the comma added before the first value.
		stringBuffer.delete(0, 1);
    	return stringBuffer.toString();
    }
    private static String fmVlaue(String str){
    	if(str.indexOf(",")<0){
    		// Doubles embedded quotes inside the wrapping quotes: O'Neil becomes 'O''Neil'.
    		str = new StringBuilder(" '").append(str.replace("'", "''")).append("' ").toString();
    	}
    	return str;
    }
    
    

}
