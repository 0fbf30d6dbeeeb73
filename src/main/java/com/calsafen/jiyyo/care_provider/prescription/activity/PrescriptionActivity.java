package com.calsafen.jiyyo.care_provider.prescription.activity;

import android.os.Bundle;
import android.view.View;

import com.calsafen.jiyyo.views.BasePermissionActivity;

/**
 * onCreate sets no layout, so this activity shows nothing. onClick overrides the base handler with
 * a no-op.
 */
public class PrescriptionActivity extends BasePermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }
}
