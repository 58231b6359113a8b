/*
 * Runs SDK role calls on the looper it was given, reading current values from ExtendImpl when each
 * message is handled. Message 1 sends login_game with the user id and sign; message 2 submits
 * gameInfor unless it is null.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mellerel.sdk.SdkManager;

final class RoleHandler extends Handler {
	private ExtendImpl extend;

	RoleHandler(ExtendImpl extend, Looper looper) {
		super(looper);
		this.extend = extend;

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			SdkManager.geApi().login_game(extend.userId, extend.loginSign);
			break;
		case 2:
			if (extend.gameInfor != null) {
				SdkManager.geApi().game_infor(extend.gameInfor,
						new GameInforCallback());
			}
			break;
		}
	}

}
