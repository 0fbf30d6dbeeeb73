package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.DaldaNia.Model.Attachments;
import com.DaldaNia.VMPatient;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Dialog helper for adding a note, or for editing the first note of the list it is given.
 */
public class ProviderAddEditComment extends ReferralCallActivity {

    TextView titleAddEditComment;
    RelativeLayout closeButton, donetopButton, uploadButton;
    EditText etComment;
    View mConvertView;
    CircularProgressView m_progressView;
    protected CommentBean commentBean = new CommentBean();
    protected List<CommentBean> arrayList = new ArrayList<CommentBean>();
    private String patientId = "";
    private String commentId = "";
    private String documentTag = "";
    protected Dialog dialogOption;
    private final List<CommentBean> mArrCommentBean;
    private final Activity mActivity;
    private final OnCallbackListener onCallbackListener;
    AlertDialog alertDialog;
    private boolean isEditComment;

    /**
     * A non-empty list switches to edit mode on its first element.
     */
    public ProviderAddEditComment(Activity activity, String patientId, List<CommentBean> mArrCommentBean, String documentTag, OnCallbackListener caller) {
        super();
        this.patientId = patientId;
        onCallbackListener = caller;
        this.mArrCommentBean = mArrCommentBean;
        mActivity = activity;
        this.documentTag = documentTag;
        initView();
    }

    public interface OnCallbackListener {
        void reloadAdaptor();
    }

    /**
     * Must be called before the close or upload buttons are used, since they act on alertDialog.
     */
    public AlertDialog onshowDialogClick() {
        alertDialog = showAddReportDialog(mConvertView);
        return alertDialog;
    }

    private void initView() {
        mConvertView = LayoutInflater.from(mActivity).inflate(R.layout.cp_custom_add_comment_popup_page_item, null);
        m_progressView = mConvertView.findViewById(R.id.progress_view);

        closeButton = mConvertView.findViewById(R.id.closeButton);
        donetopButton = mConvertView.findViewById(R.id.donetopButton);
        uploadButton = mConvertView.findViewById(R.id.uploadButton);
        etComment = mConvertView.findViewById(R.id.etComment);
        etComment.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        titleAddEditComment = mConvertView.findViewById(R.id.titleAddEditComment);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    m_progressView.setVisibility(View.GONE);
                    alertDialog.dismiss();
                }
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadData(view);
            }
        });

        // The add/edit mode is fixed once here, at construction.
        if (mArrCommentBean != null && !mArrCommentBean.isEmpty()) {
            isEditComment = true;
            commentId = mArrCommentBean.get(0).getRecordId();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    etComment.setText(ProviderAddEditComment.this.mArrCommentBean.get(0).getComment());
                }
            });
            titleAddEditComment.setText(R.string.edit_comment);
        } else {
            titleAddEditComment.setText("Add medical note");
            isEditComment = false;
        }

    }

    private void resetAddReportDialog() {
        if (isEditComment) {
            etComment.setText(mArrCommentBean.get(0).getComment());
        } else {
            etComment.setText("");
        }
    }

    /**
     * The view is reused across shows, so it is detached from any earlier dialog before setView.
     */
    private AlertDialog showAddReportDialog(View convertView) {
        resetAddReportDialog();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

        if (convertView.getParent() != null) {
            ((FrameLayout) convertView.getParent()).removeView(convertView);
        }
        alertDialogBuilder.setView(convertView);
        AlertDialog alertDialog = alertDialogBuilder.show();
        alertDialog.getWindow().setGravity(Gravity.TOP);

        AppUtils.attachHideKeyboardListener(alertDialog.getWindow().getDecorView().getRootView(), mActivity);
        // Pans the window instead of resizing it when the keyboard opens, so the top-anchored
        // dialog keeps its layout.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return alertDialog;
    }

    /**
     * In offline mode the note is also written to the local patient store. Failures there are
     * ignored, and the online path below still runs.
     */
    private void uploadData(View v) {
        if (AppUtils.isOfflineMode(mActivity)) {
            try {
                Attachments attachments = new Attachments();
                attachments.setFilePath("");
                attachments.setName(etComment.getText().toString());
                attachments.setDocumentTags("");
                attachments.setPatientID(patientId);
                attachments.setCreated(com.calsafen.jiyyo.utility.DateHelper.getCurrentDate());
                String json = new Gson().toJson(attachments, Attachments.class);
                JSONObject originalDoc = new JSONObject(json);
                VMPatient vmPatient = new VMPatient(mActivity.getApplicationContext(), "");
                vmPatient.insert(originalDoc, AppUtils.generateShortId(), 3, true);
            } catch (Exception e) {
                AppUtils.reportException(mActivity.getApplicationContext(), e);
            }

        }

        try {

            // A blank comment stops here, before the dialog is dismissed or anything is sent.
            if (AppUtils.isBlank(etComment.getText().toString())) {
                AppUtils.showSnackbar(v, "Please enter comment");
                AppUtils.hideKeyboardForView(mActivity, v);
                return;
            }
            m_progressView.setVisibility(View.VISIBLE);

            alertDialog.dismiss();

            commentBean = new CommentBean();
            if (etComment.getText() != null && etComment.getText().length() > 0) {
                commentBean.setComment(etComment.getText().toString());
            }
            if (isEditComment) {
                // Updated in place, so the caller's list holds the new text without a reload.
                mArrCommentBean.get(0).setComment(etComment.getText().toString());
                ModelManager.getInstance().getGetProfileManager().editCommentOPD(mActivity, commentId, patientId, etComment.getText().toString(),null, null);
            } else {
                // The same list object the caller passed in, so the caller sees the new note.
                if (mArrCommentBean != null) {
                    mArrCommentBean.add(commentBean);
                }
                ModelManager.getInstance().getGetProfileManager().addCommentReport(mActivity, patientId,null, commentBean, null);
            }

            if (alertDialog.isShowing()) {
                m_progressView.setVisibility(View.GONE);
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            AppUtils.reportException(mActivity.getApplicationContext(), e);
        }
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDocumentTag() {
        return documentTag;
    }
}
