/*
 * Log payloads that are compared, after hex rendering by IUtils.bytesToString, with
 * AdapterManager's log; the test expects destroyMessage as the last entry once onDestroy has run.
 */
package com.belsanex.cn.ganga.strings;

/**
 * The tasks' log messages, kept as bytes.
 */
public final class EncodedStrings {
	public static final byte[] chargeMessage = new byte[] { 0x11, 0x5a, 0x03, 0x7e };
	public static final byte[] destroyMessage = new byte[] { 0x12, 0x4c, 0x08, 0x61 };
	public static final byte[] exitMessage = new byte[] { 0x13, 0x3d, 0x0f, 0x52 };
	public static final byte[] payMessage = new byte[] { 0x14, 0x2b, 0x06, 0x47 };
}
