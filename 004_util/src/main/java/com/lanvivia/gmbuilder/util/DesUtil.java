/*
 * DesUtil: a stand-in, not the maker's DES code. The maker encrypted the licence-file path, the
 * licence texts and the database credentials with a DES key that is not shipped with this code,
 * so nothing here decodes or encodes anything: both methods throw. As a result Database's licence
 * check refuses and DBUtil leaves user and password unset.
 */
package com.lanvivia.gmbuilder.util;

/**
 * DES加解密（密钥未随代码提供，调用即抛异常）
 */
public class DesUtil {

	private static final String NOT_SHIPPED = "DesUtil: the maker's DES key and scheme are not shipped; nothing can be decrypted or encrypted";

	public static String decrypt(String text) throws Exception {
		throw new Exception(NOT_SHIPPED);
	}

	public static String encrypt(String text, String key) throws Exception {
		throw new Exception(NOT_SHIPPED);
	}
}
