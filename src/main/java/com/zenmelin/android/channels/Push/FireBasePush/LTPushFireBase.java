/*
 * Gets the token from Firebase asynchronously and answers through whatever listener is set when
 * the request completes.
 */
package com.zenmelin.android.channels.Push.FireBasePush;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;
import com.zenmelin.sdk.base.push.LTPushChannelsInterface;
import com.zenmelin.sdk.utils.Log.Logs;

/**
 * The FireBase push channel: its token is the Firebase instance token, answered to the push
 * listener (status 1, or 0 with an empty token when it could not be had).
 */
public class LTPushFireBase extends LTPushChannelsInterface {

	/**
	 * Stays null until setPushListener is called.
	 */
	private LTBaseSDKPushListener mListener;

	@Override
	public void Init(Activity activity) {
		// Needs no setup, because Firebase is reached through its own singleton when a token is
		// asked for.
		Logs.fi("LTPush", " LTPushFireBase Init");
	}

	@Override
	public void setPushListener(LTBaseSDKPushListener listener) {
		mListener = listener;
	}

	@Override
	public void getPushToken() {
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				// The listener is read when the request completes, so one set after the request
				// but before completion still gets the answer.
				if (mListener == null) {
					return;
				}
				if (task.isSuccessful() && task.getResult() != null) {
					mListener.LTBaseSDKPushToken(1, task.getResult().getToken());
				} else {
					mListener.LTBaseSDKPushToken(0, "");
				}
			}
		});
	}
}
