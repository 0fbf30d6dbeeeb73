/*
 * Sends one Message from the group owner to each client known to ServerInit on port 4446. It
 * connects to the clients one after another and returns how many sends succeeded.
 */
package com.bellador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Entities.Message;
import com.InitThreads.ServerInit;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * On the group owner: sends a message to every client that announced itself to {@link ServerInit}
 * (each client's {@link ReceiveMessageClient}). A message received from a client is not sent back
 * to that client.
 */
@SuppressLint("StaticFieldLeak")
public class SendMessageServer extends AsyncTask<Message, Void, Integer> {

    private static final String TAG = "SendMessageServer";

    private final Context mContext;
    /**
     * False marks a message relayed from a client, so the client it came from is skipped.
     */
    private final boolean isMine;

    public SendMessageServer(Context context, boolean mine) {
        mContext = context;
        isMine = mine;
    }

    @Override
    protected Integer doInBackground(Message... messages) {
        Message message = messages[0];
        int sent = 0;
        for (InetAddress client : ServerInit.getClients()) {
            // Example: with clients A, B and C and a relayed message from B, only A and C are
            // tried. With a null sender address nothing is skipped.
            if (!isMine && client.equals(message.getSenderAddress())) {
                continue;
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(client, ReceiveMessageClient.CLIENT_PORT),
                        ReceiveMessageClient.CONNECT_TIMEOUT);
                ObjectOutputStream outputStream = new ObjectOutputStream(socket.getOutputStream());
                outputStream.writeObject(message);
                outputStream.flush();
                sent++;
            } catch (IOException e) {
                Log.v(TAG, "Sending " + message.getmAction() + " to " + client.getHostAddress()
                        + " failed: " + e.getMessage());
            }
        }
        return sent;
    }
}
