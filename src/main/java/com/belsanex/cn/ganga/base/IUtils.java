package com.belsanex.cn.ganga.base;

public interface IUtils {

	/**
	 * Renders the bytes as hex digits for a log line; the bytes are not decoded.
	 */
	static String bytesToString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// %02x gives two lowercase digits per byte, negative bytes included, so {-1, 10}
			// renders as "ff0a" and an empty array gives "".
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
