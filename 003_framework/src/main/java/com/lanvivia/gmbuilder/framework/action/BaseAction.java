/*
 * Base for Struts actions. Request parameters bind to the protected fields through the setters.
 * Results are written as JSON straight to the servlet response, and NONE is returned so no result
 * view renders. updateQuickquery loads every row through IBaseService and indexes the rows by id.
 * It computes each row's path with memoized recursion in quickquery and saves only rows whose
 * stored value differs.
 */
package com.lanvivia.gmbuilder.framework.action;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.framework.service.IBaseService;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.ReflectionUtil;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/**
 * Action基类：请求参数（id、ids、page、fullSearch……）、JSON输出、会话与树形快速查询串的维护
 */
public class BaseAction extends ActionSupport {
	private static final long serialVersionUID = 1L;

	protected String id;
	protected String[] ids;
	protected String msg;
	protected Page page;
	// 全文检索关键字，以及参与检索的列（为空时由DAO决定）
	protected String fullSearch;
	protected String[] searchColumns;
	protected boolean isAddAction;
	protected boolean isCatalog;
	// 操作完成后的跳转地址
	protected String redirectUrl;

	/**
	 * 把JSON对象写到响应中，不再经过结果视图
	 */
	public String WriteJSONObject(JSONObject json) {
		return write(json.toString());
	}

	/**
	 * 写出操作结果 {"success":flag}
	 */
	public String WriteJSONObject(boolean flag) {
		JSONObject json = new JSONObject();
		json.put("success", flag);
		return WriteJSONObject(json);
	}

	public String WriteJsonArray(JSONArray json) {
		return write(json.toString());
	}

	/**
	 * The content type is set before the output stream is taken, and the text is encoded as UTF-8
	 * to match the declared charset. An IOException is only printed, and NONE is returned either
	 * way.
	 */
	private String write(String text) {
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("application/json; charset=utf-8");
		try {
			OutputStream out = response.getOutputStream();
			out.write(text.getBytes("UTF-8"));
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// NONE tells Struts to render no result, because the body is already written.
		return NONE;
	}

	/**
	 * Web应用中的真实路径
	 */
	public String getRealPath(String path) {
		return ServletActionContext.getServletContext().getRealPath(path);
	}

	public HttpSession getSession() {
		return ServletActionContext.getRequest().getSession();
	}

	/**
	 * 页码与每页条数至少为1，否则回到第1页、每页10条
	 */
	public void checkPage(Page page) {
		// Each value is fixed on its own: page 3 with size 0 keeps page 3 and gets size 10.
		if (page.getPageNumber() < 1) {
			page.setPageNumber(1);
		}
		if (page.getPageSize() < 1) {
			page.setPageSize(10);
		}
	}

	/**
	 * 按 id/parentid 重建整棵树的快速查询串：根节点（parentid 为 "0"）为自己的 id，其余为父节点的串加自己的 id
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void updateQuickquery(IBaseService service, String fieldName) throws GSSHException {
		// id and parentid are read through ReflectionUtil getters, so names match loosely and a
		// missing getter throws IllegalArgumentException.
		List all = service.getAll();
		Map<Object, Object> byId = new HashMap<Object, Object>();
		for (Object o : all) {
			byId.put(ReflectionUtil.invokeGetterMethod(o, "id"), o);
		}
		// Holds finished paths, so each ancestor is resolved once per run however many descendants
		// it has.
		Map<Object, String> paths = new HashMap<Object, String>();
		for (Object o : all) {
			// Example: root A, child B under A and grandchild C under B give A, AB and ABC, with
			// ids joined by no separator. A null stored value never equals the path, so it is
			// written.
			String path = quickquery(o, byId, paths);
			if (!path.equals(ReflectionUtil.invokeGetterMethod(o, fieldName))) {
				ReflectionUtil.invokeSetterMethod(o, fieldName, path);
				service.update(o);
			}
		}
	}

	private String quickquery(Object o, Map<Object, Object> byId, Map<Object, String> paths) {
		Object nodeId = ReflectionUtil.invokeGetterMethod(o, "id");
		String path = paths.get(nodeId);
		if (path == null) {
			// HashMap matches keys by equals, so parentid must have the same type as id for a
			// parent to be found; the String "1" does not find the Integer 1.
			Object parent = byId.get(ReflectionUtil.invokeGetterMethod(o, "parentid"));
			// 父节点不存在（含 "0"）即为根
			path = (parent == null ? "" : quickquery(parent, byId, paths)) + nodeId;
			paths.put(nodeId, path);
		}
		return path;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIds(String[] ids) {
		this.ids = ids;
	}

	public String getMsg() {
		return msg;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public String getFullSearch() {
		return fullSearch;
	}

	public void setFullSearch(String fullSearch) {
		this.fullSearch = fullSearch;
	}

	public boolean getIsAddAction() {
		return isAddAction;
	}

	public boolean getIsCatalog() {
		return isCatalog;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}
}
