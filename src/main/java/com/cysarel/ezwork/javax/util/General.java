/*
 * Static helpers used across the library. byte2hex and getEncryptString produce uppercase hex MD5
 * digests, and getEncryptString passes its input through convertNullToEmpty first. The other
 * methods handle null-aware strings, comma splitting, Date/String-to-Timestamp conversion and
 * re-decoding ISO-8859-1 text as GBK. validate checks that a resource file next to a class exists
 * and holds at least one byte.
 */
package com.cysarel.ezwork.javax.util;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用静态方法
 * @version 1.0
 */
public class General {

	/**
	 * 字节数组转换为十六进制字符串（大写）
	 */
	public static String byte2hex(byte[] b) {
		StringBuilder hs = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF maps a signed byte to 0..255, so (byte)-1 becomes "ff" rather than
			// "ffffffff".
			String stmp = Integer.toHexString(b[i] & 0xFF);
			// Single-digit results such as 0x0A -> "a" get a leading zero, so each byte is always
			// two characters and a 16-byte MD5 gives 32.
			if (stmp.length() == 1)
				hs.append("0");
			hs.append(stmp);
		}
		// Case is raised once on the whole string, so every hex digit a-f comes out as A-F.
		return hs.toString().toUpperCase();
	}

	public static Timestamp convertDateToTimestamp(Date date) {
		return new Timestamp(date.getTime());
	}

	public static String convertISOToGBK(String str) throws UnsupportedEncodingException {
		if (str == null)
			return null;
		// ISO-8859-1 maps each char 0..255 back to exactly one byte, so those bytes are recovered
		// and decoded again as GBK; a null input passes straight through.
		return new String(str.getBytes("ISO-8859-1"), "GBK");
	}

	public static String convertNullToEmpty(String str) {
		return str == null ? "" : str;
	}

	/**
	 * 按指定格式（如 yyyy-MM-dd HH:mm）将字符串转换为时间戳
	 */
	public static Timestamp convertStrToTimestamp(String str, String pattern) throws ParseException {
		return new Timestamp(new SimpleDateFormat(pattern).parse(str).getTime());
	}

	/**
	 * MD5加密，返回十六进制字符串
	 */
	public static String getEncryptString(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// A null input is hashed as the empty string; any checked exception from the digest
			// lookup or UTF-8 encoding comes out as an unchecked RuntimeException.
			return byte2hex(md.digest(convertNullToEmpty(str).getBytes("UTF-8")));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static Date getToday() {
		return new Date();
	}

	public static String replaceString(String str, String oldStr, String newStr) {
		if (str == null)
			return null;
		// String.replace swaps every occurrence literally, with no regex, so "a.b" with "." -> ","
		// gives "a,b".
		return str.replace(oldStr, newStr);
	}

	/**
	 * 按逗号分割字符串，null 或空串返回空数组
	 */
	public static String[] split(String str) {
		if (str == null || "".equals(str))
			return new String[0];
		// String.split drops trailing empty pieces, so "a,b," gives 2 elements, while ",a" gives
		// "" and "a".
		return str.split(",");
	}

	/**
	 * 校验类所在位置的License文件，文件不存在或为空时校验不通过
	 */
	public static boolean validate(Class clazz, String licenseFile) {
		// Class.getResourceAsStream resolves a name without a leading "/" against the class's
		// package.
		InputStream in = clazz.getResourceAsStream(licenseFile);
		if (in == null)
			return false;
		try {
			// Only the first byte is read: any non-empty file passes, and -1 means the file is
			// empty.
			return in.read() != -1;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				// Runs on both the normal and the failing path; a failed close is printed and does
				// not change the returned value.
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
