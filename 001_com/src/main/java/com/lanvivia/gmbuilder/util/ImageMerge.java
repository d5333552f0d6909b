/*
 * Loads, merges, sharpens and saves raster images with Java2D and ImageIO. mergeImage brings the
 * two images to matching sizes with disposeImage, copies their pixels out with getRGBforIma, then
 * pastes them side by side or stacked onto a canvas made by getSharperPicture, leaving white
 * margins; saveImage writes the result to disk.
 */
package com.lanvivia.gmbuilder.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 描述：图片合并工具类
 * 
 * */
public class ImageMerge {

	// 读取图片文件,并返回BufferedImage对象
	public static BufferedImage getBufferedImage(String fileUrl)
			throws IOException {
		File f = new File(fileUrl);
		return ImageIO.read(f);
	}

	/**
	 * 描述：保存图片文件到磁盘
	 * 
	 * @param savedImg
	 *            : 待保存的BufferedImage对象
	 * @param saveDir
	 *            : 保存目录，如“D:/Project/Java/”
	 * @param fileName
	 *            : 保存的文件名，如”test.jpg”
	 * @param format
	 *            : 保存的格式，如”jpg”,”bmp”等
	 * @return 是否保存成功
	 */
	public static boolean saveImage(BufferedImage savedImg, String saveDir,
			String fileName, String format) {

		boolean flag = false;
		// 下面的for语句用于判断format格式是否合法，若不合法则返回false;可根据个人实际需要调整该部分代码
		String[] legalFormats = { "jpg", "JPG", "png", "PNG", "bmp", "BMP" };

		// With no match, i ends equal to the array length; matching is case-sensitive, so "Jpg" is
		// refused.
		int i = 0;
		for (i = 0; i < legalFormats.length; i++) {
			if (format.equals(legalFormats[i])) {
				break;
			}
		}

		if (i == legalFormats.length) {
			System.out.println("不是保存所支持的图片格式!");
			return false;
		}

		// 判断fileName的后缀是否和format的格式一致,若不一致直接返回false
		String postfix = fileName.substring(fileName.lastIndexOf('.') + 1);
		if (!postfix.equalsIgnoreCase(format)) {
			System.out.println("待保存文件后缀和保存的格式不一致!");
			return false;
		}

		String fileUrl = saveDir + fileName;

		File file = new File(fileUrl);
		try {
			flag = ImageIO.write(savedImg, format, file);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * 图片合并
	 * 
	 * @param img1
	 *            合并的图1
	 * @param img2
	 *            合并的图2
	 * @param isHorizontal
	 *            合并方向（true为水平方向合并，false为竖直方向合并）
	 * 
	 */
	public static BufferedImage mergeImage(BufferedImage img1,
			BufferedImage img2, boolean isHorizontal) throws IOException {

		// 图片宽、高
		int w1 ;
		int h1 ;
		int w2 ;
		int h2 ;

		// 如果水平方向合并
		if (isHorizontal) {

			// Horizontally, the taller image is redrawn at 63 by 70 pixels; vertically, the wider
			// one is shrunk to the other's width and keeps its height. Equal sizes are left alone.
			if (img1.getHeight() > img2.getHeight()) {
				/* 改变图片的尺寸 */
				img1 = disposeImage(img1, 63, 70);
			} else if (img2.getHeight() > img1.getHeight()) {
				/* 改变图片的尺寸 */
				img2 = disposeImage(img2, 63, 70);
			}
		} else {
			if (img1.getWidth() > img2.getWidth()) {
				/* 改变图片的尺寸 */
				img1 = disposeImage(img1, img2.getWidth(), img1.getHeight());
			} else if (img1.getWidth() < img2.getWidth()) {
				/* 改变图片的尺寸 */
				img2 = disposeImage(img2, img1.getWidth(), img2.getHeight());
			}
		}
		w1 = img1.getWidth();
		h1 = img1.getHeight();
		w2 = img2.getWidth();
		h2 = img2.getHeight();
		// 从图片中读取RGB
		int[] ImageArrayOne = getRGBforIma(img1, w1, h1);
		int[] ImageArrayTwo = getRGBforIma(img2, w2, h2);
		// 生成新图片
		BufferedImage DestImage = null;
		if (isHorizontal) { // 水平方向合并
			// The canvas is w1+w2+18 wide and as tall as the taller image: image one sits at x=6
			// and image two at x=w1+12, leaving 6-pixel margins. The shorter one is centred, so
			// h1=100 and h2=70 put image two at y=15.
			if (h1 > h2) {
				DestImage = getSharperPicture(new BufferedImage(w1 + w2 + 18, h1, BufferedImage.TYPE_USHORT_555_RGB));
				Graphics g = DestImage.getGraphics();
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, w1+18, h1);
				g.fillRect(0, 0, w1 + w2+18, h1 + h2);
				// 设置上半部分或左半部分的RGB
				DestImage.setRGB(6, 0, w1, h1, ImageArrayOne, 0, w1);
				DestImage.setRGB(w1 + 12, (h1 - h2) / 2, w2, h2, ImageArrayTwo, 0, w2);
			} else {
				DestImage = getSharperPicture(new BufferedImage(w1 + w2 + 18, h2, BufferedImage.TYPE_USHORT_555_RGB));
				Graphics g = DestImage.getGraphics();
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, w1+18, h1);
				g.fillRect(0, 0, w1 + w2+18, h1 + h2);
				// 设置上半部分或左半部分的RGB
				DestImage.setRGB(6, (h2 - h1) / 2, w1, h1, ImageArrayOne, 0, w1); 
				DestImage.setRGB(w1 + 12, 0, w2, h2, ImageArrayTwo, 0, w2);
			}
		}else{ // 垂直方向合并
			// The canvas is as wide as the wider image and h1+h2+12 tall; image one starts at y=3
			// and image two at y=h1+9, giving 3 pixels above, 6 between and 3 below, both at the
			// left edge.
			if (w1 > w2) {
				DestImage = getSharperPicture(new BufferedImage(w1, h1 + h2 + 12, BufferedImage.TYPE_USHORT_555_RGB));
			}else{
				DestImage = getSharperPicture(new BufferedImage(w2, h1 + h2 + 12, BufferedImage.TYPE_USHORT_555_RGB));
			}
			Graphics g = DestImage.getGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, w1, h1+6);
			g.fillRect(0,h1, w1, h1 + h2 + 6);
			// 设置上半部分或左半部分的RGB
			DestImage.setRGB(0, 3, w1, h1, ImageArrayOne, 0, w1); 
			DestImage.setRGB(0, h1+9, w2, h2, ImageArrayTwo, 0, w2);
		}
		return DestImage;
	}

	private static int[] getRGBforIma(BufferedImage img1, int w1, int h1) {
		// Pixels come back as packed ARGB ints in row-major order with stride equal to the width,
		// the layout setRGB expects when pasting.
		int[] ImageArray = new int[w1 * h1];
		ImageArray = img1.getRGB(0, 0, w1, h1, ImageArray, 0, w1);
		return ImageArray;
	}

    private static BufferedImage disposeImage(BufferedImage src, int new_w, int new_h) {
        //得到图片的原始大小
        int old_w = src.getWidth(); //得到源图宽
        int old_h = src.getHeight(); //得到源图长

        BufferedImage newImg = null;

        // 根据源图的类型创建目标图片，索引色图片同样创建RGB目标图片
        switch (src.getType()) {
        case BufferedImage.TYPE_BYTE_INDEXED:
            newImg = new BufferedImage(new_w, new_h, BufferedImage.TYPE_USHORT_555_RGB);
            break;
        default:
            newImg = new BufferedImage(new_w, new_h, BufferedImage.TYPE_USHORT_555_RGB);
            break;
        }

        Graphics2D g = newImg.createGraphics();

        g.drawImage(src, 0, 0, old_w, old_h, null);
        g.dispose();
        
        // 按新尺寸平滑缩放后绘制
        newImg.getGraphics().drawImage(src.getScaledInstance(new_w, new_h, Image.SCALE_SMOOTH), 0, 0, null);
        return newImg;
    }

    /**
     * 对图片进行锐化
     */
    public static BufferedImage getSharperPicture(BufferedImage originalPic) {
        // 一个像素点的处理跟它周围8个像素点有关系,
        // 其中本身像素的权重为10,周围8个像素点为(-1),通过放大本身像素点与周围像素点的反差达到锐化的效果
        int imageWidth = originalPic.getWidth();
        int imageHeight = originalPic.getHeight();
        // The weights sum to 2, so a flat area comes out with each channel doubled and clamped,
        // while edges gain contrast; EDGE_NO_OP copies the one-pixel border unchanged into the
        // 3-byte BGR result.
        BufferedImage newPic = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_3BYTE_BGR);
        // 卷积核: 一般为尺寸为2*2 3*3 等的正方形，这里采取3*3的核
        float[] data = { -1, -1, -1,
                         -1, 10, -1, 
                         -1, -1, -1 };
        // Kernel(kernel 的宽度、 kernel 的高度、 长度为 width x height 的由 kernel 的数据组成的数组)
        Kernel kernel = new Kernel(3, 3, data);
        // ConvolveOp(Kernel kernel, int edgeCondition, RenderingHints hints)
        ConvolveOp co = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);
        co.filter(originalPic, newPic);

        return newPic;
    }
}
