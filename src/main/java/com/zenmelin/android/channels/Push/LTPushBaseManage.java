/*
 * Schedules local notifications and hands push work to one vendor push channel. Init loads the
 * HuaWei channel by reflection, or the FireBase one if that fails, then registers two broadcast
 * receivers for actions suffixed with the package name. Lifecycle and push calls are passed on to
 * that channel. addLocalNotification also sets an exact AlarmManager alarm whose PendingIntent
 * request code is the numeric pushId, and saves the data in LTPushLocalSql. removeLocalPush and
 * removeAllLocalPush read those saved rows back and rebuild the matching PendingIntent to cancel
 * the alarm. Init must run before any other call, because it sets mActivity and mPushChannels.
 */
package com.zenmelin.android.channels.Push;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.android.channels.Push.LocalPush.LTPushLocalSql;
import com.zenmelin.android.channels.Push.LocalService.LTBase_Push_Alarm_BroadcastReceiver;
import com.zenmelin.android.channels.Push.LocalService.LTBase_Push_NotificationClickReceiver;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;
import com.zenmelin.sdk.base.bean.LTPushLocalData;
import com.zenmelin.sdk.base.push.LTPushChannelsInterface;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LTPushBaseManage extends LTPushChannelsInterface {

    /**
     * Activity passed to Init. It is the Context for alarms, receiver registration and the local
     * push store, and stays null until Init runs.
     */
    private Activity mActivity;
    /**
     * Filled only in Init, with at most one channel. Every forwarding method loops over it, so
     * with no channel class present those calls do nothing.
     */
    private ArrayList<LTPushChannelsInterface> mPushChannels;
    /**
     * Kept so that unregisterLocalPushReceiver can pass the same instances that were registered.
     */
    private LTBase_Push_Alarm_BroadcastReceiver mAlarmReceiver;
    private LTBase_Push_NotificationClickReceiver mClickReceiver;
    private final String Class_Name_JPUSH = "com.zenmelin.android.channels.Push.JiguangPush.LTPushJiGuang";
    private final String Class_Name_GoogleFireBase = "com.zenmelin.android.channels.Push.FireBasePush.LTPushFireBase";
    private final String Class_Name_HuaWeiPush = "com.zenmelin.android.channels.Push.HuaWeiPush.LTPushHuaWei";

    @Override
    public void Init(Activity activity) {
        Logs.fi("LTPush"," Init Version:50004.012");
        mActivity = activity;
        mPushChannels = new ArrayList<>();

        // Prefer the HuaWei channel; fall back to FireBase when it is not available
        LTPushChannelsInterface huaweiChannel = (LTPushChannelsInterface) init_BaseClass(Class_Name_HuaWeiPush);
        if (huaweiChannel != null) {
            mPushChannels.add(huaweiChannel);
        } else {
            LTPushChannelsInterface googleChannel = (LTPushChannelsInterface) init_BaseClass(Class_Name_GoogleFireBase);
            if (googleChannel != null) {
                mPushChannels.add(googleChannel);
            }
        }

        // The selected channel is started with the same activity before the debug log is sent and
        // the receivers are registered.
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.Init(activity);
        }

        // Debug event sent to the base SDK through the activity held by LTBaseDataCollector, not
        // through mActivity.
        HashMap<String,Object> ltp_debug = new HashMap<>();
        ltp_debug.put("actId","channels_init");
        ltp_debug.put("actName","插件初始化");
        ltp_debug.put("actType","init");
        ltp_debug.put("actTypeName","初始化");
        ltp_debug.put("detail"," 示例推送base ltversion: 50004.012");
        LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).LTBaseSDKSendGameInfoLog("2990","sdk-custom-debug",ltp_debug);

        // Receivers are registered last and are only removed in Destroyed.
        registerLocalPushReceiver();
    }

    /**
     * Makes an instance through the class's no-argument constructor. It returns null on an empty
     * name or on any exception, so a channel library missing from the build just means no channel.
     */
    private Object init_BaseClass(String classname) {
        Logs.i("LTPush"," init_BaseClass classname = "+classname);

        if(LTSDKUtils.isEmpty(classname)){
            return null;
        }
        try {
            return Class.forName(classname).newInstance();
        }catch (InstantiationException e){
            Logs.i("LTPush"," init_BaseClass InstantiationException classname = "+classname);
        }catch (IllegalAccessException e){
            Logs.i("LTPush"," init_BaseClass IllegalAccessException classname = "+classname);
        }catch (ClassNotFoundException e){
            Logs.i("LTPush"," init_BaseClass ClassNotFoundException classname = "+classname);
        }catch (Exception e){
            Logs.i("LTPush"," init_BaseClass Exception classname = "+classname);
        }
        return null;
    }


    @Override
    public void Destroyed() {
        // Channels are torn down first. Any exception from unregistering is logged and swallowed
        // so that Destroyed always returns normally.
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.Destroyed();
        }
        try {
            unregisterLocalPushReceiver();
        }catch (Exception e){
            Logs.i("LTBaseSDKLog", " unregisterLocalPushReceiver e:" + e.getMessage());
        }
    }

    @Override
    public void onStart() {
        // The lifecycle methods from here through onConfigurationChanged only relay the call to
        // the selected channel.
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.onStart();
        }
    }

    @Override
    public void onResume() {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.onResume();
        }
    }

    @Override
    public void onPause() {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.onPause();
        }
    }

    @Override
    public void onStop() {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.onStop();
        }
    }

    @Override
    public void onRestart() {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.onRestart();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void setPushListener(LTBaseSDKPushListener listener) {
        // The listener goes only to the channel. This class never calls it, so local alarms
        // scheduled here do not report through it.
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.setPushListener(listener);
        }

    }

    @Override
    public void getPushToken() {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.getPushToken();
        }
    }

    @Override
    public void setPushTime(Set<Integer> tags, int startTime, int endTime) {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.setPushTime(tags, startTime, endTime);
        }
    }

    @Override
    public void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.setSilenceTime(startHour, startMinute, endHour, endMinute);
        }
    }

    @Override
    public void addLocalNotification(LTPushLocalData localData) {
        // The channel receives the data first. The manager then schedules its own alarm for it,
        // whatever the channel does with it.
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.addLocalNotification(localData);
        }

        Logs.i("LTPush"," localPushMessage statrt");

        // Same action as the alarm receiver's filter in registerLocalPushReceiver. The package
        // suffix keeps it apart from other apps using this SDK.
        Intent intent = new Intent("ltbase.pushserver.notice"+"."+mActivity.getPackageName());
        AlarmManager alarmManager = (AlarmManager)mActivity.getSystemService(Context.ALARM_SERVICE);

        // Class name of the current activity, sent along in the bundle. It stays empty when the
        // collector has no activity.
        String launchName = "";

        if(LTBaseDataCollector.getInstance().getmActivity()!=null){
            launchName = LTBaseDataCollector.getInstance().getmActivity().getLocalClassName();
        }
        Bundle bundle = new Bundle();

        // A supplied id is kept only when it lies strictly between 0 and Integer.MAX_VALUE. For
        // example, 42 stays 42, while 0 or a negative id is replaced by a random one. The result
        // is written back into localData.
        long notificationId = RandomNotificationId();
        if(localData.getNotificationId()>0 && localData.getNotificationId()<Integer.MAX_VALUE){
            notificationId = localData.getNotificationId();
        }
        localData.setNotificationId(notificationId);

        // With no pushId, the id becomes the text of notificationId, so 42 gives pushId "42" and
        // request code 42.
        if(LTSDKUtils.isEmpty(localData.getPushId())){
            localData.setPushId(String.valueOf(notificationId));
        }

        bundle.putParcelable("ltbaseLocalPushData",localData);
        bundle.putString("ltbaseLaunchName",launchName);
        intent.putExtra("ltbasePushExtraBundle",bundle);
        // The pushId must be a decimal string within int range, or parseInt throws
        // NumberFormatException before anything is scheduled. This number is the key delePush
        // later rebuilds.
        int requestCode = Integer.parseInt(localData.getPushId());
        PendingIntent operation;
        // From Android 12 on, a PendingIntent must state FLAG_IMMUTABLE or FLAG_MUTABLE. The
        // mutability flag is part of the match, so it is the one delePush uses. FLAG_UPDATE_CURRENT
        // gives a rescheduled id its new content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+
            operation = PendingIntent.getBroadcast(mActivity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Android 11 and below
            operation = PendingIntent.getBroadcast(mActivity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        long broadcastTime = localData.getBroadcastTime();
        // RTC_WAKEUP means broadcastTime is wall-clock milliseconds since the epoch. The alarm
        // wakes the device and fires at that exact time.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP,broadcastTime,operation);

        // Saved after scheduling, so that removal can find the data by pushId, even after a
        // restart.
        LTPushLocalSql.getInstance().savePushData(mActivity,localData);

        Logs.i("LTPush"," localPushMessage end");

    }

    @Override
    public void RemoveLocalNotification(String pushID) {
        Logs.fi("LTPush", " RemoveLocalNotification pushID:" + pushID);
        // Cancels a notification already shown whose id is the integer value of pushID. It leaves
        // any pending alarm and the saved row alone. An empty pushID, or no collector activity,
        // makes it a no-op.
        if(LTBaseDataCollector.getInstance().getmActivity()==null) return;
        if(LTSDKUtils.isEmpty(pushID)) return;
        NotificationManager notificationManager = (NotificationManager) LTBaseDataCollector.getInstance().getmActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(Integer.parseInt(pushID));
    }

    @Override
    public void ClearAllNotification() {
        Logs.fi("LTPush", " ClearAllNotification ");
        if(LTBaseDataCollector.getInstance().getmActivity()==null) return;
        // Clears every shown notification of the app. Scheduled alarms and saved rows stay in
        // place.
        NotificationManager notificationManager = (NotificationManager) LTBaseDataCollector.getInstance().getmActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public void removeLocalPush(String pushID) {
        Logs.i("LTPush"," removeLocalPush pushID: "+pushID);
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.removeLocalPush(pushID);
        }
        // Reads the saved record back, since delePush needs its pushId to rebuild the
        // PendingIntent.
        LTPushLocalData pushData = LTPushLocalSql.getInstance().getLTPushLocal(mActivity, pushID);
        Logs.i("LTPush"," removeLocalPush pushData: "+pushData.toString());
        delePush(pushData);
    }

    @Override
    public void removeAllLocalPush() {
        for (LTPushChannelsInterface pushChannel : mPushChannels) {
            pushChannel.removeAllLocalPush();
        }
        // Cancels every alarm that has a saved row. Each successful delePush also deletes its row.
        List<LTPushLocalData> localDataList = LTPushLocalSql.getInstance().getLTPushLocalAllList(mActivity);
        for (LTPushLocalData localData : localDataList) {
            delePush(localData);
        }
    }

    private void registerLocalPushReceiver() {
        // Two filters, one for the alarm broadcast and one for the notification click. Both
        // actions carry the package name.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ltbase.pushserver.notice"+"."+mActivity.getPackageName());
        LTBase_Push_Alarm_BroadcastReceiver broadcastReceiver = new LTBase_Push_Alarm_BroadcastReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(broadcastReceiver, filter);
        }
        mAlarmReceiver = broadcastReceiver;

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("ltbase.pushserver.noticeClick"+"."+mActivity.getPackageName());
        LTBase_Push_NotificationClickReceiver clickReceiver = new LTBase_Push_NotificationClickReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.registerReceiver(clickReceiver, filter2, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(clickReceiver, filter2);
        }
        mClickReceiver = clickReceiver;

    }

    private void unregisterLocalPushReceiver() {
        if(mActivity!=null){
            // Only the instances that were registered can be unregistered
            if(mAlarmReceiver!=null){
                mActivity.unregisterReceiver(mAlarmReceiver);
                // Fields are set to null so that a second call skips instances already
                // unregistered, since unregistering one twice throws.
                mAlarmReceiver = null;
            }

            if(mClickReceiver!=null){
                mActivity.unregisterReceiver(mClickReceiver);
                mClickReceiver = null;
            }
        }
    }

    private void delePush(LTPushLocalData data){
        Logs.i("LTPush"," delePush data: "+data.getPushId());
        // Without a pushId there is no request code to rebuild, so nothing is cancelled or
        // deleted.
        if(data.getPushId()==null){
            return;
        }
        AlarmManager manager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("ltbase.pushserver.notice"+"."+mActivity.getPackageName());

        String launchName = "";
        if(LTBaseDataCollector.getInstance().getmActivity()!=null){
            launchName = LTBaseDataCollector.getInstance().getmActivity().getLocalClassName();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("ltbaseLocalPushData",data);
        bundle.putString("ltbaseLaunchName",launchName);
        intent.putExtra("ltbasePushExtraBundle",bundle);
        // The action, request code and mutability flag must equal those used in
        // addLocalNotification. PendingIntent matching ignores extras, so the bundle here does not
        // have to match.
        int requestCode = Integer.parseInt(data.getPushId());
        PendingIntent operation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+
            operation = PendingIntent.getBroadcast(mActivity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            operation = PendingIntent.getBroadcast(mActivity, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The saved row is deleted only after the alarm cancel call. A null operation leaves both
        // the alarm and the row in place and only logs.
        if(operation!=null){
            manager.cancel(operation);
            LTPushLocalSql.getInstance().delete(mActivity,data.getPushId());
            Logs.i("LTPush"," pushID:"+ data.getPushId() +" 移除 成功");
        }else{
            Logs.i("LTPush"," pushID:"+ data.getPushId() +" 移除 失败");
        }

    }


    /**
     * Makes a new Random on each call and returns the absolute value of its next int.
     * addLocalNotification uses it when no valid id is supplied.
     */
    public static int RandomNotificationId() {
        Random rnd = new Random();
        return Math.abs(rnd.nextInt());
    }
}
