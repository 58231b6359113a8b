/*
 * Passes the SDK's exit answer to the game's exit listener: confirm reports true to onSDKExit and
 * cancel reports false, each after a log line.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.util.Log;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.mellerel.listen.LogoutGameListen;

final class ExitCallback implements LogoutGameListen {
	private final SFOnlineExitListener listener;

	ExitCallback(SFOnlineExitListener listener) {
		this.listener = listener;
	}

	@Override
	public void confirm() {
		Log.i("sfwarning", "exit true");
		this.listener.onSDKExit(true);
	}

	@Override
	public void cancel() {
		Log.i("sfwarning", "exit cancel");
		this.listener.onSDKExit(false);
	}
}
