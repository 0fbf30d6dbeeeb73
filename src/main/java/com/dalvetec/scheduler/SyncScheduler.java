package com.dalvetec.scheduler;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dalvetec.worker.SyncWorker;

/**
 * Queues a one-off background sync that SyncWorker runs.
 */
public class SyncScheduler
{
    public static void beginSync(Context context)
    {
        // WorkManager holds the work until a network connection is available.
        Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SyncWorker.class)
            .setConstraints(constraints)
            .build();

        // This is a plain enqueue, not unique work, so every call adds another request and two
        // calls queue two runs.
        WorkManager
            .getInstance(context)
            .enqueue(workRequest);
    }
}
