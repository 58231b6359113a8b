/*
 * Relays SDK payment results to the callback of the request ChargerImpl stored last, so a late
 * answer arriving after a newer pay call reaches the newer request's callback.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.util.Log;

import com.mellerel.listen.PayListen;

final class PayListenerImpl implements PayListen {
	private ChargerImpl charger;
	PayListenerImpl(ChargerImpl charger){
		this.charger=charger;
	}

	@Override
	public void defeat(String message) {
		// A generic defeat is only logged and is not forwarded to payCallback.
		Log.e("sfwarning",message);
	}

	@Override
	public void pay_defeat(String message) {
		if(charger.payInfo.payCallback!=null){
			charger.payInfo.payCallback.onFailed(message);
		}
	}

	@Override
	public void pay_success(String message) {
		if(charger.payInfo.payCallback!=null){
			charger.payInfo.payCallback.onSuccess(message);
		}
	}
}
