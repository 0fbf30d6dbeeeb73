/*
 * Keeps at most one LinkThread: connectToDevice stops any current link, then a new thread
 * connects, reads the scale's byte stream and cuts it into lines for ScaleReading.parse. State
 * changes go through setState, which posts MESSAGE_STATE only on a real change, and each parsed
 * reading is posted as MESSAGE_READING, both from the link thread onto the handler's own thread.
 * sendZeroInstruction writes only while the state is CONNECTED.
 */
package com.calsafen.jiyyo.care_provider.fragment.bluetoothscale;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The serial (SPP, e.g. HC-05) link to the Bluetooth weighing scale: connects to a paired device,
 * reads its weight lines and reports each reading and every connection state to the handler
 * (a BluetoothHandler).
 */
public class BluetoothService {

    public enum ConnectionState {
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED
    }

    private static final String TAG = "BluetoothService";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The scale's zero (tare) command. */
    private static final byte[] ZERO_INSTRUCTION = "Z\r\n".getBytes(StandardCharsets.US_ASCII);

    static final int MESSAGE_STATE = 1;
    static final int MESSAGE_READING = 2;

    private final Handler handler;
    private ConnectionState state = ConnectionState.NOT_CONNECTED;
    /**
     * The current link, replaced or cleared only under this object's lock by connectToDevice and
     * stop.
     */
    private LinkThread linkThread;

    public BluetoothService(Handler handler) {
        this.handler = handler;
    }

    public synchronized void connectToDevice(BluetoothDevice device) {
        stop();
        linkThread = new LinkThread(device);
        linkThread.start();
    }

    /**
     * The link is cancelled before NOT_CONNECTED is posted, and a cancelled thread stays silent
     * afterwards, so it cannot report a stale state over the next link.
     */
    public synchronized void stop() {
        if (linkThread != null) {
            linkThread.cancel();
            linkThread = null;
        }
        setState(ConnectionState.NOT_CONNECTED);
    }

    public synchronized void sendZeroInstruction() {
        // out is assigned before the state turns CONNECTED, so this check also keeps write from
        // meeting a null stream.
        if (linkThread != null && state == ConnectionState.CONNECTED) {
            linkThread.write(ZERO_INSTRUCTION);
        }
    }

    private synchronized void setState(ConnectionState newState) {
        // A repeated state posts nothing; for example, stop() while already NOT_CONNECTED sends no
        // message.
        if (state != newState) {
            state = newState;
            handler.obtainMessage(MESSAGE_STATE, newState).sendToTarget();
        }
    }

    private class LinkThread extends Thread {
        private final BluetoothDevice device;
        private BluetoothSocket socket;
        private OutputStream out;
        private volatile boolean cancelled;

        LinkThread(BluetoothDevice device) {
            this.device = device;
        }

        @Override
        public void run() {
            setState(ConnectionState.CONNECTING);
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                out = socket.getOutputStream();
                setState(ConnectionState.CONNECTED);
                InputStream in = socket.getInputStream();
                StringBuilder line = new StringBuilder();
                byte[] buffer = new byte[256];
                int n;
                // The loop ends at end of stream (read gives -1), on cancel, or with an
                // IOException when cancel closes the socket under a blocked read.
                while (!cancelled && (n = in.read(buffer)) > 0) {
                    for (int i = 0; i < n; i++) {
                        char c = (char) (buffer[i] & 0xff);
                        // Either character ends a line: with "\r\n" the \r parses the text, then
                        // the \n parses an empty line, which parse rejects, so nothing extra is
                        // posted.
                        if (c == '\r' || c == '\n') {
                            ScaleReading reading = ScaleReading.parse(line.toString());
                            if (reading != null) {
                                handler.obtainMessage(MESSAGE_READING, reading).sendToTarget();
                            }
                            line.setLength(0);
                        } else {
                            line.append(c);
                        }
                    }
                }
            } catch (IOException | SecurityException e) {
                Log.i(TAG, "Scale link closed: " + e.getMessage());
            } finally {
                close();
                // A cancelled link leaves the state to stop(); only a link that failed or ended by
                // itself reports NOT_CONNECTED.
                if (!cancelled) {
                    setState(ConnectionState.NOT_CONNECTED);
                }
            }
        }

        /**
         * This runs on the caller's thread, not the link thread, and a failed write is only
         * logged.
         */
        void write(byte[] bytes) {
            try {
                out.write(bytes);
            } catch (IOException e) {
                Log.i(TAG, "Zero instruction not sent: " + e.getMessage());
            }
        }

        void cancel() {
            // The flag is set before closing so that the read loop and its finally block see the
            // cancel once the close unblocks the read.
            cancelled = true;
            close();
        }

        private void close() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                Log.i(TAG, "Close failed: " + e.getMessage());
            }
        }
    }
}
