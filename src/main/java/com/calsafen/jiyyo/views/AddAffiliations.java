package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Screen that stores one affiliation in the local DBDoctor database.
 */
public class AddAffiliations extends BasePermissionActivity {

    private EditText affiliationInput;
    private DBDoctor doctorDatabase;

    private void initViews() {
        doctorDatabase = new DBDoctor( this );
        affiliationInput = (EditText) findViewById( R.id.et_affliliation );
    }

    private void setListener() {
        // The add button's id comes from com.jiyyo.lyfe.R, and onClick matches the same constant, so
        // the two must stay in step.
        findViewById( com.jiyyo.lyfe.R.id.add ).setOnClickListener( this );
        findViewById(R.id.iv_back).setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_add_affiliations );
        initViews();
        setListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.add:
                String affiliation = affiliationInput.getText().toString();

                // Only an empty string is rejected. Whitespace-only text is stored.
                if (affiliation.isEmpty()) {
                    Snackbar.make( v, "Please enter affiliation", Snackbar.LENGTH_SHORT ).show();
                } else {
                    doctorDatabase.insertAffilation( affiliation );
                    // RESULT_OK is set only after the insert call returns, so the caller sees it
                    // only when a row was added.
                    setResult( RESULT_OK );
                    finish();
                }

                break;
            case R.id.iv_back:

                AddAffiliations.this.finish();
                break;
        }
    }
}
