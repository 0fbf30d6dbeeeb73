package com.calsafen.jiyyo.care_provider.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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
 * Shows call logs for one record. The record id comes from the arguments that newInstance sets.
 */
public class ProviderCallLogsFragment extends Fragment {

    View v;
    RecyclerView recyclerViewCallLogs;
    CircularProgressView progress_view;
    String recordId;

    ProviderCallLogsAdapter providerCallLogsAdapter;

    private void initView(View view) {

        recyclerViewCallLogs = view.findViewById(R.id.recyclerViewCallLogs);
        progress_view = view.findViewById(R.id.progress_view);
    }

    public static ProviderCallLogsFragment newInstance(String recordId) {
        ProviderCallLogsFragment fragment = new ProviderCallLogsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_call_logs, container, false);
        v = view;

        initView(view);

        // The fragment must be created through newInstance or given arguments, because
        // getArguments() returns null otherwise.
        recordId = getArguments().getString("recordId");
        // With the call in onResume, the first display sends the request twice, so each result
        // replaces the adapter.
        getCallLogs();

        return view;
    }


    /**
     * Status 78125 reads the manager's call log list. -1 shows the event message with JSON
     * decorations stripped. Both hide the spinner.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 78125:
                progress_view.setVisibility(View.GONE);
                setAdapterCallLogs(ModelManager.getInstance().getCallManager().callLogsDataModelArrayList);
                break;

            case -1:
                progress_view.setVisibility(View.GONE);
                AppUtils.showMessageDialog(getActivity(), AppUtils.stripJsonDecorations(event.getMessage()));
                break;

        }
    }

    /**
     * Each result installs a new adapter, layout manager and animator, so earlier state is not
     * reused.
     */
    private void setAdapterCallLogs(ArrayList<CallLogsDataModel> callLogsDataModels) {
        providerCallLogsAdapter = new ProviderCallLogsAdapter(getActivity(), callLogsDataModels);
        recyclerViewCallLogs.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewCallLogs.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCallLogs.setAdapter(providerCallLogsAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        getCallLogs();
    }

    public void getCallLogs() {

        try {
            // The spinner is shown before the request so that either result event can hide it.
            progress_view.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getCallManager().getCallLogs(getActivity(), recordId);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register is called only when isRegistered(this) is false. Both branches log under the EventBus.TAG tag.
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
        EventBus.getDefault().unregister(this);
    }
}
