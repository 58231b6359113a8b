/*
 * Forwards a successful SDK logout to the game's login listener with an empty-string argument;
 * both failure callbacks are ignored.
 */
package com.belsanex.cn.ganga.qipa.stub;

import com.mellerel.listen.LogoutListen;

final class LogoutListenerImpl implements LogoutListen {

	@Override
	public void logout_success(String message) {
		if(UserManagerImpl.userListener!=null){
			UserManagerImpl.userListener.onLogout("");
		}
	}

	@Override
	public void defeat(String message) {
	}

	@Override
	public void logout_defeat(String message) {
	}

}
