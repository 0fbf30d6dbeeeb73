package com.calsafen.jiyyo.views.patient.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

/**
 * Binds the three views and sends add-button taps to onViewClicked. DebouncingOnClickListener
 * ignores rapid repeat taps, so one quick double tap opens AddPatientActivity once.
 */
public class PatientMyRecordsFragment_ViewBinding implements Unbinder {
    public PatientMyRecordsFragment_ViewBinding(final PatientMyRecordsFragment target, View source) {
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        target.textViewNoPatients = Utils.findRequiredViewAsType(source, R.id.text_view_no_patients, "field 'textViewNoPatients'", TextView.class);
        View view;
        // findRequiredView throws if the layout has no fab_add_patient.
        view = Utils.findRequiredView(source, R.id.fab_add_patient, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
