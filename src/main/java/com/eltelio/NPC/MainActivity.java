/*
 * Bridges a Unity game to the LTBaseSDK and LTBaseAIHelp singletons from inside the Unity host
 * activity. Unity calls the public methods here, which fill SDK beans and forward them. Results
 * come back through listeners that call UnityPlayer.UnitySendMessage on the "SDKCB" object, with a
 * method name per feature and a comma-joined text payload. onCreate sets up the SDK and registers
 * its global listeners before the Unity base class starts, and stores the activity in a static
 * field that several later calls depend on. Each lifecycle, permission, intent and result callback
 * is passed on to the SDK after the base class has handled it.
 */
package com.eltelio.NPC;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.bh.sdk.Interface.LTBaseSDK;
import com.bh.sdk.LTGameUserData;
import com.bh.sdk.LTProduct;
import com.zenmelin.sdk.base.LTBaseParam;
import com.zenmelin.sdk.base.Listener.LTBaseAccountBindListener;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.Listener.LTBaseGameNoticeListener;
import com.zenmelin.sdk.base.Listener.LTBaseGiftExchangeListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKActivityDetilsListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;
import com.zenmelin.sdk.base.Listener.LTBaseUpdatePCDNPathListener;
import com.zenmelin.sdk.base.bean.LTPushLocalData;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelp;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpConversationConfig;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpMessageCountCallBack;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpOnNetworkCallback;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host activity. Every SDK call goes through LTBaseSDK.getInstance(this) or the static activity
 * rather than a cached instance, so each call asks the singleton for itself again.
 */
public class MainActivity extends UnityPlayerActivity {
	/**
	 * SDK init result as text: "-1" until the init callback runs, then "1" on INIT_SUCCESS or "0"
	 * on INIT_FAIL; any other status leaves the previous value.
	 */
	public String initStatus = "-1";

	/**
	 * Gift exchange results: success sends the fixed text "99999" and not the url or code, while
	 * failure sends the error code as decimal text, so Unity tells them apart by value alone.
	 */
	private LTBaseGiftExchangeListener giftExchangeListener = new LTBaseGiftExchangeListener() {
		@Override
		public void Success(String url, String code) {
			//礼品兑换成功
			UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKGiftExchangeCallBack","99999");
		}

		@Override
		public void Fail(int errcode) {
			UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKGiftExchangeCallBack", errcode+"");
		}

	};
	/**
	 * Notice payload on success is "totalpage,page,content", e.g. 3, 1, "Hi" gives "3,1,Hi".
	 * Content goes last and is not escaped, so a receiver splitting on commas should keep
	 * everything after the second comma as content.
	 */
	private LTBaseGameNoticeListener noticeListener = new LTBaseGameNoticeListener() {

		@Override
		public void getNoticeSuccess(int totalpage, int page, String content) {
			UnityPlayer.UnitySendMessage("SDKCB", "NoticeCallBack",totalpage+","+page+","+content);
		}

		@Override
		public void getNoticeFail(int errcode) {
			UnityPlayer.UnitySendMessage("SDKCB", "NoticeCallBack","" + errcode);
		}

	};

	/**
	 * Share results use "first,flag": success sends "share_type,1" and failure sends "errcode,0",
	 * so the trailing digit is the outcome.
	 */
	private LTShareCallback shareListener = new LTShareCallback(){

		@Override
		public void LTBaseShareSuccess(int share_type) {
			UnityPlayer.UnitySendMessage("SDKCB", "LTShareCallback",share_type+",1");

		}

		@Override
		public void LTBaseShareFail(int errcode, int share_type) {
			UnityPlayer.UnitySendMessage("SDKCB", "LTShareCallback",errcode+",0");

		}
	}; 

	/**
	 * CDN path result: success forwards the "domainList" value as a string, and failure sends
	 * "-1".
	 */
	private LTBaseUpdatePCDNPathListener cdnListener = new LTBaseUpdatePCDNPathListener() {

		@Override
		public void getPathSuccess(JSONObject json) {
			try {
				UnityPlayer.UnitySendMessage("SDKCB", "CDNCallback",json.getString("domainList"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void getPathFail(int errcode) {
			UnityPlayer.UnitySendMessage("SDKCB", "CDNCallback","-1");
		}

	};
	/**
	 * Returns the singleton bound to this activity, for callers that need direct SDK access.
	 */
	public LTBaseSDK GetSDKInst(){
		return LTBaseSDK.getInstance(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("NPCSDK", "onCreate: 1");
		// Runs before super.onCreate, so the SDK and all of its global listeners are in place
		// before the Unity base activity builds its player. The listener below handles exit, init,
		// login, switch-login, logout and pay results for the whole session.
		LTBaseSDK.getInstance(this).LTBaseSDKInit("",new LTBaseSDKListener() {
			@Override
			public void LTBaseSDKExitgameCallBack(int status, String msg) {
				// The status is queued for Unity, then the activity finishes and System.exit(0)
				// ends the process, so nothing after this callback runs.
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKExitgameCallBack","" + status);
				finish();
				System.exit(0);
			}

			@Override
			public void LTBaseSDKInitCallBack(int status, String msg) {
				if (status == LTBaseSDK.INIT_SUCCESS){
					initStatus = "1";
				}else if (status == LTBaseSDK.INIT_FAIL){
					initStatus = "0";
				}
			}

			@Override
			public void LTBaseSDKLoginCallBack(int status, String msg, LTGameUserData data) {
				// Login success payload is "status,uid,token,channelid,logintype". Any other
				// status sends only the status, so Unity can branch on the number of fields.
				if (status == LTBaseSDK.LOGIN_SUCCESS){
					UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKLoginCallBack", status+","+data.getUid()+","+data.getToken()+","+data.getChannelid()+","+data.getLogintype());

				}else {
					UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKLoginCallBack","" + status);
				}
			}

			@Override
			public void LTBaseSDKSwitchLoginCallBack(int status, String msg, LTGameUserData data) {
				// Uses the same payload format as a normal login so Unity can parse both the same
				// way.
				if (status == LTBaseSDK.LOGIN_SUCCESS){
					UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKSwitchLoginCallBack", status+","+data.getUid()+","+data.getToken()+","+data.getChannelid()+","+data.getLogintype());

				}else {
					UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKSwitchLoginCallBack","" + status);
				}
			}

			@Override
			public void LTBaseSDKLogoutCallBack(int status, String msg) {
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKLogoutCallBack","" + status);
			}

			@Override
			public void LTBaseSDKPayCallBack(int status, String msg, String info) {
				// Only the status reaches Unity. msg and info are dropped, so the order outcome
				// must be confirmed elsewhere.
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKPayCallBack", String.valueOf(status));
			}
		});

		LTBaseSDK.getInstance(this).LTBaseSDKSetExtendListener(new LTBaseExtendListener() {
			@Override
			public void extendListener(String action, String... data) {
				// Reads data[0] unconditionally, so every action delivered here is expected to
				// carry at least one value.
				Log.e("","  id:" + action + "  data[0]:"+data[0]);

				// "getPayCurrency" forwards a non-empty currency string, and sends "0" when it is
				// null or empty.
				if (action.equals("getPayCurrency")) {
					if (data[0]!=null&&!data[0].equals("")) {
						Log.e(" 当前谷歌需要支付的货币 = ", data[0]);
						UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKCurrencyCallBack2", data[0]);
					} else {
						Log.e("获取道具信息 失败，拿不到实际支付获取货币 ", "");
						UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKCurrencyCallBack2", "0");
					}
				} else if (action.equals("SkuDetails")) {
					if (data[0] != null && !data[0].equals("")) {
						Log.e(" SkuDetails 当前谷歌需要支付的货币列表 = ", "");
						try {
							UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKCurrencyCallBack", "1,"+new JSONArray(data[0]).toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						Log.e("SkuDetails 获取道具信息 失败，拿不到实际支付获取货币 ", "");
						UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKCurrencyCallBack", "0");
					}
				}
			}
		});

		// The token is forwarded unchecked. String concatenation turns a null token into the text
		// "null", and the status is not passed on.
		LTBaseSDK.getInstance(this).LTPushSetPushListener(new LTBaseSDKPushListener() {
			@Override
			public void LTBaseSDKPushToken(int status, String push_token) {
				Log.i("LTPush", " GooglePushToken = " + push_token);
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseSDKSetPushCallBack", "" + push_token);
			}
		});
		// Account binding reports "1" for success and "0" for failure. The SDK's status and
		// message are not forwarded.
		LTBaseSDK.getInstance(this).LTBaseSetChannelBindAccountListener(new LTBaseAccountBindListener() {
			@Override
			public void LTBaseBindSuccess(int status, String msg) {
				Log.i("LTSDK", "  绑定成功 ");
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseBindAccountCallBack", "1");
			}

			@Override
			public void LTBaseBindFail(int status, String msg) {
				Log.i("LTSDK", "绑定失败");
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseBindAccountCallBack", "0");
			}

		});
		Log.i("NPCSDK", "onCreate: 2");
		// Starts unread-message polling during onCreate. The callback field is an instance
		// initialiser, so it is already set by the time this runs.
		LTAIHelpstartUnreadMessageCountPolling();
		Log.i("NPCSDK", "onCreate: 3");
		super.onCreate(savedInstanceState);
		// The static activity is assigned only here, after super.onCreate. The push, notification,
		// activity-details and language methods use it, so they need onCreate to have completed,
		// and it always points to the most recently created instance.
		activity = this;
	}

	public void LTBaseSDKGiftExchange(String url, String giftId, String giftCode) {
		LTBaseSDK.getInstance(this).LTBaseSDKGiftExchange(url,giftId,giftCode,giftExchangeListener);
	}

	public void LTBaseSDKChannelExtend(String action) {
		LTBaseSDK.getInstance(this).LTBaseSDKChannelExtend(action);
	}

	/**
	 * The token is not returned here. It arrives later through the push listener registered in
	 * onCreate, and a failure to start the request is only logged.
	 */
	public void LTBaseGetPushToken(){
		Log.e("=====GetPushToken--Token:","");
		try{
			Log.e("=====GetPushToken--Token:","开始请求pushToken");
			LTBaseSDK.getInstance(activity).LTPushGetPushToken();
		}catch (Exception e){
			e.printStackTrace();
			Log.e("=====GetPushToken--Token:","e:"+e.getMessage());
		}
	}
	public void PushAddLocalNotification(int notificationId, String title, String content, int delaySecond) {
		Log.e("=====PushAddLocalNotification--nid:",notificationId+"");
		Log.e("=====PushAddLocalNotification--title:",title);
		Log.e("=====PushAddLocalNotification--content:",content);
		Log.e("=====PushAddLocalNotification--delaySecond:",delaySecond+"");
		LTPushLocalData data = new LTPushLocalData();
		data.setNotificationId(notificationId);
		data.setTitle(title);
		data.setContent(content);
		data.setAutocancel(true);
		// Multiplying by 1000L widens to long before the multiply, so large delays do not overflow
		// int. For example, a delay of 60 schedules at now + 60000 ms.
		data.setBroadcastTime(System.currentTimeMillis() + delaySecond * 1000L);
		Log.e("=====PushAddLocalNotification--send:","");
		LTBaseSDK.getInstance(activity).LTPushAddLocalNotification(data);
	}

	//移除指定的本地通知
	public void RemoveLocalNotification(String nId){
		Log.e("RemoveLocalNotification：",nId);
		LTBaseSDK.getInstance(activity).LTPushRemoveLocalNotification(nId);
	}

	public void ClearAllNotification(){
		Log.e("ClearAllNotification：","");
		LTBaseSDK.getInstance(activity).LTPushClearAllNotification();
	}

	/**
	 * Unity gets "1" when the details page opens, "2" when it closes and "0" when the activity
	 * does not exist.
	 */
	public void OpenActivityDetails(String activityId,String activityName,String welcomeMessage) {
		Log.e("SDK","OpenActivityDetails");
		LTBaseSDK.getInstance(activity).LTBaseOpenAvtivtyDetils(activityId, activityName,welcomeMessage,new LTBaseSDKActivityDetilsListener() {
			@Override
			public void LTBaseSDKActivityDetilsStart(String activityId) {
				Log.e(""," mLTBaseSDKActivityDetilsListener 活动详情打开 活动ID activityId = " + activityId);
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseOpenActivityDetailsCallback","1");
			}

			@Override
			public void LTBaseSDKActivityDetilsClose(String activityId, String activityName) {
				Log.e("","mLTBaseSDKActivityDetilsListener 活动详情关闭 活动ID activityId = " + activityId);
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseOpenActivityDetailsCallback","2");
			}

			@Override
			public void LTBaseSDKNoActivityDetils(String activityId) {
				Log.e("","mLTBaseSDKActivityDetilsListener 活动不存在 活动ID  activityId = " + activityId);
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseOpenActivityDetailsCallback","0");
			}
		});
	}

	// label对应LTBaseParam中名为 LOCALE_<label> 的字段
	public void SetSdkLanguage(String label) {
		Log.e("SetSdkLanguage：",label);
		// 通过反射获取LTBaseParam的实例
		try {
			Class<?> ltBaseParamClass = LTBaseParam.class;
			// Needs a public no-argument constructor. The instance lets field.get work for both
			// static and instance fields.
			Object ltBaseParamObject = ltBaseParamClass.newInstance();

			// 使用反射获取Locale对象
			Field field = ltBaseParamClass.getDeclaredField("LOCALE_" + label);
			Locale myLocale = (Locale) field.get(ltBaseParamObject);

			// 调用LTBaseUpdateLocale方法
			LTBaseSDK.getInstance(activity).LTBaseUpdateLocale(myLocale);
		} catch (IllegalAccessException e) {
			// Any reflection failure, such as an unknown label, is rethrown unchecked and the SDK
			// locale stays unchanged.
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}


	}
	public void LTBaseToTabJoyAd(String urlIp) {
		Log.e("LTBaseToTabJoyAd：",urlIp);
		LTBaseSDK.getInstance(this).LTBaseToTabJoyAd(urlIp);
	}

	/**
	 * All role values are passed through as strings without validation. type becomes the send type
	 * that tells the SDK which role event this is.
	 */
	public void LTBaseSDKRoleInfo(String type, String id, String name, String level, String vipLevel, String serverId, String serverName, String lup, String createTime, String levelTime) {
		LTRoleInfo info = new LTRoleInfo();
		info.setSendtype(type);
		info.setPlayerid(id);        //游戏角色ID
		info.setRoleName(name);      //游戏角色名称
		info.setRolelevel(level);       //游戏角色等级
		info.setViplevel(vipLevel);     //vip等级
		info.setServerid(serverId);      //所在游戏的服务器id
		info.setServername(serverName);    //所在游戏的服务器名称
		info.setLaborunion(lup);
		info.setRoleCreateTime(createTime);
		info.setRoleLevelMTime(levelTime);

		LTBaseSDK.getInstance(this).LTBaseSDKRoleInfo(info);
	}

	/**
	 * Starts a purchase from string fields. The outcome is reported asynchronously through
	 * LTBaseSDKPayCallBack in the onCreate listener, not by this method.
	 */
	public void LTBaseSDKPay(String productId, String productName, String productDesc, String price, String currencyType, String buyNum, String currency, String extension, String deliverUrl) {
		LTProduct product = new LTProduct();
		product.setProductId(productId);
		product.setProductName(productName);
		product.setProductDesc(productDesc);
		product.setPrice(price);
		product.setCurrencyType(currencyType);
		product.setGamedDeliverUrl(deliverUrl);
		product.setBuyNum(buyNum);
		product.setCurrency(currency);
		product.setExtension(extension);
		LTBaseSDK.getInstance(this).LTBaseSDKPay(product);
	}

	/**
	 * Results arrive through noticeListener in the "totalpage,page,content" format.
	 */
	public void showNotice(int typeFlag) {
		LTBaseSDK.getInstance(this).LTBaseSDKGetGameNotice(typeFlag, noticeListener);
	}

	public void openBBS() {
		LTBaseSDK.getInstance(this).LTBaseOpenForum();
	}

	/**
	 * infoType must be JSON object text. Each value is flattened to a string with optString, e.g.
	 * {"lv":5} becomes lv -> "5". Invalid JSON is printed and the event is not sent.
	 */
	public void LTBaseSDKSendGameInfoLog(String eventType, String eventName, String infoType) {

		try {
			HashMap<String, Object> params = new HashMap<String, Object>();

			JSONObject jsObject = new JSONObject(infoType);
			Iterator<String> it = jsObject.keys();
			while (it.hasNext()){
				String key = it.next();
				String value = jsObject.optString(key);
				params.put(key,value);

			}
			LTBaseSDK.getInstance(this).LTBaseSDKSendGameInfoLog(eventType, eventName, params);
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Flattens the JSON the same way as LTBaseSDKSendGameInfoLog, but sends it with a user-agent
	 * string.
	 */
	public void LTBaseSDKSendAnalyticsInfoLog(String userAgent, String infoType) {
		try{
			HashMap<String, Object> params = new HashMap<String, Object>();
			JSONObject jsObject = new JSONObject(infoType);
			Iterator<String> it = jsObject.keys();
			while (it.hasNext()){
				String key = it.next();
				String value = jsObject.optString(key);
				params.put(key,value);
			}
			LTBaseSDK.getInstance(this).LTBaseSDKSendAnalyticsInfoLog(userAgent, params);
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Arguments map across by position rather than by name: itemId becomes the flag, itemType the
	 * title, title the text, desc the image path and imageUrl the thumbnail. A platType of 0 uses
	 * the overload that takes no platform.
	 */
	public void LTBaseSDKSendShare(int platType, String title, String desc, String itemId, String linkUrl, String itemType, String imageUrl) {
		LTShareParams params = new LTShareParams();
		params.setShareFlag(itemId);
		params.setShareUrl(linkUrl);
		params.setShareTitle(itemType);
		params.setShareText(title);
		params.setShareImagepath(desc);
		params.setShareThumbImage(imageUrl);
		if(platType==0) {
			LTBaseSDK.getInstance(this).LTBaseSDKSendShare(params, shareListener);
		}else{
			LTBaseSDK.getInstance(this).LTBaseSDKSendShare(platType, params, shareListener);	
		}
	}
	/**
	 * The result arrives through cdnListener as the domain list, or "-1" on failure.
	 */
	public void LTBaseSDKgetUpdateCDNPath() {
		LTBaseSDK.getInstance(this).LTBaseSDKgetUpdateCDNPath(cdnListener);
	}

	private void PhotoShare(String path) {
	}
	/**
	 * extra is flattened to a String-to-String map the same way as the log methods. Invalid JSON
	 * is printed and the questionnaire is not opened.
	 */
	public void LTBaseOpenQuestionnaire(String uid, String servid, String username, String extra) {
		try {
			HashMap<String, String> params = new HashMap<String, String>();

			JSONObject jsObject = new JSONObject(extra);
			Iterator<String> it = jsObject.keys();
			while (it.hasNext()){
				String key = it.next();
				String value = jsObject.optString(key);
				params.put(key,value);
			}

			LTBaseSDK.getInstance(this).LTBaseOpenQuestionnaire(uid, servid, username, params);
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns synchronously whatever the SDK holds at the time of the call.
	 */
	public String LTBaseGetClientIP() {
		return LTBaseSDK.getInstance(this).LTBaseGetClientIP();
	}
	public void LTOpenNaverCafeHome() {
		LTBaseSDK.getInstance(this).LTBaseOpenNaverCafeHome();
	}

	public void OpenPersonalInfolist() {
		LTBaseSDK.getInstance(this).LTBaseOpenPersonalInfolist();
	}
	public void OpenThirdInfolist() {
		LTBaseSDK.getInstance(this).LTBaseOpenThirdInfolist();
	}

	/**
	 * Three short names map to manifest permissions. "EXTERNAL_STORAGE" is true only if both write
	 * and read are granted, any full "android.permission" name is checked as given, and any other
	 * name returns false. A null name throws.
	 */
	public boolean CheckPermission(String permission){
		if(permission.equals("READ_PHONE_STATE"))
		{
			return this.CheckSelfPermission(Manifest.permission.READ_PHONE_STATE);
		}else if(permission.equals("RECORD_AUDIO"))
		{
			return this.CheckSelfPermission(Manifest.permission.RECORD_AUDIO);
		}else if(permission.equals("EXTERNAL_STORAGE"))
		{
			return this.CheckSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					&&this.CheckSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
		}else if(permission.startsWith("android.permission"))
		{
			return this.CheckSelfPermission(permission);
		}else
		{
			return false;
		}
	}
	/**
	 * Returns early if the permission is already granted, and unknown names request nothing. The
	 * user's answer arrives in onRequestPermissionsResult with the same requestCode.
	 */
	public void RequestPermission(String permission, int requestCode){
		if(this.CheckPermission(permission)) return;
		if(permission.equals("READ_PHONE_STATE"))
		{
			this.RequestSelfPermission(new String[]{Manifest.permission.READ_PHONE_STATE},requestCode);
		}else if(permission.equals("RECORD_AUDIO"))
		{
			this.RequestSelfPermission(new String[]{Manifest.permission.RECORD_AUDIO},requestCode);
		}else if(permission.equals("EXTERNAL_STORAGE"))
		{
			this.RequestSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
		}else if(permission.startsWith("android.permission"))
		{
			this.RequestSelfPermission(new String[]{permission}, requestCode);
		}
	}
	private void RequestSelfPermission(String[] permissions,int requestCode){
		Log.i("Permission",requestCode+"");
		this.requestPermissions(permissions,requestCode);
	}
	/**
	 * Below API 23 (M) permissions are granted at install time, so they are treated as held.
	 */
	private boolean CheckSelfPermission(String permission){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		if (this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED){
			return true;
		}
		return false;
	}

	/**
	 * The SDK sees the result first. Only the first permission is examined, which for the storage
	 * pair is the write permission.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		LTBaseSDK.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
			// Unity is told only when the first permission was denied and the system would no
			// longer show a rationale for it, sending the requestCode as text.
			if (permissions.length > 0 && !this.shouldShowRequestPermissionRationale(permissions[0])) {
				UnityPlayer.UnitySendMessage("SDKCB", "RequestPermissionsDenied",requestCode+"");
			}
		}
	}

	public void LTAIHelpShowConversation(){
		LTBaseAIHelp.getInstance().LTAIHelpShowConversation();
	}

	/**
	 * This overload and the other config overloads below fill the same four conversation settings
	 * and pass any ui or section values straight through.
	 */
	public void LTAIHelpShowConversation(int conversationIntent,boolean showHumanInBotPage,String welcomeMessage,String storyNode){
		LTBaseAIHelpConversationConfig config = new LTBaseAIHelpConversationConfig();
		config.setConversationIntent(conversationIntent);
		config.setShowHumanInBotPage(showHumanInBotPage);
		config.setWelcomeMessage(welcomeMessage);
		config.setStoryNode(storyNode);
		LTBaseAIHelp.getInstance().LTAIHelpShowConversation(config);
	}

	public void LTAIHelpShowAllFAQSections(){
		LTBaseAIHelp.getInstance().LTAIHelpShowAllFAQSections();
	}


	public void LTAIHelpShowAllFAQSections(int ui,int conversationIntent,boolean showHumanInBotPage,String welcomeMessage,String storyNode){
		LTBaseAIHelpConversationConfig config = new LTBaseAIHelpConversationConfig();
		config.setConversationIntent(conversationIntent);
		config.setShowHumanInBotPage(showHumanInBotPage);
		config.setWelcomeMessage(welcomeMessage);
		config.setStoryNode(storyNode);
		LTBaseAIHelp.getInstance().LTAIHelpShowAllFAQSections(ui,config);
	}

	public void LTAIHelpShowFAQSection(String sectionId){
		LTBaseAIHelp.getInstance().LTAIHelpShowFAQSection(sectionId);
	}

	public void LTAIHelpShowFAQSection(String sectionId,int ui,int conversationIntent,boolean showHumanInBotPage,String welcomeMessage,String storyNode){
		LTBaseAIHelpConversationConfig config = new LTBaseAIHelpConversationConfig();
		config.setConversationIntent(conversationIntent);
		config.setShowHumanInBotPage(showHumanInBotPage);
		config.setWelcomeMessage(welcomeMessage);
		config.setStoryNode(storyNode);
		LTBaseAIHelp.getInstance().LTAIHelpShowFAQSection(sectionId,ui,config);
	}

	public void LTAIHelpShowSingleFAQ(String faqID){
		LTBaseAIHelp.getInstance().LTAIHelpShowSingleFAQ(faqID);
	}

	public void LTAIHelpShowSingleFAQ(String faqID,int ui,int conversationIntent,boolean showHumanInBotPage,String welcomeMessage,String storyNode){
		LTBaseAIHelpConversationConfig config = new LTBaseAIHelpConversationConfig();
		config.setConversationIntent(conversationIntent);
		config.setShowHumanInBotPage(showHumanInBotPage);
		config.setWelcomeMessage(welcomeMessage);
		config.setStoryNode(storyNode);
		LTBaseAIHelp.getInstance().LTAIHelpShowSingleFAQ(faqID,ui,config);
	}

	public void LTAIHelpShowOperation(){
		LTBaseAIHelp.getInstance().LTAIHelpShowOperation();
	}

	public void LTAIHelpShowOperation(int subActivityId,String activityName,int conversationIntent,boolean showHumanInBotPage,String welcomeMessage,String storyNode){
		LTBaseAIHelpConversationConfig config = new LTBaseAIHelpConversationConfig();
		config.setConversationIntent(conversationIntent);
		config.setShowHumanInBotPage(showHumanInBotPage);
		config.setWelcomeMessage(welcomeMessage);
		config.setStoryNode(storyNode);
		LTBaseAIHelp.getInstance().LTAIHelpShowOperation(subActivityId,activityName,config);
	}
	public void LTAIHelpResetUserInfo(){
		LTBaseAIHelp.getInstance().LTAIHelpResetUserInfo();
	}

	public void LTAIHelpUpdateUserInfo(String userName, String userID,String level,String postId,String postContent,boolean isBlocked,String extra,int role){
		LTBaseAIHelp.getInstance().LTAIHelpUpdateUserInfo(userName,userID,level,postId,postContent,isBlocked,extra,role);
	}

	/**
	 * Set in onCreate; see the note there.
	 */
	private static Activity activity;

	/**
	 * Sends the unread count to Unity as decimal text on every poll result.
	 */
	private LTBaseAIHelpMessageCountCallBack mLTBaseAIHelpMessageCountCallBack = new LTBaseAIHelpMessageCountCallBack() {
		@Override
		public void onMessageCountArrived(int count) {
			Log.i("NPCSDK", "mLTBaseAIHelpMessageCountCallBack onMessageCountArrived count:"+count);
			UnityPlayer.UnitySendMessage("SDKCB", "LTBaseAIHelpMessageCountCallBack",String.valueOf(count));
		}
	};


	public void LTAIHelpstartUnreadMessageCountPolling(){
		LTBaseAIHelp.getInstance().LTAIHelpstartUnreadMessageCountPolling(mLTBaseAIHelpMessageCountCallBack);
	}

	public void LTAIHelpSetUploadLogPath(String path){
		LTBaseAIHelp.getInstance().LTAIHelpSetUploadLogPath(path);
	}

	public void LTAIHelpSetNetworkCheckHostAddress(String ip){
		// Each network check result log is forwarded to Unity as is.
		LTBaseAIHelp.getInstance().LTAIHelpSetNetworkCheckHostAddress(ip, new LTBaseAIHelpOnNetworkCallback() {
			@Override
			public void OnNetworkCheckResultCallback(String log) {
				Log.i("NPCSDK", " LTAIHelpSetNetworkCheckHostAddress netLog:"+log);
				UnityPlayer.UnitySendMessage("SDKCB", "LTBaseAIHelpSetNetworkCheckHostAddressCallBack",log);
			}
		});
	}

	/**
	 * Calls the showing check, but its result is not returned or sent to Unity.
	 */
	public void LTAIHelpISAIHelpShowing(){
		LTBaseAIHelp.getInstance().LTAIHelpisAIHelpShowing();
	}


	@Override
	protected void onPause() {
		super.onPause();
		Log.i("NPCSDK", "MainActivity OnPause");
		// Forwards after super, like each lifecycle method below.
		LTBaseSDK.getInstance(this).onPause();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i("NPCSDK", "MainActivity onRestart");
		LTBaseSDK.getInstance(this).onRestart();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		Log.i("NPCSDK", "MainActivity onResume");
		LTBaseSDK.getInstance(MainActivity.this).onResume();
	}
	@Override
	protected void onStart() {
		super.onStart();
		Log.i("NPCSDK", "MainActivity onStart");
		LTBaseSDK.getInstance(this).onStart();
		// Also resumes the inherited Unity player and reports window focus, so Unity treats the
		// window as focused again after a restart.
		mUnityPlayer.resume();
		this.onWindowFocusChanged(true);
	}
	@Override
	protected void onStop() {
		super.onStop();
		Log.i("NPCSDK", "MainActivity onStop");
		LTBaseSDK.getInstance(this).onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("NPCSDK", "MainActivity onDestroy");
		LTBaseSDK.getInstance(this).onDestroy();
		// Ends the process right after SDK cleanup, so no static state such as activity outlives
		// this instance.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		LTBaseSDK.getInstance(this).onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LTBaseSDK.getInstance(this).onConfigurationChanged(newConfig);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LTBaseSDK.getInstance(this).onNewIntent(intent);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		LTBaseSDK.getInstance(this).onBackPressed();
	}
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// Runs before onCreate, so this is the first place the SDK singleton is obtained for this
		// activity, right after the base context is attached.
		LTBaseSDK.getInstance(this).attachBaseContext(newBase);
	}

}
