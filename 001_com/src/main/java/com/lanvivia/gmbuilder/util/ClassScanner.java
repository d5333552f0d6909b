/*
 * Lists fully qualified class names under a package by walking every classpath root that contains
 * it: folders recursively, and jars by entry name. It can then load those names and build one
 * instance per GMComponent class. doScan appends to the caller's list and returns that same list,
 * so a class found in two roots is listed twice.
 */
package com.lanvivia.gmbuilder.util;

import com.lanvivia.gmbuilder.annotations.GMComponent;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 扫描包下的类：通过上下文类加载器找到包路径对应的所有目录和 jar（如 WEB-INF/classes、WEB-INF/lib/*.jar）。
 */
public class ClassScanner {

	/**
	 * 扫描 basePackage 及其子包下的所有类，类名（含包名）加入 nameList 并返回 nameList
	 */
	public List<String> doScan(String basePackage, ArrayList<String> nameList) throws IOException {
		String packagePath = basePackage.replace('.', '/');
		// getResources returns one URL per root that holds the package path, so a package split
		// across folders and jars is scanned in each. Protocols other than file and jar are
		// ignored.
		Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(packagePath);
		while (urls.hasMoreElements()) {
			URL url = urls.nextElement();
			if ("file".equals(url.getProtocol())) {
				// Decoding turns escapes such as %20 back into characters so the path names a real
				// folder.
				scanDirectory(new File(URLDecoder.decode(url.getFile(), "UTF-8")), basePackage, nameList);
			} else if ("jar".equals(url.getProtocol())) {
				JarFile jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
				Enumeration<JarEntry> entries = jarFile.entries();
				while (entries.hasMoreElements()) {
					String name = entries.nextElement().getName();
					// The trailing "/" keeps package a/b from matching a/bc. Matching names
					// include subpackages and nested classes, and 6 is the length of ".class".
					if (name.startsWith(packagePath + "/") && name.endsWith(".class")) {
						nameList.add(name.substring(0, name.length() - 6).replace('/', '.'));
					}
				}
			}
		}
		return nameList;
	}

	private void scanDirectory(File dir, String packageName, ArrayList<String> nameList) {
		File[] files = dir.listFiles();
		// listFiles gives null for an unreadable folder, and the loop condition then skips it.
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName();
			if (files[i].isDirectory()) {
				scanDirectory(files[i], packageName + "." + name, nameList);
			} else if (name.endsWith(".class")) {
				nameList.add(packageName + "." + name.substring(0, name.length() - 6));
			}
		}
	}

	/**
	 * 扫描 basePackage 下标注了 {@link GMComponent} 的类，按注解名（未指定时为类的简单名）各建一个实例。
	 * 无法加载或实例化的类跳过。
	 */
	public HashMap<String, Object> ScanTemplateModelClass(String basePackage) throws IOException {
		HashMap<String, Object> components = new HashMap<String, Object>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (String className : doScan(basePackage, new ArrayList<String>())) {
			try {
				// Loading without initializing keeps static blocks from running while only the
				// annotation is checked. Any failure, NoClassDefFoundError included, is printed
				// and that class is skipped. A later class with the same component name replaces
				// the earlier instance.
				Class<?> cls = Class.forName(className, false, loader);
				GMComponent component = cls.getAnnotation(GMComponent.class);
				if (component != null) {
					String name = component.value().isEmpty() ? cls.getSimpleName() : component.value();
					components.put(name, cls.newInstance());
				}
			} catch (Exception | LinkageError e) {
				e.printStackTrace();
			}
		}
		return components;
	}
}
