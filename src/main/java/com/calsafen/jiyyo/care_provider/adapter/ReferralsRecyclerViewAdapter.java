package com.calsafen.jiyyo.care_provider.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Adapter for referral rows, either incoming or outgoing, fixed at construction. It shows
 * referralClassArrayList; allDataList is the source that filter() searches.
 */
public class ReferralsRecyclerViewAdapter extends RecyclerView.Adapter<ReferralsRecyclerViewAdapter.MyViewHolderClass> {

    private List<ProviderReferralResponse> referalClassArrayList;
    ArrayList<ProviderReferralResponse> allDataList;
    boolean isIncomingReferrals = false;
    boolean isFromReferralSource = false;
    public ProviderReferralsAdapterListener onClickListner;


    private Context context;

    /**
     * The passed list is kept as the shown list, not copied, so filter() clears and refills the
     * caller's own list. allDataList is a separate copy taken here.
     */
    public ReferralsRecyclerViewAdapter(Context context, List<ProviderReferralResponse> referalClassArrayList, boolean isIncomingReferrals, boolean isFromReferralSource, ProviderReferralsAdapterListener onClickListner) {
        this.context = context;
        this.referalClassArrayList = referalClassArrayList;
        this.isIncomingReferrals = isIncomingReferrals;
        this.isFromReferralSource = isFromReferralSource;
        this.onClickListner = onClickListner;

        allDataList = new ArrayList<ProviderReferralResponse>();
        allDataList.addAll(referalClassArrayList);

    }

    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_row_incoming_referrals, parent, false);

        MyViewHolderClass myViewHolderClass = new MyViewHolderClass(view);

        return myViewHolderClass;
    }

    /**
     * The id is the row's current position, so it follows the row's place in the list rather than
     * the referral.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a holder is only ever rebound to the position it
     * was made for. The expand and collapse state a row's buttons set stays with that row.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    /**
     * Failures are reported through AppUtils and not rethrown, so opening the details screen still
     * goes ahead.
     */
    private void markAsReview(String recordId) {
        try {
            ModelManager.getInstance().getProviderReferralManager().markAsViewed(context, recordId);
        } catch (Exception e) {
            AppUtils.reportError(e, context, null);
        }
    }

    /**
     * Opens the details screen for one record. recordType is "Referral" for both directions;
     * referralType is exactly "Incoming" or "OutGoing". With openReports the screen gets
     * SHOW_TAB_INDEX 1.
     */
    private void viewDetails(MyViewHolderClass holder, int pos, String recordId, boolean openReports) {
        Intent viewDetailintent = new Intent(context, ProviderViewReferralDetailsActivity.class);
        if (isIncomingReferrals) {
            viewDetailintent.putExtra("referralType", "Incoming");
            viewDetailintent.putExtra("recordType", "Referral");
        } else {
            viewDetailintent.putExtra("referralType", "OutGoing");
            viewDetailintent.putExtra("recordType", "Referral");
        }
        if( openReports ) {
            viewDetailintent.putExtra( "SHOW_TAB_INDEX", 1 );
        }
        viewDetailintent.putExtra("recordId", recordId);
        context.startActivity(viewDetailintent);
        // The refresh marker is hidden once the row is opened. Only incoming referrals are then
        // marked as viewed.
        holder.refreshButton.setVisibility(View.GONE);

        if (isIncomingReferrals) {
            markAsReview( recordId );
        }

    }

    /**
     * Case-insensitive substring match on patient name, using the default locale. An empty query
     * restores every entry from allDataList. Every entry needs a non-null patient name.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        referalClassArrayList.clear();
        if (charText.length() == 0) {
            referalClassArrayList.addAll(allDataList);
        } else {
            for (ProviderReferralResponse wp : allDataList) {
                if (wp.getPatientName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    referalClassArrayList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps the shown list only. allDataList is untouched, so a later filter() clears this new
     * list and refills it from the old source.
     */
    public void filterList(ArrayList<ProviderReferralResponse> filteredList) {
        referalClassArrayList = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return referalClassArrayList.size();
    }

    /**
     * Reacts only to events with status 8751. It shows their message, then posts a follow-up event
     * with status 9633.
     */
    @Subscribe
    public void onEvent(Event event) {
        if (event.getStatus() == 8751) {
            Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new Event(9633, "Patient verification enabled successfully"));
        }
    }

    /**
     * Replaces the search source without refreshing the view. The rows change only on the next
     * filter() or list update.
     */
    public void updateFilterData(List<ProviderReferralResponse> list) {

        allDataList = new ArrayList<ProviderReferralResponse>();
        allDataList.addAll(list);
    }

    /**
     * Like filterList(), this leaves allDataList alone; call updateFilterData() too if search
     * should cover the new items.
     */
    public void updateRecyclerviewItems(List<ProviderReferralResponse> items) {

        referalClassArrayList = items;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(MyViewHolderClass holder, int position) {

        final ProviderReferralResponse bean = referalClassArrayList.get(position);

        // The same avatar drawable serves as placeholder and error image.
        RequestCreator image = Picasso.with(context).load(AppUtils.getDefaultAvatarUrl(bean.getImage(), bean.getPatientSex()));
        image.placeholder(R.drawable.cp_edit_user);
        image.error(R.drawable.cp_edit_user);
        image.into(holder.profileImageView);
        // The refresh marker appears only for updated records in the incoming list.
        if (bean.isRecordUpdated() && isIncomingReferrals) {
            holder.refreshButton.setVisibility(View.VISIBLE);
        } else {
            holder.refreshButton.setVisibility(View.GONE);
        }
        if (!AppUtils.isBlank(bean.getStatus())) {
            holder.statusTextView.setText(bean.getStatus());
        } else {
            holder.statusTextView.setText("New");
        }

        // Text and background colours are set only when a condition is present. "Undetermined"
        // keeps whatever colours the row already has.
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

                // Builds the edit payload by parsing the entry's toString() as JSON. The entry is
                // read at the bound position when clicked, not from bean.
                Intent in = new Intent(context, ProviderEditReferPatientActivity.class);
                Gson gson = new Gson();
                PatientInfoPayload patientInfoPayload = gson.fromJson(referalClassArrayList.get(position).toString(), PatientInfoPayload.class);
                in.putExtra("patientInfo", patientInfoPayload);

                context.startActivity(in);
            }
        });

        holder.txtPatientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDetails(holder, position, bean.getId(), false);
            }
        });
        holder.referralItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ERRORCHECK", String.valueOf(bean.getId()));
                viewDetails(holder, position, bean.getId(), false);
            }
        });
        holder.profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDetails(holder, position, bean.getId(), false);
            }
        });


        holder.txtPatientName.setText(bean.getPatientName());

        // Incoming rows name the referrer. Outgoing rows name the primary referred-to doctor if
        // set, otherwise the referred-to name, and also fall back to it on any exception.
        if (isIncomingReferrals) {
            holder.txtReferalFromDrHospitalName.setText(bean.getReferredByName());
            try {
                if( bean.isAssignedToMedicalOfficer() ) {
                    holder.primaryDoctorName.setVisibility(View.VISIBLE);
                    holder.primaryDoctorName.setText("Primary Doctor : "+bean.getPrimaryReferredToName());
                } else {
                    holder.primaryDoctorName.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Outgoing rows never show the WhatsApp or call buttons.
            holder.whatsAppVideoCallButton.setVisibility(View.GONE);
            holder.callButton.setVisibility(View.GONE);

            try {
                if( bean.getPrimaryReferredToName() == null ) {
                    holder.txtReferalFromDrHospitalName.setText(bean.getReferredToName());
                } else {
                    holder.txtReferalFromDrHospitalName.setText(bean.getPrimaryReferredToName());
                }
            } catch (Exception e) {
                holder.txtReferalFromDrHospitalName.setText(bean.getReferredToName());
                e.printStackTrace();
            }


        }

        // The hint shows only when the last prescription is dated today. If the date check throws,
        // the visibility stays as it was.
        try {
            if (DateUtilsJiyyo.isTodaysDate(bean.getLastPrescriptionDate())) {
                holder.prescriptionHintToDoc.setVisibility(View.VISIBLE);
            } else {
                holder.prescriptionHintToDoc.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or "Pending" status today shows red "Call Pending", and "Completed" shows green.
        // Any other status today leaves the label as it was. Dates not from today hide it.
        try {
            if (DateUtilsJiyyo.isTodaysDate(bean.getLastConsultationDate())) {
                if (bean.getLastConsultationStatus() == null || bean.getLastConsultationStatus().equalsIgnoreCase("Pending")) {
                    holder.lastCallStatus.setText("Call Pending");
                    holder.lastCallStatus.setVisibility(View.VISIBLE);
                    holder.lastCallStatus.setTextColor(context.getResources().getColor(R.color.callRed));
                } else if (bean.getLastConsultationStatus().equalsIgnoreCase("Completed")) {
                    holder.lastCallStatus.setText("Call Completed");
                    holder.lastCallStatus.setVisibility(View.VISIBLE);
                    holder.lastCallStatus.setTextColor(context.getResources().getColor(R.color.callGreen));
                }
            } else {
                holder.lastCallStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.txtSymtoms.setText(bean.getReasonForReferral());
        // Disabled SMS shows the plain message icon. Otherwise the hover variant is shown.
        if (bean.isSmsDisabled()) {
            holder.relativeMsg.setVisibility(View.VISIBLE);
            holder.relativeMsgHover.setVisibility(View.GONE);
        } else {
            holder.relativeMsg.setVisibility(View.GONE);
            holder.relativeMsgHover.setVisibility(View.VISIBLE);
        }


        // visibleButton collapses the details and hideButton expands them, each showing the other
        // button in its place.
        holder.visibleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.hideButton.setVisibility(View.VISIBLE);
                holder.visibleButton.setVisibility(View.GONE);
                holder.fullLayout.setVisibility(View.GONE);

            }
        });
        holder.hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.hideButton.setVisibility(View.GONE);
                holder.visibleButton.setVisibility(View.VISIBLE);
                holder.fullLayout.setVisibility(View.VISIBLE);
                holder.viewButton.setVisibility(View.VISIBLE);

                // Only an exactly empty phone number shows the plain call icon; a null number
                // counts as present. Both branches show the blue view button.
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
                // The call is logged as "Acknowledged" first. If logging fails, the error is only
                // printed and the dialog still opens.
                try {
                    ModelManager.getInstance().getCallManager().updateCallDetailsReferral(context, "Acknowledged", "Jiyyo", DoctorPrefs.getString(context, "USERID"), bean.getId(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Incoming calls dial the referrer and record a video-call attempt first. Outgoing
                // calls dial the referred-to number.
                if (isIncomingReferrals) {
                    AppUtils.updateVideoCallTried(context, bean.getId());
                    AppUtils.showAudioCallDialog(context, bean.getReferredByMobileNumber(), bean.getId());
                } else {
                    AppUtils.showAudioCallDialog(context, bean.getReferredToMobileNumber(), bean.getId());
                }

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

                viewDetails(holder, position, bean.getId(), false);
            }
        });

        // Routed to the listener by direction, so onClickListner must be non-null whenever this
        // button can be tapped.
        holder.videoBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isIncomingReferrals) {
                    onClickListner.videoCallIncomingReferrals(bean, position);
                } else {
                    onClickListner.videoCallOutgoingReferrals(bean, position);
                }

            }
        });

        holder.joinVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isIncomingReferrals) {
                } else {
                }
            }
        });

        holder.reAssignReferralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListner.reAssignReferralButtonClicked(bean, position);
            }
        });
        holder.whatsAppVideoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListner.whatsAppButtonClicked(bean, position);
            }
        });
        holder.reportsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDetails( holder, position, bean.getId(), true );
            }
        });
        holder.dateTextView.setText(bean.getCreationDate());

        try {

            // Post-consult status applies only to incoming rows. A null or empty type hides it. A
            // "Pending" status shows in red, and any other status shows its own text in green.
            if (isIncomingReferrals) {
                holder.joinVideoCall.setVisibility(View.GONE);

                if (bean.getPostConsultationType() == null || bean.getPostConsultationType().isEmpty()) {
                    holder.postConsultStatusLayout.setVisibility(View.GONE);
                } else {
                    holder.postConsultStatusLayout.setVisibility(View.VISIBLE);
                    if (bean.getPostConsultationStatus().equalsIgnoreCase("Pending")) {
                        holder.postConsultStatus.setTextColor(context.getResources().getColor(R.color.callRed));
                        holder.postConsultStatus.setText("Pending");
                    } else {
                        holder.postConsultStatus.setTextColor(context.getResources().getColor(R.color.callGreen));
                        holder.postConsultStatus.setText(bean.getPostConsultationStatus());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Holds the row views. The From/To label is set once here from the adapter's direction.
     */
    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        private CircleImageView profileImageView;
        private TextView txtPatientName;
        private TextView txtFrom;
        private TextView primaryDoctorName;
        private TextView txtpersonalInfo;
        private TextView txtReferalFromDrHospitalName;
        private TextView txtSymtoms;


        private RelativeLayout icon;
        private RelativeLayout visibleButton;
        private RelativeLayout hideButton;
        private LinearLayout fullLayout;
        private LinearLayout referralItemLayout;
        private RelativeLayout refreshButton;
        private TextView postConsultStatus;
        private LinearLayout postConsultStatusLayout;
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
        private RelativeLayout reldotVertical;

        private RelativeLayout editButton;
        private RelativeLayout viewButton;
        private RelativeLayout deleteButton;
        private RelativeLayout callButton;
        private RelativeLayout viewSilverButton;
        private ImageView prescriptionHintToDoc;
        private RelativeLayout viewBlueButton;
        private RelativeLayout videoBlueButton;
        private RelativeLayout joinVideoCall;
        private RelativeLayout whatsAppVideoCallButton;
        private RelativeLayout msgButton;
        private RelativeLayout statusButton;
        private TextView statusTextView;
        private RelativeLayout patientConditionButton;
        private TextView patientConditionTextView;
        private TextView dateTextView;
        private RelativeLayout reAssignReferralButton;
        private RelativeLayout reportsButton;
        private TextView lastCallStatus;


        public MyViewHolderClass(View view) {
            super(view);

            reportsButton = view.findViewById(R.id.reportsButton);
            reAssignReferralButton = view.findViewById(R.id.reAssignReferralButton);
            referralItemLayout = view.findViewById(R.id.referralItemLayout);

            refreshButton = view.findViewById(R.id.refreshButton);
            postConsultStatus = view.findViewById(R.id.postConsultStatus);
            postConsultStatusLayout = view.findViewById(R.id.postConsultStatusLayout);
            // Keeps the refresh marker drawn above its overlapping siblings.
            refreshButton.bringToFront();

            viewSilverButton = view.findViewById(R.id.viewSilverButton);
            prescriptionHintToDoc = view.findViewById(R.id.prescriptionHintToDoc);
            viewBlueButton = view.findViewById(R.id.viewBlueButton);

            whatsAppVideoCallButton = view.findViewById(R.id.whatsAppVideoCallButton);

            profileImageView = view.findViewById(R.id.profileImageView);
            txtPatientName = view.findViewById(R.id.txtPatientName);
            txtFrom = view.findViewById(R.id.txtFrom);
            primaryDoctorName = view.findViewById(R.id.primaryDoctorName);
            txtpersonalInfo = view.findViewById(R.id.txtpersonalInfo);
            txtReferalFromDrHospitalName = view.findViewById(R.id.txtReferalFromDrHospitalName);
            txtSymtoms = view.findViewById(R.id.txtSymtoms);
            icon = view.findViewById(com.jiyyo.lyfe.R.id.icon);
            visibleButton = view.findViewById(R.id.visibleButton);
            hideButton = view.findViewById(R.id.hideButton);
            fullLayout = view.findViewById(R.id.fullLayout);

            relativeReadIconHover = view.findViewById(R.id.relative_read_icon_hover);
            relativeReadIcon = view.findViewById(R.id.relative_read_icon);

            relativeTimeHover = view.findViewById(R.id.relative_time_hover);
            relativeTime = view.findViewById(R.id.relative_time);

            relativeCallHover = view.findViewById(R.id.relative_call_hover);
            relativeCall = view.findViewById(R.id.relative_call);

            relativeMsgHover = view.findViewById(R.id.relative_msg_hover);
            relativeMsg = view.findViewById(R.id.relative_msg);

            relativeConnectionHover = view.findViewById(R.id.relative_connection_hover);
            relativeConnection = view.findViewById(R.id.relative_connection);

            relativeEditHover = view.findViewById(R.id.relative_edit_hover);
            relativeEdit = view.findViewById(R.id.relative_edit);

            reldotVertical = view.findViewById(R.id.reldotVertical);

            callButton = view.findViewById(R.id.callButton);
            editButton = view.findViewById(R.id.editButton);
            viewButton = view.findViewById(R.id.viewButton);
            deleteButton = view.findViewById(R.id.deleteButton);
            msgButton = view.findViewById(R.id.msgButton);

            statusButton = view.findViewById(R.id.statusButton);
            statusTextView = view.findViewById(R.id.statusTextView);
            patientConditionButton = view.findViewById(R.id.patientConditionButton);
            patientConditionTextView = view.findViewById(R.id.patientConditionTextView);
            if (isIncomingReferrals) {
                txtFrom.setText("From: ");
            } else {
                txtFrom.setText("To: ");
            }
            videoBlueButton = view.findViewById(R.id.videoBlueButton);
            joinVideoCall = view.findViewById(R.id.joinVideoCall);
            dateTextView = view.findViewById(R.id.textViewDate);
            lastCallStatus = view.findViewById(R.id.lastCallStatus);
        }
    }

    /**
     * Receives row actions. position is the adapter position at bind time.
     */
    public interface ProviderReferralsAdapterListener {
        public void videoCallIncomingReferrals(ProviderReferralResponse bean, int position);

        public void videoCallOutgoingReferrals(ProviderReferralResponse bean, int position);

        public void reAssignReferralButtonClicked(ProviderReferralResponse bean, int position);

        public void whatsAppButtonClicked(ProviderReferralResponse bean, int position);
    }


}
