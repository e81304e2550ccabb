/*
 * Drives MainActivity's AIHelp calls and checks what they leave in the AIHelpDesk singleton: the
 * open page with its config, the user and the log path. Unread counts and the network check are
 * read back from the messages sent to Unity, which lastUnity pulls out of the log.
 */
package com.eltelio.NPC;

import com.stub.aihelp.AIHelpDesk;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.eltelio.NPC.GameTestSupport.idle;
import static com.eltelio.NPC.GameTestSupport.lastUnity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AIHelpTest {

	/**
	 * JUnit makes a new instance for each test, so each test starts its own game.
	 */
	private final MainActivity game = GameTestSupport.startGame();

	/**
	 * opt gives null for an absent key, so a null expectation checks that the key was never sent.
	 */
	private static void assertPage(String page, Object id, int ui, int intent, boolean humanInBot, Object welcome,
								   Object storyNode) throws Exception {
		JSONObject shown = AIHelpDesk.getInstance().getCurrentPage();
		assertEquals(page, shown.getString("page"));
		assertEquals(id, shown.opt("id"));
		assertEquals(ui, shown.getInt("ui"));
		assertEquals(intent, shown.getInt("conversationIntent"));
		assertEquals(humanInBot, shown.getBoolean("showHumanInBotPage"));
		assertEquals(welcome, shown.opt("welcomeMessage"));
		assertEquals(storyNode, shown.opt("storyNode"));
	}

	@Test
	public void pagesOpenWithTheirConfig() throws Exception {
		game.LTAIHelpShowConversation();
		// The bare overload leaves every option at its default: ui 0, intent 0, no human page, no
		// welcome message and no story node.
		assertPage("conversation", null, 0, 0, false, null, null);
		game.LTAIHelpISAIHelpShowing();
		assertTrue(LTBaseAIHelp.getInstance().LTAIHelpisAIHelpShowing());
		game.LTAIHelpShowConversation(2, true, "Hello", "node1");
		assertPage("conversation", null, 0, 2, true, "Hello", "node1");
		game.LTAIHelpShowAllFAQSections(1, 3, false, "Hi", "node2");
		assertPage("allFAQSections", null, 1, 3, false, "Hi", "node2");
		game.LTAIHelpShowFAQSection("s9");
		assertPage("FAQSection", "s9", 0, 0, false, null, null);
		game.LTAIHelpShowFAQSection("s9", 2, 1, true, "Yo", "node3");
		assertPage("FAQSection", "s9", 2, 1, true, "Yo", "node3");
		game.LTAIHelpShowSingleFAQ("f4", 1, 2, false, "Hey", "node4");
		assertPage("singleFAQ", "f4", 1, 2, false, "Hey", "node4");
		game.LTAIHelpShowOperation(5, "Spring", 1, true, "Welcome", "node5");
		// The operation page's id joins the number and the name with a colon, so 5 and Spring give
		// 5:Spring. The ui stays 0 because this overload takes no ui argument.
		assertPage("operation", "5:Spring", 0, 1, true, "Welcome", "node5");
	}

	@Test
	public void userInfoIsSetAndResetAndLogPathSet() throws Exception {
		game.LTAIHelpUpdateUserInfo("Ann", "u1", "12", "p1", "post", true, "{\"vip\":3}", 2);
		JSONObject user = AIHelpDesk.getInstance().getUser();
		// Joining the eight fields with commas checks them all in one assertion that shows every
		// value on failure.
		assertEquals("Ann,u1,12,p1,post,true,{\"vip\":3},2", user.getString("userName") + "," + user.getString("userID")
				+ "," + user.getString("level") + "," + user.getString("postId") + "," + user.getString("postContent")
				+ "," + user.getBoolean("isBlocked") + "," + user.getString("extra") + "," + user.getInt("role"));
		game.LTAIHelpResetUserInfo();
		assertNull(AIHelpDesk.getInstance().getUser());
		game.LTAIHelpSetUploadLogPath("/data/logs/game.log");
		assertEquals("/data/logs/game.log", AIHelpDesk.getInstance().getUploadLogPath());
	}

	@Test
	public void unreadCountIsPolledToUnity() {
		// Starting the game has already sent the first count, so the latest message equals the
		// current count.
		int unread = AIHelpDesk.getInstance().getUnreadMessageCount();
		assertEquals(String.valueOf(unread), lastUnity("LTBaseAIHelpMessageCountCallBack"));
		AIHelpDesk.getInstance().receiveAgentMessage();
		// One poll interval on the main looper makes the next poll report the new agent message as
		// unread plus one.
		idle(LTBaseAIHelp.UNREAD_POLL_INTERVAL_MS);
		assertEquals(String.valueOf(unread + 1), lastUnity("LTBaseAIHelpMessageCountCallBack"));
	}

	@Test
	public void networkCheckLogReachesUnity() throws Exception {
		game.LTAIHelpSetNetworkCheckHostAddress("localhost");
		String log = null;
		// The check answers off the main thread, so this waits up to 100 tries of 50 ms, about
		// five seconds in all.
		for (int i = 0; i < 100 && log == null; i++) {
			Thread.sleep(50);
			log = lastUnity("LTBaseAIHelpSetNetworkCheckHostAddressCallBack");
		}
		assertTrue(log, log.startsWith("host: localhost, address: "));
		assertFalse(log, log.contains("error"));
	}
}
