/*
 * Clicks the login button of a freshly set-up MainActivity, runs the main looper, and expects the
 * latest Toast to name the uin the channel API now reports.
 */
package com.melbevik.guopan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.flamingo.sdk.access.GPApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void loginButtonShowsTheLoginResult() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.login_button).performClick();
		// Runs any work the click posted to the main thread, so the Toast exists before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// getGPApi hands back one shared instance, so this uin is the one stored by any login
		// during the click.
		assertEquals("Logged in as " + GPApiFactory.getGPApi().getLoginUin(),
				ShadowToast.getTextOfLatestToast());
	}
}
