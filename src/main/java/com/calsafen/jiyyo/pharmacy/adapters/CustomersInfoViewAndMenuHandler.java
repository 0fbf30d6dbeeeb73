package com.calsafen.jiyyo.pharmacy.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.pharmacy.PharmacyCustomerAllBills;
import com.bumptech.glide.Glide;
import com.dorvino.model.ApiResponse;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for pharmacy customer rows. Which controls are visible depends on mView
 * (Search, OPD or Connections) and on the intent of the hosting activity.
 */
public class CustomersInfoViewAndMenuHandler extends RecyclerView.Adapter<CustomersInfoViewAndMenuHandler.MyViewHolderClass> implements Serializable {

    /**
     * -1 means no patient selected. In this adapter the value is only stored and returned.
     */
    private int patientSelectedPosition = -1;


    private ClickListner clickListner;
    public static final String VIEW_SEARCH = "Search";
    public static final String VIEW_OPD = "OPD";
    public static final String VIEW_CONNECTIONS = "Connections";
    private Activity mActivity;
    private Context context;
    private List<MyPatientsBean> patientInfoList;
    private String mView;
    private String patientid, title, questionnairId, otp, doctorId, questionnaireName;
    private boolean isFromReferral;
    private Callback mCallback;
    private boolean isVerified;

    public CustomersInfoViewAndMenuHandler(Context context, Activity activity, List<MyPatientsBean> patientInfoList, String view,ClickListner clickListner) {
        this.context = context;
        this.mActivity = activity;
        this.patientInfoList = patientInfoList;
        this.mView = view;
        this.clickListner = clickListner;
    }


    public void notifuUi(int i) {
    }

    /**
     * This returns true if any tag is named "Fingerprint", ignoring case. An empty tag list gives
     * false.
     */
    private boolean checkIfFingerPrintExists(MyPatientsBean patientInfo) {
        boolean isFprintExists = false;
        if (!patientInfo.getTags().isEmpty()) {
            for (int i = 0; i < patientInfo.getTags().size(); i++) {
                if (patientInfo.getTags().get(i).getName().equalsIgnoreCase("Fingerprint")) {
                    isFprintExists = true;
                }
            }
        }
        return isFprintExists;
    }


    /**
     * This method shows a four-box code dialog for patientid. Focus moves 1→2→3→4 and then wraps
     * back to 1 as each box receives one character.
     */
    public void otpVierificationOfPatient() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.cp_custom_verification_patient, null);
        alertDialogBuilder.setView(dialogView);

        AlertDialog alertDialog = alertDialogBuilder.show();

        RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
        EditText editText1 = dialogView.findViewById(R.id.editText1);
        EditText editText2 = dialogView.findViewById(R.id.editText2);
        EditText editText3 = dialogView.findViewById(R.id.editText3);
        EditText editText4 = dialogView.findViewById(R.id.editText4);
        Button ResendOtp = dialogView.findViewById(R.id.ResendOtp);
        Button verifyOtp = dialogView.findViewById(R.id.verifyOtp);
        AppUtils.toggleKeyboard(context);
        // Auto-focus on the next EditText when the user types a character
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    editText2.requestFocus();
                }
            }
        });

        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    editText3.requestFocus();
                }
            }
        });

        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    editText4.requestFocus();
                }
            }
        });

        editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    editText1.requestFocus();
                }
            }
        });
        // Resend stays available while the dialog is open and can be pressed repeatedly.
        ResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ModelManager.getInstance().getLoginManager().resendOtp(context, patientid);
                } catch (Exception e) {
                    AppUtils.reportError(e, mActivity, null);
                }
            }
        });
        verifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verification runs only when all four boxes are non-empty. Otherwise a toast asks
                // for the full code.
                if (!editText1.getText().toString().isEmpty() && !editText2.getText().toString().isEmpty() && !editText3.getText().toString().isEmpty() && !editText4.getText().toString().isEmpty()) {
                    try {
                        // The code is built in box order, so boxes holding "1","2","3","4" give
                        // "1234".
                        otp = editText1.getText().toString() + editText2.getText().toString() + editText3.getText().toString() + editText4.getText().toString();
                        ModelManager.getInstance().getLoginManager().verifyOtp(context, patientid, otp);
                        // The dialog closes only if verifyOtp returns without throwing. On an
                        // exception it stays open and the error is reported.
                        alertDialog.dismiss();
                    } catch (Exception e) {
                        AppUtils.reportError(e, mActivity, null);
                    }
                } else {
                    Toast.makeText(context, "Enter the Full Code", Toast.LENGTH_SHORT).show();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Item ids are just positions, so an id moves to a different patient whenever rows are removed
     * or the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so RecyclerView never hands a holder built for one
     * position to another. onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cp_customer_breif_view_menu, viewGroup, false);
        return new MyViewHolderClass(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderClass myViewHolderClass, int position) {
        final MyPatientsBean patientInfo = patientInfoList.get(position);
        try {
            // Get Patient verification status
            isVerified = patientInfo.isVerified();
        } catch (Exception e) {
            e.printStackTrace();
        }


        myViewHolderClass.id.setText(patientInfo.getId());
        myViewHolderClass.phoneNumberTextView.setText(AppUtils.defaultIfBlank(patientInfo.getPatientPhoneNumber(), ""));

        // Names are cut to 25 characters. When there is more than one visit, the cut is 20
        // characters so the count still fits, for example "name (3)" for 3 visits.
        String patientName = AppUtils.ellipsize(patientInfo.getPatientName(), 25);
        if (patientInfo.getVisits() > 1) {
            patientName = AppUtils.ellipsize(patientInfo.getPatientName(), 20) + " (" + patientInfo.getVisits() + ")";
        }

        myViewHolderClass.patientNameTextView.setText(patientName);
        myViewHolderClass.locationTextView.setText(AppUtils.defaultIfBlank(patientInfo.getAddress(), "Address not specified"));


        myViewHolderClass.personalInfoTextView.setText(
                AppUtils.joinAddressParts(
                        patientInfo.getUid(),
                        patientInfo.getPatientAge(),
                        patientInfo.getPatientAgeString(),
                        patientInfo.getPatientSex()

                ));

        // patient profile image
        if (!AppUtils.isBlank(patientInfo.getProfileImageUrl())) {
            Log.e("Patient Image", patientInfo.getProfileImageUrl());


            try {
                Glide.with(context).load(patientInfo.getProfileImageUrl()).into(myViewHolderClass.profileImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Picasso.with(context).load(AppUtils.getGenderPlaceholderRes(patientInfo.getProfileImageUrl(), patientInfo.getPatientSex())).into(myViewHolderClass.profileImageView);

        }

        // Any exception here skips the remaining badge, balance and date updates for this row.
        try {

            // Only an empty string hides the icon and only "Prescription" (any case) shows it. A
            // null or any other value leaves the visibility as it already was.
            if (patientInfo.getNewUpdate() != null && patientInfo.getNewUpdate().isEmpty()) {

                myViewHolderClass.fingerprintLayoutImageView.setVisibility(View.GONE);

            } else if (patientInfo.getNewUpdate() != null && patientInfo.getNewUpdate().equalsIgnoreCase("Prescription")) {

                myViewHolderClass.fingerprintLayoutImageView.setVisibility(View.VISIBLE);
            }


            //Prescription Pending amt
            if (patientInfo.getBalanceAmount() != null && !patientInfo.getBalanceAmount().equals(0.00) && !AppUtils.isIcmrUserActivity(mActivity)) {

                myViewHolderClass.balanceAmtTextView.setText(String.format("Rs. %.2f", patientInfo.getBalanceAmount()));
                myViewHolderClass.balanceAmtView.setVisibility(View.VISIBLE);

            } else {

                myViewHolderClass.balanceAmtView.setVisibility(View.GONE);
            }


            //updateddate & creation date
            if (patientInfo.getUpdationDate() != null) {

                myViewHolderClass.dateTextView.setText(patientInfo.getUpdationDate());

            } else {

                myViewHolderClass.dateTextView.setText(patientInfo.getCreationDate());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The economic status is shown only for this project code. There is no else branch, so
        // otherwise it keeps the layout's visibility.
        if (DoctorPrefs.getString(context, "projectcode").equalsIgnoreCase("Helpage")) {
            myViewHolderClass.economicStatus.setVisibility(View.VISIBLE);
            myViewHolderClass.economicStatus.setText("Economic Status - " + patientInfo.getEconomicStatus());
        }

        // The row tap starts the activity from the context. The all-bills tap below uses mActivity
        // and adds prescriptionId (set to the patient id) and tabtype.
        myViewHolderClass.fullLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  Intent intent = new Intent(context, PharmacyCustomerPrescriptionActivity.class);
                intent.putExtra("connection",patientInfo.getConnectionStatus());
                intent.putExtra("patientId", patientInfo.getId());
                intent.putExtra("patientName", patientInfo.getPatientName());
                intent.putExtra("patientNumber", patientInfo.getPatientPhoneNumber());
                intent.putExtra("patientAge", patientInfo.getPatientAge());
                intent.putExtra("patientSex", patientInfo.getPatientSex());
                intent.putExtra("patientAgeYears", patientInfo.getPatientAgeString());
                intent.putExtra("patientProfileImage", patientInfo.getProfileImageUrl());
                intent.putExtra("patientUid", patientInfo.getUid());
                context.startActivity(intent);
            }
        });


        myViewHolderClass.allBillsTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PharmacyCustomerAllBills.class);
                intent.putExtra("connection",patientInfo.getConnectionStatus());
                intent.putExtra("patientId", patientInfo.getId());
                intent.putExtra("patientName", patientInfo.getPatientName());
                intent.putExtra("patientNumber", patientInfo.getPatientPhoneNumber());
                intent.putExtra("patientAge", patientInfo.getPatientAge());
                intent.putExtra("patientSex", patientInfo.getPatientSex());
                intent.putExtra("patientAgeYears", patientInfo.getPatientAgeString());
                intent.putExtra("patientProfileImage", patientInfo.getProfileImageUrl());
                intent.putExtra("prescriptionId", patientInfo.getId());
                intent.putExtra("patientUid", patientInfo.getUid());
                intent.putExtra("tabtype","3");
                mActivity.startActivity(intent);
            }
        });

    }


    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return patientInfoList != null ? patientInfoList.size() : 0;
    }

    /**
     * The caller's list is kept by reference, with no copy made here. Later removeItem calls
     * therefore change that same list.
     */
    public void updateItems(List<MyPatientsBean> search) {
        this.patientInfoList = search;
        notifyDataSetChanged();
    }

    /**
     * Sends the questionnaire link between the doctor and the patient.
     */
    public void ShareQues(String doctorId, String patientid, String questionnaireid, String questionnairename) {
        ApiService service = ApiClient.getClient().create(ApiService.class);

        JSONObject jobInput = new JSONObject();
        // If a put fails, the error is reported and the request is still sent with whatever keys
        // were added before the failure.
        try {
            jobInput.put("connectedDoctor", doctorId);
            jobInput.put("connectedPatient", patientid);
            jobInput.put("questionnaireId", questionnaireid);
            jobInput.put("questionnaireName", questionnairename);
        } catch (JSONException e) {
            AppUtils.reportError(e, mActivity, null);
        }
        String jsonPayload = jobInput.toString();

        retrofit2.Call<ApiResponse> localUserResCall = service.addDoctorPatientQuestionnaire(jsonPayload);

        localUserResCall.enqueue(new retrofit2.Callback<ApiResponse>() {


            @Override
            public void onResponse(retrofit2.Call<ApiResponse> call, Response<ApiResponse> response) {
                // On success, the first server message is shown and context is cast to Activity
                // and finished, so context must be an Activity here.
                if (response.body() == null) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().isSuccess()) {

                    Toast.makeText(context, response.body().getMessage().get(0), Toast.LENGTH_SHORT).show();
                    ((android.app.Activity) context).finish();
                } else {
                    //response data unavailable
                    Toast.makeText(context, response.body().getError(), Toast.LENGTH_SHORT).show();
                }
            }


            // Network failure goes to the shared handler and then shows a generic toast.
            @Override
            public void onFailure(retrofit2.Call<ApiResponse> call, Throwable t) {
                AppUtils.handleError(t, context, null, null);
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public int getPatientSelectedPosition() {
        return patientSelectedPosition;
    }

    public void setPatientSelectedPosition(int patientSelectedPosition) {
        this.patientSelectedPosition = patientSelectedPosition;
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        Button filledQuestions;
        TextView symptomsTextView;
        TextView appointmentTypeTextView;
        LinearLayout linearLayout, fullLayoutSeparator, fullLayout, fullLinearLayout;
        RelativeLayout questionnaireStatusButton, patientConnectionStatusButton, deleteButton, timeViewButton,viewBillsButton,allBillsTypeLayout;
        RelativeLayout dotMenuButton, refMenuButton, balanceAmtView, appointmentButton, reminderButton, phoneButton, messageButton, viewDetailsButton,
                editButton, connectionButton, bluePhoneButton, orangePhoneButton, revisitLayout, verificationLayout;
        RelativeLayout editButtonLayout, connectionButtonLayout, viewDetailsButtonLayout;
        TextView dateTextView, id, questionnaireStatus, phoneNumberTextView, patientConnectionStatus, patientNameTextView,
                balanceAmtTextView, verificationLayoutTextView, personalInfoTextView, locationTextView, economicStatus;
        ImageView profileImageView, patientConnectionImageView, fingerprintLayoutImageView, ivVideoIcon;
        LinearLayout appointmentDetails;

        /**
         * Per-holder setup runs once, when the holder is built. Defaults are set first, and each
         * mode block that follows overrides them. Search, for example, turns the phone number back
         * on after it was hidden here.
         */
        public MyViewHolderClass(View itemView) {
            super(itemView);
            profileImageView = (ImageView) itemView.findViewById(R.id.profileImageView);
            verificationLayout = (RelativeLayout) itemView.findViewById(R.id.verificationLayout);
            verificationLayoutTextView = (TextView) itemView.findViewById(R.id.verificationLayoutTextView);
            revisitLayout = (RelativeLayout) itemView.findViewById(R.id.revisitLayout);
            patientConnectionImageView = itemView.findViewById(R.id.patientConnectionImageView);
            filledQuestions = itemView.findViewById(R.id.filledQuestions);
            ivVideoIcon = itemView.findViewById(R.id.ivVideoIcon);
            allBillsTypeLayout=itemView.findViewById(R.id.allBillsTypeLayout);
            // Raised so it draws above overlapping siblings in the row layout.
            patientConnectionImageView.bringToFront();
            fingerprintLayoutImageView = (ImageView) itemView.findViewById(R.id.fingerprintLayoutImageView);
            economicStatus = (TextView) itemView.findViewById(R.id.economicStatus);
            patientNameTextView = (TextView) itemView.findViewById(R.id.patientNameTextView);
            appointmentTypeTextView = (TextView) itemView.findViewById(R.id.appointmentTypeTextView);
            locationTextView = (TextView) itemView.findViewById(R.id.locationTextView);
            personalInfoTextView = (TextView) itemView.findViewById(R.id.personalInfoTextView);
            symptomsTextView = (TextView) itemView.findViewById(R.id.symptomsTextView);
            patientConnectionStatus = (TextView) itemView.findViewById(R.id.patientConnectionStatus);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);

            fullLinearLayout = (LinearLayout) itemView.findViewById(R.id.FullLinearlayout);

            fullLayout = (LinearLayout) itemView.findViewById(R.id.fullLayout);
            fullLayoutSeparator = (LinearLayout) itemView.findViewById(R.id.fullLayoutSeparator);
            appointmentDetails = (LinearLayout) itemView.findViewById(R.id.appointmentDetails);
            deleteButton = (RelativeLayout) itemView.findViewById(R.id.deleteButton);
            questionnaireStatusButton = (RelativeLayout) itemView.findViewById(R.id.questionnaireStatusButton);
            patientConnectionStatusButton = (RelativeLayout) itemView.findViewById(R.id.patientConnectionStatusButton);
            timeViewButton = (RelativeLayout) itemView.findViewById(R.id.timeViewButton);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            id = (TextView) itemView.findViewById(R.id.idmain);
            questionnaireStatus = (TextView) itemView.findViewById(R.id.questionnaireStatus);
            phoneNumberTextView = (TextView) itemView.findViewById(R.id.phoneNumberTextView);
            balanceAmtTextView = (TextView) itemView.findViewById(R.id.balanceAmtTextView);
            balanceAmtView = (RelativeLayout) itemView.findViewById(R.id.balanceAmtView);
            dotMenuButton = (RelativeLayout) itemView.findViewById(R.id.dotMenuButton);
            refMenuButton = (RelativeLayout) itemView.findViewById(R.id.refMenuButton);
            appointmentButton = (RelativeLayout) itemView.findViewById(R.id.appointmentButton);
            reminderButton = (RelativeLayout) itemView.findViewById(R.id.reminderButton);
            phoneButton = (RelativeLayout) itemView.findViewById(R.id.phoneButton);
            messageButton = (RelativeLayout) itemView.findViewById(R.id.messageButton);
            viewDetailsButton = (RelativeLayout) itemView.findViewById(R.id.viewDetailsButton);
            editButton = (RelativeLayout) itemView.findViewById(R.id.editButton);
            connectionButton = (RelativeLayout) itemView.findViewById(R.id.connectionButton);
            viewBillsButton = (RelativeLayout) itemView.findViewById(R.id.viewBillsButton);
            bluePhoneButton = (RelativeLayout) itemView.findViewById(R.id.bluePhoneButton);
            orangePhoneButton = (RelativeLayout) itemView.findViewById(R.id.orangePhoneButton);
            patientConnectionStatusButton.setVisibility(View.GONE);
            questionnaireStatusButton.setVisibility(View.GONE);
            bluePhoneButton.setVisibility(View.VISIBLE);
            orangePhoneButton.setVisibility(View.GONE);


            editButtonLayout = (RelativeLayout) itemView.findViewById(R.id.editButtonLayout);
            connectionButtonLayout = (RelativeLayout) itemView.findViewById(R.id.connectionButtonLayout);

            viewDetailsButtonLayout = (RelativeLayout) itemView.findViewById(R.id.viewDetailsButtonLayout);

            phoneNumberTextView.setVisibility(View.GONE);
            symptomsTextView.setVisibility(View.VISIBLE);
            dateTextView.setVisibility(View.VISIBLE);

            // The verification strip is shown only when the pref flag is set. This is read once
            // per holder.
            if (DoctorPrefs.getBoolean(context, "patientVerificationEnabled")) {

                // Show the verification layout if feature is enabled
                verificationLayout.setVisibility(View.VISIBLE);
            } else {

                // Hide the verification layout if feature is disabled
                verificationLayout.setVisibility(View.GONE);

            }

            // Mode names are matched ignoring case. A view string that matches none of the three
            // leaves only the defaults above.
            if (VIEW_SEARCH.equalsIgnoreCase(mView)) {

                appointmentTypeTextView.setVisibility(View.VISIBLE);
                editButtonLayout.setVisibility(View.GONE);
                connectionButtonLayout.setVisibility(View.GONE);
                viewDetailsButtonLayout.setVisibility(View.VISIBLE);
                phoneNumberTextView.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);

            }


            if (VIEW_OPD.equalsIgnoreCase(mView)) {
                editButtonLayout.setVisibility(View.GONE);
                connectionButtonLayout.setVisibility(View.GONE);
                viewDetailsButtonLayout.setVisibility(View.VISIBLE);
                symptomsTextView.setVisibility(View.VISIBLE);
                dateTextView.setVisibility(View.VISIBLE);
            }

            if (VIEW_CONNECTIONS.equalsIgnoreCase(mView)) {

                appointmentDetails.setVisibility(View.GONE);
                patientConnectionImageView.setVisibility(View.GONE);

                editButtonLayout.setVisibility(View.GONE);
                connectionButtonLayout.setVisibility(View.GONE);
                viewDetailsButtonLayout.setVisibility(View.VISIBLE);
                patientConnectionStatus.setVisibility(View.VISIBLE);
                appointmentTypeTextView.setVisibility(View.VISIBLE);
                patientConnectionStatusButton.setVisibility(View.VISIBLE);

            }

            // Each new holder re-reads these intent extras and prefs into the adapter-wide fields,
            // so the fields reflect the latest holder built.
            try {
                title = mActivity.getIntent().getStringExtra("title");
            } catch (Exception e) {
                AppUtils.reportError(e, context, null);
            }
            try {
                questionnairId = mActivity.getIntent().getStringExtra("questionnaireId");
                questionnaireName = mActivity.getIntent().getStringExtra("questionnaireName");
                doctorId = DoctorPrefs.getString(context, "USERID");

                // This is a case-sensitive exact match. In this mode every holder created hides
                // its menus and details, and shows the title as a toast.
                if ("Select Patients".equals(title)) {
                    dotMenuButton.setVisibility(View.GONE);
                    refMenuButton.setVisibility(View.GONE);
                    appointmentDetails.setVisibility(View.GONE);
                    fullLayout.setVisibility(View.GONE);
                    Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                AppUtils.reportError(e, context, null);
            }

        }
    }

    /**
     * Rows after the removed one shift up, so their positions, ids and view types change. The
     * range notify rebinds them. Example: removing index 2 of 5 leaves a size of 4, and the rebind
     * starts at 2 with a count of 4.
     */
    public void removeItem(int position) {
        patientInfoList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, patientInfoList.size());
    }

    /**
     * The current list is cleared before the reference is swapped, so a caller still holding the
     * old list sees it emptied. If patientInfos is that same list object, clear() empties it and
     * the adapter shows no rows.
     */
    public void addAllList(List<MyPatientsBean> patientInfos) {
        patientInfoList.clear();
        this.patientInfoList = patientInfos;
        notifyDataSetChanged();
    }

    /**
     * Like updateItems, this swaps the reference without touching the old list.
     */
    public void filterList(List<MyPatientsBean> filterlist) {
        patientInfoList = filterlist;
        notifyDataSetChanged();
    }


    public interface Callback {
        void videoCall(String appointId, String patientId);
    }

    public interface ClickListner{
        void profileImageClick(int pos);

        void addFingerprintClick(int pos);

        void fullItemClick(int pos);
    }
}
