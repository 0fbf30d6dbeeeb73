/*
 * Lets a screen offer three sources for a new record and turn the chosen file into a report entry,
 * in three steps that the host activity must drive. showBottomSheetDialog opens the chooser. The
 * activity passes its results to handleActivityResult, which starts the upload, and passes bus
 * events to handleEvent, which saves the record once the stored path arrives. The camera step
 * keeps its target uri in a field between the click and the result, so the same instance must
 * receive both. Failures while uploading or saving go to AppUtils.reportException instead of
 * propagating.
 */
package com.calsafen.jiyyo.utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import droidninja.filepicker.FilePickerBuilder;

/**
 * The "add a record" bottom sheet of the patient's reports: a photo from the camera, an image from
 * the gallery or a document is uploaded, and once the upload reports its stored path (event 1002)
 * the file is added to the selected patient's medical records.
 */
public class BottomSheetUtil {

    /**
     * Request code matched against the camera result in handleActivityResult; only a result with
     * this code reads imageUri.
     */
    static final int REQUEST_CAMERA = 1888;
    /**
     * Sent with the album picker so that the gallery result can be told apart from the camera one.
     */
    static final int REQUEST_GALLERY = 2000;
    /**
     * Used as the attachment name and as the report's name, title and comment text, since the
     * sheet asks the user for none of them.
     */
    static final String DEFAULT_NAME = "Record";

    private final Activity activity;
    private BottomSheetDialog bottomSheetDialog;
    private Uri imageUri;
    /**
     * Passed to the document picker as its already-selected files.
     */
    private final ArrayList<Uri> docPaths = new ArrayList<>();

    public BottomSheetUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new sheet on each call and stores it in bottomSheetDialog, which the click handlers
     * read; the listeners can only fire after show, so the field is set by then.
     */
    public void showBottomSheetDialog() {
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_ref, null);
        view.findViewById(R.id.lyt_select_from_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The uri is kept: the camera writes the photo there and the result is read from it.
                imageUri = CameraHelper.createImageUri(activity);
                CameraHelper.openCamera(activity, imageUri);
            }
        });
        view.findViewById(R.id.lyt_select_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                Intent intent = new Intent(activity, AlbumSelectActivity.class);
                // Allows one picked image; handleActivityResult uploads only the first entry of
                // the returned list.
                intent.putExtra("limit", 1);
                activity.startActivityForResult(intent, REQUEST_GALLERY);
            }
        });
        view.findViewById(R.id.lyt_select_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The picked document comes back with request 234, which the reports screen uploads.
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setSelectedFiles(docPaths)
                        .setActivityTheme(R.style.LibAppTheme)
                        .pickFile(activity);
            }
        });
        bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks do nothing, so an abandoned camera shot leaves imageUri set
        // but unused.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            // A camera result is ignored when this instance's camera click stored no uri.
            if (requestCode == REQUEST_CAMERA && imageUri != null) {
                AppUtils.uploadImageFromUri(imageUri, activity, null, null, null, 0);
            } else if (requestCode == REQUEST_GALLERY && data != null) {
                // The album picker returns its choice as a parcelable list under "images"; an
                // empty or missing list uploads nothing.
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                if (images != null && !images.isEmpty()) {
                    FileUploadManager.uploadFile(activity, images.get(0).path, null);
                }
            }
        } catch (Exception e) {
            AppUtils.reportException(activity, e);
        }
    }

    /** Adds the uploaded file (event 1002 carries its stored path) to the patient's records. */
    public void handleEvent(Event event) {
        // Any other status, or a 1002 event with a blank path, is ignored, so every event on the
        // bus can be handed here.
        if (event.getStatus() != 1002 || AppUtils.isBlank(event.getMessage())) {
            return;
        }
        CommentBean commentBean = new CommentBean();
        AttachmentBean attachmentBean = new AttachmentBean();
        attachmentBean.setName(DEFAULT_NAME);
        attachmentBean.setPath(event.getMessage());
        ArrayList<AttachmentBean> attachments = new ArrayList<>();
        attachments.add(attachmentBean);
        // The record is filed under the patient selected in preferences; that id is both the
        // comment's user id and the record id of the request.
        String recordId = DoctorPrefs.getString(activity, "SELECTED_PATIENT_ID");
        // No id, status or tags are set on the new report.
        commentBean.setIdn(null);
        commentBean.setUserId(recordId);
        commentBean.setStatus(null);
        commentBean.setDocumentTags("");
        commentBean.setName(DEFAULT_NAME);
        commentBean.setTitle(DEFAULT_NAME);
        commentBean.setComment(DEFAULT_NAME);
        commentBean.setAttachments(attachments);
        try {
            // Sends the report with one attachment, the uploaded path named DEFAULT_NAME; a thrown
            // exception is reported instead of reaching the event caller.
            ModelManager.getInstance().getGetProfileManager().addCommentReport(activity, recordId,
                    DoctorPrefs.getString(activity, "PRIMARY_PATIENT_ID "), commentBean, DEFAULT_NAME);
        } catch (Exception e) {
            AppUtils.reportException(activity, e);
        }
    }
}
