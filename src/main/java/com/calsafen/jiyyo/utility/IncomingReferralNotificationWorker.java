package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.DaldaNia.VMIncomingAndOutgoingReferral;

/**
 * Runs the record check on the worker thread directly, unlike the workers that post to the main
 * thread.
 */
public class IncomingReferralNotificationWorker extends Worker {
    Context context;

    public IncomingReferralNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    private void checkVideoCallTried(Context context, String recordId) {

        VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(context);

        vmIncomingAndOutgoingReferral.checkIfVideoCallTried(recordId);

    }



    @NonNull
    @Override
    public Result doWork() {
        // The value stored under "receiverId" is used as the record id for the check.
        String receiverId = getInputData().getString("receiverId");
        Log.e("DeclineWorkerVideoCall", receiverId);
        checkVideoCallTried(context, receiverId);

        return Result.success();
    }
}
