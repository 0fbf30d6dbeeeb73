package com.calsafen.jiyyo.views.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;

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
import com.calsafen.jiyyo.model.bean.AttachmentBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.patient.AddPatientActivity;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.darsh.multipleimageselect.models.Image;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.desmond.squarecamera.CameraActivity;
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

/**
 * Form for adding or editing a patient. Attachments collected here live in documents and are sent
 * along when the form is submitted.
 */
public class NewPatientFragment extends PermissionFragment {
    private EditText nameField, phoneField, ageField, addressField, diagnosisField;
    private EditText sendToField, referredByField;
    private ImageView maleIcon, femaleIcon;
    private String gender = "Male";
    private ImageView docImage;
    private TextView docText;
    private ArrayList<CommentBean> documents = new ArrayList<CommentBean>();
    private CircularProgressView progressView;
    /**
     * profileType and patientInfo travel in the arguments, which the system keeps when it rebuilds
     * the fragment; onViewCreated reads them back into the fields.
     */
    public static NewPatientFragment newInstance(final String profileType, PatientInfoPayload patientInfo) {
        final NewPatientFragment newPatientFragment = new NewPatientFragment();
        Bundle args = new Bundle();
        args.putString("profileType", profileType);
        args.putSerializable("patientInfo", patientInfo);
        newPatientFragment.setArguments(args);
        return newPatientFragment;
    }

    Dialog imageDialog;
    protected Spinner ageUnitSpinner;
    protected String ageUnit = "Years";
    protected String profileType = "";
    public Spinner attachmentSpinner;
    private String attachmentName;
    public List<String> attachmentNames;
    protected PatientInfoPayload patientInfo;

    /**
     * Binds views and sets up both spinners before applying the profile-type visibility rules.
     */
    private void initViews(View view) {

        nameField = (EditText) view.findViewById(R.id.et_patient_name);
        phoneField = (EditText) view.findViewById(R.id.et_phone);
        ageField = (EditText) view.findViewById(R.id.et_age);
        sendToField = (EditText) view.findViewById(R.id.et_send_to);
        referredByField = (EditText) view.findViewById(R.id.et_referred_by);
        addressField = (EditText) view.findViewById(R.id.et_address);
        diagnosisField = (EditText) view.findViewById(R.id.et_diagnosis);
        maleIcon = (ImageView) view.findViewById(R.id.iv_male);
        femaleIcon = (ImageView) view.findViewById(R.id.iv_female);
        docText = (TextView) view.findViewById(R.id.tv_doc);
        docImage = (ImageView) view.findViewById(R.id.iv_doc);
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        ageUnitSpinner = (Spinner) view.findViewById(R.id.age_string);
        attachmentSpinner = (Spinner) view.findViewById(R.id.spinner_attachment_name);
        setupAgeSpinner();

        // Visibility follows the profile type stored in prefs, while submit and showMessage branch
        // on the profileType field from newInstance; the two may differ.
        if ("Patient".equalsIgnoreCase(DoctorPrefs.getString(getActivity(), "ProfileType"))) {
            view.findViewById(R.id.ll_header).setVisibility(View.GONE);
            sendToField.setVisibility(View.GONE);
            referredByField.setVisibility(View.GONE);
        } else if ("PatientDoctor".equalsIgnoreCase(DoctorPrefs.getString(getActivity(), "ProfileType"))) {
            view.findViewById(R.id.ll_header).setVisibility(View.GONE);
            sendToField.setVisibility(View.GONE);
            referredByField.setVisibility(View.GONE);
        } else {
            sendToField.setVisibility(View.VISIBLE);
            referredByField.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows a server message. OK moves on according to profileType and the host activity.
     */
    private void showMessage(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // For Patient, an AddPatientActivity host finishes with RESULT_OK; a
                        // PatientHomeActivity host stays on screen.
                        if (profileType.equalsIgnoreCase("Patient")) {
                            if (getActivity() != null && getActivity() instanceof AddPatientActivity) {
                                ((AddPatientActivity) getActivity()).setResult(getActivity().RESULT_OK);
                                ((AddPatientActivity) getActivity()).finish();
                            } else if (getActivity() != null && getActivity() instanceof PatientHomeActivity) {
                                // No action on the patient home screen.
                            }
                        } else {
                            // For other profiles, an AddPatientActivity host finishes with
                            // RESULT_OK and a HomeActivity host returns to the dashboard.
                            if (getActivity() != null && getActivity() instanceof AddPatientActivity) {
                                ((AddPatientActivity) getActivity()).setResult(getActivity().RESULT_OK);
                                ((AddPatientActivity) getActivity()).finish();
                            } else if (getActivity() != null && getActivity() instanceof HomeActivity) {
                                ((HomeActivity) getActivity()).replaceFragment(new DashboardFragment(), "");
                            }
                        }
                    }
                });
        alertDialog.show();

    }

    /**
     * Every listed view routes to this fragment's onClick, which switches on the view id.
     */
    private void setListener(View view) {
        view.findViewById(R.id.ll_menu).setOnClickListener(this);
        view.findViewById(R.id.ll_male).setOnClickListener(this);
        view.findViewById(R.id.ll_female).setOnClickListener(this);
        view.findViewById(R.id.ll_doc).setOnClickListener(this);
        view.findViewById(R.id.ll_new_patient).setOnClickListener(this);
    }

    /**
     * Called from setupAgeSpinner, so attachmentSpinner must be bound before setupAgeSpinner runs.
     */
    public void setupAttachmentSpinner(){
            attachmentNames = AppUtils.getReportTypes();

            ArrayAdapter<String> attachmentArrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, attachmentNames);
            attachmentArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            attachmentSpinner.setAdapter(attachmentArrayAdapter);

            attachmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // attachmentName remains null until the spinner reports its first selection.
                    attachmentName = attachmentNames.get(position);
                    Log.e("----attachmentName : ", attachmentName);
                    // A later change of report type renames only the first attachment of the first
                    // document; documents added after that keep the name current when they were
                    // added.
                    if (documents != null && documents.size() > 0) {
                        CommentBean commentBean = documents.get(0);
                        if (commentBean != null)
                            if (commentBean.getAttachments() != null && commentBean.getAttachments().size() > 0) {
                                AttachmentBean attachmentBean = commentBean.getAttachments().get(0);
                                attachmentBean.setName(attachmentName);
                            }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
    }



    /**
     * Position order here is the order of ageArray, so ageUnit holds one of "Years", "Months" or
     * "Days".
     */
    protected void setupAgeSpinner() {
        final ArrayList<String> ageArray = new ArrayList<String>();
        ageArray.add("Years");
        ageArray.add("Months");
        ageArray.add("Days");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, ageArray);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageUnitSpinner.setAdapter(arrayAdapter);
        ageUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ageUnit = ageArray.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        setupAttachmentSpinner();
    }



    /**
     * Opens the camera/gallery/remove chooser. Without permission on API 23 and up it returns
     * before any dialog appears.
     */
    public void showImageOptionDialog(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!checkPermission()){
                return;
            }
        }

        // A new URI is made on every open; the API 23+ camera writes to it, and onActivityResult
        // reads the same field for request 1888.
        imageUrl = CameraHelper.createImageUri(getActivity());
        // Drops any earlier chooser so only one is ever showing.
        if (imageDialog != null) {
            imageDialog.dismiss();
            imageDialog = null;
        }
        imageDialog = new Dialog(context);
        imageDialog.setCancelable(true);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(R.layout.dialog_image_option);
        TextView camera = (TextView) imageDialog.findViewById(R.id.camera);
        TextView gallery = (TextView) imageDialog.findViewById(R.id.gallery);

        TextView removePhoto = (TextView) imageDialog.findViewById(R.id.remove_photo);
        // Remove is offered only when at least one document has been added.
        if (documents.size() > 0) {
            removePhoto.setVisibility(View.VISIBLE);
        } else {
            removePhoto.setVisibility(View.GONE);
        }

        removePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (documents.size() > 0) {
                        // Removes the most recently added document, not the first.
                        documents.remove(documents.size() - 1);

                        // The preview falls back to the first attachment of the new last document,
                        // or to the placeholder text when none remain.
                        if (documents.size() > 0) {
                            docImage.setVisibility(View.VISIBLE);
                            docText.setVisibility(View.GONE);
                            docImage.setImageResource(0);

                            if (documents.get(documents.size() - 1).getAttachments() != null && documents.get(documents.size() - 1).getAttachments().size() > 0) {

                                RequestCreator requestCreator = Picasso.with(getActivity())
                                        .load(documents.get(documents.size() - 1).getAttachments().get(0).getPath());
                                requestCreator.noFade();
                                requestCreator.into(docImage);
                                progressView.setVisibility(View.GONE);
                            }
                        } else {
                            docImage.setVisibility(View.GONE);
                            docText.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.reportException(
                            NewPatientFragment.this.getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }

                imageDialog.dismiss();


            }
        });

        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closed before launching, so the chooser is not left behind the camera.
                imageDialog.dismiss();
                int currentapiVersion = Build.VERSION.SDK_INT;
                try {

                    // API 23 and up uses the system capture intent writing into imageUrl; older
                    // versions use CameraActivity, whose result comes back in the Intent data.
                    if (currentapiVersion >= Build.VERSION_CODES.M) {
                        if (getActivity().checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Without camera permission this tap only asks for it and starts no
                            // capture.
                            requestPermissions(new String[]{CAMERA}, 1888);
                        } else {

                            try {
                                Intent intent = new Intent(
                                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUrl);
                                startActivityForResult(intent, 1888);
                            } catch (Exception e) {
                                AppUtils.reportException(
                                        NewPatientFragment.this.getActivity().getBaseContext(), e);
                                e.printStackTrace();
                            }

                        }
                    } else {

                        try {
                            Intent intent = new Intent(getActivity(), CameraActivity.class);
                            startActivityForResult(intent, 1888);

                        } catch (Exception e) {
                            AppUtils.reportException(
                                    NewPatientFragment.this.getActivity().getBaseContext(), e);
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    AppUtils.reportException(
                            NewPatientFragment.this.getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }


            }
        });

        // The picker is limited to one image, and onActivityResult reads only the first item it
        // returns.
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDialog.dismiss();
                Intent intent = new Intent(getActivity(), AlbumSelectActivity.class);
                //set limit on number of images that can be selected
                intent.putExtra("limit", 1);
                startActivityForResult(intent, 2000);
            }
        });


        imageDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // The result and type extras are read but never used; only a cancel changes the UI.
        if (requestCode == 1001) {
            if (responseCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                String type = data.getStringExtra("type");
            }
            if (responseCode == Activity.RESULT_CANCELED) {
                progressView.setVisibility(View.GONE);
            }
        }


        // Runs whenever data is non-null, whatever responseCode is.
        if (requestCode == 2000 && data != null) {

            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            String path = images.get(0).path;
            docImage.setVisibility(View.VISIBLE);
            docText.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
            (getActivity().findViewById(R.id.ll_new_patient)).setVisibility(View.INVISIBLE);
            RequestCreator requestCreator = Picasso.with(getActivity())
                    .load(new File(path));
            requestCreator.noFade();
            requestCreator.into(docImage);
            try {
                Uri galleryImage = Uri.parse(path);
                // Compressed before upload, so the file sent may differ from the one the preview
                // loaded.
                AppUtils.compressImageIfNeeded(galleryImage,getActivity());
                String picturePath = galleryImage.getPath();
                FileUploadManager.uploadFile(getActivity(), picturePath, progressView);
            } catch (Exception e) {
                // On failure the preview, text, spinner and submit button are reset together.
                AppUtils.showGalleryError(getActivity(), docText, docImage, progressView, R.id.ll_new_patient);
                AppUtils.reportException(
                        NewPatientFragment.this.getActivity().getBaseContext(), e);
            }


        }


        // The API check must match the one used at launch: the system camera wrote to imageUrl,
        // while CameraActivity returns its image in data.
        if (requestCode == 1888 && responseCode == Activity.RESULT_OK) {
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                AppUtils.handleCapturedImage(imageUrl, getActivity(), docText, docImage, progressView, R.id.ll_new_patient);

            }else{
                AppUtils.handleCameraResult(data,getActivity(),docText, docImage,progressView,R.id.ll_new_patient);
            }



        }
        // Applies to every request code, so backing out of any picker hides the spinner shown by
        // the ll_doc click.
        if (responseCode == Activity.RESULT_CANCELED) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_doc:
                // Shown before the chooser opens; a cancelled pick or onEvent hides it again.
                progressView.setVisibility(View.VISIBLE);
                showImageOptionDialog(getActivity());
                break;
            case R.id.ll_menu:
                if (getActivity() instanceof HomeActivity)
                    ((HomeActivity) getActivity()).openDrawer();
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
            case R.id.ll_new_patient:
                String nameS = nameField.getText().toString();
                String phoneS = phoneField.getText().toString();
                String ageS = ageField.getText().toString();
                String sendToS = sendToField.getText().toString();
                String referredByS = referredByField.getText().toString();
                String addressS = addressField.getText().toString();
                String diagnosisS = diagnosisField.getText().toString();


                // Only the name is required; the other fields go through as typed, empty strings
                // included.
                if (AppUtils.isBlank(nameS)) {
                    AppUtils.showSnackbar(view, "Please enter patient name");
                    return;
                }
                try {
                    progressView.setVisibility(View.VISIBLE);

                    // Patient profiles edit when patientInfo was given, keeping its id and profile
                    // image URL, and add otherwise; other profiles use newPatient, which also
                    // takes sendTo and referredBy.
                    if (profileType.equalsIgnoreCase("Patient")) {

                        if (patientInfo != null) {
                            ModelManager.getInstance().getNewPatientManager().editNewPatient(getActivity(),
                                    patientInfo.getId(), ageUnit, nameS, gender, ageS,
                                    phoneS, addressS, diagnosisS,
                                    DoctorPrefs.getString(getActivity(), "idn"),
                                    documents, DoctorPrefs.getString(getActivity(), "USERNAME"),
                                    DoctorPrefs.getString(getActivity(), "USERID"), sendToS, referredByS,
                                    patientInfo.getProfileImageUrl());
                        } else
                            ModelManager.getInstance().getNewPatientManager().addNewPatient(getActivity(), ageUnit, nameS, gender, ageS,
                                    phoneS, addressS, diagnosisS,
                                    DoctorPrefs.getString(getActivity(), "idn"), documents, DoctorPrefs.getString(getActivity(), "USERNAME"),
                                    DoctorPrefs.getString(getActivity(), "USERID"));
                    } else {
                        ModelManager.getInstance().getNewPatientManager().newPatient(getActivity(), ageUnit, nameS, gender, ageS,
                                phoneS, addressS, diagnosisS,
                                DoctorPrefs.getString(getActivity(), "idn"), documents, sendToS, referredByS);
                    }
                } catch (Exception e) {
                    AppUtils.reportException(
                            NewPatientFragment.this.getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_patient, container, false);
        return view;
    }

    /**
     * Either the fine or the coarse location grant is enough to go on.
     */
    @Override
    public void onConnected(Bundle bundle) {

        if (getActivity() != null && (ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            checkPermission();
            return;
        }
        Location mLastLocation = null;
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {
            // The last known location is saved on App as the default coordinates; a null location
            // leaves the earlier defaults in place.
            App app = ((App) getActivity().getApplicationContext());
            app.defaultLatitude = mLastLocation.getLatitude();
            app.defaultLongitude = mLastLocation.getLongitude();
            Log.e("Location", mLastLocation.getLatitude() + "  " + mLastLocation.getLongitude());
        }
        return;
    }

    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Location is read at once if the client is already connected; otherwise onConnected does it
     * after connectToGoogle.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileType = getArguments().getString("profileType");
        patientInfo = (PatientInfoPayload) getArguments().getSerializable("patientInfo");
        initViews(view);
        ViewGroup systemStatusBar = (ViewGroup) ((ViewGroup) getActivity().findViewById(
                android.R.id.content)).getChildAt(0);
        ViewUtils.setupViewGroup(getActivity(), systemStatusBar, "");
        setListener(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }
        if (checkPermission()) {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                if (mLastLocation != null) {
                    App app = ((App) getActivity().getApplicationContext());
                    app.defaultLatitude = mLastLocation.getLatitude();
                    app.defaultLongitude = mLastLocation.getLongitude();
                    Log.e("Location", mLastLocation.getLatitude() + "  " + mLastLocation.getLongitude());
                }
            } else {
                connectToGoogle();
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
     * Every event hides the spinner and shows the submit button again before the status is
     * handled.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);
        (getActivity().findViewById(R.id.ll_new_patient)).setVisibility(View.VISIBLE);
        switch (event.getStatus()) {
            // Statuses -1, 1022 and 1001 are handled the same way: a non-blank message is shown in
            // showMessage.
            case -1:
                if (!AppUtils.isBlank(event.getMessage())) {
                    showMessage(event.getMessage());
                }
                break;
            case 1022:
                if (!AppUtils.isBlank(event.getMessage())) {
                    showMessage(event.getMessage());
                }
                break;
            case 1001:
                if (!AppUtils.isBlank(event.getMessage())) {
                    showMessage(event.getMessage());
                }
                break;
            case 1002:
                // The message carries the URL of the uploaded document.
                if (!AppUtils.isBlank(event.getMessage())) {
                    String url = event.getMessage();

                    // Each upload becomes one CommentBean holding a single attachment, named by
                    // the report type selected at that moment.
                    CommentBean commentBean = new CommentBean();
                    ArrayList<AttachmentBean> attachmentBeanArrayList = new ArrayList<>();
                    AttachmentBean attachmentBean = new AttachmentBean();
                    Log.e("----attachmentName 2 : ", attachmentName);
                    attachmentBean.setName(attachmentName);
                    attachmentBean.setPath(url);
                    attachmentBeanArrayList.add(attachmentBean);
                    commentBean.setIdn(DoctorPrefs.getString(getActivity(), "idn"));
                    commentBean.setStatus("");
                    commentBean.setName(DoctorPrefs.getString(getActivity(), "NAME"));
                    commentBean.setComment("Document Attached.");
                    commentBean.setAttachments(attachmentBeanArrayList);
                    documents.add(commentBean);
                }
                break;
        }

    }
}
