package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class builds the add-record popup around one inflated layout, which holds 16 report-type
 * tiles, a comment box and a file preview. It hands the finished CommentBean to the caller's list.
 */
public class ProviderAddNewRecordBase extends ReferralCallActivity {
    private boolean isUploadButtonHidden;
    private final OnCallbackListener onCallbackListener;

    ImageView showMoreImageView;
    TextView showMoreTextView;
    private TextView mSelectedReportType;
    private LinearLayout reportTypeLayout2;
    private LinearLayout reportTypeLayout3;
    RelativeLayout reportTypeRelativeLayout1, reportTypeRelativeLayout2, reportTypeRelativeLayout3,
            reportTypeRelativeLayout4, reportTypeRelativeLayout5, reportTypeRelativeLayout6,
            reportTypeRelativeLayout7, reportTypeRelativeLayout8, reportTypeRelativeLayout9,
            reportTypeRelativeLayout10, reportTypeRelativeLayout11, reportTypeRelativeLayout12,
            reportTypeRelativeLayout13, reportTypeRelativeLayout14, reportTypeRelativeLayout15,
            reportTypeRelativeLayout16;

    TextView reportTypeTextView1, reportTypeTextView2, reportTypeTextView3, reportTypeTextView4,
            reportTypeTextView5, reportTypeTextView6, reportTypeTextView7, reportTypeTextView8,
            reportTypeTextView9, reportTypeTextView10, reportTypeTextView11, reportTypeTextView12,
            reportTypeTextView13, reportTypeTextView14, reportTypeTextView15, reportTypeTextView16;

    private List<String> attachmentNameList;
    private Uri imageUrl;
    private final List<CommentBean> mArrCommentBean;
    private final Activity mActivity;

    protected CommentBean commentBean = new CommentBean();

    private static final String DEFAULT_NAME_TYPE = "Medical Record";

    /**
     * reloadAdaptor is called after each new bean is appended to the caller's list.
     */
    public interface OnCallbackListener {
        void reloadAdaptor();
    }

    ImageView uploadPreviewImageView;
    RelativeLayout showMoreRelativeLayout, selectDocumentButton, closeButton, uploadButton,doneButton,donetopButton;
     EditText etComment;

    protected List<CommentBean> arrayList = new ArrayList<>();
    /**
     * This index is 1-based and matches the numeric suffix of the view ids. The value -1 means no
     * type is selected. Index 3 refers to reportTypeRelativeLayout3 and to
     * attachmentNameList.get(2).
     */
    private int selectedReportTypeIndex = -1;
    private boolean showReportTypes = false;

    protected Dialog dialogOption;
    private String patientId = "";
    private String documentTag = "";
    private String entityType = "OPDPatient";
    CircularProgressView m_progressView;
    AlertDialog alertDialog;
    View mConvertView;

    public ProviderAddNewRecordBase(String entityType, Activity activity, String patientId, List<CommentBean> mArrCommentBean, String documentTag, OnCallbackListener onCallbackListener) {
        this(false, entityType, activity, patientId, mArrCommentBean, documentTag, onCallbackListener);
    }

    /**
     * When isUploadButtonHidden is true, doneButton is shown in place of uploadButton. Both
     * buttons submit in the same way.
     */
    public ProviderAddNewRecordBase(boolean isUploadButtonHidden, String entityType, Activity activity, String patientId, List<CommentBean> mArrCommentBean, String documentTag, OnCallbackListener onCallbackListener) {
        this.isUploadButtonHidden = isUploadButtonHidden;
        this.entityType = entityType;
        this.patientId = patientId;
        this.onCallbackListener = onCallbackListener;
        this.documentTag = documentTag;
        this.mArrCommentBean = mArrCommentBean;
        this.mActivity = activity;

        // initView fills attachmentNameList, and resetReportTypeBackground loops over that list.
        // Because of this, the two calls must stay in this order.
        initView();
        resetReportTypeBackground(mConvertView);
    }

    private void initView() {
        mConvertView = LayoutInflater.from(mActivity).inflate(R.layout.cp_custom_medical_record_popup_page_item, null);
        m_progressView = mConvertView.findViewById(R.id.progress_view);
        closeButton = mConvertView.findViewById(R.id.closeButton);
        donetopButton = mConvertView.findViewById(R.id.donetopButton);
        uploadButton = mConvertView.findViewById(R.id.uploadButton);
        doneButton = mConvertView.findViewById(R.id.doneButton);
        selectDocumentButton = mConvertView.findViewById(R.id.selectDocumentButton);
        showMoreRelativeLayout = mConvertView.findViewById(R.id.showMoreRelativeLayout);
        showMoreImageView = mConvertView.findViewById(R.id.showMoreImageView);
        showMoreTextView = mConvertView.findViewById(R.id.showMoreTextView);

        reportTypeRelativeLayout16 = mConvertView.findViewById(R.id.reportTypeRelativeLayout16);
        reportTypeRelativeLayout1 = mConvertView.findViewById(R.id.reportTypeRelativeLayout1);
        reportTypeRelativeLayout2 = mConvertView.findViewById(R.id.reportTypeRelativeLayout2);
        reportTypeRelativeLayout3 = mConvertView.findViewById(R.id.reportTypeRelativeLayout3);
        reportTypeRelativeLayout4 = mConvertView.findViewById(R.id.reportTypeRelativeLayout4);
        reportTypeRelativeLayout5 = mConvertView.findViewById(R.id.reportTypeRelativeLayout5);
        reportTypeRelativeLayout6 = mConvertView.findViewById(R.id.reportTypeRelativeLayout6);
        reportTypeRelativeLayout7 = mConvertView.findViewById(R.id.reportTypeRelativeLayout7);
        reportTypeRelativeLayout8 = mConvertView.findViewById(R.id.reportTypeRelativeLayout8);
        reportTypeRelativeLayout9 = mConvertView.findViewById(R.id.reportTypeRelativeLayout9);
        reportTypeRelativeLayout10 = mConvertView.findViewById(R.id.reportTypeRelativeLayout10);
        reportTypeRelativeLayout11 = mConvertView.findViewById(R.id.reportTypeRelativeLayout11);
        reportTypeRelativeLayout12 = mConvertView.findViewById(R.id.reportTypeRelativeLayout12);
        reportTypeRelativeLayout13 = mConvertView.findViewById(R.id.reportTypeRelativeLayout13);
        reportTypeRelativeLayout14 = mConvertView.findViewById(R.id.reportTypeRelativeLayout14);
        reportTypeRelativeLayout15 = mConvertView.findViewById(R.id.reportTypeRelativeLayout15);

        reportTypeTextView16 = mConvertView.findViewById(R.id.reportTypeTextView16);
        reportTypeTextView1 = mConvertView.findViewById(R.id.reportTypeTextView1);
        reportTypeTextView2 = mConvertView.findViewById(R.id.reportTypeTextView2);
        reportTypeTextView3 = mConvertView.findViewById(R.id.reportTypeTextView3);
        reportTypeTextView4 = mConvertView.findViewById(R.id.reportTypeTextView4);
        reportTypeTextView5 = mConvertView.findViewById(R.id.reportTypeTextView5);
        reportTypeTextView6 = mConvertView.findViewById(R.id.reportTypeTextView6);
        reportTypeTextView7 = mConvertView.findViewById(R.id.reportTypeTextView7);
        reportTypeTextView8 = mConvertView.findViewById(R.id.reportTypeTextView8);
        reportTypeTextView9 = mConvertView.findViewById(R.id.reportTypeTextView9);
        reportTypeTextView10 = mConvertView.findViewById(R.id.reportTypeTextView10);
        reportTypeTextView11 = mConvertView.findViewById(R.id.reportTypeTextView11);
        reportTypeTextView12 = mConvertView.findViewById(R.id.reportTypeTextView12);
        reportTypeTextView13 = mConvertView.findViewById(R.id.reportTypeTextView13);
        reportTypeTextView14 = mConvertView.findViewById(R.id.reportTypeTextView14);
        reportTypeTextView15 = mConvertView.findViewById(R.id.reportTypeTextView15);

        reportTypeLayout2 = mConvertView.findViewById(R.id.reportTypeLayout2);
        reportTypeLayout3 = mConvertView.findViewById(R.id.reportTypeLayout3);
        etComment = mConvertView.findViewById(R.id.etComment);
        uploadPreviewImageView = mConvertView.findViewById(R.id.uploadPreviewImageView);
        doneButton.setVisibility(View.GONE);
        uploadButton.setVisibility(View.GONE);

        if(isUploadButtonHidden) {
            doneButton.setVisibility(View.VISIBLE);
            uploadButton.setVisibility(View.GONE);
        }else{
            doneButton.setVisibility(View.GONE);
            uploadButton.setVisibility(View.VISIBLE);
        }

        RequestCreator picassoRequest = Picasso.with(mActivity).load(R.drawable.bg_dash_orange_item_color);
        picassoRequest.noFade();
        picassoRequest.into(uploadPreviewImageView);


        donetopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadData(v);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    m_progressView.setVisibility(View.GONE);
                    alertDialog.dismiss();
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadData(v);
            }
        });
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadData(v);
            }
        });
        uploadPreviewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFileOptions(mActivity);
            }
        });
        selectDocumentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddFileOptions(mActivity);
            }
        });
        showMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportTypes = !showReportTypes;
                showHideReportTypes(showReportTypes);
            }
        });

        // This must run before the loop below and before resetReportTypeBackground, because both
        // of them iterate attachmentNameList.
        setAttachmentNameList();

        resetReportTypeBackground(mConvertView);
        for (int i = 1; i <= attachmentNameList.size(); i++) {
            int resourceId = mActivity.getResources().getIdentifier("reportTypeRelativeLayout" + i, "id", mActivity.getPackageName());
            RelativeLayout reportTypeRelativeLayout = mConvertView.findViewById(resourceId);

            reportTypeRelativeLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_silver_dark_rec));
            final int selectedIndex = i;
            reportTypeRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the type that is already selected clears the selection. Tapping any
                    // other type first resets every type, so only one is ever highlighted.
                    if (selectedReportTypeIndex == selectedIndex) {
                        Log.d("commentBean", "selectedReportTypeIndex 1 - " + selectedReportTypeIndex);
                        unSelectReportType(selectedReportTypeIndex);
                        selectedReportTypeIndex = -1;
                    } else {
                        Log.d("commentBean", "selectedReportTypeIndex 2 - " + selectedReportTypeIndex);
                        selectedReportTypeIndex = selectedIndex;
                        resetReportTypeBackground(mConvertView);
                        selectReportType(selectedReportTypeIndex);
                    }
                }
            });
        }
    }

    /**
     * The comment text and preview are cleared every time the dialog opens. The visibility of the
     * extra report rows keeps its last toggled state.
     */
    private void resetAddReportDialog() {
        resetReportTypeBackground(mConvertView);
        selectedReportTypeIndex = -1;
        mSelectedReportType = null;
        showHideReportTypes(showReportTypes);
        etComment.setText("");
        RequestCreator picassoRequest = Picasso.with(mActivity).load(R.drawable.bg_dash_orange_item_color);
        picassoRequest.noFade();
        picassoRequest.into(uploadPreviewImageView);
    }

    private void resetReportTypeBackground(View view) {
        for (int i = 1; i <= attachmentNameList.size(); i++) {
            int resourceId = mActivity.getResources().getIdentifier("reportTypeRelativeLayout" + i, "id", mActivity.getPackageName());
            int textViewResourceId = mActivity.getResources().getIdentifier("reportTypeTextView" + i, "id", mActivity.getPackageName());
            RelativeLayout reportTypeRelativeLayout = view.findViewById(resourceId);
            reportTypeRelativeLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_silver_dark_rec));
            TextView reportTypeTextView = view.findViewById(textViewResourceId);
            reportTypeTextView.setTextColor(mActivity.getResources().getColor(R.color.specializationUnSelectedColor));

        }
    }

    private void selectReportType(int reportTypeIndex) {
        int reportTypeLayoutResourceId = mActivity.getResources().getIdentifier("reportTypeRelativeLayout" + reportTypeIndex, "id", mActivity.getPackageName());
        int textViewResourceId = mActivity.getResources().getIdentifier("reportTypeTextView" + reportTypeIndex, "id", mActivity.getPackageName());
        RelativeLayout selectedReportTypeRelativeLayout = mConvertView.findViewById(reportTypeLayoutResourceId);
        selectedReportTypeRelativeLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_dash_orange_item_color));
        mSelectedReportType = mConvertView.findViewById(textViewResourceId);
        mSelectedReportType.setTextColor(mActivity.getResources().getColor(R.color.whiteColor));
    }

    /**
     * AppUtils.getReportTypes() must return at least 16 names, one for each reportTypeTextView, or
     * get() throws. The loops that use size() also look up views by the names
     * "reportTypeRelativeLayout1" up to size(). Any entry past 16 would therefore have no matching
     * view.
     */
    private void setAttachmentNameList() {
        attachmentNameList = AppUtils.getReportTypes();
        reportTypeTextView1.setText(attachmentNameList.get(0));
        reportTypeTextView2.setText(attachmentNameList.get(1));
        reportTypeTextView3.setText(attachmentNameList.get(2));
        reportTypeTextView4.setText(attachmentNameList.get(3));
        reportTypeTextView5.setText(attachmentNameList.get(4));
        reportTypeTextView6.setText(attachmentNameList.get(5));
        reportTypeTextView7.setText(attachmentNameList.get(6));
        reportTypeTextView8.setText(attachmentNameList.get(7));
        reportTypeTextView9.setText(attachmentNameList.get(8));
        reportTypeTextView10.setText(attachmentNameList.get(9));
        reportTypeTextView11.setText(attachmentNameList.get(10));
        reportTypeTextView12.setText(attachmentNameList.get(11));
        reportTypeTextView13.setText(attachmentNameList.get(12));
        reportTypeTextView14.setText(attachmentNameList.get(13));
        reportTypeTextView15.setText(attachmentNameList.get(14));
        reportTypeTextView16.setText(attachmentNameList.get(15));
        showHideReportTypes(showReportTypes);
    }

    private AlertDialog showAddReportDialog(View layout) {
        resetAddReportDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        // The same mConvertView is reused each time the dialog opens. A View can have only one
        // parent, so it is detached from the previous dialog before setView. The cast assumes that
        // previous parent is a FrameLayout.
        if (layout.getParent() != null) {
            ((FrameLayout) layout.getParent()).removeView(layout);
        }

        builder.setView(layout);
        AlertDialog dialog = builder.show();
        AppUtils.attachHideKeyboardListener(dialog.getWindow().getDecorView().getRootView(), mActivity);
        // ADJUST_PAN makes the dialog slide up when the keyboard opens instead of resizing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    /**
     * Only reportTypeLayout2 and reportTypeLayout3 are toggled. The first row of types always
     * stays visible.
     */
    private void showHideReportTypes(boolean isShow) {
        if (!isShow) {
            reportTypeLayout2.setVisibility(View.GONE);
            reportTypeLayout3.setVisibility(View.GONE);
            showMoreImageView.setImageResource(R.drawable.plus_patient);
            showMoreTextView.setText(mActivity.getResources().getString(R.string.showMoreText));
        } else {
            reportTypeLayout2.setVisibility(View.VISIBLE);
            reportTypeLayout3.setVisibility(View.VISIBLE);
            showMoreImageView.setImageResource(R.drawable.minus_patient);
            showMoreTextView.setText(mActivity.getResources().getString(R.string.showLessText));

        }
    }

    /**
     * mSelectedReportType is cleared here so that uploadData falls back to the index-derived name.
     */
    private void unSelectReportType(int reportTypeIndex) {
        int reportTypeLayoutResourceId = mActivity.getResources().getIdentifier("reportTypeRelativeLayout" + reportTypeIndex, "id", mActivity.getPackageName());
        int textViewResourceId = mActivity.getResources().getIdentifier("reportTypeTextView" + reportTypeIndex, "id", mActivity.getPackageName());
        RelativeLayout selectedReportTypeRelativeLayout = mConvertView.findViewById(reportTypeLayoutResourceId);
        selectedReportTypeRelativeLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_silver_dark_rec));
        TextView selectedReportTypeTextView = mConvertView.findViewById(textViewResourceId);
        mSelectedReportType = null;
        selectedReportTypeTextView.setTextColor(mActivity.getResources().getColor(R.color.specializationUnSelectedColor));
    }

    /**
     * This is shared by the done, top done and upload buttons. alertDialog must already be set by
     * onshowDialogClick, which is the only path that shows this layout.
     */
    private void uploadData(View view) {
        try {
            Log.d("commentBean ", "upload " + commentBean.toString());
            // A bean with a first attachment whose path is not blank is required, and
            // fileUploadSuccess supplies it. Without one, the user is prompted to add a file and
            // nothing is sent.
            if (commentBean == null || commentBean.getAttachments() == null || commentBean.getAttachments().size() == 0 || AppUtils.isBlank(commentBean.getAttachments().get(0).getPath())) {
                AppUtils.showSnackbar(view, "Please add a file.");
                AppUtils.hideKeyboardForView(mActivity, view);
                return;
            }
            // DEFAULT_NAME_TYPE is used when no type is selected, that is when the index is -1.
            String reportName = DEFAULT_NAME_TYPE;
            if (selectedReportTypeIndex > 0) {
                reportName = attachmentNameList.get(selectedReportTypeIndex - 1);
            }
            m_progressView.setVisibility(View.GONE);
            alertDialog.dismiss();
            if (etComment.getText() != null && etComment.getText().length() > 0) {
                commentBean.setComment(etComment.getText().toString());
            }
            // The text of the highlighted type wins over the index-derived name. Both come from
            // the same list entry.
            if (mSelectedReportType != null) {
                commentBean.setName(mSelectedReportType.getText().toString());
                commentBean.setTitle(mSelectedReportType.getText().toString());

            } else if (mSelectedReportType == null) {
                commentBean.setName(reportName);
                commentBean.setTitle(reportName);

            }
            Log.d("commentBean", "commentBean " + commentBean + " , reportType " + reportName);

            // "ExistingReferral" sends a one-element list through addComment. "OPDPatient" sends
            // the bean through addCommentReport. "NewReport" sends nothing here and only fills in
            // the comment and the attachment name.
            if ("ExistingReferral".equalsIgnoreCase(entityType)) {
                ArrayList<CommentBean> arrCommentUpload = new ArrayList<>();
                if (AppUtils.isBlank(etComment.getText().toString())) {
                    commentBean.setComment(reportName);
                }
                arrCommentUpload.add(commentBean);
                ModelManager.getInstance().getGetProfileManager().addComment(mActivity, patientId, reportName, reportName, "", arrCommentUpload);
            } else if ("OPDPatient".equalsIgnoreCase(entityType)) {
                ModelManager.getInstance().getGetProfileManager().addCommentReport(mActivity, patientId, null, commentBean, reportName);
            } else if ("NewReport".equalsIgnoreCase(entityType)) {
                if (AppUtils.isBlank(etComment.getText().toString())) {
                    commentBean.setComment(reportName);
                } else {
                    commentBean.setComment(etComment.getText().toString());
                }
                if (commentBean.getAttachments() != null && commentBean.getAttachments().size() > 0) {
                    commentBean.getAttachments().get(0).setName(reportName);
                }
            }
            // Every entity type ends here, including types with no branch above. The bean is
            // appended to the caller's list, and then the caller is told to reload.
            mArrCommentBean.add(commentBean);
            onCallbackListener.reloadAdaptor();
            commentBean = new CommentBean();
            // The dialog was already dismissed above, so this second dismiss runs only if it is
            // still showing.
            if (alertDialog.isShowing()) {
                m_progressView.setVisibility(View.GONE);
                alertDialog.dismiss();

            }
        } catch (Exception e) {
            AppUtils.reportException(mActivity, e);
            e.printStackTrace();
        }
    }

    /*
     * file upload success
     */
    public void fileUploadSuccess(Event loEvent) {
        m_progressView.setVisibility(View.GONE);

        // The event message carries the uploaded path, and a blank message leaves the current bean
        // untouched. A fresh bean is created here, so a bean already added to mArrCommentBean is
        // not changed by later uploads.
        if (!AppUtils.isBlank(loEvent.getMessage())) {
            String path = loEvent.getMessage();
            commentBean = new CommentBean();
            ArrayList<AttachmentBean> attachments = new ArrayList<>();
            AttachmentBean attachmentBean = new AttachmentBean();
            // The attachment is named after the selected type. With no selection, only "NewReport"
            // falls back to DEFAULT_NAME_TYPE.
            if (selectedReportTypeIndex != -1) {
                attachmentBean.setName(attachmentNameList.get(selectedReportTypeIndex - 1));
            } else if ("NewReport".equalsIgnoreCase(entityType)){
                if (org.apache.commons.lang3.StringUtils.isEmpty(attachmentBean.getName())) {
                    attachmentBean.setName(DEFAULT_NAME_TYPE);
                }
            }
            attachmentBean.setPath(path);
            attachments.add(attachmentBean);
            commentBean.setDocumentTags(getDocumentTag());
            commentBean.setIdn(null);
            commentBean.setUserId(DoctorPrefs.getString(mActivity, "USERID"));
            commentBean.setStatus(null);
            // When the comment box is empty, the attachment name is used as the comment.
            if (etComment.getText() != null && etComment.getText().length() > 0) {
                commentBean.setComment(etComment.getText().toString());
            }else {
                commentBean.setComment(attachmentBean.getName());
            }
            commentBean.setAttachments(attachments);
            // A path containing ".pdf" cannot be drawn by Picasso, so the preview shows a fixed
            // icon image instead. Any other path is loaded as the image itself.
            String cpImagePath = path.contains(".pdf")
                    ? "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/pdf(1).png?alt=media&token=YOUR_TOKEN"
                    : path;
            Log.d("fileUploadSuccess", cpImagePath);
            Log.d("commentBean", commentBean.toString());

            Picasso.with(mActivity).load(cpImagePath).into(uploadPreviewImageView);
        }
    }

    public String getDocumentTag() {
        return documentTag;
    }

    public String getPatientId() {
        return patientId;
    }

    /**
     * Results come from pickers started on mActivity, so that activity has to forward them here.
     * Request code 2000 is the gallery picker, 1 is the PDF picker and 1888 is the camera. These
     * are independent ifs, but the codes differ, so only one upload branch runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult", "requestCode : " + requestCode + ", resultCode : " + resultCode + ", " + data);
        // This branch does not check resultCode; it relies only on data being non-null. The picker
        // allows up to 5 images, but only the first returned one is used.
        if (requestCode == 2000 && data != null) {
            ArrayList<com.darsh.multipleimageselect.models.Image> images = data.getParcelableArrayListExtra(
                    "images");
            String imagePath = images.get(0).path;
            File imageFile = new File(imagePath);

            // Integer division rounds the size down, so the effective limit is a little above 5000
            // KB. For example, 5,121,023 bytes gives 5000 and is accepted, while 5,121,024 bytes
            // gives 5001 and is rejected.
            long fileSizeInKB = imageFile.length() / 1024;

            if (fileSizeInKB > 5000) {
                m_progressView.setVisibility(View.GONE);
                AppUtils.showLongToast(mActivity, "File size too big, select a smaller file");
                return;
            }

            Log.d("ActivityAddCommentBase", "imageSize : " + AppUtils.getImagePixelCount(imagePath, mActivity));
            RequestCreator picassoRequest = Picasso.with(mActivity).load(new File(imagePath));
            picassoRequest.noFade();
            picassoRequest.into(uploadPreviewImageView);

            m_progressView.setVisibility(View.VISIBLE);
            if (isUploadButtonHidden) {
                mConvertView.findViewById(R.id.uploadButton).setVisibility(View.GONE);
            }

            try {
                Uri finalImageUri = Uri.parse(imagePath);
                AppUtils.compressImageIfNeeded(finalImageUri, mActivity);
                Log.d("ActivityAddCommentBase", "imageSize after: " + AppUtils.getImagePixelCount(finalImageUri.getPath(), mActivity));

                // The original file is uploaded, and the outcome arrives through
                // fileUploadSuccess.
                FileUploadManager.uploadFile(mActivity, Uri.fromFile(imageFile), m_progressView);
            } catch (Exception e) {
                AppUtils.showGalleryError(mActivity, null, uploadPreviewImageView, m_progressView, R.id.uploadButton);
                AppUtils.reportException(mActivity, e);
            }
        }
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            m_progressView.setVisibility(View.VISIBLE);

            int vGONEView = R.id.uploadButton;

            if (isUploadButtonHidden) {
                vGONEView = R.id.doneButton;
            }
            // From API 23 on, the camera result is read from imageUrl, which was saved when the
            // camera was opened. Older versions read it from the returned intent instead. The view
            // id passed in is whichever submit button is currently in use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(imageUrl, mActivity, null, uploadPreviewImageView, m_progressView, vGONEView);
            } else {
                AppUtils.handleCameraResult(data, mActivity, null, uploadPreviewImageView, m_progressView, vGONEView);
            }
        }
        // A cancel from any picker hides the spinner that an earlier step may have left visible.
        if (resultCode == Activity.RESULT_CANCELED) {
            m_progressView.setVisibility(View.GONE);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            m_progressView.setVisibility(View.VISIBLE);
            Uri uri = data.getData();
            String path = uripath.util.helper.FileUtil.getPath(uri, mActivity);
            try {
                File file = new File(path);
                long fileSizeInKB = file.length() / 1024;

                // This uses the same rounded-down 5000 KB limit as the gallery branch. If the size
                // check itself throws, the error is only reported and the upload below is still
                // attempted.
                if (fileSizeInKB > 5000) {
                    m_progressView.setVisibility(View.GONE);
                    AppUtils.showLongToast(mActivity, "File size too big, select a smaller file");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.reportError(e,mActivity,null);
            }

            try {
                Log.d("onActivityResult", "fullPath : " + path);
                FileUploadManager.uploadFile(mActivity, Uri.fromFile(new File(path)), m_progressView);
            } catch (Exception e) {
                AppUtils.showGalleryError(mActivity, null, uploadPreviewImageView, m_progressView, R.id.uploadButton);
                AppUtils.reportException(mActivity, e);
            }
        }
    }

    public AlertDialog onshowDialogClick() {
        alertDialog = showAddReportDialog(mConvertView);
        return  alertDialog;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void showAddFileOptions(final Context context) {

        // Without the basic permissions the options dialog is never built; the permission helper's
        // own dialog is shown instead.
        if (!PermissionUtils.checkBasicPermissionsWithDialog(mActivity, true)) {
            return;
        }

        // Only one options dialog is open at a time, because any earlier one is dismissed before a
        // new one is built.
        if (dialogOption != null) {
            dialogOption.dismiss();
            dialogOption = null;
        }

        dialogOption = new Dialog(context);
        dialogOption.setCancelable(true);
        dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOption.setContentView(R.layout.dialog_image_option);
        TextView camera = dialogOption.findViewById(R.id.camera);
        TextView gallery = dialogOption.findViewById(R.id.gallery);
        TextView removePhoto = dialogOption.findViewById(R.id.remove_photo);
        TextView selectPdf = dialogOption.findViewById(R.id.selectPdf);

        // "Remove" is offered only when arrayList has at least one entry.
        if (arrayList.size() > 0) {
            removePhoto.setVisibility(View.VISIBLE);
        } else {
            removePhoto.setVisibility(View.GONE);
        }

        // The camera option is hidden while the "invideocall" preference is true.
        if (DoctorPrefs.getBoolean(context, "invideocall")) {
            camera.setVisibility(View.GONE);
        }

        removePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // This removes the last entry and previews the first attachment of the new
                    // last entry, if that entry has one.
                    if (arrayList.size() > 0) {
                        arrayList.remove(arrayList.size() - 1);
                        if ((arrayList.size() > 0)) {
                            if ((arrayList.get(arrayList.size() - 1).getAttachments() != null) && (arrayList.get(
                                    arrayList.size() - 1).getAttachments().size() > 0)) {
                                RequestCreator picassoRequest = Picasso.with(mActivity).load(arrayList.get(
                                        arrayList.size() - 1).getAttachments().get(0).getPath());
                                picassoRequest.noFade();
                                picassoRequest.into(uploadPreviewImageView);
                            }
                            mConvertView.findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);
                        } else {
                            mConvertView.findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ex) {
                    AppUtils.reportError(ex, mActivity, null);
                }

                dialogOption.dismiss();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();
                imageUrl = CameraHelper.createImageUri(mActivity);
                CameraHelper.openCamera(mActivity, imageUrl);
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();
                Intent intent = new Intent(mActivity, AlbumSelectActivity.class);
                //set limit on number of images that can be selected
                intent.putExtra("limit", 5);
                mActivity.startActivityForResult(intent, 2000);
            }
        });
        selectPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();
                Intent intent = new Intent();
                intent.setType("*/*");

                String[] mimetypes = {"application/pdf"};
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

                // ACTION_OPEN_DOCUMENT needs API 19, so older versions fall back to GET_CONTENT
                // wrapped in a chooser.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    // For Android versions below KitKat
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent = Intent.createChooser(intent, "Select PDF");
                } else {
                    // For Android KitKat and above
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }

                try {
                    setResult(RESULT_OK, intent);
                    // With no app able to handle the intent, a toast is shown instead of crashing.
                    mActivity.startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(mActivity, "Please install a File Manager.",
                                   Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogOption.show();
    }
}
