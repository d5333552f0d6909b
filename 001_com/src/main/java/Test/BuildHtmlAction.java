/*
 * Renders a FreeMarker template over the method list of a source directory and writes the
 * compressed result to an export file. main gathers methods with ProjectUtil.getAllMethods and
 * exposes them to the template as "hsmap". buildHtml loads the template from a template directory
 * and renders it into memory. It then passes the text through HtmlCompressor and writes it as
 * UTF-8 under the export directory. Directories come from system properties with hard-coded
 * fallbacks.
 */
package Test;

import com.lanvivia.gmbuilder.util.GMFreemarkerManager;
import com.lanvivia.gmbuilder.util.HtmlCompressor;
import com.lanvivia.gmbuilder.util.ProjectUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BuildHtmlAction {
    private static GMFreemarkerManager freemarkerManager = new GMFreemarkerManager();

    public static void main(String[] args) {

        String templateFilePath = "word2.ftl";

        String codeFilePath = "敏捷基础action调用接口.doc";

        Map<String, Object> data = new HashMap<String, Object>();
        String path = System.getProperty("source.dir", "/Users/apple/Documents/workspace/MyEclipse7/GMBPlugin/src/com/greatmap/gmbuilder/builder/action");
        // Each assignment reads the same property: when source.dir is set all three yield its
        // value, and when it is unset the last fallback wins.
        path = System.getProperty("source.dir", "/Users/apple/Documents/workspace/MyEclipse7/GMBPlugin/src/com/greatmap/gmbuilder/workflow/action");
        path = System.getProperty("source.dir", "/Users/apple/Documents/workspace/MyEclipse7/GMBFrameworkBaseCore/src/com/greatmap/gmbuilder/framework/action");
        try {
            Map hsmap = ProjectUtil.getAllMethods(path);
            // The key "hsmap" is the name the template uses to reach the collected methods.
            data.put("hsmap", hsmap);
            buildHtml(templateFilePath, codeFilePath, data);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    /**
     * Output path is the export directory string concatenated with codeFilePath, with no separator
     * added, so a custom export.dir must end in a separator.
     */
    public static void buildHtml(String templateFilePath,
                                 String codeFilePath, Map<String, Object> datas) {

        try {
            String realPath = System.getProperty("template.dir", "/Users/apple/Documents/workspace/MyEclipse3/GMBDataBaseCore");
            // The configuration comes from a shared static manager, so the encoding and template
            // directory set here persist for later calls.
            Configuration cfg = freemarkerManager.getUserConfiguration();
            cfg.setDefaultEncoding("UTF-8");
            cfg.setDirectoryForTemplateLoading(new File(realPath));

            Template t = cfg.getTemplate(templateFilePath);

            cfg.setEncoding(Locale.getDefault(), "UTF-8");
            File bakHtmlFile = null;
            bakHtmlFile = new File(System.getProperty("export.dir", "/Users/apple/Documents/export/")
                    + codeFilePath);

            // Missing parent directories are created first, since FileOutputStream does not create
            // them.
            File htmlDirctory = bakHtmlFile.getParentFile();

            if (!htmlDirctory.exists()) {
                htmlDirctory.mkdirs();
            }

            Writer out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(bakHtmlFile), "UTF-8"));

            // Rendering goes to an in-memory buffer first so the whole text can be compressed
            // before any of it is written to the file.
            StringWriter sw = new StringWriter();
            BufferedWriter bw = new BufferedWriter(sw);
            t.process(datas, bw);
            out.write(HtmlCompressor.compress(sw.getBuffer().toString()));
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
