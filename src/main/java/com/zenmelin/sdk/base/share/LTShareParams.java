/*
 * Plain holder for the content of a share: flag, url, title, text, image path and thumbnail. Every
 * field stays null until its setter is called.
 */
package com.zenmelin.sdk.base.share;

/**
 * What a share sends; the flag names the kind of share (text, textimage, link).
 */
public class LTShareParams {

	/**
	 * Kept as a string and never checked against the known kinds, so any value is stored as given.
	 */
	private String shareFlag;
	private String shareUrl;
	private String shareTitle;
	private String shareText;
	private String shareImagepath;
	private String shareThumbImage;

	public String getShareFlag() {
		return shareFlag;
	}

	public void setShareFlag(String shareFlag) {
		this.shareFlag = shareFlag;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareText() {
		return shareText;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public String getShareImagepath() {
		return shareImagepath;
	}

	public void setShareImagepath(String shareImagepath) {
		this.shareImagepath = shareImagepath;
	}

	public void setShareThumbImage(String shareThumbImage) {
		this.shareThumbImage = shareThumbImage;
	}
}
