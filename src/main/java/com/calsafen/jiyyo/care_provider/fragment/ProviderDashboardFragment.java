/*
 * Shows the doctor's referral targets in a list, narrows them as the user picks a type or types
 * text, and runs a fingerprint scan to look up a patient. onCreateView binds the views, wires the
 * listeners and requests the targets. The reply and the scan results come back on the EventBus to
 * onEvent, which receives them only between onStart and onStop. referralTargets keeps the full
 * list from the last reply, and each filter builds a new list from it and hands that to the
 * adapter, which keeps its own copy. The MFS100 device returned by a scan is kept so that
 * onDestroy can dispose of it.
 */
package com.calsafen.jiyyo.care_provider.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.ProviderFingerprintUtil;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.bean.PayloadReferralTargets;
import com.calsafen.jiyyo.care_provider.bean.ReferralTargetsPojo;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.mantra.mfs100.MFS100;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's referral targets, filtered by type (radio group) or by text (name, speciality,
 * degree), and a fingerprint search for an existing patient. The targets arrive as an Event with
 * status 51564; a fingerprint match (79319) opens that patient's file.
 */
public class ProviderDashboardFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.cgspecialties)
    RecyclerView cgspecialties;
    @BindView(R.id.BioMetricSearch)
    LinearLayout BioMetricSearch;
    @BindView(R.id.BioMetricSearchTextView)
    TextView BioMetricSearchTextView;
    @BindView(R.id.BioMetricSearchImageView)
    ImageView BioMetricSearchImageView;
    @BindView(R.id.progress_view_ref_targets)
    CircularProgressView progress_view_ref_targets;
    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;
    @BindView(R.id.filterLayoutArrow)
    ImageView filterLayoutArrow;
    @BindView(R.id.radioGroupReferralTargets)
    RadioGroup radioGroupReferralTargets;
    @BindView(R.id.referralTargetFilterEditText)
    EditText referralTargetFilterEditText;
    @BindView(R.id.crossButton)
    ImageButton crossButton;
    @BindView(R.id.radioButtonAll)
    RadioButton radioButtonAll;

    /**
     * Full list from the last 51564 event. Filters read it but never change it, so an empty query
     * can always bring back every target.
     */
    private final List<ManageReferralTargetPojoClass> referralTargets = new ArrayList<>();
    /**
     * Holds only what is on screen. It copies its input, so later changes to referralTargets reach
     * the rows only when show is called again.
     */
    private final TargetsAdapter targetsAdapter = new TargetsAdapter();
    /**
     * Tracks whether filterLayout is shown and is flipped only by the arrow in onClick.
     */
    private boolean isFilterLayoutVisible = false;
    private ProviderFingerprintUtil providerFingerprintUtil;
    /**
     * Null until a scan callback returns a device. Only the device from the most recent scan is
     * kept for onDestroy.
     */
    private MFS100 mfs100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp_fragment_provider_dashboard, container, false);
        // Must run before any bound field is touched, because the lines below and initListener all
        // use them.
        ButterKnife.bind(this, view);
        cgspecialties.setLayoutManager(new LinearLayoutManager(getActivity()));
        cgspecialties.setAdapter(targetsAdapter);
        initListener();
        // The spinner shown here is hidden in onEvent on status 51564 or -1, or in the catch if
        // the request throws.
        getReferralTargets();
        return view;
    }

    private void initListener() {
        BioMetricSearch.setOnClickListener(this);
        filterLayoutArrow.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        radioGroupReferralTargets.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports -1 and has no checked button to filter by.
                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton != null && radioButton.isChecked()) {
                    // The button's label is the type query. For example, "All" lowercases to
                    // "all", which filter turns into an empty query that matches every target.
                    filter(radioButton.getText().toString(), true);
                }
            }
        });
        referralTargetFilterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters by text alone, ignoring the selected type, so the two filters
                // never combine.
                filter(s.toString(), false);
            }
        });
    }

    /**
     * Failures are reported, so the screen stays up without targets.
     */
    private void getReferralTargets() {
        try {
            // The spinner is shown before the call so that a throw can hide it again in the catch.
            progress_view_ref_targets.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getLoginManager().getReferralTargetsData(getActivity());
        } catch (Exception e) {
            progress_view_ref_targets.setVisibility(View.GONE);
            AppUtils.reportError(e, getActivity(), progress_view_ref_targets);
        }
    }

    /**
     * By type (radio buttons; "All" keeps every target) or by text in name, speciality or degree,
     * ignoring case.
     */
    private void filter(String query, boolean byType) {
        // Matching is a lowercase substring test. For example, "Cardio" becomes "cardio" and
        // matches a speciality of "Cardiology".
        String q = query == null ? "" : query.toLowerCase();
        // Only the type filter treats "all" as match-everything; typing "all" in the search box
        // matches targets whose text contains "all". An empty query passes every target, because
        // contains("") is true.
        if (byType && q.equals("all")) {
            q = "";
        }
        List<ManageReferralTargetPojoClass> filtered = new ArrayList<>();
        for (ManageReferralTargetPojoClass target : referralTargets) {
            if (byType) {
                // This uses contains rather than equality, so one type label matches any doctor
                // type that includes it.
                if (lower(target.getDoctorType()).contains(q)) filtered.add(target);
            } else if (lower(target.getName()).contains(q) || lower(target.getSpeciality()).contains(q)
                    || lower(target.getDegree()).contains(q)) {
                filtered.add(target);
            }
        }
        // Only the adapter's list changes; referralTargets stays whole for the next filter.
        targetsAdapter.show(filtered);
    }

    /**
     * Turns a null field into "", so the contains tests never see null; such a field matches only
     * an empty query.
     */
    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase();
    }

    /**
     * A fingerprint scan searches the patients; the match arrives as an Event with status 79319.
     */
    private void searchPatientByFingerprint() {
        // Each tap builds a new util. Its callback receives the scan as base64 WSQ and ISO data
        // together with the device that took it.
        providerFingerprintUtil = new ProviderFingerprintUtil(getActivity(), "Search", new ProviderFingerprintUtil.OnCallbackListener() {
            @Override
            public void reloadAdaptor(String base64WsqImageData, String base64ISOImage, MFS100 fingerprintDevice) {
                mfs100 = fingerprintDevice;
                try {
                    // The match result arrives in onEvent as 79319 (patient found) or 741586 (no
                    // match).
                    ModelManager.getInstance().getNewPatientManager().matchFingerprintData(getActivity(), base64WsqImageData, base64ISOImage);
                } catch (Exception e) {
                    AppUtils.reportError(e, getActivity(), progress_view_ref_targets);
                }
            }
        });
        // Opens the scan dialog; nothing is searched until the callback fires.
        providerFingerprintUtil.onshowDialogClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.BioMetricSearch) {
            searchPatientByFingerprint();
        } else if (id == R.id.crossButton) {
            // Setting empty text fires afterTextChanged, which filters with "" and so shows every
            // target.
            referralTargetFilterEditText.setText("");
        } else if (id == R.id.filterLayoutArrow) {
            // Opening and closing both start again from "All" and an empty search text.
            radioButtonAll.setChecked(true);
            // The radio listener and then the text watcher each run filter with an empty query, so
            // the list is rebuilt twice and ends up showing every target.
            referralTargetFilterEditText.setText("");
            isFilterLayoutVisible = !isFilterLayoutVisible;
            filterLayout.setVisibility(isFilterLayoutVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // referral targets received
            case 51564:
                progress_view_ref_targets.setVisibility(View.GONE);
                ReferralTargetsPojo targetPojo = new Gson().fromJson(event.getMessage(), ReferralTargetsPojo.class);
                // The reply must hold at least one payload, and only the first payload's targets
                // are read.
                PayloadReferralTargets payload = targetPojo.getPayload().get(0);
                // Clearing before adding replaces the old targets. A filter that is currently set
                // is not applied again, so the full list shows.
                referralTargets.clear();
                referralTargets.addAll(payload.getReferralTargetPojoClasses());
                targetsAdapter.show(referralTargets);
                break;
            // fingerprint matches a patient: the message is the patient's id
            case 79319:
                Intent intent = new Intent(getActivity(), ProviderViewPatientActivity.class);
                // The event message is passed on unchanged as the patientId extra.
                intent.putExtra("connection", "1");
                intent.putExtra("patientId", event.getMessage());
                startActivity(intent);
                break;
            // no patient has this fingerprint
            case 741586:
                Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            // Status -1 only hides the spinner; the list keeps whatever it already held.
            case -1:
                progress_view_ref_targets.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted before this registration or after onStop are not delivered to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The fingerprint device kept from the last scan is released with the fragment.
     */
    @Override
    public void onDestroy() {
        try {
            if (mfs100 != null) {
                // Errors while disposing are only printed, so super.onDestroy still runs.
                mfs100.Dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * One row per target: name, then speciality and degree.
     */
    private class TargetsAdapter extends RecyclerView.Adapter<TargetsAdapter.TargetViewHolder> {
        private final List<ManageReferralTargetPojoClass> shown = new ArrayList<>();

        void show(List<ManageReferralTargetPojoClass> targets) {
            // Copying before the clear keeps this correct even if the adapter's own shown list is
            // passed in, which clearing first would empty.
            List<ManageReferralTargetPojoClass> copy = new ArrayList<>(targets);
            shown.clear();
            shown.addAll(copy);
            notifyDataSetChanged();
        }

        @Override
        public TargetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code. setPadding takes pixels, so the spacing does
            // not scale with screen density.
            TextView row = new TextView(parent.getContext());
            row.setPadding(24, 16, 24, 16);
            return new TargetViewHolder(row);
        }

        @Override
        public void onBindViewHolder(TargetViewHolder holder, int position) {
            ManageReferralTargetPojoClass target = shown.get(position);
            // The name goes on the first line; the second holds speciality and degree separated by
            // a space, for example "Cardiology MD".
            holder.row.setText(target.getName() + "\n" + AppUtils.defaultIfBlank(target.getSpeciality(), "")
                    + " " + AppUtils.defaultIfBlank(target.getDegree(), ""));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        class TargetViewHolder extends RecyclerView.ViewHolder {
            final TextView row;

            TargetViewHolder(TextView itemView) {
                super(itemView);
                row = itemView;
            }
        }
    }
}
