package com.calsafen.jiyyo.care_provider.medical_officer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.calsafen.jiyyo.care_provider.ProviderEditReferPatientActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewReferralDetailsActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists medical officer patient referrals. The direction flags are fixed at construction and
 * choose labels, contact numbers, video call callbacks and the extras passed to the details
 * screen.
 */
public class  MedicalOfficerRecyclerViewAdapter extends RecyclerView.Adapter<MedicalOfficerRecyclerViewAdapter.MyViewHolderClass>
{
    private Context context;
    private List<ProviderMedicalOfficerPatientsResponse> referalClassArrayList;
    private String referredToIdn;
    private String referredByIdn;
    boolean isIncomingReferrals = false;
    boolean isFromReferralSource = false;
    private String idfrom,userIdfrom,idTo,useridTo;

    public ProviderReferralsAdapterListener onClickListner;



    private Map<String, String> mapfrom = new HashMap<String, String>();
    private Map<String, String> mapto = new HashMap<String, String>();


    public MedicalOfficerRecyclerViewAdapter(Context context, List<ProviderMedicalOfficerPatientsResponse> referalClassArrayList,boolean isIncomingReferrals, boolean isFromReferralSource, ProviderReferralsAdapterListener onClickListner) {
        this.context = context;
        this.referalClassArrayList = referalClassArrayList;
        this.isIncomingReferrals = isIncomingReferrals;
        this.isFromReferralSource = isFromReferralSource;
        this.onClickListner = onClickListner;
    }



    /**
     * Failures are reported through AppUtils and not rethrown, so opening the details screen is
     * never blocked by this call.
     */
    private void markAsReview(String recordIdn){
        try {
            ModelManager.getInstance().getProviderReferralManager().markAsViewed(context, recordIdn);
        } catch (Exception e) {
            AppUtils.reportError(e, context, null);
        }
    }


    /**
     * Opens the referral details screen. Incoming rows are sent as "MedicalOfficer", outgoing as
     * "OutGoing"; both use record type "Referral".
     */
    private void viewDetails(MyViewHolderClass holder, int pos, String recordId) {
        Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
        if (isIncomingReferrals) {
            intent.putExtra("referralType", "MedicalOfficer");
            intent.putExtra("recordType", "Referral");
        } else {
            intent.putExtra("referralType", "OutGoing");
            intent.putExtra("recordType", "Referral");
        }
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
        // Opening the details counts as seeing the update, so the refresh marker is hidden at
        // once. Only incoming referrals are marked as viewed on the server side.
        holder.refreshButton.setVisibility(View.GONE);
        if (isIncomingReferrals)
            markAsReview(recordId);
    }



    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        private LinearLayout postConsultStatusLayout;
        private CircleImageView profileImageView;
        private RelativeLayout icon, visibleButton, hideButton , refreshButton;
        private LinearLayout fullLayout;
        private TextView txtPatientName, txtFrom, txtpersonalInfo, txtSymtoms, txtReferalFromDrHospitalName, primaryDoctorName;
        private RelativeLayout callButton, editButton, viewButton, deleteButton, msgButton, statusButton , whatsAppVideoCallButton , videoBlueButton,viewSilverButton;
        private RelativeLayout viewBlueButton;
        private TextView statusTextView;
        private ImageView prescriptionHintToDoc;
        private LinearLayout referralItemLayout;

        private RelativeLayout patientConditionButton;
        private TextView patientConditionTextView;
        private TextView dateTextView;
        private TextView lastCallStatus;
        private TextView postConsultStatus;
        private RelativeLayout reAssignReferralButton;
        private RelativeLayout  relativeReadIconHover , relativeReadIcon , relativeTimeHover , relativeTime , relativeCallHover , relativeCall , relativeMsgHover , relativeMsg , relativeConnectionHover , relativeConnection , relativeEditHover , relativeEdit , reldotVertical ;

        public MyViewHolderClass(View itemView) {
            super(itemView);

            postConsultStatusLayout = itemView.findViewById(R.id.postConsultStatusLayout);
            reAssignReferralButton =  itemView.findViewById(R.id.reAssignReferralButton);
            referralItemLayout = itemView.findViewById(R.id.referralItemLayout);
            refreshButton = itemView.findViewById(R.id.refreshButton);
            // Draws the refresh marker above its siblings in the row.
            refreshButton.bringToFront();
            viewSilverButton = itemView.findViewById(R.id.viewSilverButton);
            postConsultStatus = itemView.findViewById(R.id.postConsultStatus);
            prescriptionHintToDoc = itemView.findViewById(R.id.prescriptionHintToDoc);
            viewBlueButton = itemView.findViewById(R.id.viewBlueButton);
            whatsAppVideoCallButton = itemView.findViewById(R.id.whatsAppVideoCallButton);
            profileImageView = itemView.findViewById(R.id.profileImageView);
            txtPatientName = itemView.findViewById(R.id.txtPatientName);
            txtFrom = itemView.findViewById(R.id.txtFrom);
            primaryDoctorName = itemView.findViewById(R.id.primaryDoctorName);
            txtpersonalInfo = itemView.findViewById(R.id.txtpersonalInfo);
            txtReferalFromDrHospitalName = itemView.findViewById(R.id.txtReferalFromDrHospitalName);
            txtSymtoms = itemView.findViewById(R.id.txtSymtoms);
            callButton = itemView.findViewById(R.id.callButton);
            editButton =  itemView.findViewById(R.id.editButton);
            viewButton =  itemView.findViewById(R.id.viewButton);
            deleteButton =  itemView.findViewById(R.id.deleteButton);
            msgButton =  itemView.findViewById(R.id.msgButton);
            statusButton =  itemView.findViewById(R.id.statusButton);
            statusTextView =  itemView.findViewById(R.id.statusTextView);
            patientConditionButton =  itemView.findViewById(R.id.patientConditionButton);
            patientConditionTextView =  itemView.findViewById(R.id.patientConditionTextView);

            // This id comes from the payment library's R class, not the app's.
            icon = itemView.findViewById(com.jiyyo.lyfe.R.id.icon);

            visibleButton = itemView.findViewById(R.id.visibleButton);
            hideButton = itemView.findViewById(R.id.hideButton);
            fullLayout = itemView.findViewById(R.id.fullLayout);
            relativeReadIconHover = itemView.findViewById(R.id.relative_read_icon_hover);
            relativeReadIcon = itemView.findViewById(R.id.relative_read_icon);
            relativeTimeHover = itemView.findViewById(R.id.relative_time_hover);
            relativeTime = itemView.findViewById(R.id.relative_time);
            relativeCallHover = itemView.findViewById(R.id.relative_call_hover);
            relativeCall = itemView.findViewById(R.id.relative_call);
            relativeMsgHover = itemView.findViewById(R.id.relative_msg_hover);
            relativeMsg = itemView.findViewById(R.id.relative_msg);
            relativeConnectionHover = itemView.findViewById(R.id.relative_connection_hover);
            relativeConnection = itemView.findViewById(R.id.relative_connection);
            relativeEditHover = itemView.findViewById(R.id.relative_edit_hover);
            relativeEdit = itemView.findViewById(R.id.relative_edit);
            reldotVertical = itemView.findViewById(R.id.reldotVertical);


            // Set once per holder, because the direction cannot change for an adapter instance.
            if (isIncomingReferrals)
                txtFrom.setText("From: ");
            else
                txtFrom.setText("To: ");


            videoBlueButton = itemView.findViewById(R.id.videoBlueButton);


            dateTextView = itemView.findViewById(R.id.textViewDate);

            lastCallStatus = itemView.findViewById(R.id.lastCallStatus);

        }
    }

    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        int id = R.layout.post_consultations_item_ui;
        View layout = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
        MyViewHolderClass viewHolderClass = new MyViewHolderClass(layout);
        return viewHolderClass;
    }

    @Override
    public long getItemId(final int position) {
        // Ids equal the position, so the same patient gets a different id after
        // updateRecyclerviewItems or filterList reorders the list.
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // Every position returns its own view type, so RecyclerView never hands a holder bound at
        // one position to a different position; onCreateViewHolder ignores the type and inflates
        // the same layout each time.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolderClass holder, final int position) {

        final ProviderMedicalOfficerPatientsResponse bean = referalClassArrayList.get(position);
        // The placeholder drawable shows while loading and also replaces a failed load.
        RequestCreator requestCreator = Picasso.with(context).load(AppUtils.getDefaultAvatarUrl(bean.getImage(), bean.getPatientSex()));
        requestCreator.placeholder(R.drawable.cp_edit_user);
        requestCreator.error(R.drawable.cp_edit_user);
        requestCreator.into(holder.profileImageView);

        // The refresh marker is shown only for incoming referrals whose record was updated.
        if (bean.isRecordUpdated() && isIncomingReferrals)
            holder.refreshButton.setVisibility(View.VISIBLE);
        else
            holder.refreshButton.setVisibility(View.GONE);

        // A blank status is shown as "New".
        if (!AppUtils.isBlank(bean.getStatus()))
            holder.statusTextView.setText(bean.getStatus());
        else
            holder.statusTextView.setText("New");

        // The else branch sets only the text; the text and background colours keep whatever the
        // views held before.
        if (!AppUtils.isBlank(bean.getPatientCondition())) {
            holder.patientConditionTextView.setText(bean.getPatientCondition());
            holder.patientConditionTextView.setTextColor(AppUtils.colorFromName(bean.getPatientConditionColorText()));
            holder.patientConditionButton.setBackgroundColor(AppUtils.colorFromName(bean.getPatientConditionColorBG()));
        } else {
            holder.patientConditionTextView.setText("Undetermined");
        }



        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,
                        ProviderEditReferPatientActivity.class);
                // Reads the row from the list current at click time, not the bound bean, and
                // builds the extra by parsing that row's toString() output as JSON into
                // PatientInfoPayload.
                intent.putExtra("patientInfo", new Gson().fromJson(((referalClassArrayList.get(position)).toString()), PatientInfoPayload.class));
                context.startActivity(intent);
            }
        });

        holder.txtPatientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDetails(holder, position, bean.getId());
            }
        });

        holder.referralItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDetails(holder, position, bean.getId());
            }
        });

        holder.profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDetails(holder, position, bean.getId());
            }
        });


        holder.txtPatientName.setText(bean.getPatientName());

        if (isIncomingReferrals) {
            holder.txtReferalFromDrHospitalName.setText(bean.getReferredByName());
           try {
               // primaryDoctorName is shown only for patients assigned to a medical officer.
               if(bean.isAssignedToMedicalOfficer()) {
                   holder.primaryDoctorName.setVisibility(View.VISIBLE);
                   holder.primaryDoctorName.setText("Primary Doctor : " + bean.getPrimaryReferredToName());
               } else {
                   holder.primaryDoctorName.setVisibility(View.GONE);
               }
           }catch (Exception ex){
               ex.printStackTrace();
           }
        } else {
            // Outgoing rows never offer audio or WhatsApp calls.
            holder.whatsAppVideoCallButton.setVisibility(View.GONE);
            holder.callButton.setVisibility(View.GONE);
            try {
                // Outgoing rows prefer the primary referred-to name and fall back to the
                // referred-to name, also when reading the primary name throws.
                if(bean.getPrimaryReferredToName() == null) {

                    holder.txtReferalFromDrHospitalName.setText(bean.getReferredToName());
                }
                else {

                    holder.txtReferalFromDrHospitalName.setText(bean.getPrimaryReferredToName());
                }

            }catch (Exception ex){
                holder.txtReferalFromDrHospitalName.setText(bean.getReferredToName());
               ex.printStackTrace();
            }

        }

        try {
            // If the date check throws, the hint keeps its previous visibility.
            if(DateUtilsJiyyo.isTodaysDate(bean.getLastPrescriptionDate())) {

                holder.prescriptionHintToDoc.setVisibility(View.VISIBLE);
            }
            else
                holder.prescriptionHintToDoc.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if(DateUtilsJiyyo.isTodaysDate(bean.getLastConsultationDate())){
                // A null status counts as pending. Statuses other than Pending and Completed leave
                // the label as the view last had it.
                if (bean.getLastConsultationStatus() == null || bean.getLastConsultationStatus().equalsIgnoreCase("Pending")) {
                    holder.lastCallStatus.setText("Call Pending");
                    holder.lastCallStatus.setVisibility(View.VISIBLE);
                    holder.lastCallStatus.setTextColor(context.getResources().getColor(R.color.callRed));
                } else if (bean.getLastConsultationStatus().equalsIgnoreCase("Completed")) {
                    holder.lastCallStatus.setText("Call Completed");
                    holder.lastCallStatus.setVisibility(View.VISIBLE);
                    holder.lastCallStatus.setTextColor(context.getResources().getColor(R.color.callGreen));
                }
            } else
                holder.lastCallStatus.setVisibility(View.GONE);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        holder.txtSymtoms.setText(bean.getReasonForReferral());
        // When SMS is disabled the plain message icon shows and the hover variant is hidden;
        // otherwise the reverse.
        if (bean.isSmsDisabled()) {
            holder.relativeMsg.setVisibility(View.VISIBLE);
            holder.relativeMsgHover.setVisibility(View.GONE);
        } else {
            holder.relativeMsg.setVisibility(View.GONE);
            holder.relativeMsgHover.setVisibility(View.VISIBLE);
        }


        // Collapses the row: hides the details block and swaps which toggle button is shown.
        holder.visibleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.hideButton.setVisibility(View.VISIBLE);
                holder.visibleButton.setVisibility(View.GONE);
                holder.fullLayout.setVisibility(View.GONE);

            }
        });

        // Expands the row and picks the call and view icon variants from the patient phone number.
        holder.hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.hideButton.setVisibility(View.GONE);
                holder.visibleButton.setVisibility(View.VISIBLE);
                holder.fullLayout.setVisibility(View.VISIBLE);
                holder.viewButton.setVisibility(View.VISIBLE);


                // A null phone number does not equal "", so it takes the first branch. Both
                // branches show the blue view button and hide the silver one; only the call icons
                // differ.
                if (!"".equals(bean.getPatientPhoneNumber())) {

                    holder.relativeCall.setVisibility(View.GONE);
                    holder.relativeCallHover.setVisibility(View.VISIBLE);

                    holder.viewSilverButton.setVisibility(View.GONE);
                    holder.viewBlueButton.setVisibility(View.VISIBLE);

                } else {
                    holder.relativeCall.setVisibility(View.VISIBLE);
                    holder.relativeCallHover.setVisibility(View.GONE);
                    holder.viewSilverButton.setVisibility(View.GONE);
                    holder.viewBlueButton.setVisibility(View.VISIBLE);

                }


            }
        });


        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Incoming referrals call the referring party, outgoing ones the party referred
                // to.
                if (isIncomingReferrals)
                    AppUtils.showAudioCallDialog(context, bean.getReferredByMobileNumber(), bean.getId());
                else
                    AppUtils.showAudioCallDialog(context, bean.getReferredToMobileNumber(), bean.getId());
            }
        });


        holder.txtpersonalInfo.setText(AppUtils.joinAddressParts(bean.getUid(), bean.getPatientAge(), bean.getPatientAgeString(), bean.getPatientSex()));


        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDetails(holder, position, bean.getId());
            }
        });

        holder.videoBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video call is passed to the listener, split by direction.
                if (isIncomingReferrals)
                    onClickListner.videoCallIncomingReferrals(bean, position);
                else
                    onClickListner.videoCallOutgoingReferrals(bean, position);
            }
        });

        holder.reAssignReferralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The re-assign button goes to changeStatusOfPostConsultation, not to
                // reAssignReferralButtonClicked.
                onClickListner.changeStatusOfPostConsultation(bean, position);
            }
        });

        holder.whatsAppVideoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListner.whatsAppButtonClicked(bean, position);
            }
        });

        holder.dateTextView.setText(bean.getCreationDate());

        try{
            // The status block appears only when a post-consultation type is present and
            // non-empty.
            if(bean.getPostConsultationType() != null && !bean.getPostConsultationType().isEmpty()) {
                holder.postConsultStatusLayout.setVisibility(View.VISIBLE);

                // Pending is shown in red with fixed text; any other status is shown as received,
                // in green.
                if(bean.getPostConsultationStatus().equalsIgnoreCase("Pending")) {
                    holder.postConsultStatus.setTextColor(context.getResources().getColor(R.color.callRed));
                    holder.postConsultStatus.setText("Pending");
                }
                else {
                    holder.postConsultStatus.setTextColor(context.getResources().getColor(R.color.callGreen));
                    holder.postConsultStatus.setText(bean.getPostConsultationStatus());
                }
            }
            else
                holder.postConsultStatusLayout.setVisibility(View.GONE);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }


    @Subscribe
    public void onEvent(Event event) {
        // Only events with status 8751 are handled; the toast is followed by a new event with
        // status 9633 for other subscribers. Nothing arrives unless this adapter is registered
        // with EventBus.
        if (event.getStatus() == 8751) {
            Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new Event(9633, "Patient verification enabled successfully"));
        }
    }


    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void updateRecyclerviewItems(List<ProviderMedicalOfficerPatientsResponse> providerMedicalOfficerPatientsResponseList) {
        this.referalClassArrayList = providerMedicalOfficerPatientsResponseList;
        notifyDataSetChanged();
    }

    /**
     * Same as updateRecyclerviewItems: the filtered list becomes the backing list.
     */
    public void filterList(List<ProviderMedicalOfficerPatientsResponse> filterdNames) {
        this.referalClassArrayList = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // The backing list must not be null; an empty list shows no rows.
        return referalClassArrayList.size();
    }

    /**
     * Callbacks for row actions that the adapter does not handle itself. Each receives the bound
     * item and its adapter position.
     */
    public interface ProviderReferralsAdapterListener {
        void videoCallIncomingReferrals(ProviderMedicalOfficerPatientsResponse bean, int position);

        void videoCallOutgoingReferrals(ProviderMedicalOfficerPatientsResponse bean, int position);

        void whatsAppButtonClicked(ProviderMedicalOfficerPatientsResponse bean, int position);

        void reAssignReferralButtonClicked(ProviderMedicalOfficerPatientsResponse bean, int position);

        void changeStatusOfPostConsultation(ProviderMedicalOfficerPatientsResponse bean, int position);
    }

}
