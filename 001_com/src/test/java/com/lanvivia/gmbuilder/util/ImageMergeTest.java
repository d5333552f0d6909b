package com.lanvivia.gmbuilder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageMergeTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** a png of one colour, read back with getBufferedImage */
	BufferedImage png(String name, int w, int h, Color color) throws Exception {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		File file = new File(tmp.getRoot(), name);
		ImageIO.write(img, "png", file);
		return ImageMerge.getBufferedImage(file.getPath());
	}

	/** how many pixels of the row y (or, when y < 0, of the column x) have the colour */
	static int count(BufferedImage img, int x, int y, Color color) {
		int n = 0;
		for (int i = 0; i < (y < 0 ? img.getHeight() : img.getWidth()); i++) {
			n += img.getRGB(y < 0 ? x : i, y < 0 ? i : y) == color.getRGB() ? 1 : 0;
		}
		return n;
	}

	@Test
	public void mergeHorizontally() throws Exception {
		BufferedImage merged = ImageMerge.mergeImage(png("a.png", 40, 30, Color.RED), png("b.png", 20, 30, Color.BLUE), true);
		assertEquals(40 + 20 + 18, merged.getWidth());
		assertEquals(30, merged.getHeight());
		assertEquals(40, count(merged, 0, 15, Color.RED));
		assertEquals(20, count(merged, 0, 15, Color.BLUE));
	}

	@Test
	public void mergeVertically() throws Exception {
		BufferedImage merged = ImageMerge.mergeImage(png("a.png", 40, 30, Color.RED), png("b.png", 30, 20, Color.BLUE), false);
		// the wider image is scaled to the narrower width
		assertEquals(30, merged.getWidth());
		assertEquals(30 + 20 + 12, merged.getHeight());
		// each image whole, one under the other
		assertEquals(30, count(merged, 15, -1, Color.RED));
		assertEquals(20, count(merged, 15, -1, Color.BLUE));
		// an indexed-colour image (a GIF's) is scaled as well
		BufferedImage gif = new BufferedImage(40, 30, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics g = gif.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 40, 30);
		merged = ImageMerge.mergeImage(gif, png("b.png", 30, 20, Color.BLUE), false);
		assertEquals(30, merged.getWidth());
		assertEquals(30, count(merged, 15, -1, Color.RED));
	}

	@Test
	public void saveJpgPngBmpOnly() throws Exception {
		BufferedImage img = ImageMerge.getSharperPicture(png("a.png", 10, 10, Color.GREEN));
		String dir = tmp.getRoot() + "/";
		for (String format : new String[] { "jpg", "png", "bmp" }) {
			assertTrue(format, ImageMerge.saveImage(img, dir, "out." + format, format));
			assertEquals(10, ImageMerge.getBufferedImage(dir + "out." + format).getWidth());
		}
		assertFalse(ImageMerge.saveImage(img, dir, "out.gif", "gif"));
		assertFalse(ImageMerge.saveImage(img, dir, "out.png", "jpg"));
	}
}
