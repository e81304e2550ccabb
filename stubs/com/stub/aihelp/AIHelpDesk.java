// Stand-in for the AIHelp customer support desk (its SDK is served by no registry here). It shows
// no screens: it keeps the page it was asked to open, the user it sees, the log upload path and
// its unread count, and checks the network by resolving and reaching the given host.
package com.stub.aihelp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;

public class AIHelpDesk {

	private static final AIHelpDesk INSTANCE = new AIHelpDesk();
	private JSONObject currentPage;
	private JSONObject user;
	private String uploadLogPath;
	private int unreadCount;

	public static AIHelpDesk getInstance() {
		return INSTANCE;
	}

	/**
	 * Opens a page: conversation, allFAQSections, FAQSection, singleFAQ or operation.
	 */
	public synchronized void open(String page, String id, int ui, int conversationIntent, boolean showHumanInBotPage,
								  String welcomeMessage, String storyNode) throws JSONException {
		currentPage = new JSONObject().put("page", page).put("id", id).put("ui", ui)
				.put("conversationIntent", conversationIntent).put("showHumanInBotPage", showHumanInBotPage)
				.put("welcomeMessage", welcomeMessage).put("storyNode", storyNode);
	}

	public synchronized JSONObject getCurrentPage() {
		return currentPage;
	}

	public synchronized boolean isShowing() {
		return currentPage != null;
	}

	public synchronized void setUser(JSONObject userInfo) {
		user = userInfo;
	}

	public synchronized JSONObject getUser() {
		return user;
	}

	public synchronized void setUploadLogPath(String path) {
		uploadLogPath = path;
	}

	public synchronized String getUploadLogPath() {
		return uploadLogPath;
	}

	/**
	 * An agent's reply that the user has not read yet.
	 */
	public synchronized void receiveAgentMessage() {
		unreadCount++;
	}

	public synchronized int getUnreadMessageCount() {
		return unreadCount;
	}

	/**
	 * A log of resolving the host and trying to reach it.
	 */
	public String checkNetwork(String host) {
		long start = System.currentTimeMillis();
		try {
			InetAddress address = InetAddress.getByName(host);
			boolean reachable = address.isReachable(2000);
			return "host: " + host + ", address: " + address.getHostAddress() + ", reachable: " + reachable
					+ ", time: " + (System.currentTimeMillis() - start) + "ms";
		} catch (IOException e) {
			return "host: " + host + ", error: " + e;
		}
	}
}
