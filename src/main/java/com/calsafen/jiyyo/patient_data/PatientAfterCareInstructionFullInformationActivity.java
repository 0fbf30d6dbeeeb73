package com.calsafen.jiyyo.patient_data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.download.DownloadHelper;
import com.calsafen.jiyyo.model.bean.Attachment;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.pojoclass.DangerousSignPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.FollowUpAppointmentPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.FollowUpTestPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.PrecautionPojoClass;
import com.calsafen.jiyyo.patient_data.pojoclass.RecievedAfterCareInstruction;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one after-care record split into five collapsible sections: general instructions,
 * precautions, dangerous signs, follow-up test reminders and follow-up appointments. The record is
 * loaded by id and sorted into one list per section by its "type" field.
 */
public class PatientAfterCareInstructionFullInformationActivity extends AppCompatActivity implements View.OnClickListener {

    ArrayList<RecievedAfterCareInstruction> generalPojoClassArrayList ;
    ArrayList<PrecautionPojoClass> precautionPojoClassArrayList ;
    ArrayList<DangerousSignPojoClass> dangerousSignPojoClassArrayList ;
    ArrayList<FollowUpTestPojoClass> followUpTestPojoClassArrayList ;
    ArrayList<FollowUpAppointmentPojoClass> followUpAppointmentPojoClasses ;
    /**
     * Holds the receivers returned by attachment downloads. A receiver is added only when
     * DownloadHelper returns a non-null one.
     */
    private List<BroadcastReceiver> registeredBroadcastReceivers = new ArrayList<>();
    /**
     * Set in onCreate after the request is issued, and read inside the response handler for each
     * general item. It therefore holds the intent value only if the response arrives after
     * onCreate has finished.
     */
    String drName;
    /**
     * Stays null until a response has been parsed, and is "" when the payload has no phone number.
     * The emergency button dials whatever value it holds at that moment.
     */
    String providerPhoneNumber;

    GeneralInstructionRecyclerViewAdapter generalInstructionRecyclerViewAdapter ;
    PrecautionRecyclerViewAdapter precautionRecyclerViewAdapter ;
    DangerousSignRecyclerViewAdapter dangerousSignRecyclerViewAdapter ;
    FollowUpTestRecyclerViewAdapter followUpTestRecyclerViewAdapter ;
    FollowUpAppointmentReminderRecyclerViewAdapter followUpAppointmentReminderRecyclerViewAdapter ;

    ImageView generalInstructionImageView, precautionImageView, dangerousSignImageView, followUpTestImageView, followUpTestReminderImageView;
    TextView screenTitleTextView, drNameTextView, instructionInfoTextView, frequencyDurationTextView, noteInfoTextView, generalInstructionTextView, precautionInfoTextView, dangerousSignTextView, followUpTestTextView, followUpTestReminderTextView;
    RelativeLayout backButton, homeButton, notificationButton, generalInstructionParentButton, precautionsParentButton, dangerousSignsParentButton, followUpTestReminderParentButton, followUpAppointmentReminderParentButton;
    LinearLayout generalInstructionchildButton, precautionschildButton, dangerousSignsChildButton, followUpTestReminderChildButton, followUpAppointmentReminderChildButton;
    LinearLayout generalInstructionMoreButton, precautionsMoreButton, dangerousSignsMoreButton, followUpTestReminderMoreButton, followUpAppointmentReminderMoreButton;
    RecyclerView generalInstructionRecyclerView, precautionsRecyclerView, dangerousSignsRecyclerView, followUpTestReminderRecyclerView, followUpAppointmentReminderRecyclerView;
    Button acceptButton, emergencyButton;

    /**
     * Binds the general list to its adapter. The adapter wraps the same list object that
     * getDetails fills, so initView must create the list before this runs.
     */
    private void generalInfo() {

        generalInstructionRecyclerViewAdapter = new GeneralInstructionRecyclerViewAdapter(getApplicationContext(), generalPojoClassArrayList);

        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());
        generalInstructionRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        generalInstructionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        generalInstructionRecyclerView.setAdapter(generalInstructionRecyclerViewAdapter);
    }


    private void initView() {
        screenTitleTextView = findViewById(R.id.screenTitleTextView);
        drNameTextView = findViewById(R.id.drNameTextView);
        backButton = findViewById(R.id.backButton);
        homeButton = findViewById(R.id.homeButton);
        notificationButton = findViewById(R.id.notificationButton);
        generalInstructionParentButton = findViewById(R.id.generalInstructionParentButton);
        precautionsParentButton = findViewById(R.id.precautionsParentButton);
        dangerousSignsParentButton = findViewById(R.id.dangerousSignsParentButton);
        followUpTestReminderParentButton = findViewById(R.id.followUpTestReminderParentButton);
        followUpAppointmentReminderParentButton = findViewById(R.id.followUpAppointmentReminderParentButton);

        generalInstructionchildButton = findViewById(R.id.generalInstructionchildButton);
        precautionschildButton = findViewById(R.id.precautionschildButton);
        dangerousSignsChildButton = findViewById(R.id.dangerousSignsChildButton);
        followUpTestReminderChildButton = findViewById(R.id.followUpTestReminderChildButton);
        followUpAppointmentReminderChildButton = findViewById(R.id.followUpAppointmentReminderChildButton);

        generalInstructionRecyclerView = findViewById(R.id.generalInstructionRecyclerView);
        precautionsRecyclerView = findViewById(R.id.precautionsRecyclerView);
        dangerousSignsRecyclerView = findViewById(R.id.dangerousSignsRecyclerView);
        followUpTestReminderRecyclerView = findViewById(R.id.followUpTestReminderRecyclerView);
        followUpAppointmentReminderRecyclerView = findViewById(R.id.followUpAppointmentReminderRecyclerView);

        // Turning off nested scrolling stops these lists from scrolling on their own inside the
        // page, so the screen scrolls as a single unit.
        generalInstructionRecyclerView.setNestedScrollingEnabled(false);
        precautionsRecyclerView.setNestedScrollingEnabled(false);
        dangerousSignsRecyclerView.setNestedScrollingEnabled(false);
        followUpTestReminderRecyclerView.setNestedScrollingEnabled(false);
        followUpAppointmentReminderRecyclerView.setNestedScrollingEnabled(false);

        generalInstructionMoreButton = findViewById(R.id.generalInstructionMoreButton);
        precautionsMoreButton = findViewById(R.id.precautionsMoreButton);
        dangerousSignsMoreButton = findViewById(R.id.dangerousSignsMoreButton);
        followUpTestReminderMoreButton = findViewById(R.id.followUpTestReminderMoreButton);
        followUpAppointmentReminderMoreButton = findViewById(R.id.followUpAppointmentReminderMoreButton);

        acceptButton = findViewById(R.id.acceptButton);
        // The accept action is hidden on this screen, although it still has a click listener.
        acceptButton.setVisibility(View.GONE);
        emergencyButton = findViewById(R.id.emergencyButton);
        // These lists are created once and shared with the adapters. Replacing one later would
        // detach it from its adapter, and the response handler would fill a list that is no longer
        // shown.
        generalPojoClassArrayList = new ArrayList<>();
        precautionPojoClassArrayList = new ArrayList<>();
        dangerousSignPojoClassArrayList = new ArrayList<>();
        followUpTestPojoClassArrayList = new ArrayList<>();
        followUpAppointmentPojoClasses = new ArrayList<>();

        generalInstructionTextView = findViewById(R.id.generalInstructionTextView);
        precautionInfoTextView = findViewById(R.id.precautionInfoTextView);
        dangerousSignTextView = findViewById(R.id.dangerousSignTextView);
        followUpTestTextView = findViewById(R.id.followUpTestTextView);
        followUpTestReminderTextView = findViewById(R.id.followUpTestReminderTextView);

        instructionInfoTextView = findViewById(R.id.instructionInfoTextView);
        frequencyDurationTextView = findViewById(R.id.frequencyDurationTextView);
        noteInfoTextView = findViewById(R.id.noteInfoTextView);

        generalInstructionImageView = findViewById(R.id.generalInstructionImageView);
        precautionImageView = findViewById(R.id.precautionImageView);
        dangerousSignImageView = findViewById(R.id.dangerousSignImageView);
        followUpTestImageView = findViewById(R.id.followUpTestImageView);
        followUpTestReminderImageView = findViewById(R.id.followUpTestReminderImageView);


    }

    /**
     * Starts every section collapsed, which is the state each header toggle expects on the first
     * tap.
     */
    private void setListner() {

        generalInstructionParentButton.setOnClickListener(this);
        precautionsParentButton.setOnClickListener(this);
        dangerousSignsParentButton.setOnClickListener(this);
        followUpTestReminderParentButton.setOnClickListener(this);
        followUpAppointmentReminderParentButton.setOnClickListener(this);

        generalInstructionchildButton.setVisibility(View.GONE);
        precautionschildButton.setVisibility(View.GONE);
        dangerousSignsChildButton.setVisibility(View.GONE);
        followUpTestReminderChildButton.setVisibility(View.GONE);
        followUpAppointmentReminderChildButton.setVisibility(View.GONE);

        acceptButton.setOnClickListener(this);
        emergencyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        // Each section header flips its child between GONE and VISIBLE. The arrow icon and the
        // title colour follow that state: down arrow and app colour when open, right arrow and
        // plain text colour when closed. A child in any other visibility state, such as INVISIBLE,
        // is left unchanged by a tap.
        switch (v.getId()){

            case R.id.generalInstructionParentButton :

                if(generalInstructionchildButton.getVisibility() == View.GONE){

                    generalInstructionchildButton.setVisibility(View.VISIBLE);
                    generalInstructionImageView.setImageResource(R.drawable.down_arrow_icon_patient);
                    generalInstructionTextView.setTextColor(getResources().getColor(R.color.allAppColor));
                }else if(generalInstructionchildButton.getVisibility() == View.VISIBLE){
                    generalInstructionchildButton.setVisibility(View.GONE);
                    generalInstructionTextView.setTextColor(getResources().getColor(R.color.cp_textColor));
                    generalInstructionImageView.setImageResource(R.drawable.right_arrow_patient);
                }

                break;

            case R.id.precautionsParentButton :

                if(precautionschildButton.getVisibility() == View.GONE){

                    precautionschildButton.setVisibility(View.VISIBLE);
                    precautionImageView.setImageResource(R.drawable.down_arrow_icon_patient);
                    precautionInfoTextView.setTextColor(getResources().getColor(R.color.allAppColor));
                }else if(precautionschildButton.getVisibility() == View.VISIBLE){
                    precautionschildButton.setVisibility(View.GONE);
                    precautionInfoTextView.setTextColor(getResources().getColor(R.color.cp_textColor));
                    precautionImageView.setImageResource(R.drawable.right_arrow_patient);
                }

                break;

            case R.id.dangerousSignsParentButton :

                if(dangerousSignsChildButton.getVisibility() == View.GONE){

                    dangerousSignsChildButton.setVisibility(View.VISIBLE);
                    dangerousSignImageView.setImageResource(R.drawable.down_arrow_icon_patient);
                    dangerousSignTextView.setTextColor(getResources().getColor(R.color.allAppColor));
                }else if(dangerousSignsChildButton.getVisibility() == View.VISIBLE){
                    dangerousSignsChildButton.setVisibility(View.GONE);
                    dangerousSignTextView.setTextColor(getResources().getColor(R.color.cp_textColor));
                    dangerousSignImageView.setImageResource(R.drawable.right_arrow_patient);
                }

                break;

            case R.id.followUpTestReminderParentButton :

                if(followUpTestReminderChildButton.getVisibility() == View.GONE){

                    followUpTestReminderChildButton.setVisibility(View.VISIBLE);
                    followUpTestImageView.setImageResource(R.drawable.down_arrow_icon_patient);
                    followUpTestTextView.setTextColor(getResources().getColor(R.color.allAppColor));
                }else if(followUpTestReminderChildButton.getVisibility() == View.VISIBLE){
                    followUpTestReminderChildButton.setVisibility(View.GONE);
                    followUpTestTextView.setTextColor(getResources().getColor(R.color.cp_textColor));
                    followUpTestImageView.setImageResource(R.drawable.right_arrow_patient);
                }

                break;

            // The appointment section draws its arrow and title through the followUpTestReminder
            // image and text views.
            case R.id.followUpAppointmentReminderParentButton :

                if(followUpAppointmentReminderChildButton.getVisibility() == View.GONE){

                    followUpAppointmentReminderChildButton.setVisibility(View.VISIBLE);
                    followUpTestReminderImageView.setImageResource(R.drawable.down_arrow_icon_patient);
                    followUpTestReminderTextView.setTextColor(getResources().getColor(R.color.allAppColor));
                }else if(followUpAppointmentReminderChildButton.getVisibility() == View.VISIBLE){
                    followUpAppointmentReminderChildButton.setVisibility(View.GONE);
                    followUpTestReminderTextView.setTextColor(getResources().getColor(R.color.cp_textColor));
                    followUpTestReminderImageView.setImageResource(R.drawable.right_arrow_patient);
                }

                break;

            case R.id.emergencyButton:
                // Before the response arrives this passes null. After a response without the
                // field, it passes "".
                AppUtils.dialNumber(this, providerPhoneNumber);
                break;

            case R.id.backButton:
                finish();
                break;

            case R.id.homeButton:
                // The home screen is started before this one finishes, so back navigation does not
                // return here.
                Intent homeIntent = new Intent(getApplicationContext(), PatientHomeActivity.class);
                startActivity(homeIntent);
                finish();
                break;

            case R.id.notificationButton:

                // Unlike home, this leaves the current screen on the back stack.
                Intent notificationButtonIntent = new Intent(getApplicationContext(), NotificationPatientScreenActivity.class);
                startActivity(notificationButtonIntent);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_activity_after_care_instruction_full_information);

        // initView must run first: it creates the section lists that the response handler appends
        // to.
        initView();

        // If the intent has no extras, getExtras() returns null and the call throws. The error is
        // reported, no request is sent, and every section stays empty.
        try {
            // The response handler calls notifyDataSetChanged on the adapters that are created
            // below. It must not run before the adapter setup calls that follow have finished.
            getDetails(PatientAfterCareInstructionFullInformationActivity.this, getIntent().getExtras().getString("afterCareRecordId"), null);
        } catch (Exception e) {
            AppUtils.reportError(e, PatientAfterCareInstructionFullInformationActivity.this, null);
        }

        setListner();
        generalInfo();
        PreCautionInfo();
        DangerousSignInfo();
        FollowUpTest();
        FollowUpAppointment();

        // The same extras drive the title. When there are none, the fixed "Doctor Instructions"
        // text is used both as the shown title and as drName.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            drName= bundle.getString("drName");
            drNameTextView.setText("Dr. " + drName);
        }else{
            drName= "Doctor Instructions";
            drNameTextView.setText("Doctor Instructions");
        }

    }

    private void PreCautionInfo() {

        precautionRecyclerViewAdapter = new PrecautionRecyclerViewAdapter(getApplicationContext(), precautionPojoClassArrayList);

        // A grid with a span count of 1 lays items out one per row, the same as a vertical list.
        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        precautionsRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        precautionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        precautionsRecyclerView.setAdapter(precautionRecyclerViewAdapter);
    }

    private void DangerousSignInfo() {

        dangerousSignRecyclerViewAdapter = new DangerousSignRecyclerViewAdapter(getApplicationContext(), dangerousSignPojoClassArrayList);

        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        dangerousSignsRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        dangerousSignsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dangerousSignsRecyclerView.setAdapter(dangerousSignRecyclerViewAdapter);
    }

    private void FollowUpTest() {

        followUpTestRecyclerViewAdapter = new FollowUpTestRecyclerViewAdapter(getApplicationContext(), followUpTestPojoClassArrayList);

        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        followUpTestReminderRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        followUpTestReminderRecyclerView.setItemAnimator(new DefaultItemAnimator());
        followUpTestReminderRecyclerView.setAdapter(followUpTestRecyclerViewAdapter);
    }

    private void FollowUpAppointment() {

        followUpAppointmentReminderRecyclerViewAdapter = new FollowUpAppointmentReminderRecyclerViewAdapter(getApplicationContext(), followUpAppointmentPojoClasses);

        RecyclerView.LayoutManager recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        followUpAppointmentReminderRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        followUpAppointmentReminderRecyclerView.setItemAnimator(new DefaultItemAnimator());
        followUpAppointmentReminderRecyclerView.setAdapter(followUpAppointmentReminderRecyclerViewAdapter);
    }


    /**
     * Rows for "general" items. Only these rows carry an attachment that can be downloaded.
     */
    private class GeneralInstructionRecyclerViewAdapter extends  RecyclerView.Adapter<GeneralInstructionRecyclerViewAdapter.MyViewHolderClass>{

        Context context;
        ArrayList<RecievedAfterCareInstruction> generalInstructionPojoClassList;

        public GeneralInstructionRecyclerViewAdapter(Context context, ArrayList<RecievedAfterCareInstruction> generalInstructionPojoClassList) {
            this.context = context;
            this.generalInstructionPojoClassList = generalInstructionPojoClassList;
        }

        @Override
        public int getItemCount() {
            return generalInstructionPojoClassList.size();
        }

        @Override
        public GeneralInstructionRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent's context keeps the activity theme. The adapter itself
            // holds only the application context.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_general_instruction_page_item, parent, false);

            GeneralInstructionRecyclerViewAdapter.MyViewHolderClass holder = new GeneralInstructionRecyclerViewAdapter.MyViewHolderClass(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(GeneralInstructionRecyclerViewAdapter.MyViewHolderClass holder, final int position) {

            holder.instructionInfoTextView.setText(generalInstructionPojoClassList.get(position).getTitle());
            // Builds the schedule text from the raw strings. For example, frequency "3" and
            // duration "5" give "3 times for 5 days".
            holder.frequencyDurationTextView.setText(generalInstructionPojoClassList.get(position).getFrequency() + " times" + " for " +
                                                    generalInstructionPojoClassList.get(position).getDuration() + " days");
            holder.highPriorityButton.setText(generalInstructionPojoClassList.get(position).getPriority());
            holder.noteInfoTextView.setText(generalInstructionPojoClassList.get(position).getNote());

            // An empty file path hides the icon and disables the tap area. Rows are recycled, so
            // both branches must set both views.
            if (generalInstructionPojoClassList.get(position).getFilePath().isEmpty()) {
                holder.download.setVisibility(View.GONE);
                holder.downloadAttachment.setEnabled(false);
            } else {
                holder.download.setVisibility(View.VISIBLE);
                holder.downloadAttachment.setEnabled(true);
            }

            // A new listener is attached on every bind, replacing the one from the row's previous
            // item. It reads the list again at the position captured here.
            holder.downloadAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Attachment attachment = new Attachment();
                    attachment.setName(generalInstructionPojoClassList.get(position).getName());
                    attachment.setFilePath(generalInstructionPojoClassList.get(position).getFilePath());
                    attachment.setDocumentTags(generalInstructionPojoClassList.get(position).getDocumentTags());
                    attachment.setIconUrl(generalInstructionPojoClassList.get(position).getIconUrl());
                    attachment.setCreated(generalInstructionPojoClassList.get(position).getCreated());
                    attachment.setUpdated(generalInstructionPojoClassList.get(position).getUpdated());
                    attachment.setCreationDate(generalInstructionPojoClassList.get(position).getCreationDate());

                    // Download handling is passed to DownloadHelper. Only a non-null receiver it
                    // returns is tracked.
                    BroadcastReceiver receiver = new DownloadHelper(PatientAfterCareInstructionFullInformationActivity.this).downloadAttachment(attachment);
                    if (receiver != null) {
                        registeredBroadcastReceivers.add(receiver);
                    }
                }
            });

        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView instructionInfoTextView, frequencyDurationTextView, noteInfoTextView;
            Button highPriorityButton;
            LinearLayout downloadAttachment;
            ImageView download;


            public MyViewHolderClass(View itemView) {
                super(itemView);

                instructionInfoTextView = itemView.findViewById(R.id.instructionInfoTextView);
                frequencyDurationTextView = itemView.findViewById(R.id.frequencyDurationTextView);
                highPriorityButton = itemView.findViewById(R.id.highPriorityButton);
                noteInfoTextView = itemView.findViewById(R.id.noteInfoTextView);
                downloadAttachment = itemView.findViewById(R.id.downloadAttachment);
                download = itemView.findViewById(R.id.downloadIcon);

            }
        }
    }

    private class PrecautionRecyclerViewAdapter extends  RecyclerView.Adapter<PrecautionRecyclerViewAdapter.MyViewHolderClass>{

        Context context;
        ArrayList<PrecautionPojoClass> precautionPojoClassArrayList;

        public PrecautionRecyclerViewAdapter(Context context, ArrayList<PrecautionPojoClass> precautionPojoClassArrayList) {
            this.context = context;
            this.precautionPojoClassArrayList = precautionPojoClassArrayList;
        }

        @Override
        public int getItemCount() {
            return precautionPojoClassArrayList.size();
        }

        @Override
        public PrecautionRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_precaution_page_item, parent, false);

            PrecautionRecyclerViewAdapter.MyViewHolderClass holder = new PrecautionRecyclerViewAdapter.MyViewHolderClass(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(PrecautionRecyclerViewAdapter.MyViewHolderClass holder, final int position) {

            holder.diseaseTextView.setText(precautionPojoClassArrayList.get(position).getDisease());
            holder.specialInstructionTextView.setText(precautionPojoClassArrayList.get(position).getSpecialInstruction());
            holder.medicineInfoOneTextView.setText(precautionPojoClassArrayList.get(position).getMedicine1());
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView diseaseTextView, specialInstructionTextView, medicineInfoOneTextView,
                    medicineInfoTwoTextView, medicineInfoThreeTextView;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                diseaseTextView = itemView.findViewById(R.id.diseaseTextView);
                medicineInfoOneTextView = itemView.findViewById(R.id.medicineInfoOneTextView);
                specialInstructionTextView = itemView.findViewById(R.id.specialInstructionTextView);

            }
        }
    }

    private class DangerousSignRecyclerViewAdapter extends  RecyclerView.Adapter<DangerousSignRecyclerViewAdapter.MyViewHolderClass>{

        Context context;
        ArrayList<DangerousSignPojoClass> dangerousSignPojoClassArrayList;

        public DangerousSignRecyclerViewAdapter(Context context, ArrayList<DangerousSignPojoClass> dangerousSignPojoClassArrayList) {
            this.dangerousSignPojoClassArrayList = dangerousSignPojoClassArrayList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return dangerousSignPojoClassArrayList.size();
        }

        @Override
        public DangerousSignRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_dangerous_signs_page_item, parent, false);

            DangerousSignRecyclerViewAdapter.MyViewHolderClass holder = new DangerousSignRecyclerViewAdapter.MyViewHolderClass(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(DangerousSignRecyclerViewAdapter.MyViewHolderClass holder, final int position) {

            holder.descriptionTextView.setText(dangerousSignPojoClassArrayList.get(position).getDescription());
            holder.diseaseTextView.setText(dangerousSignPojoClassArrayList.get(position).getDisease());
            holder.noteTextView.setText(dangerousSignPojoClassArrayList.get(position).getNote());
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView diseaseTextView, descriptionTextView, noteTextView;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                diseaseTextView = itemView.findViewById(R.id.diseaseTextView);
                descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
                noteTextView = itemView.findViewById(R.id.noteTextView);

            }
        }
    }

    private class FollowUpTestRecyclerViewAdapter extends  RecyclerView.Adapter<FollowUpTestRecyclerViewAdapter.MyViewHolderClass>{

        Context context;
        ArrayList<FollowUpTestPojoClass> followUpTestPojoClassArrayList;

        public FollowUpTestRecyclerViewAdapter(Context context, ArrayList<FollowUpTestPojoClass> followUpTestPojoClassArrayList) {
            this.context = context;
            this.followUpTestPojoClassArrayList = followUpTestPojoClassArrayList;
        }

        @Override
        public int getItemCount() {
            return followUpTestPojoClassArrayList.size();
        }

        @Override
        public FollowUpTestRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_follow_up_test_reminder_page_item, parent, false);

            FollowUpTestRecyclerViewAdapter.MyViewHolderClass holder = new FollowUpTestRecyclerViewAdapter.MyViewHolderClass(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(FollowUpTestRecyclerViewAdapter.MyViewHolderClass holder, final int position) {

            holder.titleTextView.setText(followUpTestPojoClassArrayList.get(position).getTest());
            holder.reminderDayTextView.setText(followUpTestPojoClassArrayList.get(position).getReminder());
            holder.noteTextView.setText(followUpTestPojoClassArrayList.get(position).getNote());
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView titleTextView, noteTextView, reminderDayTextView, followUpButton;
            Button consutationButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                titleTextView = itemView.findViewById(R.id.titleTextView);
                noteTextView = itemView.findViewById(R.id.noteTextView);
                reminderDayTextView = itemView.findViewById(R.id.reminderDayTextView);
                followUpButton = itemView.findViewById(R.id.followUpButton);
                consutationButton = itemView.findViewById(R.id.consutationButton);


            }
        }
    }

    private class FollowUpAppointmentReminderRecyclerViewAdapter extends  RecyclerView.Adapter<FollowUpAppointmentReminderRecyclerViewAdapter.MyViewHolderClass>{

        Context context;
        ArrayList<FollowUpAppointmentPojoClass> followUpAppointmentPojoClasses;

        public FollowUpAppointmentReminderRecyclerViewAdapter(Context context, ArrayList<FollowUpAppointmentPojoClass> followUpAppointmentPojoClasses) {
            this.context = context;
            this.followUpAppointmentPojoClasses = followUpAppointmentPojoClasses;
        }

        @Override
        public int getItemCount() {
            return followUpAppointmentPojoClasses.size();
        }

        @Override
        public FollowUpAppointmentReminderRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_follow_up_appointment_reminder_page_item, parent, false);

            FollowUpAppointmentReminderRecyclerViewAdapter.MyViewHolderClass holder = new FollowUpAppointmentReminderRecyclerViewAdapter.MyViewHolderClass(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(FollowUpAppointmentReminderRecyclerViewAdapter.MyViewHolderClass holder, final int position) {

            holder.titleTextView.setText(followUpAppointmentPojoClasses.get(position).getTest());
            holder.reminderDayTextView.setText(followUpAppointmentPojoClasses.get(position).getReminder());
            // Lets long reminder text scroll inside its own view instead of being cut off.
            holder.reminderDayTextView.setMovementMethod(new ScrollingMovementMethod());
            holder.appointmentTimeTextView.setText(followUpAppointmentPojoClasses.get(position).getAppointment());
            holder.noteTextView.setText(followUpAppointmentPojoClasses.get(position).getNote());
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            TextView titleTextView, reminderDayTextView, noteTextView, appointmentTimeTextView, followUpButton;
            Button consultationButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                titleTextView = itemView.findViewById(R.id.titleTextView);
                reminderDayTextView = itemView.findViewById(R.id.reminderDayTextView);
                appointmentTimeTextView = itemView.findViewById(R.id.appointmentTimeTextView);
                noteTextView = itemView.findViewById(R.id.noteTextView);
                followUpButton = itemView.findViewById(R.id.followUpButton);
                consultationButton = itemView.findViewById(R.id.consultationButton);


            }
        }
    }

    /**
     * Posts {"id": recordId} to the aftercare details endpoint, then sorts each entry of
     * medicalInstructions into its section list by type. With org.json, a null recordId removes
     * the key, so the body becomes {}.
     */
    public void getDetails(final Context context, String recordId, CircularProgressView loaderView) throws JSONException, java.io.UnsupportedEncodingException {

        JSONObject data = new JSONObject();
        data.put("id", recordId);
        StringEntity entity = new StringEntity(data.toString());

        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/aftercare/getDetails"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                String response = new String(responseBody);
                try {
                    JSONObject json = new JSONObject(response);
                    // Only a true "success" flag leads to parsing. When it is false, nothing is
                    // shown and nothing is reported.
                    boolean error = json.getBoolean("success");
                    if (error) {
                        JSONArray payloadJSONArray = json.getJSONArray("payload");
                        // Only the first payload entry is read. An empty payload array throws
                        // here, which the outer catch reports.
                        JSONObject dataObject = payloadJSONArray.getJSONObject(0);
                        JSONArray medicalInstructionsJsonArray = dataObject.getJSONArray("medicalInstructions");
                        // Reset before the lookup so that a missing field leaves "" rather than an
                        // earlier value. That failure is only printed and does not stop parsing.
                        providerPhoneNumber = "";
                        try{
                            providerPhoneNumber = dataObject.getString("providerPhoneNumber");
                        }catch (Exception e){e.printStackTrace();}
                        // Every getString below throws if its key is missing. Parsing then stops
                        // at that item: items already added stay listed, and later items are
                        // dropped.
                        for (int i = 0; i < medicalInstructionsJsonArray.length(); i++){
                            JSONObject focusedObject = medicalInstructionsJsonArray.getJSONObject(i);
                            String title = focusedObject.getString("title");
                            String note = focusedObject.getString("note");
                            String description= focusedObject.getString("description");
                            String frequency = focusedObject.getString("frequency");
                            String duration = focusedObject.getString("duration");
                            String type = focusedObject.getString("type");
                            String priority = focusedObject.getString("priority");

                            // Type matching ignores case. An item whose type matches none of the
                            // five names is skipped silently.
                            if(type.equalsIgnoreCase("general")){
                                // A general item must carry an "attachment" object with all seven
                                // fields. If it does not, the whole loop stops here.
                                JSONObject attachmentObject = focusedObject.getJSONObject("attachment");
                                String name = attachmentObject.getString("name");
                                String filePath= attachmentObject.getString("filePath");
                                String documentTags = attachmentObject.getString("documentTags");
                                String iconUrl = attachmentObject.getString("iconUrl");
                                String created = attachmentObject.getString("created");
                                String updated = attachmentObject.getString("updated");
                                String creationDate = attachmentObject.getString("creationDate");

                                generalPojoClassArrayList.add(new RecievedAfterCareInstruction(title, note, description, frequency, duration, type, priority, drName,
                                                                                             name, filePath, documentTags, iconUrl, created, updated, creationDate));
                                // The adapter is notified after each single add, not once after
                                // the loop, so each section updates item by item.
                                generalInstructionRecyclerViewAdapter.notifyDataSetChanged();
                            }

                            if(type.equalsIgnoreCase("Precaution")){
                                // Fixed "01" and "-" values fill the constructor slots that this
                                // response does not supply.
                                precautionPojoClassArrayList.add(new PrecautionPojoClass("01", description, "-", "-", title, note));
                                precautionRecyclerViewAdapter.notifyDataSetChanged();
                            }

                            if(type.equalsIgnoreCase("DangerousSign")){
                                dangerousSignPojoClassArrayList.add(new DangerousSignPojoClass("01", title, description, note));
                                dangerousSignRecyclerViewAdapter.notifyDataSetChanged();
                            }

                            if(type.equalsIgnoreCase("Reminder")){
                                // Only Reminder and Appointment items must have "reminderDays".
                                // Other types never read it.
                                String reminderDays= focusedObject.getString("reminderDays");
                                followUpTestPojoClassArrayList.add(new FollowUpTestPojoClass("01", title, reminderDays, note));
                                followUpTestRecyclerViewAdapter.notifyDataSetChanged();
                            }

                            if(type.equalsIgnoreCase("Appointment")){
                                String reminderDays= focusedObject.getString("reminderDays");
                                String appointmentTime = focusedObject.getString("appointmentTime");
                                String appointmentDate = focusedObject.getString("appointmentDate");
                                // Date and time are shown joined by "|". For example, date "Mon"
                                // and time "10:30" display as "Mon|10:30".
                                followUpAppointmentPojoClasses.add(new FollowUpAppointmentPojoClass("01", title, reminderDays, appointmentDate + "|" + appointmentTime, note));
                                followUpAppointmentReminderRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure anywhere in the response ends up here. Sections keep
                    // whatever was added before the failure.
                    AppUtils.reportError(e, PatientAfterCareInstructionFullInformationActivity.this, null);
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                // A failure is reported only when the server sent a body. A failure with no body,
                // such as a lost connection, leaves the screen empty without notice.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                }
            }

        });
    }

    public void setView(RecievedAfterCareInstruction recievedAfterCareInstruction){

    }
}
