package com.calsafen.jiyyo.views.patient.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.BaseDocumentActivity;
import com.calsafen.jiyyo.views.patient.NewPatientDetail;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that attaches one image and a comment to a selected patient. The patient list is applied
 * in onEvent on status 2057, and status 1002 builds the form that the add-comment button sends.
 */
public class NewRecordActivity extends BaseDocumentActivity {

    private List<String> patientNames;
    private String attachmentNameStr = "";
    /**
     * Keyed by patient name. Two patients with the same name share one entry holding the id of the
     * later one, while patientNames still lists both.
     */
    private Map<String, String> patientIds;
    private String selectedPatientName, selectedPatientId;
    private Spinner patientSpinner;
    private TextView patientSelectText;
    private LinearLayout selectLabelLayout, patientListLayout;

    /**
     * Only sends the request. The list is read later in onEvent on status 2057. A failure here is
     * only printed.
     */
    private void loadFamilyMembers() {
        try {
            ModelManager.getInstance().getPatientsManager().getFamilyMembers(this, DoctorPrefs.getString(this, "USERNAME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds both collections on every call. With several patients the selector is shown and
     * defaults to the last name. With exactly one, it is selected and the selector is hidden. With
     * none, the id read from preferences in initViews stays selected.
     */
    private void showPatientList(final List<MyPatientsBean> patients) {
        patientNames = new ArrayList<>();
        patientIds = new TreeMap<String, String>();
        if (patients != null && patients.size() > 0) {
            for (MyPatientsBean bean : patients) {
                patientIds.put(bean.getPatientName(), bean.getId());
                patientNames.add(bean.getPatientName());
            }
            if (patients.size() > 1) {
                patientSpinner.setVisibility(View.VISIBLE);
                patientSelectText.setVisibility(View.VISIBLE);
                selectLabelLayout.setVisibility(View.VISIBLE);
                patientListLayout.setVisibility(View.VISIBLE);
                // Index size - 1 matches the setSelection below, so the field and the spinner
                // agree before any user choice.
                selectedPatientName = patientNames.get(patients.size() - 1);
                selectedPatientId = patientIds.get(selectedPatientName);
            } else {
                selectedPatientName = patientNames.get(0);
                selectedPatientId = patientIds.get(selectedPatientName);
                patientSpinner.setVisibility(View.GONE);
                patientSelectText.setVisibility(View.GONE);
                selectLabelLayout.setVisibility(View.GONE);
                patientListLayout.setVisibility(View.GONE);
            }
        } else {
            selectLabelLayout.setVisibility(View.GONE);
            patientListLayout.setVisibility(View.GONE);
            patientSpinner.setVisibility(View.GONE);
            patientSelectText.setVisibility(View.GONE);
        }
        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(asActivity(), android.R.layout.simple_spinner_item, patientNames);
        adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        patientSpinner.setAdapter(adp1);
        patientSpinner.setSelection(patientNames.size() - 1);
        patientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView,
                                       int position, long id) {
                // Position indexes patientNames, which keeps the list order of patients, so the id
                // is read from the same position.
                selectedPatientName = patientNames.get(position);
                selectedPatientId = patients.get(position).getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * On M and later, nothing is shown when checkPermission fails. Any earlier dialog is dismissed
     * first, so only one is open at a time.
     */
    public void showImageOptionDialog(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission(this)) {
                return;
            }
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog=null;
        }

        dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_option);


        TextView camera = (TextView) dialog.findViewById(R.id.camera);
        TextView gallery = (TextView) dialog.findViewById(R.id.gallery);
        TextView removePhoto = (TextView) dialog.findViewById(R.id.remove_photo);
        // Removing is offered only when at least one referral form exists.
        if (referralForms.size() > 0) {
            removePhoto.setVisibility(View.VISIBLE);
        } else {
            removePhoto.setVisibility(View.GONE);
        }
        removePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only the most recent form is dropped. The preview then shows the first
                    // attachment of the new last form, or returns to the empty "add document"
                    // state.
                    if (referralForms.size() > 0) {
                        referralForms.remove(referralForms.size() - 1);
                        if (referralForms.size() > 0) {
                            attachmentImage.setVisibility(View.VISIBLE);
                            addDocumentText.setVisibility(View.GONE);
                            if (referralForms.get(referralForms.size() - 1).getAttachments() != null && referralForms.get(referralForms.size() - 1).getAttachments().size() > 0) {
                                Picasso.with(asActivity()).load(referralForms.get(referralForms.size() - 1).getAttachments().get(0).getPath()).noFade().into(attachmentImage);
                            }
                            progressView.setVisibility(View.GONE);
                            findViewById(R.id.ll_add_comment).setVisibility(View.VISIBLE);
                        } else {
                            attachmentImage.setVisibility(View.GONE);
                            addDocumentText.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                            findViewById(R.id.ll_add_comment).setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.reportException(asActivity().getBaseContext(), e);
                    e.printStackTrace();
                }

                // Runs even when removal threw, so the dialog never stays open after a tap.
                dialog.dismiss();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Kept in a field because on M and later onActivityResult reads the captured image
                // from this Uri, not from the returned Intent.
                attachmentUri = CameraHelper.createImageUri(NewRecordActivity.this);
                CameraHelper.openCamera(NewRecordActivity.this, attachmentUri);
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(asActivity(), AlbumSelectActivity.class);
                // The picker returns a single image. onActivityResult reads only index 0 for
                // request 2000.
                intent.putExtra("limit", 1);
                startActivityForResult(intent, 2000);
            }
        });

        dialog.show();

    }

    /**
     * Pressing OK always closes this screen and opens NewPatientDetail for the currently selected
     * patient id.
     */
    protected void showErrorDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(asActivity()).create();
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage(msg);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                startActivityForResult(new Intent(asActivity(),NewPatientDetail.class).putExtra("id", selectedPatientId),10);
            }
        });


        alertDialog.show();
    }

    @Override
    protected void initViews() {

        super.initViews();

        loadFamilyMembers();

        // Starting selection from preferences. showPatientList overwrites it once the family list
        // arrives.
        selectedPatientId = DoctorPrefs.getString(this, "SELECTED_PATIENT_ID");
        RelativeLayout docLayout = (RelativeLayout) findViewById(R.id.ll_doc);
        addDocumentText = (TextView) findViewById(R.id.tv_doc_add);
        attachmentImage = (ImageView) findViewById(R.id.iv_doc_add);
        commentInput = (EditText) findViewById(R.id.et_comment);
        commentInput.requestFocus();
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Posted so the keyboard request runs after the focus change finishes. It also
                // runs when focus is lost.
                commentInput.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) asActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });
        findViewById(R.id.ll_add_comment).setVisibility(View.VISIBLE);
        // showPatientList uses these four views, so the family-member result must not reach
        // onEvent before this method returns.
        patientSpinner = (Spinner) findViewById(R.id.patient_list);
        patientSelectText = (TextView) findViewById(R.id.tv_patient_select);
        selectLabelLayout = (LinearLayout) findViewById(R.id.ll_select_label);
        patientListLayout = (LinearLayout) findViewById(R.id.ll_patient_list_lo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled whenever data is present, whatever the result code. The submit button stays
        // hidden and progress shows until onEvent or the error path restores them.
        if (requestCode == 2000 && data != null) {
            ArrayList<com.darsh.multipleimageselect.models.Image> images = data.getParcelableArrayListExtra("images");
            filePath = images.get(0).path;
            addDocumentText.setVisibility(View.INVISIBLE);
            attachmentImage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(new File(filePath)).noFade().into(attachmentImage);

            progressView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_add_comment).setVisibility(View.GONE);
            try {
                // A bare file path parses to a Uri with no scheme whose getPath() returns that
                // same path. The path is re-read after compression.
                Uri uri = Uri.parse(filePath);
                AppUtils.compressImageIfNeeded(uri, this);
                filePath = uri.getPath();
                FileUploadManager.uploadFile(asActivity(), filePath, progressView);
            } catch (Exception e) {
                // Restores the preview and the add-comment button when compressing or uploading
                // throws.
                AppUtils.showGalleryError(asActivity(), addDocumentText, attachmentImage, progressView, R.id.ll_add_comment);
                AppUtils.reportException(asActivity().getBaseContext(), e);
            }
        }

        // On M and later the image is read from attachmentUri, set before the camera was opened.
        // Older versions take it from the returned Intent.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(attachmentUri, NewRecordActivity.this, addDocumentText, attachmentImage, progressView, R.id.ll_add_comment);
            } else {
                AppUtils.handleCameraResult(data, this, addDocumentText, attachmentImage, progressView, R.id.ll_add_comment);
            }
        }

        // Any cancelled result hides progress, whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_add_comment:
                try {
                    // Keeps the prompt text from being stored as the form's status in onEvent.
                    if (statusPlaceholder.equals("Select Referral Status")) {
                        statusPlaceholder = "";
                    }
                    progressView.setVisibility(View.VISIBLE);
                    // v is ll_add_comment itself, so this hides the tapped button. onEvent shows
                    // it again.
                    v.findViewById(R.id.ll_add_comment).setVisibility(View.GONE);
                    // Empty input keeps the previous attachmentNameStr.
                    if (commentInput.getText() != null && commentInput.getText().length() > 0) {
                        attachmentNameStr = commentInput.getText().toString();
                    }
                    // Sends the form last built on status 1002, together with the selected patient
                    // id.
                    ModelManager.getInstance().getGetProfileManager().addCommentOPD(asActivity(), referralId, selectedPatientId, attachmentNameStr, "", "", referralForm);
                } catch (Exception e) {
                    AppUtils.reportException(asActivity().getBaseContext(), e);
                    e.printStackTrace();
                }
                break;

            case R.id.ll_doc:
                showImageOptionDialog(asActivity());
                break;

            case R.id.ll_menu:
                finish();
                break;

            case R.id.ll_title:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Content view set before super.onCreate, so views already exist for any lookups made
        // during base-class creation.
        setContentView(R.layout.fragment_new_record);
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event, whatever its status, hides progress and re-enables the add-comment button.
        progressView.setVisibility(View.GONE);
        findViewById(R.id.ll_add_comment).setVisibility(View.VISIBLE);
        switch (event.getStatus()) {
            // Blank messages are ignored. Otherwise the dialog's OK leaves this screen.
            case -1:
                if (!AppUtils.isBlank(event.getMessage())) {
                    showErrorDialog(event.getMessage());
                }
                break;
            // The event message is used as the attachment path. The form holds exactly one
            // attachment.
            case 1002:
                if (!AppUtils.isBlank(event.getMessage())) {

                    String filePath = event.getMessage();
                    referralForm = new CommentBean();

                    ArrayList<AttachmentBean> attachments = new ArrayList<>();
                    AttachmentBean bean = new AttachmentBean();
                    Log.e("----attachmentName 8 : ", attachmentName);
                    bean.setName(attachmentName);
                    bean.setPath(filePath);
                    attachments.add(bean);
                    referralForm.setIdn(idNumber);
                    referralForm.setUserId(userId);
                    referralForm.setId(referralId);
                    referralForm.setStatus(statusPlaceholder);
                    referralForm.setName(referralId);
                    // Live text wins. Otherwise attachmentNameStr, which is set only when a
                    // comment was sent.
                    if (commentInput.getText() != null && commentInput.getText().length() > 0) {
                        referralForm.setComment(commentInput.getText().toString());
                    } else {
                        Log.e("--attachmentNameStr 9:", attachmentNameStr);
                        referralForm.setComment(attachmentNameStr);
                    }
                    referralForm.setAttachments(attachments);
                }
                break;
            case 2057:
                // Reads the shared list held by the patients manager, not the event payload.
                showPatientList(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                break;
            case 1009:
                if (!AppUtils.isBlank(event.getMessage())) {
                    showErrorDialog(event.getMessage());
                }
                break;

        }

    }

    @Override
    public void setListener() {
        findViewById(R.id.ll_doc).setOnClickListener(this);
        findViewById(R.id.ll_add_comment).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
        findViewById(R.id.ll_title).setOnClickListener(this);
    }

    private Activity asActivity() {
        return this;
    }
}
