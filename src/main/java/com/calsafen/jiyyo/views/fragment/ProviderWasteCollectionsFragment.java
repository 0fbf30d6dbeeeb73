package com.calsafen.jiyyo.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderBioMedicalWasteCollectionActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.WeighingRecord;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.calsafen.jiyyo.views.adapters.WasteCollectionsAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the provider's waste collection records and shows or hides the host activity's map as the
 * fragment gains or loses user visibility.
 */
public class ProviderWasteCollectionsFragment extends Fragment implements View.OnClickListener {
    View rootView = null;
    Spinner providerSpinner;
    public CircularProgressView progressView;
    private boolean userVisible;

    private EmptyRecyclerView recyclerView;
    ArrayList<WeighingRecord> wasteCollections = new ArrayList<>();

    public ProviderWasteCollectionsFragment() {
    }

    /**
     * Only a ProviderBioMedicalWasteCollectionActivity host has a map to toggle; any other host is
     * left alone.
     */
    private void onInVisible() {
        if (getActivity() != null && getActivity() instanceof ProviderBioMedicalWasteCollectionActivity) {
            ((ProviderBioMedicalWasteCollectionActivity) getActivity()).showHideMap(false);
        }
    }

    private void onVisible() {
        if (getActivity() != null && getActivity() instanceof ProviderBioMedicalWasteCollectionActivity) {
            ((ProviderBioMedicalWasteCollectionActivity) getActivity()).showHideMap(true);
            // The reload happens only under that host, so another host never fetches here.
            loadCollections();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Before resume the hint is only stored; onStart applies it once the fragment is running.
        if (isResumed()) {
            if (this.userVisible) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    private void loadCollections() {
        try {
            if (!ToastUtils.isConnected(getActivity())) {
                // With no connection the spinner is never shown, so nothing is left waiting for a
                // result event.
                Snackbar.make(rootView, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
                return;
            }
            progressView.setVisibility(View.VISIBLE);
            // The result comes back as an EventBus event to onEvent, not as a return value.
            ModelManager.getInstance().getWasteCollectionsManager().getCollectionRecordsForProvider(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.recycler);

        // A span count of 1 makes the grid a single column list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);

        providerSpinner = (Spinner) view.findViewById(R.id.providerSpinner);
        providerSpinner.setVisibility(View.GONE);
    }

    private void setupEmptyState(View view) {
    }

    private void recyclerViewViewVisible() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_fragment_waste_all_collections, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initViews(view);
        setupEmptyState(rootView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCollections();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1: {
                progressView.setVisibility(View.GONE);
                break;
            }
            case 1044: {
                loadCollections();
                break;
            }
            case 1016: {
                progressView.setVisibility(View.GONE);
                // The records are read from the manager, not from the event, so they must be
                // stored before it is posted.
                ArrayList<WeighingRecord> collectionsList = ModelManager.getInstance().getWasteCollectionsManager().wasteCollectionsBeans;
                setAdapter(collectionsList);
                break;
            }
        }
    }

    private void setAdapter(ArrayList<WeighingRecord> collectionsList) {
        // A null list keeps the current adapter. An empty list still replaces it but does not
        // force the list visible.
        if (collectionsList != null) {
            if (collectionsList.size() > 0) {
                recyclerViewViewVisible();
            }
            wasteCollections.clear();
            this.wasteCollections = collectionsList;
            recyclerView.setAdapter(new WasteCollectionsAdapter(ProviderWasteCollectionsFragment.this, collectionsList));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before onVisible so the load's result event can reach this fragment.
        EventBus.getDefault().register(this);
        if (userVisible) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, events are not delivered until the next onStart.
        EventBus.getDefault().unregister(this);
        if (userVisible) {
            onInVisible();
        }
    }
}
