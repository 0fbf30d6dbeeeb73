package com.calsafen.jiyyo.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calsafen.jiyyo.care_provider.ProviderBioMedicalWasteCollectionActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.WeighingRecord;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.calsafen.jiyyo.views.adapters.WasteCollectionAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists waste weighing records for the collector, with an optional provider filter. It loads only
 * while the pager reports it visible or on activity creation.
 */
public class WasteCollectionsFragment extends Fragment implements View.OnClickListener {

    View rootView = null;
    private EmptyRecyclerView recyclerView;
    private CircularProgressView progressView;
    private boolean visibleToUser;
    Spinner providerSpinner;
    WasteCollectionAdapter adapter;
    String selectedProvider;
    ArrayList<WeighingRecord> wasteCollections = new ArrayList<>();
    public ArrayList<String> providerNames = new ArrayList<>();
    Fragment fragment;

    /**
     * When offline, it shows a Snackbar and does not start the request or show the spinner.
     */
    private void fetchCollections() {
        try {
            if (!ToastUtils.isConnected(getActivity())) {
                Snackbar.make(rootView, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
                return;
            }
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getWasteCollectionsManager().getCollectionRecordsForCollector(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring match on provider name. An empty query matches every record,
     * because contains("") is always true.
     */
    private void filterByProvider(String query, ArrayList<WeighingRecord> collections) {
        final List<WeighingRecord> filteredModelList = new ArrayList<>();
        for (WeighingRecord model : collections) {
            String text = org.apache.commons.lang3.StringUtils.trimToEmpty(model.getProviderName());
            text = text.toLowerCase();
            if (text.contains(org.apache.commons.lang3.StringUtils.trimToEmpty(query).toLowerCase())) {
                filteredModelList.add(model);
            }
        }
        // Does nothing until setAdapter has created an adapter on the first 1017 event.
        if (adapter != null) {
            recyclerView.getRecycledViewPool().clear();
            adapter.filterList(filteredModelList);
        }
    }

    private void initPlaceholder(View view) {
    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        providerSpinner = rootView.findViewById(R.id.providerSpinner);
        providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Filtering always starts from the manager's full list, not from the previously
                // filtered one.
                selectedProvider = providerSpinner.getSelectedItem().toString();
                // "All" is matched case-insensitively and becomes an empty query, so every record
                // is shown.
                if (selectedProvider.equalsIgnoreCase("All")) {
                    filterByProvider("", ModelManager.getInstance().getWasteCollectionsManager().wasteCollectionsBeans);
                } else {
                    filterByProvider(selectedProvider, ModelManager.getInstance().getWasteCollectionsManager().wasteCollectionsBeans);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        progressView = rootView.findViewById(R.id.progress_view);
    }

    /**
     * Called only when a host exists. The map is toggled only when the host is
     * ProviderBioMedicalWasteCollectionActivity.
     */
    private void onInVisible() {
        if (getActivity() == null)
            return;
        if (getActivity() instanceof ProviderBioMedicalWasteCollectionActivity) {
            ((ProviderBioMedicalWasteCollectionActivity) getActivity()).showHideMap(false);
        }
    }

    private void onVisible() {
        if (getActivity() == null)
            return;
        if (getActivity() instanceof ProviderBioMedicalWasteCollectionActivity) {
            ((ProviderBioMedicalWasteCollectionActivity) getActivity()).showHideMap(true);
            // Becoming visible refetches every time. Together with onActivityCreated, this means a
            // fetch can run twice on first show.
            fetchCollections();
        }
    }

    private void setAdapter(ArrayList<WeighingRecord> collections) {
        // A null list leaves the current adapter and records untouched.
        if (collections != null) {
            wasteCollections.clear();

            wasteCollections = collections;
            // fragment is set in onViewCreated. Events arrive only after onStart, so it is
            // non-null here.
            adapter = new WasteCollectionAdapter(fragment, wasteCollections);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fetchCollections();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_fragment_waste_all_collections, container, false);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Hidden for every status, including ones this switch ignores.
        progressView.setVisibility(View.GONE);
        int status = event.getStatus();
        switch (status) {
            case -1:
                progressView.setVisibility(View.GONE);
                break;
            case 1017:
                setAdapter(ModelManager.getInstance().getWasteCollectionsManager().wasteCollectionsBeans);
                // Names are appended on every 1017 event and then deduplicated through the
                // HashSet, so repeated fetches do not grow the list. The resulting order keeps
                // the first-seen order of the names.
                providerNames.addAll(ModelManager.getInstance().getWasteCollectionsManager().providerSpinnerList);
                HashSet<String> hashSet = new LinkedHashSet<String>(providerNames);
                providerNames.clear();
                providerNames.addAll(hashSet);
                // The spinner is shown only when more than one distinct name remains. Setting its
                // adapter triggers onItemSelected for the first item, which applies the filter.
                if (providerNames.size() > 1) {
                    providerSpinner.setVisibility(View.VISIBLE);
                    providerSpinner.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, providerNames));
                } else {
                    providerSpinner.setVisibility(View.GONE);
                }
                break;
            case 1044:
                // Status 1044 makes this fragment reload its records.
                fetchCollections();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Covers the case where the pager marked this page visible before it started.
        if (visibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Hides the map when the page stops while it is still the visible one.
        if (visibleToUser) {
            onInVisible();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initViews(view);
        initPlaceholder(view);
        fragment = this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Acts only when resumed. Otherwise onStart picks up visibleToUser and calls onVisible
        // then.
        if (isResumed()) {
            if (visibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }
}
