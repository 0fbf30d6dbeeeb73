// Stand-in for Agora RTM's RtmClient (io.agora.rtm:rtm-sdk, not served; plain stand-in of the call
// signalling service). The service is a switchboard inside this process: clients that log in are online,
// and invitations, answers and online queries pass between them. Answers come on the service's own
// thread, as with the real service.
package io.agora.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;
    public static final int LOGIN_ERR_INVALID_APP_ID = 3;
    public static final int LOGIN_ERR_ALREADY_LOGIN = 8;
    public static final int QUERY_PEERS_ONLINE_STATUS_ERR_NOT_LOGGED_IN = 102;

    /** Logged-in clients by user id. */
    static final Map<String, RtmClient> ONLINE = new ConcurrentHashMap<>();
    static final ExecutorService SERVICE_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtm-service");
        thread.setDaemon(true);
        return thread;
    });

    private final String appId;
    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    volatile String userId;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null) {
            throw new IllegalArgumentException("appId is null");
        }
        return new RtmClient(appId, listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        SERVICE_THREAD.execute(() -> {
            if (this.userId != null) {
                fail(callback, LOGIN_ERR_ALREADY_LOGIN, "already logged in as " + this.userId);
            } else if (userId == null || userId.isEmpty()) {
                fail(callback, 2, "invalid user id");
            } else {
                this.userId = userId;
                ONLINE.put(userId, this);
                if (listener != null) {
                    listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
                }
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public void logout(ResultCallback<Void> callback) {
        SERVICE_THREAD.execute(() -> {
            if (userId != null) {
                ONLINE.remove(userId, this);
                userId = null;
                if (listener != null) {
                    listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
                }
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        SERVICE_THREAD.execute(() -> {
            if (userId == null) {
                fail(callback, QUERY_PEERS_ONLINE_STATUS_ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Map<String, Boolean> status = new HashMap<>();
            for (String peerId : peerIds) {
                status.put(peerId, ONLINE.containsKey(peerId));
            }
            callback.onSuccess(status);
        });
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(code, description));
        }
    }
}
