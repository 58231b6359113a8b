package com.belsanex.cn.ganga.tasks;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.strings.EncodedStrings;

/**
 * Runs a charge request on the adapter's charger. The message is logged before the attempt and
 * again, with the exception, on failure.
 */
final class ChargeTask implements Runnable {
	private AdapterManager stub;
	private final Context context;
	private final PayInfo info;

	ChargeTask(AdapterManager stub, Context context, PayInfo info) {
		this.stub = stub;
		this.context = context;
		this.info = info;
	}

	@Override
	public final void run() {
		Log.w(this.stub.tag,
				IUtils.bytesToString(EncodedStrings.chargeMessage));
		try {
			ICharger charger = AdapterManager.access$2900(this.stub, this.context);
			// The PayInfo is passed through unchanged. ChargerImpl.charge marks it as a charge.
			charger.charge(this.context, this.info);
		} catch (Exception e) {
			Log.w(this.stub.tag, new StringBuilder(String.valueOf(IUtils
					.bytesToString(EncodedStrings.chargeMessage))).append(" e = ")
					.append(e.toString()).toString());
		}
	}
}
