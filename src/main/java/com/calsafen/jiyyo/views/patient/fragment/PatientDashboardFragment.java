package com.calsafen.jiyyo.views.patient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calsafen.jiyyo.views.fragment.AppBaseFragment;
import com.jiyyo.lyfe.R;

/**
 * Shows the patient dashboard layout and binds its views. `onClick` is empty, so clicks routed to
 * it do nothing.
 */
public class PatientDashboardFragment extends AppBaseFragment {

    public PatientDashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_dashboard, container, false);
        // Binding happens again in `onViewCreated`, against the same view.
        ButterKnife.bind(this, view);
        getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onClick(View view) {

    }
}
