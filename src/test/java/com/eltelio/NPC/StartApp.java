package com.eltelio.NPC;

import android.content.Intent;
import android.os.Looper;

import com.zenmelin.sdk.base.logo.LTBaseLogoScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the system does and prints what the game's Unity side receives. Run it with
 * README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		LTBaseLogoScreenActivity logo = Robolectric.buildActivity(LTBaseLogoScreenActivity.class,
				GameTestSupport.launcherIntent()).setup().get();
		Intent next = GameTestSupport.runLogoScreen(logo);
		System.out.println("The logo screen started: " + next);
		MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("MainActivity.initStatus = " + game.initStatus);
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			System.out.println("Unity <- " + item.msg);
		}
	}
}
