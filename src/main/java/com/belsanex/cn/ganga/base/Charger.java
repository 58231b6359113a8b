package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

/**
 * Makes the order for a payment here, with no server, and hands it on.
 */
public abstract class Charger implements ICharger {

	/**
	 * Never calls afterFailed; the order handed on carries only its id, built on the caller's
	 * thread.
	 */
	protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
		SFOrder order = new SFOrder();
		// A new id for every call, so no two orders share one.
		order.orderId = UUID.randomUUID().toString().replace("-", "");
		doAfter.afterSuccess(order);
	}
}
