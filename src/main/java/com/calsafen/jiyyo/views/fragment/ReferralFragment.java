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
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.HospitalActivity;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.desmond.squarecamera.CameraActivity;
import com.darsh.multipleimageselect.models.Image;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReferralFragment extends PermissionFragment {
    private EditText patientNameField;
    private EditText phoneField;
    private EditText ageField;
    private EditText hospitalField;
    private EditText doctorField;
    private EditText reasonField;
    private EditText remarksField;
    private String gender = "Male";
    private ImageView maleIcon;
    private ImageView femaleIcon;
    private ImageView docImage;
    private TextView docText;
    private EditText attachmentNameField;
    private EditText emailField;
    private CircularProgressView progressView;
    /**
     * Each entry wraps one uploaded document and is appended when event status 1002 arrives.
     * Removal always drops the last entry, so upload order decides what "remove" takes away.
     */
    private ArrayList<CommentBean> attachments = new ArrayList<>();
    /**
     * Set only by the hospital picker result (1001). Refer is blocked while hospitalId is empty.
     */
    private String hospitalId, hospitalType;
    protected Spinner ageSpinner;
    protected String ageUnit = "Years";
    /**
     * Stays empty until the spinner reports a selection; an empty value is submitted as no
     * condition.
     */
    protected String patientCondition = "";
    private Spinner conditionSpinner;

    /**
     * Pressing OK always replaces this screen with the dashboard, whatever the message, so any
     * status that shows a message ends the form.
     */
    private void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog alert = builder.create();
        alert.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alert.setMessage(message);
        alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((HomeActivity) getActivity()).replaceFragment(new DashboardFragment(), "");
            }

        });
        alert.show();
    }

    /**
     * The spinners are set up here because their listeners write ageUnit and patientCondition,
     * which the refer click reads.
     */
    private void initViews(View view) {
        patientNameField = (EditText) view.findViewById(R.id.et_patient_name);
        phoneField = (EditText) view.findViewById(R.id.et_phone);
        emailField = (EditText) view.findViewById(R.id.et_email);
        ageField = (EditText) view.findViewById(R.id.et_age);
        hospitalField = (EditText) view.findViewById(R.id.et_hospital);
        doctorField = (EditText) view.findViewById(R.id.et_doctor);
        reasonField = (EditText) view.findViewById(R.id.et_reason);
        remarksField = (EditText) view.findViewById(R.id.et_remarks);
        maleIcon = (ImageView) view.findViewById(R.id.iv_male);
        femaleIcon = (ImageView) view.findViewById(R.id.iv_female);
        docText = (TextView) view.findViewById(R.id.tv_doc);
        docImage = (ImageView) view.findViewById(R.id.iv_doc);
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        attachmentNameField = (EditText) view.findViewById(R.id.et_attachment_name);
        ageSpinner = (Spinner) view.findViewById(R.id.age_string);
        conditionSpinner = (Spinner) view.findViewById(R.id.patient_condition_spinner);
        initAgeSpinner();
        initConditionSpinner();

    }

    /**
     * Every listener here is this fragment, so each id needs a matching case in onClick.
     */
    private void setListener(View view) {
        view.findViewById(R.id.ll_menu).setOnClickListener(this);
        view.findViewById(R.id.ll_male).setOnClickListener(this);
        view.findViewById(R.id.ll_female).setOnClickListener(this);
        view.findViewById(R.id.et_hospital).setOnClickListener(this);
        view.findViewById(R.id.ll_doc).setOnClickListener(this);
        view.findViewById(R.id.ll_refer).setOnClickListener(this);
    }

    /**
     * The listener indexes the adapter's own list. The field default matches entry 0, so ageUnit
     * is "Years" whether or not an initial selection callback fires.
     */
    protected void initAgeSpinner() {
        final List<String> ageUnits = new ArrayList<String>();
        ageUnits.add("Years");
        ageUnits.add("Months");
        ageUnits.add("Days");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, ageUnits);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ageSpinner.setAdapter(dataAdapter);

        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ageUnit = ageUnits.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
    }

    /**
     * Entry 0 is a prompt rather than a condition; onClick maps it to "". The listener indexes
     * this same list, so reordering entries changes what is sent.
     */
    protected void initConditionSpinner() {
        final List<String> conditions = new ArrayList<String>();
        conditions.add("Select Patient Condition");
        conditions.add("Very Critical");
        conditions.add("Observation");
        conditions.add("Stable");
        conditions.add("OPD");
        conditions.add("Undetermined");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, conditions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        conditionSpinner.setAdapter(dataAdapter);

        conditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                patientCondition = conditions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
    }

    Dialog imageOptionsDialog;

    /**
     * On API 23 and above nothing opens until checkPermission passes, so the user must tap again
     * after granting. A fresh image URI is made before the dialog is built, because camera capture
     * on API 23+ writes into imageUrl and onActivityResult reads it back from there.
     */
    public void showImageOptions(Context context) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if (!checkPermission()) {
                return;
            }
        }
        imageUrl = CameraHelper.createImageUri(getActivity());
        if (imageOptionsDialog != null) {
            imageOptionsDialog.dismiss();
            imageOptionsDialog = null;
        }
        imageOptionsDialog = new Dialog(context);
        imageOptionsDialog.setCancelable(true);
        imageOptionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageOptionsDialog.setContentView(R.layout.dialog_image_option);


        TextView camera = (TextView) imageOptionsDialog.findViewById(R.id.camera);
        TextView gallery = (TextView) imageOptionsDialog.findViewById(R.id.gallery);
        TextView removePhoto = (TextView) imageOptionsDialog.findViewById(R.id.remove_photo);

        // Remove is offered only when at least one document has been uploaded.
        if (attachments.size() > 0) {
            removePhoto.setVisibility(View.VISIBLE);
        } else {
            removePhoto.setVisibility(View.GONE);
        }
        // Removes only the most recent attachment. If any remain, the preview switches to the
        // first file of the new last entry. Otherwise the placeholder text returns. The image is
        // cleared first, so a removed picture does not linger when the remaining entry has no
        // file.
        removePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (attachments.size() > 0) {
                        attachments.remove(attachments.size() - 1);
                        if (attachments.size() > 0) {
                            docImage.setVisibility(View.VISIBLE);
                            docText.setVisibility(View.GONE);
                            docImage.setImageResource(0);
                            if (attachments.get(attachments.size() - 1).getAttachments() != null && attachments.get(attachments.size() - 1).getAttachments().size() > 0) {
                                RequestCreator piccaso = Picasso.with(getActivity()).load(attachments.get(attachments.size() - 1).getAttachments().get(0).getPath());
                                piccaso.noFade();
                                piccaso.into(docImage);
                            }
                            progressView.setVisibility(View.GONE);
                        } else {
                            docImage.setVisibility(View.GONE);
                            docText.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }
                // Runs even when removal threw, so the dialog always closes.
                imageOptionsDialog.dismiss();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closed first so it does not stay over the permission prompt or the camera.
                imageOptionsDialog.dismiss();
                try {
                    // API 23+ uses the system capture intent writing to imageUrl. Older versions
                    // use CameraActivity and read the photo from the result intent. 1888 serves as
                    // both the permission request code and the activity request code.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1888);
                        } else {
                            try {
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUrl);
                                startActivityForResult(intent, 1888);
                            } catch (Exception e) {
                                AppUtils.logException(getActivity().getBaseContext(), e);
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            Intent intent = new Intent(getActivity(), CameraActivity.class);
                            startActivityForResult(intent, 1888);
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

        gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageOptionsDialog.dismiss();

                Intent intent = new Intent(getActivity(), AlbumSelectActivity.class);
                intent.putExtra("limit", 1);
                startActivityForResult(intent, 2000);
            }
        });
        imageOptionsDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_refer, container, false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The toolbar is taken as the first child of the activity's content root.
        ViewGroup toolBar = (ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        ViewUtils.setupToolbar(getActivity(), toolBar, "");
        setListener(view);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            checkPermission();
        }
        // Location is read only with permission. If the client is not yet connected, the fix
        // arrives later through onConnected.
        if (checkPermission()) {
            if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                connectToGoogle();
            } else {
                Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (mLastLocation != null) {
                    App app = (App) getActivity().getApplicationContext();
                    // The last known location becomes the app-wide default coordinates. A null fix
                    // leaves the earlier defaults in place.
                    app.defaultLatitude = mLastLocation.getLatitude();
                    app.defaultLongitude = mLastLocation.getLongitude();

                    Log.e("Location", mLastLocation.getLatitude() + "  " + mLastLocation.getLongitude());
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // The picker returns the id in "result", the type in "type" and the display name in
        // "name".
        if (requestCode == 1001 && responseCode == Activity.RESULT_OK) {
            hospitalId = (intent.getStringExtra("result"));
            hospitalType = (intent.getStringExtra("type"));
            intent.getStringExtra("data");
            String hospitalName = intent.getStringExtra("name");
            hospitalField.setText(hospitalName);
        }
        // The gallery result is handled whenever an intent comes back, whatever the responseCode.
        // Only the first image is read, matching the limit of 1 set when the picker was started.
        if (requestCode == 2000 && intent != null) {
            ArrayList<Image> images = intent.getParcelableArrayListExtra("images");
            String fileUrl = images.get(0).path;

            docImage.setVisibility(View.VISIBLE);
            RequestCreator piccaso = Picasso.with(getActivity()).load(new File(fileUrl));
            piccaso.noFade();
            piccaso.into(docImage);

            docText.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
            // The refer button stays hidden during the upload, so a referral cannot be sent before
            // the document's URL comes back. onEvent shows the button again.
            getActivity().findViewById(R.id.ll_refer).setVisibility(View.INVISIBLE);
            try {
                // if the uri cannot be resolved, the original path is uploaded
                try {
                    Uri path = Uri.parse(fileUrl);
                    AppUtils.processUri(path, getActivity());
                    fileUrl = path.getPath();
                } catch (Exception e) {
                    AppUtils.logException(getActivity().getBaseContext(), e);
                }
                // The upload's outcome arrives later as an Event. Status 1002 carries the stored
                // file URL.
                ModelManager.getInstance().getNewReferralManager().uploadFile(getActivity(), fileUrl, progressView);
            } catch (Exception e) {
                // If the upload cannot be started, the preview, spinner and refer button are put
                // back as they were.
                AppUtils.resetUploadViews(getActivity(), docText, docImage, progressView, R.id.ll_refer);
                AppUtils.logException(getActivity().getBaseContext(), e);
            }

        }

        if (requestCode == 1888 && responseCode == Activity.RESULT_OK) {
            // Same SDK split as the capture step: API 23+ reads the file at imageUrl, older
            // versions read the returned intent.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                AppUtils.uploadCapturedImage(imageUrl, getActivity(), docText, docImage, progressView, R.id.ll_refer);
            } else {
                AppUtils.uploadCameraResult(intent, getActivity(), docText, docImage, progressView, R.id.ll_refer);
            }
        }
        // Backing out of any picker hides the spinner that the
        // ll_doc click showed.
        if (responseCode == Activity.RESULT_CANCELED) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_hospital:
                Intent intentHospital = new Intent(getActivity(), HospitalActivity.class);
                startActivityForResult(intentHospital, 1001);
                break;
            case R.id.ll_menu:
                ((HomeActivity) getActivity()).openDrawer();
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case R.id.ll_male:
                gender = "Male";
                maleIcon.setBackgroundResource(R.drawable.ic_radio_check);
                femaleIcon.setBackgroundResource(R.drawable.ic_radio_uncheck);
                break;
            case R.id.ll_female:
                gender = "Female";
                femaleIcon.setBackgroundResource(R.drawable.ic_radio_check);
                maleIcon.setBackgroundResource(R.drawable.ic_radio_uncheck);
                break;
            case R.id.ll_doc:
                // Shown before the picker opens. It is hidden by a cancel result or by the
                // upload's event.
                progressView.setVisibility(View.VISIBLE);
                showImageOptions(getActivity());
                break;
            case R.id.ll_refer:
                String patientName = patientNameField.getText().toString();
                String phone = phoneField.getText().toString();
                String email = emailField.getText().toString();
                String age = ageField.getText().toString();
                String doctorName = doctorField.getText().toString();
                String refferalReason = reasonField.getText().toString();
                String remarks = remarksField.getText().toString();


                // Checks run in this order and stop at the first failure with one message. Email
                // is optional but must be valid when given.
                if (AppUtils.isEmpty(patientName)) {
                    AppUtils.showMessage(v, "Please enter patient name");
                    return;
                }
                if (!AppUtils.isEmpty(email) && !AppUtils.isValidEmail(email)) {
                    AppUtils.showMessage(v, "Please enter valid email");
                    return;
                }

                if (AppUtils.isEmpty(hospitalId)) {
                    AppUtils.showMessage(v, "Please select hospital/doctor");
                    return;
                }

                if (AppUtils.isEmpty(refferalReason)) {
                    AppUtils.showMessage(v, "Please enter reason");
                    return;
                }

                try {
                    if (AppUtils.isEmpty(phone)) {
                        phone = "";
                    }

                    // The spinner's prompt entry is sent as an empty condition, never as its text.
                    String condition = patientCondition;
                    if (condition.equalsIgnoreCase("Select Patient Condition")) {
                        condition = "";
                    }
                    progressView.setVisibility(View.VISIBLE);
                    // Arguments are positional and must follow newReferral's parameter order. The
                    // sender's id and name come from DoctorPrefs keys "idn" and "NAME". The reply
                    // arrives through onEvent.
                    ModelManager.getInstance().getNewReferralManager().newReferral(getActivity(), ageUnit, patientName, gender, email, age, hospitalType, phone, hospitalId, doctorName, doctorName, DoctorPrefs.getString(getActivity(), "idn"), DoctorPrefs.getString(getActivity(), "NAME"), refferalReason, remarks, attachments, condition);

                } catch (Exception e) {
                    progressView.setVisibility(View.GONE);
                    AppUtils.logException(getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }
                break;

        }


    }

    /**
     * Delivered only while registered, between onStart and onStop. Every status hides the spinner
     * and restores the refer button. -1 and 1106 show the message dialog when one is given, and
     * 1002 records an uploaded document.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_refer).setVisibility(View.VISIBLE);
        switch (event.getStatus()) {
            case -1:
                if (!AppUtils.isEmpty(event.getMessage())) {
                    showMessageDialog(event.getMessage());
                }
                break;
            case 1106:
                progressView.setVisibility(View.GONE);
                if (!AppUtils.isEmpty(event.getMessage())) {
                    showMessageDialog(event.getMessage());
                }
                break;
            case 1002:
                if (!AppUtils.isEmpty(event.getMessage())) {
                    String fileUrl = event.getMessage();
                    CommentBean attachedDoc = new CommentBean();
                    ArrayList<AttachmentBean> attachmentList = new ArrayList<>();
                    AttachmentBean attachment = new AttachmentBean();
                    // The name is taken from the field when the upload finishes, not when it
                    // started.
                    attachment.setName(attachmentNameField.getText().toString());
                    attachment.setPath(fileUrl);
                    attachmentList.add(attachment);
                    attachedDoc.setUserId(DoctorPrefs.getString(getActivity(), "idn"));
                    attachedDoc.setUserImage("");
                    attachedDoc.setName(DoctorPrefs.getString(getActivity(), "NAME"));
                    attachedDoc.setComment("Document Attached.");
                    attachedDoc.setAttachments(attachmentList);
                    attachments.add(attachedDoc);
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            connectToGoogle();
        } else {
            checkPermission();
        }
    }

    /**
     * Registered here and unregistered in onStop, so events posted while the fragment is stopped
     * do not reach it.
     */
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

    @Override
    public void onConnected(Bundle arg0) {
        // Either fine or coarse location permission is enough to read the last fix.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                App app = (App) getActivity().getApplicationContext();
                app.defaultLatitude = mLastLocation.getLatitude();
                app.defaultLongitude = mLastLocation.getLongitude();

                Log.e("Location", mLastLocation.getLatitude() + "  " + mLastLocation.getLongitude());
            }
        } else {
            checkPermission();
        }

    }

    @Override
    public void onConnectionSuspended(int arg0) {
        mGoogleApiClient.connect();

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }


}
