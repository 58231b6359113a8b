package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * One purchase as the game asks for it. unitPrice is in fen.
 */
public class PayInfo {
	public boolean isCharge;
	/**
	 * In fen: MainActivity sets 150 with defaultCount 2, which is 300 fen, or 3.00 yuan.
	 */
	public int unitPrice;
	public int defaultCount;
	public String itemName;
	public SFOnlinePayResultListener payCallback;
}
