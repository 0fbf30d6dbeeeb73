package com.calsafen.jiyyo.offline.syncadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        context.getContentResolver();
    }

    @Override
    public void onPerformSync(Account account, Bundle bundle, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // Runs on a background thread started by AbstractThreadedSyncAdapter; it only logs and
        // transfers no data.
        Log.d("SyncAdapter", "+++++++++++++RUNNING DATA TRANSFER JOB++++++++++++++++++++");
    }
}
