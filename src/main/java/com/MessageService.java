package com;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.Rentavan.WifiDirectBroadcastReceiver;
import com.bellador.ReceiveMessageClient;
import com.bellador.ReceiveMessageServer;

public class MessageService extends Service {
    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null rejects binding, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        WifiDirectBroadcastReceiver wifiDirectBroadcastReceiver = WifiDirectBroadcastReceiver.createInstance();
        // IS_OWNER starts the server-side receiver and IS_CLIENT the client-side one; any other value starts
        // nothing. Each start command launches a new task.
        if (wifiDirectBroadcastReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_OWNER) {
            Log.v("MessageService", "Start the AsyncTask for the server to receive messages");
            // The thread pool lets this long-running receive run beside other AsyncTasks instead
            // of blocking the serial default queue.
            new ReceiveMessageServer(getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        } else if (wifiDirectBroadcastReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_CLIENT) {
            Log.v("MessageService", "Start the AsyncTask for the client to receive messages");
            new ReceiveMessageClient(getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        }
        return START_STICKY;
    }
}
