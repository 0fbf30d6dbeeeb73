package com.calsafen.jiyyo.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that edits comment recordId on referral referralId, with a status chosen from a spinner.
 */
public class ActivityEditComment extends BaseCommentActivity {
    private String recordId = "";

    private ArrayList<String> statusList;
    private Spinner statusSpinner;

    /**
     * List order defines spinner positions. Index 0 is a prompt, not a real status.
     */
    private void initStatusSpinner() {
        statusList = new ArrayList<>();

        statusList.add( "Select Status" );
        statusList.add( "New" );
        statusList.add( "Under Treatment" );
        statusList.add( "Revisit" );
        statusList.add( "Closed" );
        statusList.add( "Referred" );

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>( this, android.R.layout.simple_spinner_item, statusList );
        dataAdapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
        statusSpinner.setAdapter( dataAdapter );

        statusSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This also fires for the spinner's initial row, so statusPlaceholder ends up
                // holding whichever row is shown first.
                statusPlaceholder = statusList.get( i );
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        } );
        // The match ignores case. With no match or a null status, the spinner stays on "Select
        // Status", which the listener then copies into statusPlaceholder.
        if (statusPlaceholder != null) {
            for (int i = 0; i < statusList.size(); i++) {

                if (statusList.get( i ).equalsIgnoreCase( statusPlaceholder )) {
                    statusSpinner.setSelection( i );
                    return;
                }

            }
        }

    }

    /**
     * Does nothing. setListener never attaches a listener to ll_doc.
     */
    public void showDocumentOptions(Context context) {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Focus is requested before the listener is set, so this first focus change does not
        // trigger it.
        commentInput.requestFocus();
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                commentInput.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);

                    }
                });
            }
        });

        statusSpinner = (Spinner) findViewById( R.id.spinner_referal_status );

        findViewById( R.id.ll_add_comment ).setVisibility( View.VISIBLE );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout, then the base setup, then the extras. initStatusSpinner needs
        // both the spinner found in initViews and the status extra.
        setContentView( R.layout.edit_comment );
        super.onCreate( savedInstanceState );
        recordId = getIntent().getStringExtra( "recordId" );
        statusPlaceholder = getIntent().getStringExtra( "status" );
        initStatusSpinner();

    }

    @Override
    public void setListener() {
        findViewById( R.id.ll_add_comment ).setOnClickListener( this );
        findViewById( R.id.ll_menu ).setOnClickListener( this );
        findViewById( R.id.ll_title ).setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu:
                ActivityEditComment.this.finish();
                break;
            case R.id.ll_title:
                ActivityEditComment.this.finish();
                break;
            case R.id.ll_doc:
                showDocumentOptions( this );
                break;
            case R.id.ll_add_comment:
                try {
                    if (statusPlaceholder.equals("Select Status")) {
                        statusPlaceholder = "";
                    }
                    progressView.setVisibility( View.VISIBLE );
                    findViewById( R.id.ll_add_comment ).setVisibility( View.GONE );
                    // The whole referralForms list is sent, with null as the fourth argument.
                    ModelManager.getInstance().getGetProfileManager().editComment( this, referralId, recordId, null, commentInput.getText().toString(), statusPlaceholder, referralForms );
                } catch (Exception e) {
                    AppUtils.reportException( getBaseContext(), e );
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_CANCELED only the progress view is hidden.
        if (resultCode == RESULT_CANCELED) {
            this.progressView.setVisibility( View.GONE );
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility( View.GONE );
        findViewById( R.id.ll_add_comment ).setVisibility( View.VISIBLE );
        switch (event.getStatus()) {
            case 1005:
                if (!AppUtils.isBlank( event.getMessage() )) {
                    AppUtils.showAlert( this, event.getMessage() );
                }
                break;
            case -1:
                if (!AppUtils.isBlank( event.getMessage() )) {
                    AppUtils.showAlert( this, event.getMessage() );
                }
                break;
        }
    }
}
