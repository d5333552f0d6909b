/*
 * Serves generated sample rows as JSON for template testing. doGet takes a comma-separated field
 * list and a row count, asks DataUtil for that many rows and writes them as a UTF-8 JSON array;
 * doPost behaves the same.
 */
package com.lanvivia.gmbuilder.framework.action;

import com.lanvivia.gmbuilder.util.StringUtil;
import com.lanvivia.gmbuilder.util.data.DataUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

/**
 * 模板测试数据生成
 */
@WebServlet({ "/GMBDataGenerator" })
public class GMBDataGeneratorServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * 普通请求【get】生成测试数据
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String fieldsStr = request.getParameter("fields");
		String totalStr = request.getParameter("total");
		// The count defaults to 10 and is capped at 10000. It is parsed as a double and cut to an
		// int, so total=25000 yields 10000 rows.
		int total = 10;
		if (StringUtil.isNumeric(totalStr)) {
			total = (int) Math.min(Double.parseDouble(totalStr), 10000);
		}
		// With no fields parameter nothing is written and the response body stays empty.
		if (StringUtil.isNotEmpty(fieldsStr)) {
			String[] fields = fieldsStr.split(",");
			List<Map<String, Object>> generatorDataList = DataUtil.generatorDataList(fields, total);
			response.setContentType("application/json; charset=utf-8");
			response.setCharacterEncoding("UTF-8");
			// Each generated map becomes one JSON object, with its field names as keys.
			JSONArray resultJson = JSONArray.fromObject(generatorDataList);
			OutputStream out = response.getOutputStream();
			out.write(resultJson.toString().getBytes("UTF-8"));
			out.flush();
		}
	}

	/**
	 * 支持【post】请求
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}
}
