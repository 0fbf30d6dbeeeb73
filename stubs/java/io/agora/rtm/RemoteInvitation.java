// Stand-in for Agora RTM's RemoteInvitation (io.agora.rtm:rtm-sdk, not served; plain stand-in of the call
// signalling service): a call invitation received from another user, and the answer sent back.
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId;
    private final String calleeId;
    private final String channelId;
    private final String content;
    private String response;

    public RemoteInvitation(String callerId, String calleeId, String channelId, String content) {
        this.callerId = callerId;
        this.calleeId = calleeId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
