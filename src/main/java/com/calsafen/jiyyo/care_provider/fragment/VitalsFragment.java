/*
 * Lists a patient's vitals records and lets the provider add, view, edit or delete them through
 * ProviderAddVitalsPopup. The patient id comes from the arguments that newInstance sets. Each
 * onStart registers on the EventBus and fetches the list, and onStop unregisters. A list reply
 * replaces vitalsRecords, which the adapter reads directly, while save, update and delete replies
 * only trigger another fetch.
 */
package com.calsafen.jiyyo.care_provider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderAddVitalsPopup;
import com.calsafen.jiyyo.care_provider.model.ProviderViewVitalsModel;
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
 * It hosts ProviderAddVitalsPopup: "Add vitals" opens it to add a record, a row's tap to view it
 * and its Edit to change it; the popup's Save comes back as reloadAdapter, which saves (45785) or
 * updates (45786) the record; a row's Delete deletes it (45787). Each of those lists the records again.
 */
public class VitalsFragment extends Fragment implements ProviderAddVitalsPopup.OnCallbackListener {

    private RecyclerView vitalsRecyclerView;
    private TextView noRecordsFoundTextView;
    private CircularProgressView progressView;
    private String patientId;
    /**
     * Shared by onEvent and the adapter. It is replaced whole on each list reply and left as it is
     * on a failure.
     */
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
        // Without arguments, patientId stays null and is still passed to the fetch and to the
        // popup.
        patientId = getArguments() != null ? getArguments().getString("patientId") : null;
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        noRecordsFoundTextView = (TextView) view.findViewById(R.id.noRecordsFoundTextView);
        vitalsRecyclerView = (RecyclerView) view.findViewById(R.id.vitalsRecyclerView);
        vitalsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter has no list of its own and reads vitalsRecords, so every change to that list
        // must be followed by notifyDataSetChanged.
        vitalsRecyclerView.setAdapter(new VitalsAdapter());
        view.findViewById(R.id.addVitalsRecordButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with only the patient id and no record id, unlike the popups opened by
                // openVitals.
                new ProviderAddVitalsPopup(getActivity(), patientId, VitalsFragment.this).onshowDialogClick();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Fetching after registering means the list refreshes each time the fragment starts again.
        // A reply posted during the call still finds the subscriber in place.
        fetchVitals();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Replies that arrive after this are dropped, and the spinner is left as it was.
        EventBus.getDefault().unregister(this);
    }

    private void fetchVitals() {
        try {
            progressView.setVisibility(View.VISIBLE);
            // The reply comes back to onEvent as 45784 with the records or as 52110 on failure.
            ModelManager.getInstance().getNewPatientManager().getPatientVitalsDetails(getActivity(), patientId);
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    /**
     * The popup's Save: a new record (no vitalRecordId) is saved, an opened one is updated.
     */
    @Override
    public void reloadAdapter(String recordIdOrPatientID, String vitalRecordId, List<VitalSaveModel> vitalSaveModels) {
        try {
            progressView.setVisibility(View.VISIBLE);
            // With no vitalRecordId, the readings are saved under recordIdOrPatientID. Otherwise
            // both ids go to the update, record id first. A popup opened from a row was given that
            // row's record.getId().
            if (vitalRecordId == null) {
                ModelManager.getInstance().getNewPatientManager().savePatientVitals(getActivity(), recordIdOrPatientID, vitalSaveModels);
            } else {
                ModelManager.getInstance().getNewPatientManager().updatePatientVitals(getActivity(), vitalRecordId, recordIdOrPatientID, vitalSaveModels);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    /**
     * Opens the popup on a stored record, read-only ("view") or to change it ("edit").
     */
    private void openVitals(ProviderVitalsPayload record, String viewType) {
        // Copies each stored reading, in order, into the form the popup shows. A record with null
        // vitals opens with an empty list.
        ArrayList<ProviderViewVitalsModel> vitals = new ArrayList<>();
        if (record.getVitals() != null) {
            for (VitalSaveModel vital : record.getVitals()) {
                vitals.add(new ProviderViewVitalsModel(vital.getParameter(), vital.getUnit(), vital.getValue()));
            }
        }
        new ProviderAddVitalsPopup(getActivity(), patientId, record.getId(), viewType, vitals, this).onshowDialogClick();
    }

    private void deleteVitals(ProviderVitalsPayload record) {
        try {
            progressView.setVisibility(View.VISIBLE);
            // Deletes by record id as soon as it is tapped; the 45787 reply triggers a new fetch.
            ModelManager.getInstance().getNewPatientManager().deleteVitalsDetails(getActivity(), record.getId());
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), progressView);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // These replies carry no list, so a new fetch shows the server's current state and
            // keeps the spinner up until 45784 or 52110 arrives.
            case 45785:
            case 45786:
            case 45787:
                fetchVitals();
                break;
            case 45784:
                progressView.setVisibility(View.GONE);
                // The message is parsed as a JSON array of records. A null message gives null,
                // which leaves the list empty.
                List<ProviderVitalsPayload> records = new Gson().fromJson(event.getMessage(),
                        new TypeToken<List<ProviderVitalsPayload>>() {
                        }.getType());
                vitalsRecords.clear();
                if (records != null) {
                    vitalsRecords.addAll(records);
                }
                // The empty label is shown exactly when there are no records.
                noRecordsFoundTextView.setVisibility(vitalsRecords.isEmpty() ? View.VISIBLE : View.GONE);
                vitalsRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            case 52110:
                progressView.setVisibility(View.GONE);
                // On failure the earlier records stay in place, and the label shows only if there
                // were none.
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
            // The listeners are set again on every bind, so a recycled row always acts on the
            // record it now shows.
            final ProviderVitalsPayload record = vitalsRecords.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVitals(record, "view");
                }
            });
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVitals(record, "edit");
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteVitals(record);
                }
            });
            holder.dateTextView.setText(record.getCreationDate());
            StringBuilder readings = new StringBuilder();
            if (record.getVitals() != null) {
                for (VitalSaveModel vital : record.getVitals()) {
                    // A newline goes between readings but not before the first. For example, Pulse
                    // 72 bpm and Temp 98.6 with no unit give "Pulse: 72 bpm" and "Temp: 98.6" on
                    // two lines.
                    if (readings.length() > 0) {
                        readings.append('\n');
                    }
                    readings.append(vital.getParameter()).append(": ").append(vital.getValue());
                    // A null or empty unit adds nothing, not even a trailing space.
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
            View editButton, deleteButton;

            /**
             * Views are looked up once per row view here and reused on every bind.
             */
            VitalsViewHolder(View itemView) {
                super(itemView);
                editButton = itemView.findViewById(R.id.editVitalsButton);
                deleteButton = itemView.findViewById(R.id.deleteVitalsButton);
                dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
                vitalsTextView = (TextView) itemView.findViewById(R.id.vitalsTextView);
            }
        }
    }
}
