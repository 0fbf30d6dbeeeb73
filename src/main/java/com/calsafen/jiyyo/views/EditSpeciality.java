package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Edits or deletes one speciality row. It must be started with a "name" extra and returns
 * RESULT_OK after either action so the caller can refresh.
 */
public class EditSpeciality extends BasePermissionActivity {

    private EditText nameInput;
    private DBDoctor dbDoctor;
    String originalName;
    private void initViews() {
        dbDoctor = new DBDoctor(this);
        nameInput = findViewById(R.id.et_name);
    }

    private void setListener() {
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                String value = nameInput.getText().toString();
                if(value.isEmpty()){
                    Snackbar.make(view, "Please enter speciality", Snackbar.LENGTH_SHORT).show();
                } else{
                    // Passes the edited value together with the name the screen opened with.
                    dbDoctor.updateRecord("speciality", value, originalName);
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            // Delete uses originalName, not the text currently in the field. An edited but unsaved
            // name is not what gets passed.
            case R.id.delete:
                 value = nameInput.getText().toString();
                 if(value.isEmpty()){
                    Snackbar.make(view, "Please enter speciality", Snackbar.LENGTH_SHORT).show();
                } else{
                    dbDoctor.deleteRecord("speciality", originalName);
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_speciality);

        initViews();
        setListener();
         // Starting this screen without any extras throws a NullPointerException here.
         originalName  = getIntent().getExtras().getString("name");
        nameInput.setText(originalName);
    }
}
