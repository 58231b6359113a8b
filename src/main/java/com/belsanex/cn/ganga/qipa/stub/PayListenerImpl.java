package com.belsanex.cn.ganga.qipa.stub;

import android.util.Log;

import com.mellerel.listen.PayListen;

/**
 * Sends payment results to the callback of the most recent PayInfo held by the charger.
 */
final class PayListenerImpl implements PayListen {
	private ChargerImpl charger;
	PayListenerImpl(ChargerImpl charger){
		this.charger=charger;
	}

	@Override
	public void defeat(String arg0) {
		// Generic failures are only logged, and the payment callback is not told.
		Log.e("sfwarning",arg0);
	}

	@Override
	public void pay_defeat(String arg0) {
		if(charger.payInfo.payCallback!=null){
			charger.payInfo.payCallback.onFailed(arg0);
		}
	}

	@Override
	public void pay_success(String arg0) {
		if(charger.payInfo.payCallback!=null){
			charger.payInfo.payCallback.onSuccess(arg0);
		}
	}
}
