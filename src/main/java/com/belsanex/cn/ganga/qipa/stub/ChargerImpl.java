/*
 * Turns a game's pay or charge request into an SDK payment. pay and charge differ only in the
 * isCharge flag. Both store the PayInfo and pass it to the inherited createOrder, with this object
 * as the DoAfter callback. On success, afterSuccess converts the price and opens the SDK payment;
 * results return through payInfo.payCallback from here or from PayListenerImpl.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.PayListen;
import com.mellerel.sdk.SdkManager;

import java.math.BigDecimal;

public final class ChargerImpl extends Charger implements DoAfter{
	/**
	 * Package-visible so PayListenerImpl can reach the callback of the request in flight; each pay
	 * or charge overwrites it.
	 */
	PayInfo payInfo;
	private PayListen payListener;
	

	public ChargerImpl(){
		this.payListener = new PayListenerImpl(this);
	}
	

	@Override
	public void pay(Context context, PayInfo payInfo) {
		// isCharge is set on the caller's object.
		payInfo.isCharge=false;
		this.payInfo=payInfo;
		this.createOrder(context, payInfo,this,null);
	}

	@Override
	public void charge(Context context, PayInfo payInfo) {
		payInfo.isCharge=true;
		this.payInfo=payInfo;
		this.createOrder(context, payInfo,this,null);
	}

	@Override
	public void afterFailed(String errorMsg, Exception ex) {
		// A null payCallback means the failure is not reported to anyone.
		if(payInfo.payCallback!=null){
			payInfo.payCallback.onFailed(errorMsg);
		}
	}

	@Override
	public void afterSuccess(SFOrder orderInfo) {
		// The price is treated as fen. For example, unitPrice 600 with defaultCount 2 gives 1200
		// fen, and valueOfRMBYuan turns that into 12 yuan.
		BigDecimal price = new BigDecimal(this.payInfo.unitPrice);		
		BigDecimal quantity = new BigDecimal(this.payInfo.defaultCount);
		price = SFMoney.createFromRMBFen(price).multiply(quantity).valueOfRMBYuan();

		MellerelPay pay=new MellerelPay();
		pay.setInfo(orderInfo.orderId);
		pay.setPrice(price.floatValue());
		pay.setRemark(orderInfo.orderId);
		// Read from the static field last set by ExtendImpl; it is null if no role data arrived
		// yet.
		pay.setRole_name(ExtendImpl.roleName);
		pay.setTitle(payInfo.itemName);
		SdkManager.geApi().pay(pay, payListener);
		
	}

}
