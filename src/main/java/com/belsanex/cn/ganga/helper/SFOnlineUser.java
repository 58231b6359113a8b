/*
 * Immutable holder of the id, user name and token; MainActivity later passes the id and token to
 * setRoleData as user id and login sign.
 */
package com.belsanex.cn.ganga.helper;

/**
 * The signed-in player as the game sees it.
 */
public class SFOnlineUser {
	private final String id;
	private final String userName;
	private final String token;

	public SFOnlineUser(String id, String userName, String token) {
		this.id = id;
		this.userName = userName;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
