/*
 * Shows the logo video in a full-screen dialog over the splash activity and reports the outcome
 * through LTBaseLogoCallBack: 1 when playback completes, and 0 on a player error, on BACK, or on
 * any exception during setup. The video plays from a file that createLogoFile copies out of a raw
 * resource once per app version. The owner activity forwards its onPause and onResume so playback
 * continues from the saved position.
 */
package com.zenmelin.sdk.base.logo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LTBaseVideoScreen extends Dialog{
	
	/**
	 * Static, so it is shared by all instances; -1 means there is no position waiting to be
	 * restored.
	 */
	private static int mCurrentPosition;
	public static final String VideoName = "ltbase_logovideo";
	private LTBaseLogoCallBack mCallback;
	private VideoView mVideoView;
	private Activity mActivity;

	public LTBaseVideoScreen(Activity activity, LTBaseLogoCallBack callback) {

		super(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		mActivity = activity;
		mCallback = callback;
		setOwnerActivity(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to run before setContentView below, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		/*
        设置音频控制键
         */
		setVolumeControlStream(getVolumeControlStream());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		int  resId = LTRhelperUtil.getLayoutResIDByName(mActivity, "ltbase_logo_video");

		setContentView(resId);
		// Touches outside the video do not dismiss the dialog.
		setCanceledOnTouchOutside(false);
		//全屏显示
		LTSDKUtils.windowsFullscreen(getWindow());
		getWindow().setLayout(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		try{
			mVideoView = findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "ltbase_video_view"));

			LinearLayout.LayoutParams params_video = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);


			mVideoView.setLayoutParams(params_video);


			// A copy failure throws out of createLogoFile and lands in the catch below, which
			// reports 0.
			String logoFile = createLogoFile();
			Logs.fi("LTBaseSDKLog", "play video logofile：" + logoFile);
			mVideoView.setVideoPath(logoFile);
			mVideoView.setBackgroundColor(Color.TRANSPARENT);//背景透明

			mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					Logs.fi("LTBaseSDKLog", "play video success");
					closeVideoScreenDialog(1);//播放成功
				}
			});

			mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Logs.fi("LTBaseSDKLog", "play video onError what =" + what + ", extra =" + extra);
					closeVideoScreenDialog(0);//播放失败
					// Returning false leaves VideoView's own error handling in place after the
					// dialog is closed.
					return false;
				}
			});
			mVideoView.start();

			mVideoView.requestFocus();
		} catch(Exception e)	{
			closeVideoScreenDialog(0);//播放失败
		}

	}
	
	protected void onPause() {
		Logs.fi("LTBaseSDKLog", "LTBaseVideoScreen video onPause ");
		if(mVideoView != null) {
			mVideoView.pause();
			// The position is saved so that onResume can seek back to it.
			mCurrentPosition = mVideoView.getCurrentPosition();
		}
	}

	protected void onResume() {
		Logs.fi("LTBaseSDKLog", "LTBaseVideoScreen video onResume mCurrentPosition =" + mCurrentPosition);
		
		// Resetting to -1 stops a second onResume without a pause from seeking again; the static
		// starts at 0, so a resume before any pause restarts at 0.
		if (mCurrentPosition >= 0) {
			mVideoView.start();
			mVideoView.seekTo(mCurrentPosition);
			mCurrentPosition = -1;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		Logs.fi("LTBaseSDKLog", "LTBaseVideoScreen dispatchKeyEvent event: " + event.getAction());
		
		// BACK on release closes with 0, so skipping the video counts the same as a failure;
		// SEARCH and MENU releases are swallowed.
		if(event.getAction() == KeyEvent.ACTION_UP) {
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
				closeVideoScreenDialog(0);
			} else if(event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
				return true;
			}
			else if(event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				return true;
			}
		}
		
		// Press events for these keys are consumed, so the dialog's default key handling never
		// sees them.
		if(event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.ACTION_MULTIPLE) {
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
				return true;
			} else if(event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
				return true;
			}
			else if(event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	private void closeVideoScreenDialog(int flag) {
		Logs.fi("LTBaseSDKLog", "LTBaseVideoScreen closeVideoScreenDialog code: " + flag);
		// Playback is stopped and hidden before the dialog is dismissed, and then the callback
		// moves the splash sequence on.
		if(mVideoView != null) {
			mVideoView.pause();
			mVideoView.setVisibility(View.INVISIBLE);
		}
		dismiss();
		mCallback.refreshActivity(flag);
	}

	
	/**
	 * 将视频资源复制到本地文件(不存在时)
	 * @return 视频文件路径
	 */
	private String createLogoFile() {


		// The app version in the file name makes each new version copy the video again, for
		// example version 1.2 gives files/ltlogovideo/1.2_ltbase_logovideo.mp4; an existing file
		// is reused as it is.
		String versionName = LTSDKUtils.getAppVersion(mActivity);
			
		String cacheDir = mActivity.getFilesDir().getAbsolutePath() + "/ltlogovideo";

		File destDir = new File(cacheDir);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
		File logoFile = new File(cacheDir + "/"  + versionName +"_" + VideoName +".mp4");
		if(!logoFile.exists()) {
			Logs.fi("LTBaseSDKLog", "createLogoFile 视频文件不存在 logofile: " + logoFile.getAbsolutePath());
			int resid = LTRhelperUtil.getRawResIDByName(mActivity, VideoName);
			try (InputStream inputStream = mActivity.getResources().openRawResource(resid);
				FileOutputStream outputStream = new FileOutputStream(logoFile)) {
				byte[] buffer = new byte[1024];
				int count = 0;
				
				// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
				while((count = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, count);
				}
				
				outputStream.flush();
			} catch (IOException e) {
				// A partial copy is deleted, so the next launch copies again.
				logoFile.delete();
				throw new RuntimeException(e);
			}
		}
		return logoFile.getAbsolutePath();
	}
}
