/*
 * Template directive, named GPluginPage by its annotation, that loads one page of rows from the
 * table named by plugin and hands the Page to its body. execute builds an optional one-condition
 * filter and an optional sort from the directive parameters. It queries through a fresh
 * BaseDynamicEntityDao, binds the Page to the first loop variable and renders the body.
 */
package com.lanvivia.gmbuilder.framework.directive;

import com.lanvivia.gmbuilder.annotations.GMComponent;
import com.lanvivia.gmbuilder.database.GSSHException;
import com.lanvivia.gmbuilder.database.entity.Order;
import com.lanvivia.gmbuilder.database.entity.SearchFilter;
import com.lanvivia.gmbuilder.framework.action.BaseAction;
import com.lanvivia.gmbuilder.framework.dao.impl.BaseDynamicEntityDao;
import com.lanvivia.gmbuilder.util.Page;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.lanvivia.gmbuilder.util.UtilTemplate;

import freemarker.core.Environment;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.io.IOException;
import java.util.Map;

/**
 * 分页数据<br/>
 */
@GMComponent("GPluginPage")
public class DBPluginPage extends BaseAction implements TemplateDirectiveModel {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings({ "rawtypes", "unused" })
	@Override
	public void execute(Environment environment, Map paramMap, TemplateModel[] templateModel, TemplateDirectiveBody templateDirectiveBody)
			throws TemplateException, IOException {
		String plugin = UtilTemplate.getStrTemplateModel("plugin", paramMap);
		Integer length = UtilTemplate.getIntegerTemplateModel("length", paramMap);// 数据长度
		Integer pageNumber = UtilTemplate.getIntegerTemplateModel("pageNumber", paramMap);

		// 如果只有指定的一个参数
		SearchFilter searchFilter = getSearchFilterParameter(paramMap);

		// 如果只有指定的一个排序字段
		Order order = getOrderParameter(paramMap);

		try {

			// A new DAO is built for each call. creatSqlGenerator runs after setTableName, so it
			// works with this call's table.
			BaseDynamicEntityDao dynamicEntityDao = new BaseDynamicEntityDao();
			dynamicEntityDao.setTableName(plugin);
			dynamicEntityDao.creatSqlGenerator();
			Page page = new Page();// 分页功能
			checkPage(page);
			// The current page is always 1 here; the pageNumber parameter goes to setPageNumber,
			// not to the current page.
			page.setCurrentPage(1);
			// Size and page number change only for positive values; null, 0 or negative values
			// leave those Page settings untouched.
			if (length != null && length > 0) {
				page.setPageSize(length);
			}
			if (pageNumber != null && pageNumber > 0) {
				page.setPageNumber(pageNumber);
			}

			page = dynamicEntityDao.findByPager(page, searchFilter, order);

			// The body renders only when it exists, a Page came back and the template declared a
			// loop variable; otherwise nothing is output.
			if (templateDirectiveBody != null && page != null && templateModel.length > 0) {
				try {
					templateModel[0] = ObjectWrapper.BEANS_WRAPPER.wrap(page);
					templateDirectiveBody.render(environment.getOut());
				} catch (TemplateModelException e) {
					e.printStackTrace();
				} catch (TemplateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (GSSHException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 如果只有指定的一个参数
	 * 
	 * @param paramMap
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	private SearchFilter getSearchFilterParameter(Map paramMap) {
		// Builds one AND condition from keyName and keyValue. With an empty keyName no filter is
		// made, and null is passed to the query.
		SearchFilter searchFilter = null;
		String keyName = UtilTemplate.getStrTemplateModel("keyName", paramMap);
		String keyValue = UtilTemplate.getStrTemplateModel("keyValue", paramMap);
		if (StringUtil.isNotEmpty(keyName)) {
			searchFilter = new SearchFilter();
			searchFilter.addSearchAndFilter(keyName, keyValue);
		}
		return searchFilter;
	}

	/**
	 * 如果只有指定的一个排序字段
	 * 
	 * @param paramMap
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	private Order getOrderParameter(Map paramMap) {
		// Returns null when orderBy is empty; otherwise orderBy and orderByValue go into one Order
		// as given.
		Order order = null;
		String orderBy = UtilTemplate.getStrTemplateModel("orderBy", paramMap);
		String orderByValue = UtilTemplate.getStrTemplateModel("orderByValue", paramMap);
		if (StringUtil.isNotEmpty(orderBy)) {
			order = new Order(orderBy, orderByValue);
		}
		return order;
	}

}
