/*
 * Static helpers for the SDK: an empty-string check, fullscreen window flags, app version and
 * meta-data lookups, asset access and a persistent random device id. The asset helpers take their
 * activity from LTBaseDataCollector, so setActivity must have run first. The device id is kept
 * through LTSDKSPUtil.
 */
package com.zenmelin.sdk.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.utils.Log.Logs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

public class LTSDKUtils {

	public static boolean isEmpty(String value) {
		// Only null and zero length count as empty; a string of spaces does not.
		return value == null || value.length() == 0;
	}

	/**
	 * Hides the status and navigation bars of the window.
	 */
	public static void windowsFullscreen(Window window) {
		// The window flag hides the status bar. The decor view flags also hide navigation, and
		// IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * The app's versionName, or "" when the package manager does not know it.
	 */
	public static String getAppVersion(Context context) {
		try {
			// Flag 0 asks for no extra package details. versionName can be null when the manifest
			// sets none, and is then mapped to "".
			String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return versionName == null ? "" : versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * A value of the application's meta-data, or defaultValue when it is absent.
	 */
	public static Object getApplicationInfoMetaData(Context context, String key, Object defaultValue) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Returns the raw Bundle value, so callers cast it to the type the manifest gives, as
			// initBaseDataparseLocal does to String.
			if (info.metaData != null && info.metaData.containsKey(key)) {
				return info.metaData.get(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logs.i("LTBaseSDKLog", "getApplicationInfoMetaData e = " + e.getMessage());
		}
		return defaultValue;
	}

	/**
	 * Whether the app ships the asset, looked up in the SDK's current activity.
	 */
	public static boolean fileIsExist_Assets(String fileName) {
		try {
			// list("") lists only the top level of the assets folder, so a file inside a subfolder
			// is reported as missing.
			String[] names = LTBaseDataCollector.getInstance().getmActivity().getAssets().list("");
			return names != null && Arrays.asList(names).contains(fileName);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The asset's text (UTF-8), or "" when it cannot be read.
	 */
	public static String getFile_Assets(String fileName) {
		// try-with-resources closes the stream on both the success and the error path.
		try (InputStream in = LTBaseDataCollector.getInstance().getmActivity().getAssets().open(fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			// The loop ends when read returns -1 at the end of the asset; with a non-empty buffer,
			// read does not return 0 before the end.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			Logs.i("LTBaseSDKLog", "getFile_Assets e = " + e.getMessage());
			return "";
		}
	}

	/**
	 * A random id made on the first call and kept for the install.
	 */
	public static String getRandomDeviceId(Context context) {
		// A String default makes LTSDKSPUtil read the key as a string.
		String deviceId = (String) LTSDKSPUtil.get(context, "ltbase_sp_randomDeviceId", "");
		// A missing or empty value makes a new random UUID of 36 characters, stored so that later
		// calls return the same id. Clearing the app's data removes it, and a new id is made.
		if (isEmpty(deviceId)) {
			deviceId = UUID.randomUUID().toString();
			LTSDKSPUtil.put(context, "ltbase_sp_randomDeviceId", deviceId);
		}
		return deviceId;
	}
}
