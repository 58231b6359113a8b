/*
 * Runnable that logs a decoded message, then starts a charge through the charger that
 * AdapterManager provides for this context. Any exception from the lookup or the charge is caught
 * and logged with the same message, so it never leaves the thread running the task.
 */
package com.belsanex.cn.ganga.tasks;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.strings.EncodedStrings;

final class ChargeTask implements Runnable {
	private AdapterManager manager;
	private final Context context;
	private final PayInfo info;

	ChargeTask(AdapterManager manager, Context context, PayInfo info) {
		this.manager = manager;
		this.context = context;
		this.info = info;
	}

	@Override
	public final void run() {
		Log.w(this.manager.tag,
				IUtils.bytesToString(EncodedStrings.chargeMessage));
		try {
			AdapterManager.charger(this.manager, this.context).charge(this.context, this.info);
		} catch (Exception e) {
			Log.w(this.manager.tag, IUtils.bytesToString(EncodedStrings.chargeMessage) + " e = " + e);
		}
	}
}
