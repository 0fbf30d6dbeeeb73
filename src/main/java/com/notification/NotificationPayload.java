package com.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for representing Notification Payload
 */

public class NotificationPayload implements Parcelable {

    /**
     * Parcel stores values by position, not by name, so these fields must be written and read in
     * the same order.
     */
    private String recordId;
    private String commentId;
    private String screenId;
    private String recordType;
    private int payloadType;
    private int componentType;
    private String recordDataJson;

    public NotificationPayload() {
    }

    public String getCommentId() {
        return commentId;
    }

    public int getComponentType() {
        return componentType;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public String getRecordDataJson() {
        return recordDataJson;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    public void setRecordDataJson(String recordDataJson) {
        this.recordDataJson = recordDataJson;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is four strings, two ints, then recordDataJson. It must match the read order
        // in the Parcel constructor, or values land in the wrong fields without any error.
        dest.writeString(this.recordId);
        dest.writeString(this.commentId);
        dest.writeString(this.screenId);
        dest.writeString(this.recordType);
        dest.writeInt(this.payloadType);
        dest.writeInt(this.componentType);
        dest.writeString(this.recordDataJson);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means adding it at the same
     * position in both places.
     */
    protected NotificationPayload(Parcel in) {
        this.recordId = in.readString();
        this.commentId = in.readString();
        this.screenId = in.readString();
        this.recordType = in.readString();
        this.payloadType = in.readInt();
        this.componentType = in.readInt();
        this.recordDataJson = in.readString();
    }

    /**
     * Parcelable requires a public static CREATOR so the object can be rebuilt from an Intent or
     * Bundle.
     */
    public static final Creator<NotificationPayload> CREATOR = new Creator<NotificationPayload>() {
        @Override
        public NotificationPayload createFromParcel(Parcel source) {
            return new NotificationPayload(source);
        }

        @Override
        public NotificationPayload[] newArray(int size) {
            return new NotificationPayload[size];
        }
    };
}
