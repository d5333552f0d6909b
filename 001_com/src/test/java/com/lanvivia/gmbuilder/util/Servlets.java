package com.lanvivia.gmbuilder.util;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Request and response of a servlet container, as far as the utilities use them. */
class Servlets {

	/** getHeader reads headers, getRemoteAddr gives remoteAddr */
	static HttpServletRequest request(Map<String, String> headers, String remoteAddr) {
		return (HttpServletRequest) Proxy.newProxyInstance(Servlets.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(p, m, a) -> "getHeader".equals(m.getName()) ? headers.get(a[0]) : "getRemoteAddr".equals(m.getName()) ? remoteAddr : null);
	}

	/** The body goes to body; setHeader and setContentType (as "Content-Type") go to headers */
	static HttpServletResponse response(ByteArrayOutputStream body, Map<String, String> headers) {
		ServletOutputStream out = new ServletOutputStream() {
			public void write(int b) {
				body.write(b);
			}

			public boolean isReady() {
				return true;
			}

			public void setWriteListener(WriteListener listener) {
			}
		};
		return (HttpServletResponse) Proxy.newProxyInstance(Servlets.class.getClassLoader(), new Class<?>[] { HttpServletResponse.class }, (p, m, a) -> {
			if ("getOutputStream".equals(m.getName())) {
				return out;
			}
			if ("setHeader".equals(m.getName()) || "setContentType".equals(m.getName())) {
				headers.put(a.length > 1 ? (String) a[0] : "Content-Type", (String) a[a.length - 1]);
			}
			return null;
		});
	}
}
