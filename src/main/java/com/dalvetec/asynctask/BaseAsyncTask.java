package com.dalvetec.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.DaldaNia.Model.BaseDBModel;
import com.dalvetec.utils.NetworkStrengthUtil;

import java.io.IOException;
import java.util.Date;

/**
 * Runs the online step when the network is strong enough, then the offline step, unless the online
 * step threw.
 */
public abstract class BaseAsyncTask<Params extends BaseDBModel, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private static final String TAG = "BaseAsyncTask";
    private Context context;

    BaseAsyncTask(Context context) {
        this.context = context;
    }


    @Override
    protected Result doInBackground(Params... params) {
        // On a weak network the online step is skipped, the records are not marked synced, and
        // only the offline step runs.
        if (NetworkStrengthUtil.hasEnoughNetworkStrenght(context)) {
            try {
                doOnlineInBackground(params);
                // Reached only when the online step finished, so records are never marked synced
                // after an IOException.
                markParamsAsSynced(params);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
                // Returning null here skips the offline step entirely.
                return null;
            }
        }
        // the offline work also runs after a successful online sync
        return doOfflineInBackground(params);
    }

    public abstract Result doOnlineInBackground(Params... params) throws IOException;
    public abstract Result doOfflineInBackground(Params... params);

    private void markParamsAsSynced(BaseDBModel ...params) {
        for(BaseDBModel obj : params) {
            obj.markAsSynced(new Date());
        }
    }
}
