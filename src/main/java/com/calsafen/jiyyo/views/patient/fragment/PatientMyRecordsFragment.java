package com.calsafen.jiyyo.views.patient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.fragment.AppBaseFragment;
import com.calsafen.jiyyo.views.patient.AddPatientActivity;
import com.calsafen.jiyyo.views.patient.adapter.PatientRecordsAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the user's family members. The list reloads after AddPatientActivity returns RESULT_OK for
 * request 10.
 */
public class PatientMyRecordsFragment extends AppBaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private View rootView;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.text_view_no_patients)
    TextView textViewNoPatients;
    private Activity hostActivity;
    List<MyPatientsBean> patients = new ArrayList<>();

    @Override
    public void onClick(View view) {
    }

    /**
     * With no connection, shows a snackbar and never shows progress. The result arrives in onEvent
     * on status 2057.
     */
    private void loadPatients() {
        try {
            if (!ToastUtils.isConnected(getActivity())) {

                Snackbar.make(rootView, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
                return;
            }

            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getFamilyMembers(getActivity(), DoctorPrefs.getString(getActivity(), "USERNAME"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showRecyclerView() {
        textViewNoPatients.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
    }

    /**
     * Both null and an empty list show the "no patients" text instead of the list.
     */
    private void displayPatients(List<MyPatientsBean> patients) {
        if (patients != null) {
            if (patients.size() > 0) {
                showRecyclerView();
                this.patients.clear();
                this.patients = patients;

                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                recycler.setLayoutManager(llm);

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recycler.getContext(),
                        llm.getOrientation());
                recycler.addItemDecoration(dividerItemDecoration);

                recycler.setAdapter(new PatientRecordsAdapter(this, getActivity(), patients));
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        textViewNoPatients.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the request code used when opening AddPatientActivity from the add button.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            loadPatients();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_patient_myrecords, container, false);
        ButterKnife.bind(this, rootView);

        hostActivity = getActivity();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Subscribe
    public void onEvent(Event event) {
        // Progress is hidden only for -1 and 2057. Other statuses leave it as it is.
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);

                break;
            case 2057:
                progressView.setVisibility(View.GONE);
                // Reads the shared list held by the patients manager, not the event payload.
                displayPatients(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a 2057 posted while stopped is not
        // received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.fab_add_patient)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_add_patient:
                Intent intent = new Intent(hostActivity, AddPatientActivity.class);
                intent.putExtra("From", "Patient");
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reloads each time the view is created, for example after returning from the back stack.
        loadPatients();
    }
}
