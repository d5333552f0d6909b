package com.lanvivia.gmbuilder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanvivia.gmbuilder.util.bean.ClassesBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Test.PackageTools;
import Test.PackageTools2;

/** Scans of a small source tree: src/struts-plugin.xml, src/com/demo/action/UserAction.java, src/com/demo/entity/User.java */
public class ProjectUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	String src;

	void write(String path, String text) throws Exception {
		File file = new File(src, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Before
	public void sourceTree() throws Exception {
		src = tmp.getRoot() + "/src";
		write("struts-plugin.xml", "<struts>\n\t<package name=\"demo\" namespace=\"/demo\" extends=\"struts-default\">\n\t</package>\n</struts>\n");
		// a Windows source (CRLF) with the header the remark is cut from
		write("com/demo/action/UserAction.java", ("package com.demo.action;\n/**\n * 类描述：\n * 用户管理\n * 开发单位：蓝维\n */\n"
				+ "public class UserAction extends ActionSupport {\n\tprivate String name;\n\tpublic String list() {\n\t\treturn \"list\";\n\t}\n"
				+ "\tpublic String find(String id) {\n\t\treturn id;\n\t}\n\tpublic void reset() {\n\t}\n\tprivate String check() {\n\t\treturn name;\n\t}\n}\n").replace("\n", "\r\n"));
		write("com/demo/entity/User.java", "package com.demo.entity;\n\npublic class User {\n\tpublic String getName() {\n\t\treturn null;\n\t}\n}\n");
	}

	/** key=[name package remark method, ...] in key order */
	static String show(Map<String, List<ClassesBean>> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, List<ClassesBean>> e : new TreeMap<String, List<ClassesBean>>(map).entrySet()) {
			sb.append(e.getKey()).append("=");
			for (ClassesBean bean : e.getValue()) {
				sb.append("[").append(bean.getName()).append(" ").append(bean.getPackageName()).append(" ").append(bean.getRemark())
						.append(" ").append(bean.getMethod()).append("]");
			}
			sb.append("\n");
		}
		return sb.toString();
	}

	@Test
	public void getAllActionGivesActionUrls() {
		assertEquals("{User=[/demo/User!list.action]}", ProjectUtil.getAllAction(src + "/com/demo/action").toString());
		assertEquals("demo", ProjectUtil.getPlugins(src + "/struts-plugin.xml"));
		assertEquals("", ProjectUtil.getPlugins(src + "/none.xml"));
		assertNull(ProjectUtil.getAllAction(src + "/com/none"));
	}

	@Test
	public void getAllPackageAndClasses() throws Exception {
		assertEquals("com.demo.action=[UserAction com.demo.action 用户管理 null]\ncom.demo.entity=[User com.demo.entity  null]\n",
				show(ProjectUtil.getAllPackageAndClasses(src + "/com")));
		// a class description without the development unit after it gives no remark
		write("other/Tool.java", "/**\n * 类描述：工具\n */\npublic class Tool {\n}\n");
		assertEquals("other=[Tool other  null]\n", show(ProjectUtil.getAllPackageAndClasses(src + "/other")));
	}

	@Test
	public void getAllMethodsGivesNoArgumentMethods() throws Exception {
		String pkg = "com.demo.action.UserAction.java";
		assertEquals("UserAction=[UserAction " + pkg + " null public String list() ][UserAction " + pkg + " null public void reset() ][UserAction "
				+ pkg + " null private String check() ]\n", show(ProjectUtil.getAllMethods(src + "/com/demo/action")));
	}

	@Test
	public void packageToolsScanTheSameTree() {
		assertEquals("com.demo.action=[UserAction com.demo.action 用户管理 null]\ncom.demo.entity=[User com.demo.entity  null]\n",
				show(PackageTools.getAllAction(src + "/com/")));
		assertEquals("com/demo=\ncom/demo/action=[UserAction action 用户管理 null]\ncom/demo/entity=[User entity  null]\n",
				show(PackageTools2.getAllAction(src + "/com/demo")));
	}
}
