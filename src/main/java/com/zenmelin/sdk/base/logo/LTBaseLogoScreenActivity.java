/*
 * Runs the launch splash sequence, then hands over to the game activity named in the manifest
 * meta-data. onCreate reads its settings from meta-data and first lets the channel layer show its
 * own splash. When the channel does not, or once the channel reports it is finished, control moves
 * through an optional company logo, an optional logo video in LTBaseVideoScreen and up to five
 * game logos. Each image step lasts mLogoTime milliseconds and is scheduled with postDelayed. All
 * steps reuse the shared mDrawable and the single ImageView built by setActivityLayout, and the
 * chain ends in enterGameActivity, which starts the game or first shows the local privacy
 * agreement.
 */
package com.zenmelin.sdk.base.logo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.LTBaseUnionCallBack;
import com.zenmelin.sdk.base.callback.LTDispatcherCallBack;
import com.zenmelin.sdk.base.channels.LTChannelsManage;
import com.zenmelin.sdk.base.utils.LTSDKSPUtil;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.base.view.LTBase_LocalAgreement_NativeView;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

import java.util.HashMap;

public class LTBaseLogoScreenActivity extends Activity {
	/**
	 * Static handle to the splash activity that the Runnables post through; it is set in onCreate
	 * or in the channel callback, and cleared only by closeLogoActivity.
	 */
	public static Activity mLogoActivity = null;
	private String mScreenFlag;
	private String mGameClass;
	/**
	 * Display time for each image in milliseconds; a meta-data value of 0 becomes 2000.
	 */
	private long mLogoTime;
	/**
	 * The logo video plays only when this is 1; it is read with getInt, so a missing key gives 0
	 * and skips the video.
	 */
	private long mVideoFlag;
	/**
	 * The game-logo chain runs only when this is 1; because it is static, onCreate resets it to 0
	 * before reading meta-data.
	 */
	private static int mGameLogoFlag;//游戏logo标记
	/**
	 * Image for the current step; each display method overwrites it, and later steps read it to
	 * decide whether to continue.
	 */
	private Drawable mDrawable;
	private Class<?> gameActivityClass = null;
	private RelativeLayout relativeLayout = null;
	private ImageView mLogoImg;
	/**
	 * True until setActivityLayout has built the image layout once.
	 */
	private boolean mInitLayoutFlag;
	private Handler mMainHandler;
	private LTBaseVideoScreen mVideoScreen;
	
	private LTBase_LocalAgreement_NativeView mLocalAgreement_View;
	
	//视频播放完成或者播放失败, 显示
	private LTBaseLogoCallBack mLogoCallback = new LTBaseLogoCallBack() {

		@Override
		public void refreshActivity(int index) {
			// The video dialog calls this with 1 after playback completes and 0 on error or BACK;
			// the value is ignored, and both cases continue the same way on the UI thread.
			mLogoActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					videoToGameLogo();
				}});
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A second launch from the launcher while the task already holds activities would
		// otherwise restart the splash on top; only MAIN-action launches are dropped, and other
		// intents continue.
		if (!isTaskRoot()) {
			String action = getIntent().getAction();
			if (action != null && action.equals("android.intent.action.MAIN")) {
				Logs.i("LTBaseSDKLog", "!this.isTaskRoot(), finish it");
				finish();
				return;
			}
		}
		
		mMainHandler = new Handler(Looper.getMainLooper());
		mGameLogoFlag = 0;
		mInitLayoutFlag = true;
		mDrawable = null;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LTSDKUtils.windowsFullscreen(getWindow());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//设置Activity对象
		LTBaseDataCollector.getInstance().setActivity(this);
		// This layout stays as the content until setActivityLayout replaces it with the image
		// view.
		int  resId = LTRhelperUtil.getLayoutResIDByName(this, "ltbase_logo_activity");
		setContentView(resId);
		// An exception anywhere here, such as absent meta-data, is only logged, and the fields not
		// yet read keep their defaults: mLogoTime 0, mScreenFlag null, gameActivityClass null.
		try{
			ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			//当存在ltbase_channels_class_name时从ltbase_channels_class_name读取数据；
			//当不存在ltbase_channels_class_name时从ltbase_class_name读取指定数据
			mGameClass = info.metaData.getString("ltbase_channels_class_name");
			// The channel-specific class name takes priority; the generic one is read only when it
			// is null or empty.
			if(LTSDKUtils.isEmpty(mGameClass)){
				mGameClass = info.metaData.getString("ltbase_class_name");
			}
			mGameLogoFlag = info.metaData.getInt("ltbase_logo_flag");
			mVideoFlag = info.metaData.getInt("ltbase_videologo_flag");
			if(!LTSDKUtils.isEmpty(mGameClass)) {
				// The class is resolved up front; if it stays null, jumpGameActivity exits the
				// process instead of starting a game.
				gameActivityClass = Class.forName(mGameClass);
			}
			mLogoTime = info.metaData.getInt("ltbase_logotime");
			if(mLogoTime == 0) {
				mLogoTime = 2000;
			}
			mScreenFlag = info.metaData.getString("ltbase_screenOrientation");
			if(null == mScreenFlag) {
				mScreenFlag = "landscape";
			}
		} catch(Exception e) {
			Logs.i("LTBaseSDKLog", "LTBaseLogoScreenActivity onCreate e = " + e.getMessage());
		}
		// mLogoActivity must be set before initLogo, which posts through it; on the channel path
		// it is set later, inside the channel callback.
		if(!displayChannelsLogo(this)) {//渠道闪屏未展示
			mLogoActivity = this;
			initLogo();
		}
		
	}
	
	/**
	 * 关闭logo启动Activity
	 */
	public static void closeLogoActivity() {
		if(mLogoActivity != null) {
			mLogoActivity.finish();
			mLogoActivity = null;
		}
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		Log.i("LTBaseSDKLog", "logo onNewIntent");
		super.onNewIntent(intent);
		// The new intent is passed to the channel layer twice: in the map under "onNewIntent" and
		// as the second argument.
		HashMap<String, Object> playerInfo = new HashMap<String, Object>();
		playerInfo.put("onNewIntent", intent);
		LTChannelsManage.getInstance().Channel_Extend(playerInfo, intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.i("LTBaseSDKLog", "logo onPause");
		// Pause and resume are forwarded so the video keeps its position while the activity is in
		// the background.
		if(mVideoScreen != null) {
			mVideoScreen.onPause();
		}
	}

	@Override
	protected void onResume() {
		Log.i("LTBaseSDKLog", "logo onResume");
		super.onResume();
		if(mVideoScreen != null) {
			mVideoScreen.onResume();
		}
	}
	
	/**
	 * 展示渠道logo, 
	 * @return true 渠道logo播放, false 游戏logo展示
	 */
	private boolean displayChannelsLogo(final Activity activity) {
		boolean ret = false;
		try {
			// Failures to set up the channel classes are only logged; the dispatch below still
			// runs.
			LTChannelsManage.getInstance().init_BaseClass();
		} catch (IllegalAccessException e) {
			Logs.i("LTBaseSDKLog", "LTBaseLogoScreenActivity displayChannelsLogo e = " + e.getMessage());
		} catch (InstantiationException e) {
			Logs.i("LTBaseSDKLog", "LTBaseLogoScreenActivity displayChannelsLogo e = " + e.getMessage());
		} catch(Exception e) {
			Logs.i("LTBaseSDKLog", "LTBaseLogoScreenActivity displayChannelsLogo e = " + e.getMessage());
		}
		HashMap<String, Object> logoInfo = new HashMap<String, Object>();
		logoInfo.put("function_name", "channelsinit");
		// The result tells whether the channel shows its own splash; if it does, the sequence
		// resumes from this callback and skips the company logo in initLogo.
		ret = LTBaseSDK.getInstance(this).channelsDispatcher(activity, logoInfo, new LTDispatcherCallBack() {
			
			@Override
			public void onFinished(String data) {
				Log.i("LTBaseSDKLog", "LTBaseLogoScreenActivity onFinished data = " + data);
				// The value "tencentfinish" stops the sequence here and leaves the next step to
				// the channel; any other value continues with the video step on the UI thread.
				if(!data.equals("tencentfinish")) {//腾讯渠道单独处理流程
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							mLogoActivity = activity;
							displayVideo();
						}
					});
				}
			}
		});
		Logs.i("LTBaseSDKLog", "LTBaseLogoScreenActivity displayChannelsLogo ret = " + ret);
		return ret;
	}

	
	/**
	 * 游戏logo初始化
	 */
	private void initLogo() {
		// Picks the company logo for the orientation; any lookup failure is treated as no logo.
		mLogoActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				try {

					if (mScreenFlag.equals("landscape")) {
						mDrawable = LTRhelperUtil.getDrawable(mLogoActivity, "ltbase_logo_landscape");
					} else {
						mDrawable = LTRhelperUtil.getDrawable(mLogoActivity, "ltbase_logo_protrait");
					}

				} catch(Exception e) {
					mDrawable = null;
				}
				Logs.i("LTBaseSDKLog", "LTBaseLogoScreenActivity onCreate mLogoTime = " + mLogoTime);
				Logs.i("LTBaseSDKLog", "LTBaseLogoScreenActivity onCreate mGameLogoFlag = " + mGameLogoFlag + ", mVideoFlag =" + mVideoFlag);
				// With no company logo the video step runs at once; otherwise the logo stays for
				// mLogoTime, for example 2000 ms, before the video step.
				if(mDrawable == null) {
					displayVideo();
				} else {
					setActivityLayout();
					new Handler().postDelayed(new Runnable(){

						@Override
						public void run() {
							displayVideo();//展示视频logo
							
						}}, mLogoTime);
				}
			
			}});
	}
	
	/**
	 * 视频logo
	 */
	private void displayVideo() {
		// The video plays only when it is enabled and the raw resource exists; a resource id of 0
		// or less means it is absent, and the flow falls back to the image logos.
		if(mVideoFlag == 1) {
			int rawid = LTRhelperUtil.getRawResIDByName(mLogoActivity, LTBaseVideoScreen.VideoName);
			Log.i("LTBaseSDKLog", "displayVideo rawid =" + rawid);
			if(rawid > 0) {
				Log.i("LTBaseSDKLog", "LTBaseLogoScreenActivity displayVideo");
				mVideoScreen = new LTBaseVideoScreen(mLogoActivity, mLogoCallback);
				mVideoScreen.show();
				
				// Game logo 1 is placed in the activity layout behind the dialog, so it is already
				// visible when the dialog is dismissed and videoToGameLogo only has to start the
				// timer; this happens even when mGameLogoFlag is not 1.
				displayGameLogo1();//播放视频的同时，加载第一张图片到内存
				
				if(mLogoImg != null) {//视频开始时先隐藏logo图片, 500ms后再显示
					mLogoImg.setVisibility(View.INVISIBLE);
				}
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if(mLogoImg != null) {
							mLogoImg.setVisibility(View.VISIBLE);
						}
					}
				}, 500);
			} else {
				displayLogo();
			}
		} else {
			displayLogo();
		}
	}
	
	/**
	 * 展示logo
	 */
	private void displayLogo() {
		// Without a video, logo 1 is loaded and shown and then the timer chain starts; with the
		// flag off, the game starts right away.
		if(mGameLogoFlag == 1) {
			displayGameLogo1();
			displayGameLogoOrEnterGame();
		} else {
			enterGameActivity();
		}
	}
	
	/**
	 * 视频播放完成时，展示logo
	 */
	private void videoToGameLogo() {
		// Logo 1 was already loaded during displayVideo, so only the chain starts here; mDrawable
		// still holds that lookup result and decides whether the chain runs.
		if(mGameLogoFlag == 1) {
			
			displayGameLogoOrEnterGame();
		} else {
			enterGameActivity();
		}
	}
	
	/**
	 * 设置activity layout
	 */
	private void setActivityLayout() {
		// Does nothing when mDrawable is null, so callers must check it themselves to choose the
		// next step.
		if(mDrawable != null) {
			// The first call builds a full-screen ImageView inside a RelativeLayout and replaces
			// the content; later calls only swap the drawable on that same view.
			if(mInitLayoutFlag) {
				relativeLayout = new RelativeLayout(this);
				mLogoImg = new ImageView(this);

				RelativeLayout.LayoutParams params_RL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				relativeLayout.setLayoutParams(params_RL);
				mInitLayoutFlag = false;

				mLogoImg.setImageDrawable(mDrawable);
				mLogoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				mLogoImg.setLayoutParams(params);
				relativeLayout.addView(mLogoImg);
				setContentView(relativeLayout);
				Logs.i("LTBaseSDKLog", "logo setActivityLayout");
			} else {
				mLogoImg.setImageDrawable(mDrawable);
			}
		}
	}	

	/**
	 * 显示第一张游戏logo
	 */
	private void displayGameLogo1() {
		// Only loads and shows logo 1, and the caller schedules what follows; on a miss mDrawable
		// is left null, which displayGameLogoOrEnterGame reads.
		try {
			if (mScreenFlag.equals("landscape")) {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_landscape1");
			} else {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_portrait1");
			}
		} catch(Exception e) {
			mDrawable = null;
		}
		
		Log.i("LTBaseSDKLog", "displayGameLogo1 mDrawable =" + mDrawable);
		if(mDrawable != null) {
			setActivityLayout();
		}
	}
	

	/**
	 * 延时展示游戏logo2, 无logo时跳转游戏activity
	 */
	private void displayGameLogoOrEnterGame() {
		if(mDrawable == null) {//未找到logo 直接跳转游戏activity
			enterGameActivity();
		} else {

			// Logo 1 stays for mLogoTime before logo 2 is tried.
			new Handler().postDelayed(new Runnable(){

				@Override
				public void run() {
					displayGameLogo2();
				}}, mLogoTime);	
		}
	}

	
	/**
	 * 游戏logo2展示
	 */
	private void displayGameLogo2() {

		// Logos 2 to 5 follow one pattern: load for the orientation, enter the game at the first
		// missing one, otherwise show it and schedule the next after mLogoTime. With 2000 ms and
		// logos 1 to 3 present, logo 1 shows at 0, logo 2 at 2000 and logo 3 at 4000, and the game
		// starts at 6000 when logo 4 is missing.
		try {
			if (mScreenFlag.equals("landscape")) {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_landscape2");//横屏
			} else {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_portrait2");//竖屏
			}
		} catch(Exception e) {
			mDrawable = null;
		}

		if(mDrawable == null) {//未找到logo2 直接跳转游戏activity
			enterGameActivity();
		} else {

			setActivityLayout();
			new Handler().postDelayed(new Runnable(){

				@Override
				public void run() {
					displayGameLogo3();
				}}, mLogoTime);	
		}
	}
	
	/**
	 * 游戏logo3展示
	 */
	private void displayGameLogo3() {

		try {
			if (mScreenFlag.equals("landscape")) {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_landscape3");
			} else {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_portrait3");
			}
		} catch(Exception e) {
			mDrawable = null;
		}

		if(mDrawable == null) {//未找到logo3 直接跳转游戏activity
			enterGameActivity();
		} else {

			setActivityLayout();
			new Handler().postDelayed(new Runnable(){

				@Override
				public void run() {
					displayGameLogo4();
				}}, mLogoTime);	
		}
	}
	
	/**
	 * 游戏logo4展示
	 */
	private void displayGameLogo4() {

		try {
			if (mScreenFlag.equals("landscape")) {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_landscape4");
			} else {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_portrait4");
			}
		} catch(Exception e) {
			mDrawable = null;
		}

		if(mDrawable == null) {//未找到logo4 直接跳转游戏activity
			enterGameActivity();
		} else {

			setActivityLayout();
			new Handler().postDelayed(new Runnable(){

				@Override
				public void run() {
					displayGameLogo5();
				}}, mLogoTime);	
		}
	}
	
	/**
	 * 游戏logo5展示
	 */
	private void displayGameLogo5() {

		try {
			if (mScreenFlag.equals("landscape")) {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_landscape5");
			} else {
				mDrawable = LTRhelperUtil.getDrawable(this, "ltbase_gamelogo_portrait5");
			}
		} catch(Exception e) {
			mDrawable = null;
		}

		if(mDrawable == null) {//未找到logo5 直接跳转游戏activity
			enterGameActivity();
		} else {

			setActivityLayout();
			// Logo 5 is the last one; after its time the game is entered.
			new Handler().postDelayed(new Runnable(){

				@Override
				public void run() {
					enterGameActivity();
				}}, mLogoTime);	
		}
	}
	
	/**
	 * 进入游戏activity
	 */
	private void enterGameActivity() {
		// The user left with BACK while a logo was queued: the game is not started after that.
		if(isFinishing()) return;
		
		//判断thread是否是主线程
		boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
		Logs.fi("LTBaseSDKLog", " enterGameActivity isMainThread = " + isMainThread);
		
		// The three values are read from shared preferences and meta-data through the activity
		// held by the data collector.
		boolean isAgree = (Boolean) LTSDKSPUtil.get(LTBaseDataCollector.getInstance().getmActivity(),
				"ltbase_sp_localInitagreement_agreen", false);
		boolean isShowAgreement = (Boolean) LTSDKUtils.getApplicationInfoMetaData(LTBaseDataCollector.getInstance().getmActivity(),
				"ltbase_localInit_agreement", false);
		String agreement_ver = (String) LTSDKSPUtil.get(LTBaseDataCollector.getInstance().getmActivity(),
				"sp_agreement_version_Key", "0");
		Logs.fi("LTBaseSDKLog", " LTBaseSDKInit isAgree = " + isAgree + " isShowAgreement = " + isShowAgreement
				+ " agreement_ver = " + agreement_ver);
		// The game starts directly when the agreement is not required, when it was accepted
		// before, or when a stored agreement version other than "0" or empty exists. For example,
		// isShowAgreement true, isAgree false and version "0" lead to the agreement view instead.
		if (!isShowAgreement || isAgree || !("0".equals(agreement_ver) || "".equals(agreement_ver))) {
			// Calls from other threads are posted to mMainHandler so the activity start and
			// transition run on the main thread.
			if(isMainThread) {
				jumpGameActivity();
			} else {
				mMainHandler.post(new Runnable(){

					@Override
					public void run() {
						jumpGameActivity();
					}
					
				});
			}	
		} else {
			// Local init data is parsed first, because OpenPrePrivacyProtocol reads the privacy
			// URL from it for its log line.
			LTBaseDataCollector.getInstance().initBaseDataparseLocal();
			// 弹出LT隐私协议界面(预先加载)
			OpenPrePrivacyProtocol();
		}
	}
	
	/**
	 * 跳转游戏activity
	 */
	private void jumpGameActivity(){
		// Without a resolvable game class there is nothing to start, so the process exits.
		if (gameActivityClass != null) {
			LTBaseDataCollector.getInstance().getOaid();//先获取oaid
			Intent intent = new Intent(LTBaseLogoScreenActivity.this, gameActivityClass);
			startActivity(intent);
			// The splash is finished right after the game starts, so BACK from the game does not
			// return to it; the transition is set after both calls.
			if (mLogoActivity != null) {
				mLogoActivity.finish();
			}
			overridePendingTransition(LTRhelperUtil.getAnimResIDByName(this, "ltbase_in_anim"),
					LTRhelperUtil.getAnimResIDByName(this, "ltbase_out_anim"));
		} else {
			System.exit(0);
		}
	}
	
	// LT隐私协议界面(预先加载)
	public void OpenPrePrivacyProtocol() {
		Logs.fi("LTBaseSDKLog", "OpenPrePrivacyProtocol "
				+ LTBaseDataCollector.getInstance().getLocalInitData().getPrePrivacyUrl());
		// The view is built on the main thread with a translucent full-screen theme over the
		// collector's current activity.
		mMainHandler.post(new Runnable() {

			@Override
			public void run() {
				mLocalAgreement_View = new LTBase_LocalAgreement_NativeView(
						LTBaseDataCollector.getInstance().getmActivity(),
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

					LTBaseDataCollector.getInstance().saveSDKCustomPoint("sdkclient_agreementpage_load_success",
							"协议页面加载成功", "协议", "协议", "");
					mLocalAgreement_View.show_view(new LTBase_LocalAgreement_NativeView.OnClickListener_Agreement() {

						@Override
						public void onClickConfirm(boolean isAgreed) {
							Logs.fi("LTBaseSDKLog", "show_view onClickConfirm isAgreed:" + isAgreed);
							// Only an accepted agreement is stored and leads on to the game; the
							// stored flag makes later calls to enterGameActivity skip the view,
							// and with isAgreed false nothing further happens here.
							if (isAgreed) {// 同意
								LTBaseDataCollector.getInstance().saveSDKCustomPoint("sdkclient_agreement_accept",
										"同意隐私协议", "协议", "协议", "");
								LTSDKSPUtil.put(LTBaseDataCollector.getInstance().getmActivity(),
										"ltbase_sp_localInitagreement_agreen", true);

								jumpGameActivity();
							}
						}
					});
					LTBaseUnionCallBack.AgreementListener(true, true, null);
			}
		});
	}
}
