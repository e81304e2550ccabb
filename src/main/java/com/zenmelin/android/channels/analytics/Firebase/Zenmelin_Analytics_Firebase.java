/*
 * Sends analytics events to Firebase Analytics, turning each map entry into a typed Bundle
 * parameter and using sdkFlag as the event name. Init creates the FirebaseAnalytics instance and
 * reports the plugin's init event through LTBaseSDK. Once the app instance ID resolves, it fetches
 * the FirebaseInstanceId token and passes it to Tapjoy through reflection. The lifecycle hooks
 * only log. Init must run before SendAnalyticsInfoLog, which otherwise finds mFirebaseAnalytics
 * null and sends nothing.
 */
package com.zenmelin.android.channels.analytics.Firebase;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bh.sdk.Interface.LTBaseSDK;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.zenmelin.android.channels.analytics.base.Zenmelin_Analytics_Base;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.utils.Log.Logs;

import java.lang.reflect.Method;
import java.util.HashMap;

public class Zenmelin_Analytics_Firebase extends Zenmelin_Analytics_Base {


    /**
     * Version string put into the init event's detail; the Firebase library version in the log
     * text is written separately.
     */
    public static final String Firebase_Ver = "50044.004";

    /**
     * Set only by Init; it stays null before Init runs or if getInstance threw.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private Context mContext;

    private final String LogTag = "Zenmelin_Analytics_Firebase >>";


    @Override
    public void Init(Context ctx) {
        Logs.fi("LT_Analytics", LogTag + " Init " + "Firebase Version:18.0.0");
        mContext = ctx;
        try{
            // If this throws, the error is only logged and mFirebaseAnalytics stays null.
            // SendAnalyticsInfoLog then drops every event, and no token is fetched.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }catch (Exception e){
            Logs.fi("LT_Analytics", LogTag + " Init e == " +e.getMessage());
        }


        // The init event is sent even when the FirebaseAnalytics instance could not be created.
        HashMap<String, Object> map = new HashMap<>();
        map.put("actId", "channels_init");
        map.put("actName", "插件初始化");
        map.put("actType", "init");
        map.put("actTypeName", "初始化");
        map.put("detail", "friebase统计SDKltversion: "+ Firebase_Ver+" firebase:V18.0.0");
        LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).LTBaseSDKSendGameInfoLog("2990", "sdk-custom-debug",map);

        Logs.i(LogTag, LogTag + "  init end");
        Logs.i(LogTag, LogTag + "  init :" + mFirebaseAnalytics);

        if (mFirebaseAnalytics == null) return;
        // The token fetch starts only after the app instance ID succeeds; a failed task is not
        // retried and only logs.
        mFirebaseAnalytics.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                Logs.i(LogTag, LogTag + "  init getAppInstanceId onComplete :");
                if (task.isSuccessful()) {
                    Logs.i(LogTag, LogTag + "  init AppInstanceId :" + task.getResult());
                    getPushToken();
                }
            }
        });
    }

    @Override
    public void onStart() {
        Logs.i("LT_Analytics", LogTag + " onStart ");
    }

    @Override
    public void onResume() {
        Logs.i("LT_Analytics", LogTag + " onResume ");
    }

    @Override
    public void onPause() {
        Logs.i("LT_Analytics", LogTag + " onPause ");
    }

    @Override
    public void Destroyed() {
        Logs.i("LT_Analytics", LogTag + " Destroyed ");
    }

    @Override
    public void onStop() {
        Logs.i("LT_Analytics", LogTag + " onStop ");
    }

    @Override
    public void onRestart() {
        Logs.i("LT_Analytics", LogTag + " onRestart ");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logs.i("LT_Analytics", LogTag + " onConfigurationChanged ");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logs.i("LT_Analytics", LogTag + " onCreate ");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logs.i("LT_Analytics", LogTag + " onNewIntent ");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logs.i("LT_Analytics", LogTag + " onActivityResult " + "requestCode =" + requestCode + ",resultCode = "+resultCode+",data = "+data);
    }

    @Override
    public void SendAnalyticsInfoLog(String sdkFlag, String key, HashMap<String, Object> contentMap) {
        // contentMap must not be null, because its keySet is read directly.
        Logs.i("LT_Analytics", LogTag + " SendAnalyticsInfoLog " + "logKey =" + sdkFlag + ",longtukey = "+key+",logValue = "+contentMap);
        Bundle bundle = new Bundle();
        for (String bundleKey : contentMap.keySet()) {
            Logs.fi("LT_Analytics", LogTag + " SendAnalyticsInfoLog key" + " == " + bundleKey);
            // The "value" entry must be a Double and is divided by 100; 1999.0 becomes 19.99. Any
            // other type throws ClassCastException here, outside the try, so no event is logged.
            if (bundleKey.equals("value")) {
                param_instance(bundle, bundleKey, ((Double) contentMap.get(bundleKey) / 100.0));
            } else {
                param_instance(bundle, bundleKey, contentMap.get(bundleKey));
            }
        }
        Logs.i("LT_Analytics", LogTag + " bundle == " +bundle.toString());
        // Only logEvent is guarded; failures while building the bundle above still propagate to
        // the caller.
        try{
            if(mFirebaseAnalytics!=null){
                mFirebaseAnalytics.logEvent(sdkFlag, bundle);
            }
        }catch (Exception e){
            Logs.fi("LT_Analytics", LogTag + " SendAnalyticsInfoLog e == " +e.getMessage());
        }
    }

    /**
     * Checks the types in order and uses the first match; any other type is stored through
     * toString, so a List is sent as its text form. A null value throws NullPointerException in
     * that last branch.
     */
    private void param_instance(Bundle bundle, String key, Object object) {
        if (object instanceof Integer)
            bundle.putInt(key, (Integer) object);
        else if (object instanceof String)
            bundle.putString(key, (String) object);
        else if (object instanceof Double)
            bundle.putDouble(key, (Double) object);
        else if (object instanceof Float)
            bundle.putFloat(key, (Float) object);
        else if (object instanceof Long)
            bundle.putLong(key, (Long) object);
        else if (object instanceof Boolean)
            bundle.putBoolean(key, (Boolean) object);
        else {
            bundle.putString(key, object.toString());
        }
    }

    private void getPushToken(){
        Logs.i("LTBaseSDKLog", "LT_Analytics getPushToken start ");
        if (FirebaseInstanceId.getInstance() != null) {
            Logs.i("LTBaseSDKLog", "LT_Analytics getPushToken start FirebaseInstanceId.getInstanceId  start");

            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            // A failed fetch only logs its exception; the token is simply not
                            // delivered.
                            if (!task.isSuccessful()) {
                                Logs.i("LTBaseSDKLog", "getInstanceId failed  = " + task.getException());
                                return;
                            }
                            // Get new Instance ID token
                            if(task.getResult()!=null){
                                String token = task.getResult().getToken();
                                // Tapjoy receives the token before it is logged; a null result
                                // skips both.
                                callTapjoyDeviceToken(token);
                                Logs.i("LTBaseSDKLog", "Get new Instance ID token   = " + token);
                            }else{
                                Logs.i("LTBaseSDKLog", " getPushToken task.getResult == null ");
                            }
                        }
                    });
        }
    }

    // Hands the push token to Tapjoy via reflection, if the Tapjoy SDK is present
    private void callTapjoyDeviceToken(String token){
        try {
            // If Tapjoy is not on the classpath, forName throws and the ClassNotFoundException
            // catch only logs it.
            Class<?> c = Class.forName("com.tapjoy.Tapjoy");
            if (c != null) {
                Method m = c.getMethod("setDeviceToken", String.class);
                // setDeviceToken is called as a static method, so the receiver is null.
                m.invoke(null, token);
            }
        } catch (IllegalAccessException e) {
            Logs.i("LTBaseSDKLog", " Zenmelin_Analytics_Firebase callTapjoyDeviceToken base IllegalAccessException e = " + e.getMessage());

        } catch (ClassNotFoundException e) {
            Logs.i("LTBaseSDKLog", " Zenmelin_Analytics_Firebase callTapjoyDeviceToken base ClassNotFoundException e = " + e.getMessage());

        } catch (Exception e) {
            Logs.i("LTBaseSDKLog", " Zenmelin_Analytics_Firebase callTapjoyDeviceToken base Exception e = " + e.getMessage());
        }
    }

}
