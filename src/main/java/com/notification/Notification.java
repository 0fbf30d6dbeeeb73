package com.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A notification the app receives, built from JSON by Gson or passed between components as a
 * Parcelable. Gson fills fields by name, so renaming a field changes which JSON key it reads.
 */
public class Notification implements Parcelable {
    private String id;
    private String receiverId;

    private String senderId;

    /**
     * senderIdn has no setter, so only Gson and the Parcel constructor assign it.
     */
    private String senderIdn;

    private String notificationType;

    private String message;

    private String status;

    private NotificationPayload payload;

    private String created;

    private String updated;

    private String sent;

    /**
     * Boxed so that an absent value stays null instead of becoming false.
     */
    private Boolean sendAsSMS;
    private String smsTemplateId;
    private String mobileNumber;

    private String count;

    private String fcmRegID;
    private String senderName;
    private String profileImageUrl;
    private String externalLink;
    private String creationDate;

    private String imageUrl;

    public Notification() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later value.
     */
    protected Notification(Parcel in) {
        id = in.readString();
        receiverId = in.readString();
        senderId = in.readString();
        senderIdn = in.readString();
        notificationType = in.readString();
        message = in.readString();
        status = in.readString();
        // Uses NotificationPayload's class loader to rebuild the nested Parcelable; a null payload
        // written by writeParcelable comes back as null.
        payload = in.readParcelable(NotificationPayload.class.getClassLoader());
        created = in.readString();
        updated = in.readString();
        sent = in.readString();
        // readValue pairs with writeValue and keeps a null Boolean null, which a primitive boolean
        // read could not do.
        sendAsSMS = (Boolean) in.readValue(Boolean.class.getClassLoader());
        smsTemplateId = in.readString();
        mobileNumber = in.readString();
        count = in.readString();
        fcmRegID = in.readString();
        senderName = in.readString();
        profileImageUrl = in.readString();
        externalLink = in.readString();
        creationDate = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    /**
     * Null input gives null and malformed JSON makes Gson throw. Keys missing from the JSON leave
     * their fields null.
     */
    public static Notification fromJson(String jsonString) {
        return new Gson().fromJson(jsonString, Notification.class);
    }

    public String getCount() {
        return count;
    }

    public String getCreated() {
        return created;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getFcmRegID() {
        return fcmRegID;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public NotificationPayload getPayload() {
        return payload;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public Boolean getSendAsSMS() {
        return sendAsSMS;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderIdn() {
        return senderIdn;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSent() {
        return sent;
    }

    public String getSmsTemplateId() {
        return smsTemplateId;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated() {
        return updated;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public void setFcmRegID(String fcmRegID) {
        this.fcmRegID = fcmRegID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setPayload(NotificationPayload payload) {
        this.payload = payload;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSendAsSMS(Boolean sendAsSMS) {
        this.sendAsSMS = sendAsSMS;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public void setSmsTemplateId(String smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * creationDate is left out of this text.
     */
    @Override
    public String toString() {
        return "Notification{" +
                "id='" + id + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", senderId='" + senderId + '\'' +
                ", senderIdn='" + senderIdn + '\'' +
                ", notificationType='" + notificationType + '\'' +
                ", message='" + message + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", status='" + status + '\'' +
                ", payload=" + payload +
                ", created=" + created +
                ", updated=" + updated +
                ", sent=" + sent +
                ", sendAsSMS=" + sendAsSMS +
                ", smsTemplateId='" + smsTemplateId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", count=" + count +
                ", fcmRegID=" + fcmRegID +
                ", senderName=" + senderName +
                ", profileImageUrl=" + profileImageUrl +
                ", externalLink=" + externalLink +
                '}';
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the read order of the Parcel constructor, so keep both lists in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(receiverId);
        dest.writeString(senderId);
        dest.writeString(senderIdn);
        dest.writeString(notificationType);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeParcelable(payload, flags);
        dest.writeString(created);
        dest.writeString(updated);
        dest.writeString(sent);
        // writeValue is used instead of a primitive write so that null survives the round trip.
        dest.writeValue(sendAsSMS);
        dest.writeString(smsTemplateId);
        dest.writeString(mobileNumber);
        dest.writeString(count);
        dest.writeString(fcmRegID);
        dest.writeString(senderName);
        dest.writeString(profileImageUrl);
        dest.writeString(externalLink);
        dest.writeString(creationDate);
        dest.writeString(imageUrl);
    }
}
