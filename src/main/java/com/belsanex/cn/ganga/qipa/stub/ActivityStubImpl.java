/*
 * Forwards activity lifecycle events to the SdkManager singleton. onCreate stores the manager in a
 * static field and registers the shared logout listener. onStop, onDestroy, onRestart, onResume
 * and onPause then call that stored manager, so onCreate must run first or those calls hit a null
 * field. The application hooks, onActivityResult and onNewIntent do nothing.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.mellerel.listen.LogoutListen;
import com.mellerel.sdk.SdkManager;

import java.util.List;

public final class ActivityStubImpl implements IActivityStub {
	/**
	 * Static, so every instance uses the manager stored by the most recent onCreate.
	 */
	private static SdkManager sdkManager;
	/**
	 * Public and static so that UserManagerImpl.logout hands the SDK the same listener that
	 * onCreate registers.
	 */
	public static LogoutListen logoutListener  = new LogoutListenerImpl();

	@Override
	public void applicationInit(Activity activity) {
	}

	@Override
	public void onCreate(Activity activity) {
		sdkManager = SdkManager.geApi();
		sdkManager.activity_creat(activity, null);
		
		// Registered again on each onCreate; logout results reach LogoutListenerImpl, which passes
		// them to the game's login listener.
		sdkManager.register_logoutListen(logoutListener);

	}

	@Override
	public void onStop(Activity activity) {
		ActivityManager am=  (ActivityManager)activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		
		String packageName=activity.getApplicationContext().getPackageName();
		
		List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
	    if (null != appProcesses) {
	        for (RunningAppProcessInfo appProcess : appProcesses)
	        {
	            if (appProcess.processName.equals(packageName) && appProcess.importance==RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
	            {       	
	                break;
	            }
	        }
	    }
		sdkManager.activity_stop();
	}

	@Override
	public void applicationDestroy(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
		sdkManager.activity_destroy();

	}

	@Override
	public void onRestart(Activity activity) {
		sdkManager.activity_restart();
	}

	@Override
	public void onResume(Activity activity) {
		sdkManager.activity_resume();
	}

	@Override
	public void onPause(Activity activity) {
		sdkManager.activity_pause();

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}


}
