/*
 * The run method drives the activity through setup, then through each tap from the taps property
 * in order, idling the main looper after each one so posted work takes effect. After setup and
 * after every tap, report prints only what is new since its last call, using three counters as the
 * shared state. If a tap finished the activity, the rest of its lifecycle is run and reported too.
 * Last, screenshot composites every visible root window into one PNG.
 */
package com.melbevik.guopan;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.qp.dialog.FloatDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: runs the game under Robolectric, its host here. It starts MainActivity, performs the
 * taps named in -Dtaps (a button id of activity_main, yes or no on the dialog showing, float on
 * the float button), prints each Toast, dialog and adapter log line as it appears, and saves a
 * screenshot of the screen at the end. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * Toast count already seen; if several Toasts appear between two reports, only the latest text
	 * is printed.
	 */
	private int toasts;
	/**
	 * Index of the next shown dialog to print.
	 */
	private int dialogs;
	/**
	 * Index of the next sfwarning log item to print.
	 */
	private int logs;

	@Test
	public void run() throws Exception {
		// setup runs create, start and resume, so the views are laid out and clickable before any
		// tap.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// Prints whatever the startup itself showed, before any tap.
		report();
		// An unset property splits into one empty token, and "login_button,,yes" yields an empty
		// middle token; both are skipped below.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			System.out.println("> tap " + tap);
			// The latest dialog must be an AlertDialog; yes presses its positive button and no its
			// negative one.
			if (tap.equals("yes") || tap.equals("no")) {
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(tap.equals("yes")
						? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			} else if (tap.equals("float")) {
				tapFloat(activity);
			} else {
				// Any other tap is taken as an id name in the app package, so it must match an id
				// in the layout.
				activity.findViewById(activity.getResources().getIdentifier(tap, "id",
						activity.getPackageName())).performClick();
			}
			shadowOf(Looper.getMainLooper()).idle();
			report();
		}
		// A tap may have finished the activity; pause, stop and destroy then run so output from
		// teardown is printed as well.
		if (activity.isFinishing()) {
			controller.pause().stop().destroy();
			shadowOf(Looper.getMainLooper()).idle();
			report();
			System.out.println("activity finished");
		}
		// The decor view sets the size of the canvas every window is drawn into.
		System.out.println("screenshot: " + screenshot(activity.getWindow().getDecorView()));
	}

	/**
	 * Sends a touch down and up at the same point and time, so the float button sees a tap with no
	 * movement; only the first FloatDialog found is used.
	 */
	private void tapFloat(MainActivity activity) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof FloatDialog) {
				View button = dialog.findViewById(activity.getResources().getIdentifier(
						"qp_float_ceshi", "id", activity.getPackageName()));
				long now = SystemClock.uptimeMillis();
				button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
				button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
				return;
			}
		}
		System.out.println("no float button showing");
	}

	private void report() {
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("sfwarning");
		// The loop advances the field itself, so the next call starts after the last printed line.
		for (; logs < items.size(); logs++) {
			System.out.println("log: " + items.get(logs).msg);
		}
		if (toasts < ShadowToast.shownToastCount()) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
		for (; dialogs < shownDialogs.size(); dialogs++) {
			Dialog dialog = shownDialogs.get(dialogs);
			// An AlertDialog prints its title and message; android.R.id.message is the view
			// holding that message.
			if (dialog instanceof AlertDialog) {
				TextView message = dialog.findViewById(android.R.id.message);
				System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " "
						+ message.getText());
			} else {
				// Other dialogs, such as the float button's, print only their class name.
				System.out.println("dialog: " + dialog.getClass().getSimpleName());
			}
		}
	}

	/** Draws every window on the screen, in the order they were added, into one PNG. */
	private String screenshot(View screen) throws Exception {
		int width = screen.getWidth();
		int height = screen.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		WindowManagerGlobal global = WindowManagerGlobal.getInstance();
		for (String name : global.getViewRootNames()) {
			View view = global.getRootView(name);
			// Windows not yet laid out or hidden are left out of the picture.
			if (view.getWidth() == 0 || !view.isShown()) {
				continue;
			}
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
			// Only windows whose gravity holds both LEFT and TOP use lp.x and lp.y; others are
			// centred, e.g. width 480 and view 100 give x = 190.
			boolean topLeft = (lp.gravity & Gravity.LEFT) == Gravity.LEFT
					&& (lp.gravity & Gravity.TOP) == Gravity.TOP;
			int x = topLeft ? lp.x : (width - view.getWidth()) / 2;
			int y = topLeft ? lp.y : (height - view.getHeight()) / 2;
			// save and restore keep each window's translation from adding to the next one's.
			canvas.save();
			// Clamps the window onto the canvas: with width 480 and view 100, x = 450 becomes 380
			// and x = -30 becomes 0.
			canvas.translate(Math.max(0, Math.min(x, width - view.getWidth())),
					Math.max(0, Math.min(y, height - view.getHeight())));
			view.draw(canvas);
			canvas.restore();
		}
		// Relative to the working directory; each run overwrites the previous file.
		File file = new File("target/screenshot.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}
}
