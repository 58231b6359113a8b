/*
 * Receives role details from the game and sends them to the SDK through RoleHandler on the main
 * thread. setRoleData stores the login identity and posts message 1. setData merges optional JSON
 * fields into the stored role state and rebuilds gameInfor; for createrole or levelup it posts
 * message 2 to submit it. Fields missing from a later JSON keep their earlier values.
 */
package com.belsanex.cn.ganga.qipa.stub;

import android.content.Context;
import android.os.Handler;

import com.belsanex.cn.ganga.base.IExtend;
import com.mellerel.entity.GameInfor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtendImpl implements IExtend {
	/**
	 * Static and public so ChargerImpl can put it on payment orders; it is shared by all
	 * instances.
	 */
	public static String roleName;
	public String userId;
	public String loginSign;
	public GameInfor gameInfor;
	private Handler handler;
	private String balance;
	private String roleLevel;
	private String roleId;

	@Override
	public void setRoleData(Context context, String roleId, String roleName,
			String roleLevel, String userId, String loginSign) {

		ExtendImpl.roleName = roleName;
		this.roleId = roleId;
		this.roleLevel = roleLevel;
		this.userId = userId;
		this.loginSign = loginSign;
	
		this.initHandler(context);
		if(this.handler!=null){
			this.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void setData(Context context, String event, Object data) {
		
		if(data!=null){
			try {
				// data must be a String holding a JSON object; any other type throws
				// ClassCastException, which this catch does not handle.
				JSONObject json=new JSONObject((String) data);			
				if(json.has("roleName")){
					ExtendImpl.roleName=json.getString("roleName");
				}
				if(json.has("roleLevel")){
					roleLevel=json.getString("roleLevel");
				}
				if(json.has("balance")){
					balance=json.getString("balance");
				}
				if(json.has("roleId")){
					roleId=json.getString("roleId");
				}					
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Built even when data is null or fails to parse, from whatever values are stored;
		// experience is always the fixed string 1000.
		gameInfor = new GameInfor();
		gameInfor.setDescribe("");
		gameInfor.setRole_level(roleLevel);
		gameInfor.setRole_name(roleName);
		gameInfor.setExperience("1000");
		gameInfor.setMoney(this.balance);
		gameInfor.setRole_id(this.roleId);
		// event must not be null here; the match ignores case, so LevelUp also qualifies.
		if (event.equalsIgnoreCase("createrole")
				|| event.equalsIgnoreCase("levelup")) {

			initHandler(context);
			handler.sendEmptyMessage(2);

		}
	}

	/**
	 * Binding to the main looper makes the SDK calls run on the UI thread, whatever thread called
	 * in.
	 */
	private void initHandler(Context context) {
		if (handler == null) {
			handler = new RoleHandler(this, context.getMainLooper());
		}
	}
}
