package com.calsafen.jiyyo.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that posts a comment on referral referralId, optionally with one image taken by the
 * camera or picked from the gallery. Server replies arrive as Event posts in onEvent.
 */
public class ActivityAddCommentOpd extends BaseDocumentActivity {

    @Override
    protected void initViews() {
        super.initViews();
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Posting defers showing the keyboard until the focus change has been handled. The
                // flag b is ignored, so this runs on losing focus as well as gaining it.
                commentInput.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);

                    }
                });
            }
        });
        // The submit button starts visible. It is hidden while a request is pending and shown
        // again in onEvent.
        findViewById( R.id.ll_add_comment ).setVisibility( View.VISIBLE );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookups the base class makes during
        // onCreate find this layout's views.
        setContentView( R.layout.add_comment_opd );
        super.onCreate( savedInstanceState );
    }

    @Override
    public void setListener() {
        findViewById( R.id.ll_doc ).setOnClickListener( this );
        findViewById( R.id.ll_add_comment ).setOnClickListener( this );
        findViewById( R.id.ll_menu ).setOnClickListener( this );
        findViewById( R.id.ll_title ).setOnClickListener( this );

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_menu:
                ActivityAddCommentOpd.this.finish();
                break;
            case R.id.ll_title:
                ActivityAddCommentOpd.this.finish();
                break;
            case R.id.ll_add_comment:
                try {

                    // The spinner prompt is not a real status, so it is sent as an empty string. A
                    // null statusPlaceholder throws here and goes to the catch before the progress
                    // view is shown.
                    if (statusPlaceholder.equals("Select Referral Status")) {
                        statusPlaceholder = "";
                    }
                    // Hiding the button stops a second submit while this one is pending. Any Event
                    // received in onEvent restores it.
                    progressView.setVisibility( View.VISIBLE );
                    findViewById( R.id.ll_add_comment ).setVisibility( View.GONE );
                    // Typed text replaces attachmentName only when it is non-empty. Otherwise the
                    // earlier value is kept.
                    if (commentInput.getText() != null && commentInput.getText().length() > 0) {
                        attachmentName = commentInput.getText().toString();
                    }
                    // referralForm is whatever the last 1002 event built, and stays unset if no
                    // such event arrived.
                    ModelManager.getInstance().getGetProfileManager().addCommentOPD( this, referralId, referralId , attachmentName,"","",referralForm);
                } catch (Exception e) {
                    AppUtils.reportException(getBaseContext(), e);
                    e.printStackTrace();
                }
                break;
            case R.id.ll_doc:
                showImageOptionDialog( this );
                break;

        }
    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event ends the busy state, whatever its status, including statuses the switch
        // ignores.
        progressView.setVisibility( View.GONE );
        findViewById( R.id.ll_add_comment ).setVisibility( View.VISIBLE );
        switch (event.getStatus()) {
            // Status 1002 replaces referralForm with a new one holding exactly one attachment. Any
            // earlier form is dropped.
            case 1002:
                if (!AppUtils.isBlank( event.getMessage() )) {
                    // The message holds the path of the uploaded attachment
                    String path = event.getMessage();
                    referralForm = new com.calsafen.jiyyo.model.bean.CommentBean();
                    ArrayList<AttachmentBean> attachments = new ArrayList<AttachmentBean>();
                    AttachmentBean bean = new AttachmentBean();
                    Log.e("----attachmentName 6 : ",selectedAttachmentName);
                    bean.setName( selectedAttachmentName );
                    bean.setPath( path );
                    attachments.add(bean);

                    referralForm.setIdn( idNumber );
                    referralForm.setUserId( userId );
                    referralForm.setId( referralId );
                    referralForm.setStatus( statusPlaceholder );
                    referralForm.setName( referralId );
                    // With an empty comment box, the attachment name is sent as the comment text.
                    if (commentInput.getText() != null && commentInput.getText().length() > 0){
                        referralForm.setComment( commentInput.getText().toString() );
                    }else{
                        Log.e("--attachmentNameStr7: ",attachmentName);
                        referralForm.setComment(selectedAttachmentName);
                    }
                    referralForm.setAttachments( attachments );
                }
                break;
            case -1:
                if (!AppUtils.isBlank( event.getMessage() )) {
                    AppUtils.showAlert( this, event.getMessage() );
                }
                break;
            // Like -1, status 1009 shows the message only when it is not blank.
            case 1009:
                if (!AppUtils.isBlank( event.getMessage() )) {

                    AppUtils.showAlert( this, event.getMessage() );
                }
                break;
        }
    }


    /**
     * Any open dialog is dismissed first, so at most one option dialog exists at a time.
     */
    public void showImageOptionDialog(Context context) {

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new Dialog( context );
        dialog.setCancelable( true );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView( R.layout.dialog_image_option );
        TextView camera = (TextView) dialog.findViewById( R.id.camera );
        TextView gallery = (TextView) dialog.findViewById( R.id.gallery );
        TextView removeView = (TextView) dialog.findViewById( R.id.remove_photo );
        // Remove is offered only while referralForms holds at least one entry.
        if (referralForms.size() > 0) {
            removeView.setVisibility( View.VISIBLE );
        } else {
            removeView.setVisibility( View.GONE );
        }
        removeView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (referralForms.size() > 0) {
                        // Drops the most recently added form. The preview then shows the first
                        // attachment of the new last form, or the placeholder text if none are
                        // left.
                        referralForms.remove( referralForms.size() - 1 );
                        if (referralForms.size() > 0) {
                            attachmentImage.setVisibility( View.VISIBLE );
                            addDocumentText.setVisibility( View.GONE );
                            if (referralForms.get( referralForms.size() - 1 ).getAttachments() != null) {
                                if (referralForms.get( referralForms.size() - 1 ).getAttachments().size() > 0) {
                                    Picasso picUrl = Picasso.with( ActivityAddCommentOpd.this );

                                    picUrl.load( referralForms.get( referralForms.size() - 1 ).getAttachments().get( 0 ).getPath()


                                    ).noFade().into( attachmentImage );
                                }
                            }
                            progressView.setVisibility( View.GONE );
                            findViewById( R.id.ll_add_comment ).setVisibility( View.VISIBLE );
                        } else {
                            attachmentImage.setVisibility( View.GONE );
                            addDocumentText.setVisibility( View.VISIBLE );
                            progressView.setVisibility( View.GONE );
                            findViewById( R.id.ll_add_comment ).setVisibility( View.VISIBLE );
                        }
                    }
                } catch (Exception e) {
                    AppUtils.reportException(getBaseContext(), e);
                    e.printStackTrace();

                }
                dialog.dismiss();
            }
        } );


        camera.setOnClickListener( new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The URI is kept in a field so it outlives this click and is still available once
                // the camera returns.
                attachmentUri = CameraHelper.createImageUri(ActivityAddCommentOpd.this);
                CameraHelper.openCamera(ActivityAddCommentOpd.this, attachmentUri);
            }
        } );
        gallery.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent( ActivityAddCommentOpd.this, AlbumSelectActivity.class );
                // A limit of 1 allows a single image. Request code 2000 marks the result as coming
                // from the gallery picker.
                intent.putExtra( "limit", 1 );
                startActivityForResult( intent, 2000 );
            }
        } );


        dialog.show();
    }
}
