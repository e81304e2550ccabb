/*
 * Every lookup goes through getResIDByName, which asks Resources.getIdentifier for the name under
 * one resource type in the context's own package. All methods except getDrawable return the bare
 * id, which callers hand to setContentView, findViewById or getString.
 */
package com.zenmelin.sdk.utils.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks resources up by name in the app's package, so the SDK code needs no generated R class.
 * A name that is not packaged gives the id 0.
 */
public class LTRhelperUtil {

	private static int getResIDByName(Context context, String type, String name) {
		// The search uses the app's package name, so a name must exist in the packaged app to
		// resolve.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getLayoutResIDByName(Context context, String name) {
		return getResIDByName(context, "layout", name);
	}

	public static int getIdResIDByName(Context context, String name) {
		return getResIDByName(context, "id", name);
	}

	public static int getRawResIDByName(Context context, String name) {
		return getResIDByName(context, "raw", name);
	}

	public static int getAnimResIDByName(Context context, String name) {
		return getResIDByName(context, "anim", name);
	}

	public static int getStringResIDByName(Context context, String name) {
		return getResIDByName(context, "string", name);
	}

	/**
	 * Null when the drawable is not packaged.
	 */
	public static Drawable getDrawable(Context context, String name) {
		int resId = getResIDByName(context, "drawable", name);
		// This check comes first because Resources.getDrawable throws NotFoundException for id 0.
		if (resId == 0) {
			return null;
		}
		return context.getResources().getDrawable(resId, context.getTheme());
	}
}
