/*
 * Walks a source tree recursively and groups the class files it finds by dotted package name,
 * taking each class's remark from its header text. Each call lists one directory, recurses into
 * subdirectories and merges their maps into its own. It then adds an entry for its own files,
 * keyed by the package derived from the path. main prints each package with a numbered,
 * tab-separated line per class; HashMap iteration leaves the package order unspecified.
 */
package Test;

import com.lanvivia.gmbuilder.util.FileUtil;
import com.lanvivia.gmbuilder.util.StringUtil;
import com.lanvivia.gmbuilder.util.bean.ClassesBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageTools {

    public static void main(String[] args) {
        Map<String, List<ClassesBean>> allAction = getAllAction(System.getProperty("source.dir", "/Users/apple/Documents/apache/apache-tomcat-8.5.27/webapps/GMBuilder/WEB-INF/sourcecode/GMTourmerchant/src/"));

        for (String key : allAction.keySet()) {
            List<ClassesBean> classesBeans = allAction.get(key);
            System.out.println("包名 = " + key);
            int i = 1;
            for (ClassesBean classesBean : classesBeans) {
                System.out.println(i + "\t" + classesBean.getName() + "\t" + classesBean.getPackageName() + "\t" + classesBean.getRemark());
                i++;
            }
            System.out.println();
        }
    }

    public static Map<String, List<ClassesBean>> getAllAction(String path) {
        Map<String, List<ClassesBean>> map = new HashMap<>();
        List<ClassesBean> classesBeans = new ArrayList<>();
        File[] files = FileUtil.getFileList(path);
        // Both slash kinds become dots, so the name works on Unix and Windows paths alike.
        String packageName = path.replace("/", ".").replace("\\", ".");
        // Keeps only the text after ".src.", so ".../proj/src/com/a/b" gives "com.a.b"; without a
        // src segment indexOf is -1 and the name starts at index 4 of the dotted path.
        packageName = packageName.substring(packageName.indexOf(".src.") + 5);
        if (files != null && files.length > 0) {
            for (File file : files) {
                ClassesBean classesBean = new ClassesBean();
                if (file.isDirectory()) {
                    // Subdirectories recurse with absolute paths, which still contain the src
                    // segment needed above; their entries are merged into this map.
                    map.putAll(getAllAction(file.getAbsolutePath()));
                } else {
                    String fileName = file.getName();
                    // Strips the extension, so every file name must contain a dot or substring
                    // throws.
                    fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    classesBean.setName(fileName);
                    classesBean.setPackageName(packageName);
                    try {
                        String txt = FileUtil.readFile(file);
                        // The remark is the text between the class-description marker and the development-unit marker
                        if (StringUtil.isNotEmpty(txt) && txt.indexOf("类描述") > -1) {
                            // The end marker must also be present; otherwise the end index is
                            // negative and substring throws a StringIndexOutOfBoundsException,
                            // which the IOException catch below does not handle.
                            classesBean.setRemark(txt.substring(txt.indexOf("类描述") + 9, txt.indexOf("开发单位") - 5));
                        } else {
                            classesBean.setRemark("");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    classesBeans.add(classesBean);
                }

            }
            // Directories that hold only subdirectories add no entry of their own.
            if (classesBeans.size() > 0) {
                map.put(packageName, classesBeans);
            }
            return map;
        }
        return map;
    }
}
