/*
 * Scans Java source directories as plain text, line by line, to build maps of Struts-style action
 * URLs, of packages with their classes and description remarks, and of each class's no-argument
 * methods. getAllAction reads the plugin namespace through getPlugins before it builds URLs.
 * getAllPackageAndClasses recurses into subdirectories, while the other two scanners only read the
 * files FileUtil lists for the given path. The main method runs getAllMethods on a directory and
 * prints what it finds.
 */
package com.lanvivia.gmbuilder.util;

import com.lanvivia.gmbuilder.util.bean.ClassesBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectUtil {

    /**
     * Returns null rather than an empty map when the directory lists no files; otherwise the map
     * has one entry per non-empty file, keyed by that file's class name with any "Action" text
     * removed.
     */
    public static Map<String,List<String>> getAllAction( String path ) {
        Map<String,List<String>> map = null;
        List<String> actions = null;
        File[] files = FileUtil.getFileList( path );
        if (files != null && files.length > 0 ) {
            // The plugin descriptor is looked for in the directory just after the first "src" in
            // the path: "/w/proj/src/com/x" gives indexOf 8, plus 4 is 12, so "/w/proj/src/" plus
            // "struts-plugin.xml".
            String plugins = path.substring( 0, path.indexOf( "src" ) + 4 ) + "struts-plugin.xml";
            // If getPlugins finds no package name it returns "", so every URL then starts with "/"
            // followed directly by "/" and the action name.
            plugins = "/" + getPlugins( plugins );
            map = new HashMap<String,List<String>>();
            String fileContext   = null;
            for (File file:files) {
                try {
                    fileContext = FileUtil.readFile( file.getAbsolutePath() );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (StringUtil.isNotEmpty( fileContext )) {
                    actions = new ArrayList<String>();
                    String[] fileTxts = fileContext.split("\n");
                    // Reset for each file; if a file has no line matching the class test, its
                    // actions are stored under the key "".
                    String actionName = "";
                    for (String line : fileTxts) {
                        // A class line must contain "public", "class" and "{" together, so "public
                        // class UserAction extends Base {" yields "UserAction", taken from after
                        // "class" up to "extends", or up to "{" when there is no extends.
                        if (line.indexOf( "public" ) > -1 && line.indexOf( "class" ) > -1 && line.indexOf( "{" ) > -1) {
                            if (line.indexOf( "extends" ) > -1) {
                                actionName = line.substring( line.indexOf( "class" ) + 5, line.indexOf( "extends" ) ).trim();
                            } else {
                                actionName = line.substring( line.indexOf( "class" ) + 5, line.indexOf( "{" ) ).trim();
                            }
                            // replace removes every occurrence of "Action", not only a suffix, so
                            // "UserAction" becomes "User".
                            actionName = actionName.replace( "Action", "" );
                        }
                        // Only single-line public, non-void, String-returning methods with an
                        // empty "()" parameter list and no "//" on the line count as action
                        // methods; the ")" must sit right after "(".
                        if (line.indexOf( "public" ) > -1 && line.indexOf( "class" ) == -1 && !line.endsWith(";")
                                && line.indexOf( "void" ) == -1 && line.indexOf( "String" ) > -1
                                && line.indexOf( "(" ) > -1 && line.indexOf( "//" ) == -1 && (line.indexOf( ")" ) - line.indexOf( "(" )) == 1) {
                            // For "public String list() {" with namespace "gm" and action "User",
                            // the URL becomes "/gm/User!list.action".
                            String actionUrl = plugins + "/" + actionName + "!"
                                    + line.substring( line.indexOf( "String" ) + 6,line.indexOf( "(" ) ).trim() + ".action";
                            actions.add( actionUrl );
                        }
                    }

                    // A later file with the same class name replaces the earlier entry in the map.
                    map.put( actionName, actions );
                }
            }
        }
        return map;
    }

    /**
     * Package name comes from the directory path, not from the package statement in the files.
     */
    public static Map<String, List<ClassesBean>> getAllPackageAndClasses( String path ) {
        Map<String, List<ClassesBean>> map = new HashMap<String,List<ClassesBean>>();
        File[] files = FileUtil.getFileList( path );
        String packageName = path.replace( "/", "." ).replace( "\\", "." );
        // Slashes become dots and the text after ".src." is kept: "/w/proj/src/com/a" gives
        // "com.a".
        packageName = packageName.substring( packageName.indexOf( ".src." ) + 5 );
        if (files != null && files.length > 0 ) {
            List<ClassesBean> classesBeans = new ArrayList<ClassesBean>();
            for (File file : files) {
                ClassesBean classesBean = new ClassesBean();
                if (file.isDirectory()) {
                    // Subdirectory results are merged in, and a key already present is
                    // overwritten.
                    map.putAll( getAllPackageAndClasses( file.getAbsolutePath() ) );
                } else {
                    String fileName = file.getName();
                    // The file name is cut at its last dot, so "User.java" gives "User".
                    fileName = fileName.substring( 0, fileName.lastIndexOf( "." ) );
                    classesBean.setName( fileName );
                    classesBean.setPackageName( packageName );
                    String txt;
                    try {
                        txt = FileUtil.readFile( file );
                        // The remark is the text from 9 characters after the first marker's start
                        // up to 5 characters before the second marker's start. It is taken only
                        // when that range has zero or more characters; otherwise the remark is "".
                        if (StringUtil.isNotEmpty( txt ) && txt.indexOf( "类描述" ) > -1 && txt.indexOf( "开发单位" )-5 >= txt.indexOf( "类描述" )+9) {
                            classesBean.setRemark( txt.substring( txt.indexOf( "类描述" )+9, txt.indexOf( "开发单位" )-5 ) );
                        } else {
                            classesBean.setRemark( "" );
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    classesBeans.add( classesBean );
                }
            }
            // A package is added only when its name is non-empty and its directory holds at least
            // one file.
            if (StringUtil.isNotEmpty( packageName ) && classesBeans.size() > 0) {
                map.put( packageName, classesBeans );
            }
        }
        return map;
    }

    /**
     * Unlike getAllAction, read errors are thrown rather than printed, the class name keeps
     * "Action", and each entry holds a bean per method.
     */
    public static Map<String,List<ClassesBean>> getAllMethods( String path ) throws IOException {
        Map<String,List<ClassesBean>> map = null;
        List<ClassesBean> actions = null;
        File[] files = FileUtil.getFileList( path );
        if (files != null && files.length > 0 ) {
            map = new HashMap<String,List<ClassesBean>>();
            String fileContext = null;
            for (File file:files) {
                String absolutePath =file.getAbsolutePath();
                String packageName = absolutePath.replace( "/", "." ).replace( "\\", "." );
                // Built from the file's own absolute path, so the package name includes the file
                // name: ".../src/com/a/UserAction.java" gives "com.a.UserAction.java".
                packageName = packageName.substring( packageName.indexOf( ".src." ) + 5 );

                fileContext = FileUtil.readFile( absolutePath );
                if (StringUtil.isNotEmpty( fileContext )) {
                    actions = new ArrayList<ClassesBean>();

                    String[] fileTxts = fileContext.split("\n");
                    String actionName = "";
                    for (String line : fileTxts) {
                        if (line.indexOf( "public" ) > -1 && line.indexOf( "class" ) > -1 && line.indexOf( "{" ) > -1) {
                            if (line.indexOf( "extends" ) > -1) {
                                actionName = line.substring( line.indexOf( "class" ) + 5, line.indexOf( "extends" ) ).trim();
                            } else {
                                actionName = line.substring( line.indexOf( "class" ) + 5, line.indexOf( "{" ) ).trim();
                            }
                        }

                        // Matches public or private no-argument methods with any return type,
                        // including void, unlike the String-only filter in getAllAction.
                        if (( line.indexOf( "public" ) > -1 || line.indexOf( "private" ) > -1 )
                                && line.indexOf( "class" ) == -1 && !line.endsWith(";")
                                && line.indexOf( "(" ) > -1 && line.indexOf( "//" ) == -1
                                && ( line.indexOf( ")" ) - line.indexOf( "(" )) == 1) {
                            line = line.trim();
                            // Drops the trimmed line's last character: "public String list() {"
                            // becomes "public String list() ".
                            line = line.substring( 0, line.length() - 1 );
                            ClassesBean classesBean = new ClassesBean();
                            classesBean.setName( actionName );
                            classesBean.setMethod( line );
                            classesBean.setPackageName( packageName );
                            actions.add( classesBean );
                        }
                    }
                    map.put( actionName, actions );
                }
            }
        }
        return map;
    }

    /**
     * Given `<package name="gm" namespace="/gm">`, the text between the first `name="` in the file
     * and the first "namespace" is `gm" `; trimming leaves `gm"`.
     */
    public static String getPlugins( String path ) {
        String plugin = "";
        try {
            String fileContext = FileUtil.readFile( path );
            if (fileContext.indexOf( "<package name=" ) > -1) {
                plugin = fileContext.substring( fileContext.indexOf( "name=\"" )+6, fileContext.indexOf( "namespace"));
                plugin = plugin.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Removes the closing quote left by the substring, giving "gm"; an empty result, from no
        // match or a read error, comes back as "".
        return plugin.isEmpty() ? plugin : plugin.substring( 0, plugin.length()-1 );
    }

    public static void main( String[] args ) {
        try {
            // The directory comes from the "source.dir" system property, with a built-in default
            // path used when the property is unset.
            Map<String, List<ClassesBean>> allAction = getAllMethods( System.getProperty("source.dir", "/Users/devuser/Documents/workspace/MyEclipse3/GMPoliceDecisionSupportPlugin/src/com/greatmap/gmbuilder/gmpolicedecisionsupport/action") );
            System.out.println( allAction );
            for (String key : allAction.keySet()) {
                System.out.println( key );
                // Numbering restarts at 1 for each class key.
                int i = 1;
                for (ClassesBean classesBean : allAction.get( key )) {
                    System.out.println( i+"\t"+classesBean.getName() );
                    i++;
                }
                System.out.println(  );
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
