/*
 * Callback the logo screen calls when its video ends, with an end flag.
 */
package com.zenmelin.sdk.base.logo;

/**
 * Told when the video logo ends: flag 1 after playback completed, 0 after an error or BACK.
 */
public interface LTBaseLogoCallBack {
	void refreshActivity(int index);
}
