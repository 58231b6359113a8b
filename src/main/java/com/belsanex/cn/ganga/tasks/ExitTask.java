/*
 * Runnable that asks AdapterManager's exiter to run the exit flow for an activity and listener,
 * then logs a decoded message. The user's answer arrives later through the listener, so the log
 * marks only the request. An exception skips that log and is logged instead.
 */
package com.belsanex.cn.ganga.tasks;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.strings.EncodedStrings;

final class ExitTask implements Runnable {
	private AdapterManager manager;
	private final Activity activity;
	private final SFOnlineExitListener listener;

	ExitTask(AdapterManager manager, Activity activity, SFOnlineExitListener listener) {
		this.manager = manager;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			AdapterManager.exiter(this.manager, this.activity).exit(this.activity, this.listener);
			Log.w(this.manager.tag,
					IUtils.bytesToString(EncodedStrings.exitMessage));
		} catch (Exception e) {
			Log.w(this.manager.tag, IUtils.bytesToString(EncodedStrings.exitMessage) + " e=" + e);
		}
	}
}
