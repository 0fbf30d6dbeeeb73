package com.calsafen.jiyyo.care_provider.bean;

import com.calsafen.jiyyo.model.bean.ConversationBean;
import com.calsafen.jiyyo.patient_data.bean.BaseReponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The envelope fields come from BaseReponse; only the payload is declared here.
 */
public class MessageModelResponse extends BaseReponse {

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
