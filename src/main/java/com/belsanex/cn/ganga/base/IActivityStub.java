/*
 * Callbacks an adapter gets for each stage of the game activity; onNewIntent is the only one given
 * no activity.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the game activity's lifecycle.
 */
public interface IActivityStub {
	void applicationInit(Activity activity);

	void onCreate(Activity activity);

	void onStop(Activity activity);

	/**
	 * AdapterManager calls this from afterDestroy, apart from its own onDestroy path.
	 */
	void applicationDestroy(Activity activity);

	void onDestroy(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent intent);
}
