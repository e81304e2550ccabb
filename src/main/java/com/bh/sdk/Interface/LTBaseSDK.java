/*
 * The game obtains one shared instance through getInstance and should call it with an Activity
 * first, because page opening, init and locale updates all use the activity that the data
 * collector holds. LTBaseSDKInit must succeed before the push, analytics and share calls work,
 * since those three modules are created only there. The signed-in user from the guest login
 * supplies the uid for gift exchange and role reports, and an empty uid is sent before any login.
 * The lifecycle callbacks pass through to the three modules only after a successful init. An
 * opened activity page is remembered until the next onResume reports it closed.
 */
package com.bh.sdk.Interface;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.bh.sdk.LTGameUserData;
import com.bh.sdk.LTProduct;
import com.stub.ltplatform.LTPlatformServer;
import com.stub.tapjoy.TapjoyAds;
import com.zenmelin.android.channels.Share.system.Info.LTShare_Channels_Info;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.Listener.LTBaseAccountBindListener;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.Listener.LTBaseGameNoticeListener;
import com.zenmelin.sdk.base.Listener.LTBaseGiftExchangeListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKActivityDetilsListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;
import com.zenmelin.sdk.base.Listener.LTBaseUpdatePCDNPathListener;
import com.zenmelin.sdk.base.analytics.LTBaseAnalytics;
import com.zenmelin.sdk.base.bean.LTPushLocalData;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.callback.LTDispatcherCallBack;
import com.zenmelin.sdk.base.channels.LTChannelsManage;
import com.zenmelin.sdk.base.push.LTPushChannelsInterface;
import com.zenmelin.sdk.base.share.LTBaseShareLogin;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.zenmelin.sdk.base.sqlite.LTUserSQLiteOpenHelper;
import com.zenmelin.sdk.base.statistics.LTStatisticsEntry;
import com.zenmelin.sdk.base.utils.LTSDKSPUtil;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The SDK's single entry point for the game. Init loads the push, analytics and share modules by
 * class name and signs the device in as a guest; every other call goes on to a module, the store
 * channel, the LT platform or a web page.
 */
public class LTBaseSDK {

	/**
	 * INIT_SUCCESS and INIT_FAIL are the codes passed to LTBaseSDKInitCallBack.
	 */
	public static final int INIT_SUCCESS = 1;
	public static final int INIT_FAIL = 2;
	/**
	 * LOGIN_SUCCESS and LOGIN_FAIL are the codes passed to LTBaseSDKLoginCallBack.
	 */
	public static final int LOGIN_SUCCESS = 4;
	public static final int LOGIN_FAIL = 5;
	/**
	 * These classes are loaded by name in LTBaseSDKInit, so renaming or removing either one makes
	 * init fail with INIT_FAIL.
	 */
	private static final String Class_Name_Push = "com.zenmelin.android.channels.Push.LTPushBaseManage";
	private static final String Class_Name_Analytics = "com.zenmelin.android.channels.analytics.Zenmelin_Analytics";
	/**
	 * This is the preference key where LTBaseUpdateLocale stores the language tag and
	 * attachBaseContext reads it back.
	 */
	private static final String SP_LOCALE = "ltbase_sp_locale";

	/**
	 * Created on the first getInstance call and then reused for the life of the process.
	 */
	private static LTBaseSDK instance;

	/**
	 * Set by LTBaseSDKInit; it receives the init, login and exit callbacks and is also handed to
	 * the channel's pay.
	 */
	private LTBaseSDKListener mListener;
	private LTBaseExtendListener mExtendListener;
	private LTBaseAccountBindListener mBindListener;
	/**
	 * Kept here so that a listener set before init is attached once init has created mPush.
	 */
	private LTBaseSDKPushListener mPushListener;
	/**
	 * The push, analytics and share modules stay null until LTBaseSDKInit instantiates them.
	 */
	private LTPushChannelsInterface mPush;
	private LTBaseAnalytics mAnalytics;
	private LTBaseShareLogin mShare;
	/**
	 * True only after all three modules were created and their Init calls returned; it gates the
	 * lifecycle forwarding and whether a new push listener reaches mPush right away.
	 */
	private boolean mInited;
	/**
	 * Holds the result of the latest successful guest login and is null before it.
	 */
	private LTGameUserData mUser;
	/**
	 * This is the pending activity page that LTBaseOpenAvtivtyDetils records and the next onResume
	 * reports closed and then forgets.
	 */
	private String mOpenActivityId;
	private String mOpenActivityName;
	private LTBaseSDKActivityDetilsListener mActivityDetilsListener;

	/**
	 * An Activity handed in becomes the SDK's current activity.
	 */
	public static synchronized LTBaseSDK getInstance(Context context) {
		if (instance == null) {
			instance = new LTBaseSDK();
		}
		// A non-Activity context, such as the application context, leaves the current activity
		// unchanged.
		if (context instanceof Activity) {
			LTBaseDataCollector.getInstance().setActivity((Activity) context);
		}
		return instance;
	}

	/**
	 * Returns whichever Activity was last passed to getInstance, as held by the data collector.
	 */
	private Activity activity() {
		return LTBaseDataCollector.getInstance().getmActivity();
	}

	/**
	 * Reports init first and starts the guest login only on success, so the game always gets the
	 * init callback before any login callback.
	 */
	public void LTBaseSDKInit(String appInfo, LTBaseSDKListener listener) {
		Logs.fi("LTBaseSDKLog", "LTBaseSDKInit " + appInfo);
		mListener = listener;
		// This is cleared first so that a repeated init which fails leaves the lifecycle
		// forwarding switched off.
		mInited = false;
		Activity activity = activity();
		try {
			// The share module's class name is made from this info object's package name and class
			// name.
			LTShare_Channels_Info shareInfo = new LTShare_Channels_Info();
			// All three classes are instantiated before any Init runs, so a missing class fails
			// before any module has started.
			mPush = (LTPushChannelsInterface) Class.forName(Class_Name_Push).newInstance();
			mAnalytics = (LTBaseAnalytics) Class.forName(Class_Name_Analytics).newInstance();
			mShare = (LTBaseShareLogin) Class.forName(shareInfo.getPackageName() + "." + shareInfo.getClassName()).newInstance();
			mPush.Init(activity);
			// A listener registered earlier through LTPushSetPushListener is passed on here.
			if (mPushListener != null) {
				mPush.setPushListener(mPushListener);
			}
			mAnalytics.Init();
			mShare.Init(activity);
		} catch (Exception e) {
			Logs.fi("LTBaseSDKLog", "LTBaseSDKInit e = " + e);
			listener.LTBaseSDKInitCallBack(INIT_FAIL, "init fail: " + e);
			return;
		}
		mInited = true;
		listener.LTBaseSDKInitCallBack(INIT_SUCCESS, "init success");
		// The guest login runs in this same call, after the success callback.
		guestLogin(activity);
	}

	/**
	 * Signs the device in as a guest; the uid stored for this device in UserInfo is kept.
	 */
	private void guestLogin(Context context) {
		// This random device id is the key of this device's rows in UserInfo.
		String deviceId = LTSDKUtils.getRandomDeviceId(context);
		LTUserSQLiteOpenHelper helper = new LTUserSQLiteOpenHelper(context);
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			String knownUid = null;
			// Takes at most one row, the newest by updatetime. On a device with no row, knownUid
			// stays null and the platform is asked with null.
			Cursor cursor = db.query("UserInfo", new String[]{"userid"}, "userrandomDeviceId=?", new String[]{deviceId},
					null, null, "updatetime desc", "1");
			if (cursor.moveToFirst()) {
				knownUid = cursor.getString(0);
			}
			cursor.close();
			JSONObject answer = LTPlatformServer.getInstance().guestLogin(knownUid);
			LTGameUserData user = new LTGameUserData();
			// getString throws JSONException when uid, token, channelid or logintype is missing,
			// which gives LOGIN_FAIL with nothing stored.
			user.setUid(answer.getString("uid"));
			user.setToken(answer.getString("token"));
			user.setChannelid(answer.getString("channelid"));
			user.setLogintype(answer.getString("logintype"));
			ContentValues values = new ContentValues();
			values.put("userid", user.getUid());
			values.put("usertoken", user.getToken());
			values.put("userlogintype", user.getLogintype());
			values.put("userloginflag", 1);
			values.put("updatetime", String.valueOf(System.currentTimeMillis()));
			values.put("userrandomDeviceId", deviceId);
			values.put("returnjson", answer.toString());
			// A row that conflicts with a unique key of UserInfo is replaced instead of failing
			// the insert.
			db.insertWithOnConflict("UserInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			mUser = user;
			mListener.LTBaseSDKLoginCallBack(LOGIN_SUCCESS, "login success", user);
		} catch (JSONException e) {
			mListener.LTBaseSDKLoginCallBack(LOGIN_FAIL, "login fail: " + e.getMessage(), null);
		} finally {
			// Runs on every path, so the database helper is closed even when login fails.
			helper.close();
		}
	}

	public void LTBaseSDKSetExtendListener(LTBaseExtendListener listener) {
		mExtendListener = listener;
	}

	public void LTBaseSetChannelBindAccountListener(LTBaseAccountBindListener listener) {
		mBindListener = listener;
	}

	/**
	 * Before init the listener is only stored, and LTBaseSDKInit attaches it later; after init it
	 * is passed to mPush at once.
	 */
	public void LTPushSetPushListener(LTBaseSDKPushListener listener) {
		mPushListener = listener;
		if (mInited) {
			mPush.setPushListener(listener);
		}
	}

	/**
	 * This and the other push, analytics and share calls below need a successful init, because
	 * mPush, mAnalytics and mShare are assigned only there.
	 */
	public void LTPushGetPushToken() {
		mPush.getPushToken();
	}

	public void LTPushAddLocalNotification(LTPushLocalData data) {
		mPush.addLocalNotification(data);
	}

	/**
	 * Cancels the shown notification and removes its alarm and stored entry.
	 */
	public void LTPushRemoveLocalNotification(String pushID) {
		mPush.RemoveLocalNotification(pushID);
		mPush.removeLocalPush(pushID);
	}

	/**
	 * Mirrors LTPushRemoveLocalNotification for every entry: it clears the shown notifications,
	 * then removes the stored local pushes.
	 */
	public void LTPushClearAllNotification() {
		mPush.ClearAllNotification();
		mPush.removeAllLocalPush();
	}

	/**
	 * Goes to LTStatisticsEntry, not to a module, so it does not depend on init.
	 */
	public void LTBaseSDKSendGameInfoLog(String eventType, String eventName, HashMap<String, Object> params) {
		LTStatisticsEntry.getInstance().saveGameInfoLog(eventType, eventName, params);
	}

	public void LTBaseSDKSendAnalyticsInfoLog(String key, HashMap<String, Object> params) {
		mAnalytics.SendAnalyticsInfoLog(key, key, params);
	}

	public void LTBaseSDKSendShare(LTShareParams params, LTShareCallback callback) {
		mShare.LTBaseSendShare(params, callback);
	}

	public void LTBaseSDKSendShare(int shareType, LTShareParams params, LTShareCallback callback) {
		mShare.LTBaseSendShare(shareType, params, callback);
	}

	/**
	 * The uid is empty before login. A result of 0 calls Success with the caller's url and code;
	 * the url is not sent to the platform. Any other result is passed to Fail unchanged.
	 */
	public void LTBaseSDKGiftExchange(String url, String giftId, String giftCode, LTBaseGiftExchangeListener listener) {
		int result = LTPlatformServer.getInstance().exchangeGift(mUser == null ? "" : mUser.getUid(), giftId, giftCode);
		if (result == 0) {
			listener.Success(url, giftCode);
		} else {
			listener.Fail(result);
		}
	}

	public void LTBaseSDKGetGameNotice(int type, LTBaseGameNoticeListener listener) {
		try {
			JSONObject notice = LTPlatformServer.getInstance().getNotice(type);
			// A null answer and an answer missing totalpage, page or content both end in
			// ERROR_NO_NOTICE.
			if (notice == null) {
				listener.getNoticeFail(LTPlatformServer.ERROR_NO_NOTICE);
			} else {
				listener.getNoticeSuccess(notice.getInt("totalpage"), notice.getInt("page"), notice.getString("content"));
			}
		} catch (JSONException e) {
			listener.getNoticeFail(LTPlatformServer.ERROR_NO_NOTICE);
		}
	}

	public void LTBaseSDKgetUpdateCDNPath(LTBaseUpdatePCDNPathListener listener) {
		try {
			JSONObject path = LTPlatformServer.getInstance().getUpdateCDNPath();
			// A null answer and a JSONException both report -1.
			if (path == null) {
				listener.getPathFail(-1);
			} else {
				listener.getPathSuccess(path);
			}
		} catch (JSONException e) {
			listener.getPathFail(-1);
		}
	}

	public String LTBaseGetClientIP() {
		return LTPlatformServer.getInstance().getClientIP();
	}

	public void LTBaseSDKRoleInfo(LTRoleInfo info) {
		try {
			// A JSONException while building the report is only logged, and nothing is sent.
			LTPlatformServer.getInstance().reportRole(new JSONObject().put("uid", mUser == null ? "" : mUser.getUid())
					.put("sendtype", info.getSendtype()).put("playerid", info.getPlayerid())
					.put("rolename", info.getRoleName()).put("rolelevel", info.getRolelevel())
					.put("viplevel", info.getViplevel()).put("serverid", info.getServerid())
					.put("servername", info.getServername()).put("laborunion", info.getLaborunion())
					.put("rolecreatetime", info.getRoleCreateTime()).put("rolelevelmtime", info.getRoleLevelMTime()));
		} catch (JSONException e) {
			Logs.i("LTBaseSDKLog", "LTBaseSDKRoleInfo e = " + e.getMessage());
		}
	}

	public void LTBaseSDKPay(LTProduct product) {
		try {
			// The channel answers through mListener, the same listener that got the init and login
			// callbacks. Reflection errors are only logged, and the game gets no callback from
			// here.
			LTChannelsManage.getInstance().pay(product, mListener);
		} catch (IllegalAccessException | InstantiationException e) {
			Logs.i("LTBaseSDKLog", "LTBaseSDKPay e = " + e.getMessage());
		}
	}

	public void LTBaseSDKChannelExtend(String action) {
		try {
			// mExtendListener is whatever LTBaseSDKSetExtendListener set, and it is null if that
			// was never called.
			LTChannelsManage.getInstance().channelExtend(action, mExtendListener);
		} catch (IllegalAccessException | InstantiationException e) {
			Logs.i("LTBaseSDKLog", "LTBaseSDKChannelExtend e = " + e.getMessage());
		}
	}

	public boolean channelsDispatcher(Activity activity, HashMap<String, Object> info, LTDispatcherCallBack callBack) {
		return LTChannelsManage.getInstance().channelsDispatcher(activity, info, callBack);
	}

	public void LTBaseToTabJoyAd(String url) {
		TapjoyAds.getInstance().requestAd(url);
	}

	private void openPage(Uri uri) {
		Logs.i("LTBaseSDKLog", "openPage " + uri);
		try {
			// Opens the URI in whatever app handles ACTION_VIEW. If no app can, the error is only
			// logged.
			activity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			Logs.i("LTBaseSDKLog", "openPage no browser: " + e.getMessage());
		}
	}

	public void LTBaseOpenForum() {
		// Each page URL comes from the platform, looked up by a fixed page name.
		openPage(Uri.parse(LTPlatformServer.getInstance().getPageUrl("forum")));
	}

	public void LTBaseOpenNaverCafeHome() {
		openPage(Uri.parse(LTPlatformServer.getInstance().getPageUrl("navercafe")));
	}

	public void LTBaseOpenPersonalInfolist() {
		openPage(Uri.parse(LTPlatformServer.getInstance().getPageUrl("personalinfolist")));
	}

	public void LTBaseOpenThirdInfolist() {
		openPage(Uri.parse(LTPlatformServer.getInstance().getPageUrl("thirdinfolist")));
	}

	public void LTBaseOpenQuestionnaire(String uid, String servid, String username, HashMap<String, String> extra) {
		// The parameters are appended as uid, servid, username, then the entries of extra in map
		// order. appendQueryParameter encodes each key and value.
		Uri.Builder builder = Uri.parse(LTPlatformServer.getInstance().getPageUrl("questionnaire")).buildUpon()
				.appendQueryParameter("uid", uid).appendQueryParameter("servid", servid)
				.appendQueryParameter("username", username);
		// extra must not be null; pass an empty map when there is nothing to add.
		for (Map.Entry<String, String> entry : extra.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		openPage(builder.build());
	}

	/**
	 * A known activity's page opens (Start) and closes when the game resumes (Close); an empty or
	 * unknown id gets NoActivityDetils.
	 */
	public void LTBaseOpenAvtivtyDetils(String activityId, String activityName, String welcomeMessage,
										LTBaseSDKActivityDetilsListener listener) {
		// An empty id is never sent to the platform. Either an empty id or a null URL from the
		// platform leads to NoActivityDetils.
		String url = LTSDKUtils.isEmpty(activityId) ? null : LTPlatformServer.getInstance().getActivityUrl(activityId);
		if (url == null) {
			listener.LTBaseSDKNoActivityDetils(activityId);
			return;
		}
		openPage(Uri.parse(url).buildUpon().appendQueryParameter("welcome", welcomeMessage).build());
		// The page state is saved after the page opens, so the next onResume reports Close for it.
		// A second open before that replaces the first, and only the latest listener gets Close.
		mOpenActivityId = activityId;
		mOpenActivityName = activityName;
		mActivityDetilsListener = listener;
		listener.LTBaseSDKActivityDetilsStart(activityId);
	}

	/**
	 * Sets the locale of the SDK's resources and keeps it for the next start.
	 */
	public void LTBaseUpdateLocale(Locale locale) {
		// The locale is stored as a BCP 47 tag so that attachBaseContext can rebuild it with
		// Locale.forLanguageTag.
		LTSDKSPUtil.put(activity(), SP_LOCALE, locale.toLanguageTag());
		applyLocale(activity().getResources(), locale);
		// The application context's resources are updated too, so resources loaded through either
		// context use the new locale.
		applyLocale(activity().getApplicationContext().getResources(), locale);
	}

	/**
	 * Changes the resources' own configuration in place and then applies it.
	 */
	private static void applyLocale(Resources resources, Locale locale) {
		Configuration config = resources.getConfiguration();
		config.setLocale(locale);
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}

	/**
	 * Applies the locale kept by LTBaseUpdateLocale to the new activity's resources.
	 */
	public void attachBaseContext(Context newBase) {
		// The default "" means no locale was ever stored, and newBase is left untouched.
		String tag = (String) LTSDKSPUtil.get(newBase, SP_LOCALE, "");
		if (!LTSDKUtils.isEmpty(tag)) {
			applyLocale(newBase.getResources(), Locale.forLanguageTag(tag));
		}
	}

	public void onBackPressed() {
		// Every back press reports exit with code 1 and leaves the decision to the game.
		mListener.LTBaseSDKExitgameCallBack(1, "exit game");
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		HashMap<String, Object> info = new HashMap<String, Object>();
		// The request code goes under the key "onRequestPermissionsResult", next to the
		// permissions and results arrays, and is passed to the channel with no callback.
		info.put("onRequestPermissionsResult", requestCode);
		info.put("permissions", permissions);
		info.put("grantResults", grantResults);
		LTChannelsManage.getInstance().Channel_Extend(info, null);
	}

	/**
	 * Each lifecycle call below forwards to push, analytics and share in that order, and does
	 * nothing before a successful init.
	 */
	public void onStart() {
		if (!mInited) return;
		mPush.onStart();
		mAnalytics.onStart();
		mShare.onStart();
	}

	public void onResume() {
		// This runs before the init check, so Close is reported even without init. The field is
		// cleared before the call, so Close fires once, and a page opened from inside the callback
		// stays pending.
		if (mActivityDetilsListener != null) {
			LTBaseSDKActivityDetilsListener listener = mActivityDetilsListener;
			mActivityDetilsListener = null;
			listener.LTBaseSDKActivityDetilsClose(mOpenActivityId, mOpenActivityName);
		}
		if (!mInited) return;
		mPush.onResume();
		mAnalytics.onResume();
		mShare.onResume();
	}

	public void onPause() {
		if (!mInited) return;
		mPush.onPause();
		mAnalytics.onPause();
		mShare.onPause();
	}

	public void onStop() {
		if (!mInited) return;
		mPush.onStop();
		mAnalytics.onStop();
		mShare.onStop();
	}

	public void onRestart() {
		if (!mInited) return;
		mPush.onRestart();
		mAnalytics.onRestart();
		mShare.onRestart();
	}

	public void onDestroy() {
		if (!mInited) return;
		mPush.Destroyed();
		mAnalytics.Destroyed();
		mShare.Destroyed();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!mInited) return;
		// onActivityResult and onNewIntent reach only analytics and share, not push.
		mAnalytics.onActivityResult(requestCode, resultCode, data);
		mShare.onActivityResult(requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (!mInited) return;
		mPush.onConfigurationChanged(newConfig);
		mAnalytics.onConfigurationChanged(newConfig);
		mShare.onConfigurationChanged(newConfig);
	}

	public void onNewIntent(Intent intent) {
		if (!mInited) return;
		mAnalytics.onNewIntent(intent);
		mShare.onNewIntent(intent);
	}
}
