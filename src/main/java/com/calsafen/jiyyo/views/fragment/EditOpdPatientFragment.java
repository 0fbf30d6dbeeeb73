package com.calsafen.jiyyo.views.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.model.FileUploadManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AssignedToBean;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.EditOpdPatientActivity;
import com.calsafen.jiyyo.views.HomeActivity;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.desmond.squarecamera.CameraActivity;
import com.darsh.multipleimageselect.models.Image;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import static com.jiyyo.lyfe.R.id.*;

public class EditOpdPatientFragment extends PermissionFragment {

    Dialog dialog;
    private ImageView maleImageView, femaleImageView, docImageView;

    private TextView docTextView;
    private EditText patientNameEditText, phoneEditText, ageEditText, sendToEditText,
            referredByEditText, addressEditText, diagnosisEditText, attachmentNameEditText;
    private CircularProgressView progressView;
    private Spinner assignedToSpinner;
    ArrayAdapter<String> assignedToAdapter;
    private String gender = "Male";

    private ArrayList<CommentBean> comments = new ArrayList<>();
    protected PatientInfoPayload patientInfo;
    protected String ageUnit = "Years";
    protected Spinner ageStringSpinner;

    public static EditOpdPatientFragment newInstance(String text, PatientInfoPayload patientInfoPayload) {
        EditOpdPatientFragment fragment = new EditOpdPatientFragment();
        fragment.patientInfo = patientInfoPayload;
        return fragment;

    }

    ArrayList<AssignedToBean> assignedToList = new ArrayList<>();
    ArrayList<String> assignedToNames = new ArrayList<>();

    String assignedIdn = "", assignedId = "", assignedName = "";
    String selectedAssignedToId = "";

    private void loadUserAccounts() {
        try {
            ModelManager.getInstance().getNewPatientManager().getAllUserAccounts(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This must run after initViews has found the views. A sex other than "male" in any case,
     * including null, is shown as Female.
     */
    private void fillForm(PatientInfoPayload info) {

        patientNameEditText.setText(info.getPatientName());
        phoneEditText.setText(info.getPatientPhoneNumber());
        ageEditText.setText(info.getPatientAge());

        if ("male".equalsIgnoreCase(info.getPatientSex())) {
            gender = "Male";
            maleImageView.setBackgroundResource(R.drawable.ic_radio_check);
            femaleImageView.setBackgroundResource(R.drawable.ic_radio_uncheck);
        } else {
            gender = "Female";
            femaleImageView.setBackgroundResource(R.drawable.ic_radio_check);
            maleImageView.setBackgroundResource(R.drawable.ic_radio_uncheck);
        }
        diagnosisEditText.setText(info.getPatientRemark());
        addressEditText.setText(info.getPatientAddress());
        sendToEditText.setText(info.getDoctorOrDepartment());

        // The literal text "null" is treated the same as a missing referrer.
        if (AppUtils.isEmpty(info.getReferredByName())
                || "null".equalsIgnoreCase(info.getReferredByName())) {
            referredByEditText.setText("");
        } else {
            referredByEditText.setText(info.getReferredByName());
        }

        // This is kept until the account list arrives, so the spinner can be set to this id then.
        selectedAssignedToId = info.getAssignedToId();
        setupAgeUnitSpinner(info.getPatientAgeString());
    }

    private void initViews(View v) {
        patientNameEditText = (EditText) v.findViewById(et_patient_name);
        phoneEditText = (EditText) v.findViewById(et_phone);
        ageEditText = (EditText) v.findViewById(et_age);
        sendToEditText = (EditText) v.findViewById(et_send_to);
        referredByEditText = (EditText) v.findViewById(referred_by);
        addressEditText = (EditText) v.findViewById(et_address);
        diagnosisEditText = (EditText) v.findViewById(et_diagnosis);
        maleImageView = (ImageView) v.findViewById(iv_male);
        femaleImageView = (ImageView) v.findViewById(iv_female);
        assignedToSpinner = (Spinner) v.findViewById(spinnerAssignedTo);
        docTextView = (TextView) v.findViewById(tv_doc);
        docImageView = (ImageView) v.findViewById(iv_doc);
        progressView = (CircularProgressView) v.findViewById(progress_view);
        attachmentNameEditText = (EditText) v.findViewById(et_attachment_name);
        ageStringSpinner = (Spinner) v.findViewById(age_string);

        // Patient and PatientDoctor profiles hide the header, send-to and referred-by fields.
        // Every other profile shows both fields.
        if ("Patient".equalsIgnoreCase(DoctorPrefs.getString(getActivity(), "ProfileType"))) {
            v.findViewById(ll_header).setVisibility(View.GONE);
            sendToEditText.setVisibility(View.GONE);
            referredByEditText.setVisibility(View.GONE);
        } else if ("PatientDoctor".equalsIgnoreCase(DoctorPrefs.getString(getActivity(), "ProfileType"))) {
            v.findViewById(ll_header).setVisibility(View.GONE);
            sendToEditText.setVisibility(View.GONE);
            referredByEditText.setVisibility(View.GONE);
        } else {
            sendToEditText.setVisibility(View.VISIBLE);
            referredByEditText.setVisibility(View.VISIBLE);
        }

        // Edit mode: a payload was passed to newInstance. The header is hidden here too, whatever
        // the profile.
        if (patientInfo != null) {
            v.findViewById(ll_header).setVisibility(View.GONE);
            TextView headerTv = v.findViewById(ll_header_text);
            headerTv.setText("Edit Details");

            fillForm(patientInfo);
        }

        assignedToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is valid in assignedToList only because the adapter is built from
                // assignedToNames, which is filled in step with it.
                assignedIdn = assignedToList.get(i).getIdn();
                assignedId = assignedToList.get(i).getId();
                assignedName = assignedToList.get(i).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Accounts arrive later as a 15154 event. The spinner listener above must already be in
        // place when the adapter is set.
        loadUserAccounts();
    }

    /**
     * Pressing OK closes the host with RESULT_OK only when it is an EditOpdPatientActivity. Under
     * any other host the dialog just closes.
     */
    private void showMessageDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        mAlertDialog.setMessage(msg);
        mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (getActivity() != null && getActivity() instanceof EditOpdPatientActivity) {
                    ((EditOpdPatientActivity) getActivity()).setResult(getActivity().RESULT_OK);
                    ((EditOpdPatientActivity) getActivity()).finish();
                }
            }
        });
        mAlertDialog.show();
    }

    private void setListener(View v) {
        v.findViewById(ll_male).setOnClickListener(this);
        v.findViewById(ll_female).setOnClickListener(this);
        v.findViewById(ll_new_patient).setOnClickListener(this);
        v.findViewById(ll_doc).setOnClickListener(this);
    }

    protected void setupAgeUnitSpinner(final String selectedUnit) {
        final ArrayList<String> units = new ArrayList<>();
        units.add("Years");
        units.add("Months");
        units.add("Days");
        // The given unit is stored as passed, even if it is not one of the three choices. It stays
        // that way until the spinner reports a selection.
        ageUnit = selectedUnit;

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, units);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageStringSpinner.setAdapter(spinnerArrayAdapter);
        ageStringSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ageUnit = units.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Matching ignores case. An unknown or null unit leaves the spinner where it is.
        if ("Years".equalsIgnoreCase(selectedUnit)) {
            ageStringSpinner.setSelection(0);
        } else if ("Months".equalsIgnoreCase(selectedUnit)) {
            ageStringSpinner.setSelection(1);
        } else if ("Days".equalsIgnoreCase(selectedUnit)) {
            ageStringSpinner.setSelection(2);
        }
    }

    public void showImageOptionDialog(Context context) {

        // On API 23 and up, no dialog opens until checkPermission passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                return;
            }
        }
        // Any earlier dialog is dismissed first, so only one option dialog is open at a time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_image_option);
        TextView cameraTv = (TextView) dialog.findViewById(camera);
        TextView galleryTv = (TextView) dialog.findViewById(gallery);
        TextView removePhotoTv = (TextView) dialog.findViewById(remove_photo);

        // Removal is offered only when at least one attachment comment exists.
        if (comments.size() > 0) {
            removePhotoTv.setVisibility(View.VISIBLE);
        } else {
            removePhotoTv.setVisibility(View.GONE);
        }
        removePhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (comments.size() > 0) {
                        // Only the newest comment is dropped. The preview then shows the first
                        // attachment of the comment that is now last. If none are left, it falls
                        // back to the text placeholder.
                        comments.remove(comments.size() - 1);
                        if (comments.size() > 0) {

                            docImageView.setVisibility(View.VISIBLE);
                            docTextView.setVisibility(View.GONE);
                            docImageView.setImageResource(0);
                            if (comments.get(comments.size() - 1).getAttachments() != null &&
                                    comments.get(comments.size() - 1).getAttachments().size() > 0) {
                                Picasso.with(getActivity()).load(comments
                                        .get(comments.size() - 1).getAttachments().get(0).getPath())
                                        .noFade()
                                        .into(docImageView);
                                progressView.setVisibility(View.GONE);
                            }
                        } else {
                            docImageView.setVisibility(View.GONE);
                            docTextView.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // 1888 serves as both the permission request code and the camera
                            // result code.
                            requestPermissions(new String[]{Manifest.permission.CAMERA},
                                    1888);
                        } else {
                            try {
                                Intent cameraIntent =
                                        new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(cameraIntent, 1888);
                            } catch (Exception e) {
                                AppUtils.logException(getActivity().getBaseContext(), e);
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            // Below API 23 the library camera screen is used instead of the system
                            // capture intent.
                            Intent i = new Intent(getActivity(), CameraActivity.class);
                            startActivityForResult(i, 1888);
                        } catch (Exception e) {
                            AppUtils.logException(getActivity().getBaseContext(), e);
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }
            }
        });

        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), AlbumSelectActivity.class);
                // Only one image may be picked, which is why onActivityResult reads index 0 alone.
                intent.putExtra("limit", 1);
                startActivityForResult(intent, 2000);
            }
        });


        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On RESULT_CANCELED the spinner shown when the document row was tapped is hidden
        // again.
        if (requestCode == 1001 && resultCode == Activity.RESULT_CANCELED) {
            progressView.setVisibility(View.GONE);
        }
        // image picked from the album selector
        if (requestCode == 2000 && data != null) {
            // This assumes the "images" extra holds at least one item.
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            String path = images.get(0).path;
            docImageView.setVisibility(View.VISIBLE);
            docTextView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
            // The save button stays hidden until the upload result event restores it.
            getActivity().findViewById(ll_new_patient).setVisibility(View.INVISIBLE);
            Picasso.with(getActivity()).load(new File(path)).noFade().
                    into(docImageView);

            try {
                Uri uri = Uri.parse(path);
                // The Uri is processed before its path is read and uploaded.
                AppUtils.processImageUri(uri, getActivity());
                String newPath = uri.getPath();
                FileUploadManager.uploadFile(getActivity(), newPath, progressView);
            } catch (Exception e) {
                // If the upload fails to start, the attachment views are reset. That includes the
                // save button, which was hidden above.
                AppUtils.resetAttachmentViews(getActivity(), docTextView, docImageView, progressView,
                        ll_new_patient);
                AppUtils.logException(getActivity().getBaseContext(), e);
            }
        }

        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            AppUtils.handleCameraResult(data, getActivity(), docTextView, docImageView, progressView,
                    ll_new_patient);
        }
        // Any cancelled result hides the spinner, whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ll_doc:
                // The spinner is shown before the dialog opens. It is hidden again by a cancelled
                // result or an event.
                progressView.setVisibility(View.VISIBLE);
                showImageOptionDialog(getActivity());
                break;

            case ll_menu:
                ((HomeActivity) getActivity()).openDrawer();
                break;

            case ll_male:
                gender = "Male";
                maleImageView.setBackgroundResource(R.drawable.ic_radio_check);
                femaleImageView.setBackgroundResource(R.drawable.ic_radio_uncheck);
                break;

            case ll_female:
                gender = "Female";
                femaleImageView.setBackgroundResource(R.drawable.ic_radio_check);
                maleImageView.setBackgroundResource(R.drawable.ic_radio_uncheck);
                break;

            case ll_new_patient:
                String patientNameString = patientNameEditText.getText().toString();
                String phoneString = phoneEditText.getText().toString();
                String ageString = ageEditText.getText().toString();
                String sendToString = sendToEditText.getText().toString();
                String referredByString = referredByEditText.getText().toString();
                String addressString = addressEditText.getText().toString();
                String diagnosisString = diagnosisEditText.getText().toString();


                // Only the patient name is required. All other fields are sent as typed, empty or
                // not.
                if (AppUtils.isEmpty(patientNameString)) {
                    AppUtils.showMessage(v, "Please enter patient name");
                } else {
                    try {
                        progressView.setVisibility(View.VISIBLE);
                        // The assigned ids stay empty strings unless the spinner has reported a
                        // selection. patientInfo must be set here, because its id and image URL
                        // are sent with the update.
                        ModelManager.getInstance().getNewPatientManager().editNewPatient(
                                getActivity(), assignedIdn, assignedId, assignedName,
                                patientInfo.getId(), ageUnit,
                                patientNameString, gender, ageString, phoneString, addressString,
                                diagnosisString, DoctorPrefs.getString(getActivity(), "idn"),
                                comments, DoctorPrefs.getString(getActivity(), "USERNAME"),
                                DoctorPrefs.getString(getActivity(), "USERID"), sendToString,
                                referredByString, patientInfo.getProfileImageUrl());
                    } catch (Exception e) {
                        AppUtils.logException(getActivity().getBaseContext(), e);
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        // This bails out only when both fine and coarse location are denied. Either one is enough
        // to go on.
        if (getActivity() != null &&
                (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            checkPermission();
            return;
        }
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        // The last known location can be null. The stored app-wide defaults change only when it is
        // not.
        if (lastLocation != null) {
            ((App) getActivity().getApplicationContext()).defaultLatitude = lastLocation.getLatitude();
            ((App) getActivity().getApplicationContext()).defaultLongitude = lastLocation.getLongitude();
            Log.e("Location", lastLocation.getLatitude() + "  " + lastLocation.getLongitude());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.cp_fragment_edit_patient_opd, viewGroup, false);

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.setupUi(getActivity().getWindow().getDecorView().getRootView(), getActivity());
        // Views must be bound before listeners are attached and before the style pass walks the
        // content root.
        initViews(view);
        ViewGroup viewGroup = (ViewGroup) (
                (ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        ViewUtils.applyStyle(getActivity(), viewGroup, "");
        setListener(view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }
        // Location is read only when permission is already granted. Otherwise the client connects,
        // and onConnected reads it.
        if (checkPermission()) {

            if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                connectToGoogle();
            } else {
                Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (lastLocation != null) {
                    ((App) getActivity().getApplicationContext()).defaultLatitude = lastLocation.getLatitude();
                    ((App) getActivity().getApplicationContext()).defaultLongitude = lastLocation.getLongitude();
                    Log.e("Location", lastLocation.getLatitude() + "  " + lastLocation.getLongitude());
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every event hides the spinner and brings the save button back, whatever its status. So the
     * button hidden during an upload returns once any result arrives.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);
        getActivity().findViewById(ll_new_patient).setVisibility(View.VISIBLE);
        switch (event.getStatus()) {
            // An upload result: the message is the stored file path. It becomes a new comment with
            // one attachment, named from the attachment field as it reads right now. An empty
            // message adds nothing.
            case 1002:
                if (!AppUtils.isEmpty(event.getMessage())) {
                    String res = event.getMessage();
                    CommentBean comment = new CommentBean();
                    ArrayList<AttachmentBean> attachments = new ArrayList<>();
                    AttachmentBean attachment = new AttachmentBean();
                    attachment.setName(attachmentNameEditText.getText().toString());
                    attachment.setPath(res);
                    attachments.add(attachment);
                    comment.setIdn(DoctorPrefs.getString(getActivity(), "idn"));
                    comment.setStatus("");
                    comment.setName(DoctorPrefs.getString(getActivity(), "NAME"));
                    comment.setComment("Document Attached.");
                    comment.setAttachments(attachments);
                    comments.add(comment);
                }
                break;

            case -1:
                if (!AppUtils.isEmpty(event.getMessage())) {
                    showMessageDialog(event.getMessage());
                }
                break;
            case 15154:
                try {
                    JSONArray jsonArray = new JSONArray(event.getMessage());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AssignedToBean bean = new Gson().fromJson
                                (jsonObject.toString(), AssignedToBean.class);
                        assignedToList.add(bean);
                        assignedToNames.add(bean.getName());
                    }
                    assignedToAdapter = new ArrayAdapter<String>(getActivity(),
                            R.layout.simple_dropdown_item_1line, assignedToNames);
                    assignedToSpinner.setAdapter(assignedToAdapter);
                    // This selects the account stored by fillForm. It is matched
                    // case-insensitively, and if several match, the last one wins.
                    for (int i = 0; i < assignedToList.size(); i++) {
                        if (assignedToList.get(i).getId().equalsIgnoreCase(selectedAssignedToId)) {
                            assignedToSpinner.setSelection(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1022:
                if (!AppUtils.isEmpty(event.getMessage())) {
                    showMessageDialog(event.getMessage());
                }
                // The refresh flag is set even when the message is empty and no dialog appears.
                DoctorPrefs.saveBoolean(getActivity(), "REFRESH_PREVIOUS_SCREEN", true);
                break;
            case 1001:
                if (!AppUtils.isEmpty(event.getMessage())) {
                    showMessageDialog(event.getMessage());
                }

                DoctorPrefs.saveBoolean(getActivity(), "REFRESH_PREVIOUS_SCREEN", true);
                break;

        }
    }

}
