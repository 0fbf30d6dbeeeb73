package com.calsafen.jiyyo.care_provider;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.adapter.ProviderCallLogsAdapter;
import com.calsafen.jiyyo.care_provider.pojo_class.CallLogsDataModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the call logs for the transaction in the required "txnid" extra. The list arrives through
 * an EventBus event, not a return value.
 */
public class ProviderCallLogs extends com.calsafen.jiyyo.base.ReferralCallActivity {
    RelativeLayout backButtonn;
    RelativeLayout buttonbackk;
    RecyclerView recyclerViewCallLogs;
    ProviderCallLogsAdapter providerCallLogsAdapter;

    String txnid;
    CircularProgressView progress_view;
    private void setAdapterCallLogs(ArrayList<CallLogsDataModel> callLogsDataModelArrayList) {
        providerCallLogsAdapter = new ProviderCallLogsAdapter(getApplicationContext(), callLogsDataModelArrayList);
        recyclerViewCallLogs.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewCallLogs.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCallLogs.setAdapter(providerCallLogsAdapter);
    }

    /**
     * The request is asynchronous. The spinner shown here is hidden only by onEvent on status -1
     * or 4551. Any exception thrown while starting the request is ignored.
     */
    public  void getCallLogs(){
        try {
            progress_view.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getCallManager().getCallLogsByTxnid(getApplicationContext(),txnid);
        }catch (Exception e){


        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_call_logs);
        initView();
        // The request starts before onStart registers this activity with EventBus. A reply posted
        // before registration is not delivered.
        getCallLogs();
    }

    public void initView(){
        recyclerViewCallLogs = findViewById(R.id.recyclerViewCallLogs);
        progress_view = findViewById(R.id.progress_view);

        // Starting without extras throws here. A missing key passes a null txnid to the request.
        txnid = getIntent().getExtras().getString("txnid");

        backButtonn = findViewById(R.id.backButtonn);
        backButtonn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Only statuses -1 and 4551 are handled. The loaded list is read from the shared call manager,
     * not from the event.
     */
    @Subscribe
    public void onEvent(Event event) {

        switch (event.getStatus()) {

            // request failed
            case -1:
                progress_view.setVisibility(View.GONE);
                AppUtils.showMessageDialog(getApplicationContext(), AppUtils.stripJsonDecorations(event.getMessage()));
                break;
            // call logs loaded
            case 4551:
                progress_view.setVisibility(View.GONE);
                setAdapterCallLogs(ModelManager.getInstance().getCallManager().callLogsDataModelArrayList);
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (EventBus.getDefault().isRegistered(this))
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped, this activity receives no events, so a reply arriving then is not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }
}
