package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Form that stores one speciality and returns RESULT_OK after saving.
 */
public class AddSpeciality extends BasePermissionActivity {
    private DBDoctor dbDoctor;
    private EditText specialityInput;

    private void initViews() {
        specialityInput = (EditText) findViewById(R.id.et_specialist);
    }

    private void setListener() {
        findViewById(R.id.add_image).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_image:
                String speciality = specialityInput.getText().toString();
                // Only a zero-length entry is rejected, and the form stays open.
                if (speciality.isEmpty()) {
                    Snackbar.make(v, "Please enter speciality", Snackbar.LENGTH_SHORT).show();
                } else {
                    dbDoctor.insertSpeciality(speciality);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.ll_menu:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_speciality);
        initViews();
        setListener();
        // Creating this after the listeners is enough, because clicks are only delivered on the
        // main thread once onCreate has returned.
        dbDoctor = new DBDoctor(this);
    }
}
