package com.dalvetec.worker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.DaldaNia.RepoJiyyoExceptionLog;
import com.DaldaNia.RepoLab;
import com.DaldaNia.RepoPatients;
import com.DaldaNia.RepoPrescriptions;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacyoffline.RepoPharmacy;

import java.util.concurrent.ExecutionException;

/**
 * Scheduled by SyncScheduler once a network is there: uploads every record kept offline (patients
 * first, then prescriptions, lab bills and reports, pharmacy bills and the error log). Each
 * repository starts its bulk-insert task, which clears the offline flags of what the server took.
 */
public class SyncWorker extends Worker {
    private static final String TAG = "SyncWorker";

    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String doctorId = DoctorPrefs.getString(context, "USERID");
        try {
            new RepoPatients(context, doctorId).syncOfflinePatients();
            new RepoPrescriptions(context).syncOfflinePrescriptions();
            RepoLab repoLab = new RepoLab(context);
            repoLab.syncOfflineLabBills();
            repoLab.syncOfflineLabReports();
            new RepoPharmacy(context, doctorId).syncOfflinePharmacyBills();
            new RepoJiyyoExceptionLog(context).syncOfflineRecords();
            return Result.success();
        } catch (ExecutionException e) {
            Log.e(TAG, "offline records could not be read", e);
            return Result.retry();
        }
    }
}
