package com.calsafen.jiyyo.care_provider;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.fragment.ProviderMessagesFragment;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the message thread between a provider and one patient. The header and thread come from
 * intent extras, or from a patient-details lookup when no name is passed.
 */
public class MessageProviderActivity extends ReferralCallActivity {
    private TextView nameTextView, patientInfoTextView, addressTextView;
    private CircleImageView patientProfilePic;
    private ViewPager messagesViewPager;
    protected GetProfileDataBean patientPayload;
    private RelativeLayout backButtonMessages;
    private String doctorIdn, patientId, patientName, patientAge, patientAgeString, patientGender, patientUid, patientProfileImageUrl, patientAddress, notification;

    /**
     * Failures are passed to AppUtils.reportError instead of being thrown, so onCreate still goes
     * on to initView.
     */
    private void CallGetPatientDetailsApi() {
        try {
            ModelManager.getInstance().getGetProfileManager().getPatientDetails(this, null,patientId);
        } catch (Exception e) {
            AppUtils.reportError(e,this,null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_message_provider);
        super.onCreate(savedInstanceState);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(), this);

        try {
            // Flavor URLs are set only when the "notification" extra equals "yes" in any case,
            // before any request below is made. If there are no extras, the exception is caught
            // and logged here.
            if ("yes".equalsIgnoreCase(getIntent().getExtras().getString("notification"))) {
                AppUtils.configureFlavorUrls();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If getExtras() is null, the exception skips both the lookup and the fragment, and
        // initView still runs with all patient fields null.
        try {
            doctorIdn = getIntent().getExtras().getString("doctorIdn");
            patientId = getIntent().getExtras().getString("patientId");
            patientName = getIntent().getExtras().getString("patientName");
            patientAge = getIntent().getExtras().getString("patientAge");
            patientAgeString = getIntent().getExtras().getString("patientAgeString");
            patientGender = getIntent().getExtras().getString("patientGender");
            patientUid = getIntent().getExtras().getString("patientUid");
            patientProfileImageUrl = getIntent().getExtras().getString("profileImageUrl");
            patientAddress = getIntent().getExtras().getString("patientAddress");

            // A null or empty name means the caller passed no patient details. In that case the
            // messages fragment is added later, in onEvent, once status 1008 arrives.
            if (patientName == null || "".equals(patientName)) {
                CallGetPatientDetailsApi();
            }
            else {
                Bundle bundle = new Bundle();
                ProviderMessagesFragment supportFragment = new ProviderMessagesFragment();
                bundle.putString("type", "Doctor");
                bundle.putString("patientId", patientId);
                bundle.putString("messageBetween", "ProviderAndPatient");
                bundle.putString("fromIdn", doctorIdn);
                bundle.putString("fromIdn", doctorIdn);
                bundle.putString("incomingProfileImageUrl", patientProfileImageUrl);

                supportFragment.setArguments(bundle);
                inflateFragment(supportFragment, "ProviderMessagesFragment");
                // While this screen shows messages the flag stays true. onPause, onStop and
                // onBackPressed set it back to false.
                DoctorPrefs.saveBoolean(getApplicationContext(),"inReferralMessages",true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the extras are read so the header shows them. In the lookup path it shows
        // empty fields, and the "Address not specified" fallback, until onEvent fills them in.
        initView();

    }

    private void initView() {
        progressView = (CircularProgressView)findViewById(R.id.progress_view);
        patientProfilePic = (CircleImageView)findViewById(R.id.patientProfilePic);
        nameTextView = (TextView)findViewById(R.id.nameTextView);
        patientInfoTextView = (TextView)findViewById(R.id.patientInfoTextView);
        addressTextView = (TextView)findViewById(R.id.addressTextView);
        backButtonMessages = (RelativeLayout)findViewById(R.id.backButtonMessages);

        Picasso.with(this).load(patientProfileImageUrl).into(patientProfilePic);
        nameTextView.setText(patientName);
        patientInfoTextView.setText(AppUtils.joinAddressParts(patientUid, patientAge, patientAgeString, patientGender));
        addressTextView.setText(AppUtils.defaultIfBlank(patientAddress, "Address not specified"));
        backButtonMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    /**
     * Each call pushes a back-stack entry under the given tag.
     */
    public void inflateFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.messagesFrameLayout, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }



    @Override
    public void onClick(View v) {

        super.onClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume because onPause clears it.
        DoctorPrefs.saveBoolean(getApplicationContext(),"inReferralMessages",true);
    }

    @Override
    public void onPause() {
        super.onPause();
        DoctorPrefs.saveBoolean(getApplicationContext(),"inReferralMessages",false);
    }

    @Override
    public void onBackPressed() {
        // Back does not pop the fragment back stack; it clears the flag and closes the whole
        // activity.
        DoctorPrefs.saveBoolean(getApplicationContext(),"inReferralMessages",false);
        finish();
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
        DoctorPrefs.saveBoolean(getApplicationContext(),"inReferralMessages",false);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Only status 1008 is handled; every other status is ignored.
        switch (event.getStatus()) {
            // patient details response
            case 1008:
                patientPayload = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
                // Only the first record is used. An empty list shows a toast, and no messages
                // fragment is added.
                if (patientPayload.getPatientInfoPayload().size() > 0) {
                    patientName = patientPayload.getPatientInfoPayload().get(0).getPatientName();
                    doctorIdn = patientPayload.getPatientInfoPayload().get(0).getDoctorIdn();
                    patientAge = patientPayload.getPatientInfoPayload().get(0).getPatientAge();
                    patientAgeString = patientPayload.getPatientInfoPayload().get(0).getPatientAgeString();
                    patientGender = patientPayload.getPatientInfoPayload().get(0).getPatientSex();
                    patientUid = patientPayload.getPatientInfoPayload().get(0).getUid();
                    patientProfileImageUrl = patientPayload.getPatientInfoPayload().get(0).getProfileImageUrl();
                    patientAddress = patientPayload.getPatientInfoPayload().get(0).getPatientAddress();

                    Picasso.with(this).load(patientProfileImageUrl).into(patientProfilePic);
                    nameTextView.setText(patientName);
                    patientInfoTextView.setText(AppUtils.joinAddressParts(patientUid, patientAge, patientAgeString, patientGender));
                    addressTextView.setText(AppUtils.defaultIfBlank(patientAddress, "Address not specified"));

                    Bundle bundle = new Bundle();
                    ProviderMessagesFragment supportFragment = new ProviderMessagesFragment();
                    bundle.putString("type", "Doctor");
                    // patientId still comes from the intent extras, not from the response.
                    bundle.putString("patientId", patientId);
                    bundle.putString("messageBetween", "ProviderAndPatient");
                    bundle.putString("fromIdn", doctorIdn);
                    bundle.putString("fromIdn", doctorIdn);
                    bundle.putString("incomingProfileImageUrl", patientProfileImageUrl);

                    supportFragment.setArguments(bundle);
                    inflateFragment(supportFragment, "ProviderMessagesFragment");
                    DoctorPrefs.saveBoolean(getApplicationContext(),"inReferralMessages",true);
                } else {
                    Toast.makeText(MessageProviderActivity.this, "No record found!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
