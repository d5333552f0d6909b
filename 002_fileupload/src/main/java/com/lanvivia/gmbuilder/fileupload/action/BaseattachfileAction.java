/*
 * Serves a tree of attachment files and folders as web actions that return result names such as
 * "input" or "none", or write JSON. Request values arrive in fields: its own and those inherited
 * from the base action, such as id, ids, page and fullSearch. Each row stores a quickquery path
 * made by joining its ancestors' ids with its own. Deleting removes every row whose path starts
 * with the target's path. Moving a node to a new parent rewrites that path prefix. Service
 * failures are printed, and the action carries on with whatever value the field already held.
 */
package com.lanvivia.gmbuilder.fileupload.action;

import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.entity.Fields;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.fileupload.entity.Baseattachfile;
import com.lanvivia.gmbuilder.fileupload.service.IBaseattachfileService;
import com.lanvivia.gmbuilder.framework.action.BaseAction;
import com.lanvivia.gmbuilder.framework.annotations.GMInject;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.StringUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.beans.BeanUtils;

/**
 * 文件管理 控制层
 */
public class BaseattachfileAction extends BaseAction {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the submitted form entity in save and update, and the loaded entity after get, edit
	 * and info.
	 */
	private Baseattachfile baseattachfile; // BaseattachfileEntity
	/**
	 * Parent-folder choices for the input form, or the rows sent back as tree JSON.
	 */
	private List<Baseattachfile> baseattachfileList; // BaseattachfileEntityList
	@GMInject
	private IBaseattachfileService baseattachfileService; // BaseattachfileService
	/**
	 * When "0", getBaseattachfileTree returns only folder rows.
	 */
	private String serid;

	public String body() {
		return "body";
	}

	/**
	 * Loads just the ID and FILE_NAME columns of the row named by id. If the lookup fails, the
	 * earlier field value is serialized.
	 */
	public String getAttachfile() {
		try
		{
			Fields fields = new Fields("ID");
			fields.addField("FILE_NAME");
			baseattachfile = baseattachfileService.get(id, fields, 1);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		WriteJSONObject(JSONObject.fromObject(baseattachfile));
		return "none";
	}

	public String tree() {
		return "tree";
	}

	/**
	 * 树节点获取子目录
	 * 
	 * @return
	 */
	public String getParentTree() {
		// A missing id means the root level, whose parent id is "0".
		if (id == null || "".equals(id)) {
			id = "0";
		}
		SearchFilter searchFilter =new SearchFilter();
		// Returns only the folder children of the node, which is enough for a folder-only picker.
		searchFilter.addSearchAndFilter("parentid", id);
		searchFilter.addSearchFilter("isParent", true);
		Fields fields = new Fields("ID");
		fields.addField("FILE_NAME");
		fields.addField("PARENTID");
		fields.addField("ISPARENT");
		try
		{
			baseattachfileList = baseattachfileService.getList(fields, searchFilter, 1);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		return WriteJsonArray(JSONArray.fromObject(baseattachfileList));
	}

	/**
	 * 树节点获取目录和文件
	 * 
	 * @return
	 */
	public String getTree() {
		if (id == null || "".equals(id)) {
			id = "0";
		}
		SearchFilter searchFilter =new SearchFilter();
		// Unlike getParentTree, this returns both files and folders, with all columns.
		searchFilter.addSearchAndFilter("parentid", id);
		try
		{
			baseattachfileList = baseattachfileService.getList(searchFilter);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		return WriteJsonArray(JSONArray.fromObject(baseattachfileList));
	}

	/**
	 * 获取列表 不分页
	 * 
	 * @return
	 */
	public String getAllList() {
		List<Baseattachfile> all  = null;
		try
		{
			all = baseattachfileService.getAll();
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		return WriteJsonArray(JSONArray.fromObject(all));
	}

	/**
	 * 获取分页列表
	 * 
	 * @return
	 */
	private Page getList() {
		// Builds the shared page for list and listPage. A non-blank fullSearch searches the
		// inherited searchColumns; otherwise each non-empty field of the submitted entity adds an
		// AND condition.
		if (page == null) {
			page = new Page();
		}
		// 全文检索
		if(fullSearch != null&&fullSearch.trim().length()>0) 
		{
			try
			{
				page = baseattachfileService.findFullByPage(page,super.searchColumns, fullSearch.trim());
			}
			catch (GSSHException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			SearchFilter fileFilter = new SearchFilter();
			if (StringUtil.isNotEmpty(id)) {
				fileFilter.addSearchAndFilter("PARENTID",id);
			}
			if(baseattachfile!=null)
			{
				if( StringUtil.isNotEmpty(baseattachfile.getFilename())) {
					fileFilter.addSearchAndFilter("file_name", "like" , baseattachfile.getFilename());
				}
				if(StringUtil.isNotEmpty(baseattachfile.getFilecata())) {
					fileFilter.addSearchAndFilter("file_cata", "like" , baseattachfile.getFilecata());
				}
				if(baseattachfile.getOperteontime()!=null) {
					fileFilter.addSearchAndFilter("operteontime", baseattachfile.getOperteontime());
				}
				if(baseattachfile.getIsParent()!=null) {
					fileFilter.addSearchAndFilter("isParent", baseattachfile.getIsParent());
				}
				if(baseattachfile.getIsHidden()!=null) {
					fileFilter.addSearchAndFilter("is_hidden", baseattachfile.getIsHidden());
				}
			}
			 // Oldest operation time comes first.
			 Order fileorder = new Order("OPERTEONTIME", "ASC"); 
			try
			{
				page =	baseattachfileService.findByPager(page, fileFilter, fileorder);
			}
			catch (GSSHException e)
			{
				e.printStackTrace();
			} 
		}
		return page;
	}

	/**
	 * 获取列表 显示列表页面
	 * 
	 * @return
	 */
	public String list() {
		getList();
		return "list";
	}

	public String listPage() {
		getList();
		return "table";
	}

	/**
	 * 添加跳转
	 * 
	 * @return
	 */
	public String add() {
		// Preloads every folder so the form can offer a parent choice.
		isAddAction = true;
		SearchFilter searchFilter =new SearchFilter();
		searchFilter.addSearchAndFilter("isParent", true);
		try
		{
			baseattachfileList = baseattachfileService.getList(searchFilter);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		return "input";
	}
	
	public String addCatalog() {
		isCatalog = true;
		return add();
	}

	/**
	 * 删除
	 * 
	 * @return
	 */	
	public String delete() {
		boolean flag = false;
		try
		{
			SearchFilter sf = null;
			// Reports true once the loop finishes, even if some ids matched no row. An empty or
			// missing ids array reports false.
			if (ids != null && ids.length > 0) {
				for (String id : ids) {
					sf = new SearchFilter();
					Baseattachfile baseattachfile = baseattachfileService.get(id);
					if(baseattachfile!=null && StringUtil.isNotEmpty(baseattachfile.getQuickquery()))
					{
						// Example: folder A has quickquery "A" and child B has "AB". Deleting A
						// matches "A%", which removes both rows in one call.
						sf.addSearchAndFilter("QUICKQUERY", "LIKE",baseattachfile.getQuickquery()+"%");
						baseattachfileService.delete(sf);
					}
				}
				// A failure part-way sets flag to false, but deletes already done stay done.
				flag = true;
			}
		}
		catch (GSSHException e)
		{
			flag = false;
			e.printStackTrace();
		}
		return WriteJSONObject(flag);
	}

	/**
	 * 添加
	 * 
	 * @return
	 */
	public String save() {
		// 日期类型的转换
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Formatting and then parsing with a date-only pattern drops the time of day. A save at
		// 14:30 stores midnight of that day.
		String dateNowStr = simpleDateFormat.format(new Date());
		Date dateNowz = null;
		try {
			dateNowz = simpleDateFormat.parse(dateNowStr);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		baseattachfile.setId(StringUtil.getUUID());
		baseattachfile.setCreatedate(new Date());
		baseattachfile.setOperteontime(dateNowz);
		baseattachfile.setIsDelete(false);
		try {
			// The quickquery is built from the parent's path: parent "A" plus new id "B" gives
			// "AB". A root item's path is just its own id.
			if (!"0".equals(baseattachfile.getParentid())) {
				Baseattachfile parent = baseattachfileService.get(baseattachfile.getParentid());
				baseattachfile.setQuickquery(parent.getQuickquery()+baseattachfile.getId());
			}
			else
			{
				baseattachfile.setQuickquery(baseattachfile.getId());
			}
			baseattachfileService.save(baseattachfile);
			if (baseattachfile != null) {
				msg = "添加文件成功";
			} 
		} catch (GSSHException e) {
			msg = "添加文件失败";
			e.printStackTrace();
		}
		// Redirects back to the list of the parent folder.
		redirectUrl = "Baseattachfile!list.action?id="+baseattachfile.getParentid();
		this.getSession().setAttribute("operateMsg", msg);
		return "success";
	}

	/**
	 * 编辑跳转
	 * 
	 * @return
	 */
	public String edit() {
		try
		{
			baseattachfile = baseattachfileService.get(id);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		SearchFilter searchFilter =new SearchFilter();
		searchFilter.addSearchAndFilter("isParent", true);
		try
		{
			baseattachfileList = baseattachfileService.getList(searchFilter);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		return "input";
	}
	/**
	 * 获取节点树
	 * 
	 * @return
	 */
	public String getBaseattachfileTree() {
		if (id == null || "".equals(id)) {
			id = "0";
		}
		List<Baseattachfile> baseattachfilelst = new ArrayList<Baseattachfile>();
		try
		{
			baseattachfilelst = baseattachfileService.getList("parentid", id);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}

		// Filtering happens in memory after loading all children of the node. Only rows whose
		// isParent is exactly TRUE are kept, so a null counts as a file.
		if ("0".equals(serid)) { // 只加载父目录 isParent为true
			List<Baseattachfile> baseattachfiles = new ArrayList<Baseattachfile>();
			for (int i = 0; i < baseattachfilelst.size(); i++) {
				if (Boolean.TRUE.equals(baseattachfilelst.get(i).getIsParent())) {
					baseattachfiles.add(baseattachfilelst.get(i));
				}
			}
			WriteJsonArray(JSONArray.fromObject(baseattachfiles));
			return "none";
		}
		WriteJsonArray(JSONArray.fromObject(baseattachfilelst));
		return "none";
	}

	/*
	 * 详情信息
	 */
	public String info() {
		try
		{
			baseattachfile = baseattachfileService.get(id);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		return "info";
	}
	
	public String editCatalog() {
		isCatalog = true;
		return edit();
	}

	/**
	 * 编辑 执行动作
	 * 
	 * @return
	 */
	public String update() {
		Baseattachfile baseattachfile = null;
		try
		{
			baseattachfile = baseattachfileService.get(id);
		}
		catch (GSSHException e)
		{
			e.printStackTrace();
		}
		String oldQuickquery = null;
		String newQuickquery = null;
		// Paths are recomputed only when the submitted parent differs from the stored one.
		// Example: moving B from A ("AB") under C ("C") gives old "AB" and new "CB".
		if(!this.baseattachfile.getParentid().equals(baseattachfile.getParentid()))
		{
			if("0".equals(this.baseattachfile.getParentid()))
			{
				oldQuickquery = baseattachfile.getQuickquery();
				newQuickquery = baseattachfile.getId();
			}
			else
			{
				Baseattachfile parentbaseattachfile = null;
				try
				{
					parentbaseattachfile = baseattachfileService.get(this.baseattachfile.getParentid());
					oldQuickquery = baseattachfile.getQuickquery();
					newQuickquery = parentbaseattachfile.getQuickquery()+baseattachfile.getId();
				}
				catch (GSSHException e)
				{
					e.printStackTrace();
				}
				
			}
		}
		try
		{
			// Copies the form values onto the loaded row but keeps its id, roles, users and
			// quickquery. The path therefore changes only through the replace step below.
			BeanUtils.copyProperties(this.baseattachfile, baseattachfile, new String[]{"id","baseroles","baseusers","quickquery",""});
			baseattachfile.setOperteontime(new Date());
			baseattachfileService.update(baseattachfile);
			if(StringUtil.isNotEmpty(oldQuickquery)&&StringUtil.isNotEmpty(newQuickquery))
			{
				// Passes the old and new path prefixes to the service's replace on the QUICKQUERY
				// column, for the node and the rows beneath it. This runs only after the node
				// itself is updated.
				baseattachfileService.execReplaceSQL("QUICKQUERY", oldQuickquery, newQuickquery);
			}
			msg = "修改文件成功";
		} catch (GSSHException e) {
			msg = "修改文件失败";
		}
		redirectUrl = "Baseattachfile!list.action?id="+baseattachfile.getParentid();
		this.getSession().setAttribute("operateMsg", msg);
		return "success";
	}
	/**
	 * 更新叶子节点当前节点加子节点id串
	 * 
	 * @return
	 */
	public String updatekey() {
		boolean flag = false;
		try
		{
			// Hands the service and the column name to the inherited updateQuickquery, which
			// rebuilds the stored paths.
			updateQuickquery(baseattachfileService, "quickquery");
			flag = true;
		}
		catch (GSSHException e1)
		{
			flag =  false;
			e1.printStackTrace();
		}		
		return WriteJSONObject(flag);
	}

	/**
	 * 清空临时文件目录 tmpfile 下的文件
	 */
	public String cleanCache() {
		// Deletes only the direct entries of tmpfile, and ignores each delete's result. A
		// subfolder that still has contents is not removed by File.delete. The action reports true
		// when the folder is missing as well.
		String folderPath = getRealPath("/") + "/tmpfile";
		File file = new File(folderPath);
		try {
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				if (files != null && files.length > 0) {
					for (File f : files) {
						f.delete();
					}
				}
			}
			return WriteJSONObject(true);
		} catch (Exception e) {
			e.printStackTrace();
			return WriteJSONObject(false);
		}
	}


	public Baseattachfile getBaseattachfile() {
		return baseattachfile;
	}

	public void setBaseattachfile(Baseattachfile baseattachfile) {
		this.baseattachfile = baseattachfile;
	}

	public void setBaseattachfileList(List<Baseattachfile> baseattachfileList) {
		this.baseattachfileList = baseattachfileList;
	}

	public String getSerid() {
		return serid;
	}

	public void setSerid(String serid) {
		this.serid = serid;
	}
}
