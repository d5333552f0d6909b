package com.lanvivia.gmbuilder.database.mongodb;

import Test.TestBean.Article;

import com.lanvivia.gmbuilder.database.entity.DynamicEntity;
import com.lanvivia.gmbuilder.util.DateUtil;
import com.lanvivia.gmbuilder.util.ObjectUtil;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.Document;

public class MongoDBUtil {
	/**
	 * 将DynamicEntity 类型 或者java bean 转成Document
	 * 
	 * @param object
	 *            DynamicEntity 或者bean
	 * @return 返回拼接好 Document
	 * */
	public static Document toDocument(Object object) {
		Document document = null;
		// A DynamicEntity is replaced by its property map so it takes the Map branch; a null
		// argument returns null, not an empty Document.
		if (object instanceof DynamicEntity) {
			DynamicEntity entity = (DynamicEntity) object;
			object = entity.getPropertyMap();
		}
		if (object != null) {
			document = new Document();
			// 如果object 是map类型，则将map类型 的数据 转换成 bson 数据，存储到mongoDB
			if (object instanceof Map) {
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) object;
				Set<String> ketSets = map.keySet();
				for (String key : ketSets) {
					Object value = map.get(key);
					// Any casing of "id" becomes "_id" with the value unconverted; other keys are
					// lowercased and their values stored as text, so true becomes "1", false
					// becomes "0", and an empty value becomes "".
					if ("id".equalsIgnoreCase(key)) {
						document.put("_id", value);
					} else {
						if (value instanceof Boolean) {
							Boolean blv = Boolean.parseBoolean(value.toString());
							if (blv) {
								value = "1";
							} else {
								value = "0";
							}
						}
						String temValue = "";
						if (StringUtil.isNotEmpty(value)) {
							temValue = value.toString();
						}
						document.put(key.toLowerCase(), temValue);
					}

				}
			}
			// 如果object是Bean类型，则通过反射读取bean的各个属性，拼接到Document中
			else {
				// Each entry's "name" holds a field name, and packagingDocument decides whether
				// and how that field is written.
				List<Map<String, Object>> infos = ObjectUtil.getFiledsInfo(object);
				if (infos != null && infos.size() > 0) {
					for (Map<String, Object> info : infos) {
						String fieldName = (String) info.get("name");
						packagingDocument(object, document, fieldName);
					}
				}
			}
		}
		return document;
	}

	/**
	 * 描述:用于拼接 Document
	 * @param object：bean
	 * @param document：原有Documen 对象
	 * @param key ：bean 中属性名
	 * */
	public static void packagingDocument(Object object, Document document, String key) {
		// The getter is found from the formatted name, while the stored key is the raw name
		// lowercased; a null value is stored as an explicit null.
		String temFieldName = StringUtil.formatFieldName(key);
		Object fieldValue = ReflectionUtil.invokeGetterMethod(object, temFieldName);
		String temKey = key.toLowerCase();
		if (fieldValue != null) {
			// 获取属性的类型名
			String valueType = ReflectionUtil.obtainAccessibleField(object, temFieldName).getType().getSimpleName();
			// 如果 值类型为 String类型
			if (valueType.equalsIgnoreCase("String")) {
				// Only a String-typed "id" field becomes "_id"; an id of another type is stored
				// under "id".
				if (!"id".equalsIgnoreCase(key)) {
					document.put(temKey, fieldValue.toString());
				} else {
					document.append("_id", fieldValue.toString());
				}
			}
			// 如果 值类型为Date类型
			else if (valueType.equalsIgnoreCase("Date")) {
				if (fieldValue instanceof Date) {
					Date d = (Date) fieldValue;
					document.put(temKey, DateUtil.getDateString(d, "yyyy-MM-dd HH:mm:ss"));
				} else {
					Date d = null;
					// Text containing ".0" loses its last two characters before parsing, so
					// "12:30:45.0" is parsed as "12:30:45"; an unparsable value is stored as null.
					if (fieldValue.toString().indexOf(".0") > -1) {
						d = StringUtil.stringToDate(fieldValue.toString().substring(0, fieldValue.toString().length() - 2));
					} else {
						d = StringUtil.stringToDate(fieldValue.toString());
					}
					if (d != null) {
						document.put(temKey, DateUtil.getDateString(d, "yyyy-MM-dd HH:mm:ss"));
					} else {
						document.put(temKey, null);
					}
				}
			}
			// 如果 值类型为整形类型
			else if (valueType.equalsIgnoreCase("int") || valueType.equalsIgnoreCase("Integer")) {
				// Empty text gives 0; otherwise the text must parse as an int or
				// NumberFormatException propagates.
				if (StringUtil.isEmpty(fieldValue.toString())) {
					document.put(temKey, 0);
				} else {
					document.put(temKey, Integer.parseInt(fieldValue.toString()));
				}
			}
			// 如果 值类型为Boolean类型
			else if (valueType.equalsIgnoreCase("boolean")) {
				String value = "0";
				Boolean blv = Boolean.parseBoolean(fieldValue.toString());
				if (blv) {
					value = "1";
				}
				document.put(temKey, value);
			}
			// 如果 值类型为对象类型
			else if (valueType.equalsIgnoreCase(fieldValue.getClass().getSimpleName())) {
				Object tmpObj = ReflectionUtil.invokeGetterMethod(fieldValue, "id");
				if (!StringUtil.isEmpty(tmpObj)) {
					document.put(temKey, tmpObj.toString());
				}
			}
		} else {
			document.put(temKey, null);
		}
	}
	/**
	 * 描述：将 Document 对象，转化成 Map
	 * @param doc：Document 对象
	 * @return 返回map
	 * */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Map toMapBean(Document doc) throws InstantiationException, IllegalAccessException {
		// Dates become formatted strings, "_id" is renamed "id", and entries whose value
		// StringUtil judges empty are dropped.
		Set<String> ketSets = doc.keySet();
		Iterator<String> it = ketSets.iterator();
		Map map = new HashMap();
		while (it.hasNext()) {
			String key = it.next();
			Object obj = doc.get(key);
			if (obj instanceof Date) {
				SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				obj = fm.format(((Date) obj).getTime());
			}
			if ("_id".equalsIgnoreCase(key)) {
				key = "id";
			}
			if(StringUtil.isNotEmpty(obj)){
				map.put(key, obj);
			}
		}
		return map;
	}
	/**
	 * 描述：获取List集合
	 * @param find：查询结果
	 * 
	 * */
	public static List<Map<String, Object>> toMapList(FindIterable<Document> find) throws InstantiationException, IllegalAccessException {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		MongoCursor<Document> curs = find.iterator();
		while (curs.hasNext()) {
			Document doc = curs.next();
			Map<String, Object> m = toMapBean(doc);
			list.add(m);
		}
		curs.close();
		return list;
	}
	
	public static void main(String[] args) {
		Object obj = new Article();
		System.out.println(obj.getClass().getSimpleName());
	}
}
