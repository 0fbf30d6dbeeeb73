// Stand-in for Agora's video engine class io.agora.rtc.RtcEngine (io.agora.rtc:full-sdk, whose engine
// lives in Android-only native libraries; this class is compiled over the served one). A plain stand-in
// of the renderer and the camera: creating an engine succeeds; the engines of this process that join one
// channel name are the parties of that call. Joining reports success to the engine's own handler, the
// parties already there as users joined (with their first video frame, the views being plain views),
// and this party to them; leaving reports this party to the others as gone offline. Events come on the
// engine's own thread, as with the real engine, and a join is reported after the time a connection takes.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RtcEngine {
    /** Error code of joinChannel when this engine is in a channel already. */
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int USER_OFFLINE_QUIT = 0;

    /** The engines in each channel, by channel name. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new ConcurrentHashMap<>();
    /** The time a join, a leave or a change takes to reach the channel (kept in order). */
    private static final long CONNECT_MILLIS = 300;
    private static final ScheduledExecutorService ENGINE_THREAD = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "rtc-engine");
        thread.setDaemon(true);
        return thread;
    });
    private static final Random UIDS = new Random();

    private final IRtcEngineEventHandler handler;
    private volatile String channel;
    private volatile int uid;
    private volatile boolean videoEnabled;
    private volatile boolean videoMuted;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null) {
            throw new IllegalArgumentException("context or app id is null");
        }
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setEncryptionSecret(String secret) {
        return 0;
    }

    public int setEncryptionMode(String mode) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        videoMuted = muted;
        ENGINE_THREAD.schedule(() -> {
            for (RtcEngine other : others()) {
                other.handler.onUserMuteVideo(uid, muted);
            }
        }, CONNECT_MILLIS, TimeUnit.MILLISECONDS);
        return 0;
    }

    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + UIDS.nextInt(Integer.MAX_VALUE - 1);
        ENGINE_THREAD.schedule(() -> {
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new CopyOnWriteArrayList<>());
            List<RtcEngine> present = others();
            members.add(this);
            handler.onJoinChannelSuccess(channelName, uid, 0);
            for (RtcEngine other : present) {
                met(this, other);
                met(other, this);
            }
        }, CONNECT_MILLIS, TimeUnit.MILLISECONDS);
        return 0;
    }

    public synchronized int leaveChannel() {
        String left = channel;
        int leftUid = uid;
        channel = null;
        if (left == null) {
            return 0;
        }
        ENGINE_THREAD.schedule(() -> {
            List<RtcEngine> members = CHANNELS.get(left);
            if (members != null) {
                members.remove(this);
                for (RtcEngine other : members) {
                    other.handler.onUserOffline(leftUid, USER_OFFLINE_QUIT);
                }
            }
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }, CONNECT_MILLIS, TimeUnit.MILLISECONDS);
        return 0;
    }

    /** Tells the engine seen that the party joined, and its first frame when it sends video. */
    private static void met(RtcEngine seer, RtcEngine joined) {
        seer.handler.onUserJoined(joined.uid, 0);
        if (joined.videoEnabled && !joined.videoMuted) {
            seer.handler.onFirstRemoteVideoDecoded(joined.uid, 640, 480, 0);
        }
    }

    private List<RtcEngine> others() {
        List<RtcEngine> result = new CopyOnWriteArrayList<>();
        String name = channel;
        List<RtcEngine> members = name == null ? null : CHANNELS.get(name);
        if (members != null) {
            for (RtcEngine member : members) {
                if (member != this) {
                    result.add(member);
                }
            }
        }
        return result;
    }
}
