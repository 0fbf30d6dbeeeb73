/*
 * Creates the video engine and the signalling client on its own thread, then serves the call
 * screens from those two objects. run builds both, each in its own try so that one failing does
 * not stop the other. It then sets ready under readyLock, and waitForReady blocks on that flag.
 * Every request checks that the engine it needs exists, and if not it reports
 * ERROR_ENGINE_UNAVAILABLE through CallEventHandler instead of throwing. Invitation and channel
 * state is written into the shared EngineConfig, and the signalling listener clears it as calls
 * are answered.
 */
package com.cyleVan.core;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import com.cyleVan.CallConfig;
import com.jiyyo.lyfe.R;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;

import java.util.Collections;
import java.util.Map;

/**
 * Holds the video engine and the call signalling client of the app. App creates one, starts it and waits
 * until both are set up; the call screens reach it through AgoraBaseActivity.worker().
 * Where the video engine or the signalling client cannot be created on this device, the manager keeps
 * working without it and tells the screens through onExtraCallback(EVENT_TYPE_ON_ENGINE_ERROR) and
 * onLoginFailed.
 */
public class AgoraManager extends Thread implements CallConfig.AgoraManager {
    private static final String TAG = "AgoraManager";
    /** Error code for a missing engine, reported with EVENT_TYPE_ON_ENGINE_ERROR and onLoginFailed. */
    public static final int ERROR_ENGINE_UNAVAILABLE = -7;

    private final Context context;
    private final EngineConfig engineConfig = new EngineConfig();
    private final CallEventHandler eventHandler = new CallEventHandler();
    /**
     * readyLock guards ready; run sets ready only after both engines have been attempted.
     */
    private final Object readyLock = new Object();
    private boolean ready;

    private RtcEngine rtcEngine;
    /**
     * rtcError and rtmError hold the text of the failure; it is reported with
     * ERROR_ENGINE_UNAVAILABLE whenever a request needs the missing engine.
     */
    private String rtcError;
    private RtmClient rtmClient;
    private RtmCallManager rtmCallManager;
    private String rtmError;

    public AgoraManager(Context context) {
        // super(TAG) gives the worker thread a recognisable name.
        super(TAG);
        this.context = context;
    }

    /**
     * Creates the video engine and the signalling client off the main thread, then wakes waitForReady.
     */
    @Override
    public void run() {
        String appId = context.getString(R.string.agora_app_id);
        try {
            // Passing eventHandler here routes every video engine event through CallEventHandler
            // to the screen in front.
            rtcEngine = RtcEngine.create(context, appId, eventHandler);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            rtcEngine.enableVideo();
        } catch (Throwable e) {
            // The engine's native libraries are missing, or the app id is refused.
            rtcEngine = null;
            // Throwable is caught rather than Exception, so errors such as UnsatisfiedLinkError
            // also leave the manager running without video.
            rtcError = "video engine unavailable: " + e;
            Log.e(TAG, rtcError);
        }
        // A separate try means signalling is still attempted after the video engine failed, and
        // the reverse also holds.
        try {
            rtmClient = RtmClient.createInstance(context, appId, (state, reason) ->
                    Log.i(TAG, "signalling connection state " + state + " reason " + reason));
            rtmCallManager = rtmClient.getRtmCallManager();
            rtmCallManager.setEventListener(new SignallingListener());
        } catch (Throwable e) {
            rtmClient = null;
            rtmCallManager = null;
            rtmError = "call signalling unavailable: " + e;
            Log.e(TAG, rtmError);
        }
        // The engine fields are written before this lock is released, so a thread that gets back
        // from waitForReady, having taken the same lock, sees them.
        synchronized (readyLock) {
            ready = true;
            readyLock.notifyAll();
        }
    }

    public void waitForReady() {
        synchronized (readyLock) {
            while (!ready) {
                try {
                    // The timed wait rechecks ready every 100 ms, and the while loop absorbs
                    // spurious wakeups.
                    readyLock.wait(100);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the method returns with ready possibly
                    // still false, so the engine fields may not be set yet.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** True when the video engine is there; else reports it to the screens. */
    private boolean hasRtcEngine() {
        if (rtcEngine != null) {
            return true;
        }
        // The event carries (ERROR_ENGINE_UNAVAILABLE, rtcError), which matches the (code,
        // description) shape of EVENT_TYPE_ON_ENGINE_ERROR.
        eventHandler.onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_ENGINE_ERROR, ERROR_ENGINE_UNAVAILABLE, rtcError);
        return false;
    }

    /** True when the signalling client is there; else reports it to the screens. */
    private boolean hasSignalling() {
        if (rtmCallManager != null) {
            return true;
        }
        eventHandler.onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_ENGINE_ERROR, ERROR_ENGINE_UNAVAILABLE, rtmError);
        return false;
    }

    @Override
    public void login(final String account) {
        // login checks rtmClient itself and reports through onLoginFailed, so the login screen
        // gets its usual failure callback instead of an engine error event.
        if (rtmClient == null) {
            eventHandler.onLoginFailed(account, new ErrorInfo(ERROR_ENGINE_UNAVAILABLE, rtmError));
            return;
        }
        rtmClient.login(null, account, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The account is recorded only on success, so a failed login leaves any earlier
                // account in EngineConfig.
                engineConfig.account = account;
                eventHandler.onLoginSuccess(account);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                eventHandler.onLoginFailed(account, errorInfo);
            }
        });
    }

    @Override
    public void queryPeerOnlineStatus(final String peerId) {
        if (!hasSignalling()) {
            return;
        }
        rtmClient.queryPeersOnlineStatus(Collections.singleton(peerId), new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> status) {
                // Boolean.TRUE.equals turns a missing entry or a null value into false, so the
                // peer counts as offline.
                eventHandler.onPeerOnlineStatusQueried(peerId, Boolean.TRUE.equals(status.get(peerId)));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e(TAG, "online status of " + peerId + " failed: " + errorInfo);
                // A failed query is reported as offline, so the screen sees the same callback
                // either way.
                eventHandler.onPeerOnlineStatusQueried(peerId, false);
            }
        });
    }

    @Override
    public void inviteToCall(String calleeId, String channelId, String content) {
        if (!hasSignalling()) {
            return;
        }
        LocalInvitation invitation = rtmCallManager.createLocalInvitation(calleeId);
        invitation.setChannelId(channelId);
        invitation.setContent(content);
        // The invitation is stored before sending, so hangupCall(null) can withdraw it while the
        // callee has not yet answered.
        engineConfig.localInvitation = invitation;
        rtmCallManager.sendLocalInvitation(invitation, new LoggingCallback("send invitation to " + calleeId) {
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                super.onFailure(errorInfo);
                // It is cleared only if it is still the stored one, so a newer invitation sent in
                // the meantime is kept.
                if (engineConfig.localInvitation == invitation) {
                    engineConfig.localInvitation = null;
                }
                eventHandler.onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_ENGINE_ERROR, errorInfo.getErrorCode(),
                        "invitation to " + calleeId + " failed");
            }
        });
    }

    @Override
    public void answerCall(RemoteInvitation invitation) {
        // A null invitation is ignored without any event, and no engine check is made for it.
        if (invitation == null || !hasSignalling()) {
            return;
        }
        rtmCallManager.acceptRemoteInvitation(invitation, new LoggingCallback("accept invitation from " + invitation.getCallerId()));
    }

    @Override
    public void hangupCall(RemoteInvitation invitation) {
        if (!hasSignalling()) {
            return;
        }
        // A received invitation takes priority; with none, the invitation this user sent is
        // withdrawn, and if neither exists nothing happens.
        if (invitation != null) {
            rtmCallManager.refuseRemoteInvitation(invitation, new LoggingCallback("refuse invitation from " + invitation.getCallerId()));
        } else if (engineConfig.localInvitation != null) {
            rtmCallManager.cancelLocalInvitation(engineConfig.localInvitation, new LoggingCallback("cancel invitation"));
            // The invitation is cleared at once without waiting for the cancel result, so
            // onLocalInvitationCanceled finds it already gone.
            engineConfig.localInvitation = null;
        }
    }

    @Override
    public void configEngine(VideoEncoderConfiguration.VideoDimensions videoDimensions, String encryptionKey, String encryptionMode) {
        // The dimensions are stored even when the engine is missing, so EngineConfig reflects what
        // was asked for.
        engineConfig.videoDimensions = videoDimensions;
        if (!hasRtcEngine()) {
            return;
        }
        // Encryption is set only for a non-empty key; a null or empty key leaves the engine's
        // encryption untouched.
        if (encryptionKey != null && !encryptionKey.isEmpty()) {
            rtcEngine.setEncryptionSecret(encryptionKey);
            rtcEngine.setEncryptionMode(encryptionMode);
        }
        // The encoder always uses 15 fps, the standard bitrate and adaptive orientation; only the
        // dimensions come from the caller.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(videoDimensions,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
    }

    @Override
    public void joinChannel(String channel, int uid) {
        // Channel and uid are recorded before the engine check, so they are kept even if the join
        // cannot happen.
        engineConfig.channel = channel;
        engineConfig.uid = uid;
        if (!hasRtcEngine()) {
            return;
        }
        // A negative return is an immediate failure and is forwarded as an engine error; a success
        // arrives later as onJoinChannelSuccess.
        int result = rtcEngine.joinChannel(null, channel, "", uid);
        if (result < 0) {
            eventHandler.onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_ENGINE_ERROR, result, "join channel " + channel + " failed");
        }
    }

    @Override
    public void leaveChannel(String channel) {
        // This does not go through hasRtcEngine, so leaving without an engine raises no error
        // event.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        // Passing null clears the stored channel unconditionally, while another name leaves it
        // alone. For example, with "a" stored, leaveChannel("b") still leaves the engine's channel
        // but keeps "a".
        if (channel == null || channel.equals(engineConfig.channel)) {
            engineConfig.channel = null;
            engineConfig.uid = 0;
        }
    }

    @Override
    public void preview(boolean start, SurfaceView view, int uid) {
        if (!hasRtcEngine()) {
            return;
        }
        if (start) {
            // RENDER_MODE_HIDDEN scales the local video to fill the view, cropping what overflows.
            rtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            rtcEngine.startPreview();
        } else {
            rtcEngine.stopPreview();
        }
    }

    @Override
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    @Override
    public EngineConfig getEngineConfig() {
        return engineConfig;
    }

    @Override
    public CallEventHandler eventHandler() {
        return eventHandler;
    }

    /**
     * The callback for signalling requests whose result is only logged; inviteToCall extends it to
     * also report failures.
     */
    private static class LoggingCallback implements ResultCallback<Void> {
        private final String request;

        LoggingCallback(String request) {
            this.request = request;
        }

        @Override
        public void onSuccess(Void result) {
            Log.i(TAG, request + ": done");
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            Log.e(TAG, request + ": " + errorInfo);
        }
    }

    /** Passes the signalling service's invitation events on to the screens. */
    private class SignallingListener implements RtmCallEventListener {
        @Override
        public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
            eventHandler.onInvitationReceivedByPeer(invitation);
        }

        @Override
        public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
            // Accepted, refused and failed invitations are cleared here; a withdrawn one was
            // already cleared by hangupCall.
            engineConfig.localInvitation = null;
            eventHandler.onLocalInvitationAccepted(invitation, response);
        }

        @Override
        public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
            engineConfig.localInvitation = null;
            eventHandler.onLocalInvitationRefused(invitation, response);
        }

        @Override
        public void onLocalInvitationCanceled(LocalInvitation invitation) {
            eventHandler.onLocalInvitationCanceled(invitation);
        }

        @Override
        public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
            engineConfig.localInvitation = null;
            Log.e(TAG, "invitation to " + invitation.getCalleeId() + " failed: " + errorCode);
            eventHandler.onExtraCallback(CallConfig.CallEventListener.EVENT_TYPE_ON_ENGINE_ERROR, errorCode,
                    "invitation to " + invitation.getCalleeId() + " failed");
        }

        @Override
        public void onRemoteInvitationReceived(RemoteInvitation invitation) {
            eventHandler.onInvitationReceived(invitation);
        }

        @Override
        public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
            // Acceptance of a received invitation is only logged, because answerCall already acted
            // on it.
            Log.i(TAG, "accepted invitation from " + invitation.getCallerId());
        }

        @Override
        public void onRemoteInvitationRefused(RemoteInvitation invitation) {
            eventHandler.onInvitationRefused(invitation);
        }

        @Override
        public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
            eventHandler.onRemoteInvitationCanceled(invitation);
        }

        @Override
        public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
            // A failure on a received invitation is only logged and reaches no screen.
            Log.e(TAG, "invitation from " + invitation.getCallerId() + " failed: " + errorCode);
        }
    }
}
