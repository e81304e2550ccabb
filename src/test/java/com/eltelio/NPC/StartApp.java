package com.eltelio.NPC;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.zenmelin.sdk.base.logo.LTBaseLogoScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the system does and prints what the game's Unity side receives. Run it with
 * README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.eltelio.NPC", LTBaseLogoScreenActivity.class.getName());
		LTBaseLogoScreenActivity logo = Robolectric.buildActivity(LTBaseLogoScreenActivity.class, launch).setup().get();
		Intent next = null;
		for (int step = 0; step < 100 && next == null; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Dialog video = ShadowDialog.getLatestDialog();
			if (video != null && video.isShowing()) {
				// The device's media player reaches the end of the logo video.
				VideoView view = video.findViewById(logo.getResources().getIdentifier("ltbase_video_view", "id", logo.getPackageName()));
				shadowOf(view).getOnCompletionListener().onCompletion(null);
			}
			next = shadowOf(logo).getNextStartedActivity();
		}
		System.out.println("The logo screen started: " + next);
		MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("MainActivity.initStatus = " + game.initStatus);
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			System.out.println("Unity <- " + item.msg);
		}
	}
}
