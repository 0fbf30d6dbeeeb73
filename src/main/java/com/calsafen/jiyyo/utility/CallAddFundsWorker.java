package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;

public class CallAddFundsWorker extends Worker {

    /**
     * Obtained once, when the worker is constructed, and handed on to the payment recording.
     */
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    Context context;

    /**
     * Recording is queued to the main thread, and doWork returns before it runs. A failure inside
     * it therefore never changes the result WorkManager sees.
     */
    private void processPayment(Context context, String paymentId, int amount) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Log and execute AppUtils.recordSuccessfulPayment on the main thread
            Log.e("ERRORCHECKPAYMENT", "checkpoint 2 ");
            AppUtils.recordSuccessfulPayment(context, paymentId, amount , firestore);
        });
    }

    public CallAddFundsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Get the payment details from the input data
        String paymentId = getInputData().getString("paymentId");
        // A missing "amount" key yields 0, and that 0 is still passed on to recording.
        int amount = getInputData().getInt("amount", 0);

        // Log inside the worker
        Log.e("ERRORCHECKPAYMENT", "checkpoint 1 " + paymentId + "   amount  " + amount);

        // Call the method on the main thread
        processPayment(context, paymentId, amount);

        // Return success result
        return Result.success();
    }
}
