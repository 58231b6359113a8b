/*
 * Runnable that logs a decoded message and starts a pay through the charger AdapterManager
 * provides for this context. It differs from the charge task only in calling pay, which leaves
 * isCharge false. Exceptions are caught and logged.
 */
package com.belsanex.cn.ganga.tasks;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.strings.EncodedStrings;

final class PayTask implements Runnable {
	private AdapterManager manager;
	private final Context context;
	private final PayInfo info;

	PayTask(AdapterManager manager, Context context, PayInfo info) {
		this.manager = manager;
		this.context = context;
		this.info = info;

	}

	@Override
	public final void run() {
		Log.w(this.manager.tag,
				IUtils.bytesToString(EncodedStrings.payMessage));
		try {
			AdapterManager.charger(this.manager, this.context).pay(this.context, this.info);
		} catch (Exception e) {
			Log.w(this.manager.tag, IUtils.bytesToString(EncodedStrings.payMessage) + " e = " + e);
		}
	}
}
