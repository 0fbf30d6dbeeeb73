/*
 * Sends each video engine and signalling event to only the listener that registered most recently.
 * AgoraManager's engine feeds it engine callbacks, and AgoraManager calls its public methods for
 * signalling results and errors. Every dispatch goes through front, which takes a snapshot of the
 * listener list and yields at most its last entry. An event that arrives with no listener
 * registered is dropped.
 */
package com.cyleVan.core;

import com.cyleVan.CallConfig;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the video engine's events and the signalling events on to the screen in front: the one that
 * registered last (the call screens register when they open, the referral screens again on every resume).
 */
public class CallEventHandler extends IRtcEngineEventHandler {
    /** The registered screens, in the order they registered. */
    public final CopyOnWriteArrayList<CallConfig.CallEventListener> listeners = new CopyOnWriteArrayList<>();

    /** A screen registered again comes to the front; it is listed once. */
    public void addEventHandler(CallConfig.CallEventListener handler) {
        // Removing before adding moves a listener that registers again to the end, and so to the
        // front, without listing it twice.
        listeners.remove(handler);
        listeners.add(handler);
    }

    /** The screen in front, if any screen is registered. */
    private java.util.List<CallConfig.CallEventListener> front() {
        // toArray takes one consistent snapshot, so a listener removed on another thread cannot
        // make the length check and the index disagree.
        Object[] all = listeners.toArray();
        return all.length == 0 ? java.util.Collections.emptyList()
                : java.util.Collections.singletonList((CallConfig.CallEventListener) all[all.length - 1]);
    }

    public void removeEventHandler(CallConfig.CallEventListener handler) {
        // Removing a listener that was never added does nothing; the one registered before it then
        // becomes the front.
        listeners.remove(handler);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // The loop runs zero or one time, depending on whether any listener is registered.
        for (CallConfig.CallEventListener handler : front()) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onLastmileQuality(quality);
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onLastmileProbeResult(result);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        // A mute change is sent as the extra event with data (uid, muted), boxed as Integer and
        // Boolean.
        onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_USER_VIDEO_MUTED, uid, muted);
    }

    @Override
    public void onError(int err) {
        // Engine error codes share the engine-error event with AgoraManager's own errors, together
        // with a generated description.
        onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_ENGINE_ERROR, err, "video engine error " + err);
    }

    /**
     * This is public so AgoraManager can report its own failures through the same path as engine
     * events.
     */
    public void onExtraCallback(int type, Object... data) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onExtraCallback(type, data);
        }
    }

    public void onLoginSuccess(String account) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onLoginSuccess(account);
        }
    }

    public void onLoginFailed(String account, ErrorInfo errorInfo) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onLoginFailed(account, errorInfo);
        }
    }

    public void onPeerOnlineStatusQueried(String peerId, boolean online) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onPeerOnlineStatusQueried(peerId, online);
        }
    }

    public void onInvitationReceivedByPeer(LocalInvitation invitation) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onInvitationReceivedByPeer(invitation);
        }
    }

    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onLocalInvitationAccepted(invitation, response);
        }
    }

    public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onLocalInvitationRefused(invitation, response);
        }
    }

    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onLocalInvitationCanceled(invitation);
        }
    }

    public void onInvitationReceived(RemoteInvitation invitation) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onInvitationReceived(invitation);
        }
    }

    public void onInvitationRefused(RemoteInvitation invitation) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onInvitationRefused(invitation);
        }
    }

    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        for (CallConfig.CallEventListener handler : front()) {
            handler.onRemoteInvitationCanceled(invitation);
        }
    }
}
