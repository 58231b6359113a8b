/*
 * Builds the game-facing user object from an id, name and token given by a channel.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

public interface ISFOnlineUserHoloder {

	static SFOnlineUser createUser(Activity activity, String id, String userName, String token) {
		return new SFOnlineUser(id, userName, token);
	}
}
