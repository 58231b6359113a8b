package com.belsanex.cn.ganga.qipa.stub;

import android.util.Log;

import com.mellerel.listen.GameInforListen;

/**
 * Results are only logged. Neither success nor failure reaches the game.
 */
final class GameInforCallback implements GameInforListen {
	@Override
	public void defeat(String arg0) {

	}

	@Override
	public void game_info_defeat(String arg0) {
		Log.e("sfwarning", arg0);
	}

	@Override
	public void game_info_success(String arg0) {
		Log.e("sfwarning", "game_info_success" + arg0);
	}
}
