/*
 * Wraps the help desk singleton for the game. Every page call goes through open, which fills in a
 * default config when none is given and logs JSON errors instead of throwing them. User info is
 * passed as one JSON object. The unread count is polled on the main looper through one shared
 * Handler, with at most one pending Runnable. The network check starts a new thread on each call.
 */
package com.zenmelin.sdk.base.lthelp;

import android.os.Handler;
import android.os.Looper;

import com.stub.aihelp.AIHelpDesk;
import com.zenmelin.sdk.utils.Log.Logs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's calls to the AIHelp support desk. A page opened without a config uses the desk's
 * defaults: no intent, no human-in-bot page, no welcome message or story node, UI 0.
 */
public class LTBaseAIHelp {

	/**
	 * How often the unread count is polled, after a first poll at once.
	 */
	public static final long UNREAD_POLL_INTERVAL_MS = 60 * 1000;

	private static LTBaseAIHelp instance;
	/**
	 * Bound to the main looper, so poll callbacks run on the main thread whichever thread started
	 * polling.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * The current poll, kept so a new start can remove it. Once started, the poll reschedules
	 * itself for as long as the process lives; the only method here that removes it is the next
	 * start.
	 */
	private Runnable mUnreadPoll;

	public static synchronized LTBaseAIHelp getInstance() {
		if (instance == null) {
			instance = new LTBaseAIHelp();
		}
		return instance;
	}

	/**
	 * page names the desk view; id is the section, FAQ or operation id, or null for pages that
	 * have none.
	 */
	private void open(String page, String id, int ui, LTBaseAIHelpConversationConfig config) {
		if (config == null) {
			// A new config's Java defaults (0, false, null, null) are the values passed on when
			// the caller gives none.
			config = new LTBaseAIHelpConversationConfig();
		}
		try {
			AIHelpDesk.getInstance().open(page, id, ui, config.getConversationIntent(), config.isShowHumanInBotPage(),
					config.getWelcomeMessage(), config.getStoryNode());
		} catch (JSONException e) {
			// On a JSON failure the page does not open, and the caller gets no signal beyond the
			// log line.
			Logs.i("LTBaseSDKLog", "LTBaseAIHelp open e = " + e.getMessage());
		}
	}

	public void LTAIHelpShowConversation() {
		open("conversation", null, 0, null);
	}

	public void LTAIHelpShowConversation(LTBaseAIHelpConversationConfig config) {
		open("conversation", null, 0, config);
	}

	public void LTAIHelpShowAllFAQSections() {
		open("allFAQSections", null, 0, null);
	}

	public void LTAIHelpShowAllFAQSections(int ui, LTBaseAIHelpConversationConfig config) {
		open("allFAQSections", null, ui, config);
	}

	public void LTAIHelpShowFAQSection(String sectionId) {
		open("FAQSection", sectionId, 0, null);
	}

	public void LTAIHelpShowFAQSection(String sectionId, int ui, LTBaseAIHelpConversationConfig config) {
		open("FAQSection", sectionId, ui, config);
	}

	public void LTAIHelpShowSingleFAQ(String faqID) {
		open("singleFAQ", faqID, 0, null);
	}

	public void LTAIHelpShowSingleFAQ(String faqID, int ui, LTBaseAIHelpConversationConfig config) {
		open("singleFAQ", faqID, ui, config);
	}

	public void LTAIHelpShowOperation() {
		open("operation", null, 0, null);
	}

	/**
	 * The operation page of one sub-activity; its name goes with the id as "id:name".
	 */
	public void LTAIHelpShowOperation(int subActivityId, String activityName, LTBaseAIHelpConversationConfig config) {
		// Example: sub-activity 12 named Spring is sent as the id "12:Spring".
		open("operation", subActivityId + ":" + activityName, 0, config);
	}

	public boolean LTAIHelpisAIHelpShowing() {
		boolean showing = AIHelpDesk.getInstance().isShowing();
		Logs.i("LTBaseSDKLog", "LTBaseAIHelp isAIHelpShowing = " + showing);
		return showing;
	}

	public void LTAIHelpUpdateUserInfo(String userName, String userID, String level, String postId, String postContent,
									   boolean isBlocked, String extra, int role) {
		try {
			// put returns the same JSONObject, so the chain builds one object. A null string
			// argument leaves its key out, because put with a null value removes the mapping.
			AIHelpDesk.getInstance().setUser(new JSONObject().put("userName", userName).put("userID", userID)
					.put("level", level).put("postId", postId).put("postContent", postContent)
					.put("isBlocked", isBlocked).put("extra", extra).put("role", role));
		} catch (JSONException e) {
			Logs.i("LTBaseSDKLog", "LTBaseAIHelp UpdateUserInfo e = " + e.getMessage());
		}
	}

	public void LTAIHelpResetUserInfo() {
		AIHelpDesk.getInstance().setUser(null);
	}

	public void LTAIHelpSetUploadLogPath(String path) {
		AIHelpDesk.getInstance().setUploadLogPath(path);
	}

	/**
	 * Polls at once and then every UNREAD_POLL_INTERVAL_MS on the main thread; a second call
	 * replaces the first poll.
	 */
	public void LTAIHelpstartUnreadMessageCountPolling(final LTBaseAIHelpMessageCountCallBack callBack) {
		// Removing the old Runnable before replacing it keeps only one poll chain alive. Without
		// this, each start would add another chain and the callbacks would multiply.
		if (mUnreadPoll != null) {
			mHandler.removeCallbacks(mUnreadPoll);
		}
		mUnreadPoll = new Runnable() {
			@Override
			public void run() {
				// The count is read and delivered on the main thread on every run.
				callBack.onMessageCountArrived(AIHelpDesk.getInstance().getUnreadMessageCount());
				// This re-posts the same Runnable object, which is what lets removeCallbacks on
				// mUnreadPoll cancel the chain.
				mHandler.postDelayed(this, UNREAD_POLL_INTERVAL_MS);
			}
		};
		// post rather than postDelayed gives the immediate first poll.
		mHandler.post(mUnreadPoll);
	}

	/**
	 * The check runs off the main thread; the callback gets its log from there.
	 */
	public void LTAIHelpSetNetworkCheckHostAddress(final String host, final LTBaseAIHelpOnNetworkCallback callback) {
		// One new thread per call. The callback therefore runs off the main thread, so any UI work
		// in it has to be posted back.
		new Thread(new Runnable() {
			@Override
			public void run() {
				callback.OnNetworkCheckResultCallback(AIHelpDesk.getInstance().checkNetwork(host));
			}
		}).start();
	}
}
