package com.calsafen.jiyyo.care_provider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.model.ProviderVitalsPayload;
import com.calsafen.jiyyo.care_provider.model.VitalSaveModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Vital history tab of a referral: every vitals record saved for the patient, newest as the server
 * sends them, each with its date and its readings. The records come from
 * NewPatientManager.getPatientVitalsDetails as event 45784; 52110 reports a failure.
 */
public class VitalsFragment extends Fragment {

    private RecyclerView vitalsRecyclerView;
    private TextView noRecordsFoundTextView;
    private CircularProgressView progressView;
    private String patientId;
    private final ArrayList<ProviderVitalsPayload> vitalsRecords = new ArrayList<>();

    /**
     * The "patientId" key must match the one read in onCreateView.
     */
    public static VitalsFragment newInstance(String patientId) {
        VitalsFragment vitalsFragment = new VitalsFragment();
        Bundle args = new Bundle();
        args.putString("patientId", patientId);
        vitalsFragment.setArguments(args);
        return vitalsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vitals, container, false);
        patientId = getArguments() != null ? getArguments().getString("patientId") : null;
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        noRecordsFoundTextView = (TextView) view.findViewById(R.id.noRecordsFoundTextView);
        vitalsRecyclerView = (RecyclerView) view.findViewById(R.id.vitalsRecyclerView);
        vitalsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        vitalsRecyclerView.setAdapter(new VitalsAdapter());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        fetchVitals();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void fetchVitals() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getNewPatientManager().getPatientVitalsDetails(getActivity(), patientId);
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 45784:
                progressView.setVisibility(View.GONE);
                List<ProviderVitalsPayload> records = new Gson().fromJson(event.getMessage(),
                        new TypeToken<List<ProviderVitalsPayload>>() {
                        }.getType());
                vitalsRecords.clear();
                if (records != null) {
                    vitalsRecords.addAll(records);
                }
                noRecordsFoundTextView.setVisibility(vitalsRecords.isEmpty() ? View.VISIBLE : View.GONE);
                vitalsRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            case 52110:
                progressView.setVisibility(View.GONE);
                noRecordsFoundTextView.setVisibility(vitalsRecords.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private class VitalsAdapter extends RecyclerView.Adapter<VitalsAdapter.VitalsViewHolder> {

        @Override
        public VitalsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vitals_record, parent, false);
            return new VitalsViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(VitalsViewHolder holder, int position) {
            ProviderVitalsPayload record = vitalsRecords.get(position);
            holder.dateTextView.setText(record.getCreationDate());
            StringBuilder readings = new StringBuilder();
            if (record.getVitals() != null) {
                for (VitalSaveModel vital : record.getVitals()) {
                    if (readings.length() > 0) {
                        readings.append('\n');
                    }
                    readings.append(vital.getParameter()).append(": ").append(vital.getValue());
                    if (vital.getUnit() != null && !vital.getUnit().isEmpty()) {
                        readings.append(' ').append(vital.getUnit());
                    }
                }
            }
            holder.vitalsTextView.setText(readings.toString());
        }

        @Override
        public int getItemCount() {
            return vitalsRecords.size();
        }

        class VitalsViewHolder extends RecyclerView.ViewHolder {
            TextView dateTextView, vitalsTextView;

            VitalsViewHolder(View itemView) {
                super(itemView);
                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                vitalsTextView = (TextView) itemView.findViewById(R.id.vitalsTextView);
            }
        }
    }
}
