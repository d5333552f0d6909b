/*
 * Makes random codes from a 31-character alphabet and draws a given code as a PNG. The picture
 * gets a light background and 12 pale random lines. Each character then sits in its own equal
 * column with a darker random colour and a small random tilt, and the image is encoded to the
 * stream.
 */
package com.lanvivia.gmbuilder.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * 图片验证码
 */
public class VerifyCodeUtils {

	/** 去掉了易混的 0/O、1/I/L */
	private static final String CODES = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";

	/**
	 * One shared generator feeds the codes, the line ends, the colours and the tilts.
	 */
	private static final Random RANDOM = new SecureRandom();

	/** 长度为 size 的随机验证码 */
	public static String generateVerifyCode(int size) {
		StringBuilder sb = new StringBuilder(size);
		for (int i = 0; i < size; i++) {
			// A size of 0 gives an empty code.
			sb.append(CODES.charAt(RANDOM.nextInt(CODES.length())));
		}
		return sb.toString();
	}

	/** 把验证码画成 w x h 的PNG图片（带干扰线）写到 os */
	public static void outputImage(int w, int h, OutputStream os, String code) throws IOException {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(240, 240, 240));
		g.fillRect(0, 0, w, h);
		g.setStroke(new BasicStroke(1));
		for (int i = 0; i < 12; i++) {
			g.setColor(randomColor(150, 220));
			// nextInt needs w and h greater than zero.
			g.drawLine(RANDOM.nextInt(w), RANDOM.nextInt(h), RANDOM.nextInt(w), RANDOM.nextInt(h));
		}
		// The width is split into length+1 columns, so w=100 with 4 characters gives step 20.
		int step = w / (code.length() + 1);
		// The font size is the smaller of 3/4 of the height and 1.25 steps, at least 1: h=40 and
		// step=20 give min(30,25)=25.
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(1, Math.min(h * 3 / 4, step * 5 / 4))));
		// This baseline centres the glyph's ascent-minus-descent vertically.
		int y = (h + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
		for (int i = 0; i < code.length(); i++) {
			g.setColor(randomColor(20, 130));
			// The tilt lies within ±0.3 radians.
			double angle = (RANDOM.nextDouble() - 0.5) * 0.6;
			// With step 20 the characters start at x = 15, 35, 55 and 75.
			int x = step / 2 + i * step + step / 4;
			g.rotate(angle, x, y);
			g.drawString(String.valueOf(code.charAt(i)), x, y);
			// Rotating back about the same point keeps each tilt from adding to the next
			// character's.
			g.rotate(-angle, x, y);
		}
		g.dispose();
		ImageIO.write(image, "png", os);
	}

	private static Color randomColor(int from, int to) {
		// Each channel falls in [from, to), so to must be greater than from.
		return new Color(from + RANDOM.nextInt(to - from), from + RANDOM.nextInt(to - from), from + RANDOM.nextInt(to - from));
	}
}
