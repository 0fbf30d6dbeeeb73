/*
 * Sends one Message from a group client to the owner on port 4445 and returns true once it has
 * been written.
 */
package com.bellador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Entities.Message;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * On a client of the group: sends a message to the group owner's {@link ReceiveMessageServer}.
 */
@SuppressLint("StaticFieldLeak")
public class SendMessageClient extends AsyncTask<Message, Void, Boolean> {

    private static final String TAG = "SendMessageClient";

    private final Context mContext;
    private final InetAddress mServerAddr;

    public SendMessageClient(Context context, InetAddress serverAddr) {
        mContext = context;
        mServerAddr = serverAddr;
    }

    @Override
    protected Boolean doInBackground(Message... messages) {
        // Without an owner address nothing is attempted and false is returned.
        if (mServerAddr == null) {
            Log.v(TAG, "No group owner address: message not sent");
            return false;
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(mServerAddr, ReceiveMessageServer.SERVER_PORT),
                    ReceiveMessageClient.CONNECT_TIMEOUT);
            // A new ObjectOutputStream per connection writes the stream header that the receiver's
            // fresh MessageInputStream expects. Only messages[0] is sent.
            ObjectOutputStream outputStream = new ObjectOutputStream(socket.getOutputStream());
            outputStream.writeObject(messages[0]);
            // Flushing pushes buffered bytes out before try-with-resources closes the socket. A
            // result of true means the message was written, not that the owner processed it.
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.v(TAG, "Sending " + messages[0].getmAction() + " to the group owner failed: " + e.getMessage());
            return false;
        }
    }
}
