package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.adapter.ReferralsRecyclerViewAdapter;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralsSourcesResponse;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

public class ProviderViewDetailsReferalActivity extends ReferralCallActivity {


    private RelativeLayout homeButton;
    private RelativeLayout backButton;
    private FrameLayout framelayout;
    private RecyclerView recyclerview_dr_specilaity,recyclerview_patient_frm_referal_source;

    private Gson gson;
    private View v;
    private ProviderReferralsSourcesResponse providerReferralResponse;
    private ArrayList<ProviderReferralsSourcesResponse> drSpecilaityarraylist = new ArrayList<>();
    private ArrayList<ProviderReferralResponse> patientFromReferalSourcesArraylist = new ArrayList<>();
    private String refferedByPatientResponseString = "";
    private String refferedByIdn;
    private int set_index = -1 ;
    private ReferralsRecyclerViewAdapter referralsRecyclerViewAdapter;

    private void callIncomingReferalsApi(String doccIdn){
        try {
            progressView.setVisibility(View.GONE);
            // The response is not returned here. onEvent picks it up and fills the patient list.
            ModelManager.getInstance().getProviderReferralManager().incomingReferral(this,"jws/referral/referredToIdn","",doccIdn);

        }catch (Exception e){
            AppUtils.reportError(e, this, progressView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs.
        setContentView(R.layout.cp_activity_provider_view_detais);
        super.onCreate(savedInstanceState);
        gson = new GsonBuilder().create();

        Intent intent = getIntent();
        if (intent != null){
            // A missing or empty extra skips parsing. drSpecilaityarraylist then stays empty, and
            // loadAdapter shows an error and finishes.
            if (intent.getStringExtra("refferedByPatient") == null || intent.getStringExtra("refferedByPatient").equalsIgnoreCase("")) {

            }else{
                refferedByPatientResponseString = intent.getStringExtra("refferedByPatient");
                JSONArray array = null;
                try {
                    array = new JSONArray(refferedByPatientResponseString);

                    // Each element is turned back into a string and parsed by Gson. If a
                    // JSONException is thrown, the items parsed before it stay in the list.
                    // providerReferralResponse ends up holding the last item parsed.
                    for (int j = 0; j < array.length(); j++) {
                        providerReferralResponse = gson.fromJson(array.get(j).toString(), ProviderReferralsSourcesResponse.class);
                        drSpecilaityarraylist.add(providerReferralResponse);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (intent.getStringExtra("refferedByIdn") == null || intent.getStringExtra("refferedByIdn").equalsIgnoreCase("")) {


            } else {
                refferedByIdn = intent.getStringExtra("refferedByIdn");
            }

            // The request is sent before the views are looked up and before loadAdapter can finish
            // the activity, so it goes out even when the referrer list is empty. refferedByIdn is
            // null when the extra is missing or empty.
            callIncomingReferalsApi(refferedByIdn);

            //initial activity
            initView();
            listener();
            loadAdapter();
        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.some_error_occured, Snackbar.LENGTH_SHORT).show();//finishing current activity
            finish();
        }
    }




    private void initView() {
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        homeButton = (RelativeLayout) findViewById(R.id.homeButton);

        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        recyclerview_dr_specilaity = (RecyclerView) findViewById(R.id.recyclerview_dr_specilaity);
        recyclerview_patient_frm_referal_source = (RecyclerView) findViewById(R.id.recyclerview_patient_frm_referal_source);


    }

    private void loadAdapter() {
        // The activity needs at least one referrer, so an empty list ends it with an error
        // snackbar.
        if (drSpecilaityarraylist != null && drSpecilaityarraylist.size() > 0) {

            DoctorNameSpecialityRecyclerViewAdapter doctorNameSpecialityRecyclerViewAdapter = new DoctorNameSpecialityRecyclerViewAdapter(this, drSpecilaityarraylist, refferedByIdn);
            recyclerview_dr_specilaity.setItemAnimator(new DefaultItemAnimator());
            // The referrer list scrolls horizontally. The patient list below it scrolls
            // vertically.
            recyclerview_dr_specilaity.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.HORIZONTAL, false));
            recyclerview_dr_specilaity.setAdapter(doctorNameSpecialityRecyclerViewAdapter);

        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.some_error_occured, Snackbar.LENGTH_SHORT).show();//finishing current activity
            finish();
        }

    }

    private void setAdapter(List<ProviderReferralResponse> providerReferralList) {

        referralsRecyclerViewAdapter = new ReferralsRecyclerViewAdapter(this,
                providerReferralList,
                true,false,new ReferralsRecyclerViewAdapter.ProviderReferralsAdapterListener() {

            @Override
            public void videoCallIncomingReferrals(ProviderReferralResponse providerReferralResponses, int position) {

            }

            @Override
            public void whatsAppButtonClicked(ProviderReferralResponse providerReferralResponses, int position) {

            }

            @Override
            public void reAssignReferralButtonClicked(ProviderReferralResponse providerReferralResponses, int position) {

            }

            @Override
            public void videoCallOutgoingReferrals(ProviderReferralResponse providerReferralResponses, int position) {

            }
        });
        // A GridLayoutManager with a span count of 1 lays items out as a single column, the same
        // as a vertical list.
        recyclerview_patient_frm_referal_source.setLayoutManager(new GridLayoutManager(this,1));
        recyclerview_patient_frm_referal_source.setItemAnimator(new DefaultItemAnimator());
        recyclerview_patient_frm_referal_source.setAdapter(referralsRecyclerViewAdapter);
    }

    private void listener() {

    }

    /**
     * Shows one chip per referrer. The selection is kept in the activity's set_index field, which
     * starts at -1 and stays -1 until a bind finds a match or a row is tapped.
     */
    private class DoctorNameSpecialityRecyclerViewAdapter extends RecyclerView.Adapter<DoctorNameSpecialityRecyclerViewAdapter.MyViewHolderClass> {


        Context context;
        /**
         * Starts as the refferedByIdn passed in and is replaced by the idn of whichever row is
         * tapped.
         */
        String selectedIdn = "";

        ArrayList<ProviderReferralsSourcesResponse> doctorNameSpecialityArrayList;

        public DoctorNameSpecialityRecyclerViewAdapter(Context context, ArrayList<ProviderReferralsSourcesResponse> doctorNameSpecialityArrayList,String selectedIdn) {
            this.context = context;
            this.doctorNameSpecialityArrayList = doctorNameSpecialityArrayList;
            this.selectedIdn = selectedIdn;
        }

        @Override
        public int getItemCount() {
            return doctorNameSpecialityArrayList.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolderClass mvhc, final int i) {
            final ProviderReferralsSourcesResponse doctoritem = doctorNameSpecialityArrayList.get(i);

            mvhc.doctorNameTextView.setText(doctoritem.getReferredByName());
            mvhc.drSpecialityTextView.setText(doctoritem.getTitle());

            // Marks this row for highlighting when it matches the selected idn, and it must run
            // before the set_index check below, which colors this same row. When selectedIdn is
            // null, no row matches, because equalsIgnoreCase(null) returns false.
            if (doctoritem.getReferredByIdn().equalsIgnoreCase(selectedIdn)) {
                set_index = i;
            }


            mvhc.drLayoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Records the tapped row as the selection and fetches that referrer's incoming
                    // referrals. notifyDataSetChanged then rebinds every row, so the old row turns
                    // grey and only this row turns orange.
                    set_index = i;
                    selectedIdn = doctoritem.getReferredByIdn();

                    callIncomingReferalsApi(doctoritem.getReferredByIdn());
                    notifyDataSetChanged();

                }
            });

            // Every bind sets both the selected and unselected styles, so a recycled holder never
            // keeps the colors of the row it showed before.
            if (set_index == i) {
                mvhc.drImageView.setBackgroundResource(R.drawable.clinic_plus_white);
                mvhc.drLayoutButton.setBackgroundResource(R.drawable.cp_bg_dash_orange_item_color);
                mvhc.doctorNameTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                mvhc.drSpecialityTextView.setTextColor(getResources().getColor(R.color.whiteColor));

            } else {
                mvhc.drImageView.setBackgroundResource(R.drawable.cp_clinic_plus_grey);
                mvhc.drLayoutButton.setBackgroundResource(R.drawable.cp_bg_silver_dark_rec);
                mvhc.doctorNameTextView.setTextColor(getResources().getColor(R.color.cp_custom_clinic_page_un_selected_text_color));
                mvhc.drSpecialityTextView.setTextColor(getResources().getColor(R.color.cp_custom_clinic_page_un_selected_text_color));
            }
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup vg, int i) {
            View rowItem = LayoutInflater.from(vg.getContext()).inflate(R.layout.cp_row_dr_name_speciality_item, vg, false);

            return new MyViewHolderClass(rowItem);
        }


        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            LinearLayout drLayoutButton;
            ImageView drImageView;
            TextView doctorNameTextView,drSpecialityTextView;


            public MyViewHolderClass(View v) {
                super(v);
                drLayoutButton = (LinearLayout) v.findViewById(R.id.drLayoutButton);
                drImageView = (ImageView) v.findViewById(R.id.drImageView);
                doctorNameTextView = (TextView) v.findViewById(R.id.doctorOrDeptNameTextView);
                drSpecialityTextView = (TextView) v.findViewById(R.id.drSpecialityTextView);
            }
        }

    }

    private class PatientFromReferalSourcesRecyclerViewAdapter extends RecyclerView.Adapter<PatientFromReferalSourcesRecyclerViewAdapter.MyViewHolderClass> {


        Context context;
        /**
         * This set_index hides the activity's field of the same name inside this adapter.
         */
        int set_index = -1;

        ArrayList<ProviderReferralsSourcesResponse> patientFromReferalSourcesArraylist;

        public PatientFromReferalSourcesRecyclerViewAdapter(Context context, ArrayList<ProviderReferralsSourcesResponse> patientFromReferalSourcesArraylist) {
            this.context = context;
            this.patientFromReferalSourcesArraylist = patientFromReferalSourcesArraylist;
        }

        @Override
        public int getItemCount() {
            return patientFromReferalSourcesArraylist.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass mvhc, final int i) {
            final ProviderReferralsSourcesResponse patientitem = patientFromReferalSourcesArraylist.get(i);

            // The orange dot collapses fullLayout and swaps in the silver dot, and the silver dot
            // reverses that. The open or closed state lives only in the views' visibility.
            mvhc.orangeDotMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mvhc.silverDotMenuButton.setVisibility(View.VISIBLE);
                    mvhc.orangeDotMenuButton.setVisibility(View.GONE);
                    mvhc.fullLayout.setVisibility(View.GONE);

                }
            });

            mvhc.silverDotMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mvhc.silverDotMenuButton.setVisibility(View.GONE);
                    mvhc.orangeDotMenuButton.setVisibility(View.VISIBLE);
                    mvhc.fullLayout.setVisibility(View.VISIBLE);
                }
            });

            mvhc.relativeCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The context must be an Activity, because it is cast to one here before
                    // dialing.
                    AppUtils.dialNumber((Activity) context,patientitem.getPhoneNumber());
                }
            });


        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup vg, int i) {
            View rowItem = LayoutInflater.from(vg.getContext()).inflate(R.layout.cp_row_referal_info_item, vg, false);

            return new MyViewHolderClass(rowItem);
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            private RelativeLayout viewPatientLayoutOpenButton;
            private CircleImageView profileImageView;
            private TextView patientNameTextView;
            private TextView locationTextView;
            private TextView uIDTextView;
            private TextView ageTextView;
            private TextView genderTextView;
            private TextView symptomsTextView;
            private RelativeLayout icon;
            private LinearLayout linearLayout;
            private RelativeLayout deleteButton;
            private RelativeLayout timeViewButton;
            private RelativeLayout orangeDotMenuButton;
            private RelativeLayout silverDotMenuButton;
            private LinearLayout fullLayout;
            private RelativeLayout relativeReadIconHover;
            private RelativeLayout relativeReadIcon;
            private RelativeLayout relativeTimeHover;
            private RelativeLayout relativeTime;
            private RelativeLayout relativeCallHover;
            private RelativeLayout relativeCall;
            private RelativeLayout relativeMsgHover;
            private RelativeLayout relativeMsg;
            private RelativeLayout relativeConnectionHover;
            private RelativeLayout relativeConnection;
            private RelativeLayout relativeEditHover;
            private RelativeLayout relativeEdit;

            public MyViewHolderClass(View v) {
                super(v);
                viewPatientLayoutOpenButton = (RelativeLayout) v.findViewById(R.id.viewPatientLayoutOpenButton);

                profileImageView = v.findViewById(R.id.profileImageView);
                patientNameTextView = v.findViewById(R.id.patientNameTextView);
                locationTextView = v.findViewById(R.id.locationTextView);
                uIDTextView = v.findViewById(R.id.uIDTextView);
                ageTextView = v.findViewById(R.id.ageTextView);
                genderTextView = v.findViewById(R.id.genderTextView);
                symptomsTextView = v.findViewById(R.id.symptomsTextView);
                icon = v.findViewById(com.jiyyo.lyfe.R.id.icon);
                linearLayout = v.findViewById(R.id.linearLayout);
                deleteButton = v.findViewById(R.id.deleteButton);
                timeViewButton = v.findViewById(R.id.timeViewButton);
                orangeDotMenuButton = v.findViewById(R.id.orangeDotMenuButton);
                silverDotMenuButton = v.findViewById(R.id.silverDotMenuButton);
                fullLayout = v.findViewById(R.id.fullLayout);
                relativeReadIconHover = v.findViewById(R.id.relative_read_icon_hover);
                relativeReadIcon = v.findViewById(R.id.relative_read_icon);
                relativeTimeHover = v.findViewById(R.id.relative_time_hover);
                relativeTime = v.findViewById(R.id.relative_time);
                relativeCallHover = v.findViewById(R.id.relative_call_hover);
                relativeCall = v.findViewById(R.id.relative_call);
                relativeMsgHover = v.findViewById(R.id.relative_msg_hover);
                relativeMsg = v.findViewById(R.id.relative_msg);
                relativeConnectionHover = v.findViewById(R.id.relative_connection_hover);
                relativeConnection = v.findViewById(R.id.relative_connection);
                relativeEditHover = v.findViewById(R.id.relative_edit_hover);
                relativeEdit = v.findViewById(R.id.relative_edit);
            }
        }
    }

    /**
     * Status 1001 means the incoming referral list is ready. The list is read from the shared
     * manager's incomingReferralList, not from the event. Status -1 shows the event message
     * instead. Other statuses are ignored.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:{
                progressView.setVisibility(View.GONE);
                AppUtils.showSnackbar(getCurrentFocus(),event.getMessage());
                break;
            }
            case 1201: // the first page, stored in the inbox cache (what the manager posts for it)
            case 1001:{
                progressView.setVisibility(View.GONE);
                // A new ReferralsRecyclerViewAdapter is built every time status 1001 arrives, so
                // each tap in the referrer strip replaces the whole patient list.
                setAdapter(ModelManager.getInstance().getProviderReferralManager().incomingReferralList);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so onEvent only receives events while
        // the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
