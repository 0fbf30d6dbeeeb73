package com.notification;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calsafen.jiyyo.care_provider.ProviderReferralActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewReferralDetailsActivity;
import com.calsafen.jiyyo.care_provider.appointments.ProviderViewPatientAppointmentActivity;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.patient_data.DoctorConnectedActivity;
import com.calsafen.jiyyo.patient_data.ViewAppointmentActivity;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a single pop-up for the Notification passed in its launch intent and finishes as soon as
 * the pop-up is closed or acted on.
 */
public class NotificationActivity extends BasePermissionActivity {
    Notification mNotification = null;
    private Dialog mDialog;
    private String selectedPatientId;
    protected GetProfileDataBean patientPayload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a Bundle extra named "Bundle" whose "notification" entry is a Notification.
        // Without that extra no pop-up is shown and the activity stays open.
        if (getIntent().getBundleExtra("Bundle") != null) {
            mNotification = (Notification) getIntent().getBundleExtra("Bundle").get("notification");
            showNotificationPopUp(this, mNotification);
        }
    }

    /**
     * Handles only events whose status is 1008. The message is parsed as a GetProfileDataBean and
     * the first patient's id is kept. An empty patient list shows a toast and leaves
     * selectedPatientId unchanged.
     */
    @Subscribe
    public void onEvent(Event event) {
        if (event.getStatus() == 1008) {
            patientPayload = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
            if (patientPayload.getPatientInfoPayload().size() > 0) {
                selectedPatientId = patientPayload.getPatientInfoPayload().get(0).getId();
            } else {
                Toast.makeText(NotificationActivity.this, "No record found!", Toast.LENGTH_LONG).show();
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
     * Builds and shows the pop-up. Both buttons dismiss it and finish the activity, so the
     * activity lives only as long as the pop-up.
     */
    public void showNotificationPopUp(final Context context, Notification notification) {
        // Drops any pop-up still on screen so that at most one is showing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new Dialog(NotificationActivity.this);
        // Back presses and outside touches cannot close it, so only the two buttons can.
        mDialog.setCancelable(false);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.cp_custom_notification_without_payload_provider);
        // A transparent window background lets only the layout's own drawing show.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message = (TextView) mDialog.findViewById(R.id.tv_message);
        RelativeLayout tvOpen = (RelativeLayout) mDialog.findViewById(R.id.openButton);
        RelativeLayout tvCancel = (RelativeLayout) mDialog.findViewById(R.id.okayButton);
        // Patient-to-provider and provider-to-patient messages append the sender name: message
        // "Hello" from "X" reads "Hello sent by : X", and a null name prints as "null". Every
        // other case, including no payload, shows the message alone.
        if (notification.getPayload() != null) {
            if (notification.getPayload().getPayloadType() == NotificationEnum.PATIENT_TO_PROVIDER_MESSAGE.getPayloadType()
                    && notification.getPayload().getComponentType() == NotificationEnum.PATIENT_TO_PROVIDER_MESSAGE.getComponentType()) {
                message.setText(notification.getMessage() + " sent by : " + notification.getSenderName());
            } else if (notification.getPayload().getPayloadType() == NotificationEnum.PROVIDER_TO_PATIENT_MESSAGE.getPayloadType()
                    && notification.getPayload().getComponentType() == NotificationEnum.PROVIDER_TO_PATIENT_MESSAGE.getComponentType()) {
                message.setText(notification.getMessage() + " sent by : " + notification.getSenderName());
            } else {
                message.setText(notification.getMessage());
            }
        } else {
            message.setText(notification.getMessage());
        }
        // With a null payload the first getPayloadType call throws. The catch swallows it, and
        // tvOpen is hidden further down instead.
        try {
            // A prescription created or updated by a provider for a patient gets no Open button,
            // only Okay.
            if (notification.getPayload().getPayloadType() == NotificationEnum.PROVIDER_TO_PATIENT_PRESCRIPTION_CREATED.getPayloadType()
                    && notification.getPayload().getComponentType() == NotificationEnum.PROVIDER_TO_PATIENT_PRESCRIPTION_CREATED.getComponentType()) {
                tvOpen.setVisibility(View.GONE);
            } else if (notification.getPayload().getPayloadType() == NotificationEnum.PROVIDER_TO_PATIENT_PRESCRIPTION_UPDATED.getPayloadType()
                    && notification.getPayload().getComponentType() == NotificationEnum.PROVIDER_TO_PATIENT_PRESCRIPTION_UPDATED.getComponentType()) {
                tvOpen.setVisibility(View.GONE);
            }
        } catch (Exception except) {
            except.printStackTrace();
        }

        // Without a payload there is nothing to open, so only Okay remains.
        if (notification.getPayload() != null) {

            // Each payload/component pair picks a target screen and its extras. Whatever branch
            // runs, including none, the pop-up is then dismissed and the activity finished.
            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // New referrals and re-referrals open tab "0" of the referral list, and
                    // follow-ups open tab "1".
                    if (notification.getPayload().getPayloadType() == NotificationEnum.INCOMING_REFERRAL.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.INCOMING_REFERRAL.getComponentType()) {
                        Intent intent = new Intent(context, ProviderReferralActivity.class);
                        intent.putExtra("SHOW_TAB_INDEX", "0");
                        intent.putExtra("referrer", "referrer");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.POST_CONSULTATION_FOLLOWUP.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.POST_CONSULTATION_FOLLOWUP.getComponentType()) {
                        Intent intent = new Intent(context, ProviderReferralActivity.class);
                        intent.putExtra("SHOW_TAB_INDEX", "1");
                        intent.putExtra("referrer", "referrer");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.INCOMING_RE_REFERRAL.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.INCOMING_RE_REFERRAL.getComponentType()) {
                        Intent intent = new Intent(context, ProviderReferralActivity.class);
                        intent.putExtra("SHOW_TAB_INDEX", "0");
                        intent.putExtra("referrer", "referrer");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.PRESCRIPTION_CREATED.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.PRESCRIPTION_CREATED.getComponentType()) {
                        Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                        intent.putExtra("check", notification.getPayload().getRecordId());
                        intent.putExtra("referrer", "referrer");
                        intent.putExtra("notification", "yes");
                        intent.putExtra("recordType", "Referral");
                        intent.putExtra("referralType", "OutGoing");
                        // Here SHOW_TAB_INDEX is the int 3, while other branches pass Strings such
                        // as "0". A receiver reading it as one type gets the default value when
                        // the other type was sent.
                        intent.putExtra("SHOW_TAB_INDEX", 3);
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.PRESCRIPTION_UPDATED.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.PRESCRIPTION_UPDATED.getComponentType()) {
                        Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                        intent.putExtra("check", notification.getPayload().getRecordId());
                        intent.putExtra("referrer", "referrer");
                        intent.putExtra("notification", "yes");
                        intent.putExtra("recordType", "Referral");
                        intent.putExtra("referralType", "OutGoing");
                        intent.putExtra("SHOW_TAB_INDEX", 3);
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.INCOMING_REFERRAL_COMMENTS.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.INCOMING_REFERRAL_COMMENTS.getComponentType()) {
                        Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                        intent.putExtra("check", notification.getPayload().getRecordId());
                        intent.putExtra("referrer", "referrer");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.INCOMING_REFERRAL_RECORD.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.INCOMING_REFERRAL_RECORD.getComponentType()) {
                        Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                        intent.putExtra("check", notification.getPayload().getRecordId());
                        intent.putExtra("SHOW_TAB_INDEX", "1");
                        intent.putExtra("referrer", "referrer");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.OUTGOING_REFERRAL_COMMENTS.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.OUTGOING_REFERRAL_COMMENTS.getComponentType()) {
                        Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                        intent.putExtra("check", notification.getPayload().getRecordId());
                        intent.putExtra("referrer", "referrer");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.OUTGOING_REFERRAL_RECORD.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.OUTGOING_REFERRAL_RECORD.getComponentType()) {
                        Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                        intent.putExtra("check", notification.getPayload().getRecordId());
                        intent.putExtra("SHOW_TAB_INDEX", "1");
                        intent.putExtra("referrer", "referrer");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.NONE.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.NONE.getComponentType()) {
                        // For NONE the button is hidden, but this click still closes the pop-up
                        // and finishes the activity.
                        tvOpen.setVisibility(View.GONE);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.PATIENT_TO_PROVIDER_MESSAGE.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.PATIENT_TO_PROVIDER_MESSAGE.getComponentType()) {
                        // Patient messages open the patient view on tab "0", with the payload's
                        // record id as patientId.
                        Intent intent = new Intent(context, ProviderViewPatientActivity.class);
                        intent.putExtra("patientId", notification.getPayload().getRecordId());
                        intent.putExtra("tabtype", "0");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.PROVIDER_TO_PATIENT_MESSAGE.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.PROVIDER_TO_PATIENT_MESSAGE.getComponentType()) {
                        // Provider messages open the doctor view keyed by the sender's Idn, not by
                        // the payload record id. Detail updates below do the same with tab "1".
                        Intent intent = new Intent(context, DoctorConnectedActivity.class);
                        selectedPatientId = notification.getSenderIdn();
                        intent.putExtra("doctorIdn", notification.getSenderIdn());
                        intent.putExtra("tab", "0");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.PATIENT_DETAILS_CONNECTION.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.PATIENT_DETAILS_CONNECTION.getComponentType()) {

                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.PROVIDER_DETAILS_UPDATE_RECORD.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.PROVIDER_DETAILS_UPDATE_RECORD.getComponentType()) {
                        Intent intent = new Intent(context, ProviderViewPatientActivity.class);
                        intent.putExtra("patientId", notification.getPayload().getRecordId());
                        intent.putExtra("tabtype", "2");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.PATIENT_DETAILS_UPDATE_RECORD.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.PATIENT_DETAILS_UPDATE_RECORD.getComponentType()) {
                        Intent intent = new Intent(context, DoctorConnectedActivity.class);
                        selectedPatientId = notification.getSenderIdn();
                        intent.putExtra("doctorIdn", notification.getSenderIdn());
                        intent.putExtra("tab", "1");
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.APPOINTMENT_PROVIDER_TO_PATIENT.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.APPOINTMENT_PROVIDER_TO_PATIENT.getComponentType()) {
                        Intent intent = new Intent(context, ViewAppointmentActivity.class);
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.APPOINTMENT_PATIENT_TO_PROVIDER.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.APPOINTMENT_PATIENT_TO_PROVIDER.getComponentType()) {
                        // The record id goes in as patientId and the sender id under
                        // "DoctotUserId".
                        Intent intent = new Intent(context, ProviderViewPatientAppointmentActivity.class);
                        intent.putExtra("patientId", notification.getPayload().getRecordId());
                        intent.putExtra("DoctotUserId", notification.getSenderId());
                        startActivity(intent);
                    } else if (notification.getPayload().getPayloadType() == NotificationEnum.PATIENT_CONNECTIONS.getPayloadType()
                            && notification.getPayload().getComponentType() == NotificationEnum.PATIENT_CONNECTIONS.getComponentType()) {
                        Intent intent = new Intent(context, ProviderViewPatientActivity.class);
                        intent.putExtra("patientId", notification.getPayload().getRecordId());
                        // connectionRequest is the String "true", not a boolean extra.
                        intent.putExtra("connectionRequest","true");
                        startActivity(intent);
                    }
                    // Runs after every branch, so an unmatched type still closes the screen.
                    mDialog.dismiss();
                    finish();
                }
            });
        } else {
            tvOpen.setVisibility(View.GONE);
        }
        // Okay closes the pop-up and the activity without opening anything.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.show();
        // Set after show(), once the dialog window exists, so the pop-up spans the screen width
        // and wraps its content height.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Overrides a supertype method. Clicks on this screen go through the dialog's listeners, so
     * this does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
