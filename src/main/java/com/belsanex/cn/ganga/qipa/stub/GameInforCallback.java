/*
 * Receives the SDK result of a game-info submission and only logs it; the plain defeat callback is
 * ignored.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.util.Log;

import com.mellerel.listen.GameInforListen;

final class GameInforCallback implements GameInforListen {
	@Override
	public void defeat(String message) {

	}

	@Override
	public void game_info_defeat(String message) {
		Log.e("sfwarning", message);
	}

	@Override
	public void game_info_success(String message) {
		Log.e("sfwarning", "game_info_success" + message);
	}
}
