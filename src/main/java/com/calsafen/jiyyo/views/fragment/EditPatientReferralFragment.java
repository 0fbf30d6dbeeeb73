package com.calsafen.jiyyo.views.fragment;

import android.app.Activity;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.EditPatientReferralActivity;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.HospitalActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Edits an existing patient referral. Fields are prefilled from the PatientInfoPayload given to
 * newInstance. The save result comes back as an Event on EventBus, not as a return value.
 */
public class EditPatientReferralFragment extends PermissionFragment {

    private EditText patientNameInput, phoneInput, ageInput,  reasonInput;
    private ImageView maleIcon, femaleIcon;
    private CircularProgressView progressView;
    /**
     * Defaults apply until the user taps a sex or the payload is applied. address and email are
     * never assigned in this class, so they go out as null.
     */
    private String sex = "Male", address, email;
    /**
     * Sent as-is with the edit; nothing here adds to it.
     */
    private ArrayList<CommentBean> attachments = new ArrayList<>();
    protected Spinner ageUnitSpinner;
    protected String ageUnit = "Years";
    private Spinner conditionSpinner;
    /**
     * Holds the spinner text, including the prompt entry at index 0.
     */
    protected String condition = "";
    ArrayList<String> conditions;
    private PatientInfoPayload patientInfo;



    /**
     * param1 is ignored. The payload lives only in this instance, not in the arguments. A fragment
     * rebuilt from saved state therefore has patientInfo null, which skips both the prefill and
     * the edit call.
     */
    public static EditPatientReferralFragment newInstance(String param1, PatientInfoPayload param2) {
        EditPatientReferralFragment fragment = new EditPatientReferralFragment();
        fragment.patientInfo = param2;
        return fragment;
    }


    /**
     * Runs only after both spinners have adapters, because the condition lookup walks the list
     * that setupConditionSpinner builds. Any sex other than "male" (case ignored) selects Female,
     * and the payload is expected to carry a non-null sex.
     */
    private void populateFields(){
      patientNameInput.setText(patientInfo.getPatientName());
        phoneInput.setText(patientInfo.getPatientPhoneNumber());
        ageInput.setText(patientInfo.getPatientAge());
        reasonInput.setText(patientInfo.getReasonForReferral());
        if(patientInfo.getPatientSex().equalsIgnoreCase("male")){
            sex = "Male";
            maleIcon.setBackgroundResource(R.drawable.ic_radio_check);
            femaleIcon.setBackgroundResource(R.drawable.ic_radio_uncheck);

        }else {
            sex = "Female";
            femaleIcon.setBackgroundResource(R.drawable.ic_radio_check);
            maleIcon.setBackgroundResource(R.drawable.ic_radio_uncheck);
        }
        if(patientInfo.getPatientCondition()!=null){
          // Matching ignores case. With no match the spinner stays on the prompt at index 0.
          for(int i=0; i<conditions.size(); i++){
              if(conditions.get(i).equalsIgnoreCase(patientInfo.getPatientCondition())){
                  conditionSpinner.setSelection(i);
              }
          }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_refer, container, false);
    }

    private void showMessageDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage(msg);
        // Dismissing leaves this screen. In HomeActivity it swaps to the dashboard, and in
        // EditPatientReferralActivity it finishes with RESULT_OK. Under any other host only the
        // dialog closes.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).replaceFragment(new DashboardFragment(), "");
                } else if (getActivity() != null && getActivity() instanceof EditPatientReferralActivity) {
                    ((EditPatientReferralActivity) getActivity()).setResult(Activity.RESULT_OK);
                    ((EditPatientReferralActivity) getActivity()).finish();
                }
            }
        });
        alertDialog.show();
    }

    private void initViews(View view) {
        patientNameInput = (EditText) view.findViewById(R.id.et_patient_name);
        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        ageInput = (EditText) view.findViewById(R.id.et_age);
        reasonInput = (EditText) view.findViewById(R.id.et_reason);
        maleIcon = (ImageView) view.findViewById(R.id.iv_male);
        femaleIcon = (ImageView) view.findViewById(R.id.iv_female);
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        ageUnitSpinner = view.findViewById(R.id.age_string);
        conditionSpinner = view.findViewById(R.id.patient_condition_spinner);
        // Spinners are set up before populateFields so that conditions exists and setSelection has
        // entries to choose from.
        setupAgeSpinner();
        setupConditionSpinner();
        if(patientInfo!=null){
            populateFields();
        }
    }

    private void setListener(View view) {
        view.findViewById(R.id.ll_menu).setOnClickListener(this);
        view.findViewById(R.id.ll_male).setOnClickListener(this);
        view.findViewById(R.id.ll_female).setOnClickListener(this);
        view.findViewById(R.id.ll_refer).setOnClickListener(this);
    }

    /**
     * The age unit is sent separately from the raw age text, e.g. age "6" with unit "Months". It
     * starts as "Years" to match index 0.
     */
    protected void setupAgeSpinner() {
        final ArrayList<String> ageUnits = new ArrayList<>();
        ageUnits.add("Years");
        ageUnits.add("Months");
        ageUnits.add("Days");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ageUnits);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageUnitSpinner.setAdapter(dataAdapter);

        ageUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ageUnit = ageUnits.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Index 0 is a prompt, not a condition. This order defines the indices that populateFields
     * selects.
     */
    protected void setupConditionSpinner() {
        conditions = new ArrayList<>();
        conditions.add("Select Patient Condition");
        conditions.add("Very Critical");
        conditions.add("Observation");
        conditions.add("Stable");
        conditions.add("OPD");
        conditions.add("Undetermined");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, conditions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        conditionSpinner.setAdapter(dataAdapter);

        conditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                condition = conditions.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a cancelled result hides the progress view.
        if (resultCode == Activity.RESULT_CANCELED) {
            progressView.setVisibility(View.GONE);
        }

    }

    /**
     * setListener wires only ll_menu, ll_male, ll_female and ll_refer to this handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_hospital:
                startActivityForResult(new Intent(getActivity(), HospitalActivity.class), 1001);
                break;

            case R.id.ll_doc:
                progressView.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_male:
                sex = "Male";
                maleIcon.setBackgroundResource(R.drawable.ic_radio_check);
                femaleIcon.setBackgroundResource(R.drawable.ic_radio_uncheck);
                break;

            case R.id.ll_female:
                sex = "Female";
                femaleIcon.setBackgroundResource(R.drawable.ic_radio_check);
                maleIcon.setBackgroundResource(R.drawable.ic_radio_uncheck);
                break;

            case R.id.ll_menu:
                // Only a HomeActivity host has a drawer to open. The keyboard is hidden so it does
                // not stay open over the drawer.
                if (getActivity() instanceof HomeActivity) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    activity.openDrawer();
                }
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;

            case R.id.ll_refer:
                String patientName = patientNameInput.getText().toString();
                final String phone = phoneInput.getText().toString();
                final String age = ageInput.getText().toString();
                String reason = reasonInput.getText().toString();
                // Name and reason are required. Phone, age and condition may be empty, and a phone
                // that AppUtils.isBlank rejects is sent as "".
                if (AppUtils.isBlank(patientName)) {
                    AppUtils.showSnackbar(v, "Please enter patient name");
                    return;
                }
                if (AppUtils.isBlank(reason)) {
                    AppUtils.showSnackbar(v, "Please enter reason");
                    return;
                }
                try {
                    String mobNo = phone;
                    if (AppUtils.isBlank(mobNo)) {
                        mobNo = "";
                    }
                    // The prompt entry is sent as an empty string rather than as its text.
                    String selectedCondition = condition;
                    if (condition.equalsIgnoreCase("Select Patient Condition"))
                        selectedCondition = "";

                  // Only a referral that came with a payload is sent, because the edit needs its
                  // id. The doctor id and name are read from the DoctorPrefs keys "idn" and
                  // "NAME".
                  if(patientInfo!=null){
                      // Stays visible until onEvent, a cancelled activity result, or a thrown
                      // exception hides it.
                      progressView.setVisibility(View.VISIBLE);
                      ModelManager.getInstance().getNewReferralManager()
                              .editReferral(getActivity(), patientInfo.getId(), ageUnit, patientName, sex, null, age, address, mobNo, email, null,
                                      null, DoctorPrefs.getString(getActivity(), "idn"),
                                      DoctorPrefs.getString(getActivity(), "NAME"), reason, null, attachments, selectedCondition);

                  } else {
                      AppUtils.showSnackbar(v, "Unable to save this referral, please open it again");
                  }


                } catch (Exception e) {
                    progressView.setVisibility(View.GONE);
                    AppUtils.reportException(getActivity().getBaseContext(), e);
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The ViewUtils setup runs on the activity's root content view, the first child of
        // android.R.id.content, not just on this fragment's view.
        ViewGroup contentView = ((ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0));

        ViewUtils.setupViews(getActivity(), contentView, "");
        setListener(view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }

        // Location defaults are touched only when checkPermission reports true. Otherwise the
        // client is connected first, and onConnected does the same copy.
        if (checkPermission()) {
            if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                connectToGoogle();
            } else {
                Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                // A null location leaves the App's previous default coordinates unchanged.
                if (mLastLocation != null) {
                    App appInstance = (App) getActivity().getApplicationContext();
                    appInstance.defaultLatitude = mLastLocation.getLatitude();
                    appInstance.defaultLongitude = mLastLocation.getLongitude();
                    Log.e("Location", mLastLocation.getLatitude() + "  " + mLastLocation.getLongitude());
                }
            }
        }

    }

    /**
     * Receives every Event posted on the bus. Statuses -1 and 1001 show the server message when it
     * is not blank. Any other status only hides the progress and re-shows the refer button.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);
        // Looks up ll_refer through the activity, so the fragment must still be attached when the
        // event arrives.
        getActivity().findViewById(R.id.ll_refer).setVisibility(View.VISIBLE);
        switch (event.getStatus()) {
            case -1:
                if (!AppUtils.isBlank(event.getMessage()))
                    showMessageDialog(event.getMessage());
                break;

            case 1001:
                progressView.setVisibility(View.GONE);
                if (!AppUtils.isBlank(event.getMessage()))
                    showMessageDialog(event.getMessage());
                break;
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. A denial goes back to checkPermission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            connectToGoogle();
        else
            checkPermission();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Either fine or coarse location permission is enough. Only when both are missing does it
        // fall back to checkPermission.
        if (ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(),
                "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            checkPermission();
            return;
        }
        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {
            App appInstance = (App) getActivity().getApplicationContext();
            appInstance.defaultLatitude = mLastLocation.getLatitude();
            appInstance.defaultLongitude = mLastLocation.getLongitude();
            Log.e("Location", mLastLocation.getLatitude() + "  " + mLastLocation.getLongitude());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
