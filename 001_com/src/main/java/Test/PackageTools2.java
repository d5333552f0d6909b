/*
 * Same recursive class listing as PackageTools, but each class records only its immediate
 * directory name as its package, and the map keys are slash paths. Each call merges its
 * subdirectories' maps and then stores its own files under the part of the path from the last
 * "com/". main prints the result grouped by key.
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

public class PackageTools2 {

    public static void main(String[] args) {
        Map<String, List<ClassesBean>> allAction = getAllAction(System.getProperty("source.dir", "/Users/apple/Documents/workspace/MyEclipse12/GMPoliceDecisionSupportPlugin/src/com/greatmap/gmbuilder/gmpolicedecisionsupport"));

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
        if (files != null && files.length > 0) {
            for (File file : files) {
                ClassesBean classesBean = new ClassesBean();
                if (file.isDirectory()) {
                    map.putAll(getAllAction(file.getAbsolutePath()));
                } else {
                    String fileName = file.getName();
                    fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    classesBean.setName(fileName);
                    // Here the package is just the name of the parent directory, e.g. "action" for
                    // .../com/a/action/X.java.
                    classesBean.setPackageName(file.getParentFile().getName());
                    try {
                        String txt = FileUtil.readFile(file);
                        // The remark is the text between the class-description marker and the development-unit marker
                        if (StringUtil.isNotEmpty(txt) && txt.indexOf("类描述") > -1) {
                            // Requires the end marker too; without it the end index is negative
                            // and substring throws, which the IOException handler does not catch.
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
            // The key runs from the last "com/" to the end, e.g. ".../src/com/a/b" gives
            // "com/a/b". The path must contain "com/" with a forward slash or substring(-1)
            // throws. An entry is stored even when the directory holds only subdirectories, with
            // an empty list.
            map.put(path.substring(path.lastIndexOf("com/")), classesBeans);
            return map;
        }
        return map;
    }
}
