/*
 * Renders each table's column metadata as a JPEG card: a blue title band, a grey body with one
 * text line per column, and a dark "PK" badge beside the first column. createERDiagrammer writes
 * each card to a file named after the table and returns the paths. createERImage draws the same
 * card with a slightly different badge and encodes it in memory. It returns ImageEntity objects
 * holding the name, size, path and a Base64 string built through imageStr and imageToBytes.
 */
package com.lanvivia.gmbuilder.util.imageUtil;

import com.lanvivia.gmbuilder.database.entity.metadata.Column;
import com.lanvivia.gmbuilder.database.entity.metadata.Table;
import com.lanvivia.gmbuilder.util.bean.ImageEntity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * 生成ER图的工具类
 */
public class ERUtil {

    /**
     * 创建ER表格
     * @param tableList
     */
    public static List<String> createERDiagrammer(List<Table> tableList) throws Exception {
        //表格的文件路径
        List<String> ERImageList=new ArrayList<String>();
        // A null table list yields an empty list.
        if(tableList!=null){
            int width, height;
            Font font=new Font("Serif", Font.BOLD, 14);
            for(Table table:tableList){
                // Column text starts at x=90; the first baseline is y=90 and each later row moves
                // down 30 px.
                int xx = 90, yy = 90;
                //表格的宽度
                width = 400;
                List<Column> columnList=table.getColumnList();
                //表格的标题
                String tableName= table.getTableName();
                // The output folder comes from the "er.dir" system property, defaulting to
                // "c:/temp". Two tables with the same name write to the same file.
                String fileName=System.getProperty("er.dir","c:/temp")+"/"+tableName+".jpg";
                File file = new File(fileName);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                //表格的高度
                height=30*columnList.size()+120;
                BufferedImage bi = new BufferedImage(width,height, BufferedImage.TYPE_INT_RGB);//RGB图像
                Graphics2D g2Title = (Graphics2D)bi.getGraphics();//2D画笔
                g2Title.setBackground(new Color(105,154,208));//浅蓝
                // clearRect fills with the background colour, so this paints the 50 px title band.
                g2Title.clearRect(0,0,width,50);//绘制标题背景
                g2Title.setFont(new Font("Serif", Font.BOLD, 18));
                g2Title.setPaint(Color.WHITE);
                g2Title.drawString(tableName,30,30);       //绘制表格标题
                // A second Graphics from the same image keeps the body's font and paint apart from
                // the title's settings.
                Graphics2D g2 = (Graphics2D)bi.getGraphics();//2D画笔
                g2.setBackground(new Color(217,217,217));//浅灰
                // The rectangle runs past the bottom edge; drawing is clipped to the image, so the
                // whole body below the band turns grey.
                g2.clearRect(0,50,width,height); //绘制每个字段的 所在的表格
                g2.setPaint(Color.BLACK); //填充字体颜色
                g2.setFont(font);
                for(int i=0;i<columnList.size();i++){
                    StringBuilder imageSb=new StringBuilder();
                    // Only the first column is marked as the key, whatever the column actually is.
                    if(i==0){
                        Graphics2D g2PK = (Graphics2D)bi.getGraphics();//2D画笔
                        g2PK.setBackground(new Color(43,78,117));//深蓝
                        // The badge spans x 20–70 and y 60–110. The white "PK" text is drawn at
                        // (40, 90), on the first row's baseline.
                        g2PK.clearRect(20,60,50,50);//绘制 PK 标识范围
                        //设置PK  填充色
                        g2.setPaint(Color.WHITE);
                        g2.drawString("PK ",40,yy);//绘制 PK 标识
                    }
                    // Restores black after the white "PK" so the column text stays readable.
                    g2.setPaint(Color.BLACK);
                    Column column=columnList.get(i);
                    // Each line reads "name  type ( size )  comment", e.g. "id  INT ( 11 )  主键".
                    imageSb.append(column.getName()).append("  ").append(column.getTypeName()).append(" ( ").
                            append(column.getColumnSize()).append(" )").append("  ").append(column.getComment());
                    g2.drawString(imageSb.toString(),xx,yy);//绘制每个字段的名称
                    yy+=30;
                }
                // Write failures propagate to the caller through the declared Exception.
                ImageIO.write(bi,"jpg", file );
                ERImageList.add(fileName);
            }
            return ERImageList;
        }
        return ERImageList;
    }

    /**
     * 创建ER表格
     * @param tableList
     */
    public static List<ImageEntity> createERImage(List<Table> tableList) throws Exception {
        // Unlike createERDiagrammer, this keeps the image in memory. The path is computed and its
        // folder created, but no file is written here.
        List<ImageEntity> ERImageList=new ArrayList<ImageEntity>();
        if(tableList!=null){
            int width, height;
            Font font=new Font("Serif", Font.BOLD, 14);
            for(Table table:tableList){
                int xx = 90, yy = 90;
                ImageEntity erImage = new ImageEntity();
                //表格的宽度
                width = 400;
                List<Column> columnList=table.getColumnList();
                //表格的标题
                String tableName= table.getTableName();
                String fileName=System.getProperty("er.dir","c:/temp")+"/"+tableName+".jpg";
                File file = new File(fileName);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                //表格的高度
                height=30*columnList.size()+120;
                BufferedImage bi = new BufferedImage(width,height, BufferedImage.TYPE_INT_RGB);//RGB图像
                Graphics2D g2Title = (Graphics2D)bi.getGraphics();//2D画笔
                g2Title.setBackground(new Color(105,154,208));//浅蓝
                g2Title.clearRect(0,0,width,50);//绘制标题背景
                g2Title.setFont(new Font("Serif", Font.BOLD, 18));
                g2Title.setPaint(Color.WHITE);
                g2Title.drawString(tableName,30,30);
                //绘制表格标题
                Graphics2D g2 = (Graphics2D)bi.getGraphics();//2D画笔
                g2.setBackground(new Color(217,217,217));//浅灰
                g2.clearRect(0,50,width,height); //绘制每个字段的 所在的表格
                g2.setPaint(Color.BLACK); //填充字体颜色
                g2.setFont(font);
                for(int i=0;i<columnList.size();i++){
                    StringBuilder imageSb=new StringBuilder();
                    if(i==0) {
                        Graphics2D g2PK = (Graphics2D) bi.getGraphics();//2D画笔
                        g2PK.setBackground(new Color(43,78,117));//深蓝
                        // The badge here is 45x45 at (20, 60), and "PK" sits at (35, yy-5),
                        // slightly above the first row's baseline.
                        g2PK.clearRect(20, 60, 45, 45);//绘制 PK 标识范围
                        //设置PK  填充色
                        g2.setPaint(Color.WHITE);
                        g2.drawString("PK ", 35,yy-5);//绘制 PK 标识
                    }
                    g2.setPaint(Color.BLACK);
                    Column column=columnList.get(i);
                    imageSb.append(column.getName()).append("  ").append(column.getTypeName()).append(" ( ").
                            append(column.getColumnSize()).append(" )").append(" ").append(column.getComment());
                    g2.drawString(imageSb.toString(),xx,yy);//绘制每个字段的名称
                    yy+=30;
                }
                erImage.setName(tableName);
                erImage.setHeight(height);
                erImage.setWidth(width);
                erImage.setFilePath(fileName);
                // The Base64 text encodes the same JPEG bytes that imageToBytes produces.
                erImage.setImageStr(imageStr(bi,"jpg"));
                ERImageList.add(erImage);
            }
            return ERImageList;
        }
        return ERImageList;
    }


    /**
     * BufferedImage图片转base64字符串
     * @param bImage
     * @param formatName BufferedImage图片格式
     * @return
     */
    public static String imageStr(BufferedImage bImage, String formatName){
        Base64.Encoder encoder=Base64.getEncoder();
        // Returns standard (non-URL) Base64 with no line breaks.
        return encoder.encodeToString(ERUtil.imageToBytes(bImage,formatName));
    }

    /**
     * BufferedImage图片转byte[]
     * @param bImage
     * @param formatName
     * @return
     */
    public static byte[] imageToBytes(BufferedImage bImage, String formatName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // ImageIO.write returns false without writing when no writer exists for the format,
            // which leaves the array empty.
            ImageIO.write(bImage, formatName, out);
        } catch (IOException e) {
            // On an IOException the trace is printed and whatever bytes were written so far are
            // returned.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

}
