package com.calsafen.jiyyo.care_provider;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.adapter.ProviderAllUsersCallLogsAdapter;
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
 * Lists all users' call logs. The request is started in onCreate, and its result arrives later as
 * an EventBus Event.
 */
public class ProviderAllUsersCallLogs extends ReferralCallActivity {

    RecyclerView recyclerViewCallLogs;

    ProviderAllUsersCallLogsAdapter providerCallLogsAdapter;
    CircularProgressView progress_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_call_logs);
        // Views must be found before getCallLogs shows the progress view.
        initView();
        getCallLogs();
    }

    private void setAdapterCallLogs(ArrayList<CallLogsDataModel> logsDataModelArrayList) {
        providerCallLogsAdapter = new ProviderAllUsersCallLogsAdapter(getApplicationContext(), logsDataModelArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewCallLogs.setLayoutManager(linearLayoutManager);
        recyclerViewCallLogs.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCallLogs.setAdapter(providerCallLogsAdapter);
    }

    public void getCallLogs() {
        // Any exception is swallowed, which leaves the progress view visible with no list.
        try {
            progress_view.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getCallManager().getAllUsersCallLogs(getApplicationContext());
        } catch (Exception e) {
        }
    }

    public void initView() {
        recyclerViewCallLogs = findViewById(R.id.recyclerViewCallLogs);
        progress_view = findViewById(R.id.progress_view);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Only these two statuses are handled. Any other status leaves the progress view showing.
        switch (event.getStatus()) {
            case -1:
                progress_view.setVisibility(View.GONE);
                AppUtils.showMessageDialog(getApplicationContext(), AppUtils.stripJsonDecorations(event.getMessage()));
                break;
            // On this status the list is read from the call manager's field, not from the event.
            case 78943:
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
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the screen is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }
}
