package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.bean.ProcedureBean;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Screen for editing or deleting one procedure; the "name" extra carries a whole ProcedureBean,
 * not a string.
 */
public class EditProcedure extends BasePermissionActivity {

    private EditText nameInput, priceInput, specialityInput;
    private DBDoctor db;
    ProcedureBean procedure;


    private void initViews() {
        db = new DBDoctor(this);
        nameInput = findViewById(R.id.et_name);
        priceInput = findViewById(R.id.et_price);
        specialityInput = findViewById(R.id.et_specialist);

    }

    private void setListener(){
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case com.jiyyo.lyfe.R.id.add: {
                String interactionName = nameInput.getText().toString();
                String interactionPrice = priceInput.getText().toString();
                String interactionSpeciality = specialityInput.getText().toString();
                // Checked in order name, price, speciality; only the first empty field is
                // reported.
                if(interactionName.isEmpty()){
                    Snackbar.make(view, "Please enter name", Snackbar.LENGTH_SHORT).show();
                } else if(interactionPrice.isEmpty()){
                    Snackbar.make(view, "Please enter price", Snackbar.LENGTH_SHORT).show();
                } else if(interactionSpeciality.isEmpty()){
                    Snackbar.make(view, "Please enter Speciality", Snackbar.LENGTH_SHORT).show();
                }
                else {
                    // A fresh bean holds the edited values, while procedure keeps the original
                    // values loaded in onCreate.
                    ProcedureBean procedureBean = new ProcedureBean();
                    procedureBean.setName(interactionName);
                    procedureBean.setPrice(interactionPrice);
                    procedureBean.setSpeciality(interactionSpeciality);
                    // Keyed by the original name, so renaming the procedure updates the existing
                    // row.
                    db.updateRecordProcedures("procedures", procedureBean, procedure.getName());
                    finish();
                }
            }
            break;
            case R.id.delete:
            {
                String interactionName = nameInput.getText().toString();
                String interactionPrice = priceInput.getText().toString();
                String interactionSpeciality = specialityInput.getText().toString();
                // Only the name is checked here; price and speciality are read but not used.
                if(interactionName.isEmpty()){
                    Snackbar.make(view, "Please enter procedure name", Snackbar.LENGTH_SHORT).show();
                } else {
                    // Deletes by the name the screen opened with, not by the name currently in
                    // the field.
                    db.deleteRecord("procedures", procedure.getName());
                    finish();
                }
            }
            break;
            case R.id.ll_menu: {
                finish();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_procedure);
        initViews();
        setListener();

        // Must be set before any click, because the add branch reads procedure.getName() as the
        // update key.
        procedure = (ProcedureBean) getIntent().getExtras().getSerializable("name");

        nameInput.setText(procedure.getName());
        priceInput.setText(procedure.getPrice());
        specialityInput.setText(procedure.getSpeciality());
    }
}
