/*
 * Shares content through the Android system share chooser, choosing text, image with text, or link
 * by the params' share flag. Success is inferred rather than reported by the target app: the
 * isSharing flag is set before the chooser starts, and the next onResume turns it into a success
 * callback. Failures are reported at once through reportShareFail, which also clears the flag. The
 * callback is stored per call in mLTShareCallback, and the resume and failure paths read it from
 * there. Init only sends a plugin-init event, and most other lifecycle hooks are empty.
 */
package com.zenmelin.android.channels.Share.system;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.android.channels.Share.system.Info.LTShare_Channels_Info;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.share.LTBaseShareLogin;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;

import java.io.File;
import java.util.HashMap;

public class LTShareSystem extends LTBaseShareLogin {

    /**
     * Replaced on every LTBaseSendShare call; if it is null, success and failure are still
     * computed but not delivered.
     */
    public LTShareCallback mLTShareCallback;

    /**
     * True from dispatch until the next onResume or a failure; only one share is tracked at a
     * time, so a second share overwrites the first.
     */
    private boolean isSharing = false;

    @Override
    public void Init(Activity activity) {
        Logs.fi("ltshareLogin", " LTShareSystem : " + LTShare_Channels_Info.SHAREBASE_VER);
        // The event goes through the activity held by LTBaseDataCollector, not the activity passed
        // in; the detail joins both version constants.
        HashMap<String, Object> map = new HashMap<>();
        map.put("actId", "channels_init");
        map.put("actName", "插件初始化");
        map.put("actType", "init");
        map.put("actTypeName", "初始化");
        map.put("detail", "sdkid:70015 ltversion: " + LTShare_Channels_Info.SHAREBASE_VER + " SystemVersion: " + LTShare_Channels_Info.OTHER_VER);
        LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).LTBaseSDKSendGameInfoLog("2990", "sdk-custom-debug", map);
    }

    @Override
    public void Destroyed() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Returning from the share chooser counts as a successful share
        if (isSharing) {
            // Cleared before the callback so that a later resume, with no new share, does not
            // report a second success.
            isSharing = false;
            if (mLTShareCallback != null) {
                mLTShareCallback.LTBaseShareSuccess(8);
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logs.i("ltshareLogin", " LTShareSystem onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
    }

    @Override
    public void LTBaseSendShare(int shareType, LTShareParams shareParams, LTShareCallback ltShareCallback) {
        Logs.i("ltshareLogin", " LTShareSystem LTBaseSendShare type:" + shareType);
        // Stored before any branch so that both the failure path and the later onResume report to
        // this call's callback.
        this.mLTShareCallback = ltShareCallback;
        String channel = shareParams.getShareFlag();
        String shareUrl = shareParams.getShareUrl();
        String shareImagepath = shareParams.getShareImagepath();
        String shareText = shareParams.getShareText();
        String shareTitle = shareParams.getShareTitle();
        // Set before dispatch so the resume after the chooser reports success. Share_To_image
        // and an unknown channel clear it again.
        isSharing = true;
        // Channel names are matched exactly and case-sensitively. A null or empty channel matches
        // none of them and fails.
        if (!LTSDKUtils.isEmpty(channel) && channel.equals("text")) {
            Share_To_Text(shareText);
        } else if (!LTSDKUtils.isEmpty(channel) && channel.equals("textimage")) {
            // A null or empty text becomes a single space before it is put into the image intent's
            // EXTRA_TEXT.
            shareText = LTSDKUtils.isEmpty(shareText) ? " " : shareText;
            Share_To_image(shareText, shareImagepath);
        } else if (!LTSDKUtils.isEmpty(channel) && channel.equals("link")) {
            shareText = LTSDKUtils.isEmpty(shareText) ? " " : shareText;
            // The link branch passes every field, but only the URL is shared (see Share_To_web).
            Share_To_web(shareTitle, shareText, shareImagepath, shareUrl);
        } else {
            // Nothing is shared for another channel, so it is reported as failed at once.
            reportShareFail();
        }

    }

    @Override
    public void LTBaseSendShare(LTShareParams shareParams, LTShareCallback ltShareCallback) {
        // This overload only stores the callback: it starts no chooser and leaves isSharing as it
        // was, so no result is reported through it.
        this.mLTShareCallback = ltShareCallback;
    }

    @Override
    public void LTBaseSendShareTask(int shareType, String taskId, LTShareParams shareParams, LTShareCallback ltShareCallback) {

    }

    @Override
    public void LTBaseSendShareTask(String taskId, LTShareParams shareParams, LTShareCallback ltShareCallback) {

    }

    /**
     * Clears isSharing so that the resume after a failed dispatch does not also report success;
     * the failure is reported with the arguments 8 and 0.
     */
    private void reportShareFail() {
        isSharing = false;
        if (mLTShareCallback != null) {
            mLTShareCallback.LTBaseShareFail(8, 0);
        }
    }

    private void Share_To_Text(String text) {
        Logs.i("ltshareLogin", " LTShareSystem Share_To_Text text:" + text);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        //设置分享列表的标题，并且每次都显示分享列表
        Intent chooserIntent = Intent.createChooser(intent, "Here is the title of Select box");
        chooserIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The chooser starts from the collector's activity; the share counts as successful when
        // onResume is next called.
        LTBaseDataCollector.getInstance().getmActivity().startActivity(chooserIntent);
    }

    private void Share_To_image(String text, String path) {
        Logs.i("ltshareLogin", " LTShareSystem Share_To_image text:" + text + " path:" + path);
        // Read from the app's manifest data; the branch below needs both this value and the
        // device's API level.
        int targetSdkVersion = LTBaseDataCollector.getInstance().getmActivity().getApplicationInfo().targetSdkVersion;
        File writeFile;
        Uri pictureUri = null;
        if (LTSDKUtils.isEmpty(path)) {
            Logs.fi("ltshareLogin", " 图片地址为null  分享失败 ");
            reportShareFail();
            return;
        } else {
            writeFile = new File(path);
        }
        Logs.fi("ltshareLogin", " 图片地址  writeFile.getName() " + writeFile.getName());
        try {
            // N版本以上写入uri的方式不一样
            if (targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pictureUri = LTShareFileProvider.getUriForFile(LTBaseDataCollector.getInstance().getmActivity(), LTBaseDataCollector.getInstance().getmActivity().getPackageName() + ".fileprovider", writeFile);
            } else {
                pictureUri = Uri.fromFile(writeFile);
            }
        } catch (Exception e) {
            // Any exception leaves pictureUri null, and the null check below then reports the
            // failure.
            e.printStackTrace();
        }
        if (pictureUri != null) {
            Logs.fi("ltshareLogin", " 图片地址 URI : " + pictureUri);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // Lets the receiving app open the content URI; without the grant a FileProvider URI
            // cannot be read by other apps.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//设置读写权限
            shareIntent.putExtra(Intent.EXTRA_STREAM, pictureUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            Intent chooserIntent = Intent.createChooser(shareIntent, "");
            LTBaseDataCollector.getInstance().getmActivity().startActivity(chooserIntent);
        } else {
            Logs.fi("ltshareLogin", " 图片地址为null  分享失败 ");
            reportShareFail();
        }

    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private void Share_To_web(String title, String text, String path, String url) {
        Logs.i("ltshareLogin", " LTShareSystem Share_To_web title:" + title + " text:" + text + " path:" + path + "url:" + url);
        // Only the URL is shared, as plain text; title, text and image path are only logged.
        // isSharing stays true, so the next resume reports success.
        Share_To_Text(url);
    }
}
