/*
 * Loads a TrueType font from the classpath through the context class loader and resizes it to the
 * requested point size. On any exception it falls back to a plain 14-point "宋体" font. Font(path)
 * is a shortcut that loads at 18 points.
 */
package com.lanvivia.gmbuilder.util.imageUtil;

import java.awt.Font;
import java.io.InputStream;

/**
 * @Description 加载字体类
 */
public class Loadfont {

    public static Font loadFont(String fontFileName, float fontSize) {
         try {
            //通过类加载器读取类路径下的字体文件
            InputStream inStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(fontFileName);
            //根据字体文件创建字体样式对象
            //`Font.TRUETYPE_FONT`:表示字体文件的格式为 TrueType 字体。
            //`inStream` 是一个输入流对象，用于读取字体文件的内容。
            Font dynamicFont = Font.createFont(Font.TRUETYPE_FONT, inStream);
            //设置字体的样式参数
            Font dynamicFontPt = dynamicFont.deriveFont(fontSize);
            inStream.close();
            //返回字体对象
            return dynamicFontPt;
        } catch (Exception e) {
             e.printStackTrace();
        }
        // The fallback ignores the requested size and always uses 14 points.
        return new Font("宋体", Font.PLAIN, 14);
    }


    public static  Font Font(String path){
        // 加载自定义字体文件
        float fontSize=(float)18.0;
        return loadFont(path, fontSize);

    }
}
