package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.DaldaNia.VMIncomingAndOutgoingReferral;

/**
 * Checks on the worker thread whether the call finished and a prescription went out. Nothing is
 * posted to the main thread.
 */
public class PrescriptionNotificationWorker extends Worker {
    Context context;

    public PrescriptionNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    private void checkPrescriptionSent(Context context, String recordId) {

        VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(context);

        vmIncomingAndOutgoingReferral.checkIfVideoCallCompletedAndPrescriptionSent(recordId);

    }



    @NonNull
    @Override
    public Result doWork() {
        // The "receiverId" input is treated as the record id.
        String receiverId = getInputData().getString("receiverId");
        Log.e("DeclineWorkerPres", receiverId);
        checkPrescriptionSent(context, receiverId);

        return Result.success();
    }
}
