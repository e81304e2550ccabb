/*
 * Contract for a share module. Every method is abstract, so an implementation must handle each
 * activity lifecycle callback and all four share calls. The share calls come with and without a
 * share type, and the task variants also carry a task id. Each share call receives an
 * LTShareCallback to report to.
 */
package com.zenmelin.sdk.base.share;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A share module, loaded by class name and driven through the activity's lifecycle.
 */
public abstract class LTBaseShareLogin {

	public abstract void Init(Activity activity);

	public abstract void Destroyed();

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onRestart();

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onCreate(Bundle savedInstanceState);

	public abstract void onNewIntent(Intent intent);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void LTBaseSendShare(int shareType, LTShareParams shareParams, LTShareCallback ltShareCallback);

	public abstract void LTBaseSendShare(LTShareParams shareParams, LTShareCallback ltShareCallback);

	public abstract void LTBaseSendShareTask(int shareType, String taskId, LTShareParams shareParams, LTShareCallback ltShareCallback);

	public abstract void LTBaseSendShareTask(String taskId, LTShareParams shareParams, LTShareCallback ltShareCallback);
}
