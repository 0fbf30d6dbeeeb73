package com.calsafen.jiyyo.patientlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.calsafen.jiyyo.care_provider.MessageProviderActivity;
import com.calsafen.jiyyo.care_provider.ProviderCreateBillActivity;
import com.calsafen.jiyyo.care_provider.ProviderManageReminderActivity;
import com.calsafen.jiyyo.care_provider.ProviderReferPatientActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.appointments.ProviderViewPatientAppointmentActivity;
import com.calsafen.jiyyo.care_provider.questionnaire.QuestFormActivity;
import com.calsafen.jiyyo.care_provider.questionnaire.QuestFormActivityJiyyo;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.ChangeConnectionStatus;
import com.bumptech.glide.Glide;
import com.dorvino.model.ApiResponse;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Patient cards for the provider lists. What each card shows depends on the screen type, the refer
 * mode, the title in the hosting activity's intent, and the user's portal/project status.
 */
public class PatientListAdapter  extends RecyclerView.Adapter<PatientListAdapter.PatientViewHolder> {

    private Context context;
    private Activity activity;
    private List<MyPatientsBean> patients;
    private String screenType;
    private boolean referMode;
    private FingerprintClickListener fingerprintListener;
    private String questionnaireId,questionnaireName,doctorId,screenTitle;
    private String pendingPatientId;
    private String enteredOtp;
    private boolean verified;




    /**
     * Without a listener or refer mode: fingerprintListener stays null and referMode stays false.
     */
    public PatientListAdapter(Context context, Activity activity, List<MyPatientsBean> patients, String screenType) {
        this.context = context;
        this.activity = activity;
        this.patients = patients;
        this.screenType = screenType;
    }

    public PatientListAdapter(Context context, Activity activity, List<MyPatientsBean> patients, String screenType, FingerprintClickListener fingerprintListener) {
        this.context = context;
        this.activity = activity;
        this.patients = patients;
        this.screenType = screenType;
        this.fingerprintListener = fingerprintListener;
    }

    /**
     * Refer mode swaps the dots menu on each row for a refer button.
     */
    public PatientListAdapter(Context context, Activity activity, List<MyPatientsBean> patients, String screenType, boolean referMode) {
        this.context = context;
        this.activity = activity;
        this.patients = patients;
        this.screenType = screenType;
        this.referMode = referMode;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, not the patient. After removeItem or a revisit moves a row,
        // the same id refers to a different patient.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only hands a holder back to the
        // same position and never recycles one row's holder into another. Each row inflates its
        // own layout, and state set in the holder constructor or by click listeners stays with
        // that position.
        return position;
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_patient_breif_view_menu, parent, false);
        return new PatientViewHolder(view);
    }

    public void updateItems(List<MyPatientsBean> updatedList){
        // Same effect as filterList: the given list becomes the adapter's data and every row is
        // rebound.
        this.patients = updatedList;
        notifyDataSetChanged();
    }

    private boolean checkIfFingerPrintExists(MyPatientsBean patient){
        boolean result = false;
        // Precondition: getTags() must be non-null, because isEmpty() is called before any null
        // check. onBindViewHolder checks this before calling.
        if(!patient.getTags().isEmpty()){
            boolean check = false;
            for(int i = 0; i < patient.getTags().size(); i++){
                // The match is case-insensitive and any one matching tag is enough. The loop keeps
                // going after a match, but the result stays true.
                if(patient.getTags() != null && patient.getTags().get(i) != null && patient.getTags().get(i).getName() != null &&
                        patient.getTags().get(i).getName().equalsIgnoreCase("Fingerprint")){
                    check = true;
                }
            }
            result = check;
        }
        return result;
    }

    /**
     * Builds the revisit label from the count, e.g. count 3 sends "Revisit #3" and "3". Failures
     * are reported and swallowed, so the caller still bumps the local visit count.
     */
    private void addRevisit(int count, String patientId){
        try {
            ModelManager.getInstance().getGetProfileManager().addPatientRevisit(activity,patientId,"Revisit #"+count,String.valueOf(count));
        } catch (Exception e) {
            AppUtils.reportException(activity,e);
            e.printStackTrace();
        }
    }



    /**
     * Sends the doctor, patient and questionnaire ids as one JSON string body. On success the
     * hosting screen is closed, which requires the adapter's context to be an Activity.
     */
    public void ShareQues(String docId, String patientId, String questionId, String questionName){

        ApiService service = ApiClient.getClient().create(ApiService.class);

        final JSONObject shareQuestions= new JSONObject();
        try {
            shareQuestions.put("connectedDoctor",docId);
            shareQuestions.put("connectedPatient",patientId);
            shareQuestions.put("questionnaireId",questionId);
            shareQuestions.put("questionnaireName",questionName);
        }  catch (JSONException e) {

            AppUtils.logException(e, activity, null);
        }


        retrofit2.Call<ApiResponse> call = service.addDoctorPatientQuestionnaire(shareQuestions.toString());
        call.enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ApiResponse> call, retrofit2.Response<ApiResponse> response) {


                if (response.body() == null){
                    Toast.makeText(context,"Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().isSuccess()){


                    // Shows the first entry of the messages list on success, so a successful
                    // response must carry at least one message.
                    Toast.makeText(context,response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();


                    ((Activity) context).finish();


                }else{
                    Toast.makeText(context,response.body().getError(), Toast.LENGTH_SHORT).show();


                }

            }

            @Override
            public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {


                AppUtils.logFailure(t, context, null, null);

                Toast.makeText(context,"Something went wrong", Toast.LENGTH_SHORT).show();


            }
        });

    }



    public void filterList(List<MyPatientsBean> patList) {
        // Keeps the caller's list object as-is and redraws everything. removeItem and the revisit
        // click later change this list in place, so it must be mutable.
        patients = patList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (patients != null) {
            return patients.size();
        }
        return 0;
    }


    /**
     * Builds a four-box code dialog. Each box takes one character and passes focus to the next;
     * the fourth wraps back to the first.
     */
    public void otpVierificationOfPatient(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context) ;
        View mView = inflater.inflate(R.layout.cp_custom_verification_patient, null);

        builder.setView(mView);

        final AlertDialog alertDialog = builder  .show();
        RelativeLayout closedPopup = (RelativeLayout) mView.findViewById(R.id.closeButton);
        final EditText firstSecret = (EditText) mView.findViewById(R.id.editText1);
        final EditText secondSecret = (EditText) mView.findViewById(R.id.editText2);
        final EditText thirdSecret = (EditText) mView.findViewById(R.id.editText3);
        final EditText forthSecret = (EditText) mView.findViewById(R.id.editText4);
        Button resendOtp = mView.findViewById(R.id.ResendOtp);
        Button verifyOtp = mView.findViewById(R.id.verifyOtp);
        AppUtils.showKeyboard(context);



        firstSecret.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    secondSecret.requestFocus();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });

        secondSecret.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    thirdSecret.requestFocus();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });
        thirdSecret.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    forthSecret.requestFocus();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });
        forthSecret.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    // Focus wraps to the first box so that typing after the fourth digit starts
                    // over rather than leaving the keyboard on the last box.
                    firstSecret.requestFocus();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Resends to whichever patient id is pending when the button is clicked.
                    ModelManager.getInstance().getLoginManager().resendOtp(context,pendingPatientId);
                } catch (Exception e) {
                    AppUtils.logException(e, activity, null);
                }
            }
        });

        verifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four boxes must be non-empty. The code is their concatenation in order, e.g.
                // "1","2","3","4" gives "1234".
                if ( !firstSecret.getText().toString().isEmpty() && !secondSecret.getText().toString().isEmpty() &&
                        !thirdSecret.getText().toString().isEmpty() && !forthSecret.getText().toString().isEmpty()) {
                    try {
                        enteredOtp=firstSecret.getText().toString()+secondSecret.getText().toString()+thirdSecret.getText().toString()+forthSecret.getText().toString();
                        ModelManager.getInstance().getLoginManager().verifyOtp(context,pendingPatientId,enteredOtp);
                        // Reached only when verifyOtp did not throw, so on an exception the dialog
                        // stays open for another try.
                        alertDialog.dismiss();
                    } catch (Exception e) {
                        AppUtils.logException(e, activity, null);
                    }
                }else {
                    Toast.makeText(context, "Enter the Full Code", Toast.LENGTH_SHORT).show();
                }
            }
        });

        closedPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    public void removeItem(int position) {
        patients.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
        // Rebinds every row from the removed position onward so each one's bind-time position
        // (used by the revisit click) matches its new index. The count passed is the new list
        // size.
        notifyItemRangeChanged(position, patients.size());
    }

    @Override
    public void onBindViewHolder(final PatientViewHolder holder, final int position) {

        final MyPatientsBean patient = patients.get(position);

        try{
            // verified is a single adapter field that holds the last bound patient's value. If
            // isVerified throws, the previous value is kept.
            verified=patient.isVerified();
        }catch (Exception e){
            e.printStackTrace();
        }

        // With an appointment time the row shows "date | time". Without one, portal users see the
        // creation date and everyone else sees the update date.
        if(!AppUtils.isNullOrEmpty(patient.getAppointmentTime())){
            holder.dateText.setText(patient.getNextAppointmentDateStr() + " | " + patient.getAppointmentTime());
        }else{


            if (AppUtils.isPortalUser(context, DoctorPrefs.getString(context, "USERNAME"))) {
                if(patient.getUpdationDate() != null && patient.getUpdationDate().length() > 12){
                    holder.dateText.setText(patient.getCreationDate());
                }else{
                    holder.dateText.setText(patient.getCreationDate());
                }
            } else {
                if(patient.getUpdationDate() != null && patient.getUpdationDate().length() > 12){
                    holder.dateText.setText(patient.getUpdationDate());
                }else{
                    holder.dateText.setText(patient.getUpdationDate());
                }
            }

            }

        // Marks the row verified and disables further taps. An unverified patient gets the row as
        // the layout starts it, since the holder may have shown a verified one before.
        if(verified){
            holder.verificationLayout.setBackgroundColor(context.getResources().getColor(R.color.icon_orange_color));
            holder.verificationText.setText("Verified");
            holder.verificationLayout.setEnabled(false);
        }else{
            holder.verificationLayout.setBackground(null);
            holder.verificationText.setText("");
            holder.verificationLayout.setEnabled(true);
        }

            holder.idText.setText(patient.getId());


        holder.phoneText.setText(AppUtils.valueOrDefault(patient.getPatientPhoneNumber(),""));
        String patientName = AppUtils.truncate(patient.getPatientName(), 25);
        // Names are cut to 25 characters. With more than one visit they are cut to 20 and the
        // count is appended, e.g. 3 visits gives "<name> (3)".
        if(patient.getVisits() > 1){
            patientName = AppUtils.truncate(patient.getPatientName(), 20) + " (" +patient.getVisits()+")";
        }
        holder.nameText.setText(patientName);
        holder.locationText.setText(AppUtils.valueOrDefault(patient.getAddress(),"Address not specified"));
        holder.personalInfoText.setText(AppUtils.formatPersonalInfo(patient.getUid(),patient.getPatientAge(),patient.getPatientAgeString(),patient.getPatientSex()));
        holder.symptomsText.setText(AppUtils.valueOrDefault(patient.getLastSymptomsStr(),"Symptoms not specified"));

        // The default image by sex is used only when both the remote and the local URL are empty.
        // Otherwise local mode loads the local file path and online mode loads the remote URL.
        if(AppUtils.isNullOrEmpty(patient.getProfileImageUrl()) && AppUtils.isNullOrEmpty(patient.getLocalImageUrl())){
            Picasso.
                    with(context).
                    load(AppUtils.getDefaultProfileImage(patient.getProfileImageUrl(),patient.getPatientSex())).
                    into(holder.profileImage);
        }else{
            try{
                if(AppUtils.isLocalMode(context)){
                    RequestCreator creator = Picasso.with(context)
                            .load(Uri.parse("file://"+patient.getLocalImageUrl()));
                    creator.error(AppUtils.getDefaultProfileImage(patient.getProfileImageUrl(),patient.getPatientSex()));
                    creator.placeholder(AppUtils.getDefaultProfileImage(patient.getProfileImageUrl(),patient.getPatientSex()));
                    creator.into(holder.profileImage);
                }else{
                    Glide.with(context).load(patient.getProfileImageUrl()).into(holder.profileImage);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if("Follow Up".equals(patient.getAppointmentType())){
        }

        if("Consultation".equals(patient.getAppointmentType())){
        }

        // The null check has to come first because checkIfFingerPrintExists calls isEmpty() on the
        // tags without checking for null.
        if(patient.getTags() != null && !patient.getTags().isEmpty()){
            if(checkIfFingerPrintExists(patient)){
                holder.fingerprintImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fingerprint_exists));
                holder.appointmentTypeText.setText("Update fingerprint");
            }else{
                holder.fingerprintImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fingerprint_warning));
            }
        }else{
            holder.fingerprintImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fingerprint_warning));
        }

        String testLastConsultationStatus = patient.getLastConsultationStatus();
        if(org.apache.commons.lang3.StringUtils.isEmpty(testLastConsultationStatus)){
            holder.consultationImage.setVisibility(View.GONE);
        }else if(testLastConsultationStatus.equalsIgnoreCase("Pending")){
            holder.consultationImage.setVisibility(View.VISIBLE);

        }else{
            holder.consultationImage.setVisibility(View.GONE);
        }

        Log.d("Patient",patient.getLastPrescriptionDate()!=null?patient.getLastPrescriptionDate().toString():"Not Specified");
        //to display prescription hint to doctor on patient card.
        if(DateUtilsJiyyo.isTodaysDate(patient.getLastPrescriptionDate())){
            holder.prescriptionHintImage.setVisibility(View.VISIBLE);
        }else{
            holder.prescriptionHintImage.setVisibility(View.GONE);
        }

        // The balance shows only when it is non-null, not exactly 0.0, and the user is not a
        // project user. For example, 150.5 is shown as "Rs. 150.50".
        if(patient.getBalanceAmount() != null && !patient.getBalanceAmount().equals(0.0)) {
            if (!AppUtils.isProjectUser(activity)) {
                holder.balanceText.setText(String.format("Rs. %.2f", patient.getBalanceAmount()));
                holder.balanceLayout.setVisibility(View.VISIBLE);
            }else{
                holder.balanceLayout.setVisibility(View.GONE);
            }
        }else{
            holder.balanceLayout.setVisibility(View.GONE);
        }

        // An empty or missing connection status is shown as "Pending".
        if(!AppUtils.isNullOrEmpty(patient.getConnectionStatus())) {
            holder.connectionStatusText.setText(patient.getConnectionStatus());
        } else {
            holder.connectionStatusText.setText("Pending");
        }

        // The connection icon appears only outside the Connections screen and only for the exact,
        // case-sensitive status "Accepted".
        if(!"Connections".equals(screenType)){
            if("Accepted".equals(patient.getConnectionStatus())){
                holder.connectionImage.setVisibility(View.VISIBLE);
            }else{
                holder.connectionImage.setVisibility(View.GONE);
            }
        }else{
            holder.connectionImage.setVisibility(View.GONE);
        }

        // Every bind starts with the menu collapsed. The tag on the dots icon records the state:
        // "1" means collapsed and "2" means expanded.
        holder.fullLayout.setVisibility(View.GONE);
        holder.fullLayoutSeparator.setVisibility(View.GONE);
        final ImageView dotsIcon = (ImageView) holder.dotMenuButton.getChildAt(0);
        dotsIcon.setImageResource(R.drawable.cp_silver_dots_icon);
        dotsIcon.setTag("1");

        // In refer mode a single refer button replaces the dots menu. The result comes back to the
        // activity with request code 1004.
        if(referMode){
            holder.refMenuButton.setVisibility(View.VISIBLE);
            holder.dotMenuButton.setVisibility(View.GONE);
            holder.refMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ProviderReferPatientActivity.class);
                    intent.putExtra("patientInfo", PatientInfoPayload.createPayload(patient));
                    activity.startActivityForResult(intent, 1004);
                }
            });
        }else {
            holder.refMenuButton.setVisibility(View.GONE);
            holder.dotMenuButton.setVisibility(View.VISIBLE);
            holder.dotMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between collapsed ("1") and expanded ("2"). The icon, the expanded
                    // layout and its separator always change together.
                    if (dotsIcon.getTag() != null && dotsIcon.getTag().toString().equals("1")) {
                        dotsIcon.setImageResource(R.drawable.cp_orange_dot_icon);
                        dotsIcon.setTag("2");
                        holder.fullLayout.setVisibility(View.VISIBLE);
                        holder.fullLayoutSeparator.setVisibility(View.VISIBLE);
                    } else {
                        dotsIcon.setImageResource(R.drawable.cp_silver_dots_icon);
                        dotsIcon.setTag("1");
                        holder.fullLayout.setVisibility(View.GONE);
                        holder.fullLayoutSeparator.setVisibility(View.GONE);

                    }
                }
            });
        }

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the "Select Patients" screen, tapping a name shares the questionnaire with
                // that patient instead of opening their profile.
                if(("Select Patients").equals(screenTitle)){
                    ShareQues(doctorId,patient.getId(), questionnaireId,questionnaireName);

                    Log.e("checkcheckid","DocID"+doctorId+" patID"+patient.getId()+" questionID"+questionnaireId+" Name "+questionnaireName);

                }else {
                    Intent i = new Intent(activity, ProviderViewPatientActivity.class);
                    i.putExtra("connection", patient.getConnectionStatus());
                    i.putExtra("patientId", patient.getId());
                    activity.startActivity(i);
                }
            }
        });


        // Calls equalsIgnoreCase on the stored project code, so that value must be non-null. The
        // economic status is shown only for "Helpage", and nothing here hides it again.
        if(DoctorPrefs.getString(context, "projectcode").equalsIgnoreCase("Helpage")){

            holder.economicStatusText.setVisibility(View.VISIBLE);
            holder.economicStatusText.setText("Economic Status - "+patient.getEconomicStatus());
        }


        holder.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, ProviderViewPatientActivity.class);
                i.putExtra("connection", patient.getConnectionStatus());
                i.putExtra("patientId", patient.getId());
                // The profile image and the full card open the patient view with tabtype "3". The
                // name and view-details buttons open it without a tab.
                i.putExtra("tabtype", "3");
                activity.startActivity(i);
            }
        });


        holder.connectionStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

           // Both connection entry points use request code 10001. Only this one passes the current
           // status.
           activity.startActivityForResult(new Intent(context, ChangeConnectionStatus.class)
                            .putExtra("id",patient.getId())
                            .putExtra("idn",DoctorPrefs.getString(context, "idn"))
                            .putExtra("connectionstatus",patient.getConnectionStatus()),   10001);

            }
        });

        holder.phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.callPhone(activity,patient.getPatientPhoneNumber());
            }
        });

        holder.bluePhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The blue button places a call and swaps itself for the orange one. The orange
                // button only swaps back and does not call.
                holder.bluePhoneButton.setVisibility(View.GONE);
                holder.orangePhoneButton.setVisibility(View.VISIBLE);
                AppUtils.callPhone(activity,patient.getPatientPhoneNumber());
            }
        });

        holder.orangePhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.bluePhoneButton.setVisibility(View.VISIBLE);
                holder.orangePhoneButton.setVisibility(View.GONE);
            }
        });

        holder.viewDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, ProviderViewPatientActivity.class);
                i.putExtra("connection", patient.getConnectionStatus());
                i.putExtra("patientId", patient.getId());
                activity.startActivity(i);
            }
        });

        holder.appointmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ProviderViewPatientAppointmentActivity.class);
                intent.putExtra("fromScreen", "ExistingPatient");
                intent.putExtra("connectionStatus", patient.getConnectionStatus());

                //Patient Main Profile details
                intent.putExtra("patientId", patient.getId());
                intent.putExtra("patientUid", patient.getUid());
                intent.putExtra("patientName", patient.getPatientName());
                intent.putExtra("patientSex", patient.getPatientSex());
                intent.putExtra("patientAge", patient.getPatientAge());
                intent.putExtra("patientAgeString", patient.getPatientAgeString());
                intent.putExtra("patientPhoneNumber", patient.getPatientPhoneNumber());
                intent.putExtra("patientProfileImageUrl", AppUtils.getProfileImageUrl(patient.getProfileImageUrl(), patient.getPatientSex()));
                activity.startActivity(intent);
            }
        });

        holder.reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reminder screen gets the patient through shared preferences, not intent
                // extras. commit() writes synchronously, so the values are stored before the
                // activity starts.
                SharedPreferences.Editor editor = activity.getSharedPreferences("Jiyyoapp", Context.MODE_PRIVATE).edit();
                editor.putString("patientId",patient.getId());
                editor.putString("patientName",patient.getPatientName());
                editor.commit();
                Intent intent = new Intent(activity, ProviderManageReminderActivity.class);
                activity.startActivity(intent);
            }
        });

        holder.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, MessageProviderActivity.class);
                intent.putExtra("doctorIdn", DoctorPrefs.getString(activity, "idn"));
                intent.putExtra("patientId", patient.getId());
                intent.putExtra("patientName", patient.getPatientName());
                intent.putExtra("patientAge", patient.getPatientAge());
                intent.putExtra("patientAgeString", patient.getPatientAgeString());
                intent.putExtra("patientGender", patient.getPatientSex());
                intent.putExtra("patientUid", patient.getUid());
                intent.putExtra("patientAddress", patient.getAddress());
                intent.putExtra("profileImageUrl", AppUtils.getProfileImageUrl(patient.getProfileImageUrl(), patient.getPatientSex()));
                activity.startActivity(intent);
            }
        });

        holder.connectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivityForResult(new Intent(context, ChangeConnectionStatus.class)
                                .putExtra("id",patient.getId())
                                .putExtra("idn",DoctorPrefs.getString(context, "idn")),
                        10001);
            }
        });

        holder.viewBillsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, ProviderCreateBillActivity.class);
                intent.putExtra("patientId", patient.getId());
                intent.putExtra("patientUid", patient.getUid());
                intent.putExtra("patientname",patient.getPatientName());
                intent.putExtra("patient_age",patient.getPatientAge());
                intent.putExtra("patientAgeString", patient.getPatientAgeString());
                intent.putExtra("patient_sex",patient.getPatientSex());
                intent.putExtra("patientProfileImageUrl",patient.getProfileImageUrl());
                activity.startActivity(intent);
             }
        });

        holder.appointmentTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fingerprintListener is set only by the constructor that takes a
                // FingerprintClickListener; without it the tap does nothing. getAdapterPosition
                // gives the row's position at click time rather than the bind-time position.
                if (fingerprintListener != null) {
                    fingerprintListener.addFingerprintClick(holder.getAdapterPosition());
                }
            }
        });

        //for questionnaire
        holder.questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Portal users get QuestFormActivity and everyone else gets
                // QuestFormActivityJiyyo. Both receive only the patient id.
                if(AppUtils.isPortalUser(context,DoctorPrefs.getString(context, "USERNAME"))) {
                    Intent intent = new Intent(context, QuestFormActivity.class);
                    intent.putExtra("patientId", patient.getId());
                    context.startActivity(intent);
                }
                else{
                    Intent intentQuest = new Intent(context, QuestFormActivityJiyyo.class);
                    intentQuest.putExtra("patientId",patient.getId());
                    context.startActivity(intentQuest);
                }
            }
        });


        // Project users always see a questionnaire button, either filled or pending. Other users
        // lose all three buttons when the questionnaire is disabled.
        if (AppUtils.isProjectUser(activity)) {

            if(AppUtils.isQuestionnaireSubmitted(patient.getQuestionnaireStatus())){
                //complete status
                holder.filledQuestionsButton.setVisibility(View.VISIBLE);
                holder.pendingQuestionsButton.setVisibility(View.GONE);
                holder.questionnaireStatusText.setText("Submitted");
            }else{
                holder.filledQuestionsButton.setVisibility(View.GONE);
                holder.pendingQuestionsButton.setVisibility(View.VISIBLE);
                //Partial status
                if(AppUtils.isQuestionnairePartial(patient.getQuestionnaireStatus())){
                    holder.questionnaireStatusText.setText("Partial");
                }
                //Draft status
                else {
                    holder.questionnaireStatusText.setText("Draft");
                }
            }
        } else {

            if(AppUtils.isQuestionnaireDisabled(patient.getQuestionnaireStatus())){
                holder.questionButton.setVisibility(View.GONE);
                holder.filledQuestionsButton.setVisibility(View.GONE);
                holder.pendingQuestionsButton.setVisibility(View.GONE);
            }else if(AppUtils.isQuestionnaireSubmitted(patient.getQuestionnaireStatus())){
                holder.questionButton.setVisibility(View.VISIBLE);
                holder.filledQuestionsButton.setVisibility(View.VISIBLE);
                holder.pendingQuestionsButton.setVisibility(View.GONE);
                holder.questionnaireStatusText.setText("Submitted");
            }else{
                holder.questionButton.setVisibility(View.VISIBLE);
                holder.filledQuestionsButton.setVisibility(View.GONE);
                holder.pendingQuestionsButton.setVisibility(View.VISIBLE);
                //Partial status
                if(AppUtils.isQuestionnairePartial(patient.getQuestionnaireStatus())){
                    holder.questionnaireStatusText.setText("Partial");
                }
                //Draft status
                else {
                    holder.questionnaireStatusText.setText("Draft");
                }
            }

        }

        //for opening the full view
        holder.fullLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, ProviderViewPatientActivity.class);
                i.putExtra("connection", patient.getConnectionStatus());
                i.putExtra("patientId", patient.getId());
                i.putExtra("tabtype", "3");
                activity.startActivity(i);
            }
        });

        holder.verificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpVierificationOfPatient();
                // pendingPatientId is set after the dialog is built, but the dialog's resend and
                // verify handlers read it only when clicked, so they use this patient's id.
                pendingPatientId=patient.getId();
            }
        });

        holder.revisitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if(AppUtils.isLocalMode(context)){
                        // In local mode a patient with 0 visits jumps straight to 2: addRevisit is
                        // sent "Revisit #2" and "2". Otherwise the count goes up by one, e.g. 3
                        // becomes "Revisit #4".
                        if(patient.getVisits()==0){
                            addRevisit(patient.getVisits() + 2, patient.getId());
                            patient.setVisits(patient.getVisits() + 2);
                        }else {
                            addRevisit(patient.getVisits() + 1, patient.getId());
                            patient.setVisits(patient.getVisits() + 1);
                        }
                 }else{
                   addRevisit(patient.getVisits() + 1, patient.getId());
                    patient.setVisits(patient.getVisits() + 1);
                 }
                // Uses the position captured at bind time. This works because every structural
                // change made here (removeItem, updateItems, filterList and the
                // notifyDataSetChanged below) rebinds the affected rows and refreshes the captured
                // value.
                MyPatientsBean currentPatient = patients.remove(position);
                patients.add(0, currentPatient);
                notifyDataSetChanged();
                // The update event (code 1110) is posted only when the list has more than four
                // patients.
                if(patients.size() > 4){
                    EventBus.getDefault().post(new Event(1110, "Record updated successfully.", ""));
                }
            }
        });
    }

    public class PatientViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout verificationLayout;
        TextView verificationText;

        RelativeLayout revisitLayout;

        TextView dateText, idText,phoneText, nameText, locationText, personalInfoText, symptomsText, questionnaireStatusText;
        TextView connectionStatusText;
        TextView appointmentTypeText;

        TextView economicStatusText;

        RelativeLayout connectionStatusButton;
        RelativeLayout questionnaireStatusButtonLayout;

        RelativeLayout appointmentTypeLayout;

        ImageView profileImage;

        ImageView connectionImage;

        ImageView fingerprintImage, consultationImage, prescriptionHintImage;

        RelativeLayout dotMenuButton,refMenuButton;

        RelativeLayout appointmentButton;
        RelativeLayout reminderButton;

        RelativeLayout phoneButton;
        RelativeLayout bluePhoneButton;
        RelativeLayout orangePhoneButton;

        RelativeLayout messageButton;

        RelativeLayout viewDetailsButton;

        RelativeLayout editButtonLayout;
        RelativeLayout connectionButtonLayout;
        RelativeLayout viewDetailsButtonLayout;

        RelativeLayout connectionButton;

        RelativeLayout viewBillsButton;

        TextView balanceText;
        RelativeLayout balanceLayout;

        LinearLayout appointmentDetails,fullLayout,fullLayoutSeparator,fullLinearLayout;

        //for questioonnaire button
        Button questionButton;
        //filled and pending questions buttons to view the questionnaire
        Button filledQuestionsButton,pendingQuestionsButton;

        public PatientViewHolder(View v) {
            super(v);

            profileImage = (ImageView) v.findViewById(R.id.profileImageView);

            verificationLayout= (RelativeLayout)v.findViewById(R.id.verificationLayout);

            verificationText= (TextView)v.findViewById(R.id.verificationLayoutTextView);

            revisitLayout = (RelativeLayout)v.findViewById(R.id.revisitLayout);

            connectionImage = (ImageView) v.findViewById(R.id.patientConnectionImageView);
            filledQuestionsButton = (Button)v.findViewById(R.id.filledQuestions);
            pendingQuestionsButton = (Button)v.findViewById(R.id.pendingQuestions);
            // Keeps the connection icon drawn above the views that overlap it in the card layout.
            connectionImage.bringToFront();

            fingerprintImage = (ImageView) v.findViewById(R.id.fingerprintLayoutImageView);

            consultationImage = (ImageView) v.findViewById(R.id.consultationLayoutImageView);
            prescriptionHintImage = (ImageView) v.findViewById(R.id.prescriptionHintToDoc);

            economicStatusText= (TextView)v.findViewById(R.id.economicStatus);

            appointmentTypeLayout = (RelativeLayout) v.findViewById(R.id.appointmentTypeLayout);
            nameText = (TextView) v.findViewById(R.id.patientNameTextView);
            appointmentTypeText = (TextView) v.findViewById(R.id.appointmentTypeTextView);
            locationText = (TextView) v.findViewById(R.id.locationTextView);
            personalInfoText = (TextView) v.findViewById(R.id.personalInfoTextView);
            symptomsText = (TextView) v.findViewById(R.id.symptomsTextView);
            connectionStatusText = (TextView) v.findViewById(R.id.patientConnectionStatus);

            LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.linearLayout);

            //for opening on clicking of individual parts
            fullLinearLayout = (LinearLayout)v.findViewById(R.id.FullLinearlayout);
            fullLayout = (LinearLayout)v.findViewById(R.id.fullLayout);
            fullLayoutSeparator = (LinearLayout)v.findViewById(R.id.fullLayoutSeparator);

            appointmentDetails = (LinearLayout) v.findViewById(R.id.appointmentDetails);

            RelativeLayout deleteButton = (RelativeLayout) v.findViewById(R.id.deleteButton);

            questionnaireStatusButtonLayout = (RelativeLayout) v.findViewById(R.id.questionnaireStatusButton);
            connectionStatusButton = (RelativeLayout) v.findViewById(R.id.patientConnectionStatusButton);

            RelativeLayout timeViewButton = (RelativeLayout) v.findViewById(R.id.timeViewButton);
            dateText = (TextView) v.findViewById(R.id.dateTextView);
            idText = (TextView)v.findViewById(R.id.idmain);
            questionnaireStatusText = (TextView) v.findViewById(R.id.questionnaireStatus);

            phoneText = (TextView) v.findViewById(R.id.phoneNumberTextView);

            balanceText = (TextView) v.findViewById(R.id.balanceAmtTextView);
            balanceLayout = (RelativeLayout) v.findViewById(R.id.balanceAmtView);


            dotMenuButton = (RelativeLayout) v.findViewById(R.id.dotMenuButton);
            refMenuButton = (RelativeLayout) v.findViewById(R.id.refMenuButton);

            appointmentButton = (RelativeLayout) v.findViewById(R.id.appointmentButton);

            reminderButton = (RelativeLayout) v.findViewById(R.id.reminderButton);
            phoneButton = (RelativeLayout) v.findViewById(R.id.phoneButton);

            messageButton = (RelativeLayout) v.findViewById(R.id.messageButton);

            viewDetailsButton = (RelativeLayout) v.findViewById(R.id.viewDetailsButton);

            RelativeLayout editButton = (RelativeLayout) v.findViewById(R.id.editButton);

            connectionButton = (RelativeLayout) v.findViewById(R.id.connectionButton);
            viewBillsButton = (RelativeLayout) v.findViewById(R.id.viewBillsButton);

            bluePhoneButton = (RelativeLayout) v.findViewById(R.id.bluePhoneButton);
            orangePhoneButton = (RelativeLayout) v.findViewById(R.id.orangePhoneButton);

            questionButton=(Button)v.findViewById(R.id.questionButton);

            // These are defaults applied before the screen-specific setup below overrides them.
            connectionStatusButton.setVisibility(View.GONE);
            questionnaireStatusButtonLayout.setVisibility(View.GONE);
            bluePhoneButton.setVisibility(View.VISIBLE);
            orangePhoneButton.setVisibility(View.GONE);

            editButtonLayout = (RelativeLayout) v.findViewById(R.id.editButtonLayout);
            connectionButtonLayout = (RelativeLayout) v.findViewById(R.id.connectionButtonLayout);
            viewDetailsButtonLayout = (RelativeLayout) v.findViewById(R.id.viewDetailsButtonLayout);


            phoneText.setVisibility(View.GONE);
            symptomsText.setVisibility(View.VISIBLE);
            dateText.setVisibility(View.VISIBLE);

            // The verification badge is shown or hidden once per holder, from the
            // "patientVerificationEnabled" preference.
            if(DoctorPrefs.getBoolean(context,"patientVerificationEnabled")){
                verificationLayout.setVisibility(View.VISIBLE);
            }else {
                verificationLayout.setVisibility(View.GONE);
            }

            // The result is not used; the questionnaire setup below applies to every user
            AppUtils.isProjectUser(activity);
            questionButton.setVisibility(View.VISIBLE);
            balanceLayout.setVisibility(View.GONE);
            connectionStatusButton.setVisibility(View.GONE);
            questionnaireStatusButtonLayout.setVisibility(View.VISIBLE);
            pendingQuestionsButton.setVisibility(View.VISIBLE);

         // Screen types are compared here ignoring case, but onBindViewHolder checks "Connections"
         // case-sensitively.
         if("Search".equalsIgnoreCase(screenType)){
                appointmentTypeText.setVisibility(View.VISIBLE);
                editButtonLayout.setVisibility(View.GONE);
                connectionButtonLayout.setVisibility(View.GONE);
                viewDetailsButtonLayout.setVisibility(View.VISIBLE);
                phoneText.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.VISIBLE);
          }

            if("OPD".equalsIgnoreCase(screenType)){
                editButtonLayout.setVisibility(View.GONE);
                connectionButtonLayout.setVisibility(View.GONE);
                viewDetailsButtonLayout.setVisibility(View.VISIBLE);
                symptomsText.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.VISIBLE);

            }

            //Connections screen setup
            if("Connections".equalsIgnoreCase(screenType)){
                appointmentDetails.setVisibility(View.GONE);
                connectionImage.setVisibility(View.GONE);
                editButtonLayout.setVisibility(View.GONE);
                connectionButtonLayout.setVisibility(View.GONE);
                viewDetailsButtonLayout.setVisibility(View.VISIBLE);
                connectionStatusText.setVisibility(View.VISIBLE);
                appointmentTypeText.setVisibility(View.VISIBLE);

                connectionStatusButton.setVisibility(View.VISIBLE);
            }


            // This runs after the screen-type branches, so the appointment type text always starts
            // hidden, even for Search and Connections. Binding changes its text later but never
            // its visibility.
            appointmentTypeText.setVisibility(View.GONE);

            try {
                // screenTitle and the questionnaire fields belong to the adapter but are read here
                // from the hosting activity's intent. Holder creation always comes before the
                // first bind, so the name click handler sees them already set.
                screenTitle = activity.getIntent().getStringExtra("title");

            } catch (Exception e) {
                AppUtils.logException(e, context, null);
            }

            try {
              questionnaireId = activity.getIntent().getStringExtra("questionnaireId");
              questionnaireName = activity.getIntent().getStringExtra("questionnaireName");

              doctorId = DoctorPrefs.getString(context,"USERID");

             // On the "Select Patients" screen the menu, appointment details, expanded layout and
             // question button are hidden. Only a name tap, which shares the questionnaire, is
             // left.
             if (("Select Patients").equals(screenTitle)) {
                 dotMenuButton.setVisibility(View.GONE);
                  refMenuButton.setVisibility(View.GONE);
                  appointmentDetails.setVisibility(View.GONE);
                  fullLayout.setVisibility(View.GONE);
                  questionButton.setVisibility(View.GONE);

                 // Shown once for each holder created, so a screen may show this title several
                 // times.
                 Toast.makeText(context,screenTitle,Toast.LENGTH_SHORT).show();


              }

       } catch (Exception e) {
           AppUtils.logException(e, context, null);
           }


        }


    }

    /**
     * Receives the row's adapter position at click time. That is RecyclerView.NO_POSITION if the
     * row is being removed.
     */
    public interface FingerprintClickListener{
        void addFingerprintClick(int position);
    }

}
