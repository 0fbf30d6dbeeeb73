package com.calsafen.jiyyo.views.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.care_provider.model.TxnIdAndAmountModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.payment.PaymentDetail;
import com.payment.PaymentListAdapter;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists payment details, or opens Razorpay checkout at once, depending on paymentType. The payment
 * parameters live in static fields, so every caller shares them.
 */
public class PaymentFragment extends AppBaseFragment implements PaymentResultListener {

    static PaymentFragment instance;
    private RecyclerView recyclerView;
    private PaymentListAdapter adapter;
    private List<PaymentDetail> paymentItems;
    private TextView noRecordTextView;
    private CircularProgressView progressView;
    View rootView;
    /**
     * Static state persists across newInstance calls. The value 100 is used only if newInstance
     * never ran.
     */
    static int amount = 100;
    static String txnId = "";
    static String paymentType = "";
    static ArrayList<TxnIdAndAmountModel> txnModels;
    /**
     * Always overwrites the four static values, then returns the single shared instance, creating
     * it on first use. A second call hands back the same fragment with the new values.
     */
    public static PaymentFragment newInstance(int amount,String paymentType,String txnId,ArrayList<TxnIdAndAmountModel> txnModels) {
        PaymentFragment.amount = amount;
        PaymentFragment.paymentType = paymentType;
        PaymentFragment.txnId = txnId;
        PaymentFragment.txnModels = txnModels;
        if (instance == null) {
            instance = new PaymentFragment();
        }

        return instance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView must be set before initView and setListener, because both look up views through
        // it.
        rootView=view;
        initView();
        setListener();
        Checkout.preload(getActivity());

        // Case-insensitive match. These two types skip the detail list and open checkout at once;
        // every other type fetches details.
        if(paymentType.equalsIgnoreCase("RemoteOPd") || paymentType.equalsIgnoreCase("AddFunds")){
            openCheckout();
        }else{
            hitDetailApi();
        }
    }

    /**
     * Shows the spinner before the request. onEvent hides it when a result arrives; the catch
     * hides it only on a synchronous failure.
     */
    private void hitDetailApi() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPaymentManager().fetchPayments(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
            progressView.setVisibility(View.GONE);
        }
    }


    private void initView() {
        progressView=rootView.findViewById(R.id.progress_view);
        noRecordTextView = rootView.findViewById(R.id.text_view_no_record_found);
        recyclerView=rootView.findViewById(R.id.recycler);
        paymentItems = new ArrayList<>();
        adapter = new PaymentListAdapter(getActivity(),this, paymentItems);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        rootView.findViewById(R.id.ll_payment).setOnClickListener(this);
        rootView.findViewById(R.id.ll_menu).setOnClickListener(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {

            // Refills paymentItems in place rather than replacing it, so the list object handed to
            // the adapter in initView is the one that changes. An empty result shows
            // subscription_message.
            case 1457841:
                try {
                    progressView.setVisibility(View.GONE);
                    noRecordTextView.setVisibility(View.GONE);
                    ArrayList<PaymentDetail> items = ModelManager.getInstance().getPaymentManager().payments;

                    paymentItems.clear();
                    paymentItems.addAll(items);
                    adapter.notifyDataSetChanged();
                    if (paymentItems.size() == 0) {
                        noRecordTextView.setVisibility(View.VISIBLE);
                        noRecordTextView.setText(getString(R.string.subscription_message));
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, getActivity(), null);
                }

                break;

            // Hides the spinner and shows the no-record text, leaving its message unchanged.
            case -1:
                try {
                    progressView.setVisibility(View.GONE);
                    noRecordTextView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppUtils.reportError(e, getActivity(), null);
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_payment:
                openCheckout();
                break;
            case R.id.ll_menu:
                ((ProviderDashboardActivity) getActivity()).openDrawer();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared after the fetch starts, so later resumes refetch only if something
        // sets it again.
        if (ModelManager.getInstance().getPaymentManager().enabled) {
            hitDetailApi();

            ModelManager.getInstance().getPaymentManager().enabled = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Kept paired with the EventBus call in onStop, one of each per start/stop cycle.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPaymentSuccess(String s) {
    }

    /**
     * paymentId fills both orderId and paymentGatewayPaymentID. Any exception while building or
     * posting is reported, and nothing further is sent.
     */
    public void reportPaymentSuccess(String paymentId){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", DoctorPrefs.getString(getActivity(), "USERID"));
            jsonObject.put("orderId", paymentId);
            jsonObject.put("amount", amount);
            jsonObject.put("paymentGatewayPaymentID", paymentId);
            jsonObject.put("orderStatus", "Success");
            jsonObject.put("txnId", txnId);
            jsonObject.put("paymentType", paymentType);
            jsonObject.put("paymentGateway", "RazorPay");
            Gson gson = new Gson();

            // The TypeToken keeps the element type for Gson. The result is reparsed into a
            // JSONArray so remoteOpdTxns nests as an array rather than a quoted string.
            Type type = new TypeToken<ArrayList<TxnIdAndAmountModel>>() {
            }.getType();
            String jsonTransactionService = gson.toJson(txnModels, type);
            JSONArray jsonArray = new JSONArray(jsonTransactionService);
            Log.e("JSONARRAY",jsonArray.toString());
            Log.e("JSONARRAY",String.valueOf(txnModels.size()));
            jsonObject.put("remoteOpdTxns",jsonArray);
            ModelManager.getInstance().getPaymentManager().savePayment(getActivity(), jsonObject);


        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
    }

    /**
     * The failure report carries no txnId, paymentType or remoteOpdTxns, only the gateway error
     * code and text.
     */
    public void reportPaymentFailure(String str, int errorCode){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", DoctorPrefs.getString(getActivity(), "USERID"));
            jsonObject.put("orderId", "Dummy");
            jsonObject.put("amount", amount);
            jsonObject.put("paymentGateway", "RazorPay");
            jsonObject.put("paymentGatewayErrorCode", errorCode);
            jsonObject.put("paymentGatewayErrorDesc", str);
            jsonObject.put("orderStatus", "Failure");

            ModelManager.getInstance().getPaymentManager().savePayment(getActivity(), jsonObject);


        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
        }
    }

    /**
     * amount is sent exactly as stored, with no unit conversion. An exception while building
     * options or opening checkout shows a short toast instead of reaching the caller.
     */
    public void openCheckout() {
        final Checkout checkout = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Sample Health");
            options.put("description", "Consultations charges");
            options.put("image", "https://images.example/logo.png");
            options.put("currency", "INR");

            options.put("amount", amount);
            JSONObject preFill = new JSONObject();
            preFill.put("email",  DoctorPrefs.getString(getActivity(),"USERNAME"));
            preFill.put("contact", DoctorPrefs.getString(getActivity(),"PHONENUMBER"));
            options.put("prefill", preFill);

            checkout.open(getActivity(), options);
        } catch(Exception e) {
            Toast.makeText(getActivity(), "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }
}
