package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Form for a procedure with name, price and speciality, all three required.
 */
public class AddProcedure extends BasePermissionActivity {

    private DBDoctor dbDoctor;
    private EditText nameInput, priceInput;
    private EditText specialistInput;

    private void initViews() {
        dbDoctor = new DBDoctor(this);
        nameInput = (EditText) findViewById(R.id.et_name);
        priceInput = (EditText) findViewById(R.id.et_price);
        specialistInput = (EditText) findViewById(R.id.et_specialist);
    }

    private void setListener() {
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.add:
                String name = nameInput.getText().toString();
                String price = priceInput.getText().toString();
                String spec = specialistInput.getText().toString();
                // Fields are checked in screen order, and only the first empty one is reported.
                // Price is stored as the typed text, without parsing.
                if (name.isEmpty()) {
                    Snackbar.make(v, "Please enter procedure name", Snackbar.LENGTH_SHORT).show();
                } else if (price.isEmpty()) {
                    Snackbar.make(v, "Please enter price", Snackbar.LENGTH_SHORT).show();
                } else if (spec.isEmpty()) {
                    Snackbar.make(v, "Please enter speciality", Snackbar.LENGTH_SHORT).show();
                } else {
                    dbDoctor.insertProcedure(name, price, spec);
                    // No result is set, so the caller receives RESULT_CANCELED after a save as
                    // well.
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
        setContentView(R.layout.activity_add_procedure);
        initViews();
        setListener();
    }
}
