package com.calsafen.jiyyo.care_provider.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.adapter.ProviderPendingPaidAdapter;
import com.calsafen.jiyyo.care_provider.model.RemoteTransactionModel;
import com.calsafen.jiyyo.care_provider.model.TxnIdAndAmountModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.fragment.PaymentFragment;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the user's pending remote transactions. Tapping a row's pay icon pays that row alone.
 * Long-pressing rows selects them for one combined payment through payTotal.
 */
public class ProviderPendingPaymentFragment extends Fragment {
    private RecyclerView recyclerViewremoteTransactionModels;
    private CircularProgressView progressView;
    ArrayList<RemoteTransactionModel> remoteTransactionModelArrayList = new ArrayList<>();

    ProviderPendingPaidAdapter providerPendingPaidAdapter;
    View v;
    TextView totalAmount;
    TextView totalEarnings;
    TextView totalOutstandingAmount;

    /**
     * Maps each selected remote transaction id to its amount, stored as a decimal string. Entries
     * are added and removed in step with totalPayout, so both always describe the same selection.
     */
    Map<String,String> transactionMap = new HashMap<>();
    /**
     * Running sum of providerEarning + jiyyoEarning over the selected rows. Zero means nothing is
     * selected.
     */
    int totalPayout = 0;
    int totalEarningsval = 0;
    int totalOutStandingval = 0;
    Button payTotal;

    RelativeLayout totalPayLayout;
    RelativeLayout totalDisplayLayout;
    String flag;
    int finalPayout;


    private void initView(View v) {

        progressView = v.findViewById(R.id.progress_view);
        recyclerViewremoteTransactionModels = v.findViewById(R.id.recyclerViewIncomingReferals);
        //Total amount TextView

        totalAmount = v.findViewById(R.id.totalAmount);
        totalEarnings = v.findViewById(R.id.totalEarnings);
        totalOutstandingAmount = v.findViewById(R.id.totalOutstandingAmount);
        payTotal = v.findViewById(R.id.payTotal);
        totalPayLayout = v.findViewById(R.id.totalPayLayout);
        totalDisplayLayout = v.findViewById(R.id.totalDisplayLayout);

        payTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<TxnIdAndAmountModel> map = new ArrayList<>();
                for(Map.Entry<String,String> value : transactionMap.entrySet()){
                    TxnIdAndAmountModel txnIdAndAmountModel = new TxnIdAndAmountModel();
                    txnIdAndAmountModel.setTxnId(value.getKey());
                    // The values were written with String.valueOf(int), so parsing them back gives
                    // the same numbers.
                    txnIdAndAmountModel.setAmount(Integer.valueOf(value.getValue()));
                    map.add(txnIdAndAmountModel);
                }
                // The total is passed multiplied by 100, while each listed amount stays unscaled.
                // For example, a total of 350 is sent as 35000.
                PaymentFragment paymentFragment = PaymentFragment.newInstance(totalPayout*100, "RemoteOPD","",map);
                inflateFragment(paymentFragment, "PaymentFragment");
            }
        });




    }


    /**
     * Does nothing on a null or empty list, so no adapter is attached. The sums below are set back
     * to zero before they are added up.
     */
    private void setAdapter(final ArrayList<RemoteTransactionModel> remoteTransactionModelArrayList) {
        if (remoteTransactionModelArrayList != null && remoteTransactionModelArrayList.size() > 0) {
            totalEarningsval = 0;
            totalOutStandingval = 0;

            for(int i = 0; i < remoteTransactionModelArrayList.size(); i++){
                // When the user is the provider, only the provider earning counts. When the user
                // is the source, the source earning counts, and providerEarning + jiyyoEarning is
                // added as outstanding. Rows that match neither id are skipped.
                if(remoteTransactionModelArrayList.get(i).getProviderId().equalsIgnoreCase(DoctorPrefs.getString(getActivity(),"USERID"))){
                    totalEarningsval = totalEarningsval + remoteTransactionModelArrayList.get(i).getProviderEarning();
                }else if(remoteTransactionModelArrayList.get(i).getSourceId().equalsIgnoreCase(DoctorPrefs.getString(getActivity(),"USERID"))){
                    totalEarningsval = totalEarningsval + remoteTransactionModelArrayList.get(i).getSourceEarning();
                    totalOutStandingval = totalOutStandingval + remoteTransactionModelArrayList.get(i).getProviderEarning() + remoteTransactionModelArrayList.get(i).getJiyyoEarning();
                }
            }
            totalEarnings.setText("Earnings: ₹"+totalEarningsval);
            totalOutstandingAmount.setText("Outstanding: ₹"+totalOutStandingval);

            providerPendingPaidAdapter = new ProviderPendingPaidAdapter(getActivity(), remoteTransactionModelArrayList, new ProviderPendingPaidAdapter.ProviderPendingAdapterListener() {
                @Override
                public void iconPaymentViewOnClick(int position) {
                    ArrayList<TxnIdAndAmountModel> map = new ArrayList<>();
                    // This is the same sum used for the outstanding total and for bulk selection.
                    // For example, 300 + 50 = 350 is sent as 35000.
                    int amount = remoteTransactionModelArrayList.get(position).getProviderEarning() + remoteTransactionModelArrayList.get(position).getJiyyoEarning();
                    TxnIdAndAmountModel txnIdAndAmountModel  = new TxnIdAndAmountModel();
                    txnIdAndAmountModel.setTxnId(remoteTransactionModelArrayList.get(position).getRemoteTxnId());
                    txnIdAndAmountModel.setAmount(amount);
                    map.add(txnIdAndAmountModel);
                    PaymentFragment paymentFragment = PaymentFragment.newInstance(amount * 100, "RemoteOPD", "",map);
                    inflateFragment(paymentFragment, "PaymentFragment");
                }

                // Long press toggles a row in or out of the bulk selection. It keeps the row's
                // look, transactionMap and totalPayout consistent.
                @Override
                public void longClick(View itemView, int position) {
                    //not selectable when the current user is the provider
                    if( remoteTransactionModelArrayList.get(position).getProviderId().equalsIgnoreCase(DoctorPrefs.getString(getActivity(),"USERID"))) {
                        Log.e("No", "Non Selectable");
                    }
                    else if(remoteTransactionModelArrayList.get(position).isSelected()) {
                        itemView.setBackground(getResources().getDrawable(R.drawable.cp_list_bg_doctor_icon));
                        itemView.findViewById(R.id.payButton).setVisibility(View.VISIBLE);
                        remoteTransactionModelArrayList.get(position).setSelected(false);
                        transactionMap.remove(remoteTransactionModelArrayList.get(position).getRemoteTxnId());
                        // Subtracts the same sum that was added when the row was selected.
                        totalPayout = totalPayout - (remoteTransactionModelArrayList.get(position).getProviderEarning() + remoteTransactionModelArrayList.get(position).getJiyyoEarning());
                        totalAmount.setText("Total Amount ₹"+String.valueOf(totalPayout));
                        // The summary is hidden only once the last selected amount has been taken
                        // off.
                        if(totalPayout == 0){
                            totalPayLayout.setVisibility(View.GONE);
                            totalDisplayLayout.setVisibility(View.GONE);
                        }

                    }
                    else {
                        // While any row is selected, its own pay button is hidden so the row can
                        // only be paid through the combined total.
                        totalPayLayout.setVisibility(View.VISIBLE);
                        totalDisplayLayout.setVisibility(View.GONE);
                        itemView.setBackground(getResources().getDrawable(R.drawable.card_boundry));
                        itemView.findViewById(R.id.payButton).setVisibility(View.GONE);
                        remoteTransactionModelArrayList.get(position).setSelected(true);
                        totalPayout = totalPayout+(remoteTransactionModelArrayList.get(position).getProviderEarning() + remoteTransactionModelArrayList.get(position).getJiyyoEarning());

                        totalAmount.setText("Total Amount ₹"+String.valueOf(totalPayout));
                        transactionMap.put(remoteTransactionModelArrayList.get(position).getRemoteTxnId(),String.valueOf(remoteTransactionModelArrayList.get(position).getProviderEarning() + remoteTransactionModelArrayList.get(position).getJiyyoEarning()));
                        Log.e("SizeofMap",String.valueOf(transactionMap.size()));
                    }
                }
            },"Pending");
            recyclerViewremoteTransactionModels.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewremoteTransactionModels.setItemAnimator(new DefaultItemAnimator());
            recyclerViewremoteTransactionModels.setAdapter(providerPendingPaidAdapter);
        }
    }

    /**
     * Uses the platform FragmentManager because it takes an android.app.Fragment. Adding to the
     * back stack lets Back return to this list. commitAllowingStateLoss does not throw after the
     * state has been saved, but then the change may not survive a restore.
     */
    public void inflateFragment(android.app.Fragment mFragment, String tag) {
        flag = tag;
        android.app.FragmentManager fm = getActivity().getFragmentManager();
        android.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.framePayment, mFragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onCreateView has already run at this point, so progressView and the list views exist
        // before the fetch starts.
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getParcelable("NotificationPayload");
        }
        try {
            progressView.setVisibility(View.VISIBLE);
            // The result does not come back here. It arrives later through onEvent.
            ModelManager.getInstance().getCallManager().getTransactionData(getActivity(),  DoctorPrefs.getString(getActivity(),"USERID"), "Pending");
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), progressView);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.cp_fragment_pending_payment, container, false);
        initView(v);
        return v;
    }

    @Subscribe
    public void onEvent(Event event) {
        // Statuses other than the two below are ignored, and the spinner stays visible for them.
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                AppUtils.showMessageDialog(getActivity(), AppUtils.stripJsonDecorations(event.getMessage()));
                break;
            case 74574:
                progressView.setVisibility(View.GONE);
                // On 74574 the list is read from the call manager's field, not from the event
                // itself.
                remoteTransactionModelArrayList = ModelManager.getInstance().getCallManager().remoteLogsDataModelArrayList;
                setAdapter(remoteTransactionModelArrayList);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are only received between onStart and onStop. A result posted while the fragment
        // is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
