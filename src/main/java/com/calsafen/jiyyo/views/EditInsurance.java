package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Screen for renaming or deleting one insurance entry, opened with the current name in the "name"
 * extra.
 */
public class EditInsurance extends BasePermissionActivity {

    private EditText nameInput;
    private DBDoctor db;
    String originalName;

    private void initViews() {
        db = new DBDoctor(this);
        nameInput = findViewById(R.id.et_name);
    }

    private void setListener(){
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);

    }

    /**
     * The case ids must match the ids registered in setListener, including the add button's id
     * from com.jiyyo.lyfe.R.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case com.jiyyo.lyfe.R.id.add: {
                String interactionName = nameInput.getText().toString();
                // Blank input is rejected with a Snackbar and the screen stays open.
                if(interactionName.isEmpty()){
                    Snackbar.make(view, "Please enter insurance", Snackbar.LENGTH_SHORT).show();
                } else {
                    // Keyed by originalName, so the row is found even after the field text is
                    // changed.
                    db.updateRecord("insurance", interactionName, originalName);
                    finish();
                }
            }
            break;
            case R.id.delete:
            {
                String interactionName = nameInput.getText().toString();
                if(interactionName.isEmpty()){
                    Snackbar.make(view, "Please enter insurance", Snackbar.LENGTH_SHORT).show();
                } else {
                    // Deletes by originalName, not by the text currently in the field.
                    db.deleteRecord("insurance", originalName);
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
        setContentView(R.layout.activity_edit_insurance);
        initViews();
        setListener();

        // Stored before setText so the update key stays the value the screen opened with.
        originalName = getIntent().getExtras().getString("name");

        nameInput.setText(originalName);
    }
}
