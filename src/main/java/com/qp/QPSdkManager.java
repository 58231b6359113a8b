package com.qp;

import android.app.Activity;
import android.app.AlertDialog;

import com.mellerel.sdk.SdkManager;
import com.qp.dialog.FloatDialog;

/**
 * The platform's own UI: the float button over the game and the menu it opens.
 */
public class QPSdkManager {
	/**
	 * Created on first use and then kept.
	 */
	private static QPSdkManager qpSdkManager;
	private Activity activity;

	public static QPSdkManager get_sdk_manager() {
		if (qpSdkManager == null) {
			qpSdkManager = new QPSdkManager();
		}
		return qpSdkManager;
	}

	/**
	 * Keeps the activity for menuDialog; each call makes a new FloatDialog.
	 */
	public void show_float(Activity activity) {
		this.activity = activity;
		new FloatDialog(activity).show();
	}

	/**
	 * Needs show_float first, since activity is null before it. Shows "null" as the id while no
	 * session is set.
	 */
	public void menuDialog() {
		new AlertDialog.Builder(activity)
				.setTitle("Account")
				.setMessage("In game as " + SdkManager.geApi().getUser_id())
				.setPositiveButton("Close", null)
				.show();
	}
}
