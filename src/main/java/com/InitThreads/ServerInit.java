/*
 * Keeps the group owner's list of client addresses. A background thread accepts connections on
 * port 4444 and records each caller's address, then closes the socket at once, because the
 * connection itself is the announcement. Other tasks add addresses through addClient and read
 * snapshots through getClients, and both methods lock on the list.
 */
package com.InitThreads;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the group owner of the Wi-Fi Direct group: each client announces itself by connecting to
 * {@link #SERVER_INIT_PORT}, and its address is kept in {@link #clients}, the peers the owner sends
 * its messages to.
 */
public class ServerInit extends Thread {

    private static final String TAG = "ServerInit";
    public static final int SERVER_INIT_PORT = 4444;

    public static final List<InetAddress> clients = new ArrayList<>();

    private ServerSocket serverSocket;

    /**
     * Null is ignored, and an address already present (by InetAddress equality) is not added a
     * second time.
     */
    public static void addClient(InetAddress address) {
        if (address == null) {
            return;
        }
        synchronized (clients) {
            if (!clients.contains(address)) {
                clients.add(address);
                Log.v(TAG, "Client added: " + address.getHostAddress());
            }
        }
    }

    public static List<InetAddress> getClients() {
        synchronized (clients) {
            // Returns a copy, so callers can loop over it without holding the lock while addClient
            // runs.
            return new ArrayList<>(clients);
        }
    }

    @Override
    public void run() {
        try {
            serverSocket = new ServerSocket(SERVER_INIT_PORT);
            while (!isInterrupted()) {
                Socket socket = serverSocket.accept();
                addClient(socket.getInetAddress());
                socket.close();
            }
        } catch (IOException e) {
            Log.v(TAG, "Server init stopped: " + e.getMessage());
        } finally {
            closeSocket();
        }
    }

    @Override
    public void interrupt() {
        // Interrupting alone does not wake a blocked accept. Closing the socket makes accept
        // throw, which ends run.
        super.interrupt();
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
