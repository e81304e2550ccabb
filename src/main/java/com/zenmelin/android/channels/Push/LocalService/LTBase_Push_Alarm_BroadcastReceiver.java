/*
 * An alarm's Intent carries a bundle holding one LTPushLocalData, and this receiver turns it into
 * a posted notification whose click goes back to the app as a broadcast. An Intent without the
 * bundle or the data is ignored.
 */
package com.zenmelin.android.channels.Push.LocalService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zenmelin.sdk.base.bean.LTPushLocalData;
import com.zenmelin.sdk.utils.Log.Logs;

/**
 * Gets a local notification's alarm and posts the notification under its notification id. A
 * click sends the ltbase.pushserver.noticeClick.<package> broadcast to this app.
 */
public class LTBase_Push_Alarm_BroadcastReceiver extends BroadcastReceiver {

	/**
	 * On Android O and later this channel is created on every alarm; creating a channel that
	 * already exists does not make a duplicate.
	 */
	public static final String CHANNEL_ID = "ltbase_local_push";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getBundleExtra("ltbasePushExtraBundle");
		if (bundle == null) {
			return;
		}
		// The class loader has to be set so the bundle can rebuild the LTPushLocalData parcelable.
		bundle.setClassLoader(LTPushLocalData.class.getClassLoader());
		LTPushLocalData data = bundle.getParcelable("ltbaseLocalPushData");
		if (data == null) {
			return;
		}
		Logs.fi("LTPush", " alarm onReceive " + data);
		// The cast keeps only the low 32 bits; for example, 4294967297 becomes 1.
		int notificationId = (int) data.getNotificationId();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notice", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		Intent click = new Intent("ltbase.pushserver.noticeClick" + "." + context.getPackageName());
		// Restricting the broadcast to this package keeps it inside the app.
		click.setPackage(context.getPackageName());
		click.putExtra("ltbasePushExtraBundle", bundle);
		// Using the notification id as the request code gives each notification its own
		// PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when the same id is posted
		// again.
		PendingIntent clickIntent = PendingIntent.getBroadcast(context, notificationId, click,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(android.R.drawable.sym_def_app_icon)
				.setContentTitle(data.getTitle())
				.setContentText(data.getContent())
				.setAutoCancel(data.isAutocancel())
				.setContentIntent(clickIntent);
		// Posting again with the same id replaces the notification already shown under it.
		manager.notify(notificationId, builder.build());
	}
}
