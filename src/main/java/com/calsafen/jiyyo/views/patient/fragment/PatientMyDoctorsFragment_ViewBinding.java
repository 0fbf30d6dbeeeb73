package com.calsafen.jiyyo.views.patient.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

/**
 * Assigns the three views from the inflated layout to the fragment's fields. unbind clears
 * nothing, so the fields keep these views.
 */
public class PatientMyDoctorsFragment_ViewBinding implements Unbinder {
    public PatientMyDoctorsFragment_ViewBinding(final PatientMyDoctorsFragment target, View source) {
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
        target.textViewNoPatients = Utils.findRequiredViewAsType(source, R.id.text_view_no_patients, "field 'textViewNoPatients'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
