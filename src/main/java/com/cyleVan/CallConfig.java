package com.cyleVan;

import android.view.SurfaceView;

import com.cyleVan.core.CallEventHandler;
import com.cyleVan.core.EngineConfig;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

/**
 * The call layer as the screens see it: the events a call screen listens to, and the calls it makes on
 * the shared manager (video engine and call signalling).
 */
public interface CallConfig {

    /**
     * Receives the video engine events and the call signalling events. Screens register with
     * event().addEventHandler and unregister with removeEventHandler.
     */
    interface CallEventListener {
        /** onExtraCallback type: a remote user paused or resumed the video; data is (uid, paused). */
        int EVENT_TYPE_ON_USER_VIDEO_MUTED = 6;
        /** onExtraCallback type: the video engine or the signalling failed; data is (code, description). */
        int EVENT_TYPE_ON_ENGINE_ERROR = 13;

        // video engine
        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void onLastmileQuality(int quality);

        void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

        void onExtraCallback(int type, Object... data);

        // signalling
        void onLoginSuccess(String account);

        void onLoginFailed(String account, ErrorInfo errorInfo);

        void onPeerOnlineStatusQueried(String peerId, boolean online);

        void onInvitationReceivedByPeer(LocalInvitation invitation);

        void onLocalInvitationAccepted(LocalInvitation invitation, String response);

        void onLocalInvitationRefused(LocalInvitation invitation, String response);

        void onLocalInvitationCanceled(LocalInvitation invitation);

        void onInvitationReceived(RemoteInvitation invitation);

        void onInvitationRefused(RemoteInvitation invitation);

        void onRemoteInvitationCanceled(RemoteInvitation invitation);
    }

    /**
     * The shared manager that holds the video engine and the signalling client of the signed-in user.
     */
    interface AgoraManager {
        /** Signs the account in to call signalling; the answer comes as onLoginSuccess or onLoginFailed. */
        void login(String account);

        /** The answer comes as onPeerOnlineStatusQueried. */
        void queryPeerOnlineStatus(String peerId);

        /** Sends a call invitation for the channel; the callee's answer comes as onLocalInvitation*. */
        void inviteToCall(String calleeId, String channelId, String content);

        /** Accepts an invitation received from another user. */
        void answerCall(RemoteInvitation invitation);

        /**
         * With an invitation: refuses it, with the response set on it. Without one: withdraws the
         * invitation this user sent, if it is still unanswered.
         */
        void hangupCall(RemoteInvitation invitation);

        void configEngine(VideoEncoderConfiguration.VideoDimensions videoDimensions, String encryptionKey, String encryptionMode);

        void joinChannel(String channel, int uid);

        void leaveChannel(String channel);

        void preview(boolean start, SurfaceView view, int uid);

        /** Null when the video engine could not be created on this device. */
        RtcEngine getRtcEngine();

        EngineConfig getEngineConfig();

        CallEventHandler eventHandler();
    }
}
