package com.calsafen.jiyyo.care_provider;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.db.PopulateDbAsync;
import com.calsafen.jiyyo.care_provider.fragment.ProviderIncomingFragment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderOutGoingFragment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderReferralSourceFragment;
import com.calsafen.jiyyo.care_provider.medical_officer.ProviderMedicalOfficerFragment;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Hosts the referral tabs in a ViewPager. The tab set depends on the ProfileSubType preference:
 * two pages for MedicalOfficer and three for everyone else. The class also reacts to call-status
 * events and can start a WhatsApp video call to a patient.
 */
public class ProviderReferralActivity extends ReferralCallActivity implements View.OnClickListener {

    private View parent_view;
    private CircularProgressView progressView;
    private TextView txtReferalHeaderTitle;
    private RelativeLayout navigationButton;
    private RelativeLayout refreshIncomingReferral;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentManager manager;
    private ViewPagerAdapter viewPagerAdapter;
    private String showOutgoing = "false";
    private String showTabIndex;
    private int showOutTab;
    private String viewtype;
    Button addNewTargetButton;
    Snackbar snackbar;
    public static String userIdByIdn;
    private String notification;

    /**
     * Builds a new fragment for each position. getItem, getPageTitle and getCount each reread
     * ProfileSubType, so all three must stay in step. MedicalOfficer gets incoming and post
     * consultations; others get incoming, outgoing and referral sources.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (DoctorPrefs.getString(ProviderReferralActivity.this, "ProfileSubType").equalsIgnoreCase("MedicalOfficer")) {
                switch (position) {
                    case 0:
                        Bundle b_incoming_0 = new Bundle();
                        return new ProviderIncomingFragment();
                    case 1:
                        Bundle b_incoming = new Bundle();
                        return new ProviderMedicalOfficerFragment();
                    default:
                        // A position outside the expected range falls back to the incoming list
                        // instead of returning null.
                        return new ProviderIncomingFragment();
                }
            } else {
                switch (position) {
                    case 0:
                        Bundle b_incoming_0 = new Bundle();
                        return new ProviderIncomingFragment();
                    case 1:
                        Bundle b_incoming = new Bundle();
                        return new ProviderOutGoingFragment();
                    case 2:
                        Bundle b_incoming_2 = new Bundle();
                        return new ProviderReferralSourceFragment();
                    default:
                        return new ProviderIncomingFragment();
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Telemed and non-telemed users see the same titles everywhere except the third
            // non-MedicalOfficer tab. There telemed users get R.string.mynetwork.
            if (DoctorPrefs.getString(ProviderReferralActivity.this, "ProfileSubType").equalsIgnoreCase("MedicalOfficer")) {
                switch (position) {
                    case 0:
                        if (AppUtils.isTelmedUser(ProviderReferralActivity.this)) {
                            return "Incoming";
                        } else
                            return "Incoming";
                    case 1:
                        if (AppUtils.isTelmedUser(ProviderReferralActivity.this)) {
                            return "Post Consultations";
                        } else return "Post Consultations";
                    default:
                        // Out-of-range positions get a single space as their title.
                        return " ";
                }
            } else {
                switch (position) {
                    case 0:
                        if (AppUtils.isTelmedUser(ProviderReferralActivity.this)) {
                            return "Incoming";
                        } else
                            return "Incoming";
                    case 1:
                        if (AppUtils.isTelmedUser(ProviderReferralActivity.this)) {
                            return "Outgoing";
                        } else return "Outgoing";
                    case 2:
                        if (AppUtils.isTelmedUser(ProviderReferralActivity.this)) {
                            return getResources().getString(R.string.mynetwork);
                        } else return "Referral Sources";
                    default:
                        return " ";
                }
            }
        }

        @Override
        public int getCount() {
            // This count must match the cases handled in getItem and getPageTitle: 2 for
            // MedicalOfficer, 3 otherwise.
            if (DoctorPrefs.getString(ProviderReferralActivity.this, "ProfileSubType").equalsIgnoreCase("MedicalOfficer")) {
                return 2;
            } else
                return 3;
        }

    }

    /**
     * Only these two buttons are wired here. The refresh button gets its own listener in
     * initViews.
     */
    private void Listener() {
        navigationButton.setOnClickListener(this);
        addNewTargetButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_referral_main);
        super.onCreate(savedInstanceState);

        // getExtras() is null when the intent has no extras, and the exception is swallowed, so
        // the screen still opens. Flavor URLs are reconfigured only when notification is "yes",
        // ignoring case.
        try {
            Intent i = getIntent();
            notification = i.getExtras().getString("notification");
            if (notification != null && "yes".equalsIgnoreCase(notification)) {
                AppUtils.configureFlavorUrls();
            }
        } catch (Exception o) {
        }
        // Views and the adapter must exist before the tab-index extra below moves the pager.
        initViews();
        Listener();

        // SHOW_TAB_INDEX "1" or "2" selects that tab. Any other value, or no extra, leaves the
        // first tab showing.
        try {
            Intent showOutgoingTabIntent = getIntent();
            showTabIndex = showOutgoingTabIntent.getExtras().getString("SHOW_TAB_INDEX");
            if (showTabIndex != null && "1".equalsIgnoreCase(showTabIndex)) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            } else if (showTabIndex != null && "2".equalsIgnoreCase(showTabIndex)) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
            }
            // referrer is read in the same try block. When there are no extras, the lines above
            // throw first and viewtype stays null.
            Intent viewIntent = getIntent();
            viewtype = viewIntent.getExtras().getString("referrer");
        } catch (Exception o) {

        }

        // Balance fetch failures are only printed and never stop the screen from loading.
        getUserBalance(getApplicationContext());

    }

    private void getUserBalance(Context applicationContext) {
        try {
            ModelManager.getInstance().getPaymentManager().fetchUserBalance(applicationContext, "", true);
        } catch (Exception c) {
            c.printStackTrace();
        }
    }

    private void initViews() {

        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        txtReferalHeaderTitle = (TextView) findViewById(R.id.txtReferalHeaderTitle);
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        navigationButton = (RelativeLayout) findViewById(R.id.navigationButton);
        homeButton = (RelativeLayout) findViewById(R.id.homeButton);
        refreshIncomingReferral = (RelativeLayout) findViewById(R.id.refreshIncomingReferral);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        addNewTargetButton = (Button) findViewById(R.id.addNewTargetButton);

        // The content root is the anchor view for the connecting snackbar.
        parent_view = findViewById(android.R.id.content);

        manager = getSupportFragmentManager();
        viewPagerAdapter = new ViewPagerAdapter(manager);

        viewPager.setAdapter(viewPagerAdapter);

        int SeclectedColor = Color.parseColor("#FA9813");

        tabLayout.setSelectedTabIndicatorColor(SeclectedColor);

        // This runs after setAdapter, so the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        refreshIncomingReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refresh reloads only the first two positions: 0 from referredToIdn and 1 from
                // referredByIdn. Position 2 does nothing. Position 1 uses referredByIdn whichever
                // fragment it holds.
                if (viewPager.getCurrentItem() == 0) {
                    try {
                        new PopulateDbAsync(ProviderReferralActivity.this, "jws/referral/referredToIdn", true).execute();
                    } catch (Exception e) {
                        AppUtils.reportError(e, ProviderReferralActivity.this, progressView);
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    try {
                        new PopulateDbAsync(ProviderReferralActivity.this, "jws/referral/referredByIdn", true).execute();
                    } catch (Exception e) {
                        AppUtils.reportError(e, ProviderReferralActivity.this, progressView);
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Statuses 154785, 154786 and 154787 all show a new connecting snackbar. 154788 and 154784 act
     * on the snackbar from the latest snackBarShow, and 154784 also toasts the event message.
     * Unlisted statuses are ignored.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {

            case -1:
                Log.e("Error", event.getMessage());
                break;
            case 9634:
                progressView.setVisibility(View.VISIBLE);
                break;
            case 9633:
                progressView.setVisibility(View.GONE);
                break;
            case 154785:
                snackBarShow();
                break;

            case 154786:
                snackBarShow();
                break;
            case 154787:
                snackBarShow();
                break;
            case 154788:
                snackbar.dismiss();
                break;
            case 154784:
                snackbar.dismiss();
                Toast.makeText(ProviderReferralActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:

        }


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            Log.e("AGORA", String.valueOf(event().listeners.size()) + this);
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void setHeaderTitle(String title) {
        txtReferalHeaderTitle.setText(title);
    }

    /**
     * Turns the number into a contact display name, then into the data-row id of that name's
     * WhatsApp video-call entry. An id of 0 means no match or a failed lookup, so a toast is shown
     * and nothing is launched. The intent is pinned to the com.whatsapp package.
     */
    private void initiateWhatsAppVideoCallToPatient(String PhoneNumber) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        int idVideoCallId = getContactIdForWhatsAppVideoCall(getContactName(PhoneNumber, ProviderReferralActivity.this), ProviderReferralActivity.this);
        if (idVideoCallId != 0) {
            i.setDataAndType(Uri.parse("content://com.android.contacts/data/" + idVideoCallId), "vnd.android.cursor.item/vnd.com.whatsapp.video.call");
            i.setPackage("com.whatsapp");
            startActivity(i);
        } else
            Toast.makeText(ProviderReferralActivity.this, "Mentioned number is not patient WhatsApp Mobile number", Toast.LENGTH_SHORT).show();
    }

    /**
     * super.onClick runs for every click before this class handles its own two buttons.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.navigationButton:
                startActivity(new Intent(getApplicationContext(), ProviderOldNewReferActivity.class));
                break;
            case R.id.addNewTargetButton:
                // Returns without opening ProviderExpandNetwork when the contacts permission check
                // fails.
                if (!PermissionUtils.checkContactsPermissionsWithDialog(this, false)) {
                    return;
                }
                startActivity(new Intent(getApplicationContext(), ProviderExpandNetwork.class));
                break;

        }
    }

    //show dialog method for existing patient or new patient
    private void showDialog() {

        final Dialog alertDialog = new Dialog(ProviderReferralActivity.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.cp_dialog_referal_type);

        TextView txtExistingPatient, txtNewPatient;
        ImageView imageViewClose;
        txtExistingPatient = (TextView) alertDialog.findViewById(R.id.txtExistingPatient);
        txtNewPatient = (TextView) alertDialog.findViewById(R.id.txtNewPatient);
        imageViewClose = (ImageView) alertDialog.findViewById(R.id.imageViewClose);

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        txtExistingPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ProviderReferralActivity.this, ProviderSearchPatientActivity.class);
                intent.putExtra("from_referral", true);
                startActivityForResult(intent, 1004);
                alertDialog.dismiss();
            }
        });

        txtNewPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ProviderReferralActivity.this, ProviderNewReferActivity.class);

                startActivityForResult(intent, 1003);
                alertDialog.dismiss();

            }
        });

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    // shows the connecting snackbar and adds a cancel action after 12 seconds
    private void snackBarShow() {

        snackbar = Snackbar.make(parent_view, "Please wait we are connecting your call...", BaseTransientBottomBar.LENGTH_INDEFINITE);

        // The 12 second wait runs on a background thread, and the action is posted back with
        // runOnUiThread because views may only change on the main thread. An interrupt just ends
        // the wait early.
        Thread waitThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(12000);
                } catch (InterruptedException e) {
                }

                runOnUiThread(new Runnable() {
                    public void run() {
                        // The snackbar field is read when the wait ends. If snackBarShow is called
                        // again within 12 s, both threads add their Cancel action to the newest
                        // snackbar.
                        snackbar.setAction("Cancel", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLongToast("user is not available now please try again later");
                                snackbar.dismiss();
                            }
                        });
                    }
                });
            }
        };
        waitThread.start();


        snackbar.show();


    }


    /**
     * Matches rows by exact display name and the WhatsApp video-call MIME type, sorted by name,
     * and returns the _ID of the first row. Returns 0 when nothing matches or the query throws,
     * including when the cursor is null.
     */
    public int getContactIdForWhatsAppVideoCall(String name, Context context) {
        int phoneContactID = 0;
        try {

            ContentResolver contentResolver = getContentResolver();
            Cursor contactLookupCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone._ID},
                    ContactsContract.PhoneLookup.DISPLAY_NAME + "=? and " + ContactsContract.Data.MIMETYPE + "=?",
                    new String[]{name, "vnd.android.cursor.item/vnd.com.whatsapp.video.call"}, ContactsContract.PhoneLookup.DISPLAY_NAME);
            if (contactLookupCursor.getCount() > 0) {
                contactLookupCursor.moveToFirst();
                phoneContactID = contactLookupCursor.getInt(contactLookupCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

            } else {
                System.out.println("8888888888888888888          ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return phoneContactID;
    }

    /**
     * The number is URI-encoded before being appended to PhoneLookup's filter URI, so characters
     * such as '+' or '#' survive in the path. Returns the first display name found, or an empty
     * string when there is no match, no cursor or an error.
     */
    public String getContactName(final String phoneNumber, Context context) {
        String contactName = "";
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};

            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    contactName = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactName;
    }

    public void requestPermissions(final String phoneNumber, final String displayName) {
        String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For a number already in contacts this starts the video call. Otherwise it
                    // only adds the contact, so a later request is needed to make the call.
                    if (AppUtils.isPhoneInContacts(ProviderReferralActivity.this, phoneNumber)) {
                        initiateWhatsAppVideoCallToPatient(phoneNumber);
                    } else {
                        AppUtils.addContactWithName(ProviderReferralActivity.this, displayName, phoneNumber);
                    }
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "Please grant the required permission",
                    1, perms);
        }
    }

    /**
     * Only request code 9286 with RESULT_OK is handled, and the extras are written as a one-line
     * call summary. A null data intent throws inside the try and is passed to
     * AppUtils.reportError.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9286) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    int callCode = data.getIntExtra("cause", 0);
                    String callFullSummary = data.getStringExtra("causeSummary");
                    String ReceiverName = data.getStringExtra("receiversUserName");
                    String callFrom = data.getStringExtra("sendersUserName");
                    String callType = data.getStringExtra("callType");
                    String callSenderId = DoctorPrefs.getString(getApplicationContext(), "USERID");
                    String callToId = data.getStringExtra("receiverid");
                    String callDuration = data.getStringExtra("callDuration");
                    String fileId = data.getStringExtra("referralRecordId");
                    String fileName = data.getStringExtra("recordName");
                    String channelId = data.getStringExtra("channelName");
                    AppUtils.logCallSummary(getApplicationContext(), "Channel name : " + channelId + " Call From : " + callFrom + " To : " + ReceiverName + "  CallDuration : " + callDuration + " " + callFullSummary);


                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.reportError(e, this, progressView);
                }


            }
        }
    }

}
