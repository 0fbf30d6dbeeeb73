package com.calsafen.jiyyo.care_provider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calsafen.jiyyo.care_provider.ProviderBioMedicalWasteCollectionActivity;
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.WeighingRecord;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.calsafen.jiyyo.views.adapters.WasteCollectionAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists waste collection records for the collector, requested through ModelManager and delivered
 * back as an Event.
 */
public class ProviderAllCollectionFragment extends Fragment {

    private View v;
    private CircularProgressView progressView;
    private EmptyRecyclerView recyclerAllCollection;
    private ArrayList<WeighingRecord> wasteAllCollection = new ArrayList<>();
    private TextView mTvNoRecords;
    private boolean mIsVisibleToUser;

    private void initView(View v) {
        progressView = v.findViewById(R.id.progress_view);
        recyclerAllCollection = v.findViewById(R.id.recycler);
        mTvNoRecords = v.findViewById(R.id.no_records_text_view);
        // Replaces the field's initial list each time the view is recreated.
        wasteAllCollection = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so the views exist here. The spinner is
        // hidden only when a 1017 or -1 status arrives.
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getWasteCollectionsManager().getCollectionRecordsForCollector(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.cp_fragment_waste_all_collections, container, false);
        initView(v);
        return v;
    }

    /**
     * Status 1017 reads the manager's shared list. -1 only hides the spinner. Any other status is
     * ignored.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 1017:
                progressView.setVisibility(View.GONE);
                setAdapter(ModelManager.getInstance().getWasteCollectionsManager().wasteCollectionsBeans);
                break;

            case -1:
                progressView.setVisibility(View.GONE);
                break;
        }
    }

    private void setAdapter(ArrayList<WeighingRecord> wasteBeans) {
        // A null list and an empty list both lead to the no-records state.
        if (wasteBeans != null) {
            if (wasteBeans.size() > 0) {
                recyclerViewViewVisible();
                wasteAllCollection.clear();
                // The old list is cleared before the field is pointed at wasteBeans, so the field
                // then shares the caller's list object rather than a copy.
                wasteAllCollection = wasteBeans;

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerAllCollection.setLayoutManager(linearLayoutManager);
                DividerItemDecoration dividerItemDecoration = new
                        DividerItemDecoration(recyclerAllCollection.getContext(),
                        linearLayoutManager.getOrientation());
                recyclerAllCollection.addItemDecoration(dividerItemDecoration);
                recyclerAllCollection.setAdapter(new WasteCollectionAdapter(this, wasteBeans));
            }else {
                textViewVisible();
            }
        }else {
            textViewVisible();
        }
    }

    private void textViewVisible(){
        mTvNoRecords.setVisibility(View.VISIBLE);
        recyclerAllCollection.setVisibility(View.GONE);
    }

    private void recyclerViewViewVisible(){
        mTvNoRecords.setVisibility(View.GONE);
        recyclerAllCollection.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        if (mIsVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (mIsVisibleToUser) {
            onInVisible();
        }
    }

    private void onInVisible() {
    }

    private void onVisible() {
        if (getActivity() != null && getActivity() instanceof ProviderReferralActivity) {
            ((ProviderBioMedicalWasteCollectionActivity) getActivity()).setHeaderTitle("All Collections");
        }
    }
}
