/*
 * Value object for one local notification that Android can pass between components as a
 * Parcelable. CREATOR rebuilds it through the protected constructor, which reads the fields back
 * in the fixed order that writeToParcel writes them.
 */
package com.zenmelin.sdk.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One local notification: what it shows, when it fires (epoch milliseconds) and the push id that
 * its alarm and stored entry are found by.
 */
public class LTPushLocalData implements Parcelable {

	private long notificationId;
	private String title;
	private String content;
	private boolean autocancel;
	private long broadcastTime;
	private String pushId;

	public LTPushLocalData() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a change to either method must
	 * be made to the other, or values land in the wrong fields.
	 */
	protected LTPushLocalData(Parcel in) {
		notificationId = in.readLong();
		title = in.readString();
		content = in.readString();
		// The boolean travels as an int, 1 for true and 0 for false; any non-zero value reads back
		// as true.
		autocancel = in.readInt() != 0;
		broadcastTime = in.readLong();
		pushId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(notificationId);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeInt(autocancel ? 1 : 0);
		dest.writeLong(broadcastTime);
		dest.writeString(pushId);
	}

	@Override
	public int describeContents() {
		// 0 because the object holds no file descriptors.
		return 0;
	}

	/**
	 * Parcel uses this to rebuild single objects and arrays of this type from their written form.
	 */
	public static final Creator<LTPushLocalData> CREATOR = new Creator<LTPushLocalData>() {
		@Override
		public LTPushLocalData createFromParcel(Parcel in) {
			return new LTPushLocalData(in);
		}

		@Override
		public LTPushLocalData[] newArray(int size) {
			return new LTPushLocalData[size];
		}
	};

	public long getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(long notificationId) {
		this.notificationId = notificationId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isAutocancel() {
		return autocancel;
	}

	public void setAutocancel(boolean autocancel) {
		this.autocancel = autocancel;
	}

	public long getBroadcastTime() {
		return broadcastTime;
	}

	public void setBroadcastTime(long broadcastTime) {
		this.broadcastTime = broadcastTime;
	}

	public String getPushId() {
		return pushId;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	@Override
	public String toString() {
		return "LTPushLocalData{notificationId=" + notificationId + ", title=" + title + ", content=" + content
				+ ", broadcastTime=" + broadcastTime + ", pushId=" + pushId + "}";
	}
}
