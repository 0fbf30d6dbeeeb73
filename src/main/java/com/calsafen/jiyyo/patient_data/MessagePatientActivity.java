package com.calsafen.jiyyo.patient_data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.ConversationBean;
import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Message2;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.bean.DoctorWithPatientDetailsResponse;
import com.calsafen.jiyyo.patient_data.bean.MessageModelResponse;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessagePatientActivity extends PatientBaseActivity {

    RelativeLayout messageSendButton,orngeVideoButton,whiteVideoButton;
    TextView messageEditText;
    RecyclerView myMessagesRecyclerView;
    List<Message2> messageOneToOneModelList;
    Bundle bundle = new Bundle();
    MessagePatientActivity.MessagesRecyclerViewAdapter myMessagesRecyclerViewAdapter;

    private CircleImageView pic;
    private TextView nameTextView;
    private TextView typeTextView;
    private TextView addressTextView;
    private String doctorIdn;
    private String doctorName;
    private String type;
    private String address;
    private String profileImageUrl;
    private String patientId;
    DoctorListPayload doctorListPayload;
    String mobileNumber;
    private String check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is attached before super.onCreate runs, so any view lookup done in the base
        // class's onCreate already sees this screen's layout.
        setContentView(R.layout.pt_activity_message_patient);
        super.onCreate(savedInstanceState);

        // If the extras are missing or carry no "notification" key, the exception is swallowed
        // here and the flavor URLs are left as they were.
        try {
            if (getIntent().getExtras().getString("notification").equalsIgnoreCase("yes")) {
                AppUtils.configureFlavorUrls();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            doctorIdn = getIntent().getExtras().getString("doctorIdn");
            doctorName = getIntent().getExtras().getString("doctorName");
            type = getIntent().getExtras().getString("type");
            address = getIntent().getExtras().getString("address");
            profileImageUrl = getIntent().getExtras().getString("profileImageUrl");
            patientId = getIntent().getExtras().getString("patientId");

            // A missing or empty doctor name means the caller passed only ids. The details are
            // then fetched and applied when event 137 arrives.
            if (doctorName == null || "".equals(doctorName)) {
                hitApi();
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }


        initView();
        listener();

        // Uses the doctorIdn from the extras. Event 137 may replace it later, but this first load
        // has already gone out with the original value.
        getAllMessages(doctorIdn);

        // The "inReferralMessages" flag is true only while this screen is in the foreground.
        // onResume sets it, and onPause, onStop and onBackPressed clear it.
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", true);

    }

    /**
     * Asks for the conversation. The answer comes back as event 1023, and onEvent hides the
     * progress view on any event.
     */
    private void getAllMessages(String doctorIdn) {
        try {
            progressView.setVisibility(View.VISIBLE);
            // Reads the patient from prefs, not the patientId field taken from the extras.
            String patientId = DoctorPrefs.getString(this, "SELECTED_PATIENT_ID");
            ModelManager.getInstance().getMessageManager().getMessagesBetweenPatientAndProvider(getActivity(), patientId, doctorIdn);
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void hitApi() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getDoctorWithPatientDetails(this, DoctorPrefs.getString(this, "SELECTED_PATIENT_ID"), doctorIdn);
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void initView() {

        progressView = findViewById(R.id.progress_view);
        myMessagesRecyclerView = findViewById(R.id.messagesRecyclerView);
        myMessagesRecyclerView.setNestedScrollingEnabled(false);
        // Starts empty. It is replaced wholesale when event 1023 delivers a conversation.
        messageOneToOneModelList = new ArrayList<>();

        nameTextView = findViewById(R.id.nameTextView);
        typeTextView = findViewById(R.id.typeTextView);
        addressTextView = findViewById(R.id.addressTextView);
        pic =  findViewById(R.id.pic);
        messageSendButton = (RelativeLayout) findViewById(R.id.messageSendButton);
        messageEditText = findViewById(R.id.messageEditText);

        nameTextView.setText(doctorName);
        typeTextView.setText(type);
        addressTextView.setText(address);

        orngeVideoButton = findViewById(R.id.orngeVideoButton);
        whiteVideoButton = findViewById(R.id.whiteVideoButton);

        // Only one of the two video buttons is visible at a time. onClick swaps them.
        whiteVideoButton.setVisibility(View.VISIBLE);
        orngeVideoButton.setVisibility(View.GONE);

        Picasso.with(this).load(AppUtils.getDefaultAvatarUrl(profileImageUrl, getIntent().getStringExtra("gender"))).into(pic);
        AppUtils.attachHideKeyboardListener(
                getWindow().getDecorView().getRootView(), this);
    }

    private void listener() {
        messageSendButton.setOnClickListener(this);
        whiteVideoButton.setOnClickListener(this);
        orngeVideoButton.setOnClickListener(this);
    }

    /**
     * A new adapter is built on every load instead of updating the old one, so each reload redraws
     * the whole list.
     */
    private void showMessages(List<Message2> myMessages) {
        myMessagesRecyclerViewAdapter = new MessagesRecyclerViewAdapter(this, myMessages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Pins content to the bottom of the view, so the last message in the list is what shows
        // first.
        layoutManager.setStackFromEnd(true);
        myMessagesRecyclerView.setLayoutManager(layoutManager);
        myMessagesRecyclerView.setItemAnimator(new DefaultItemAnimator());

        myMessagesRecyclerView.setAdapter(myMessagesRecyclerViewAdapter);
    }

    private class MessagesRecyclerViewAdapter extends RecyclerView.Adapter<MessagesRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        List<Message2> myMessagesModelList = new ArrayList<>();

        public MessagesRecyclerViewAdapter(Context context, List<Message2> myMessagesModelList) {
            this.context = context;
            this.myMessagesModelList = myMessagesModelList;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_messages_patient_page_item, parent, false);
            return new MyViewHolderClass(itemView);
        }

        /**
         * Rows are recycled, so every bind must set the visibility of both sides and replace the
         * click listeners. Otherwise a row could keep the previous message's side or target.
         */
        @Override
        public void onBindViewHolder(MyViewHolderClass holder, int position) {

                final String alignment = myMessagesModelList.get(position).getAlignment();

                // Only "Right", in any letter case, is the patient side. Any other value,
                // including null, falls through to the doctor side.
                if ("Right".equalsIgnoreCase(alignment)) {
                    //patient to doctor

                    String patientUrl = DoctorPrefs.getString(getActivity(), "patient_pic_url");
                    Picasso.with(context).load(AppUtils.getDefaultAvatarUrl(patientUrl, DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_GENDER "))).into(holder.patientProfileImageView);

                    holder.patientMsgTextView.setText(myMessagesModelList.get(position).getComment());
                    holder.patientMsgDateTextView.setText(myMessagesModelList.get(position).getCreationDate());

                    holder.patientSideLayout.setVisibility(View.VISIBLE);
                    holder.doctorSideLayout.setVisibility(View.GONE);

                    holder.attachmentButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    holder.patientSideLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap opens the message only when its whole text passes
                            // URLUtil.isValidUrl. Plain text taps do nothing.
                            if (URLUtil.isValidUrl(myMessagesModelList.get(position).getComment())) {
                                AppUtils.openUrl(myMessagesModelList.get(position).getComment(), getActivity());
                            }
                        }
                    });

                } else {
                    //doctor to patient

                    Picasso.with(context).load(AppUtils.getDefaultAvatarUrl(profileImageUrl, getIntent().getStringExtra("gender"))).into(holder.doctorProfileImageView);

                    holder.doctorMsgTextView.setText(myMessagesModelList.get(position).getComment());
                    holder.doctorMsgDateTextView.setText(myMessagesModelList.get(position).getCreationDate());

                    holder.patientSideLayout.setVisibility(View.GONE);
                    holder.doctorSideLayout.setVisibility(View.VISIBLE);

                    holder.doctorSideLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (URLUtil.isValidUrl(myMessagesModelList.get(position).getComment())) {
                                AppUtils.openUrl(myMessagesModelList.get(position).getComment(), getActivity());
                            }
                        }
                    });
                }
            }

        @Override
        public int getItemCount() {
            return myMessagesModelList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            ImageView patientProfileImageView, doctorProfileImageView;
            TextView patientMsgTextView, patientMsgDateTextView;
            TextView doctorMsgTextView, doctorMsgDateTextView;

            LinearLayout doctorSideLayout;
            RelativeLayout patientSideLayout;
            RelativeLayout attachmentButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                patientProfileImageView = itemView.findViewById(R.id.patientProfileImageView);
                patientMsgTextView = itemView.findViewById(R.id.patientMsgTextView);
                patientMsgDateTextView = itemView.findViewById(R.id.patientMsgDateTextView);

                doctorProfileImageView = itemView.findViewById(R.id.doctorProfileImageView);
                doctorMsgTextView = itemView.findViewById(R.id.doctorMsgTextView);
                doctorMsgDateTextView = itemView.findViewById(R.id.doctorMsgDateTextView);

                doctorSideLayout = itemView.findViewById(R.id.doctorSideLayout);
                patientSideLayout = itemView.findViewById(R.id.patientSideLayout);

                attachmentButton = itemView.findViewById(R.id.attachmentButton);
            }
        }
    }

    @Override
    public void onBackPressed() {
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", false);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first for any ids it handles. The cases below cover only
        // this screen's buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.messageSendButton:

                // Blank input gets an alert and sends nothing. On success, event 1010 clears the
                // box and reloads.
                if (AppUtils.isBlank(messageEditText.getText().toString())) {
                    AppUtils.showAlert(this, "Please Enter Message");
                } else {
                    try {
                        // Uses the patientId field from the extras, which event 137 may overwrite
                        // with the server's value.
                        ModelManager.getInstance().getGetProfileManager().sendMessageToProviderFromPatient(this, patientId, "OPD", messageEditText.getText().toString(), doctorIdn);
                    } catch (Exception e) {
                        AppUtils.showAlert(this, e.getMessage());
                    }
                }

                break;

            // The two video buttons only swap which one is visible. No call is started from here.
            case R.id.orngeVideoButton:
                whiteVideoButton.setVisibility(View.VISIBLE);
                orngeVideoButton.setVisibility(View.GONE);
                break;

            case R.id.whiteVideoButton:

                whiteVideoButton.setVisibility(View.GONE);
                orngeVideoButton.setVisibility(View.VISIBLE);

                break;

            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        // Hidden for every event, including ones this screen does not handle.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            // reload the conversation
            case 7891:
                // Reloading is pushed to the UI thread. The other cases touch views directly, so
                // they depend on the event being posted from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getAllMessages(doctorIdn);
                    }
                });
                break;

            // message sent
            case 1010:
                progressView.setVisibility(View.GONE);
                messageEditText.setText("");
                AppUtils.hideKeyboard(this);
                AppUtils.showLongToast(this, "Message sent successfully!");
                getAllMessages(doctorIdn);

                break;

            // doctor details loaded
            case 137:
                DoctorWithPatientDetailsResponse doctorWithPatientDetailsResponse = (new Gson()).fromJson(event.getMessage(), DoctorWithPatientDetailsResponse.class);


                // Only the first payload entry is used. An empty payload leaves the fields and
                // header as they were.
                if (doctorWithPatientDetailsResponse.getPayload().size() > 0) {
                    doctorListPayload = doctorWithPatientDetailsResponse.getPayload().get(0);

                    // From here on, sends and reloads use the server's doctor and patient ids
                    // instead of the ones from the extras.
                    doctorIdn = doctorListPayload.getDoctorIdn();
                    doctorName = doctorListPayload.getDoctorName();
                    nameTextView.setText(doctorListPayload.getDoctorName());

                    mobileNumber = doctorListPayload.getPhoneNumber();

                    address = doctorListPayload.getDoctorAddress();

                    String title = doctorListPayload.getDoctorTitle();
                    // The server may send the literal text "null" as well as a real null. Both get
                    // the default title.
                    if (title == null || "null".equalsIgnoreCase(title)) {
                        title = "General Practitioner";
                    }

                    typeTextView.setText(title);
                    addressTextView.setText(doctorListPayload.getDoctorAddress());

                    profileImageUrl = doctorListPayload.getProfileImageUrl();
                    patientId = doctorListPayload.getPatientDetails().getId();

                    nameTextView.setText(doctorName);
                    typeTextView.setText(title);
                    addressTextView.setText(address);

                    Picasso.with(this).load(AppUtils.getDefaultAvatarUrl(profileImageUrl, getIntent().getStringExtra("gender"))).into(pic);

                }

                break;


            // conversation loaded
            case 1023:
                MessageModelResponse messageModelResponse = (new Gson()).fromJson(event.getMessage(), MessageModelResponse.class);
                // Only the first conversation is shown. An empty payload keeps whatever list is
                // already on screen.
                if (messageModelResponse.getPayload().size() > 0) {
                    ConversationBean myMessagesModel = messageModelResponse.getPayload().get(0);
                    messageOneToOneModelList = myMessagesModel.getMessages();
                    showMessages(myMessagesModel.getMessages());
                }
                break;
            default:
                break;
        }
    }

    private Activity getActivity() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Must stay paired with unregister in onStop. EventBus refuses a second registration of
        // the same subscriber, and events reach this screen only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", true);
    }
}
