package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Form that stores one insurance entry in the local doctor database.
 */
public class AddInsurance extends BasePermissionActivity {
    private DBDoctor dbDoctor;
    private EditText insuranceInput;

    private void initViews() {
        dbDoctor = new DBDoctor(this);
        insuranceInput = (EditText) findViewById(R.id.et_insurance);
    }

    private void setListener() {
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.add:
                String insurance = insuranceInput.getText().toString();
                // Only an empty string is rejected; the snackbar keeps the form open.
                if (insurance.isEmpty()) {
                    Snackbar.make(v, "Please enter insurance", Snackbar.LENGTH_SHORT).show();
                } else {
                    // No result is set on either path, so the caller receives RESULT_CANCELED even
                    // after a save.
                    dbDoctor.insertInsurance(insurance);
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
        setContentView(R.layout.activity_add_insurance);
        initViews();
        setListener();
    }
}
