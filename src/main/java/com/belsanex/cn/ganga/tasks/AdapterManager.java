/*
 * Builds one adapter factory per manager and sends each game call to the factory's adapter for
 * that job. Direct calls run on the caller's thread. Pay, charge, exit and onDestroy are posted to
 * a main-looper Handler, so they run later and in the order they were posted, and a test must idle
 * the looper to see their effects. Each posted task is built with this manager and its arguments.
 * The static accessors and afterDestroy give package code the factory's adapters.
 */
package com.belsanex.cn.ganga.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.qipa.stub.AdapterFactory;

/**
 * The game's entry to the adapters: lifecycle, user and role calls go straight to them, while
 * pay, charge, exit and destroy run as tasks on the main looper.
 */
public class AdapterManager {
	/**
	 * Log tag; the test reads the last log under it to check that destroy ran.
	 */
	final String tag = "AdapterManager";
	/**
	 * Created with the manager, so each AdapterManager has its own factory; every call asks it for
	 * the adapter again rather than caching one.
	 */
	private final IAdapterFactory factory = new AdapterFactory();
	/**
	 * Bound to the main looper, so posted tasks run on the UI thread whatever thread pay, charge,
	 * exit or onDestroy are called from.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Static, package-visible route from a given manager to its factory's adapters.
	 */
	static IActivityStub activityStub(AdapterManager manager, Activity activity) {
		return manager.factory.activityStub();
	}

	static IExiter exiter(AdapterManager manager, Activity activity) {
		return manager.factory.exiter();
	}

	static ICharger charger(AdapterManager manager, Context context) {
		return manager.factory.charger();
	}

	/**
	 * Package-visible step that tells the activity stub the application is going away; onDestroy
	 * only posts a DestroyTask, so this is separate from the stub's own onDestroy.
	 */
	void afterDestroy(Activity activity) {
		factory.activityStub().applicationDestroy(activity);
	}

	/**
	 * Runs at once; in the test this is what hands the activity to SdkManager, so it must come
	 * before jobs that need it.
	 */
	public void onCreate(Activity activity) {
		factory.activityStub().onCreate(activity);
	}

	public void onStop(Activity activity) {
		factory.activityStub().onStop(activity);
	}

	public void onRestart(Activity activity) {
		factory.activityStub().onRestart(activity);
	}

	public void onResume(Activity activity) {
		factory.activityStub().onResume(activity);
	}

	public void onPause(Activity activity) {
		factory.activityStub().onPause(activity);
	}

	/**
	 * Posted rather than run now, so destruction happens after work already queued on the main
	 * looper, such as a pending pay.
	 */
	public void onDestroy(Activity activity) {
		handler.post(new DestroyTask(this, activity));
	}

	/**
	 * Runs at once; results come back through the listener given to setUserListener, so set that
	 * first.
	 */
	public void login(Activity activity, Object data) {
		factory.userManager().login(activity, data);
	}

	public void logout(Activity activity, Object data) {
		factory.userManager().logout(activity, data);
	}

	public void setUserListener(Activity activity, SFOnlineLoginListener listener) {
		factory.userManager().setUserListener(activity, listener);
	}

	public void setRoleData(Context context, String roleId, String roleName, String roleLevel,
			String userId, String loginSign) {
		factory.extend().setRoleData(context, roleId, roleName, roleLevel, userId, loginSign);
	}

	/**
	 * In the test, createrole and LevelUp events upload role data to the channel, while other
	 * event names do not.
	 */
	public void setData(Context context, String event, Object data) {
		factory.extend().setData(context, event, data);
	}

	/**
	 * Posted to the main looper; in the test, unitPrice 150 fen with defaultCount 2 reaches the
	 * channel as a price of 3.0, which is 300 fen in yuan.
	 */
	public void pay(Context context, PayInfo payInfo) {
		handler.post(new PayTask(this, context, payInfo));
	}

	/**
	 * Same route as pay, but the test sees isCharge set to true on the given PayInfo.
	 */
	public void charge(Context context, PayInfo payInfo) {
		handler.post(new ChargeTask(this, context, payInfo));
	}

	/**
	 * Posted; in the test a null listener leads to no new exit dialog.
	 */
	public void exit(Activity activity, SFOnlineExitListener listener) {
		handler.post(new ExitTask(this, activity, listener));
	}
}
