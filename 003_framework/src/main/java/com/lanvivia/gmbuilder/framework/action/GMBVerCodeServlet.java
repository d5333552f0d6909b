/*
 * Generates a four-character verification code, keeps it in the session under GMB_VerificationCode
 * and streams it as an image whose size comes from optional width and height parameters.
 */
package com.lanvivia.gmbuilder.framework.action;

import com.lanvivia.gmbuilder.util.StringUtil;
import com.lanvivia.gmbuilder.util.VerifyCodeUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 验证码服务
 */
@WebServlet({ "/GMBVerificationCode" })
public class GMBVerCodeServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * 普通请求【get】生成验证码
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String verificationCode = VerifyCodeUtils.generateVerifyCode(4);
		// Each request replaces the code held in the session, so only the most recently drawn
		// image matches it.
		request.getSession().setAttribute("GMB_VerificationCode", verificationCode);

		// 根据parameter设置生成的验证码的宽度和高度
		String tmpWidth = request.getParameter("width");

		String tmpHeight = request.getParameter("height");

		// The image is 120 by 40 when a parameter is missing or not numeric.
		int imgWidth = 120;

		int imgHeight = 40;

		// Numeric values are clamped to 1..600 on each axis, so width=900 gives 600 and width=0
		// gives 1.
		if (tmpWidth != null && StringUtil.isNumeric(tmpWidth)) {
			imgWidth = Integer.parseInt(tmpWidth);
			if (imgWidth < 1) {
				imgWidth = 1;
			} else if (imgWidth > 600) {
				imgWidth = 600;
			}
		}

		if (tmpHeight != null && StringUtil.isNumeric(tmpHeight)) {
			imgHeight = Integer.parseInt(tmpHeight);
			if (imgHeight < 1) {
				imgHeight = 1;
			} else if (imgHeight > 600) {
				imgHeight = 600;
			}
		}

		VerifyCodeUtils.outputImage(imgWidth, imgHeight, response.getOutputStream(), verificationCode);
	}
}
