package com.cyleVan.core;

import com.cyleVan.CallConfig;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the video engine's events and the signalling events on to every registered screen.
 */
public class CallEventHandler extends IRtcEngineEventHandler {
    private final CopyOnWriteArrayList<CallConfig.CallEventListener> handlers = new CopyOnWriteArrayList<>();

    /** A screen registered twice still gets each event once. */
    public void addEventHandler(CallConfig.CallEventListener handler) {
        handlers.addIfAbsent(handler);
    }

    public void removeEventHandler(CallConfig.CallEventListener handler) {
        handlers.remove(handler);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onLastmileQuality(quality);
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onLastmileProbeResult(result);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_USER_VIDEO_MUTED, uid, muted);
    }

    @Override
    public void onError(int err) {
        onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_ENGINE_ERROR, err, "video engine error " + err);
    }

    public void onExtraCallback(int type, Object... data) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onExtraCallback(type, data);
        }
    }

    public void onLoginSuccess(String account) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onLoginSuccess(account);
        }
    }

    public void onLoginFailed(String account, ErrorInfo errorInfo) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onLoginFailed(account, errorInfo);
        }
    }

    public void onPeerOnlineStatusQueried(String peerId, boolean online) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onPeerOnlineStatusQueried(peerId, online);
        }
    }

    public void onInvitationReceivedByPeer(LocalInvitation invitation) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onInvitationReceivedByPeer(invitation);
        }
    }

    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onLocalInvitationAccepted(invitation, response);
        }
    }

    public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onLocalInvitationRefused(invitation, response);
        }
    }

    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onLocalInvitationCanceled(invitation);
        }
    }

    public void onInvitationReceived(RemoteInvitation invitation) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onInvitationReceived(invitation);
        }
    }

    public void onInvitationRefused(RemoteInvitation invitation) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onInvitationRefused(invitation);
        }
    }

    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        for (CallConfig.CallEventListener handler : handlers) {
            handler.onRemoteInvitationCanceled(invitation);
        }
    }
}
