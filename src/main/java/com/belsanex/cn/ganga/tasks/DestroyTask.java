package com.belsanex.cn.ganga.tasks;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.strings.EncodedStrings;

/**
 * Runs an adapter's onDestroy and then afterDestroy. An exception from either is logged and not
 * rethrown.
 */
final class DestroyTask implements Runnable {
	private AdapterManager stub;
	private final Activity activity;

	DestroyTask(AdapterManager stub, Activity activity) {
		this.stub = stub;
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			IActivityStub impl = AdapterManager.access$2700(this.stub, activity);
			impl.onDestroy(activity);
			Log.w(this.stub.tag,
					IUtils.bytesToString(EncodedStrings.destroyMessage));
			// afterDestroy is reached only if onDestroy returned normally.
			this.stub.afterDestroy(this.activity);
		} catch (Exception e) {
			Log.w(this.stub.tag, new StringBuilder(String.valueOf(IUtils
					.bytesToString(EncodedStrings.destroyMessage))).append(" e=")
					.append(e.toString()).toString());
		}
	}
}
