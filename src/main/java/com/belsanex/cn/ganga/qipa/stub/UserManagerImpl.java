/*
 * Links the game's login requests to the SDK and passes the results back to the game. login saves
 * the activity for LoginCallback and starts the SDK login. logout reuses the logout listener that
 * ActivityStubImpl registers. Results go to the static userListener set by setUserListener, and
 * each relay does nothing when none is set.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.mellerel.listen.LoginListen;
import com.mellerel.sdk.SdkManager;

public final class UserManagerImpl implements IUserManager,SFOnlineLoginListener{
	
	/**
	 * Static, so the listener set through any instance is the one that every instance and
	 * LogoutListenerImpl report to.
	 */
	public static SFOnlineLoginListener userListener;
	/**
	 * Read by LoginCallback as the user data passed along with login results.
	 */
	Object userData = null;
	Activity activity = null;
    private LoginListen loginListener;

    public UserManagerImpl()
    {
       
        this.loginListener = new LoginCallback(this);
    }
	
	@Override
	public void login(Activity activity, Object data) {
		this.activity=activity;
		SdkManager.geApi().login(this.loginListener);
	}

	@Override
	public void logout(Activity activity, Object data) {
		SdkManager.geApi().logout(ActivityStubImpl.logoutListener);
		
	}

	@Override
	public void setUserListener(Activity activity,
			SFOnlineLoginListener listener) {
		userListener=listener;
	}

	@Override
	public void onLogout(Object obj) {
		if(userListener!=null){
			userListener.onLogout(obj);
		}
		
	}

	@Override
	public void onLoginSuccess(SFOnlineUser sfuser, Object obj) {
		if(userListener!=null){
			userListener.onLoginSuccess(sfuser, obj);
		}
		
	}

	@Override
	public void onLoginFailed(String message, Object obj) {
		if(userListener!=null){
			userListener.onLoginFailed(message, obj);
		}
	}

}
