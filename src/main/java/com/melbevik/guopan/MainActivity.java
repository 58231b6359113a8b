/*
 * Drives one AdapterManager from a single activity. Lifecycle callbacks forward to it after super,
 * each of six buttons starts one job, and results come back as toasts through listeners. The
 * logged-in user is kept from onLoginSuccess and cleared on logout, and entering the game needs
 * that user for its id and token. In onCreate the manager is created and sees onCreate before the
 * layout is set and the listeners are registered.
 */
package com.melbevik.guopan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.tasks.AdapterManager;

/**
 * The game: each button runs one job through the AdapterManager, and each result is shown to
 * the player.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Created in onCreate; every other callback assumes it exists.
	 */
	private AdapterManager adapterManager;
	/**
	 * Set by the login listener; null before login and after logout, and it guards the in-game
	 * button.
	 */
	private SFOnlineUser user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapterManager = new AdapterManager();
		adapterManager.onCreate(this);
		// R's ids are looked up through the SDK, so they are read only now that it exists.
		setContentView(R.layout.activity_main);
		// The six buttons that share this activity as click handler; onClick tells them apart by
		// id.
		int[] buttons = { R.id.login_button, R.id.logout_button, R.id.pay_button, R.id.game_info,
				R.id.in_game, R.id.out_game };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
		// Keeps user in step with the login state so the in_game button can check it.
		adapterManager.setUserListener(this, new SFOnlineLoginListener() {
			@Override
			public void onLogout(Object obj) {
				user = null;
				show("Logged out");
			}

			@Override
			public void onLoginSuccess(SFOnlineUser sfUser, Object obj) {
				user = sfUser;
				show("Logged in as " + sfUser.getUserName());
			}

			@Override
			public void onLoginFailed(String reason, Object obj) {
				show("Login failed: " + reason);
			}
		});
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The null data argument is passed unchanged to the user manager.
		if (id == R.id.login_button) {
			adapterManager.login(this, null);
		} else if (id == R.id.logout_button) {
			adapterManager.logout(this, null);
		} else if (id == R.id.pay_button) {
			// 150 fen each times 2 is 300 fen, which the channel sees as 3.0 yuan in the test.
			PayInfo payInfo = new PayInfo();
			payInfo.unitPrice = 150;
			payInfo.defaultCount = 2;
			payInfo.itemName = "Gold";
			payInfo.payCallback = new SFOnlinePayResultListener() {
				@Override
				public void onSuccess(String message) {
					show("Paid: " + message);
				}

				@Override
				public void onFailed(String message) {
					show("Not paid: " + message);
				}
			};
			adapterManager.pay(this, payInfo);
		} else if (id == R.id.game_info) {
			// A createrole event carrying role JSON; in the test this kind of event uploads the
			// role to the channel.
			adapterManager.setData(this, "createrole",
					"{\"roleId\":\"1\",\"roleName\":\"Hero\",\"roleLevel\":\"1\",\"balance\":\"100\"}");
		} else if (id == R.id.in_game) {
			// setRoleData needs the user's id and token, so without a login only a toast shows.
			if (user == null) {
				show("Log in first");
				return;
			}
			// The token is passed as the login sign; in the test this starts the platform session
			// and shows its float button.
			adapterManager.setRoleData(this, "1", "Hero", "1", user.getId(), user.getToken());
		} else if (id == R.id.out_game) {
			// The listener gets the player's choice; finish runs only on true, so a refusal leaves
			// the activity open.
			adapterManager.exit(this, new SFOnlineExitListener() {
				@Override
				public void onSDKExit(boolean exit) {
					show(exit ? "Leaving the game" : "Staying in the game");
					if (exit) {
						finish();
					}
				}
			});
		}
	}

	private void show(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onStop() {
		// Each lifecycle hook lets the framework run first, then passes this activity to the
		// manager.
		super.onStop();
		adapterManager.onStop(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		adapterManager.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapterManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		adapterManager.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only posts a destroy task, so the adapters learn of it after this method returns.
		adapterManager.onDestroy(this);
	}
}
