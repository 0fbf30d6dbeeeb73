package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Screen for editing or deleting one stored affiliation. It opens with the current value passed in
 * the intent's "name" extra.
 */
public class EditAffiliations extends BasePermissionActivity {
    private DBDoctor dbDoctor;
    private EditText nameEditText;
    private void setListener() {
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(com.jiyyo.lyfe.R.id.delete).setOnClickListener(this);
        findViewById(com.jiyyo.lyfe.R.id.ll_menu).setOnClickListener(this);

    }
    String originalName;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.add:
                String name_=nameEditText.getText().toString();
                if(name_.isEmpty()){
                    Snackbar.make(v, "Please enter affiliations", Snackbar.LENGTH_SHORT).show();
                }
                else {
                    // Changes the row matched by originalName, so renaming works even though the
                    // field text has changed.
                    dbDoctor.updateRecord("affiliation", name_, originalName);
                    // RESULT_OK is set only after a write. Leaving through ll_menu keeps the
                    // default result.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case com.jiyyo.lyfe.R.id.delete:
                String name=nameEditText.getText().toString();
                if(name.isEmpty()){
                    Snackbar.make(v, "Please enter affiliations", Snackbar.LENGTH_SHORT).show();
                }
                else{
                    // Deletion matches on originalName, not on the field's current text.
                    dbDoctor.deleteRecord("affiliation", originalName);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case com.jiyyo.lyfe.R.id.ll_menu:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.jiyyo.lyfe.R.layout.activity_edit_affiliation);
        dbDoctor=new DBDoctor(this);
        nameEditText=findViewById(com.jiyyo.lyfe.R.id.et_name);

        setListener();
        // The launching intent must carry extras with "name". Its value is kept as the key for the
        // update.
        originalName=getIntent().getExtras().getString("name");
        nameEditText.setText(originalName);
    }
}
