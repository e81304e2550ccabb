/*
 * Launches the logo activity as the launcher would and walks its timeline in looper time. The
 * timeline runs from a splash to a video logo in a dialog, then the game logos, then MainActivity
 * with the SDK's transition animations. Meta-data flags drop the video or all logos, and an
 * agreement dialog holds the game back until it is accepted. A launch that is not the task root
 * finishes at once.
 */
package com.eltelio.NPC;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenmelin.sdk.base.logo.LTBaseLogoScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.eltelio.NPC.GameTestSupport.context;
import static com.eltelio.NPC.GameTestSupport.idle;
import static com.eltelio.NPC.GameTestSupport.launcherIntent;
import static com.eltelio.NPC.GameTestSupport.recordParams;
import static com.eltelio.NPC.GameTestSupport.runLogoScreen;
import static com.eltelio.NPC.GameTestSupport.setMetaData;
import static com.eltelio.NPC.GameTestSupport.videoOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoScreenTest {

	private LTBaseLogoScreenActivity launch() {
		// setup runs create, start and resume, so the timed steps are already scheduled when it
		// returns.
		return Robolectric.buildActivity(LTBaseLogoScreenActivity.class, launcherIntent()).setup().get();
	}

	private int anim(String name) {
		return context().getResources().getIdentifier(name, "anim", GameTestSupport.PACKAGE);
	}

	@Test
	public void splashThenVideoThenGameLogosLeadIntoTheGame() {
		LTBaseLogoScreenActivity logo = launch();
		idle(400);
		assertNull("the splash shows for ltbase_logotime", ShadowDialog.getLatestDialog());
		// The splash lasts between 400 and 600 ms here, and by 600 ms the video dialog is up.
		idle(200);
		Dialog video = ShadowDialog.getLatestDialog();
		assertTrue(video.isShowing());
		assertTrue(shadowOf(videoOf(video)).getVideoPath().endsWith("_ltbase_logovideo.mp4"));

		shadowOf(videoOf(video)).getOnCompletionListener().onCompletion(null);
		// idle(0) runs the close posted by the completion listener without moving time on.
		idle(0);
		assertFalse(video.isShowing());
		idle(900);
		// 900 ms after the video, neither game logo has finished, and by 1100 ms the game has
		// started.
		assertNull("game logos 1 and 2 show in turn", shadowOf(logo).peekNextStartedActivity());
		idle(200);
		Intent game = shadowOf(logo).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(logo.isFinishing());
		assertEquals(anim("ltbase_in_anim"), shadowOf(logo).getPendingTransitionEnterAnimationResourceId());
		assertEquals(anim("ltbase_out_anim"), shadowOf(logo).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void backClosesTheVideoIntoTheGameLogos() {
		LTBaseLogoScreenActivity logo = launch();
		idle(600);
		Dialog video = ShadowDialog.getLatestDialog();
		// The down press is consumed but closes nothing. The video closes on the up press.
		assertTrue(video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(video.isShowing());
		video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0);
		assertFalse(video.isShowing());
		idle(1100);
		assertNotNull(shadowOf(logo).getNextStartedActivity());
	}

	@Test
	public void flagsSkipTheVideoAndTheGameLogos() throws Exception {
		setMetaData("ltbase_videologo_flag", 0);
		LTBaseLogoScreenActivity logo = launch();
		idle(600);
		assertNull("no video", ShadowDialog.getLatestDialog());
		// With the video off, the game logos still show, so nothing has started at 600 ms.
		assertNull("game logo 1 shows", shadowOf(logo).getNextStartedActivity());
		idle(1000);
		assertNotNull(shadowOf(logo).getNextStartedActivity());

		// The video flag set above still holds, so this launch has both flags off.
		setMetaData("ltbase_logo_flag", 0);
		logo = launch();
		idle(600);
		assertNotNull("straight to the game", shadowOf(logo).getNextStartedActivity());
	}

	@Test
	public void agreementOpensTheGameOnlyWhenTickedAndIsRemembered() throws Exception {
		setMetaData("ltbase_localInit_agreement", true);
		LTBaseLogoScreenActivity logo = launch();
		// runLogoScreen finds nothing started because the agreement waits for the user.
		assertNull(runLogoScreen(logo));
		Dialog agreement = ShadowDialog.getLatestDialog();
		assertTrue(agreement.isShowing());
		TextView message = agreement.findViewById(id("localagreement_msg"));
		assertTrue(message.getText().toString().contains("http://localhost/privacy"));

		Button confirm = agreement.findViewById(id("localagreement_btn"));
		confirm.performClick();
		idle(0);
		// Confirming without the tick keeps the dialog up and starts nothing.
		assertTrue(agreement.isShowing());
		assertNull(shadowOf(logo).getNextStartedActivity());

		((CheckBox) agreement.findViewById(id("localagreement_checkbox"))).setChecked(true);
		confirm.performClick();
		idle(0);
		assertFalse(agreement.isShowing());
		assertNotNull(shadowOf(logo).getNextStartedActivity());
		// Acceptance is recorded under event id 2990.
		assertTrue(recordParams("2990").contains("sdkclient_agreement_accept"));

		// A fresh launch after acceptance shows no agreement and reaches the game.
		Intent next = runLogoScreen(launch());
		assertNotNull("the next start goes straight to the game", next);
	}

	@Test
	public void launcherInsideARunningGameTaskFinishesAtOnce() {
		ActivityController<LTBaseLogoScreenActivity> controller = Robolectric.buildActivity(LTBaseLogoScreenActivity.class, launcherIntent());
		LTBaseLogoScreenActivity logo = controller.get();
		// This must be set before setup so the check during creation sees it. Even after 3 s,
		// nothing is started.
		shadowOf(logo).setIsTaskRoot(false);
		controller.setup();
		assertTrue(logo.isFinishing());
		idle(3000);
		assertNull(shadowOf(logo).getNextStartedActivity());
	}

	private int id(String name) {
		return context().getResources().getIdentifier(name, "id", GameTestSupport.PACKAGE);
	}
}
