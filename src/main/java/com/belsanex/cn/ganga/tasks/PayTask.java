package com.belsanex.cn.ganga.tasks;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.strings.EncodedStrings;

/**
 * Same flow as ChargeTask, but it calls pay(). ChargerImpl.pay then clears isCharge on the
 * PayInfo.
 */
final class PayTask implements Runnable {
	private AdapterManager stub;
	private final Context context;
	private final PayInfo info;

	PayTask(AdapterManager stub, Context context, PayInfo info) {
		this.stub = stub;
		this.context = context;
		this.info = info;

	}

	@Override
	public final void run() {
		Log.w(this.stub.tag,
				IUtils.bytesToString(EncodedStrings.payMessage));
		try {
			ICharger charger = AdapterManager.access$2900(this.stub, this.context);
			// Exceptions are logged only. The caller's payCallback is not told of this failure.
			charger.pay(this.context, this.info);
		} catch (Exception e) {
			Log.w(this.stub.tag, new StringBuilder(String.valueOf(IUtils
					.bytesToString(EncodedStrings.payMessage))).append(" e = ")
					.append(e.toString()).toString());
		}
	}
}
