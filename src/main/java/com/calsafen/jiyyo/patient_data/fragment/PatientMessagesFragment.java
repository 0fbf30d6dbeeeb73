package com.calsafen.jiyyo.patient_data.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.adapter.CustomAdapter;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.ConversationBean;
import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Message2;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.DoctorConnectedActivity;
import com.calsafen.jiyyo.patient_data.bean.DoctorWithPatientDetailsResponse;
import com.calsafen.jiyyo.patient_data.bean.MessageModelResponse;
import com.calsafen.jiyyo.utility.KeyboardVisibilityListener;
import com.calsafen.jiyyo.views.fragment.SupportBaseFragment;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class PatientMessagesFragment extends SupportBaseFragment {
    public static final String MESSAGES_KEY = "MESSAGES_KEY";
    View view;
    CircularProgressView progressView;
    Bundle bundle = new Bundle();
    String selectedMessageBySpinner;
    ArrayList<String> spinnerDataList = new ArrayList<>();
    ArrayAdapter<String> spinnerAdapter;
    CustomAdapter spinnerCustomAdapter;
    boolean isFollowupConsultation;
    List<Message2> messageOneToOneModelList;
    DoctorListPayload doctorListPayload;
    MessagesRecyclerViewAdapter myMessagesRecyclerViewAdapter;
    private String doctorIdn;
    private String doctorName;
    private String type;
    private String address;
    private String profileImageUrl;
    private TextView nameTextView;
    private TextView typeTextView;
    private TextView addressTextView;
    private CircleImageView pic;
    TextView messageEditText;
    RelativeLayout messageSendButton;
    private String check;
    private String patientId;
    RelativeLayout whiteVideoButton, orngeVideoButton;
    RecyclerView myMessagesRecyclerView;
    Spinner preDefinedMessagesSpinner;
    String mobileNumber;


    public PatientMessagesFragment() {
    }

    /**
     * The patient id comes from the "SELECTED_PATIENT_ID" preference, not from the patientId
     * field.
     */
    private void getAllMessages(String doctorIdn) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getMessageManager().getMessagesBetweenPatientAndProvider(getActivity(), DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID"), doctorIdn);
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void isFollowupTransaction(String providerId, String patientId) {
        try {
            ModelManager.getInstance().getPatientsManager().isFollowupTransaction(getActivity(), providerId, patientId, "Patient");
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    private void getPatientChatMessages() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getPatientChatMessages(getActivity());
        } catch (Exception e) {
            progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is always the placeholder "Select a message", which onClick refuses to send. Labels
     * come only from the first inner array of "payload". On malformed JSON the list keeps the
     * placeholder and any labels read before the error.
     */
    private ArrayList<String> getSpinnerList(String spinnerJsonResult) {
        ArrayList<String> spinnerDataList = new ArrayList<>();
        spinnerDataList.add("Select a message");
        try {
            JSONObject jsonObject = new JSONObject(spinnerJsonResult);
            JSONArray jsonArray = jsonObject.getJSONArray("payload");
            JSONArray jsonArray1 = jsonArray.getJSONArray(0);
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                spinnerDataList.add(jsonObject1.getString("label"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spinnerDataList;
    }

    /**
     * Reads the header fields from the payload passed to newInstance. A missing doctor name
     * triggers a server lookup, whose reply (status 137) fills the header. This runs before
     * initView, so progressView may still be null. A null getPatientDetails() throws; the
     * exception is reported, and the fields assigned before it are kept.
     */
    private void getValuesFromBundle(DoctorListPayload bundle) {
        try {
            doctorIdn = bundle.getDoctorIdn();
            doctorName = bundle.getDoctorName();
            type = bundle.getType();
            address = bundle.getDoctorAddress();
            profileImageUrl = bundle.getProfileImageUrl();
            patientId = bundle.getPatientDetails().getId();

            if (doctorName == null || "".equals(doctorName)) {
                hitApi();
            }
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    private void hitApi() {
        try {
            // may be called before initView has set up the progress view
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            ModelManager.getInstance().getPatientsManager().getDoctorWithPatientDetails(getActivity(), DoctorPrefs.getString(getActivity(), "SELECTED_PATIENT_ID"), doctorIdn);
        } catch (Exception e) {
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);
        myMessagesRecyclerView = (RecyclerView) view.findViewById(R.id.messagesRecyclerView);
        // Lets the enclosing scrolling container handle scrolling instead of the list.
        myMessagesRecyclerView.setNestedScrollingEnabled(false);
        messageOneToOneModelList = new ArrayList<>();
        nameTextView = (TextView) view.findViewById(R.id.nameTextView);
        typeTextView = (TextView) view.findViewById(R.id.typeTextView);
        addressTextView = (TextView) view.findViewById(R.id.addressTextView);
        preDefinedMessagesSpinner = (Spinner) view.findViewById(R.id.preDefinedMessagesSpinner);
        pic = (CircleImageView) view.findViewById(R.id.pic);
        messageSendButton = (RelativeLayout) view.findViewById(R.id.messageSendButton);
        messageEditText = (TextView) view.findViewById(R.id.messageEditText);

        nameTextView.setText(doctorName);
        typeTextView.setText(type);
        addressTextView.setText(address);

        orngeVideoButton = (RelativeLayout) view.findViewById(R.id.orngeVideoButton);
        whiteVideoButton = (RelativeLayout) view.findViewById(R.id.whiteVideoButton);

        whiteVideoButton.setVisibility(View.VISIBLE);
        orngeVideoButton.setVisibility(View.GONE);


        // If Picasso rejects the URL by throwing, the default avatar for that URL is loaded
        // instead.
        try {
            Picasso.with(getActivity()).load(profileImageUrl).into(pic);
        } catch (Exception e) {
            Picasso.with(getActivity()).load(AppUtils.getDefaultAvatarUrl(profileImageUrl, "Male")).into(pic);
            e.printStackTrace();
        }


        AppUtils.attachHideKeyboardListener(getActivity().getWindow().getDecorView().getRootView(), getActivity());
        // Each cast succeeds only when the host is that activity type. Otherwise the
        // ClassCastException is caught and printed, and nothing changes.
        KeyboardVisibilityListener.register(getActivity(), new KeyboardVisibilityListener.SoftKeyboardListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (isVisible) {
                    try {
                        ((DoctorConnectedActivity) getActivity()).setVisiblityBoolean(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ((DoctorConnectedActivity) getActivity()).setVisiblityBoolean(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Casts to ProviderViewPatientActivity, unlike the keyboard listener above. A different
        // host makes the cast throw, which is caught.
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        ((ProviderViewPatientActivity) getActivity()).setVisiblityBoolean(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void listener() {
        messageSendButton.setOnClickListener(this);
        whiteVideoButton.setOnClickListener(this);
        orngeVideoButton.setOnClickListener(this);
    }

    /**
     * The payload goes into the arguments so it is restored with the fragment. The "type" argument
     * is set to "Symptoms".
     */
    public static PatientMessagesFragment newInstance(DoctorListPayload doctorListPayload) {
        PatientMessagesFragment fragment = new PatientMessagesFragment();
        Bundle args = new Bundle();
        args.putString("type", "Symptoms");
        args.putSerializable(MESSAGES_KEY, doctorListPayload);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isFollowupConsultation is only ever set to true here. A non-"true" reply leaves it as it
     * was.
     */
    private void setFollowUpOrPayConsultation(String message) {
        if (message.equalsIgnoreCase("true")) {
            isFollowupConsultation = true;
            setSendMessagesMethod(true);
        } else {
            setSendMessagesMethod(false);
        }
    }

    /**
     * In predefined mode, free text is hidden and the message list is fetched. The spinner appears
     * when the reply with status 74854 arrives. In follow-up mode only the text field is used.
     */
    private void setSendMessagesMethod(boolean isFollowupConsultation) {
        if (!isFollowupConsultation) {
            getPatientChatMessages();
            messageEditText.setVisibility(View.GONE);
        } else {
            messageEditText.setVisibility(View.VISIBLE);
            preDefinedMessagesSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * spinnerDataList is replaced, not refilled. The item listener reads the field at selection
     * time, so its positions match the adapter built here.
     */
    private void setSpinnerData(String spinnerResult) {
        try {
            spinnerDataList.clear();
            spinnerDataList = getSpinnerList(spinnerResult);
            spinnerCustomAdapter = new CustomAdapter(getActivity(), spinnerDataList);
            preDefinedMessagesSpinner.setAdapter(spinnerCustomAdapter);
        } catch (Exception e) {
            AppUtils.reportError(e, getActivity(), null);
        }
    }

    private void setSpinnerListner() {
        preDefinedMessagesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedMessageBySpinner = spinnerDataList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a new adapter for each result instead of changing the old list. stackFromEnd anchors
     * the list to its last item, so the end of the conversation is on screen when it opens.
     */
    private void showMessages(List<Message2> messages) {
        myMessagesRecyclerViewAdapter = new MessagesRecyclerViewAdapter(getActivity(), messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setStackFromEnd(true);
        myMessagesRecyclerView.setLayoutManager(layoutManager);
        myMessagesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myMessagesRecyclerView.setAdapter(myMessagesRecyclerViewAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.messageSendButton:
                // Follow-up mode sends the typed text after toIso88591. Otherwise the chosen
                // spinner label is sent unchanged. Null means nothing has been selected yet.
                if (isFollowupConsultation) {
                    if (AppUtils.isBlank(messageEditText.getText().toString())) {
                        AppUtils.showAlert(getActivity(), "Please Enter Message");
                    } else {
                        try {
                            ModelManager.getInstance().getGetProfileManager().sendMessageToProviderFromPatient(getActivity(), patientId, "OPD", AppUtils.toIso88591(messageEditText.getText().toString()), doctorIdn);
                        } catch (Exception e) {
                            AppUtils.showAlert(getActivity(), e.getMessage());
                        }
                    }
                } else {
                    if (selectedMessageBySpinner == null || selectedMessageBySpinner.equalsIgnoreCase("Select a message")) {
                        Toast.makeText(getActivity(), "Please select a message from drop down menu", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            ModelManager.getInstance().getGetProfileManager().sendMessageToProviderFromPatient(getActivity(), patientId, "OPD", selectedMessageBySpinner, doctorIdn);
                        } catch (Exception e) {
                            AppUtils.showAlert(getActivity(), e.getMessage());
                        }
                    }
                }
                break;
            // The two video buttons swap, so exactly one is visible. initView starts with the
            // white one.
            case R.id.orngeVideoButton:
                whiteVideoButton.setVisibility(View.VISIBLE);
                orngeVideoButton.setVisibility(View.GONE);
                break;
            case R.id.whiteVideoButton:
                whiteVideoButton.setVisibility(View.GONE);
                orngeVideoButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pt_messages_fragment, container, false);
        // The fragment must be created through newInstance with a non-null payload, or the call on
        // line 342 throws.
        doctorListPayload = (DoctorListPayload) getArguments().getSerializable(MESSAGES_KEY);
        // Runs before initView so the header text views get the doctor's values when they are
        // created.
        getValuesFromBundle(doctorListPayload);
        initView(view);
        listener();
        DoctorPrefs.saveBoolean(getActivity(), "inReferralMessages", true);
        // Runs last, once the views exist. Its reply (status 451457) decides whether the patient
        // types free text or must pick a predefined message, and the handler for that reply
        // touches the views.
        isFollowupTransaction(doctorListPayload.getProviderId(), patientId);
        return view;
    }

    /**
     * Delivered only between onStart and onStop, while this fragment is registered with the
     * default EventBus. Handlers run on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(Event event) {
        // Hidden first for every status, so a reply of any kind ends the spinner started by the
        // request.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            // The typed text is cleared and the conversation fetched again, so the sent message
            // appears from the server's copy.
            case 1010:
                progressView.setVisibility(View.GONE);
                messageEditText.setText("");
                AppUtils.showLongToast(getActivity(), "Message sent successfully!");
                getAllMessages(doctorIdn);
                break;


            // Only the first conversation in the payload is shown. An empty payload leaves the
            // current list on screen.
            case 1023:
                MessageModelResponse mHmessageModelResponse = new Gson().fromJson(event.getMessage(), MessageModelResponse.class);
                if (mHmessageModelResponse.getPayload().size() > 0) {
                    ConversationBean mMainPayload = mHmessageModelResponse.getPayload().get(0);
                    messageOneToOneModelList = mMainPayload.getMessages();
                    showMessages(mMainPayload.getMessages());
                }
                break;
            // The spinner stays hidden until this reply arrives. Its listener is attached after
            // the adapter so that positions index the new spinnerDataList.
            case 74854:
                preDefinedMessagesSpinner.setVisibility(View.VISIBLE);
                setSpinnerData(event.getPayLoaddata());
                setSpinnerListner();
                break;
            // The message is the string "true" (in any case) for a follow-up consultation. Any
            // other value, null excepted, selects predefined-message mode.
            case 451457:
                setFollowUpOrPayConsultation(event.getMessage());
                break;
            // Reply to hitApi. It fills the header and replaces doctorIdn and patientId, so later
            // message fetches and sends use the values from the server.
            case 137:
                DoctorWithPatientDetailsResponse doctorWithPatientDetailsResponse = new Gson().fromJson(event.getMessage(), DoctorWithPatientDetailsResponse.class);
                if (doctorWithPatientDetailsResponse.getPayload().size() > 0) {
                    DoctorListPayload doctorListPayload = doctorWithPatientDetailsResponse.getPayload().get(0);

                    this.doctorListPayload = doctorListPayload;
                    doctorIdn = doctorListPayload.getDoctorIdn();
                    doctorName = doctorListPayload.getDoctorName();
                    nameTextView.setText(doctorListPayload.getDoctorName());
                    mobileNumber = doctorListPayload.getPhoneNumber();
                    address = doctorListPayload.getDoctorAddress();
                    String specialtity = doctorListPayload.getDoctorTitle();
                    // The server may send the literal text "null" as well as a real null. Both
                    // show the default title.
                    if (specialtity == null || "null".equalsIgnoreCase(specialtity)) {
                        specialtity = "General Practitioner";
                    }
                    typeTextView.setText(specialtity);
                    addressTextView.setText(doctorListPayload.getDoctorAddress());
                    profileImageUrl = doctorListPayload.getProfileImageUrl();

                    patientId = doctorListPayload.getPatientDetails().getId();

                    nameTextView.setText(doctorName);
                    typeTextView.setText(specialtity);
                    addressTextView.setText(address);

                    try {
                        Picasso.with(getActivity()).load(profileImageUrl).into(pic);
                    } catch (Exception e) {
                        Picasso.with(getActivity()).load(AppUtils.getDefaultAvatarUrl(profileImageUrl, "Male")).into(pic);
                        e.printStackTrace();
                    }

                }
                break;
            // getAllMessages changes the progress view, so it is sent to the UI thread in case
            // this event was posted from a background thread.
            case 7891:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getAllMessages(doctorIdn);
                    }
                });
                break;


        }

    }

    @Override
    public void onPause() {
        super.onPause();
        DoctorPrefs.saveBoolean(getActivity(), "inReferralMessages", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getAllMessages(doctorIdn);
        // "inReferralMessages" is true from onCreateView/onResume until onPause/onStop.
        DoctorPrefs.saveBoolean(getActivity(), "inReferralMessages", true);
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
        DoctorPrefs.saveBoolean(getActivity(), "inReferralMessages", false);
    }

    /**
     * Shows each message on one of two sides. Only the side for that message is made visible,
     * because recycled holders may still show the other side.
     */
    private class MessagesRecyclerViewAdapter extends RecyclerView.Adapter<MessagesRecyclerViewAdapter.MyViewHolderClass> {
        Context context;
        List<Message2> myMessagesModelList;

        public MessagesRecyclerViewAdapter(Context context, List<Message2> myMessagesModelList) {
            this.context = context;
            this.myMessagesModelList = myMessagesModelList;
        }

        @Override
        public MessagesRecyclerViewAdapter.MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_messages_patient_page_item, parent, false);
            return new MessagesRecyclerViewAdapter.MyViewHolderClass(view);
        }

        @Override
        public void onBindViewHolder(final MessagesRecyclerViewAdapter.MyViewHolderClass holder, final int position) {

            // "Right" marks the patient's own message. Its avatar comes from the "patient_pic_url"
            // preference, and any other alignment uses the doctor's profileImageUrl.
            if ("Right".equalsIgnoreCase(myMessagesModelList.get(position).getAlignment())) {

                try {
                    Picasso.with(context).load(DoctorPrefs.getString(getActivity(), "patient_pic_url")).into(holder.patientProfileImageView);
                } catch (Exception e) {
                    Picasso.with(getActivity()).load(AppUtils.getDefaultAvatarUrl(DoctorPrefs.getString(getActivity(), "patient_pic_url"), "Male")).into(holder.patientProfileImageView);
                    e.printStackTrace();
                }

                holder.patientMsgTextView.setText(myMessagesModelList.get(position).getComment());
                holder.patientMsgDateTextView.setText(myMessagesModelList.get(position).getCreationDate());
                holder.patientSideLayout.setVisibility(View.VISIBLE);
                holder.doctorSideLayout.setVisibility(View.GONE);


                holder.attachmentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                holder.patientSideLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a bubble opens its text only when the whole comment is a valid
                        // URL. Other text does nothing.
                        if (URLUtil.isValidUrl(myMessagesModelList.get(position).getComment())) {
                            AppUtils.openUrl(myMessagesModelList.get(position).getComment(), getActivity());
                        }
                    }
                });

            } else {


                try {
                    Picasso.with(context).load(profileImageUrl).into(holder.doctorProfileImageView);
                } catch (Exception e) {
                    Picasso.with(context).load(AppUtils.getDefaultAvatarUrl(profileImageUrl, "Male")).into(holder.doctorProfileImageView);
                    e.printStackTrace();
                }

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
            ImageView patientProfileImageView;
            TextView patientMsgTextView;
            TextView patientMsgDateTextView;
            ImageView doctorProfileImageView;
            TextView doctorMsgTextView;
            TextView doctorMsgDateTextView;
            LinearLayout doctorSideLayout;
            RelativeLayout patientSideLayout;
            RelativeLayout attachmentButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                patientProfileImageView = (ImageView) itemView.findViewById(R.id.patientProfileImageView);
                patientMsgTextView = (TextView) itemView.findViewById(R.id.patientMsgTextView);
                patientMsgDateTextView = (TextView) itemView.findViewById(R.id.patientMsgDateTextView);
                doctorProfileImageView = (ImageView) itemView.findViewById(R.id.doctorProfileImageView);
                doctorMsgTextView = (TextView) itemView.findViewById(R.id.doctorMsgTextView);
                doctorMsgDateTextView = (TextView) itemView.findViewById(R.id.doctorMsgDateTextView);
                doctorSideLayout = (LinearLayout) itemView.findViewById(R.id.doctorSideLayout);
                patientSideLayout = (RelativeLayout) itemView.findViewById(R.id.patientSideLayout);
                attachmentButton = (RelativeLayout) itemView.findViewById(R.id.attachmentButton);
            }
        }
    }
}
