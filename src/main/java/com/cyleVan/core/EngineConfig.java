package com.cyleVan.core;

import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

/**
 * State of the current call: the signed-in account, the channel joined, and the invitation being
 * answered or sent. reset clears the call and keeps the account.
 */
public class EngineConfig {
    /** The account signed in to call signalling. */
    public String account;
    /** The video channel joined, null when none. */
    public String channel;
    public int uid;
    public VideoEncoderConfiguration.VideoDimensions videoDimensions;
    /** The last invitation received from another user. */
    public RemoteInvitation remoteInvitation;
    /** The invitation this user sent, until it is answered or withdrawn. */
    public LocalInvitation localInvitation;

    public void reset() {
        channel = null;
        uid = 0;
        remoteInvitation = null;
        localInvitation = null;
    }
}
