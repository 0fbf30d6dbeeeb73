// Stand-in for Agora RTM's RtmCallManager (io.agora.rtm:rtm-sdk, not served; plain stand-in of the call
// signalling service): sends invitations to other logged-in clients of this process and carries their
// answers back (see RtmClient).
package io.agora.rtm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtmCallManager {
    public static final int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
    public static final int INVITATION_ERR_NOT_LOGGEDIN = 4;
    public static final int INVITATION_ERR_ALREADY_ANSWERED = 5;

    /** Unanswered invitations: the one the callee holds, mapped to the sender's side of it. */
    private static final Map<RemoteInvitation, Pending> PENDING = new ConcurrentHashMap<>();

    private static final class Pending {
        final RtmCallManager sender;
        final RtmCallManager receiver;
        final LocalInvitation local;

        Pending(RtmCallManager sender, RtmCallManager receiver, LocalInvitation local) {
            this.sender = sender;
            this.receiver = receiver;
            this.local = local;
        }
    }

    private final RtmClient client;
    private volatile RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RtmClient.SERVICE_THREAD.execute(() -> {
            if (client.userId == null) {
                RtmClient.fail(callback, INVITATION_ERR_NOT_LOGGEDIN, "not logged in");
                return;
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
            RtmClient callee = RtmClient.ONLINE.get(invitation.getCalleeId());
            if (callee == null) {
                if (listener != null) {
                    listener.onLocalInvitationFailure(invitation, LOCAL_INVITATION_ERR_PEER_OFFLINE);
                }
                return;
            }
            RemoteInvitation remote = new RemoteInvitation(client.userId, invitation.getCalleeId(),
                    invitation.getChannelId(), invitation.getContent());
            RtmCallManager receiver = callee.getRtmCallManager();
            PENDING.put(remote, new Pending(this, receiver, invitation));
            if (receiver.listener != null) {
                receiver.listener.onRemoteInvitationReceived(remote);
            }
            if (listener != null) {
                listener.onLocalInvitationReceivedByPeer(invitation);
            }
        });
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RtmClient.SERVICE_THREAD.execute(() -> {
            RemoteInvitation remote = null;
            Pending pending = null;
            for (Map.Entry<RemoteInvitation, Pending> entry : PENDING.entrySet()) {
                if (entry.getValue().local == invitation) {
                    remote = entry.getKey();
                    pending = entry.getValue();
                }
            }
            if (pending == null) {
                RtmClient.fail(callback, INVITATION_ERR_ALREADY_ANSWERED, "invitation is not pending");
                return;
            }
            PENDING.remove(remote);
            if (callback != null) {
                callback.onSuccess(null);
            }
            if (listener != null) {
                listener.onLocalInvitationCanceled(invitation);
            }
            if (pending.receiver.listener != null) {
                pending.receiver.listener.onRemoteInvitationCanceled(remote);
            }
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, true);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, false);
    }

    private void answer(RemoteInvitation invitation, ResultCallback<Void> callback, boolean accept) {
        RtmClient.SERVICE_THREAD.execute(() -> {
            Pending pending = PENDING.remove(invitation);
            if (pending == null) {
                RtmClient.fail(callback, INVITATION_ERR_ALREADY_ANSWERED, "invitation is not pending");
                return;
            }
            String response = invitation.getResponse() == null ? "" : invitation.getResponse();
            pending.local.setResponse(response);
            if (callback != null) {
                callback.onSuccess(null);
            }
            if (listener != null) {
                if (accept) {
                    listener.onRemoteInvitationAccepted(invitation);
                } else {
                    listener.onRemoteInvitationRefused(invitation);
                }
            }
            RtmCallEventListener senderListener = pending.sender.listener;
            if (senderListener != null) {
                if (accept) {
                    senderListener.onLocalInvitationAccepted(pending.local, response);
                } else {
                    senderListener.onLocalInvitationRefused(pending.local, response);
                }
            }
        });
    }
}
