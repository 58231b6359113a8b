/*
 * Asks the SDK to run its exit flow, with the listener wrapped in ExitCallback; a null listener
 * means no exit is requested at all.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.mellerel.sdk.SdkManager;

public final class ExiterImpl implements IExiter {
	@Override
	public void exit(Activity activity, SFOnlineExitListener listener) {
		if (listener != null) {
			SdkManager.geApi().logout_game(new ExitCallback(listener));
		}
	}
}
