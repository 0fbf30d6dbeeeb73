/*
 * Loads the doctor's connections when the view is created and shows them in a RecyclerView.
 * onViewCreated binds the views and calls loadConnections, which asks the patients manager for the
 * list. The reply reaches onEvent, where status 2059 builds a ConnectionAdapter over the manager's
 * myConnectionsBeanArrayList and -1 shows the error text. The same load is rerun from
 * onActivityResult.
 */
package com.calsafen.jiyyo.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.adapters.ConnectionAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The doctor's patient connections in the legacy home screen. The list comes back through an
 * Event with status 2059; a changed connection status (request 10001) reloads it.
 */
public class MyConnectionsFragment extends AppBaseFragment {
    private RecyclerView recyclerView;
    private CircularProgressView progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_connections, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        // The layout manager is set once here; each 2059 event only swaps the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadConnections();
    }

    /**
     * If the request throws, the exception is reported and the progress view is hidden.
     */
    private void loadConnections() {
        try {
            progressView.setVisibility(View.VISIBLE);
            // The list is not returned here; the progress view stays up until onEvent gets 2059 or
            // -1.
            ModelManager.getInstance().getPatientsManager().getConnectionsByDoctor(getActivity());
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            AppUtils.reportException(getActivity(), e);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            loadConnections();
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 2059:
                progressView.setVisibility(View.GONE);
                // A new adapter is built on every 2059 event, over the manager's own list and with
                // this fragment passed in.
                recyclerView.setAdapter(new ConnectionAdapter(this, ModelManager.getInstance().getPatientsManager().myConnectionsBeanArrayList));
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                Toast.makeText(getActivity(), AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Events reach the fragment only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // The fragment is unregistered before super.onStop, so an Event posted while it is stopped
        // is not delivered; a reply that lands then leaves the progress view showing.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
