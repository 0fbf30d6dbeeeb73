package com.calsafen.jiyyo.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that edits the text of comment recordId. There is no status picker, so statusPlaceholder
 * keeps whatever value the base class holds.
 */
public class ActivityEditCommentOpd extends BaseCommentActivity {
    private String recordId = "";

    @Override
    protected void initViews() {
        super.initViews();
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
        findViewById( R.id.ll_add_comment ).setVisibility( View.VISIBLE );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView( R.layout.edit_comment_opd );
        super.onCreate( savedInstanceState );
        // Replaces the "" default. The value is null when the extra is missing.
        recordId = getIntent().getStringExtra( "recordId" );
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
                ActivityEditCommentOpd.this.finish();
                break;
            case R.id.ll_title:
                ActivityEditCommentOpd.this.finish();
                break;
            case R.id.ll_doc:
                showDocumentOptions( this );
                break;
            case R.id.ll_add_comment:
                try {
                    // A null statusPlaceholder throws here and is caught below, so no request is
                    // sent.
                    if (statusPlaceholder.equals("Select Referral Status")) {
                        statusPlaceholder = "";
                    }
                    progressView.setVisibility( View.VISIBLE );
                    findViewById( R.id.ll_add_comment ).setVisibility( View.GONE );
                    // Sends the single referralForm, not a list, along with the current comment
                    // text.
                    ModelManager.getInstance().getGetProfileManager().editCommentOPD( this, referralId, recordId, commentInput.getText().toString(), statusPlaceholder, referralForm);
                } catch (Exception e) {
                    AppUtils.reportException( getBaseContext(), e );
                    e.printStackTrace();
                }
                break;
        }
    }


    @Subscribe
    public void onEvent(Event event) {
        // Any event ends the busy state and re-enables submit.
        progressView.setVisibility( View.GONE );
        findViewById( R.id.ll_add_comment ).setVisibility( View.VISIBLE );
        switch (event.getStatus()) {
            case 1009:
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

    /**
     * Does nothing. setListener never attaches a listener to ll_doc.
     */
    public void showDocumentOptions(Context context) {
    }

}
