/*
 * Receives login success with the user, login failure with a reason, and logout.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLogout(Object obj);

	void onLoginSuccess(SFOnlineUser user, Object obj);

	void onLoginFailed(String reason, Object obj);
}
