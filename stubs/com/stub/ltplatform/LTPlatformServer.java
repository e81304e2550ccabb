// Stand-in for the game's LT platform server (guest sign-in, gift codes, notices, CDN domain
// list, activity and web pages, the client's address, role reports). It keeps its data in memory
// for the run; the publish and add calls are the platform's admin side. Its pages live on this
// machine (localhost).
package com.stub.ltplatform;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public class LTPlatformServer {

	public static final int ERROR_CODE_EMPTY = 4001;
	public static final int ERROR_CODE_USED = 4002;
	public static final int ERROR_NO_NOTICE = 4004;
	public static final String GUEST_CHANNEL_ID = "1";
	private static final String WEB_ADDRESS = "http://localhost/";

	private static final LTPlatformServer INSTANCE = new LTPlatformServer();

	private int nextUid = 100000;
	private final HashSet<String> usedGiftCodes = new HashSet<String>();
	private final HashMap<Integer, String[]> notices = new HashMap<Integer, String[]>();
	private final HashSet<String> activities = new HashSet<String>();
	private String domainList;
	private JSONObject lastRole;

	public static LTPlatformServer getInstance() {
		return INSTANCE;
	}

	/**
	 * Signs a guest in: the uid the device already holds stays its uid, a device without one gets
	 * a new one; every sign-in gets a new token.
	 */
	public synchronized JSONObject guestLogin(String knownUid) throws JSONException {
		String uid = knownUid != null && knownUid.length() > 0 ? knownUid : String.valueOf(nextUid++);
		return new JSONObject().put("uid", uid).put("token", UUID.randomUUID().toString().replace("-", ""))
				.put("channelid", GUEST_CHANNEL_ID).put("logintype", "guest");
	}

	/**
	 * 0 when the code is redeemed, else the error code: each code is redeemed once.
	 */
	public synchronized int exchangeGift(String uid, String giftId, String code) {
		if (code == null || code.trim().isEmpty()) {
			return ERROR_CODE_EMPTY;
		}
		return usedGiftCodes.add(giftId + "/" + code) ? 0 : ERROR_CODE_USED;
	}

	public synchronized void publishNotice(int type, String... pages) {
		notices.put(type, pages);
	}

	/**
	 * {"totalpage", "page", "content"} of the notice's first page, or null when none is published.
	 */
	public synchronized JSONObject getNotice(int type) throws JSONException {
		String[] pages = notices.get(type);
		if (pages == null || pages.length == 0) {
			return null;
		}
		return new JSONObject().put("totalpage", pages.length).put("page", 1).put("content", pages[0]);
	}

	public synchronized void setDomainList(String domains) {
		domainList = domains;
	}

	/**
	 * {"domainList": ...}, or null when no list is set.
	 */
	public synchronized JSONObject getUpdateCDNPath() throws JSONException {
		return domainList == null ? null : new JSONObject().put("domainList", domainList);
	}

	/**
	 * The address the client's requests come from: this machine's own.
	 */
	public String getClientIP() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			return InetAddress.getLoopbackAddress().getHostAddress();
		}
	}

	public synchronized void addActivity(String activityId) {
		activities.add(activityId);
	}

	/**
	 * The page of a known activity, or null.
	 */
	public synchronized String getActivityUrl(String activityId) {
		return activities.contains(activityId) ? WEB_ADDRESS + "activity/" + activityId : null;
	}

	public String getPageUrl(String page) {
		return WEB_ADDRESS + page;
	}

	public synchronized void reportRole(JSONObject role) {
		lastRole = role;
	}

	public synchronized JSONObject getLastRole() {
		return lastRole;
	}
}
