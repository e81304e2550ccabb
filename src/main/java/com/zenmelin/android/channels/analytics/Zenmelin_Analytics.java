/*
 * Sends analytics work from the SDK to whichever channel plugins are packaged with the app. Init
 * first sends a debug log. Only when the asset zenmelin_statlog.json exists does it create each
 * plugin by reflection, initialize it, and parse the asset into one event table per channel.
 * Lifecycle calls and the tracking toggles are then forwarded to every plugin that was created.
 * SendAnalyticsInfoLog passes each event to SendAnalyticsInfoLog_Distribute, which looks up that
 * channel's table, builds a typed parameter map through param_instance and hands it to the plugin;
 * one summary log naming the channels reached is saved afterwards. Before Init, every plugin is
 * null and these calls do nothing.
 */
package com.zenmelin.android.channels.analytics;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.android.channels.analytics.base.Zenmelin_Analytics_Base;
import com.zenmelin.android.channels.analytics.data.Zenmelin_Analytics_Channels;
import com.zenmelin.android.channels.analytics.data.Zenmelin_Analytics_EventParas;
import com.zenmelin.android.channels.analytics.data.Zenmelin_Analytics_Events;
import com.zenmelin.android.channels.analyticsInfo.Zenmelin_Analytics_Application;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.analytics.LTBaseAnalytics;
import com.zenmelin.sdk.base.statistics.LTStatisticsEntry;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fans calls out to up to eleven optional channel plugins. Each lifecycle callback and tracking
 * toggle goes to every loaded plugin in one fixed order. Each event is translated per channel
 * through the zenmelin_statlog.json config before it is sent.
 */
public class Zenmelin_Analytics extends LTBaseAnalytics {
    /**
     * Label placed in the detail field of the init debug log. It is public and static, so other
     * code can read it without an instance.
     */
    public static final String AnalyticsBase_Ver = "50000.009";
    /**
     * Plugin class names are resolved with Class.forName at run time, so a typo or a moved class
     * is not caught at compile time; that plugin is just skipped with a log line. The Adjust, GDT,
     * Facebook, UCGism and Baidu classes sit under channels.X, not channels.analytics.X, so a
     * rename must keep each exact package.
     */
    private   final String Class_Name_Track = "com.zenmelin.android.channels.analytics.Track.Zenmelin_Analytics_Track";
    private   final String Class_Name_AppsFlyer = "com.zenmelin.android.channels.analytics.AppsFlyer.Zenmelin_Analytics_AppsFlyer";
    private   final String Class_Name_TapJoy = "com.zenmelin.android.channels.analytics.Tapjoy.Zenmelin_Analytics_TapJoy";
    private   final String Class_Name_Adjust = "com.zenmelin.android.channels.Adjust.ZenmeLin_Analytics_Adjust";
    private  final String Class_Name_TapDB = "com.zenmelin.android.channels.analytics.TapDB.Zenmelin_Analytics_TapDB";
    private  final String Class_Name_FireBase = "com.zenmelin.android.channels.analytics.Firebase.Zenmelin_Analytics_Firebase";
    private  final String Class_Name_GuangDianTong = "com.zenmelin.android.channels.GDT.ZenmeLin_Analytics_GDT";
    private  final String Class_Name_Facebook = "com.zenmelin.android.channels.Facebook.ZenmeLin_Analytics_Facebook";
    private  final String Class_Name_Rangers = "com.zenmelin.android.channels.analytics.Rangers.Zenmelin_Analytics_Rangers";
    private  final String Class_Name_UCGism = "com.zenmelin.android.channels.UCGism.ZenmeLin_Analytics_UCGism";
    private  final String Class_Name_Baidu = "com.zenmelin.android.channels.Baiduocpc.ZenmeLin_Analytics_Baidu";

    /**
     * The asset is used twice. Its presence decides in Init whether any plugin is created, and its
     * JSON content supplies the per-channel event tables in ParserData.
     */
    private  final String File_Name_analytics = "zenmelin_statlog.json";
    /**
     * Whole parsed config, read only inside ParserData. It stays null when the asset is missing or
     * is not valid JSON, and then no channel table is built.
     */
    private JSONObject mStatisticsDataJsonObject;

    /**
     * Per-channel event tables built from the config. Each stays null when its JSON key is absent,
     * which makes SendAnalyticsInfoLog_Distribute return false for that channel even though its
     * plugin may be loaded. Keys do not all match field names: FireBase reads "google", Rangers
     * reads "toutiao", Guangdiantong reads "guangdiantongguanggao", UCGism reads "uc_guanggao" and
     * Baidu reads "baidu_guanggao".
     */
    private Zenmelin_Analytics_Channels mAnalytics_Data_Track;
    private Zenmelin_Analytics_Channels mAnalytics_Data_AppsFlyer;
    private Zenmelin_Analytics_Channels mAnalytics_Data_Tapjoy;
    private Zenmelin_Analytics_Channels mAnalytics_Data_Adjust;
    private Zenmelin_Analytics_Channels mAnalytics_Data_TapDB;
    private Zenmelin_Analytics_Channels mAnalytics_Data_FireBase;
    private Zenmelin_Analytics_Channels mAnalytics_Data_Guangdiantong;
    private Zenmelin_Analytics_Channels mAnalytics_Data_Facebook;
    private Zenmelin_Analytics_Channels mAnalytics_Data_Rangers;
    private Zenmelin_Analytics_Channels mAnalytics_Data_UCGism;
    private Zenmelin_Analytics_Channels mAnalytics_Data_Baidu;

    /**
     * Per-channel plugin. It is null until Init runs, and stays null when the class is not
     * packaged or is not a Zenmelin_Analytics_Base.
     */
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_Track;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_AppsFlyer;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_TapJoy;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_Adjust;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_TapDB;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_FireBase;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_Guangdiantong;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_Facebook;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_Rangers;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_UCGism;
    private Zenmelin_Analytics_Base mZenmelin_Base_Analytics_Baidu;


    /**
     * Builds nothing. Every plugin and table is created in Init, so a fresh instance forwards
     * nothing until Init has run.
     */
    public Zenmelin_Analytics() {

    }

    /**
     * Must run before the lifecycle callbacks for plugins to see them, because the plugin fields
     * are assigned only here. The debug log below is sent on every call, even when the config
     * asset is missing and no plugin gets loaded.
     */
    @Override
    public void Init() {
        Logs.i("LT_Analytics", " Zenmelin_Analytics init  1.0.8");

        HashMap<String,Object> params = new HashMap<String, Object>();
        params.put("actId","channels_init");
        params.put("actName","插件初始化");
        params.put("actType","init");
        params.put("actTypeName","初始化");
        params.put("detail","统计Base SDKltversion: "+AnalyticsBase_Ver);
        // Reports the init step as log id "2990" through LTBaseSDK, using the activity held by
        // LTBaseDataCollector. This happens before the asset check, so it is sent whether or not
        // any channel is configured.
        LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).LTBaseSDKSendGameInfoLog("2990", "sdk-custom-debug", params);

        // Without the config asset the whole block is skipped. All eleven plugin fields and tables
        // stay null, every forwarding method becomes a no-op, and SendAnalyticsInfoLog still saves
        // its summary log with an empty advertiserTo.
        if (LTSDKUtils.fileIsExist_Assets(File_Name_analytics)){

            Logs.i("LT_Analytics", " 存在 zenmelin_statlog.json");
            // Channel plugins are optional; each one is loaded only if its class is packaged
            try {
                // newInstance needs a no-arg constructor it can reach. Exceptions from a missing
                // class, from the constructor or from the cast all land in the catch and leave the
                // field null. Each plugin has its own try, so one failure does not stop the next
                // plugin from loading.
                mZenmelin_Base_Analytics_Track = (Zenmelin_Analytics_Base) Class.forName(Class_Name_Track).newInstance();

            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Track Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_AppsFlyer = (Zenmelin_Analytics_Base) Class.forName(Class_Name_AppsFlyer).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_AppsFlyer Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_TapJoy = (Zenmelin_Analytics_Base) Class.forName(Class_Name_TapJoy).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_TapJoy Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_Adjust = (Zenmelin_Analytics_Base) Class.forName(Class_Name_Adjust).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Adjust Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_TapDB = (Zenmelin_Analytics_Base) Class.forName(Class_Name_TapDB).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_TapDB Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_FireBase = (Zenmelin_Analytics_Base) Class.forName(Class_Name_FireBase).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_FireBase Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_Guangdiantong = (Zenmelin_Analytics_Base) Class.forName(Class_Name_GuangDianTong).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Guangdiantong Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_Facebook = (Zenmelin_Analytics_Base) Class.forName(Class_Name_Facebook).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Facebook Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_Rangers = (Zenmelin_Analytics_Base) Class.forName(Class_Name_Rangers).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Rangers Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_UCGism = (Zenmelin_Analytics_Base) Class.forName(Class_Name_UCGism).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_UCGism Exception  e : " + e.toString());
            }

            try {
                mZenmelin_Base_Analytics_Baidu = (Zenmelin_Analytics_Base) Class.forName(Class_Name_Baidu).newInstance();
            }catch (Exception e){
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Baidu Exception  e : " + e.toString());
            }

            // Plugins are initialized only after all of them have been created, in the same order,
            // each with the shared application object from Zenmelin_Analytics_Application. The
            // event tables are not parsed yet at this point; ParserData builds them afterwards.
            if(mZenmelin_Base_Analytics_Track != null) {
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Track != null");
                mZenmelin_Base_Analytics_Track.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_AppsFlyer != null) {
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_AppsFlyer != null");
                mZenmelin_Base_Analytics_AppsFlyer.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_TapJoy != null) {
                Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_TapJoy != null");
                mZenmelin_Base_Analytics_TapJoy.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_Adjust != null) {
                Logs.i("LT_Analytics", "mZenmelin_Base_Analytics_Adjust != null");
                mZenmelin_Base_Analytics_Adjust.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_TapDB != null) {
                Logs.i("LT_Analytics", "mZenmelin_Base_Analytics_TapDB != null");
                mZenmelin_Base_Analytics_TapDB.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_FireBase != null) {
                Logs.i("LT_Analytics", "mZenmelin_Base_Analytics_FireBase != null");
                mZenmelin_Base_Analytics_FireBase.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_Guangdiantong != null) {
                Logs.i("LT_Analytics", "mZenmelin_Base_Analytics_Guangdiantong != null");
                mZenmelin_Base_Analytics_Guangdiantong.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_Facebook != null) {
                Logs.i("LT_Analytics", "mZenmelin_Base_Analytics_Facebook != null");
                mZenmelin_Base_Analytics_Facebook.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_Rangers != null) {
                Logs.i("LT_Analytics", "mZenmelin_Base_Analytics_Rangers != null");
                mZenmelin_Base_Analytics_Rangers.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_UCGism != null) {
                Logs.i("LT_Analytics", "mZenmelin_Base_Analytics_UCGism != null");
                mZenmelin_Base_Analytics_UCGism.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }
            if(mZenmelin_Base_Analytics_Baidu != null) {
                Logs.i("LT_Analytics", "mZenmelin_Base_Analytics_Baidu != null");
                mZenmelin_Base_Analytics_Baidu.Init(Zenmelin_Analytics_Application.mZenmelin_Channels_Application);
            }


            // Runs last, so a plugin can be loaded and receiving lifecycle calls while its table
            // is null, if the asset fails to parse or lacks that channel's key. Such a plugin gets
            // no events from SendAnalyticsInfoLog.
            ParserData();

        }

    }

    /**
     * Reads zenmelin_statlog.json from assets into mStatisticsDataJsonObject and builds one
     * Zenmelin_Analytics_Channels for each channel key present in it. A parse failure is only
     * logged, which on a first run leaves every table null.
     */
    private void ParserData(){

        if (LTSDKUtils.fileIsExist_Assets(File_Name_analytics)) {
            try {
                // The asset text is parsed in one go, so a syntax error anywhere loses the whole
                // config, not just one channel's section.
                mStatisticsDataJsonObject = new JSONObject(LTSDKUtils.getFile_Assets(File_Name_analytics));
            } catch (JSONException e) {
                Logs.i("LT_Analytics", " Zenmelin_SendAnalyticsInfoLog ParserData JSONException e = " + e.toString());
            }
        }

        // Each channel key is optional and is matched by exact, case-sensitive name. A missing key
        // leaves that table null rather than throwing.
        if (mStatisticsDataJsonObject != null) {
            if (mStatisticsDataJsonObject.has("trackingio")) {
                mAnalytics_Data_Track = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("trackingio"));
            }

            if (mStatisticsDataJsonObject.has("AppsFlyer")) {
                mAnalytics_Data_AppsFlyer = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("AppsFlyer"));
            }

            if (mStatisticsDataJsonObject.has("tapjoy")) {
                mAnalytics_Data_Tapjoy = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("tapjoy"));
            }

            if (mStatisticsDataJsonObject.has("adjust")) {
                mAnalytics_Data_Adjust = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("adjust"));
            }

            if (mStatisticsDataJsonObject.has("TapDB")) {
                mAnalytics_Data_TapDB = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("TapDB"));
            }

            if (mStatisticsDataJsonObject.has("google")) {
                mAnalytics_Data_FireBase = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("google"));
            }

            if (mStatisticsDataJsonObject.has("guangdiantongguanggao")) {
                mAnalytics_Data_Guangdiantong = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("guangdiantongguanggao"));
            }

            if (mStatisticsDataJsonObject.has("facebook")) {
                mAnalytics_Data_Facebook = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("facebook"));
            }

            if (mStatisticsDataJsonObject.has("toutiao")) {
                mAnalytics_Data_Rangers = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("toutiao"));
            }

            if (mStatisticsDataJsonObject.has("uc_guanggao")) {
                mAnalytics_Data_UCGism = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("uc_guanggao"));
            }

            if (mStatisticsDataJsonObject.has("baidu_guanggao")) {
                mAnalytics_Data_Baidu = new Zenmelin_Analytics_Channels(mStatisticsDataJsonObject.optJSONObject("baidu_guanggao"));
            }


        }
        // Logs the whole parsed config, or null when nothing was parsed.
        Logs.i("LT_Analytics", " mStatisticsDataJsonObject = "+ mStatisticsDataJsonObject);
    }

    /**
     * Forwards teardown to every loaded plugin. The references are kept, so any later call on this
     * object still reaches the same plugin instances.
     */
    @Override
    public void Destroyed() {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.Destroyed();
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.Destroyed();
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.Destroyed();
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.Destroyed();
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.Destroyed();
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.Destroyed();
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.Destroyed();
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.Destroyed();
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.Destroyed();
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.Destroyed();
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.Destroyed();
        }

    }

    /**
     * Each forwarding method checks every plugin for null on its own, because any subset may have
     * failed to load. The call order matches the order used in Init.
     */
    @Override
    public void onStart() {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onStart();
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onStart();
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onStart();
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onStart();
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onStart();
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onStart();
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onStart();
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onStart();
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onStart();
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onStart();
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onStart();
        }
    }

    /**
     * Same plugin order as onStart. A plugin missing from the build is skipped silently here,
     * since its load failure was already logged in Init.
     */
    @Override
    public void onResume() {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onResume();
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onResume();
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onResume();
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onResume();
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onResume();
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onResume();
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onResume();
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onResume();
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onResume();
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onResume();
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onResume();
        }
    }

    /**
     * Pause reaches the plugins in creation order, not in the reverse of onResume, so every plugin
     * sees the same sequence it saw at startup.
     */
    @Override
    public void onPause() {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onPause();
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onPause();
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onPause();
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onPause();
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onPause();
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onPause();
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onPause();
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onPause();
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onPause();
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onPause();
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onPause();
        }
    }

    /**
     * Stop is forwarded in the same fixed order. This object keeps no state of its own about
     * whether the activity is stopped.
     */
    @Override
    public void onStop() {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onStop();
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onStop();
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onStop();
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onStop();
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onStop();
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onStop();
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onStop();
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onStop();
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onStop();
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onStop();
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onStop();
        }
    }

    /**
     * Forwarded to each loaded plugin without any check that onStop came first. Pairing these
     * calls is left to whoever drives this object.
     */
    @Override
    public void onRestart() {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onRestart();
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onRestart();
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onRestart();
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onRestart();
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onRestart();
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onRestart();
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onRestart();
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onRestart();
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onRestart();
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onRestart();
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onRestart();
        }
    }

    /**
     * The same Configuration object is handed to every plugin in turn.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onConfigurationChanged(newConfig);
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Reaches only plugins that already exist, so it has an effect only if Init ran earlier. A
     * null savedInstanceState is passed through unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onCreate(savedInstanceState);
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onCreate(savedInstanceState);
        }
    }

    /**
     * Each plugin receives the same Intent instance in order, so any change one plugin makes to it
     * is visible to the plugins after it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onNewIntent(intent);
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onNewIntent(intent);
        }
    }

    /**
     * Every loaded plugin gets every result. No requestCode filtering happens here, so sorting out
     * which codes belong to which plugin is up to the plugin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.onActivityResult(requestCode, resultCode, data);
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Sends one event to every loaded plugin, then saves one summary log. For each plugin,
     * SendAnalyticsInfoLog_Distribute decides whether the channel's table knows logKey; on true,
     * that channel's label is appended to advertiserTo. A null logValue is accepted: Distribute
     * skips the caller values, and the summary's eventParas becomes null.
     */
    @Override
    public void SendAnalyticsInfoLog(String logID, String logKey, HashMap<String, Object> logValue) {
        //  logKey : 上报渠道使用的别名
        StringBuffer advertiserToString = new StringBuffer("");

        // Every channel block follows the same pattern: skip an unloaded plugin, distribute, and
        // append the label only on success. The separator goes in before a label only when
        // something is already there, so the list never starts or ends with a comma.
        if (mZenmelin_Base_Analytics_Track != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Track != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Track mZenmelin_Base_Analytics_Track " + mZenmelin_Base_Analytics_Track);
            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_Track,mAnalytics_Data_Track,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("trackingio");
            }
        }
        if (mZenmelin_Base_Analytics_AppsFlyer != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_AppsFlyer != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_AppsFlyer mZenmelin_Base_Analytics_AppsFlyer " + mZenmelin_Base_Analytics_AppsFlyer);

            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_AppsFlyer,mAnalytics_Data_AppsFlyer,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("AppsFlyer");
            }
        }
        if (mZenmelin_Base_Analytics_TapJoy != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_TapJoy != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_TapJoy mAnalytics_Data_Tapjoy " + mAnalytics_Data_Tapjoy);

            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_TapJoy,mAnalytics_Data_Tapjoy,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("Tapjoy");
            }
        }
        if (mZenmelin_Base_Analytics_Adjust != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Adjust != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Adjust mZenmelin_Base_Analytics_Adjust " + mAnalytics_Data_Adjust);
            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_Adjust,mAnalytics_Data_Adjust,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("adjust");
            }
        }
        if (mZenmelin_Base_Analytics_TapDB != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_TapDB != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_TapDB mZenmelin_Base_Analytics_TapDB " + mAnalytics_Data_TapDB);
            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_TapDB,mAnalytics_Data_TapDB,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("tapdb");
            }
        }
        if (mZenmelin_Base_Analytics_FireBase != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_FireBase != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_FireBase mZenmelin_Base_Analytics_FireBase " + mAnalytics_Data_FireBase);
            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_FireBase,mAnalytics_Data_FireBase,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                // The labels are fixed literals and do not always match the config keys. This one
                // is "FireBase" while the table comes from "google", and likewise "Tapjoy",
                // "tapdb", "GDT", "uc" and "baidu" differ from their keys. Changing a label
                // changes only the summary log.
                advertiserToString.append("FireBase");
            }
        }
        if (mZenmelin_Base_Analytics_Guangdiantong != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Guangdiantong != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Guangdiantong mZenmelin_Base_Analytics_Guangdiantong " + mAnalytics_Data_Guangdiantong);

            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_Guangdiantong,mAnalytics_Data_Guangdiantong,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("GDT");
            }
        }
        if (mZenmelin_Base_Analytics_Facebook != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Facebook != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Facebook mZenmelin_Base_Analytics_Facebook " + mAnalytics_Data_Facebook);
            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_Facebook,mAnalytics_Data_Facebook,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("Facebook");
            }
        }
        if (mZenmelin_Base_Analytics_Rangers != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Rangers != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Rangers mZenmelin_Base_Analytics_Rangers " + mAnalytics_Data_Rangers);

            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_Rangers,mAnalytics_Data_Rangers,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("toutiao");
            }
        }
        if (mZenmelin_Base_Analytics_UCGism != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_UCGism != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_UCGism mZenmelin_Base_Analytics_UCGism " + mAnalytics_Data_UCGism);
            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_UCGism,mAnalytics_Data_UCGism,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("uc");
            }
        }
        if (mZenmelin_Base_Analytics_Baidu != null) {
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Baidu != null");
            Logs.i("LT_Analytics", " mZenmelin_Base_Analytics_Baidu mZenmelin_Base_Analytics_Baidu " + mAnalytics_Data_Baidu);
            if(SendAnalyticsInfoLog_Distribute(mZenmelin_Base_Analytics_Baidu,mAnalytics_Data_Baidu,logKey,logValue)){
                if (!advertiserToString.toString().equals("")){
                    advertiserToString.append(",");
                }
                advertiserToString.append("baidu");
            }
        }

        // The summary is saved once per call, after all channels, even when no channel matched.
        // eventParas is the caller's map as given, not any channel's translated map, so it shows
        // what the game sent rather than what each plugin received.
        HashMap<String,Object> params = new HashMap<String, Object>();
        params.put("eventKey",logKey);
        params.put("eventParas",HashMapToJson(logValue));
        params.put("advertiserTo",advertiserToString.toString());
        // Stored through LTStatisticsEntry under id "115", while the init log went through
        // LTBaseSDK instead.
        LTStatisticsEntry.getInstance().saveGameInfoLog("115", "sdk-three-party-access", params);

        Logs.i("LT_Analytics", " Zenmelin_SendAnalyticsInfoLog  发送115 日志");


    }

    /**
     * Translates one event for one channel and hands it to the plugin. It returns false and sends
     * nothing when the channel has no table or the table has no entry for logKey. It returns true
     * once the plugin's SendAnalyticsInfoLog has been called, whatever the plugin then does.
     * baseAnalytics is used only at the end, so it must be non-null whenever the table matches.
     */
    public boolean SendAnalyticsInfoLog_Distribute(Zenmelin_Analytics_Base baseAnalytics,Zenmelin_Analytics_Channels analyticsData,String logKey,HashMap<String, Object> logValue){
        Logs.i("LT_Analytics", " Zenmelin_Analytics analyticsData:"+analyticsData+" logKey:"+logKey);
        Zenmelin_Analytics_Events events;
        // A missing table is treated the same as a table that has no entry for this event.
        if (analyticsData != null){
            events = analyticsData.getEvents(logKey);
        }else {
            events = null;
        }
        Logs.i("LT_Analytics", " Zenmelin_Analytics events "+events);
        if (events == null){
            return false;
        }
        // A fresh map per channel keeps one channel's renamed and converted values from leaking
        // into another channel's call.
        HashMap<String, Object> channelsMap = new HashMap<String, Object>();

        // Config entries are written first. Types "0" and "1" take the config's own value, so they
        // are present even when the caller passes nothing. Type "2" entries are not written here;
        // they are filled from the caller's values below.
        for (Zenmelin_Analytics_EventParas eventParas : events.getEventParasList()){
            if (eventParas.getParasType().equals("0") || eventParas.getParasType().equals("1")){
                param_instance(channelsMap,eventParas.getParasKey(),eventParas.getParasValue(),eventParas.getParasValueType());
            }
        }
        Logs.i("LT_Analytics", " channelsMap = "+channelsMap);

        // Caller keys are merged next. A key with no entry in the event config is copied as is,
        // keeping its original object type and even a null value. Example: caller {level=5,
        // amount="9.99"}, where amount has a type "2" entry of value type Double, gives level=5
        // unchanged and 9.99 as a Double under the entry's configured key.
        if (logValue != null){
            for (String key : logValue.keySet()){
                Zenmelin_Analytics_EventParas eventParas = events.getEventParas(key);
                if (eventParas == null){
                    channelsMap.put(key,logValue.get(key));
                    continue;
                }
                // A caller key configured as "0" or "1" is dropped and the fixed value stays.
                // Example: config fixes currency = "USD"; a caller's currency = "EUR" is ignored.
                // A type "2" key with a null value is left out.
                if (eventParas.getParasType().equals("2") && logValue.get(key) != null){
                    // The value is turned into a string and re-parsed by param_instance, then
                    // stored under the entry's configured key rather than the caller's key.
                    // Example: an Integer entry that receives 12.7 from the caller stores 12.
                    param_instance(channelsMap,eventParas.getParasKey(),logValue.get(key).toString(),eventParas.getParasValueType());
                }
            }
        }

        Logs.i("LT_Analytics", " channelsMap = "+channelsMap);
        // The plugin receives the two keys held by the event entry along with the merged map. The
        // original logKey itself is not passed on.
        baseAnalytics.SendAnalyticsInfoLog(events.getEventKey(), events.getLTEventKey(), channelsMap);
        return true;
    }

    /**
     * Converts a string to the boxed type named by valueType before storing it, so plugins get
     * numbers and booleans rather than text. Only NumberFormatException is caught, and the map
     * changes only through the single put that succeeds.
     */
    private void param_instance(HashMap<String, Object> map ,String logKey , String logValue , String valueType){
        try {
            // valueType is matched case-sensitively. "integer" or "INT" fall through to the raw-string
            // branch at the end.
            if (valueType.equals("Integer")) {
                int value =  0;
                if (!TextUtils.isEmpty(logValue)){
                    // A null or empty string becomes 0. Any other value is parsed as a double and
                    // truncated toward zero: "12.7" gives 12 and "-3.9" gives -3. A non-numeric string
                    // is left out by the catch below.
                    value = (int) Double.parseDouble(logValue);
                }
                map.put(logKey, value);
            } else if (valueType.equals("String")) {
                // Stores the text unchanged, including a null or empty string.
                map.put(logKey, logValue);
            } else if (valueType.equals("Double")) {
                // Unlike Integer, Double, Float and Long have no empty default: "" or non-numeric text
                // is left out by the catch below.
                map.put(logKey, Double.valueOf(logValue));
            } else if (valueType.equals("Float")) {
                // Float.valueOf accepts decimals and exponents: "1.5" gives 1.5f and "1e3" gives
                // 1000.0f.
                map.put(logKey, Float.valueOf(logValue));
            } else if (valueType.equals("Long")) {
                // Long parsing takes whole numbers only. "12.5" is left out, while the Integer branch
                // would give 12.
                map.put(logKey, Long.valueOf(logValue));
            } else if (valueType.equals("Boolean")) {
                // Boolean.valueOf never throws. Only "true" in any letter case gives true; "1",
                // "yes", an empty string or null all give false.
                map.put(logKey, Boolean.valueOf(logValue));
            } else {
                // An unrecognized type name stores the raw text, the same result as the "String"
                // branch.
                map.put(logKey, logValue);
            }
        } catch (NumberFormatException e) {
            // A value that is not a number of valueType is left out, and the event is still sent.
            Logs.i("LT_Analytics", " param_instance " + logKey + " = " + logValue + " is not " + valueType);
        }
    }

    /**
     * Converts the caller's map into a JSONObject for the summary log. It returns null when the
     * map is empty, and also when it is null, since the NullPointerException from isEmpty is
     * swallowed by the outer catch. A value that JSONObject.put rejects, such as a NaN or infinite
     * double, loses only its own key. Example: {level=5, name="a"} becomes {"level":5,"name":"a"}.
     */
    private  JSONObject HashMapToJson(HashMap<String, Object> logValue){
        try{
            if (!logValue.isEmpty()){
                JSONObject jsonObject = new JSONObject();
                for (String key : logValue.keySet()){
                    Object value = logValue.get(key);
                    try {
                        jsonObject.put(key,value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                return jsonObject;
            }
        }catch (Exception e){

        }
        return null;
    }

    /**
     * Forwards the opt-out to each loaded plugin. Nothing here blocks SendAnalyticsInfoLog
     * afterwards: events are still distributed and the summary log is still saved, so honouring
     * the stop is up to each plugin. Logged under the LTBaseSDKLog tag, unlike the LT_Analytics
     * tag used elsewhere in this class.
     */
    @Override
    public void stopTracking() {
        Logs.i("LTBaseSDKLog", " stopTracking ");
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.stopTracking();
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.stopTracking();
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.stopTracking();
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.stopTracking();
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.stopTracking();
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.stopTracking();
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.stopTracking();
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.stopTracking();
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.stopTracking();
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.stopTracking();
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.stopTracking();
        }
    }

    /**
     * Mirror of stopTracking, in the same plugin order. It keeps no flag of its own, so calling it
     * twice forwards the call twice.
     */
    @Override
    public void startTracking() {
        Logs.i("LTBaseSDKLog", " startTracking ");
        if(mZenmelin_Base_Analytics_Track != null) {
            mZenmelin_Base_Analytics_Track.startTracking();
        }
        if(mZenmelin_Base_Analytics_AppsFlyer != null) {
            mZenmelin_Base_Analytics_AppsFlyer.startTracking();
        }
        if(mZenmelin_Base_Analytics_TapJoy != null) {
            mZenmelin_Base_Analytics_TapJoy.startTracking();
        }
        if(mZenmelin_Base_Analytics_Adjust != null) {
            mZenmelin_Base_Analytics_Adjust.startTracking();
        }
        if(mZenmelin_Base_Analytics_TapDB != null) {
            mZenmelin_Base_Analytics_TapDB.startTracking();
        }
        if(mZenmelin_Base_Analytics_FireBase != null) {
            mZenmelin_Base_Analytics_FireBase.startTracking();
        }
        if(mZenmelin_Base_Analytics_Guangdiantong != null) {
            mZenmelin_Base_Analytics_Guangdiantong.startTracking();
        }
        if(mZenmelin_Base_Analytics_Facebook != null) {
            mZenmelin_Base_Analytics_Facebook.startTracking();
        }
        if(mZenmelin_Base_Analytics_Rangers != null) {
            mZenmelin_Base_Analytics_Rangers.startTracking();
        }
        if(mZenmelin_Base_Analytics_UCGism != null) {
            mZenmelin_Base_Analytics_UCGism.startTracking();
        }
        if(mZenmelin_Base_Analytics_Baidu != null) {
            mZenmelin_Base_Analytics_Baidu.startTracking();
        }
    }

}
