package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Screen for editing or deleting one stored history entry, prefilled from the intent's "name"
 * extra.
 */
public class EditHistory extends BasePermissionActivity {

    private EditText historyEditText;
    private DBDoctor dbDoctor;

    private void initViews() {
        dbDoctor = new DBDoctor(this);
        historyEditText = findViewById(R.id.et_name);
    }

    private void setListener() {
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);


    }
    String originalName;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.add:
                String history=historyEditText.getText().toString();
                // Empty text blocks both update and delete and only shows a Snackbar.
                if(history.isEmpty()){
                    Snackbar.make(v, "Please enter history", Snackbar.LENGTH_SHORT).show();
                }
                else {
                    // Matches the row by originalName.
                    dbDoctor.updateRecord("history", history, originalName);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.delete:
                String history_=historyEditText.getText().toString();
                if(history_.isEmpty()){
                    Snackbar.make(v, "Please enter history", Snackbar.LENGTH_SHORT).show();
                }
                else {
                    // Deletion matches the row by originalName.
                    dbDoctor.deleteRecord("history", originalName);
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
        setContentView(R.layout.activity_edit_history);
        initViews();
        setListener();
        // The intent must carry extras with "name". Its value is kept as the key for the update.
        originalName=getIntent().getExtras().getString("name");
        historyEditText.setText(originalName);
    }
}
