/*
 * Callback for a share: success, or an error code, both with the share type.
 */
package com.zenmelin.sdk.base.share;

public interface LTShareCallback {
	void LTBaseShareSuccess(int share_type);

	void LTBaseShareFail(int errcode, int share_type);
}
