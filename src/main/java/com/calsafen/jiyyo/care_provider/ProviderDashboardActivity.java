package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.fragment.ProviderPatientFragmentKT;
import com.calsafen.jiyyo.care_provider.fragment.ProviderReffralFragmentKT;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.mantra.mfs100.MFS100;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Doctor dashboard: a side drawer with the doctor's name, the online/offline switch, a fingerprint
 * search, and a frame that hosts the dashboard fragment. Referral users get
 * ProviderReffralFragmentKT, everyone else the ProviderPatientFragmentKT tiles. Results of
 * background requests arrive as EventBus events handled in onEvent.
 */
public class ProviderDashboardActivity extends ReferralCallActivity {
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.frameImages)
    FrameLayout frameImages;
    @BindView(R.id.ll_dashboard)
    LinearLayout llDashboard;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.doctorStatusSwitch)
    Switch doctorStatusSwitch;
    @BindView(R.id.doctorStatus)
    TextView doctorStatus;
    @BindView(R.id.scanFinger)
    RelativeLayout scanFinger;
    @BindView(R.id.doctorOnlineOfflineSwitch)
    public LinearLayout doctorOnlineOfflineSwitch;

    /**
     * Texts of the next app share. The dashboard tiles set them before they ask for the short
     * link, which arrives as an Event with status 1462.
     */
    public String appTitleText = "";
    public String shareTitleText = "";
    public String messageBodyText = "";

    final Handler handler = new Handler();
    private ProviderFingerprintUtil providerFingerprintUtil;
    private MFS100 mfs100;
    /** The view (SELECTED_USER_VIEW) the frame was built for. */
    private String shownView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_provider_dashboard);
        ButterKnife.bind(this);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        tvName.setText(DoctorPrefs.getString(this, "NAME"));
        setDoctorStatus(DoctorPrefs.getBoolean(this, "DOCTOR_AVAILBALE"));
        doctorStatusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeDoctorAvailability(isChecked);
            }
        });
        scanFinger.setOnClickListener(this);
        findViewById(R.id.ll_settings).setOnClickListener(this);
        showDashboardFragment();
        this.initWifiDirect(); // Initializing the wifi direct infrastructure
    }

    /**
     * The switch and the status text show the stored availability.
     */
    private void setDoctorStatus(boolean available) {
        doctorStatusSwitch.setChecked(available);
        doctorStatus.setText(available ? "Online" : "Offline");
    }

    /**
     * The choice is stored first, so the status shows at once; the server is told through
     * jws/providers/markAvailability.
     */
    private void changeDoctorAvailability(boolean available) {
        DoctorPrefs.saveBoolean(this, "DOCTOR_AVAILBALE", available);
        doctorStatus.setText(available ? "Online" : "Offline");
        try {
            ModelManager.getInstance().getLoginManager().setDoctorAvailability(this, available, 0);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    /**
     * Referral users see the quick referral screen, every other view the dashboard tiles.
     */
    private void showDashboardFragment() {
        shownView = DoctorPrefs.getString(this, "SELECTED_USER_VIEW");
        Fragment fragment;
        if (AppUtils.isReferralUser(this)) {
            fragment = new ProviderReffralFragmentKT();
        } else {
            fragment = new ProviderPatientFragmentKT();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }

    /**
     * Tile 57: the patients connected to this doctor.
     */
    public void patientConnection() {
        startActivity(new Intent(this, ProviderPatientConnectionActivity.class));
    }

    /**
     * A fingerprint scan searches the patients; a match opens that patient's file (Event 79319).
     */
    private void searchPatientByFingerprint() {
        providerFingerprintUtil = new ProviderFingerprintUtil(this, "Search", new ProviderFingerprintUtil.OnCallbackListener() {
            @Override
            public void reloadAdaptor(String base64WsqImageData, String base64ISOImage, MFS100 fingerprintDevice) {
                mfs100 = fingerprintDevice;
                try {
                    ModelManager.getInstance().getNewPatientManager().matchFingerprintData(ProviderDashboardActivity.this, base64WsqImageData, base64ISOImage);
                } catch (Exception e) {
                    AppUtils.reportError(e, ProviderDashboardActivity.this, progressView);
                }
            }
        });
        providerFingerprintUtil.onshowDialogClick();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.scanFinger) {
            searchPatientByFingerprint();
        } else if (view.getId() == R.id.ll_settings) {
            closeDrawer();
            startActivity(new Intent(this, com.calsafen.jiyyo.SettingsActivity.class).putExtra("appType", "provider"));
        } else {
            super.onClick(view);
        }
    }

    /**
     * Every view first closes the drawer; the menu views then open it again.
     */
    @OnClick({R.id.ll_dashboard, R.id.ll_profile, R.id.iv_menu, R.id.iv_menu_drawer})
    public void onViewClicked(View view) {
        closeDrawer();
        switch (view.getId()) {
            case R.id.ll_dashboard:
                // The drawer closes before the fragment is replaced.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDashboardFragment();
                    }
                }, 150);
                break;
            case R.id.ll_profile:
                startActivity(new Intent(this, ProviderEditProfileActivity.class));
                break;
            case R.id.iv_menu:
            case R.id.iv_menu_drawer:
                openDrawer();
                break;
        }
    }

    public void openDrawer() {
        drawer.openDrawer(Gravity.LEFT);
    }

    public void closeDrawer() {
        drawer.closeDrawer(Gravity.LEFT);
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // share link is ready
            case 1462:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appTitleText);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, messageBodyText + event.getMessage());
                    startActivity(Intent.createChooser(sharingIntent, shareTitleText));
                } catch (Exception e) {
                    AppUtils.reportError(e, this, progressView);
                }
                break;
            // fingerprint matches a patient: the message is the patient's id
            case 79319:
                Intent intent = new Intent(this, ProviderViewPatientActivity.class);
                intent.putExtra("connection", "1");
                intent.putExtra("patientId", event.getMessage());
                startActivity(intent);
                break;
            // no patient has this fingerprint
            case 741586:
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case -1:
                Log.e("Error", event.getMessage());
                break;
        }
    }

    /**
     * Registration here pairs with unregistration in onStop, so events arrive only while the
     * activity is started. Back from Settings, the frame shows the view chosen there.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerReceiver();
        EventBus.getDefault().register(this);
        if (!DoctorPrefs.getString(this, "SELECTED_USER_VIEW").equals(shownView)) {
            showDashboardFragment();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
        super.onStop();
    }

    /**
     * The fingerprint device kept from the last scan is released with the screen.
     */
    @Override
    protected void onDestroy() {
        try {
            if (mfs100 != null) {
                mfs100.Dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
