/*
 * Runs on a group client. It first makes one connection to the owner's ServerInit port, then
 * listens on port 4446. It reads one Message per accepted connection and passes it to the main
 * thread through publishProgress and onProgressUpdate.
 */
package com.bellador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Entities.Message;
import com.InitThreads.ServerInit;
import com.Rentavan.WifiDirectBroadcastReceiver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * On a client of the group: announces itself to the group owner's {@link ServerInit}, then receives
 * the messages the owner sends to {@link #CLIENT_PORT} and hands each one to
 * {@link WifiDirectMessageManager#processMessage} on the main thread.
 */
@SuppressLint("StaticFieldLeak")
public class ReceiveMessageClient extends AsyncTask<Void, Message, Void> {

    private static final String TAG = "ReceiveMessageClient";
    public static final int CLIENT_PORT = 4446;
    /**
     * Connect timeout in milliseconds, also used by SendMessageClient and SendMessageServer.
     */
    static final int CONNECT_TIMEOUT = 5000;

    private final Context mContext;
    private ServerSocket serverSocket;

    public ReceiveMessageClient(Context context) {
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // With no known owner address the announcement is skipped, and a failed announcement is
        // only logged. The listener starts either way.
        InetAddress ownerAddr = WifiDirectBroadcastReceiver.createInstance().getOwnerAddr();
        if (ownerAddr != null) {
            try (Socket socket = new Socket()) {
                // No data is sent: the owner only records the address of the connection, and
                // try-with-resources closes it straight away.
                socket.connect(new InetSocketAddress(ownerAddr, ServerInit.SERVER_INIT_PORT), CONNECT_TIMEOUT);
            } catch (IOException e) {
                Log.v(TAG, "Could not announce to the group owner: " + e.getMessage());
            }
        }
        try {
            serverSocket = new ServerSocket(CLIENT_PORT);
            while (!isCancelled()) {
                Socket socket = serverSocket.accept();
                try {
                    ObjectInputStream inputStream = new MessageInputStream(socket.getInputStream());
                    // A byte array or InetAddress passes MessageInputStream's class check but
                    // fails this cast, so it lands in the ClassCastException branch. A refused
                    // class arrives as an IOException instead.
                    Message message = (Message) inputStream.readObject();
                    // Replaces whatever sender address was serialized with the socket's real
                    // remote address.
                    message.setSenderAddress(socket.getInetAddress());
                    publishProgress(message);
                } catch (ClassNotFoundException | ClassCastException e) {
                    Log.v(TAG, "Not a message: " + e.getMessage());
                } catch (IOException e) {
                    Log.v(TAG, "Read failed: " + e.getMessage());
                } finally {
                    // Each connection carries one message, so the socket is closed after a single
                    // read, whether or not the read succeeded.
                    socket.close();
                }
            }
        } catch (IOException e) {
            Log.v(TAG, "Receive stopped: " + e.getMessage());
        } finally {
            closeSocket();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Message... values) {
        WifiDirectMessageManager.processMessage(values[0], mContext);
    }

    @Override
    protected void onCancelled() {
        closeSocket();
    }

    private void closeSocket() {
        try {
            if (serverSocket != null && !serverSocket.isClosed()) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.v(TAG, "Close failed: " + e.getMessage());
        }
    }
}
