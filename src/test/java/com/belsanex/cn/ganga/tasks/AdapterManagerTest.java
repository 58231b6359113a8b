/*
 * Robolectric tests that drive AdapterManager as the game does and check what reaches the channel
 * API object from GPApiFactory, SdkManager, the dialogs and the log. setUp builds a fresh activity
 * and manager, sets the channel's login and pay result codes, and records every login-listener
 * callback in events. Posted jobs run only when idle drains the main looper, so each pay, charge,
 * exit and destroy is followed by idle before any assertion. Role data checks read the channel's
 * last payment and player info, and log checks read ShadowLog by tag.
 */
package com.belsanex.cn.ganga.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.strings.EncodedStrings;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.StandInGPApi;
import com.mellerel.sdk.SdkManager;
import com.qp.dialog.FloatDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each job driven through AdapterManager as the game drives it, down to the channel stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterManagerTest {
	/**
	 * Callback log in arrival order; assertions compare it as a whole list.
	 */
	private final List<String> events = new ArrayList<>();
	private Activity activity;
	private AdapterManager manager;
	private StandInGPApi channel;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		manager = new AdapterManager();
		manager.onCreate(activity);
		// The cast lets the test set result codes and read what the channel last received.
		channel = (StandInGPApi) GPApiFactory.getGPApi();
		// Login succeeds and payment comes back unpaid unless a test changes these.
		channel.loginResultCode = 0;
		channel.payResultCode = StandInGPApi.NOT_PAID;
		manager.setUserListener(activity, new SFOnlineLoginListener() {
			@Override
			public void onLogout(Object obj) {
				events.add("logout:" + obj);
			}

			@Override
			public void onLoginSuccess(SFOnlineUser user, Object obj) {
				events.add("login:" + user.getId());
			}

			@Override
			public void onLoginFailed(String reason, Object obj) {
				events.add("failed:" + reason);
			}
		});
	}

	private void idle() {
		// Runs the tasks posted to the main looper, which is what makes pay, charge, exit and
		// destroy take effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private PayInfo payInfo() {
		PayInfo info = new PayInfo();
		// 150 fen times 2 is 300 fen, which the channel sees as a price of 3.0.
		info.unitPrice = 150;
		info.defaultCount = 2;
		info.itemName = "Gold";
		info.payCallback = new SFOnlinePayResultListener() {
			@Override
			public void onSuccess(String message) {
				events.add("paid:" + message);
			}

			@Override
			public void onFailed(String message) {
				events.add("unpaid:" + message);
			}
		};
		return info;
	}

	@Test
	public void loginReportsTheChannelUserOrItsFailure() {
		// Code 0 gives a login under the channel's uin, code 1 adds no event at all, and code 2
		// reports a failure with the channel's message.
		manager.login(activity, null);
		channel.loginResultCode = 1;
		manager.login(activity, null);
		channel.loginResultCode = 2;
		manager.login(activity, null);
		assertEquals(Arrays.asList("login:" + channel.getLoginUin(), "failed:登录失败"), events);
	}

	@Test
	public void logoutAndTheChannelsOwnLogoutReachTheGame() {
		// Logout reaches the game even when no login came before it.
		manager.logout(activity, null);
		assertEquals(Arrays.asList("logout:"), events);

		manager.login(activity, null);
		String first = channel.getLoginUin();
		events.clear();
		// Together these give one login under a new uin followed by two logouts, in that order.
		channel.raiseSdkLogout();
		channel.raiseSdkSwitchAccount();
		assertEquals(Arrays.asList("login:" + channel.getLoginUin(), "logout:", "logout:"), events);
		// The uin after the switch differs from the first login's.
		assertTrue(!first.equals(channel.getLoginUin()));
	}

	@Test
	public void payMakesAnOrderAndReportsTheChannelsAnswer() {
		// Role data from an event that uploads nothing still supplies the nickname used in the
		// payment.
		manager.setData(activity, "other", "{\"roleName\":\"Hero\"}");
		PayInfo info = payInfo();
		manager.pay(activity, info);
		idle();
		assertEquals(3.0f, channel.lastPayment.mItemPrice, 0f);
		assertEquals("Gold", channel.lastPayment.mItemName);
		assertEquals("Hero", channel.lastPayment.mPlayerNickName);
		String serial = channel.lastPayment.mSerialNumber;
		// The serial is 112 followed by a 32-digit hex order id, the shape of the dashless UUID
		// Charger makes.
		assertTrue(serial, serial.matches("112[0-9a-f]{32}"));
		// The payment description is the order id without that prefix.
		assertEquals(serial.substring(3), channel.lastPayment.mPaymentDes);

		// Code 0 turns the same PayInfo into a success, and a new order serial is made for it.
		channel.payResultCode = 0;
		manager.pay(activity, info);
		idle();
		assertEquals(Arrays.asList("unpaid:用户取消", "paid:购买成功"), events);
		assertTrue(!serial.equals(channel.lastPayment.mSerialNumber));
	}

	@Test
	public void payCodesMapToSuccessOrFailure() {
		// Each code is paid in turn; the expected kinds show that only 0, 6 and 7 count as paid.
		int[] codes = { -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 1000, 42 };
		for (int code : codes) {
			channel.payResultCode = code;
			manager.pay(activity, payInfo());
			idle();
		}
		List<String> kinds = new ArrayList<>();
		for (String event : events) {
			// Keeps the part before the first colon, the paid or unpaid kind.
			kinds.add(event.substring(0, event.indexOf(':')));
		}
		assertEquals(Arrays.asList("unpaid", "unpaid", "paid", "unpaid", "unpaid", "unpaid", "unpaid",
				"unpaid", "paid", "paid", "unpaid", "unpaid", "unpaid", "unpaid"), kinds);
		// Event 13 belongs to code 42, and its message must start with that failure text.
		assertTrue(events.get(13).startsWith("unpaid:未知错误"));
	}

	@Test
	public void chargeTakesThePayPathMarkedAsACharge() {
		PayInfo info = payInfo();
		manager.charge(activity, info);
		idle();
		// charge marks the caller's own PayInfo as a charge, so the flag stays set on that object
		// afterwards.
		assertTrue(info.isCharge);
		assertEquals(3.0f, channel.lastPayment.mItemPrice, 0f);
		// With the default NOT_PAID code, a charge fails just as a pay does.
		assertEquals(Arrays.asList("unpaid:用户取消"), events);
	}

	@Test
	public void roleDataIsUploadedForCreateroleAndLevelupOnly() {
		manager.setData(activity, "createrole",
				"{\"roleId\":\"7\",\"roleName\":\"Hero\",\"roleLevel\":\"3\",\"balance\":\"10\"}");
		idle();
		assertEquals("7", channel.lastPlayerInfo.mPlayerId);
		assertEquals("Hero", channel.lastPlayerInfo.mPlayerNickName);
		assertEquals("3", channel.lastPlayerInfo.mGameLevel);
		// The upload's success is logged under the sfwarning tag.
		assertEquals("game_info_success上传成功", lastLog("sfwarning"));

		channel.lastPlayerInfo = null;
		// enterServer uploads nothing, yet its level 4 is kept: the later LevelUp upload carries
		// it.
		manager.setData(activity, "enterServer", "{\"roleLevel\":\"4\"}");
		idle();
		assertNull(channel.lastPlayerInfo);

		// Text that is not JSON still triggers an upload built from the role data remembered so
		// far.
		manager.setData(activity, "LevelUp", "not json");
		idle();
		assertEquals("Hero", channel.lastPlayerInfo.mPlayerNickName);
		assertEquals("4", channel.lastPlayerInfo.mGameLevel);
	}

	@Test
	public void roleWithoutIdIsUploadedUnderTheUserId() {
		manager.login(activity, null);
		// Without a roleId, the logged-in user's uin becomes the player id.
		manager.setData(activity, "createrole", "{\"roleName\":\"Hero\"}");
		idle();
		assertEquals(channel.getLoginUin(), channel.lastPlayerInfo.mPlayerId);
	}

	@Test
	public void enteringTheGameStartsThePlatformSessionAndShowsTheFloat() {
		// userId and loginSign become the platform session, and the float button dialog opens.
		manager.setRoleData(activity, "7", "Hero", "3", "u42", "sign42");
		idle();
		assertEquals("u42", SdkManager.geApi().getUser_id());
		assertTrue(ShadowDialog.getLatestDialog() instanceof FloatDialog);

		// The role's id and level are reported with later role data that leaves them out.
		manager.setData(activity, "createrole", "{}");
		idle();
		assertEquals("7", channel.lastPlayerInfo.mPlayerId);
		assertEquals("3", channel.lastPlayerInfo.mGameLevel);
	}

	@Test
	public void exitAsksThePlayerAndReportsTheAnswer() {
		SFOnlineExitListener listener = new SFOnlineExitListener() {
			@Override
			public void onSDKExit(boolean exit) {
				events.add("exit:" + exit);
			}
		};
		// Answers No first and then Yes; each exit shows a fresh confirmation dialog.
		manager.exit(activity, listener);
		idle();
		answer(DialogInterface.BUTTON_NEGATIVE);
		manager.exit(activity, listener);
		idle();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("exit:false", "exit:true"), events);

		Dialog last = ShadowDialog.getLatestDialog();
		// With a null listener no dialog is shown, so the latest dialog stays the same.
		manager.exit(activity, null);
		idle();
		assertSame(last, ShadowDialog.getLatestDialog());
	}

	private void answer(int button) {
		// Checks that the dialog is Dock's leave prompt before pressing the button.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Leave the game?", shadowOf(dialog).getMessage());
		dialog.getButton(button).performClick();
		// Lets anything the click posts run before the caller asserts.
		idle();
	}

	@Test
	public void lifecycleReachesTheChannelDock() {
		manager.login(activity, null);
		Activity next = Robolectric.buildActivity(Activity.class).setup().get();
		// A second onCreate moves SdkManager to the new activity.
		manager.onCreate(next);
		assertSame(next, SdkManager.geApi().getActivity());
		// A successful channel init is no login failure.
		assertEquals(Arrays.asList("login:" + channel.getLoginUin()), events);

		manager.onPause(next);
		manager.onStop(next);
		manager.onRestart(next);
		manager.onResume(next);
		// Only after idle does the posted destroy task log its message under the manager's tag.
		manager.onDestroy(next);
		idle();
		assertEquals(IUtils.bytesToString(EncodedStrings.destroyMessage), lastLog(manager.tag));
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		// null when nothing was logged under the tag, otherwise the newest message.
		return items.isEmpty() ? null : items.get(items.size() - 1).msg;
	}
}
