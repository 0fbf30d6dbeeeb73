package com.calsafen.jiyyo.views.patient.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.EditOpdPatientActivity;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.fragment.DashboardFragment;
import com.calsafen.jiyyo.views.fragment.PermissionFragment;
import com.calsafen.jiyyo.views.patient.EditPatientActivity;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Patient add/edit form. `patientInfo` non-null means edit mode, and `source` picks which save
 * call is made and where OK in the result dialog goes.
 */
public class EditOpdPatientFragment extends PermissionFragment {

    private EditText patientName, phone, age, address, diagnosis;
    private CircularProgressView progressView;
    protected PatientInfoPayload patientInfo;
    private ImageView maleIcon, femaleIcon;
    /**
     * Matches the initial radio state. `fillForm` and the gender taps keep this string and the two
     * icons in step.
     */
    private String gender = "Male";
    private ArrayList<CommentBean> images = new ArrayList<>();
    protected Spinner ageSpinner;
    /**
     * Stays "Years" until the spinner reports a selection.
     */
    protected String ageUnit = "Years";
    /**
     * An empty source takes the non-patient branches in both `onClick` and the dialog.
     */
    protected String source = "";

    public static EditOpdPatientFragment newInstance(String from, @Nullable PatientInfoPayload patient) {
        EditOpdPatientFragment myFragment = new EditOpdPatientFragment();
        myFragment.source = from;
        myFragment.patientInfo = patient;
        return myFragment;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location is read only when fine or coarse permission is held. With neither granted,
        // permission is requested and nothing more happens on this connect.
        if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
            checkPermission();
            return;
        }
        Location location = LocationServices.FusedLocationApi.getLastLocation(
                mGoogleApiClient);

        // A null fix leaves the app-wide default coordinates as they were.
        if (location != null) {

            App app = ((App) getActivity().getApplicationContext());
            app.defaultLatitude = location.getLatitude();
            app.defaultLongitude = location.getLongitude();
            Log.e("Location", location.getLatitude() + "  " + location.getLongitude());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the call in `onStop`. Keep the two in the same start/stop pair so they stay
        // balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_opd_patient, container, false);
        return view;
    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event hides the progress spinner and re-shows the save button, whatever its
        // status. This is done through the host activity's view tree.
        progressView.setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_new_patient).setVisibility(View.VISIBLE);
        // Only statuses 1001, -1 and 1022 can open the dialog, and only with a non-blank message.
        // Other statuses or blank messages leave the form open.
        switch (event.getStatus()) {
            case 1001:
                if (!AppUtils.isBlank(event.getMessage())) {
                    showDialog(event.getMessage());
                }
                break;
            case -1:
                if (!AppUtils.isBlank(event.getMessage())) {
                    showDialog(event.getMessage());
                }
                break;
            case 1022:
                if (!AppUtils.isBlank(event.getMessage())) {
                    showDialog(event.getMessage());
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // This is the first child of the activity's content view, so `setupUI` covers the whole
        // screen, not just this fragment.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id
                .content)).getChildAt(0);
        ViewUtils.setupUI(getActivity(), rootView, "");
        setListener(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }
        // Its result gates the location read. When `mGoogleApiClient` is null, `connectToGoogle`
        // is called instead.
        if (checkPermission()) {

            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                Location location = LocationServices.FusedLocationApi.getLastLocation(
                        mGoogleApiClient);
                if (location != null) {

                    App app = ((App) getActivity().getApplicationContext());
                    app.defaultLatitude = location.getLatitude();
                    app.defaultLongitude = location.getLongitude();
                    Log.e("Location", location.getLatitude() + "  " + location.getLongitude());
                }

            } else {
                connectToGoogle();
            }
        }
    }

    private void fillForm(PatientInfoPayload patient) {
        patientName.setText(patient.getPatientName());
        phone.setText(patient.getPatientPhoneNumber());
        age.setText(patient.getPatientAge());
        // Any sex other than "male" (any case), including null or empty, is shown and sent as
        // Female.
        if (("male").equalsIgnoreCase(patient.getPatientSex())) {
            gender = "Male";
            maleIcon.setBackgroundResource(R.drawable.ic_radio_check);
            femaleIcon.setBackgroundResource(R.drawable.ic_radio_uncheck);

        } else {
            gender = "Female";
            femaleIcon.setBackgroundResource(R.drawable.ic_radio_check);
            maleIcon.setBackgroundResource(R.drawable.ic_radio_uncheck);
        }
        diagnosis.setText(patient.getPatientRemark());
        address.setText(patient.getPatientAddress());
        // `getPatientAgeString` carries the age unit, not the age. An unrecognised or null unit
        // leaves the spinner on Years.
        setupAgeSpinner(patient.getPatientAgeString());
    }

    private void showDialog(String message) {

        AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
        alert.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alert.setMessage(message);
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface
                .OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The OK action depends only on the host activity and `source`, not on the event
                // status. The two edit activities always finish with `RESULT_OK`.
                if (source.equalsIgnoreCase("Patient")
                        || source.equalsIgnoreCase("PatientDoctor")) {
                    if (getActivity() != null && getActivity() instanceof EditOpdPatientActivity) {
                        ((EditOpdPatientActivity) getActivity()).setResult(Activity.RESULT_OK);
                        ((EditOpdPatientActivity) getActivity()).finish();
                    } else if (getActivity() != null && getActivity() instanceof EditPatientActivity) {
                        ((EditPatientActivity) getActivity()).setResult(Activity.RESULT_OK);
                        ((EditPatientActivity) getActivity()).finish();
                    } else if (getActivity() != null && getActivity() instanceof PatientHomeActivity) {
                        // nothing to do on the patient home screen
                    }
                } else {
                    if (getActivity() != null && getActivity() instanceof EditOpdPatientActivity) {
                        ((EditOpdPatientActivity) getActivity()).setResult(Activity.RESULT_OK);
                        ((EditOpdPatientActivity) getActivity()).finish();
                    } else if (getActivity() != null && getActivity() instanceof EditPatientActivity) {
                        ((EditPatientActivity) getActivity()).setResult(Activity.RESULT_OK);
                        ((EditPatientActivity) getActivity()).finish();
                    } else if (getActivity() != null && getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).replaceFragment(new DashboardFragment(), "");
                    }
                }
            }
        });
        alert.show();
    }

    private void initViews(View v) {
        patientName = (EditText) v.findViewById(R.id.et_patient_name);
        phone = (EditText) v.findViewById(R.id.et_phone);
        age = (EditText) v.findViewById(R.id.et_age);
        address = (EditText) v.findViewById(R.id.et_address);
        diagnosis = (EditText) v.findViewById(R.id.et_diagnosis);
        maleIcon = (ImageView) v.findViewById(R.id.iv_male);
        femaleIcon = (ImageView) v.findViewById(R.id.iv_female);
        progressView = (CircularProgressView) v.findViewById(R.id.progress_view);
        ageSpinner = (Spinner) v.findViewById(R.id.age_string);
        // Edit mode. The header is hidden and the form is prefilled. Within this class the age
        // spinner is set up only from here.
        if (patientInfo != null) {
            v.findViewById(R.id.ll_header).setVisibility(View.GONE);
            ((TextView) v.findViewById(R.id.ll_header_text)).setText("Edit Details");
            fillForm(patientInfo);
        } else {
            setupAgeSpinner(ageUnit);
        }
    }

    private void setListener(View view) {
        view.findViewById(R.id.ll_menu).setOnClickListener(this);
        view.findViewById(R.id.ll_male).setOnClickListener(this);
        view.findViewById(R.id.ll_female).setOnClickListener(this);
        view.findViewById(R.id.ll_new_patient).setOnClickListener(this);
    }

    /**
     * The parameter shadows the `ageUnit` field. The field is written only by the selection
     * listener.
     */
    protected void setupAgeSpinner(String ageUnit) {
        final ArrayList<String> list = new ArrayList();
        list.add("Years");
        list.add("Months");
        list.add("Days");

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageSpinner.setAdapter(adapter);

        ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // List order must match the indices 0, 1 and 2 used in the selection block below.
                EditOpdPatientFragment.this.ageUnit = list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if ("Years".equalsIgnoreCase(ageUnit)) {
            ageSpinner.setSelection(0);
        } else if ("Months".equalsIgnoreCase(ageUnit)) {
            ageSpinner.setSelection(1);
        } else if ("Days".equalsIgnoreCase(ageUnit)) {
            ageSpinner.setSelection(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result hides the spinner here. Other results rely on `onEvent`.
        if (resultCode == Activity.RESULT_CANCELED) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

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
            case R.id.ll_menu:
                if (getActivity() instanceof HomeActivity)
                    ((HomeActivity) getActivity()).openDrawer();
                break;
            case R.id.ll_doc:
                progressView.setVisibility(View.VISIBLE);
                break;

            // Only the name is validated. Phone, age, address and remark are sent as typed, even
            // when empty.
            case R.id.ll_new_patient:
                String name = patientName.getText().toString();
                String mobilenumber = phone.getText().toString();
                // This holds the age field's text, not a date.
                String dob = age.getText().toString();
                String ad = address.getText().toString();
                String pr = diagnosis.getText().toString();

                if (AppUtils.isBlank(name)) {
                    AppUtils.showSnackbar(v, "Please enter patient name");
                    return;
                }
                try {
                    // Shown before the request starts and hidden again in `onEvent`.
                    progressView.setVisibility(View.VISIBLE);
                    if (source.equalsIgnoreCase("Patient")
                            || source.equalsIgnoreCase("PatientDoctor")) {
                        // Patient sources edit when a patient was passed in, sending its id and
                        // existing profile image URL. Otherwise they add a new one.
                        if (patientInfo != null) {
                            ModelManager.getInstance().getNewPatientManager()
                                    .editNewPatient(getActivity(), patientInfo.getId(), ageUnit,
                                            name, gender, dob, mobilenumber,
                                            ad, pr,
                                            DoctorPrefs.getString(getActivity(), "idn"), images,
                                            DoctorPrefs.getString(getActivity(), "USERNAME"),
                                            DoctorPrefs.getString(getActivity(), "USERID"),
                                            null, null,
                                            patientInfo.getProfileImageUrl());
                        } else {
                            ModelManager.getInstance().getNewPatientManager()
                                    .addNewPatient(getActivity(), ageUnit, name, gender, dob, mobilenumber, ad,
                                            pr, DoctorPrefs.getString(getActivity(), "idn"), images,
                                            DoctorPrefs.getString(getActivity(), "USERNAME"),
                                            DoctorPrefs.getString(getActivity(), "USERID"));
                        }
                    } else {
                        // Any other source uses `newPatient`, without the user name and id prefs.
                        ModelManager.getInstance().getNewPatientManager()
                                .newPatient(getActivity(), ageUnit, name, gender, dob, mobilenumber, ad, pr,
                                        DoctorPrefs.getString(getActivity(), "idn"), images,
                                        null, null);
                    }
                } catch (Exception e) {
                    // Failures are reported and logged. No message is shown on the form.
                    AppUtils.reportException(getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }
                break;
        }
    }
}
