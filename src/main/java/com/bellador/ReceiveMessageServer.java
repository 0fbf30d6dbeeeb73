/*
 * Runs on the group owner. It makes sure a ServerInit thread is running, then listens on port 4445
 * and reads one Message per connection. It records each sender as a client and passes the message
 * to the main thread.
 */
package com.bellador;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Entities.Message;
import com.InitThreads.ServerInit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * On the group owner: receives the messages the clients send to {@link #SERVER_PORT} and hands each
 * one to {@link WifiDirectMessageManager#processMessage} on the main thread. It also starts the
 * {@link ServerInit} thread that learns the clients' addresses, once per process.
 */
@SuppressLint("StaticFieldLeak")
public class ReceiveMessageServer extends AsyncTask<Void, Message, Void> {

    private static final String TAG = "ReceiveMessageServer";
    public static final int SERVER_PORT = 4445;

    private static ServerInit serverInit;

    private final Context mContext;
    private ServerSocket serverSocket;

    public ReceiveMessageServer(Context context) {
        mContext = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The class lock stops two tasks that start together from each creating a ServerInit. A
        // thread that has ended is replaced by a new one.
        synchronized (ReceiveMessageServer.class) {
            if (serverInit == null || !serverInit.isAlive()) {
                serverInit = new ServerInit();
                serverInit.start();
            }
        }
        try {
            // A failure to bind the port, or a failed accept, ends the loop through the outer
            // catch.
            serverSocket = new ServerSocket(SERVER_PORT);
            while (!isCancelled()) {
                Socket clientSocket = serverSocket.accept();
                try {
                    ObjectInputStream inputStream = new MessageInputStream(clientSocket.getInputStream());
                    Message message = (Message) inputStream.readObject();
                    // Setting the sender before publishing lets SendMessageServer, when isMine is
                    // false, skip the client the message came from.
                    message.setSenderAddress(clientSocket.getInetAddress());
                    // A client whose announcement to ServerInit failed is still learned here once
                    // it sends a message.
                    ServerInit.addClient(clientSocket.getInetAddress());
                    publishProgress(message);
                } catch (ClassNotFoundException | ClassCastException | IOException e) {
                    Log.v(TAG, "Not a message: " + e.getMessage());
                } finally {
                    // Each connection carries one message, so the socket is closed after each
                    // read, successful or not.
                    clientSocket.close();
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
