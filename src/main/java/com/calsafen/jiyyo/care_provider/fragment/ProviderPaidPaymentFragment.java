package com.calsafen.jiyyo.care_provider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.adapter.ProviderPendingPaidAdapter;
import com.calsafen.jiyyo.care_provider.model.RemoteTransactionModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.RecyclerItemClickListener;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists paid transactions, either for one patient or for all completed transactions of the
 * logged-in user, with earnings and paid totals.
 */
public class ProviderPaidPaymentFragment extends Fragment
{

    View v;

    private RecyclerView recyclerViewremoteTransactionModels;
    ArrayList<RemoteTransactionModel> remoteTransactionModelArrayList =new ArrayList<>();
    RelativeLayout totalDisplayLayout;
    String patientId;
    private CircularProgressView progressView;
    ProviderPendingPaidAdapter providerPendingPaidAdapter;
    TextView totalEarnings,totalOutstandingAmount;
    int totalEarningsval=0,totalOutStandingval=0;

    private void initView(View v) {
        progressView = (CircularProgressView) v.findViewById(R.id.progress_view);
        recyclerViewremoteTransactionModels=(RecyclerView)v.findViewById(R.id.recyclerViewIncomingReferals);
        recyclerViewremoteTransactionModels.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerViewremoteTransactionModels, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The position indexes remoteTransactionModelArrayList. It stays aligned with the
                // adapter because onEvent gives the adapter that same list.
                RemoteTransactionModel remoteTransactionModel=remoteTransactionModelArrayList.get(position);
            }
            @Override
            public void onLongClick(View view, final int position) {
            }

        }));

    }
    /**
     * The "patientId" key must match the one read in getAllArguments.
     */
    public static ProviderPaidPaymentFragment newInstance(String patientId){
        ProviderPaidPaymentFragment providerPendingPaymentFragment= new ProviderPaidPaymentFragment();
        Bundle args = new Bundle();
        args.putString("patientId",patientId);
        providerPendingPaymentFragment.setArguments(args);
        return providerPendingPaymentFragment;
    }
    /**
     * An empty patientId fetches all "Completed" transactions for USERID; any other value fetches
     * the single-record data for that id. Results arrive as events in onEvent.
     */
    private void fetchAllTransactionsOrSingleRecordTran() {
        if(!patientId.isEmpty()){
            try {
                progressView.setVisibility(View.VISIBLE);
                // totalDisplayLayout is assigned in onCreateView, which runs before
                // onActivityCreated calls this.
                totalDisplayLayout.setVisibility(View.GONE);
                ModelManager.getInstance().getCallManager().getSingleRecordTransactionsData(getActivity(),patientId);
            } catch (Exception e) {
                AppUtils.reportError(e, getActivity(), progressView);
            }
        }else{
            try {
                progressView.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getCallManager().getTransactionData(getActivity(), DoctorPrefs.getString(getActivity(), "USERID"),"Completed");
            } catch (Exception e) {
                AppUtils.reportError(e, getActivity(), progressView);

            }
        }

    }

    private void getAllArguments() {
        patientId = getArguments().getString("patientId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp_fragment_pending_payment, container, false);
        v = view;
        initView(view);
        // Must run before onActivityCreated, which uses patientId to choose the request.
        getAllArguments();
        totalEarnings=(TextView)view.findViewById(R.id.totalEarnings);
        totalOutstandingAmount=(TextView)view.findViewById(R.id.totalOutstandingAmount);
        totalDisplayLayout=(RelativeLayout)view.findViewById(R.id.totalDisplayLayout);


        return view;
    }

    private void setAdapter(ArrayList<RemoteTransactionModel> remoteTransactionModels) {
        // A null or empty list leaves the previous totals, text and adapter untouched.
        if (remoteTransactionModels != null && remoteTransactionModels.size() > 0) {
            totalEarningsval=0;
            totalOutStandingval=0;
            // Each record counts once. If it matches as provider, the source check is skipped.
            // Example: provider 300, source 100, jiyyo 50. As provider, earnings rise by 300. As
            // source, earnings rise by 100 and the paid total by 350.
            for(int i=0;i<remoteTransactionModels.size();i++){
                if(remoteTransactionModels.get(i).getProviderId().equalsIgnoreCase(DoctorPrefs.getString(getActivity(), "USERID"))){
                    totalEarningsval=totalEarningsval+remoteTransactionModels.get(i).getProviderEarning();
                }else  if(remoteTransactionModels.get(i).getSourceId().equalsIgnoreCase(DoctorPrefs.getString(getActivity(), "USERID"))){
                    totalEarningsval=totalEarningsval+remoteTransactionModels.get(i).getSourceEarning();
                    totalOutStandingval=totalOutStandingval+remoteTransactionModels.get(i).getProviderEarning()+remoteTransactionModels.get(i).getJiyyoEarning();

                }
            }
            // The totals are whole rupees held in int fields and are reset above on each call.
            totalEarnings.setText("Earnings: "+"₹"+totalEarningsval);
            totalOutstandingAmount.setText("Total Paid: "+"₹"+totalOutStandingval);
            this.providerPendingPaidAdapter = new ProviderPendingPaidAdapter(getActivity(), remoteTransactionModels, new ProviderPendingPaidAdapter.ProviderPendingAdapterListener() {
                @Override
                public void iconPaymentViewOnClick(int pos) {

                }

                @Override

                public void longClick(View view, int pos) {

                }
            },"Paid");
            this.recyclerViewremoteTransactionModels.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            this.recyclerViewremoteTransactionModels.setItemAnimator(new DefaultItemAnimator());
            this.recyclerViewremoteTransactionModels.setAdapter(this.providerPendingPaidAdapter);
        }

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fetchAllTransactionsOrSingleRecordTran();

    }
    @Override
    public void onStart() {
        super.onStart();
        //Register with EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //Same way, you must unregister your class
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 74576: {
                progressView.setVisibility(View.GONE);
                // The field takes the call manager's list only when setAdapter will show it, so
                // item clicks index the list the adapter shows.
                ArrayList<RemoteTransactionModel> paidList=ModelManager.getInstance().getCallManager().remoteLogsDataModelArrayListPaid;
                if (paidList != null && paidList.size() > 0) {
                    remoteTransactionModelArrayList=paidList;
                }
                setAdapter(paidList);
                break;
            }
            case -1:
            {
                progressView.setVisibility(View.GONE);
                AppUtils.showMessageDialog(getActivity(), AppUtils.stripJsonDecorations(event.getMessage()));
                break;
            }
            // data changed elsewhere, reload the transactions
            case 21567:
            case 54213:
            case 54219:
            {
                fetchAllTransactionsOrSingleRecordTran();
                break;
            }
        }
    }

}
