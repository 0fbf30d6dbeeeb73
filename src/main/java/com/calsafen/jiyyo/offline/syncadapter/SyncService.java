package com.calsafen.jiyyo.offline.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class SyncService extends Service {

    private static SyncAdapter syncAdapter;
    private static final Object syncLock = new Object();

    @Override
    public IBinder onBind(Intent intent) {

        // onCreate always runs before onBind, so syncAdapter is already set here.
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        Log.e("SyncService", "-------------------Service created");
        // One adapter is shared by every instance of this service; the lock keeps concurrent
        // creation from making two.
        synchronized (syncLock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("SyncService", "-------------------Service destroyed");
    }
}
