package com.belsanex.cn.ganga.base;

/**
 * Told how making an order ended.
 */
public interface DoAfter {
	void afterFailed(String errorMsg, Exception ex);

	/**
	 * Receives the order with its orderId already set.
	 */
	void afterSuccess(SFOrder order);
}
