package com.calsafen.jiyyo.utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Adds a medical record to the selected patient from a bottom sheet: a photo from the camera, an
 * image from the gallery or a PDF file is uploaded, and the uploaded file (Event 1002) is saved
 * as a report on the patient's record.
 */
public class BottomSheetUtil {

    private static final int REQUEST_CAMERA = 1888;
    private static final int REQUEST_FILE = 1;
    private static final String REPORT_NAME = "Report";

    private final Activity activity;
    private BottomSheetDialog dialog;
    private Uri imageUri;

    public BottomSheetUtil(Activity activity) {
        this.activity = activity;
    }

    public void showBottomSheetDialog() {
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_image_option);
        TextView camera = (TextView) dialog.findViewById(R.id.camera);
        TextView gallery = (TextView) dialog.findViewById(R.id.gallery);
        TextView removePhoto = (TextView) dialog.findViewById(R.id.remove_photo);
        TextView selectPdf = (TextView) dialog.findViewById(R.id.selectPdf);
        // Nothing has been picked yet, so there is nothing to remove.
        removePhoto.setVisibility(View.GONE);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageUri = CameraHelper.createImageUri(activity);
                CameraHelper.openCamera(activity, imageUri);
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                pickFile("image/*");
            }
        });
        selectPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                pickFile("application/pdf");
            }
        });
        dialog.show();
    }

    private void pickFile(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_FILE);
    }

    /** Uploads what the camera or the picker returned; other request codes are not for this sheet. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_CAMERA && imageUri != null) {
                FileUploadManager.uploadFile(activity, imageUri, null);
            } else if (requestCode == REQUEST_FILE && data != null && data.getData() != null) {
                FileUploadManager.uploadFile(activity, data.getData(), null);
            }
        } catch (Exception e) {
            AppUtils.reportException(activity, e);
        }
    }

    /** Event 1002 carries the stored path of the uploaded file; it becomes a report of the patient. */
    public void handleEvent(Event event) {
        if (event.getStatus() != 1002 || AppUtils.isBlank(event.getMessage())) {
            return;
        }
        String recordId = DoctorPrefs.getString2(activity, "SELECTED_PATIENT_ID");
        String patientId = DoctorPrefs.getString2(activity, "PRIMARY_PATIENT_ID ");
        AttachmentBean attachmentBean = new AttachmentBean();
        attachmentBean.setName(REPORT_NAME);
        attachmentBean.setPath(event.getMessage());
        ArrayList<AttachmentBean> attachments = new ArrayList<>();
        attachments.add(attachmentBean);
        CommentBean commentBean = new CommentBean();
        commentBean.setUserId(recordId);
        commentBean.setName(REPORT_NAME);
        commentBean.setTitle(REPORT_NAME);
        commentBean.setComment(REPORT_NAME);
        commentBean.setAttachments(attachments);
        try {
            ModelManager.getInstance().getGetProfileManager().addCommentReport(activity, recordId, patientId, commentBean, REPORT_NAME);
        } catch (Exception e) {
            AppUtils.reportException(activity, e);
        }
    }
}
