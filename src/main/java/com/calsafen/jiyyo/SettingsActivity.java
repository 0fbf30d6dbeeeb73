package com.calsafen.jiyyo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.RepoUtil;
import com.Rentavan.WifiDirectBroadcastReceiver;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.ProviderManageReferralTargetActivity;
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity;
import com.calsafen.jiyyo.care_provider.prescription.activity.PrescriptionTemplateActivity;
import com.calsafen.jiyyo.care_provider.template_managing_tabs.ActivityViewPager;
import com.calsafen.jiyyo.care_provider.template_managing_tabs.ManageLocationHelpage;
import com.calsafen.jiyyo.download.LocaleHelper;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.pelnorel.Activity.ClinicalTrials;
import com.jiyyo.lyfe.R;
import com.dalvetec.scheduler.SyncScheduler;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Settings screen for view selection, data mode, Wi-Fi Direct, notifications, patient verification
 * and language. It also drives the first offline data setup through the EventBus replies handled
 * in onEvent.
 */
public class SettingsActivity extends ReferralCallActivity {
	Switch modeSwitch, wifiDirectSwitch, patientVerificationSwitch,notificationSwitch,modeSwitchPrescription;
	RelativeLayout changePasswordLayout,dataModeLayout,manageDataLayout,manageLocationLayout,manageTemplateLayout,syncDataLayout,manageBillingLayout,manageViewLayout,manageViewDownLayout,manageViewAS,manageViewDownAS;
	RadioButton showAllRadio,referralManagerRadio,teleMedManagerRadio,pharmacyRadio,labRadio,speechToTextRadio,audioRecordingRadio;
	RelativeLayout selectLanguageLayout,clinicalTrialLayout;
	RelativeLayout patientVerificationLayout,backButtonLayout,advancePrescriptionLayout;
	LinearLayout hideLayoutCollector,referralManagerLayout,referTargetLayout,managedViewLayout,manageViewButtonLayout,audioOrTextButtonLayout,audioAndSpeechLayout,audioOrTextLayout;
	Button syncDataButton;
	TextView selectedLanguageText,referalTargetText,wifiDirectRoleText,showAllText,referralManagerText,teleManagerText,pharmacyText,labTextView,speechToTextButton,audioRecordingButton;

	private Activity activity;
	private boolean manageViewExpanded=false;
	Boolean audioOrTextExpanded=false;
	String languageCode;
	String wifiDirectStatus;
	String appType;
	SharedPreferences.Editor prefsEditor;
	boolean patientVerificationEnabled;

	String intentKey;
	private ProgressDialog progressDialog;

	/**
	 * Paging state shared by every stage of the setup chain in onEvent; computePageCount sets it
	 * and resetPaging clears it.
	 */
	int pageIndex=0;
	int totalRecords=0;
	/**
	 * Records per page for every paged fetch.
	 */
	int pageSize=500;
    int pageCount=0;

	/**
	 * Lower bounds passed to the paged fetches. loadTimeStamps fills the bill, patient and
	 * prescription ones; the two lab ones keep their initial value in this class.
	 */
	private String patientTimeStamp="";
	private String prescriptionTimeStamp="";
	private String pendingLabTimeStamp="";
	private String labTimeStamp="";
	private String billTimeStamp="";
	/**
	 * With no extras, reading appType throws, the exception is printed and appType stays null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_settings);
		super.onCreate(savedInstanceState);
		activity = this;

		try {
			SharedPreferences sharedPreferences = getSharedPreferences("lang", MODE_PRIVATE);
			prefsEditor = sharedPreferences.edit();
			prefsEditor.clear();
		} catch (Exception e) {
			AppUtils.reportError(e,this,null);
		}

		try {
			Bundle extras = getIntent().getExtras();
			appType = extras.getString("appType");
		} catch (Exception e) {
			e.printStackTrace();
		}

		getIntent().getStringExtra(intentKey);
		Locale currentLocale = getResources().getConfiguration().locale;
		patientVerificationEnabled = DoctorPrefs.getBoolean(getApplicationContext(),"patientVerificationEnabled");
		initViews();
		initWifiDirect();
		if(DoctorPrefs.getBoolean(getApplicationContext(), "FIRST_TIME_OFFLINE_SETUP_COMPLETED")) {
			loadTimeStamps();
		}

		// Created after the views. It is only shown from startDataSetup, which is reached through
		// onEvent after onStart has registered with the bus.
		progressDialog = new ProgressDialog(this);
	}


    /**
     * The sync button and the mode switch check connectivity themselves through isOnline.
     */
    @Override
    protected void checkForInternet() {
        // no internet check on this screen
    }



/**
 * Opens the setup chain, which continues in onEvent. The dialog stays up until the step that
 * writes APPLICATION_MODE as Offline dismisses it.
 */
private void startDataSetup(){
        try
        {
			getAllPrescriptionTemplates();

            progressDialog.setMessage("We are setting up your data, please wait.");
			progressDialog.show();

        }catch (Exception e)
        {
            AppUtils.reportError(e,this,null);
        }
}

/**
 * Runs the database reads on AsyncTask's background executor so they stay off the main thread.
 * onCreate calls this only once the first offline setup is recorded as complete.
 */
private void loadTimeStamps() {
    AsyncTask.execute(new Runnable() {
        @Override
        public void run() {

            DBJiyyoRoom db = DBJiyyoRoom.getInstance(getApplicationContext());

            billTimeStamp = db.generatedBillsDAO().getTopBillUpdationDate(1);
            patientTimeStamp = db.patientDao().getTopPatientTimeStamp(DoctorPrefs.getString(getApplicationContext(), "idn"),1);
            prescriptionTimeStamp = db.prescriptionDAO().getTopPrescriptionTimeStamp(DoctorPrefs.getString(getApplicationContext(), "USERID"),1);
        }
    });
}

/**
 * The fetch helpers below report exceptions through AppUtils and do not rethrow them.
 */
private void fetchLabTests(int pageIndex, int pageSize, boolean hasMore) {
		try {
			ModelManager.getInstance().getLabManager().loadBills(this, pageIndex, pageSize, hasMore, labTimeStamp);
		} catch (Exception e) {
			AppUtils.reportError(e,this,null);
		}
	}

	private void fetchLabResults(int pageIndex, int pageSize, boolean hasMore) {
		try {
			ModelManager.getInstance().getLabManager().loadReports(this, pageIndex, pageSize, hasMore, pendingLabTimeStamp);
		} catch (Exception e) {
			AppUtils.reportError(e,this,null);
		}
	}

	private void fetchPatients(int pageIndex, int pageSize, boolean hasMore) {
        try {
            ModelManager.getInstance().getPatientsManager().getPatientsByDoctorByDate(this, null, pageIndex, pageSize, hasMore, patientTimeStamp);
        } catch (Exception e) {
			AppUtils.reportError(e,this,null);
        }
    }

private void getAllHelpageMedicines() {
		// Only projects whose code is Helpage, ignoring case, fetch medicines; for any other
		// project the setup is finished here, as case 4358 does.
		if(DoctorPrefs.getString(this,"projectcode").equalsIgnoreCase("Helpage")) {
			try {
				ModelManager.getInstance().getPrescriptionManager().getAllInventoryMedicinesHelpage(getApplicationContext(),
						DoctorPrefs.getString(this, "USERID"));
			} catch (Exception e) {
				AppUtils.reportError(e, this, null);
			}
		} else {
			finishDataSetup();
		}
	}

	/** The setup's last step: offline mode and the completed flag are saved, and the dialog closes. */
	private void finishDataSetup() {
		DoctorPrefs.saveString(getApplicationContext(), "APPLICATION_MODE", "Offline");
		getAllLabTests();
		if (progressDialog.isShowing()) progressDialog.dismiss();
		Toast.makeText(this, "Data mode changed successfully", Toast.LENGTH_SHORT).show();
		DoctorPrefs.saveBoolean(getApplicationContext(),
				"FIRST_TIME_OFFLINE_SETUP_COMPLETED", true);
		syncDataLayout.setVisibility(View.GONE);
	}


	private void getAllLabTests() {
		try {
			ModelManager.getInstance().getLabManager()
					.loadTests(activity, DoctorPrefs.getString(activity, "USERID"));
		} catch (Exception e) {
			AppUtils.reportError(e,activity,null);
		}
	}


	private void getAllPrescriptionTemplates(){
		try {
			ModelManager.getInstance().getPrescriptionManager().getAllPrescriptionTemplates(this, DoctorPrefs.getProviderLoginResponse(this).getUserId(),
					null,"Template");
		} catch (Exception e) {
			AppUtils.reportError(e,this,null);
		}
	}

	private void fetchPharmacyBills(int pageIndex, int pageSize, boolean hasMore) {
		try {
			ModelManager.getInstance().getPharmacyManager()
					.getAllPharmacyBillsForProvider(this, DoctorPrefs.getString(this, "USERID"),
							pageIndex, pageSize, hasMore, billTimeStamp);
		} catch (Exception e) {
			AppUtils.reportError(e,this,null);
		}
	}

	private void fetchPrescriptions(int pageIndex, int pageSize, boolean hasMore) {
		try {
			ModelManager.getInstance().getPrescriptionManager().
					getAllPrescriptionsByProvider(this,DoctorPrefs.getProviderLoginResponse(this).getUserId(), null,
							pageIndex, pageSize, hasMore, prescriptionTimeStamp);
		} catch (Exception e) {
			AppUtils.reportError(e,this,null);
		}
	}


	
	private void initViews() {

		manageViewAS = (RelativeLayout) findViewById(R.id.manageViewAS);
		manageViewDownAS = (RelativeLayout) findViewById(R.id.manageViewDownAS);

		audioOrTextButtonLayout=(LinearLayout) findViewById(R.id.audioOrTextButton);
		speechToTextButton=(TextView) findViewById(R.id.speechTotextButton);
		audioRecordingButton=(TextView) findViewById(R.id.AudioRecordingButton);

		speechToTextRadio=(RadioButton) findViewById(R.id.speechTotextRadio);
		audioRecordingRadio=(RadioButton) findViewById(R.id.audioRecordingRadio);

		audioAndSpeechLayout=(LinearLayout) findViewById(R.id.managedviewAudioAndSpeech);
		audioOrTextLayout=(LinearLayout)findViewById(R.id.audioOrTextLayout);
		hideLayoutCollector = (LinearLayout) findViewById(R.id.hidelayoutcollector);


		patientVerificationSwitch = (Switch) findViewById(R.id.patientVerificationSwitch);
		patientVerificationLayout = (RelativeLayout) findViewById(R.id.patientVerificationLayout);
		syncDataLayout = (RelativeLayout) findViewById(R.id.syncDataLayout);
		syncDataButton = (Button) findViewById(R.id.syncDataButton);
		referalTargetText=(TextView)findViewById(R.id.text_view_referalTargetText);
		wifiDirectRoleText=(TextView)findViewById(R.id.wifiDirectRoleText);

		if(patientVerificationEnabled){
			patientVerificationSwitch.setChecked(true);
		}else{
			patientVerificationSwitch.setChecked(false);
		}

		// The listener is attached after the initial setChecked, so loading the saved value does
		// not write it back or call the login manager.
		patientVerificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				setPatientVerification(b);


			}
		});
		// The sync request tags its count with 51549 so onEvent can tell it apart from the mode
		// switch request.
		syncDataButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// check if network is available
				if(!isOnline()){
					AppUtils.showMessageDialog(SettingsActivity.this, "Internet connection is not available. Can not sync the data. Please connect to internet and try again.");
					return;
				}

				// start sync process
				new RepoUtil(SettingsActivity.this).countPendingRecordsForSync(DoctorPrefs.getString(getApplicationContext(), "idn"),
							DoctorPrefs.getString(getApplicationContext(), "USERID"), 51549 );
			}
		});

		// if voice or speech modes are not supported then don't show this layout
		if(AppUtils.isSupportedFormat(DoctorPrefs.getString(getApplicationContext(), "USERNAME"))){
			audioOrTextLayout.setVisibility(View.VISIBLE);
		}else{
			audioOrTextLayout.setVisibility(View.GONE);
		}

		if(DoctorPrefs.getBoolean(getApplicationContext(),"AUDIO_OR_SPEECH")){
			audioRecordingRadio.setChecked(true);
			speechToTextRadio.setChecked(false);

		}else{
			speechToTextRadio.setChecked(true);
			audioRecordingRadio.setChecked(false);

		}

		//accommodate new feature of wifi Direct on/off
		wifiDirectSwitch = (Switch) findViewById(R.id.wifiDirectSwitch);
		
		modeSwitch = (Switch) findViewById(R.id.modeSwitch);
		modeSwitchPrescription = (Switch) findViewById(R.id.modeSwitchPrescription);
		selectLanguageLayout = (RelativeLayout) findViewById(R.id.selectLanguageLayout);
		selectedLanguageText = (TextView) findViewById(R.id.selectedLanguage);
		
		changePasswordLayout = (RelativeLayout) findViewById(R.id.changepasswordbutton);
		notificationSwitch =(Switch) findViewById(R.id.notificationswitch);
		manageDataLayout = (RelativeLayout) findViewById(R.id.manageDatabutton);
		manageLocationLayout = (RelativeLayout) findViewById(R.id.manageLocationButton);
		manageBillingLayout = (RelativeLayout) findViewById(R.id.manageBillingbutton);
		manageTemplateLayout = (RelativeLayout) findViewById(R.id.manageTemplatebutton);

		referralManagerText=(TextView) findViewById(R.id.referralManagerButton);

		// hide referral manager
		referralManagerText.setVisibility(View.GONE);
		teleManagerText=(TextView) findViewById(R.id.teleManagerButton);
		pharmacyText=(TextView) findViewById(R.id.pharmacyTextView);
		labTextView=(TextView) findViewById(R.id.labTextView);
		labRadio=(RadioButton) findViewById(R.id.labRadioButton);
		showAllText=(TextView) findViewById(R.id.showAllButton);
		referTargetLayout=(LinearLayout) findViewById(R.id.referTargetButton);
		referralManagerLayout=(LinearLayout) findViewById(R.id.referralManagerLayout);
		dataModeLayout = (RelativeLayout) findViewById(R.id.dataMode_id);
		RelativeLayout wifiDirectLayout = (RelativeLayout) findViewById(R.id.wifiDirect_id);
		advancePrescriptionLayout=(RelativeLayout)findViewById(R.id.advancePrescription);
		clinicalTrialLayout = (RelativeLayout) findViewById(R.id.clinicalTrialButton);

		showAllRadio = (RadioButton) findViewById(R.id.showAllRadio);
		referralManagerRadio = (RadioButton) findViewById(R.id.referralManagerRadio);

		// don't show referral manager
		referralManagerRadio.setVisibility(View.GONE);
		teleMedManagerRadio = (RadioButton) findViewById(R.id.teleMedManagerRadio);
		pharmacyRadio = (RadioButton) findViewById(R.id.pharmacyRadioButton);

		manageViewDownLayout = (RelativeLayout) findViewById(R.id.manageViewDown);
		manageViewLayout=(RelativeLayout) findViewById(R.id.manageView);
		managedViewLayout=(LinearLayout) findViewById(R.id.managedView);
		manageViewButtonLayout=(LinearLayout) findViewById(R.id.manageViewButton);


		// Both switches are set before their listeners are attached further down, so loading the
		// initial values does not re-save them or call the notification manager.
		notificationSwitch.setChecked(DoctorPrefs.getBoolean(SettingsActivity.this, "NOTIFICATION_ON"));
		modeSwitchPrescription.setChecked(DoctorPrefs.getBoolean(SettingsActivity.this, "advanceprescription"));
		
		//check if offline mode is enabled or not
		if(!AppUtils.isOfflineMode(getApplicationContext())){
			syncDataLayout.setVisibility(View.VISIBLE);

		}else{
			syncDataLayout.setVisibility(View.GONE);

		}

		dataModeLayout.setVisibility(View.GONE);
		
		// get the previous online mode status and check the switch button accordingly
		try {
			if(AppUtils.isOfflineMode(getApplicationContext())){
				modeSwitch.setChecked(true);
				syncDataLayout.setVisibility(View.GONE);

			}else{
				modeSwitch.setChecked(false);
				syncDataLayout.setVisibility(View.GONE);

			}
			
		} catch (Exception e) {
			modeSwitch.setChecked(false);
			syncDataLayout.setVisibility(View.GONE);

			// If reading the mode fails, the mode falls back to Online and that is saved.
			DoctorPrefs.saveString(getApplicationContext(), "APPLICATION_MODE", "Online");
		}


		// Set wifi Direct Switch
		try
		{
			// A missing or unrecognised value counts as Off.
			String enable = DoctorPrefs.getString( getApplicationContext(), "WI_FI_DIRECT_CONNECTION");
			if(enable!=null && enable.equalsIgnoreCase("On")){
				wifiDirectSwitch.setChecked(true);

			}else{
				wifiDirectSwitch.setChecked(false);
			}
		}catch (Exception e){
			wifiDirectSwitch.setChecked(false);
			DoctorPrefs.saveString(getApplicationContext(), "WI_FI_DIRECT_CONNECTION", "Off");
		}


		// allows change in online or offile mode on clicking
		modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean status) {

				// isPressed screens out programmatic setChecked calls, including the reverts
				// inside this listener, so a revert does not restart the flow.
				if(modeSwitch.isPressed()){
					// Turning the switch on does not save the mode. It only requests the pending
					// count with code 51548; APPLICATION_MODE becomes Offline when the setup chain
					// finishes in onEvent.
					if(status){

						//switched to offline mode
						if(isOnline()){
							new RepoUtil(SettingsActivity.this).countPendingRecordsForSync(DoctorPrefs.getString(getApplicationContext(), "idn"),
									DoctorPrefs.getString(getApplicationContext(), "USERID"), 51548 );
							syncDataLayout.setVisibility(View.GONE);

						}else{
							modeSwitch.setChecked(false);
							syncDataLayout.setVisibility(View.VISIBLE);
							AppUtils.showMessageDialog(SettingsActivity.this,  "Internet connection is not available. Can not switch to offline mode. Internet Connection is required for switching to offline mode for initial data setup. Please connect to internet and try again.");
						}

					}else{
						// Going back online also needs a connection; without one the switch is put
						// back on. Only this branch saves Online directly.
						if(!isOnline()){
							Toast.makeText(SettingsActivity.this, "Internet connection is not available. Can not switch to online mode. Please connect to internet and try again.", Toast.LENGTH_SHORT).show();
							modeSwitch.setChecked(true);
							syncDataLayout.setVisibility(View.GONE);
						}else{

							DoctorPrefs.saveString(getApplicationContext(), "APPLICATION_MODE", "Online");
							syncDataLayout.setVisibility(View.VISIBLE);

						}
					}
				}

			}
		});
		wifiDirectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Reacts to user presses only. The setChecked below reflects whether the start
				// worked, so a failed start leaves both the switch and the saved value Off.
				if(wifiDirectSwitch.isPressed()){
					if(b){
						boolean wifiDirectOn=startWifiDirect(activity);
						wifiDirectSwitch.setChecked(wifiDirectOn);
						if(wifiDirectOn){
							DoctorPrefs.saveString(getApplicationContext(), "WI_FI_DIRECT_CONNECTION", "On");
						}else{
							DoctorPrefs.saveString(getApplicationContext(), "WI_FI_DIRECT_CONNECTION", "Off");
						}
					}else{
						DoctorPrefs.saveString(getApplicationContext(), "WI_FI_DIRECT_CONNECTION", "Off");
					}
				}
			}
		});



		notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean status) {
				setNotificationEnabled(status);


			}
		});
		modeSwitchPrescription.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean status) {
				setAdvancePrescription(status);


			}
		});


		backButtonLayout = (RelativeLayout) findViewById(R.id.buttonback);
		
		
		//set click listeners for layout buttons
		selectLanguageLayout.setOnClickListener(this);
		changePasswordLayout.setOnClickListener(this);
		backButtonLayout.setOnClickListener(this);
		manageDataLayout.setOnClickListener(this);
		manageLocationLayout.setOnClickListener(this);
		manageBillingLayout.setOnClickListener(this);
		manageTemplateLayout.setOnClickListener(this);
		referralManagerText.setOnClickListener(this);
		teleManagerText.setOnClickListener(this);
		pharmacyText.setOnClickListener(this);
		labTextView.setOnClickListener(this);
		labRadio.setOnClickListener(this);
		showAllText.setOnClickListener(this);
		referTargetLayout.setOnClickListener(this);
		showAllRadio.setOnClickListener(this);
		referralManagerRadio.setOnClickListener(this);
		teleMedManagerRadio.setOnClickListener(this);
		pharmacyRadio.setOnClickListener(this);
		manageViewButtonLayout.setOnClickListener(this);
		clinicalTrialLayout.setOnClickListener(this);
		audioOrTextButtonLayout.setOnClickListener(this);
		speechToTextRadio.setOnClickListener(this);
		audioRecordingRadio.setOnClickListener(this);
		speechToTextButton.setOnClickListener(this);
		audioRecordingButton.setOnClickListener(this);

		
		// The first matching role wins, in this order. Every role other than show-all also hides
		// the data, template, billing and patient verification entries.
		try {
			if (AppUtils.isReferralUser(this)) {
				referralManagerText.setTextColor(getResources().getColor(R.color.colorOrange));
				referralManagerRadio.setChecked(true);
				manageDataLayout.setVisibility(View.GONE);
				manageTemplateLayout.setVisibility(View.GONE);
				manageBillingLayout.setVisibility(View.GONE);
				patientVerificationLayout.setVisibility(View.GONE);
			} else if (AppUtils.isTelmedUser(this)) {
				teleManagerText.setTextColor(getResources().getColor(R.color.colorOrange));
				teleMedManagerRadio.setChecked(true);
				manageDataLayout.setVisibility(View.GONE);
				manageTemplateLayout.setVisibility(View.GONE);
				manageBillingLayout.setVisibility(View.GONE);
				patientVerificationLayout.setVisibility(View.GONE);
				referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			} else if (AppUtils.isPharmacyUser(this)) {
				pharmacyText.setTextColor(getResources().getColor(R.color.colorOrange));
				pharmacyRadio.setChecked(true);
				manageDataLayout.setVisibility(View.GONE);
				manageTemplateLayout.setVisibility(View.GONE);
				manageBillingLayout.setVisibility(View.GONE);
				patientVerificationLayout.setVisibility(View.GONE);
				referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			} else if (AppUtils.isLabUser(this)) {
				labTextView.setTextColor(getResources().getColor(R.color.colorOrange));
				labRadio.setChecked(true);
				manageDataLayout.setVisibility(View.GONE);
				manageTemplateLayout.setVisibility(View.GONE);
				manageBillingLayout.setVisibility(View.GONE);
				patientVerificationLayout.setVisibility(View.GONE);
				referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			} else {
				showAllText.setTextColor(getResources().getColor(R.color.colorOrange));
				showAllRadio.setChecked(true);
				manageDataLayout.setVisibility(View.VISIBLE);
				manageTemplateLayout.setVisibility(View.VISIBLE);
				manageBillingLayout.setVisibility(View.VISIBLE);
				patientVerificationLayout.setVisibility(View.VISIBLE);
			}
			manageViewLayout.setVisibility(View.VISIBLE);
			manageViewDownLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Applied after the role block, so the patient app hides these entries whatever role
		// matched. appType is null when the intent had no extras, and null never equals "patient".
		if ("patient".equals(appType)) {
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			manageDataLayout.setVisibility(View.GONE);

			referralManagerText.setVisibility(View.GONE);
			teleManagerText.setVisibility(View.GONE);
			showAllText.setVisibility(View.GONE);
			referTargetLayout.setVisibility(View.GONE);

			showAllRadio.setVisibility(View.GONE);
			referralManagerRadio.setVisibility(View.GONE);
			teleMedManagerRadio.setVisibility(View.GONE);
			pharmacyRadio.setVisibility(View.GONE);

			pharmacyText.setVisibility(View.GONE);
			labTextView.setVisibility(View.GONE);
			labRadio.setVisibility(View.GONE);

			referralManagerLayout.setVisibility(View.GONE);

			selectLanguageLayout.setVisibility(View.VISIBLE);
			clinicalTrialLayout.setVisibility(View.GONE);
			syncDataLayout.setVisibility(View.GONE);
			changePasswordLayout.setVisibility(View.GONE);
			advancePrescriptionLayout.setVisibility(View.GONE);
		}

		// don't display clinical trial button if user format is not supported
		if(AppUtils.isSupportedFormat(DoctorPrefs.getString(getApplicationContext(), "USERNAME"))){
			clinicalTrialLayout.setVisibility(View.VISIBLE);
		}else{
			clinicalTrialLayout.setVisibility(View.GONE);
		}

		// hide this section for collectors
		if(DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Collector")) {
			hideLayoutCollector.setVisibility(View.GONE);
		}

		// Only ever makes the location entry visible; otherwise its visibility is left as the
		// earlier code set it.
		if(AppUtils.isHelpageProject(this)){
			manageLocationLayout.setVisibility(View.VISIBLE);
		}

	}


	/**
	 * True on the final page index, and also when pageCount is 0, so a stage with no records moves
	 * straight on instead of asking for page 1. With pageCount 3 this holds only at pageIndex 2.
	 */
	private boolean isLastPage() {
		return pageIndex == pageCount - 1 || pageCount == 0;
	}

	/**
	 * Returns true if the device has a connected network
	 *
	 * @return  true  if connected to internet
	 */
	private boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which counts as offline
		// here.
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
		return (netInfo != null && netInfo.isConnected());
	}



	private void setAdvancePrescription(boolean status)
	{
		try
		{
			DoctorPrefs.saveBoolean(getApplicationContext(),"advanceprescription",status);

		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Called between stages so the next stage starts from page 0. Every stage shares these three
	 * fields, so only one stage may be in progress at a time.
	 */
	private void resetPaging()
    {
    pageIndex=0;
    pageCount =0;
    totalRecords=0;
    }
	private void setNotificationEnabled(boolean status) {
		try {
			DoctorPrefs.saveBoolean(getApplicationContext(),"NOTIFICATION_ON", status);
			ModelManager.getInstance().getNotificationManager().enableNotification(this, status);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Parses the event message as the total record count; a null or non-integer message throws
	 * NumberFormatException out of onEvent. For example, 1234 records with pageSize 500 give 1234
	 * / 500 = 2 full pages plus a remainder of 234, so pageCount is 3 and pages 0 to 2 are
	 * fetched. Exactly 1000 gives 2 pages, and 0 gives 0.
	 */
	private void computePageCount(String input)
	{
        totalRecords =Integer.valueOf(input);
		pageCount = totalRecords /pageSize;
		if(totalRecords %pageSize>0)pageCount++;
	}
	private void setPatientVerification(boolean status) {
		try {
			DoctorPrefs.saveBoolean(getApplicationContext(),"patientVerificationEnabled", status);
			ModelManager.getInstance().getLoginManager().enableVerification(getApplicationContext(), status);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reads the group owner state from mReceiver: IS_OWNER starts the server side and IS_CLIENT the client side.
	 * Any other value shows a prompt and returns false, so the caller turns the switch back off.
	 * connection_status holds whatever the last role event carried and may be null.
	 */
	public boolean startWifiDirect(Context context) {
		String connection_status=wifiDirectStatus;

		Toast.makeText(this,"Starting wifi Direct as "+connection_status,Toast.LENGTH_SHORT).show();
		if(mReceiver.isGroupeOwner()==WifiDirectBroadcastReceiver.IS_OWNER){
			startServer();
			return true;

		}else if (mReceiver.isGroupeOwner()==WifiDirectBroadcastReceiver.IS_CLIENT){
			startClient();
			return true;
		}else{
			Toast.makeText(this,"Please Setup Wi-Fi Direct Connection."+connection_status,Toast.LENGTH_SHORT).show();
			return  false;
		}
	}



	/**
	 * Every click that reaches this method ends with super.onClick after its effects are applied.
	 */
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.buttonback:
            finish();

			break;
			
		case R.id.changepasswordbutton:
			Intent changePasswordActivity = new Intent(getApplication(),
					ChangePasswordActivity.class);
			startActivity(changePasswordActivity);
			break;



		
		case R.id.manageDatabutton:
			Intent manageDataActivity = new Intent(SettingsActivity.this,
					ActivityViewPager.class);
			startActivity(manageDataActivity);
			break;

		case R.id.manageLocationButton:
			Intent manageLocationActivity = new Intent(SettingsActivity.this,
					ManageLocationHelpage.class);
			startActivity(manageLocationActivity);
			break;
		
		case R.id.manageBillingbutton:
			Intent manageBillingActivity = new Intent(SettingsActivity.this,
					ManageBillingActivity.class);
			startActivity(manageBillingActivity);
			
			break;

		// Each view choice has a text case and a radio case that do the same work; a change to one
		// should be made to its partner. The choice is stored through saveSelectedUserView under
		// the string passed here.
		case R.id.referralManagerButton:
			AppUtils.saveSelectedUserView(this,"Referral");
			showAllText.setTextColor(getResources().getColor(R.color.allAppColor));
			showAllRadio.setChecked(false);
			teleMedManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(false);
			teleManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			referralManagerRadio.setChecked(true);
			labRadio.setChecked(false);
			labTextView.setTextColor(getResources().getColor(R.color.allAppColor));
			referralManagerText.setTextColor(getResources().getColor(R.color.colorOrange));
			pharmacyText.setTextColor(getResources().getColor(R.color.allAppColor));
			manageDataLayout.setVisibility(View.GONE);
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			referalTargetText.setText(getResources().getString(R.string.referalTargetText));
			break;
		case R.id.referralManagerRadio:
			AppUtils.saveSelectedUserView(this,"Referral");
			showAllText.setTextColor(getResources().getColor(R.color.allAppColor));
			showAllRadio.setChecked(false);
			teleMedManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(false);
			labRadio.setChecked(false);
			labTextView.setTextColor(getResources().getColor(R.color.allAppColor));
			teleManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			pharmacyText.setTextColor(getResources().getColor(R.color.allAppColor));
			referralManagerRadio.setChecked(true);
			referralManagerText.setTextColor(getResources().getColor(R.color.colorOrange));
			manageDataLayout.setVisibility(View.GONE);
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			referalTargetText.setText(getResources().getString(R.string.referalTargetText));
			break;

		case R.id.teleManagerButton:
			AppUtils.saveSelectedUserView(this,"telmed");
			showAllText.setTextColor(getResources().getColor(R.color.allAppColor));
			showAllRadio.setChecked(false);
			referralManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(false);
			pharmacyText.setTextColor(getResources().getColor(R.color.allAppColor));
			referralManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			labRadio.setChecked(false);
			labTextView.setTextColor(getResources().getColor(R.color.allAppColor));
			teleMedManagerRadio.setChecked(true);
			teleManagerText.setTextColor(getResources().getColor(R.color.colorOrange));
			manageDataLayout.setVisibility(View.GONE);
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			break;

		case R.id.teleMedManagerRadio:
			AppUtils.saveSelectedUserView(this,"telmed");
			showAllText.setTextColor(getResources().getColor(R.color.allAppColor));
			showAllRadio.setChecked(false);
			referralManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(false);
			labRadio.setChecked(false);
			labTextView.setTextColor(getResources().getColor(R.color.allAppColor));
			referralManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleMedManagerRadio.setChecked(true);
			teleManagerText.setTextColor(getResources().getColor(R.color.colorOrange));
			pharmacyText.setTextColor(getResources().getColor(R.color.allAppColor));
			manageDataLayout.setVisibility(View.GONE);
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			break;

		case R.id.pharmacyTextView:
			AppUtils.saveSelectedUserView(this,"pharmacy");
			showAllText.setTextColor(getResources().getColor(R.color.allAppColor));
			showAllRadio.setChecked(false);
			referralManagerRadio.setChecked(false);
			teleManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			referralManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleMedManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(true);
			labRadio.setChecked(false);
			labTextView.setTextColor(getResources().getColor(R.color.allAppColor));
			pharmacyText.setTextColor(getResources().getColor(R.color.colorOrange));

			manageDataLayout.setVisibility(View.GONE);
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			break;

		case R.id.pharmacyRadioButton:
			AppUtils.saveSelectedUserView(this,"pharmacy");
			showAllText.setTextColor(getResources().getColor(R.color.allAppColor));
			showAllRadio.setChecked(false);
			referralManagerRadio.setChecked(false);
			teleManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			referralManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleMedManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(true);
			labRadio.setChecked(false);
			labTextView.setTextColor(getResources().getColor(R.color.allAppColor));
			pharmacyText.setTextColor(getResources().getColor(R.color.colorOrange));
			manageDataLayout.setVisibility(View.GONE);
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			break;

		case R.id.labTextView:
			AppUtils.saveSelectedUserView(this,"lab");
			showAllText.setTextColor(getResources().getColor(R.color.allAppColor));
			showAllRadio.setChecked(false);
			referralManagerRadio.setChecked(false);
			teleManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			referralManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleMedManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(false);
			labRadio.setChecked(true);
			labTextView.setTextColor(getResources().getColor(R.color.colorOrange));
			pharmacyText.setTextColor(getResources().getColor(R.color.allAppColor));
			manageDataLayout.setVisibility(View.GONE);
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			break;

		case R.id.labRadioButton:
			AppUtils.saveSelectedUserView(this,"lab");
			showAllText.setTextColor(getResources().getColor(R.color.allAppColor));
			showAllRadio.setChecked(false);
			referralManagerRadio.setChecked(false);
			referralManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleMedManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(false);
			pharmacyText.setTextColor(getResources().getColor(R.color.allAppColor));
			labRadio.setChecked(true);
			labTextView.setTextColor(getResources().getColor(R.color.colorOrange));
			manageDataLayout.setVisibility(View.GONE);
			manageTemplateLayout.setVisibility(View.GONE);
			manageBillingLayout.setVisibility(View.GONE);
			referalTargetText.setText(getResources().getString(R.string.referalTargetTextnew));
			break;

		case R.id.showAllButton:
			AppUtils.saveSelectedUserView(this,"OPD");
			showAllRadio.setChecked(true);
			referralManagerRadio.setChecked(false);
			showAllText.setTextColor(getResources().getColor(R.color.colorOrange));
			referralManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleMedManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(false);
			labRadio.setChecked(false);
			labTextView.setTextColor(getResources().getColor(R.color.allAppColor));
			pharmacyText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			manageDataLayout.setVisibility(View.VISIBLE);
			manageTemplateLayout.setVisibility(View.VISIBLE);
			manageBillingLayout.setVisibility(View.VISIBLE);
			patientVerificationLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.showAllRadio:
			AppUtils.saveSelectedUserView(this,"OPD");

			showAllRadio.setChecked(true);
			referralManagerRadio.setChecked(false);
			pharmacyRadio.setChecked(false);
			showAllText.setTextColor(getResources().getColor(R.color.colorOrange));
			referralManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			teleMedManagerRadio.setChecked(false);
			labRadio.setChecked(false);
			labTextView.setTextColor(getResources().getColor(R.color.allAppColor));
			teleManagerText.setTextColor(getResources().getColor(R.color.allAppColor));
			pharmacyText.setTextColor(getResources().getColor(R.color.allAppColor));
			manageDataLayout.setVisibility(View.VISIBLE);
			manageTemplateLayout.setVisibility(View.VISIBLE);
			manageBillingLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.referTargetButton:
			Intent intent = new Intent(SettingsActivity.this,
					ProviderManageReferralTargetActivity.class);
			startActivity(intent);
			break;
			
		case R.id.selectLanguageLayout:
			LanguageDialog editMedicineDialog = new LanguageDialog(SettingsActivity.this);
			editMedicineDialog.show();
			break;
		case R.id.clinicalTrialButton:
			Intent i = new Intent(SettingsActivity.this, ClinicalTrials.class);
			i.putExtra("doctorId", DoctorPrefs.getString(getApplicationContext(), "USERID"));
			i.putExtra("userType", "DoctorView");
			startActivity(i);

			break;

		// When manageViewExpanded is true, managedViewLayout is hidden and manageViewDownLayout
		// shown. The flag lives only in this instance.
		case R.id.manageViewButton:

			if(!manageViewExpanded){
				manageViewExpanded=true;

				managedViewLayout.setVisibility(View.GONE);
				manageViewDownLayout.setVisibility(View.VISIBLE);
				manageViewLayout.setVisibility(View.GONE);
			}else {
				manageViewExpanded = false;

				managedViewLayout.setVisibility(View.VISIBLE);
				manageViewDownLayout.setVisibility(View.GONE);
				manageViewLayout.setVisibility(View.VISIBLE);

			}
			break;

		// This flag works the other way round: audioOrTextExpanded true hides
		// audioAndSpeechLayout.
		case R.id.audioOrTextButton:

				if(audioOrTextExpanded){
					audioOrTextExpanded=false;

					audioAndSpeechLayout.setVisibility(View.VISIBLE);
					manageViewDownAS.setVisibility(View.GONE);
					manageViewAS.setVisibility(View.VISIBLE);
				}else {
					audioOrTextExpanded = true;

					audioAndSpeechLayout.setVisibility(View.GONE);
					manageViewDownAS.setVisibility(View.VISIBLE);
					manageViewAS.setVisibility(View.GONE);

				}
			break;

			// AUDIO_OR_SPEECH true means audio recording and false means speech to text; initViews
			// reads the same key to preselect the radio.
			case R.id.AudioRecordingButton:

			speechToTextRadio.setChecked(false);
			audioRecordingRadio.setChecked(true);
			DoctorPrefs.saveBoolean(getApplicationContext(),"AUDIO_OR_SPEECH",true);
			break;


			case R.id.audioRecordingRadio:

				speechToTextRadio.setChecked(false);
				audioRecordingRadio.setChecked(true);
				DoctorPrefs.saveBoolean(getApplicationContext(),"AUDIO_OR_SPEECH",true);
			 break;

			case R.id.manageTemplatebutton:
				Intent manageTemplate = new Intent(SettingsActivity.this,
						PrescriptionTemplateActivity.class);
				startActivity(manageTemplate);
				finish();
				break;

			case R.id.speechTotextButton:

			audioRecordingRadio.setChecked(false);
			speechToTextRadio.setChecked(true);
			DoctorPrefs.saveBoolean(getApplicationContext(),"AUDIO_OR_SPEECH",false);

			break;

			case R.id.speechTotextRadio:

				audioRecordingRadio.setChecked(false);
				speechToTextRadio.setChecked(true);
				DoctorPrefs.saveBoolean(getApplicationContext(),"AUDIO_OR_SPEECH",false);
				break;

		default:
			
			break;
		}
		super.onClick(view);
    }
	
	/**
	 * Language picker built on a shared edit-dialog layout. The item name input is hidden, and the
	 * title and button are relabelled.
	 */
	public class LanguageDialog extends Dialog implements View.OnClickListener{
		public Activity activity;
		public Button saveButton;
		public RelativeLayout crossLayout;
		public EditText itemNameInput;
		public Spinner languageSpinner;
		public TextView titleText; 
		
		
		public LanguageDialog(Activity a) {
			super(a);
			this.activity = a;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must come before setContentView, because the window rejects feature requests once
			// content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
			setContentView(R.layout.alert_dialouge_medicine_edit);
			
			languageSpinner = (Spinner) findViewById(R.id.medicine_sub_type);
			saveButton = (Button) findViewById(R.id.saveBtn);
			crossLayout = (RelativeLayout) findViewById(R.id.crossBtn);
            titleText = (TextView) findViewById(R.id.infoTitleTextView);
			itemNameInput = (EditText) findViewById(R.id.medicine_itemName);
			itemNameInput.setVisibility(View.GONE);

			titleText.setText("Select Language");
			saveButton.setText("Select");
			// The save handler matches the selected label by exact string, so these labels and the
			// ones compared there must stay identical.
			String[] items = new String[]{"English", "हिंदी"};
			ArrayAdapter<String> adapter =new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, items);
			languageSpinner.setAdapter(adapter);

			crossLayout.setOnClickListener(this);
			saveButton.setOnClickListener(this);
			crossLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Saves the language code in the "language" preference, then restarts the task at
			// Provider_Sliding_ScreenActivity with CLEAR_TASK and NEW_TASK so every screen is
			// rebuilt. A label that matches no branch still restarts without saving.
			case R.id.saveBtn:
				if("हिंदी".equals(languageSpinner.getSelectedItem().toString())){
					languageCode = LocaleHelper.languageHindi;
					DoctorPrefs.saveString(getContext(), "language", "hi");
					selectedLanguageText.setText("हिंदी");
				}else if("ਪੰਜਾਬੀ".equals(languageSpinner.getSelectedItem().toString())){
					languageCode = LocaleHelper.languagePunjabi;
					DoctorPrefs.saveString(getContext(), "language", "pa");
					selectedLanguageText.setText("ਪੰਜਾਬੀ");
				}
				else if("English".equals(languageSpinner.getSelectedItem().toString())){
					languageCode = LocaleHelper.languageEnglish;
					DoctorPrefs.saveString(getContext(), "language", "en");
					selectedLanguageText.setText("English");
				}

				dismiss();
				Intent i1 = new Intent(SettingsActivity.this,Provider_Sliding_ScreenActivity.class);
				i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i1);
				finish();
				
				break;

			case R.id.crossBtn:
				dismiss();
				break;

			default:
				break;
			}

		}

	}

		/**
		 * Handle the server event
		 * @param event
		 */
		@Subscribe
		public void onEvent(Event event) {
			// Hidden for every event, including statuses this screen ignores.
			progressView.setVisibility(View.GONE);

			// The first offline data setup runs as a chain through this switch. Each stage is
			// opened by a fetch with hasMore true after resetPaging. That stage's count case
			// parses the message with computePageCount and fetches page 0 with hasMore false. Its
			// page case then either fetches ++pageIndex or, on the last page, resets paging and
			// opens the next stage. The stages run in this order: templates, prescriptions,
			// patients, lab tests, lab results, pharmacy bills, then Helpage medicines. Changing
			// which fetch a page case calls changes that order.
			switch (event.getStatus()) {

				case 3577:
					Toast.makeText(this, AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_SHORT).show();
					break;



				case 4569:
					computePageCount(event.getMessage());
					fetchPharmacyBills(pageIndex, pageSize, false);
					break;

				// Prescription pages; after the last one the patient stage starts.
				case 5231:
					if (isLastPage()) {
                        resetPaging();
                        fetchPatients(pageIndex, pageSize, true);
                    } else {
                        fetchPrescriptions(++pageIndex, pageSize, false);
                    }
					break;

				case 4560:
					computePageCount(event.getMessage());
					fetchLabTests(pageIndex, pageSize, false);
					break;

				case 4568:
					computePageCount(event.getMessage());
					fetchLabResults(pageIndex, pageSize, false);
					break;

				// Patient pages; after the last one the lab test stage starts.
				case 5271:
					if (isLastPage()) {
                        resetPaging();
                        fetchLabTests(pageIndex, pageSize, true);
                    } else {
                        fetchPatients(++pageIndex, pageSize, false);
                    }
					 break;

				// Lab test pages; after the last one the lab result stage starts.
				case 51545:
					if (isLastPage()) {
						resetPaging();
						fetchLabResults(pageIndex, pageSize, true);
					} else {
						fetchLabTests(++pageIndex, pageSize, false);
					}
					break;

				// Lab result pages; after the last one the pharmacy bill stage starts.
				case 71368:
					if (isLastPage()) {
						resetPaging();
						fetchPharmacyBills(pageIndex, pageSize, true);
					} else {
						fetchLabResults(++pageIndex, pageSize, false);
					}
					break;

				 // Pharmacy bill pages; after the last one only Helpage projects go on to fetch
				 // medicines.
				 case 15479:
					if (isLastPage()) {
                        resetPaging();
                        getAllHelpageMedicines();
                    } else {
                        fetchPharmacyBills(++pageIndex, pageSize, false);
                    }
					break;

				// Reply to the pending-record count that the mode switch requests with code 51548.
				// It starts the data setup whatever the count is.
				case 51548:
					event.getCount();
					startDataSetup();
					syncDataLayout.setVisibility(View.GONE);
					break;

				// Reply to the count requested by the sync button with code 51549. A null or zero
				// count only shows a message and starts no sync.
				case 51549:

					Integer count = event.getCount();
					// check if there are unsynced records on the device
					if(count!=null && count>0){
						AppUtils.showLongToast(this, "There are " + count + " local records to be synced with the server. Sync process started!");
						SyncScheduler.beginSync(getApplicationContext());
					}
					else
					{
						AppUtils.showLongToast(this, "There are no records to be synced with the server.");
					}

					break;
				// Final step of the setup. Here, or in getAllHelpageMedicines for other projects,
				// APPLICATION_MODE is saved as Offline and FIRST_TIME_OFFLINE_SETUP_COMPLETED set,
				// which makes onCreate load timestamps on later visits.
				case 4358:
					finishDataSetup();

					break;
				// Keeps the role text that onStart shows and startWifiDirect reports.
				case 54157:

					wifiDirectRoleText.setText(event.getMessage());
					wifiDirectStatus=event.getMessage();

					break;

					// Saves the templates for offline use, then opens the prescription stage at
					// the current pageIndex, which is 0 on a fresh screen.
					case 5233:
					String template=event.getMessage();
					DoctorPrefs.saveString(getApplicationContext(), "PRESCRIPTION_TEMPLATES_OFFLINE", template);
					fetchPrescriptions(pageIndex, pageSize, true);
					break;

					case 4564:
					computePageCount(event.getMessage());
					fetchPrescriptions(pageIndex, pageSize, false);
					break;

					case 4561:
					computePageCount(event.getMessage());
					fetchPatients(pageIndex, pageSize, false);
					break;

				default:
					break;
				}
			}

	/**
	 * Registers with EventBus on every start and unregisters in onStop, so events posted while the
	 * screen is stopped never reach onEvent. The isRegistered check avoids the exception EventBus
	 * throws when the same subscriber registers twice.
	 */
	@Override
	public void onStart()
	{
		super.onStart();

		// A blank status, including null before any role event, shows the fallback text.
		String statusText = org.apache.commons.lang3.StringUtils.isBlank(wifiDirectStatus) ? "Wi-Fi Direct Connection not available" : wifiDirectStatus;
		wifiDirectRoleText.setText(statusText);
		if (EventBus.getDefault().isRegistered(this))
			Log.e(EventBus.TAG, "already registered event bus for " + this);
		else {
			EventBus.getDefault().register(this);
			Log.e(EventBus.TAG, "registering event bus for " + this);
		}
		registerReceiver();
	}

	@Override
	protected void onStop() {
		unregisterReceiver();
		EventBus.getDefault().unregister(this);
		super.onStop();
	}
}
