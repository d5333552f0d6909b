/*
 * Adapts a BufferedImage for ZXing decoding by wrapping ZXing's own j2se luminance source and
 * forwarding every row and matrix read to it.
 */
package com.lanvivia.gmbuilder.util;

import java.awt.image.BufferedImage;

import com.google.zxing.LuminanceSource;

/**
 * 描述：BufferedImage 的亮度源，供二维码识别使用（由 ZXing 的同名类完成，该类为 final，故委托）
 * 
 * */
public class BufferedImageLuminanceSource extends LuminanceSource {

	private final LuminanceSource source;

	public BufferedImageLuminanceSource(BufferedImage image) {
		this(new com.google.zxing.client.j2se.BufferedImageLuminanceSource(image));
	}

	/**
	 * The wrapped source is built first so that its width and height can be handed to the
	 * superclass constructor.
	 */
	private BufferedImageLuminanceSource(LuminanceSource source) {
		super(source.getWidth(), source.getHeight());
		this.source = source;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		return source.getRow(y, row);
	}

	@Override
	public byte[] getMatrix() {
		return source.getMatrix();
	}
}
