/*
 * Callback for game notices: one page of content with its paging, or an error code.
 */
package com.zenmelin.sdk.base.Listener;

public interface LTBaseGameNoticeListener {
	void getNoticeSuccess(int totalpage, int page, String content);

	void getNoticeFail(int errcode);
}
