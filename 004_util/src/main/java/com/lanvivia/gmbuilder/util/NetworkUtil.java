/*
 * Collects the host's MAC addresses as upper-case, hyphen-separated hex, skipping interfaces
 * without one and skipping repeated addresses.
 */
package com.lanvivia.gmbuilder.util;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 网络工具
 */
public class NetworkUtil {

	/** 本机各网卡的MAC地址，形如 00-1A-2B-3C-4D-5E；没有MAC的接口（如回环）跳过 */
	public static ArrayList<String> getMACAddressList() throws SocketException {
		ArrayList<String> list = new ArrayList<String>();
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			byte[] mac = ni.getHardwareAddress();
			if (mac == null || mac.length == 0) {
				continue;
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : mac) {
				// b & 0xff turns the signed byte into 0..255, so a byte of -1 prints FF. A hyphen
				// goes only before the second and later bytes.
				sb.append(sb.length() > 0 ? "-" : "").append(String.format("%02X", b & 0xff));
			}
			// Two interfaces can report the same address; only the first one found is kept.
			if (!list.contains(sb.toString())) {
				list.add(sb.toString());
			}
		}
		return list;
	}
}
