package com.calsafen.jiyyo.care_provider.bean;

import com.calsafen.jiyyo.model.bean.ConversationBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The envelope fields come from BaseResponse; only the payload is declared here.
 */
public class MessageModelResponse extends BaseResponse {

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
