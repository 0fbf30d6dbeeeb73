package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsafen.jiyyo.model.DBDoctor;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

/**
 * Form that stores one history entry and reports RESULT_OK only after a save.
 */
public class AddHistory extends BasePermissionActivity {
    private DBDoctor dbDoctor;
    private EditText historyInput;

    private void initViews() {
        dbDoctor = new DBDoctor(this);
        historyInput = (EditText) findViewById(R.id.et_history);
    }

    private void setListener() {
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.add:
                String history = historyInput.getText().toString();
                // Only a zero-length entry is rejected, and whitespace-only text is saved. The
                // form stays open so it can be corrected.
                if (history.isEmpty()) {
                    Snackbar.make(v, "Please enter history", Snackbar.LENGTH_SHORT).show();
                } else {
                    dbDoctor.insertHistory(history);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            // Leaving this way sets no result, so the caller sees RESULT_CANCELED.
            case R.id.ll_menu:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_history);
        initViews();
        setListener();
    }
}
