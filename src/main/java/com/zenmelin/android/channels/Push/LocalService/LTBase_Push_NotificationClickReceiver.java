/*
 * Starts the app's launcher activity in response to the notification-click broadcast.
 */
package com.zenmelin.android.channels.Push.LocalService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmelin.sdk.utils.Log.Logs;

/**
 * Opens the game when a local notification is clicked: its launcher brings a running game to
 * the front.
 */
public class LTBase_Push_NotificationClickReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Logs.fi("LTPush", " notification click, open the game");
		// Returns null when the package has no launcher activity, and then nothing opens.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			// NEW_TASK is needed because the activity is started from a receiver's context, not
			// from an activity.
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launch);
		}
	}
}
