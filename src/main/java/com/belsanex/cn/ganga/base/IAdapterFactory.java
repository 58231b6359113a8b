package com.belsanex.cn.ganga.base;

/**
 * Hands out the adapters of one channel.
 */
public interface IAdapterFactory {
	/**
	 * AdapterManager asks the factory again on every call and keeps no adapter.
	 */
	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}
