/*
 * Checks LTBaseSDKSendShare for text, image and link shares under Robolectric. Each share should
 * start a chooser that wraps an ACTION_SEND intent. The outcome reaches Unity on LTShareCallback
 * as "id,1" or "id,0". A started share is reported only when the activity next resumes, and only
 * once; a failed one is reported at the call.
 */
package com.eltelio.NPC;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import static com.eltelio.NPC.GameTestSupport.unity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own set-up MainActivity.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity game = controller.get();

	/**
	 * The next started activity must be the chooser, and its EXTRA_INTENT must be the ACTION_SEND.
	 * Either assertion failing stops the test.
	 */
	private Intent sharedIntent() {
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void textShareIsReportedOnceWhenTheGameResumes() {
		game.LTBaseSDKSendShare(8, "Hello", "", "text", "", "", "");
		Intent send = sharedIntent();
		assertEquals("text/plain", send.getType());
		assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
		// Nothing is reported while the share is still open.
		assertEquals(Collections.emptyList(), unity("LTShareCallback"));

		controller.pause().resume();
		// Two pause/resume cycles but a single "8,1": only the first resume reports.
		controller.pause().resume();
		assertEquals(Arrays.asList("8,1"), unity("LTShareCallback"));
	}

	@Test
	public void imageShareStreamsTheFileThroughTheProvider() throws Exception {
		// A 4-byte file in the app's files dir, later read back through the content Uri.
		File image = new File(game.getFilesDir(), "shot.png");
		byte[] bytes = {1, 2, 3, 4};
		try (FileOutputStream out = new FileOutputStream(image)) {
			out.write(bytes);
		}
		game.LTBaseSDKSendShare(8, "Look", image.getAbsolutePath(), "textimage", "", "", "");
		Intent send = sharedIntent();
		assertEquals("image/*", send.getType());
		assertEquals("Look", send.getStringExtra(Intent.EXTRA_TEXT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.eltelio.NPC.fileprovider", stream.getAuthority());
		try (InputStream in = game.getContentResolver().openInputStream(stream)) {
			// The buffer is larger than the file, so a read of exactly 4 shows nothing extra is
			// served.
			byte[] read = new byte[8];
			assertEquals(4, in.read(read));
			assertArrayEquals(bytes, Arrays.copyOf(read, 4));
		}
	}

	@Test
	public void imageShareWithoutAPathFails() {
		// An empty path with "textimage" starts no chooser and reports "8,0" at once.
		game.LTBaseSDKSendShare(8, "Look", "", "textimage", "", "", "");
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(Arrays.asList("8,0"), unity("LTShareCallback"));
		// A later resume must not add a second report for the failed share.
		controller.pause().resume();
		assertEquals(Arrays.asList("8,0"), unity("LTShareCallback"));
	}

	@Test
	public void linkShareSendsTheLink() {
		game.LTBaseSDKSendShare(8, "Hello", "", "link", "http://localhost/event", "Event", "");
		// For "link" shares, EXTRA_TEXT is expected to hold the link, not the text.
		assertEquals("http://localhost/event", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
	}
}
