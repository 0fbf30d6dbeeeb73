package com.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.DateHelper;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.appcompat.app.AppCompatActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Activity class for displaying status of Order
 */

public class StatusActivity extends AppCompatActivity implements View.OnClickListener {
    private PaymentDetail paymentDetail;
    /**
     * Stays "" when the Intent has no "Bundle" extra. It becomes null when the Bundle lacks a
     * "request" key, as in launches from PaymentListAdapter, and then no payment request is sent.
     */
    private String requestJson = "";
    private CircularProgressView progressView;
    TextView anchorView;

    /**
     * The spinner is shown before submitting. It is hidden later by onEvent, or right here if
     * parsing or submitting throws.
     */
    private void sendPaymentRequest() {

        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPaymentManager().savePayment(StatusActivity.this, new JSONObject(requestJson));

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getBaseContext(), e);
            progressView.setVisibility(View.GONE);
        }

    }

    /**
     * Method for getting Data from Intent
     */
    private void getIntentData() {
        // Launchers nest the data in a Bundle stored under the key "Bundle"; the keys inside it
        // are "paymentDetail" and "request".
        Bundle extra = getIntent().getBundleExtra("Bundle");
        if (extra != null) {
            if (extra.getParcelable("paymentDetail") != null) {
                paymentDetail = extra.getParcelable("paymentDetail");
                requestJson = extra.getString("request");
            }
        }

        // Without a payment detail the activity finishes. finish() does not return early, so
        // onCreate still runs to its end.
        if (paymentDetail == null) {
            finish();
        } else {
            TextView tvBillerName, tvOrderId, tvPaymentMode, txnAmount, tvDate, tvOrderStatus;
            tvBillerName = findViewById(R.id.tv_biller_name);
            tvOrderId = findViewById(R.id.tv_order_id);
            tvPaymentMode = findViewById(R.id.tv_payment_mode);
            txnAmount = findViewById(R.id.tv_amount);
            tvDate = findViewById(R.id.tv_date);
            tvOrderStatus = findViewById(R.id.tv_order_status);

            tvBillerName.setText(paymentDetail.getBillerName());
            tvOrderId.setText(paymentDetail.getOrderId());
            tvPaymentMode.setText(paymentDetail.getPaymentMode());
            txnAmount.setText(paymentDetail.getAmount());
            if (paymentDetail.getDate() != null) {
                String date = "";
                try {

                    SimpleDateFormat formatter = DateHelper.createFormatter("dd MMM yyyy hh:mm:ss");

                    // The date is epoch milliseconds held as a string. A non-numeric value leaves
                    // the date text empty.
                    date = formatter.format(new Date(Long.parseLong(paymentDetail.getDate())));
                } catch (Exception e) {

                }
                tvDate.setText(date);
            }
            tvOrderStatus.setText(paymentDetail.getStatus());
            // The comparison ignores case, so "SUCCESS" and "success" both show green. Every other
            // status shows red.
            if (paymentDetail.getStatus().equalsIgnoreCase("Success")) {
                tvOrderStatus.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                tvOrderStatus.setTextColor(getResources().getColor(R.color.colorRed));
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Flags the shared payment manager only when a request string is present.
        if (requestJson != null) {
            ModelManager.getInstance().getPaymentManager().enabled = true;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        getIntentData();
        // Looked up after getIntentData but before sendPaymentRequest, which needs it.
        progressView = findViewById(R.id.progress_view);
        if (requestJson != null)
            sendPaymentRequest();
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while the
        // activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Both handled statuses hide the spinner, and -1 also shows an error. Any other status is
        // ignored.
        switch (event.getStatus()) {

            case 1457841:
                progressView.setVisibility(View.GONE);
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                Snackbar.make(progressView, R.string.some_error_occured, Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
