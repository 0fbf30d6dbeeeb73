package com.calsafen.jiyyo.views;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for screens that attach one document to a referral. Subclasses supply setListener and
 * onClick, and must set the layout before onCreate runs here, because initViews looks up views
 * from it.
 */
public abstract class BaseDocumentActivity extends BasePermissionActivity{

    public abstract void setListener();

    protected ImageView attachmentImage;
    protected TextView addDocumentText;
    protected EditText commentInput;
    protected Dialog dialog;
    protected CircularProgressView progressView;
    protected String filePath="";
    protected CommentBean referralForm = new CommentBean();
    protected String statusPlaceholder = "Select Referral Status";
    protected String attachmentName = "";
    protected Spinner attachmentSpinner;
    protected List<String> attachmentNames;
    protected String selectedAttachmentName;


    protected ArrayList<CommentBean> referralForms = new ArrayList<>();
    protected String referralId;
    protected String idNumber;
    protected String userId;
    protected Uri attachmentUri;

    /**
     * Precondition: the content view is already set, otherwise findViewById returns null and the
     * requestFocus call below throws.
     */
    protected void initViews() {
        RelativeLayout formLayout = findViewById(R.id.ll_doc);
        addDocumentText = findViewById(R.id.tv_doc_add);
        attachmentImage = findViewById(R.id.iv_doc_add);
        commentInput = (EditText)findViewById(R.id.et_comment);
        commentInput.requestFocus();
        progressView = (CircularProgressView)findViewById(R.id.progress_view);
        attachmentSpinner = findViewById(R.id.spinner_attachment_name);
        setupAttachmentSpinner();
    }
    /**
     * A Spinner reports its first selection when it is laid out, so attachmentName takes the first
     * report type even if the user never touches the list.
     */
    private void setupAttachmentSpinner() {
        attachmentNames = AppUtils.getReportTypes();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, attachmentNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        attachmentSpinner.setAdapter(adapter);
        attachmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                selectedAttachmentName = attachmentNames.get(position);
                attachmentName = selectedAttachmentName;
                Log.e("----attachmentName 5: ", attachmentName);
                // Only the first attachment is renamed, which keeps it in step with the spinner;
                // with no attachments yet, only the fields are updated.
                if(referralForm != null && referralForm.getAttachments() != null && referralForm.getAttachments().size() > 0){
                    referralForm.getAttachments().get(0).setName(selectedAttachmentName);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs whenever data is present, whatever the resultCode. The preview is shown and the
        // comment row hidden before the upload starts, so the progress view stays on screen while
        // it runs.
        if (requestCode == 2000 && data != null) {

            ArrayList<com.darsh.multipleimageselect.models.Image> images = data.getParcelableArrayListExtra("images");
            filePath = images.get(0).path;
            addDocumentText.setVisibility(View.INVISIBLE);
            attachmentImage.setVisibility(View.VISIBLE);
            RequestCreator requestCreator = Picasso.with(this).load(new File(filePath));
            requestCreator.noFade();
            requestCreator.into(attachmentImage);
            progressView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_add_comment).setVisibility(View.GONE);


            try {
                // For a plain path with no scheme, getPath returns that same path, so filePath is
                // unchanged; compression uses the URI before the path is read back.
                Uri selectedImageUri = Uri.parse(filePath);
                AppUtils.compressImageIfNeeded(selectedImageUri,this);
                filePath = selectedImageUri.getPath();
                FileUploadManager.uploadFile(this,filePath,progressView);
            } catch (Exception e) {
                // Any failure in compression or upload restores the add-document views and hides
                // progress through this helper, then reports the exception.
                AppUtils.showGalleryError(this,addDocumentText,attachmentImage,progressView,R.id.ll_add_comment);
                AppUtils.reportException(getBaseContext(),e);
            }

        }
        // These checks are separate ifs, not else-if, so a cancelled result for either request
        // still reaches the last block.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            // From API 23 the stored attachmentUri is used instead of the returned intent.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(attachmentUri, this, addDocumentText, attachmentImage, progressView, R.id.ll_add_comment);
            } else {
                AppUtils.handleCameraResult(data,this,addDocumentText,attachmentImage,progressView,R.id.ll_add_comment);
            }
        }

        // When the result was cancelled
        if (resultCode == RESULT_CANCELED){
            progressView.setVisibility(View.GONE);
        }
    }


    @Override
    public abstract void onClick(View v);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setListener runs after initViews so the views it may use are already bound.
        initViews();
        setListener();

        // Runtime permission requests exist only from API 23.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            super.checkPermission(this);
        }

        // Extras must be present; getExtras() on an intent without them returns null and this line
        // throws.
        referralId = getIntent().getExtras().getString("id");
        idNumber = getIntent().getExtras().getString("idn");
        userId = getIntent().getExtras().getString("userId");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the call in onStop, so each start is balanced by one stop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }




}
