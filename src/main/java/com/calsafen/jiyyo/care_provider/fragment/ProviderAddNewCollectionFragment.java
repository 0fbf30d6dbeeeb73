package com.calsafen.jiyyo.care_provider.fragment;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHealth;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calsafen.jiyyo.care_provider.ProviderBioMedicalWasteCollectionActivity;
import com.calsafen.jiyyo.care_provider.fragment.bluetoothscale.BluetoothHandler;
import com.calsafen.jiyyo.care_provider.fragment.bluetoothscale.BluetoothSensorDevice;
import com.calsafen.jiyyo.care_provider.fragment.bluetoothscale.BluetoothService;
import com.calsafen.jiyyo.care_provider.fragment.bluetoothscale.ScaleBroadcastReceiver;
import com.calsafen.jiyyo.care_provider.fragment.bluetoothscale.ScaleBroadcastService;
import com.calsafen.jiyyo.care_provider.fragment.bluetoothscale.ScaleReading;
import com.calsafen.jiyyo.care_provider.fragment.bluetoothscale.ScaleUpdateCallback;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.utility.GpsLocationService;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jiyyo.lyfe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProviderAddNewCollectionFragment extends Fragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ScaleUpdateCallback {

    static final String SCAN = "com.google.zxing.client.android";

    private TextView formatTxt, contentTxt, stickerUIDTxt, colorTxt, txtTime, txtDate;
    private RadioGroup radioGroup;
    private RadioButton radio1, radio2, radio3, radio4, radio5;
    private LinearLayout linear1, linear2, linear3, linear4, linear5, linearScannedInfo;
    private ImageView imgBarcodeScan, imgWaste1, imgWaste2, imgWaste3, imgWaste4, imgWaste5;
    private RelativeLayout scan_button, scale_button, clear_scale_button, save_button;
    private EditText mWeight, mComments;
    /**
     * recordType starts as "black" until a type is chosen by tap or scan. A successful save
     * keeps it, as the checked radio does.
     */
    private String providerName, providerUId, hcfUID, stickerUID, colorCode = "", recordType = "black", hcfBMWUID, weighingScale = "Manual";
    private View v;
    private String  date1, time1;
    private double latitude, longitude;
    private GoogleApiClient mGoogleApiClient;
    private LocationManager locationManager;
    private GpsLocationService gps;
    private boolean mIsVisibleToUser, connectedWithBluetoothDevice;
    private CircularProgressView progressView;
    /**
     * The request code passed with the Bluetooth enable prompt.
     */
    private static final int REQUEST_ENABLE_BT = 1001;
    private static String MUSIC_DEVICE_NAME = "Curvo";
    private static String WEIGHING_DEVICE_NAME = "HC-05";
    private static String WATCH_DEVICE_NAME = "Galaxy Watch (E538)";
    private static String WATCH_DEVICE_NAME2 = "Galaxy Watch (E538) LE";

    /**
     * Public and static, so it is shared by every instance of this fragment and by any other class
     * that reads it.
     */
    public static boolean useWeighingScale;

    private Intent scaleBroadcastServiceIntent;
    private BluetoothHeadset bluetoothHeadset;
    private BluetoothHealth bluetoothHealth;
    private BluetoothService bluetoothService = null;
    private BluetoothAdapter adapter = null;
    private ScaleBroadcastReceiver scaleBroadcastReceiver;


    /**
     * Returns true only when Bluetooth is on and the paired-device picker has been shown, not when
     * a scale is actually connected. The false paths have already told the user why.
     */
    private boolean checkForWeighingDevice() {
        if (!PermissionUtils.checkBluetoothPermissionsWithDialog(getActivity(), true)) return false;
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            AppUtils.showMessageDialog(getActivity(), "Your device doesn't support Bluetooth weighing scale.");
            return false;
        } else if (!adapter.isEnabled()) {
            // Bluetooth is not enabled :)
            Toast.makeText(getActivity(), "Bluetooth is not enabled. Please enable Bluetooth to use weighing scale!",
                    Toast.LENGTH_LONG).show();
            // Both system prompts are launched back to back: first the enable request, then a
            // discoverability request lasting 300 seconds.
            Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BT);
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            startActivity(discoverableIntent);
            return false;
        } else {
            // The best case scenario is when the user's phone already has bluetooth enabled :)
            connectToScale();
            return true;
        }
    }

    /**
     * Returns the form to manual entry: the weight is emptied and editable, and the scale button
     * is shown instead of the clear button.
     */
    private void clearAutomaticWeighingScale() {
        mWeight.setText("");
        mWeight.setEnabled(true);
        weighingScale = "Manual";
        scale_button.setVisibility(View.VISIBLE);
        clear_scale_button.setVisibility(View.GONE);
    }

    private void initView(View view) {
        progressView = view.findViewById(R.id.progress_view);
        imgBarcodeScan = view.findViewById(R.id.imgBarcodeScan);

        linearScannedInfo = view.findViewById(R.id.linearScannedInfo);

        radioGroup = view.findViewById(R.id.radioGroup);
        radio1 = view.findViewById(R.id.radio1);
        radio2 = view.findViewById(R.id.radio2);
        radio3 = view.findViewById(R.id.radio3);
        radio4 = view.findViewById(R.id.radio4);
        radio5 = view.findViewById(R.id.radio5);

        linear1 = view.findViewById(R.id.linear1);
        linear2 = view.findViewById(R.id.linear2);
        linear3 = view.findViewById(R.id.linear3);
        linear4 = view.findViewById(R.id.linear4);
        linear5 = view.findViewById(R.id.linear5);

        imgWaste1 = view.findViewById(R.id.imgWaste1);
        imgWaste2 = view.findViewById(R.id.imgWaste2);
        imgWaste3 = view.findViewById(R.id.imgWaste3);
        imgWaste4 = view.findViewById(R.id.imgWaste4);
        imgWaste5 = view.findViewById(R.id.imgWaste5);

        scan_button = view.findViewById(R.id.scan_button);
        scale_button = view.findViewById(R.id.scale_button);
        clear_scale_button = view.findViewById(R.id.clear_scale_button);
        save_button = view.findViewById(R.id.save_button);
        formatTxt = view.findViewById(R.id.scan_format);
        contentTxt = view.findViewById(R.id.scan_content);
        stickerUIDTxt = view.findViewById(R.id.scan_stickerUID);
        colorTxt = view.findViewById(R.id.scan_color);
        mWeight = view.findViewById(R.id.et_barcode_weight);
        mComments = view.findViewById(R.id.et_barcode_comments);

        txtDate = view.findViewById(R.id.txtDate);
        txtTime = view.findViewById(R.id.txtTime);

        // Date and time are captured once, when the view is created. Every save from this view
        // sends these same values, not the moment of saving.
        final Date date = new Date();
        SimpleDateFormat formatter = DateHelper.createFormatter("hh:mm aa");
        SimpleDateFormat formatterDate = DateHelper.createFormatter("MM/dd/yyyy");
        time1 = formatter.format(date);
        date1 = formatterDate.format(date);
        txtTime.setText(time1);
        txtDate.setText(date1);

        GoogleApiClient.Builder mGoogleApiClientBuilder = new GoogleApiClient.Builder(getContext());
        mGoogleApiClientBuilder.addConnectionCallbacks(this);
        mGoogleApiClientBuilder.addOnConnectionFailedListener(this);
        mGoogleApiClientBuilder.addApi(LocationServices.API);
        mGoogleApiClient = mGoogleApiClientBuilder.build();
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        gps = new GpsLocationService(getContext());

        setListner();
        // The form always opens in manual mode, whatever mode an earlier view used.
        clearAutomaticWeighingScale();

    }

    /**
     * Not a pure query: it can show dialogs, start the Bluetooth prompts or open the device
     * picker.
     */
    private boolean isBluetoothScaleConnected() {
        return checkForWeighingDevice();
    }


    /**
     * Scanning is allowed only when this returns true. Otherwise the user is sent the location
     * settings alert instead.
     */
    private boolean isLocationFromGPSTrackerEnabled() {
        if (gps.isLocationAvailable()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            return true;
        } else {
            gps.showSettingsAlert();
            return false;
        }
    }


    private void onVisible() {
        if (getActivity() != null) {
            if (getActivity() instanceof ProviderBioMedicalWasteCollectionActivity) {
                ((ProviderBioMedicalWasteCollectionActivity) getActivity()).setHeaderTitle("Add New Collections");
            }
        }
    }


    private void onInVisible() {
    }


    private void registerBroadcastReceiver() {
        // LocalBroadcastManager delivers only within this app's process, so scale broadcasts must
        // be sent through the same manager.
        IntentFilter intentFilter = new IntentFilter("com.jiyyo.bluetoothscale.internal.SCALE_BROADCAST_ACTION");
        scaleBroadcastReceiver = new ScaleBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(scaleBroadcastReceiver, intentFilter);
    }

    /**
     * The null check and the reset to null let this run more than once without a second
     * unregister.
     */
    private void unregisterBroadcastReceiver() {
        try {
            if (scaleBroadcastReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(scaleBroadcastReceiver);
                scaleBroadcastReceiver = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error attempting to unregister scale broadcast receiver", e);
        }
    }

    private void setListner() {
        imgBarcodeScan.setOnClickListener(this);
        scan_button.setOnClickListener(this);
        scale_button.setOnClickListener(this);
        clear_scale_button.setOnClickListener(this);
        save_button.setOnClickListener(this);
        linear1.setOnClickListener(this);
        linear2.setOnClickListener(this);
        linear3.setOnClickListener(this);
        linear4.setOnClickListener(this);
        linear5.setOnClickListener(this);
    }

    private void setupBluetooth() {
        // A new service is made on every onStart, and onStop stops it through disconnectScale.
        BluetoothHandler btHandler = new BluetoothHandler(getActivity());
        bluetoothService = new BluetoothService(btHandler);
    }

    /**
     * Writes day/month/year with no zero padding, unlike the MM/dd/yyyy form used in initView. For
     * example, day 5 and month 3 give "5/3/" followed by the year.
     */
    private void showDate(int year, int month, int day) {
        txtDate.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp_fragment_add_new_collection, container, false);
        v = view;
        initView(view);
        return view;
    }

    public void onLocationChanged(Location location) {
        // Getting latitude of the current location
        latitude = location.getLatitude();
        // Getting longitude of the current location
        longitude = location.getLongitude();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Start a barcode scan that is still pending
        if (GpsLocationService.settingsOpened) {
            try {
                // The static flag is cleared before launching, so a scan that fails to start is
                // not retried on every resume.
                GpsLocationService.settingsOpened = false;
                new IntentIntegrator(getActivity()).initiateScan();
            } catch (ActivityNotFoundException anfe) {
                showDialog(getContext(), "No scanner found", "Download Scanner code Activity?", " Yes",
                        "No").show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
        // Registered here and unregistered in onStop. EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        if (mIsVisibleToUser) onVisible();
        setupBluetooth();
    }

    @Override
    public void onStop() {
        super.onStop();
        disconnectScale();
        // The flag is static, so it outlives this fragment. It is cleared together with stopping
        // the Bluetooth service, so a later screen does not start out expecting scale readings.
        useWeighingScale = false;
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        EventBus.getDefault().unregister(this);
        if (mIsVisibleToUser) onInVisible();
    }

    @Subscribe
    public void onEvent(Event event) {

        // Every event hides the progress view, including status codes with no case below.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case -1:
                AppUtils.showAlert(getActivity(), event.getMessage());
                break;

            // After this save, the form is cleared, including weight and comments; the type stays
            // as chosen. The host is cast to the collection activity and its pager is returned to
            // the first page.
            case 1018:
                Log.e("WasteCollection", "saved");
                providerName = "";
                providerUId = "";
                hcfUID = "";
                stickerUID = "";
                colorCode = "";
                hcfBMWUID = "";
                recordType = "";
                formatTxt.setText("");
                contentTxt.setText("");
                stickerUIDTxt.setText("");
                colorTxt.setText("");
                mWeight.getText().clear();
                mComments.getText().clear();
                radioGroup.clearCheck();
                imgBarcodeScan.setVisibility(View.VISIBLE);
                linearScannedInfo.setVisibility(View.GONE);
                AppUtils.showAlert(getActivity(), event.getMessage());
                ((ProviderBioMedicalWasteCollectionActivity) getActivity()).viewPager.setCurrentItem(0, true);
                break;

            case 10781:
                AppUtils.showAlert(getActivity(), event.getMessage());
                break;

            // Clears the scanned identifiers and shows the message, but keeps the weight, the
            // comments, the radio selection and the current page.
            case 12023:
                Log.e("WasteCollection", "saved");
                providerName = "";
                providerUId = "";
                hcfUID = "";
                stickerUID = "";
                colorCode = "";
                hcfBMWUID = "";
                formatTxt.setText("");
                contentTxt.setText("");
                stickerUIDTxt.setText("");
                colorTxt.setText("");
                imgBarcodeScan.setVisibility(View.VISIBLE);
                linearScannedInfo.setVisibility(View.GONE);
                AppUtils.showAlert(getActivity(), event.getMessage());
                break;

            case BluetoothHandler.SCALE_WEIGHT_SUCCESS:
                Log.e("ContentValues", "Inside SCALE_WEIGHT_SUCCESS1");
                Log.e("ContentValues", "Inside SCALE_WEIGHT_SUCCESS2");
                Log.e("ContentValues", "event.getMessage()->" + event.getMessage());
                try {
                    // EventBus's default @Subscribe mode delivers on the posting thread, which may
                    // not be the UI thread, so the view updates are posted to it. If the fragment
                    // is detached, getActivity() is null and the Throwable catch below absorbs the
                    // failure.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ContentValues", "Inside SCALE_WEIGHT_SUCCESS4");

                            // The scale reports kilograms; the field takes grams
                            try {
                                float kgValue = Float.valueOf(event.getMessage());
                                // The message is read as kilograms and multiplied by 1000 for the
                                // grams field. For example, "1.25" becomes 1250.0. A non-numeric
                                // message throws inside this try and leaves the field unchanged
                                // and still editable.
                                mWeight.setText(String.valueOf(kgValue * 1000));
                                mWeight.setEnabled(false);

                                clear_scale_button.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                Log.e("ContentValues", "Inside SCALE_WEIGHT_SUCCESS3");

                break;


        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBarcodeScan:
                try {
                    if (isLocationFromGPSTrackerEnabled()) {
                        new IntentIntegrator(ProviderAddNewCollectionFragment.this.getActivity()).initiateScan();
                    }
                } catch (final ActivityNotFoundException anfe) {
                    showDialog(ProviderAddNewCollectionFragment.this.getContext(), "No scanner found", "Download Scanner code Activity?", " Yes",
                            "No").show();
                }
                break;

            case R.id.scan_button:
                try {
                    if (isLocationFromGPSTrackerEnabled()) new IntentIntegrator(ProviderAddNewCollectionFragment.this.getActivity()).initiateScan();
                } catch (final ActivityNotFoundException anfe) {
                    showDialog(ProviderAddNewCollectionFragment.this.getContext(), "No scanner found", "Download Scanner code Activity?", " Yes",
                            "No").show();
                }
                break;

            case R.id.scale_button:
                try {
                    // Once a scale has been picked, tapping again only re-arms useWeighingScale
                    // and does not reopen the device picker.
                    if (!weighingScale.equalsIgnoreCase("Automatic")) {
                        checkForWeighingDevice();
                    } else {
                        useWeighingScale = true;
                        Toast.makeText(getActivity(), "Getting weight from weighing scale please wait.... ", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    AppUtils.showTitledDialog(getContext(), "Weighing scale is not connected. Please connect the weighing scale via bluetooth and try again.", "Scale Not found");
                }
                break;

            case R.id.linear1:
                // Each row tap checks exactly one radio and sets its type: radio1 yellow, radio2
                // red, radio3 blue, radio4 white, radio5 yellowc.
                radio1.setChecked(true);
                radio2.setChecked(false);
                radio3.setChecked(false);
                radio4.setChecked(false);
                radio5.setChecked(false);
                recordType = "yellow";
                break;
            case R.id.linear2:
                radio1.setChecked(false);
                radio2.setChecked(true);
                radio3.setChecked(false);
                radio4.setChecked(false);
                radio5.setChecked(false);
                recordType = "red";
                break;
            case R.id.linear3:
                radio1.setChecked(false);
                radio2.setChecked(false);
                radio3.setChecked(true);
                radio4.setChecked(false);
                radio5.setChecked(false);
                recordType = "blue";
                break;
            case R.id.linear4:
                radio1.setChecked(false);
                radio2.setChecked(false);
                radio3.setChecked(false);
                radio4.setChecked(true);
                radio5.setChecked(false);
                recordType = "white";
                break;
            case R.id.linear5:
                radio1.setChecked(false);
                radio2.setChecked(false);
                radio3.setChecked(false);
                radio4.setChecked(false);
                radio5.setChecked(true);
                recordType = "yellowc";
                break;

            case R.id.save_button:
                if (AppUtils.isBlank(providerUId)) {
                    AppUtils.showSnackbar(v, "Please scan the bar code.");
                    break;
                }

                // A blank weight stops the save before any location lookup or request is made.
                if (AppUtils.isBlank(mWeight.getText().toString())) {
                    AppUtils.showSnackbar(v, "Please enter the weight in grams.");
                    break;
                }

                try {
                    // A coordinate of exactly 0 counts as "no fix yet". Once either value is
                    // non-zero, the stored pair is reused, and onLocationChanged can overwrite it.
                    if (latitude == 0 || longitude == 0) // Only if no location has been recorded yet
                    {
                        // getLastLocation needs the fine-location permission. It can also return
                        // null before the client has a fix, and in that case the coordinates stay
                        // as they were.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                            if (mLastLocation != null) {
                                latitude = mLastLocation.getLatitude();
                                longitude = mLastLocation.getLongitude();
                            }
                        }
                    }


                    // The mode stays as it is only when the weight field is disabled, meaning the
                    // scale filled it. Every other path, including when the first check holds,
                    // sends "Manual".
                    if (org.apache.commons.lang3.StringUtils.isEmpty(weighingScale)) weighingScale = "Manual";
                    else if (!mWeight.isEnabled()) ; // Weight came from the scale, keep the current value
                    else weighingScale = "Manual";

                    // Weight is sent as the raw text of the field, so a scale reading arrives as,
                    // for example, "1250.0".
                    ModelManager.getInstance().getWasteCollectionsManager().saveWasteCollectionRecord(getContext(), providerUId,
                            providerName,
                            DoctorPrefs.getString(getContext(), "USERID"),
                            mWeight.getText().toString(),
                            mComments.getText().toString(),
                            recordType, latitude, longitude, time1, date1,
                            hcfUID, stickerUID, hcfBMWUID, weighingScale);
                } catch (Exception e) {
                    // On failure the form keeps its values, so the user can retry without scanning
                    // again.
                    AppUtils.reportError(e, getContext(), null);

                }
                break;

            case R.id.clear_scale_button:
                useWeighingScale = false;
                mWeight.setEnabled(true);
                clearAutomaticWeighingScale();
                break;

        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "Connection Suspended");
        // Asks to reconnect straight away, so location stays available for later saves.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i(TAG, "Connection failed. Error: " + connectionResult.getErrorCode());

    }


    private Dialog showDialog(final Context act, CharSequence title, CharSequence message, CharSequence optionOK, CharSequence optionNo) {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
        downloadDialog.setTitle(title);
        downloadDialog.setMessage(message);
        downloadDialog.setPositiveButton(optionOK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens a store search for the scanner package. A device with no store app throws,
                // and that is reported.
                Uri uri = Uri.parse("market://search?q=pname:" + SCAN);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    act.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    AppUtils.reportError(anfe, getContext(), null);
                }
            }
        });
        downloadDialog.setNegativeButton(optionNo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        return downloadDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only successful results are handled. parseActivityResult returns null for request codes
        // that are not the scanner's, and that leads to the "No scan data" toast.
        if (resultCode == Activity.RESULT_OK) {
            String stringContent = "";
            try {
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (scanResult != null) {
                    imgBarcodeScan.setVisibility(View.GONE);
                    linearScannedInfo.setVisibility(View.VISIBLE);
                    stringContent = scanResult.getContents();
                    // Every "CONTENT: " is removed and the rest is split on ':' in the order name,
                    // provider UID, HCF UID, sticker UID, colour, BMW UID. For example,
                    // "N:P1:H2:S3:Blue:B4" fills all six fields. Fewer than two parts or null
                    // contents throws, and that lands in the invalid-code catch below.
                    String[] strings = stringContent.replaceAll("CONTENT: ", "").split(":");
                    providerName = strings[0];
                    providerUId = strings[1];
                    // Optional parts are assigned only when present. When a scan has fewer parts,
                    // those fields keep whatever an earlier scan or save left in them.
                    if (strings.length > 2) hcfUID = strings[2];
                    if (strings.length > 3) stickerUID = strings[3];
                    if (strings.length > 4) colorCode = strings[4];
                    if (strings.length > 5) hcfBMWUID = strings[5];

                    formatTxt.setText(providerUId);
                    contentTxt.setText(providerName);
                    stickerUIDTxt.setText(stickerUID);
                    colorTxt.setText(colorCode);
                    // The colour is matched ignoring case and uses the same radio-to-type mapping
                    // as the row taps. An unrecognised or empty colour leaves the current
                    // selection and recordType untouched.
                    if (colorCode.equalsIgnoreCase("Blue")) {
                        radio3.setChecked(true);
                        radio1.setChecked(false);
                        radio2.setChecked(false);
                        radio4.setChecked(false);
                        radio5.setChecked(false);
                        recordType = "blue";
                    } else if (colorCode.equalsIgnoreCase("Red")) {
                        radio3.setChecked(false);
                        radio1.setChecked(false);
                        radio2.setChecked(true);
                        radio4.setChecked(false);
                        radio5.setChecked(false);
                        recordType = "red";
                    } else if (colorCode.equalsIgnoreCase("Yellow")) {
                        radio3.setChecked(false);
                        radio1.setChecked(true);
                        radio2.setChecked(false);
                        radio4.setChecked(false);
                        radio5.setChecked(false);
                        recordType = "yellow";
                    } else if (colorCode.equalsIgnoreCase("White")) {
                        radio3.setChecked(false);
                        radio1.setChecked(false);
                        radio2.setChecked(false);
                        radio4.setChecked(true);
                        radio5.setChecked(false);
                        recordType = "white";
                    } else if (colorCode.equalsIgnoreCase("Yellowc")) {
                        radio3.setChecked(false);
                        radio1.setChecked(false);
                        radio2.setChecked(false);
                        radio4.setChecked(false);
                        radio5.setChecked(true);
                        recordType = "yellowc";
                    }

                    try {
                        // A failure in the used-sticker check is reported, but the scanned values
                        // shown above stay in place.
                        ModelManager.getInstance().getWasteCollectionsManager().checkUsedSticker(getActivity(), stickerUID);
                    } catch (Exception e) {
                        AppUtils.reportError(e, getActivity(), null);

                    }
                }

                else {
                    Toast.makeText(getContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Covers any parse failure of the scanned contents. The raw contents and user name
                // go into the error report.
                Toast.makeText(getContext(), "Invalid Bar (QR) Code. Please scan codes provided by Medora.", Toast.LENGTH_SHORT).show();
                AppUtils.handleError(e, getActivity(), null, "Invalid Bar (QR) Code. Please scan codes provided by Medora. user : " + DoctorPrefs.getString(getActivity(), "USERNAME") + " " + stringContent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(mReceiver);
        } catch (Exception es) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listen for Bluetooth devices connecting and disconnecting
        IntentFilter bluetoothFilterConnected = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        IntentFilter bluetoothFilterDisConnected = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        IntentFilter bluetoothFilterDisConnect = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        // Registered on the host activity in onCreate and matched by the unregister in onDestroy.
        // All three actions go to the same receiver.
        getActivity().registerReceiver(mReceiver, bluetoothFilterConnected);
        getActivity().registerReceiver(mReceiver, bluetoothFilterDisConnected);
        getActivity().registerReceiver(mReceiver, bluetoothFilterDisConnect);

        scaleBroadcastServiceIntent = new Intent(getActivity(), ScaleBroadcastService.class);
        // The scale service is started each time the fragment is created. Nothing shown here stops
        // it.
        getActivity().startService(scaleBroadcastServiceIntent);

    }

    public void connectToDevice(BluetoothSensorDevice device) {
        Log.i(TAG, device.getAddress());
        // Relies on adapter being set by checkForWeighingDevice and on bluetoothService being
        // created in onStart. Calling it before either has happened fails on null.
        bluetoothService.connectToDevice(adapter.getRemoteDevice(device.getAddress()));
    }

    public void connectToScale() {
        Log.i(TAG, "connectToScale");
        // Only bonded (paired) devices are offered. If there are none, no picker appears and the
        // weight stays in manual entry.
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();

        if (pairedDevices.size() > 0) {

            Log.i(TAG, Integer.toString(pairedDevices.size()));
            List<String> list = new ArrayList<String>(pairedDevices.size());
            for (BluetoothDevice bluetoothDevice : pairedDevices) {
                BluetoothSensorDevice device = new BluetoothSensorDevice(bluetoothDevice);
                list.add(device.getLabel());
            }
            final String[] deviceArray = list.toArray(new String[0]);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Select Scale:");
            builder.setItems(deviceArray, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing a device switches to "Automatic" immediately, before the
                            // connection succeeds. An ACL disconnect later sets it back to
                            // "Manual".
                            useWeighingScale = true;
                            weighingScale = "Automatic";
                            Toast.makeText(getActivity(), "Retrieving weight from weighing scale please wait.... ", Toast.LENGTH_LONG).show();
                            // The tapped index selects a label from deviceArray, which fromLabel
                            // turns back into a device. The labels therefore have to carry enough
                            // information for that.
                            BluetoothSensorDevice device = BluetoothSensorDevice.fromLabel(deviceArray[which]);
                            connectToDevice(device);
                        }
                    }
            );

            AlertDialog alert = builder.create();
            alert.show();
        }


    }

    public void disconnectScale() {
        if (bluetoothService != null)
            bluetoothService.stop();
    }

    public void sendZeroInstruction(View view) {
        bluetoothService.sendZeroInstruction();
    }

    // Reports Bluetooth device events and falls back to manual weight entry when the scale disconnects
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // EXTRA_DEVICE may be missing, so a null device gives an empty name in the toasts.
            String scaleName = (device != null)?device.getName():"";
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                AppUtils.showShortToast(getActivity(), "ACTION_FOUND: Device Found : " + scaleName);
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                AppUtils.showShortToast(getActivity(), "ACTION_ACL_CONNECTED : Device Connected : " + scaleName);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                AppUtils.showShortToast(getActivity(), "ACTION_DISCOVERY_FINISHED : Finished Searching: " + scaleName);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                 AppUtils.showShortToast(getActivity(), "ACTION_ACL_DISCONNECT_REQUESTED : Finished Searching: " + scaleName);
                // Fires for any Bluetooth device's ACL disconnect, not only the scale. The weight
                // already shown is kept, but it becomes editable and is saved as "Manual".
                weighingScale = "Manual";
                mWeight.setEnabled(true);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                AppUtils.showShortToast(getActivity(), "ACTION_ACL_DISCONNECT_REQUESTED : Finished Searching: " + scaleName);
                weighingScale = "Manual";
                mWeight.setEnabled(true);
            }
        }
    };

    @Override
    public void handleScaleReading(ScaleReading reading) {
        // The format uses the default locale. For example, 1.5 with unit "kg" prints "1.50 kg", or
        // "1,50 kg" where a comma is the decimal mark. Readings are only printed and never reach
        // the weight field.
        String displayText = String.format(Locale.getDefault(), "%.2f %s", reading.getWeight(), reading.getUnit());
        System.out.println("weight->" + displayText);
        System.out.println("ZERO->" + (reading.isZero() ? "ZERO" : "NONZERO"));
        System.out.println("STABLE->" + (reading.isStable() ? "STABLE" : "NOT STABLE"));
    }


    @Override
    public void handleState(BluetoothService.ConnectionState state) {
        String statusString;
        switch (state) {
            case CONNECTED:
                statusString = "Connected";
                break;
            case CONNECTING:
                statusString = "Connecting";
                break;
            case NOT_CONNECTED:
                statusString = "Disconnected";
                break;
            default:
                statusString = "N/A";
                break;
        }
        System.out.println("statusString->" + statusString);
    }


}
