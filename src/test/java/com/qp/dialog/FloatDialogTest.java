/*
 * Before each test a fresh activity is created and handed to SdkManager. showFloat shows the
 * button through QPSdkManager and takes the latest dialog, and touch sends a single event at
 * height 50 with equal down and event times. The tests read the window's x after drags, the menu
 * message after a login and a tap, the button animation after a three-second idle, the started
 * activity and window count when the overlay check fails, and the window count after
 * removeAllWindow.
 */
package com.qp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.mellerel.sdk.SdkManager;
import com.qp.QPSdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The float button as the player enters the game: it docks on release, opens the menu on a tap,
 * slides aside when idle, and asks for the overlay permission it lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatDialogTest {
	/**
	 * Rebuilt in setUp, so no test sees another's dialogs or windows.
	 */
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkManager.geApi().activity_creat(activity, null);
	}

	private FloatDialog showFloat() {
		QPSdkManager.get_sdk_manager().show_float(activity);
		// Relies on show_float's dialog being the one shown most recently.
		return (FloatDialog) ShadowDialog.getLatestDialog();
	}

	private View button(FloatDialog dialog) {
		return dialog.findViewById(activity.getResources().getIdentifier("qp_float_ceshi", "id",
				activity.getPackageName()));
	}

	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
	}

	@Test
	public void releaseDocksToTheNearerEdge() {
		FloatDialog dialog = showFloat();
		View button = button(dialog);
		// Both expected dock positions below are derived from this width.
		int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

		touch(button, MotionEvent.ACTION_DOWN, 20);
		touch(button, MotionEvent.ACTION_MOVE, screenWidth - 20);
		touch(button, MotionEvent.ACTION_UP, screenWidth - 20);
		// A release near the right edge docks at screenWidth + 100, e.g. 580 on a 480-wide screen.
		assertEquals(screenWidth + 100, dialog.getWindow().getAttributes().x);

		touch(button, MotionEvent.ACTION_DOWN, screenWidth - 20);
		touch(button, MotionEvent.ACTION_MOVE, 30);
		touch(button, MotionEvent.ACTION_UP, 30);
		// A release at x 30, near the left edge, docks at 0.
		assertEquals(0, dialog.getWindow().getAttributes().x);
	}

	@Test
	public void tapOpensTheMenuAndIdleSlidesTheButtonAside() {
		// The test relies on login_game having shown the float dialog, since showFloat is not
		// called.
		SdkManager.geApi().login_game("u7", "sign");
		FloatDialog dialog = (FloatDialog) ShadowDialog.getLatestDialog();
		View button = button(dialog);
		touch(button, MotionEvent.ACTION_DOWN, 20);
		// Down and up at the same x with no move in between count as a tap, not a drag.
		touch(button, MotionEvent.ACTION_UP, 20);
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// The menu message carries the user id passed to login_game.
		assertEquals("In game as u7", shadowOf(menu).getMessage());

		assertNull(button.getAnimation());
		// Advances the clock 3000 ms; by then the idle slide must have set an animation on the
		// button.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNotNull(button.getAnimation());
	}

	@Test
	public void withoutOverlayPermissionTheSettingsPageIsAsked() {
		// Reports no AppOps service and passes every other service through, so the dialog is shown
		// with no way to check the overlay permission.
		Context noAppOps = new ContextWrapper(activity) {
			@Override
			public Object getSystemService(String name) {
				return Context.APP_OPS_SERVICE.equals(name) ? null : super.getSystemService(name);
			}
		};
		// Counted before show, so any window the dialog adds would change the total.
		int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
		new FloatDialog(noAppOps).show();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
				shadowOf(activity).getNextStartedActivity().getAction());
		// No overlay is added, and the dialog does not stay over the game.
		assertEquals(windows, WindowManagerGlobal.getInstance().getViewRootNames().length);
	}

	@Test
	public void removeAllWindowTakesTheButtonOffTheScreen() {
		showFloat();
		// Counted with the button showing; removal must drop exactly one root window.
		int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
		FloatDialog.removeAllWindow();
		assertEquals(windows - 1, WindowManagerGlobal.getInstance().getViewRootNames().length);
	}
}
