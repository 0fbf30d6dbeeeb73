package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models;

/**
 * All three fields start null, unlike the other models' empty-string defaults, and there is no
 * toString override.
 */
public class Callback
{
    private String methodName;

    private String refJsonKey;

    private String paramRefKeys;

    public String getMethodName() {
        return methodName;
    }

    public String getParamRefKeys() {
        return paramRefKeys;
    }

    public String getRefJsonKey() {
        return refJsonKey;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setParamRefKeys(String paramRefKeys) {
        this.paramRefKeys = paramRefKeys;
    }

    public void setRefJsonKey(String refJsonKey) {
        this.refJsonKey = refJsonKey;
    }
}
