package com.calsafen.jiyyo.care_provider.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.fragment.PermissionFragment;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Referral form screen. Besides the form, it asks for location permission and stores the last
 * known position as the app-wide default latitude and longitude.
 */
public class ProviderNewReferFragment extends PermissionFragment {

    View v = null;
    private EditText et_patient_name,et_phone,deptInfoEditText,
            etProvidersPhone,addReferalNoteEditText;
    private TextView tvHeader;
    private Spinner spinnerPatientAge,spinnerPatientYears,spinner_referal_type,spinner_condition_type;
    private Button btnReferNow;
    private RelativeLayout relativeTitleBar,backButton,homeButton,crossButton;
    private ImageView ivMenu;
    private CircularProgressView mProgress;
    private CircularProgressView progressView;
    Dialog dialogOption;
    @BindView(R.id.radioGenderGp)
    RadioGroup radioGenderGp;
    @BindView(R.id.radiobtn_male)
    RadioButton radiobtn_male;
    @BindView(R.id.radiobtn_female)
    RadioButton radiobtn_female;

    /**
     * Must run before setListener and before any event reaches onEvent, because onEvent uses
     * mProgress.
     */
    private void initViews(View v) {
        this.v=v;
        et_patient_name=(EditText)v.findViewById(R.id.et_patient_name);
        et_phone=(EditText)v.findViewById(R.id.et_phone);
        spinnerPatientYears=(Spinner) v.findViewById(R.id.spinnerPatientYears);
        spinner_referal_type=(Spinner) v.findViewById(R.id.spinner_referal_type);
        spinner_condition_type=(Spinner) v.findViewById(R.id.spinner_condition_type);
        deptInfoEditText=(EditText)v.findViewById(R.id.deptInfoEditText);
        etProvidersPhone=(EditText)v.findViewById(R.id.et_providers_phone);
        addReferalNoteEditText=(EditText)v.findViewById(R.id.addReferalNoteEditText);
        btnReferNow = (Button) v.findViewById(R.id.btnReferNow);
        relativeTitleBar = (RelativeLayout) v.findViewById(R.id.relativeTitleBar);
        ivMenu = (ImageView) v.findViewById(R.id.iv_menu);
        backButton = (RelativeLayout) v.findViewById(R.id.backButton);
        tvHeader = (TextView) v.findViewById(R.id.tv_header);
        homeButton = (RelativeLayout) v.findViewById(R.id.homeButton);
        crossButton = (RelativeLayout) v.findViewById(R.id.crossButton);
        mProgress=(CircularProgressView)v.findViewById(R.id.progress_view) ;

    }

    private void setListener(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up in onViewCreated, not here, so fields stay null until then.
        return inflater.inflate(R.layout.cp_fragment_new_refer, container, false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
        //Register with EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //Same way, you must unregister your class
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(Event event) {
        // For every status, the spinner is hidden and the activity's ll_refer panel is shown
        // before the status is checked.
        mProgress.setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_refer).setVisibility(View.VISIBLE);
        switch (event.getStatus()) {
            // If the message is blank, 1001 falls through into the -1 branch.
            case 1001:
                mProgress.setVisibility(View.GONE);
                if(!AppUtils.isBlank(event.getMessage()))
                {
                     break;
                }

            case -1:
                AppUtils.isBlank(event.getMessage());
                break;
            case 1002:
                mProgress.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());
        initViews(view);
        ViewGroup rootView = (ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content))
                .getChildAt(0);
        ViewUtils.setupTitleBar(getActivity(), rootView, "");
        setListener(view);
        // From API 23 (M) on, permission is asked at runtime. The call below also runs on every
        // version and decides whether location is read.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            checkPermission();
        }
        if (checkPermission()) {
            // With no client or no connection, the location is read later in onConnected.
            if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                connectToGoogle();

            } else {
                // Once connected with google api, get the location
                Location mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                // A null location leaves the previous defaults in App unchanged.
                if (mLocation != null) {
                    App mApp = (App) getActivity().getApplicationContext();
                    mApp.defaultLatitude = mLocation.getLatitude();
                    mApp.defaultLongitude = mLocation.getLongitude();
                    Log.e("Location", mLocation.getLatitude() + "  " + mLocation.getLongitude());
                }

            }
        }


    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Either fine or coarse permission is enough to read the location.
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            Location mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if (mLocation != null) {
                App mApp = (App) getActivity().getApplicationContext();
                mApp.defaultLatitude = mLocation.getLatitude();
                mApp.defaultLongitude = mLocation.getLongitude();
                Log.e("Location", mLocation.getLatitude() + "  " + mLocation.getLongitude());
            }
        } else {
            // Permission has not been granted. Ask for permission
            checkPermission();
            return;

        }
    }


    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. An empty array, as from a cancelled request, counts as
        // denied and asks again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            connectToGoogle();
        } else {
            //Permission Denied
            checkPermission();
        }
    }
}
