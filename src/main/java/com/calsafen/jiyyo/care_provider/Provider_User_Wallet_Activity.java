/*
 * Shows the user's wallet balance and transaction history, and lets them top up through Razorpay
 * checkout. The payment-manager calls return nothing directly. Their results come back as EventBus
 * events, and the status of each event picks the branch in onEvent: balance, transaction list,
 * refresh, order id or hide spinner. A top-up runs from AddFundsPopup to createOrderId (rupees ×
 * 100), then to the order-id event, then Razorpay checkout, and ends in onPaymentSuccess or
 * onPaymentError. On success a WorkManager job is queued. On error the order is first checked on
 * the server, and failure is reported only if that check does not confirm payment.
 * tempRechargeAmount, tempOrderId, tempTransactionId and paymentSuccess carry state across these
 * callbacks and are reset once the success dialog has been shown.
 */
package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.adapter.ProviderWalletTransactionAdapter;
import com.calsafen.jiyyo.care_provider.model.ProviderWalletTransactionsModel;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.CallAddFundsWorker;
import com.calsafen.jiyyo.views.App;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.payment.util.ObjectListResponse;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Razorpay's checkout result through onPaymentSuccess and onPaymentError.
 */
public class Provider_User_Wallet_Activity extends ReferralCallActivity implements PaymentResultListener {

    private static final String STATUS_CAPTURED = "captured";
    @BindView(R.id.userBalance)
    TextView userBalance;
    @BindView(R.id.addFunds)
    Button addFunds;
    @BindView(R.id.recyclerViewTransactions)
    RecyclerView recyclerViewTransactions;
    @BindView(R.id.buttonback)
    RelativeLayout buttonback;
    @BindView(R.id.fullLayout)
    RelativeLayout fullLayout;
    /**
     * Always toggled opposite fullLayout: the spinner is shown while the content is hidden, and
     * the reverse.
     */
    @BindView(R.id.progress_view)
    CircularProgressView progress_view;
    ProviderWalletTransactionAdapter providerWalletTransactionAdapter;
    /**
     * Holds the tag last passed to inflateFragment.
     */
    String flag;
    /**
     * Top-up amount in whole rupees as typed; it is multiplied by 100 where order creation and the
     * status request need it, and logged and queued unscaled.
     */
    int tempRechargeAmount;
    /**
     * Order id from the status 52498 event; onPaymentError uses it to ask the server about the
     * order.
     */
    String tempOrderId;
    private Activity thisActivity;
    /**
     * A single list reused across refreshes; it is cleared before each status 254114 event is
     * parsed.
     */
    private List<ProviderWalletTransactionsModel> providerWalletTransactionsModelList = new ArrayList<>();

    /**
     * Razorpay payment id from onPaymentSuccess, shown in the success dialog.
     */
    private String tempTransactionId;
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Set after a confirmed payment and consumed by the next transaction-list event, which then
     * shows the success dialog and resets the temporary state.
     */
    private boolean paymentSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_user_wallet);
        loadActivity();

    }

    private void loadActivity() {
        thisActivity = this;
        // Binding must come before the fetches, because getUserBalance touches fullLayout and
        // progress_view at once.
        ButterKnife.bind(this);
        // Both requests start together; the spinner they show is hidden only when a 254114 or
        // 15476 event arrives.
        getUserBalance(getApplicationContext());
        getWalletTransactions(getApplicationContext());

        // Preloads the checkout SDK before the first payment.
        preLoadRazorpaySDK();

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addFunds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddFundsPopup();
            }
        });



    }

    private void setViewInPatientApp() {

        String ProfileType = DoctorPrefs.getString(this, "ProfileType");
        if (ProfileType.equalsIgnoreCase("Patient")) {

        } else {


        }
    }



    private void AddFundsPopup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);

        LayoutInflater li = LayoutInflater.from(thisActivity);
        View view = li.inflate(R.layout.cp_custom_add_funds, null);
        builder.setView(view);
        final AlertDialog ad = builder.show();

        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);
        RelativeLayout yesButton = (RelativeLayout) view.findViewById(R.id.yesButton);
        final EditText amount_to_add = (EditText) view.findViewById(R.id.amount_to_add);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ArrayList<>();

                if (!amount_to_add.getText().toString().isEmpty()) {

                    tempRechargeAmount = Integer.valueOf(amount_to_add.getText().toString());
                    // Amounts under 1000 keep the dialog open with a toast; for example, 999 is
                    // rejected, while 1500 calls createOrderId(150000) and closes the dialog.
                    if (tempRechargeAmount < 1000) {

                        Toast.makeText(thisActivity, "Minimum recharge value is ₹1000", Toast.LENGTH_SHORT).show();

                    } else {
                        createOrderId(Integer.parseInt(amount_to_add.getText().toString()) * 100);
                        ad.dismiss();
                    }


                } else {
                    Toast.makeText(thisActivity, "Enter amount to recharge", Toast.LENGTH_SHORT).show();

                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });


    }


    /**
     * The amount is in rupees × 100; the order id later arrives as the status 52498 event, which
     * starts checkout.
     */
    private void createOrderId(int amount) {
        try {
            ModelManager.getInstance().getPaymentManager().createRazorPayOrder(thisActivity, amount);
        }
        catch (Exception e){
            AppUtils.reportError(e, thisActivity,null);
        }


    }

    private void savequestions() {
        try {
            ModelManager.getInstance().getPaymentManager().saveDoctorQuestion(thisActivity);
        }
        catch (Exception e){
            AppUtils.reportError(e, thisActivity,null);
        }

    }


    private void getUserBalance(Context context) {
        try {
            // Hides the content and shows the spinner before the request, so stale figures stay
            // hidden until a later event reveals the layout.
            fullLayout.setVisibility(View.GONE);
            progress_view.setVisibility(View.VISIBLE);
            String userId = "";
            ModelManager.getInstance().getPaymentManager().fetchUserBalance(context, userId, true);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void getWalletTransactions(Context context) {
        try {
            // Failures are only printed; the list then stays as it was.
            ModelManager.getInstance().getPaymentManager().fetchWalletTransactions(context);
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // greenrobot EventBus throws if the same subscriber registers twice, so registration
        // happens only when it is not already registered.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);

        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    private void setAdapterWalletTransactions(List<ProviderWalletTransactionsModel> providerClientOrderList) {
        // Builds a new adapter over the passed list on every refresh.
        providerWalletTransactionAdapter = new ProviderWalletTransactionAdapter(getApplicationContext(), providerClientOrderList);
        recyclerViewTransactions.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewTransactions.setItemAnimator(new DefaultItemAnimator());
        recyclerViewTransactions.setAdapter(providerWalletTransactionAdapter);
    }


    @Subscribe
    public void onEvent(Event event) {

        switch (event.getStatus()) {

            case 254112:

                // The message is a number in hundredths of a rupee; for example, "150050" becomes
                // 1500.5 and is shown as "Rs 1500.5".
                double dueAmount = Double.valueOf(event.getMessage())/100;
                userBalance.setText("Rs " + dueAmount);
                break;

            case 254114:
                try {

                    // Clearing first keeps repeated refreshes from appending duplicate rows.
                    providerWalletTransactionsModelList.clear();
                    // The message must be a JSON array of transaction objects; if parsing throws,
                    // the spinner stays visible and the content stays hidden.
                    JSONArray jsonArray = new JSONArray(event.getMessage());
                    for (int i = 0; i < jsonArray.length(); i = i + 1) {
                        JSONObject jsonobject = jsonArray.getJSONObject(i);

                        Gson gson = new Gson();
                        ProviderWalletTransactionsModel providerWalletTransactionsModel = gson.fromJson(jsonobject.toString(), ProviderWalletTransactionsModel.class);
                        providerWalletTransactionsModelList.add(providerWalletTransactionsModel);
                    }
                    setAdapterWalletTransactions(providerWalletTransactionsModelList);
                    fullLayout.setVisibility(View.VISIBLE);
                    progress_view.setVisibility(View.GONE);
                    // The dialog is shown before the temporary fields are reset, because it reads
                    // tempTransactionId and tempRechargeAmount.
                    if (paymentSuccess) {

                        PaymentSuccessDialog();
                       tempRechargeAmount = 0;
                        paymentSuccess = false;
                       tempTransactionId = "";
                        tempOrderId = "";

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Re-fetches both the balance and the transactions, which shows the spinner until the
            // list event arrives.
            case 1457841:
                getUserBalance(getApplicationContext());
                getWalletTransactions(getApplicationContext());
                break;

            case 52498:
                // Saved so onPaymentError can query this order; checkout receives the whole-rupee
                // amount as a string.
                tempOrderId = event.getMessage();
                AppUtils.startRazorpayCheckout(thisActivity, String.valueOf(tempRechargeAmount), "Recharge", event.getMessage());
                break;

            case 15476:

                // Reveals the content without changing the list or the balance.
                fullLayout.setVisibility(View.VISIBLE);
                progress_view.setVisibility(View.GONE);
                break;

        }

    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Success goes through savePayment, which logs the payment, queues the add-funds work and
        // waits for the next transaction list.
        savePayment(razorpayPaymentID, "Payment Success by OnPaymentSuccess");
    }

    @Override
    public void onPaymentError(int errorCode, String errorSource) {
        try {
            // The order is checked on the server before failure is declared; a confirmed payment
            // then follows the success path.
            getPaymentStatus(this, tempOrderId, "Payment Error", errorCode);
        }  catch (UnsupportedEncodingException | JSONException e) {
            AppUtils.reportException(thisActivity, e);
        }

    }

    private void getPaymentStatus(Context context, String orderId, String reason, int errorCode) throws JSONException, UnsupportedEncodingException {
        // With no connection the method returns without reporting anything, so no failure toast
        // appears.
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        JSONObject jsonBody = null;
        jsonBody = new JSONObject();
        jsonBody.put("userId", DoctorPrefs.getString(context, "USERID"));
        // Converts to rupees × 100, matching the order amount; for example, 1500 becomes 150000.
        jsonBody.put("amount", tempRechargeAmount * 100);
        jsonBody.put("paymentGatewayPaymentID", "paymentId");
        jsonBody.put("billingName", DoctorPrefs.getString(context, "NAME"));


        StringEntity jsonEntity = new StringEntity(jsonBody.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/payment/getPaymentStatus?orderId=" + orderId),
                jsonEntity, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                        if (response != null) {
                            String responseString = new String(response);
                            Type type = new TypeToken<ObjectListResponse>() {
                            }.getType();

                            Gson gson = new Gson();
                            ObjectListResponse result = gson.fromJson(responseString, type);
                            // A confirmed order sets paymentSuccess and re-fetches the data, so
                            // the success dialog appears when the transaction list arrives;
                            // otherwise the failure path runs.
                            if (result.isSuccess()) {

                                paymentSuccess = true;
                                getUserBalance(getApplicationContext());
                                getWalletTransactions(getApplicationContext());
                                try {
                                    AppUtils.logPaymentCheckpoint(db, reason, tempRechargeAmount, "2", "Success : Payment Success With the Help of Rechecking In RazorPay");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                paymentError(reason, errorCode, responseString, "Payment is not Present For this Order Id : " + orderId);
                            }
                        }
                    }


                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                        // The response body can be missing when the request itself failed
                        String responseString = response != null ? new String(response) : "";
                        // A non-2xx response counts as failure, and its body (or "") is included
                        // in the log.
                        paymentError(reason, errorCode, responseString, "Not 200");
                    }

                });

    }

    /**
     * Each step after the toast runs in its own try, so a failed Firestore log does not stop the
     * report to the payment manager.
     */
    private void paymentError(String reason, int errorCode, String responseString, String source) {
        Toast.makeText(this, "Payment Failed Please try again", Toast.LENGTH_SHORT).show();
        try {
            AppUtils.logPaymentCheckpoint(db, "failure", tempRechargeAmount, "onFailure razorpay" + errorCode + reason, "Failure : " + responseString + "Error By" + source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ModelManager.getInstance().getPaymentManager().reportPaymentFailure(thisActivity, reason, errorCode, tempRechargeAmount);
        }
        catch (Exception e){
            e.printStackTrace();
            AppUtils.reportException(thisActivity, e);
        }
    }


    public void onResume() {
        super.onResume();

    }

    private void preLoadRazorpaySDK() {
        try {
            Checkout.preload(getApplicationContext());
        } catch (Exception e) {
            AppUtils.reportApiError(getApplicationContext(), "Exception while preLoading Razorpay SDK ");
        }
    }

    /*Transaction Success after Payment is Done*/
    private void savePayment(String razorpayPaymentID, String source) {

        // Logs checkpoints "1" and "2" with the same payment id and amount.
        AppUtils.logPaymentCheckpoint(db, razorpayPaymentID, tempRechargeAmount, "1", "Success : " + source);
        Toast.makeText(this, "Payment Successfull", Toast.LENGTH_SHORT).show();
        AppUtils.logPaymentCheckpoint(db, razorpayPaymentID, tempRechargeAmount, "2", "Success : " + source);

        // Queued with the app-level context from App rather than this activity.
        CallAddFundsWorker(App.getInstance().appContext, razorpayPaymentID, tempRechargeAmount);

        // The spinner stays until a 254114 or 15476 event, and paymentSuccess makes the next
        // 254114 show the success dialog.
        fullLayout.setVisibility(View.GONE);
        progress_view.setVisibility(View.VISIBLE);
        paymentSuccess = true;


        tempTransactionId = razorpayPaymentID;

    }

    /**
     * Queues one piece of work with the payment id and the whole-rupee amount as input; the
     * CONNECTED constraint holds it until a network is available.
     */
    public void CallAddFundsWorker(Context context, String paymentId, int amount) {

        Data.Builder builder = new Data.Builder();
        builder.putString("paymentId", paymentId);
        builder.putInt("amount", amount);
        Data inputData = builder.build();

        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        OneTimeWorkRequest.Builder oneTimeWorkBuilder = new OneTimeWorkRequest.Builder(CallAddFundsWorker.class);
        oneTimeWorkBuilder.setInputData(inputData);
        oneTimeWorkBuilder.setConstraints(constraints);
        OneTimeWorkRequest myWork = oneTimeWorkBuilder.build();
        WorkManager.getInstance(context).enqueue(myWork);


    }

    /**
     * Date and transaction id are set inside a try, so a failure there still leaves the amount
     * shown.
     */
    private void PaymentSuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);

        LayoutInflater li = LayoutInflater.from(thisActivity);
        View view = li.inflate(R.layout.cp_custom_payment_success, null);
        builder.setView(view);
        final AlertDialog ad = builder.show();

        FloatingActionButton crossButton = (FloatingActionButton) view.findViewById(R.id.crossButton);
        TextView date = (TextView) view.findViewById(R.id.dateTextview);
        TextView transactionId = (TextView) view.findViewById(R.id.transactionId);
        TextView amountTextView = (TextView) view.findViewById(R.id.amountTextView);
        try {
            date.setText(DateUtilsJiyyo.getTodaysDateIST().toString());
            transactionId.setText(tempTransactionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        amountTextView.setText(String.valueOf("₹ " + tempRechargeAmount));

        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });


    }


    /**
     * Replaces the framePayment container and adds the change to the back stack under the tag;
     * commitAllowingStateLoss avoids the exception after state is saved, but the change can be
     * lost if the activity is restored.
     */
    public void inflateFragment(Fragment f, String tag) {

        this.flag = tag;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.framePayment, f, tag);
        ft.addToBackStack(tag);

        ft.commitAllowingStateLoss();
    }
}
