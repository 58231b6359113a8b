package com.belsanex.cn.ganga.tasks;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.strings.EncodedStrings;

/**
 * Passes the exit request to the adapter's exiter. Any exception is logged and swallowed, so the
 * listener may never be called.
 */
final class ExitTask implements Runnable {
	private AdapterManager stub;
	private final Activity activity;
	private final SFOnlineExitListener listener;

	ExitTask(AdapterManager stub, Activity activity, SFOnlineExitListener listener) {
		this.stub = stub;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			IExiter exiter = AdapterManager.access$2800(this.stub, this.activity);
			exiter.exit(this.activity, this.listener);
			// This log line only means exit() returned. The user's choice arrives later through
			// the listener.
			Log.w(this.stub.tag,
					IUtils.bytesToString(EncodedStrings.exitMessage));
		} catch (Exception e) {
			Log.w(this.stub.tag, new StringBuilder(String.valueOf(IUtils
					.bytesToString(EncodedStrings.exitMessage))).append(" e=")
					.append(e.toString()).toString());
		}
	}
}
