package com.calsafen.jiyyo.views.patient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PagedResponse;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.fragment.AppBaseFragment;
import com.calsafen.jiyyo.views.patient.adapter.DoctorListAdapter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the user's doctors. They are fetched on view creation and filled in from status 134.
 */
public class PatientMyDoctorsFragment extends AppBaseFragment {

    ArrayList<DoctorListPayload> doctorList = new ArrayList<>();
    DoctorListAdapter doctorAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private View rootView;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.text_view_no_patients)
    TextView textViewNoPatients;
    private PagedResponse doctorListResponse;

    @Override
    public void onClick(View view) {
    }

    /**
     * With no connection, shows a snackbar and never shows progress. Otherwise progress stays
     * until an event arrives.
     */
    private void loadDoctors() {
        try {
            if (!ToastUtils.isConnected(getActivity())) {

                Snackbar.make(rootView, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
                return;
            }

            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getDoctorList(getActivity(), DoctorPrefs.getString(getActivity(), "USERNAME"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_patient_mydoctors, container, false);
        ButterKnife.bind(this, rootView);

        getActivity();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Subscribe
    public void onEvent(Event event) {
        // Any event hides the spinner, not only status 134.
        progressView.setVisibility(View.GONE);
        if (event.getStatus() == 134) {

            Gson gson = new Gson();
            // The payload is a list of lists, and only the first inner list is shown. An empty
            // payload or an empty first list clears the doctors and shows the empty text.
            doctorListResponse = gson.fromJson(event.getMessage(), PagedResponse.class);
            // Filled in place because the adapter holds this same list instance.
            doctorList.clear();
            if (doctorListResponse.getPayload().size() > 0) {
                doctorList.addAll(doctorListResponse.getPayload().get(0));
            }
            doctorAdapter.notifyDataSetChanged();
            textViewNoPatients.setVisibility(doctorList.isEmpty() ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while stopped are not
        // received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before onStart registers for events, so the adapter exists before a 134 event
        // can arrive.
        doctorAdapter = new DoctorListAdapter(getActivity(), doctorList, DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID"));
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(doctorAdapter);
        loadDoctors();
    }
}
