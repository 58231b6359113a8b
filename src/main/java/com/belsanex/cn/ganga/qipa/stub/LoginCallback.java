/*
 * Turns SDK login results into the adapter's login events. A success message is parsed as JSON for
 * the user id and login sign. These are wrapped into an SFOnlineUser with the activity that login
 * saved, then passed through UserManagerImpl. A login failure is logged and forwarded with the
 * stored user data.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.util.Log;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.mellerel.listen.LoginListen;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback implements LoginListen {
	private UserManagerImpl userManager;

	LoginCallback(UserManagerImpl userManager) {
		this.userManager = userManager;

	}

	@Override
	public void defeat(String message) {
		Log.e("sfwarning", message);
	}

	@Override
	public void login_success(String message) {
	
		try {
			JSONObject json=new JSONObject(message);
			String surperUserId=json.getString("surper_user_id");
			String loginSign=json.getString("login_sign");
			// surperUserId fills both id arguments of createUser.
			SFOnlineUser user = ISFOnlineUserHoloder.createUser(this.userManager.activity, surperUserId, surperUserId, loginSign);
			this.userManager.onLoginSuccess(user, this.userManager.userData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void login_defeat(String message) {
		Log.e("sfwarning", "login failed:" + message);
		this.userManager.onLoginFailed(message, this.userManager.userData);

	}
}
