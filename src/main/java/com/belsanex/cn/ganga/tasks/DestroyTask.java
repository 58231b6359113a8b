/*
 * Runnable that forwards an activity's destroy to the activity stub, logs, and then calls the
 * manager's afterDestroy. If onDestroy throws, afterDestroy is skipped and the exception is only
 * logged.
 */
package com.belsanex.cn.ganga.tasks;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.strings.EncodedStrings;

final class DestroyTask implements Runnable {
	private AdapterManager manager;
	private final Activity activity;

	DestroyTask(AdapterManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			AdapterManager.activityStub(this.manager, activity).onDestroy(activity);
			Log.w(this.manager.tag,
					IUtils.bytesToString(EncodedStrings.destroyMessage));
			this.manager.afterDestroy(this.activity);
		} catch (Exception e) {
			Log.w(this.manager.tag, IUtils.bytesToString(EncodedStrings.destroyMessage) + " e=" + e);
		}
	}
}
