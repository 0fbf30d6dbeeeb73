package com.calsafen.jiyyo.patient_data.bean;

import com.calsafen.jiyyo.model.bean.ConversationBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope whose "payload" is a list of ConversationBean. The list stays null when the key is
 * absent.
 */
public class MessageModelResponse extends BaseReponse{

    @SerializedName("payload")
    @Expose
    private List<ConversationBean> payload = null;

    public List<ConversationBean> getPayload() {
        return payload;
    }

    public void setPayload(List<ConversationBean> payload) {
        this.payload = payload;
    }
}
