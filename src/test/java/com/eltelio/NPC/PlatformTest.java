/*
 * Exercises MainActivity's platform, store, web, permission and lifecycle calls against the
 * LTPlatformServer, StoreBilling and TapjoyAds singletons. It checks the answers that reach Unity
 * through lastUnity and unity. Pages are checked through the VIEW intents the game starts, and
 * permission requests through the shadow activity. The controller is kept so tests can drive
 * pause, resume and destroy.
 */
package com.eltelio.NPC;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.stub.ltplatform.LTPlatformServer;
import com.stub.store.StoreBilling;
import com.stub.tapjoy.TapjoyAds;
import com.zenmelin.android.channels.Push.LocalService.LTBase_Push_Alarm_BroadcastReceiver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.security.Permission;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;

import static com.eltelio.NPC.GameTestSupport.lastUnity;
import static com.eltelio.NPC.GameTestSupport.unity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity game = controller.get();

	/**
	 * Consumes the next started intent, so each call checks one page in order.
	 */
	private Uri openedPage() {
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getData();
	}

	@Test
	public void giftCodeIsRedeemedOnce() {
		game.LTBaseSDKGiftExchange("http://localhost/gift", "g1", "WELCOME");
		// The first redemption answers 99999. The same code again answers ERROR_CODE_USED, and an
		// empty code answers ERROR_CODE_EMPTY.
		assertEquals("99999", lastUnity("LTBaseSDKGiftExchangeCallBack"));
		game.LTBaseSDKGiftExchange("http://localhost/gift", "g1", "WELCOME");
		assertEquals(String.valueOf(LTPlatformServer.ERROR_CODE_USED), lastUnity("LTBaseSDKGiftExchangeCallBack"));
		game.LTBaseSDKGiftExchange("http://localhost/gift", "g1", "");
		assertEquals(String.valueOf(LTPlatformServer.ERROR_CODE_EMPTY), lastUnity("LTBaseSDKGiftExchangeCallBack"));
	}

	@Test
	public void noticeCdnAndClientAddressComeFromThePlatform() throws Exception {
		LTPlatformServer.getInstance().publishNotice(3, "Maintenance at 10, then rewards", "Page two");
		game.showNotice(3);
		// A notice published with two pages answers 2,1 followed by the first page's text, commas
		// included.
		assertEquals("2,1,Maintenance at 10, then rewards", lastUnity("NoticeCallBack"));
		game.showNotice(9);
		// An id with no notice answers ERROR_NO_NOTICE.
		assertEquals(String.valueOf(LTPlatformServer.ERROR_NO_NOTICE), lastUnity("NoticeCallBack"));

		LTPlatformServer.getInstance().setDomainList(null);
		game.LTBaseSDKgetUpdateCDNPath();
		// A null domain list answers -1. A list that is set passes through as the same JSON text.
		assertEquals("-1", lastUnity("CDNCallback"));
		LTPlatformServer.getInstance().setDomainList("[\"cdn1.localhost\"]");
		game.LTBaseSDKgetUpdateCDNPath();
		assertEquals("[\"cdn1.localhost\"]", lastUnity("CDNCallback"));

		String ip = game.LTBaseGetClientIP();
		// The address is either loopback or the host's own, depending on what the runtime reports.
		assertTrue(InetAddress.getByName(ip).isLoopbackAddress() || ip.equals(InetAddress.getLocalHost().getHostAddress()));
	}

	@Test
	public void activityPageOpensAndClosesOrIsUnknown() {
		LTPlatformServer.getInstance().addActivity("spring");
		game.OpenActivityDetails("spring", "Spring", "Hi");
		Uri page = openedPage();
		// The page URL is built from the activity id with the welcome text as a query parameter.
		// The title does not appear in it.
		assertEquals("http://localhost/activity/spring?welcome=Hi", page.toString());
		assertEquals(Arrays.asList("1"), unity("LTBaseOpenActivityDetailsCallback"));
		controller.pause().resume();
		controller.pause().resume();
		// Opening answers 1, the first resume after it answers 2, and later resumes answer nothing
		// more.
		assertEquals(Arrays.asList("1", "2"), unity("LTBaseOpenActivityDetailsCallback"));

		game.OpenActivityDetails("autumn", "Autumn", "Hi");
		game.OpenActivityDetails("", "", "");
		assertEquals(Arrays.asList("1", "2", "0", "0"), unity("LTBaseOpenActivityDetailsCallback"));
		// Unknown or empty ids answer 0 and open no page.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void roleReachesThePlatform() throws Exception {
		game.LTBaseSDKRoleInfo("1", "p7", "Ann", "12", "3", "s1", "Server One", "Guild", "1700000000", "1700000500");
		JSONObject role = LTPlatformServer.getInstance().getLastRole();
		String[] expected = {"sendtype", "1", "playerid", "p7", "rolename", "Ann", "rolelevel", "12", "viplevel", "3",
				"serverid", "s1", "servername", "Server One", "laborunion", "Guild", "rolecreatetime", "1700000000",
				"rolelevelmtime", "1700000500"};
		for (int i = 0; i < expected.length; i += 2) {
			// Each pair is a platform key and then its value, with the key doubling as the failure
			// message.
			assertEquals(expected[i], expected[i + 1], role.getString(expected[i]));
		}
		// The role's uid is the second comma-separated field of the latest login answer.
		assertEquals(lastUnity("LTBaseSDKLoginCallBack").split(",")[1], role.getString("uid"));
	}

	@Test
	public void storeAnswersUnpaidCurrencyAndSkuDetails() throws Exception {
		game.LTBaseSDKPay("gem100", "Gems", "100 gems", "0.99", "USD", "1", "USD", "order1", "http://localhost/deliver");
		// An unpaid purchase answers 2 and a paid one answers 1.
		assertEquals("2", lastUnity("LTBaseSDKPayCallBack"));
		StoreBilling.getInstance().setPaidForTest(true);
		try {
			game.LTBaseSDKPay("gem100", "Gems", "100 gems", "0.99", "USD", "1", "USD", "order2", "http://localhost/deliver");
			assertEquals("1", lastUnity("LTBaseSDKPayCallBack"));
		} finally {
			// The paid switch lives in a singleton, so it is reset even if the assertion fails,
			// which keeps later tests unpaid.
			StoreBilling.getInstance().setPaidForTest(false);
		}

		game.LTBaseSDKChannelExtend("getPayCurrency");
		// The pay currency follows the default locale's currency.
		assertEquals(Currency.getInstance(Locale.getDefault()).getCurrencyCode(), lastUnity("LTBaseSDKCurrencyCallBack2"));
		game.LTBaseSDKChannelExtend("SkuDetails");
		assertEquals("0", lastUnity("LTBaseSDKCurrencyCallBack"));
		StoreBilling.getInstance().addProduct("gem100", "0.99");
		game.LTBaseSDKChannelExtend("SkuDetails");
		// The split uses a limit of 2 because the product JSON after the status holds commas of
		// its own. With no products, the answer is just 0.
		String[] answer = lastUnity("LTBaseSDKCurrencyCallBack").split(",", 2);
		assertEquals("1", answer[0]);
		assertEquals("gem100", new JSONArray(answer[1]).getJSONObject(0).getString("productId"));
	}

	@Test
	public void webPagesOpenAndAdsAreRequested() {
		game.openBBS();
		assertEquals("http://localhost/forum", openedPage().toString());
		game.LTOpenNaverCafeHome();
		assertEquals("http://localhost/navercafe", openedPage().toString());
		game.OpenPersonalInfolist();
		assertEquals("http://localhost/personalinfolist", openedPage().toString());
		game.OpenThirdInfolist();
		assertEquals("http://localhost/thirdinfolist", openedPage().toString());
		game.LTBaseOpenQuestionnaire("u1", "s1", "Ann", "{\"lang\":\"en\"}");
		Uri questionnaire = openedPage();
		assertEquals("/questionnaire", questionnaire.getPath());
		assertEquals("u1", questionnaire.getQueryParameter("uid"));
		assertEquals("s1", questionnaire.getQueryParameter("servid"));
		assertEquals("Ann", questionnaire.getQueryParameter("username"));
		// Keys of the extra JSON, here lang, become query parameters beside uid, servid and
		// username.
		assertEquals("en", questionnaire.getQueryParameter("lang"));

		game.LTBaseToTabJoyAd("http://localhost/offerwall");
		assertTrue(TapjoyAds.getInstance().getRequests().contains("http://localhost/offerwall"));
	}

	@Test
	public void languageLabelSetsTheLocaleAndAnUnknownOneThrows() {
		game.SetSdkLanguage("KO");
		// A label such as KO selects the matching Locale constant.
		assertEquals(Locale.KOREAN, game.getResources().getConfiguration().getLocales().get(0));
		try {
			game.SetSdkLanguage("XX");
			fail();
		} catch (RuntimeException expected) {
			// An unknown label surfaces as a RuntimeException wrapping NoSuchFieldException.
			assertTrue(expected.getCause() instanceof NoSuchFieldException);
		}
	}

	@Test
	public void permissionsAreCheckedRequestedAndPermanentDenialReported() {
		ShadowActivity activity = shadowOf(game);
		assertFalse(game.CheckPermission("RECORD_AUDIO"));
		game.RequestPermission("RECORD_AUDIO", 7);
		// A short name like RECORD_AUDIO is expanded to the full android.permission name.
		assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, activity.getLastRequestedPermission().requestedPermissions);
		assertEquals(7, activity.getLastRequestedPermission().requestCode);

		ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
		app.grantPermissions(Manifest.permission.READ_PHONE_STATE);
		game.RequestPermission(Manifest.permission.READ_PHONE_STATE, 8);
		// An already granted permission is not requested again, so the last request is still code
		// 7. A CAMERA request also leaves it at 7.
		assertEquals(7, activity.getLastRequestedPermission().requestCode);
		assertFalse(game.CheckPermission("CAMERA"));
		game.RequestPermission("CAMERA", 9);
		assertEquals(7, activity.getLastRequestedPermission().requestCode);

		shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
		game.onRequestPermissionsResult(7, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
		// While the system would still show a rationale, a denial is not reported.
		assertNull("the system asks again", lastUnity("RequestPermissionsDenied"));
		shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
		game.onRequestPermissionsResult(7, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
		// Once it would not, the denial is reported with its request code.
		assertEquals("7", lastUnity("RequestPermissionsDenied"));
	}

	@Test
	public void lifecycleReachesTheModules() {
		int receivers = alarmReceivers();
		controller.pause().stop().restart().start().resume().pause().stop().destroy();
		String analytics = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LT_Analytics")) {
			analytics += item.msg;
		}
		// Each lifecycle call reaches the Firebase module, which logs it under LT_Analytics.
		for (String call : new String[]{"onPause", "onStop", "onRestart", "onStart", "onResume", "Destroyed"}) {
			assertTrue(call, analytics.contains("Zenmelin_Analytics_Firebase >> " + call));
		}
		// Destroying unregisters exactly one alarm receiver.
		assertEquals(receivers - 1, alarmReceivers());
	}

	private int alarmReceivers() {
		int count = 0;
		for (ShadowApplication.Wrapper wrapper : shadowOf((Application) RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (wrapper.broadcastReceiver instanceof LTBase_Push_Alarm_BroadcastReceiver) {
				count++;
			}
		}
		return count;
	}

	@Test
	@SuppressWarnings("removal")
	public void backTellsUnityThenFinishesAndEndsTheProcess() {
		SecurityManager previous = System.getSecurityManager();
		// System.exit is turned into a SecurityException, so the test survives the process end and
		// can read the exit status.
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission lets the test put the previous manager back.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			game.onBackPressed();
			fail("the process goes on");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// Before exiting, the game tells Unity 1 and finishes.
		assertEquals("1", lastUnity("LTBaseSDKExitgameCallBack"));
		assertTrue(game.isFinishing());
	}
}
