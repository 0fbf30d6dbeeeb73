package com.calsafen.jiyyo.Provider_data.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.MessageProviderActivity;
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewReferralDetailsActivity;
import com.calsafen.jiyyo.care_provider.appointments.ProviderViewPatientAppointmentActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.DoctorConnectedActivity;
import com.calsafen.jiyyo.patient_data.MessagePatientActivity;
import com.calsafen.jiyyo.patient_data.ViewAppointmentActivity;
import com.calsafen.jiyyo.patient_data.pojoclass.NotificationPojoClass;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.notification.Notification;
import com.notification.NotificationEnum;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationProviderScreenActivity extends ReferralCallActivity {

    private EmptyRecyclerView recyclerView;
    private NotificationAdapter adapter;
    private CircularProgressView progressView;
    private ArrayList<Notification> notifications;
    private ArrayList<NotificationPojoClass> notificationPojos;
    private int clickedPosition = -1;
    int payloadType, componentType;
    private RelativeLayout showMoreButton , parentShowMoreButton;
    private TextView nameTextView;
    private TextView infoTextView;
    private String pageSize = "10";
    private int pageIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs.
        setContentView(R.layout.cp_activity_notification_patient_screen);
        super.onCreate(savedInstanceState);
        initView();
        Listener();

    }

    private void Listener() {
        showMoreButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the show-more button starts a load here. Every other view is left to the base class
        // handler.
        if (view.getId() == R.id.showMoreButton) {
            loadNotifications();
        }
    }

    /**
     * Rebuilds every row from the given list and installs a new adapter each time. Rows whose
     * status is "Sent" in any letter case count as new. After every rebuild, including the one
     * after a delete, all shown ids are sent as viewed.
     */
    private void Notification(ArrayList<Notification> notifications) {
        notificationPojos.clear();
        int unreadCount = 0;
        for (Notification notification : notifications) {
            NotificationPojoClass notificationPojoClass = new NotificationPojoClass(notification.getSenderName(), notification.getMessage(), notification.getCreationDate(),
                    notification.getProfileImageUrl(), notification.getStatus(), notification.getPayload(), notification.getSenderIdn());
            notificationPojos.add(notificationPojoClass);
            if(notification.getStatus().equalsIgnoreCase("Sent")){
                unreadCount ++;
            }
        }
        if(unreadCount>0)
            infoTextView.setText("You have "+unreadCount+" new notifications");
        else
            infoTextView.setText("There is no new notification!");
        adapter = new NotificationAdapter(getApplication(), notificationPojos);
        // A span count of 1 lays the rows out as a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        markAllAsViewed();
    }

    private void initView() {
        notifications = new ArrayList<>();
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        recyclerView = (EmptyRecyclerView) findViewById(R.id.notificationRecyclerView);
        EmptyRecyclerView.EmptyTextView emptyView = recyclerView.createEmptyView(this);
        emptyView.setText("No Notifications Found !");
        emptyView.refreshEmptyView();
        notificationPojos = new ArrayList<>();
        showMoreButton = (RelativeLayout) findViewById(R.id.showMoreButton);
        parentShowMoreButton = (RelativeLayout) findViewById(R.id.parentShowMoreButton);
        infoTextView = (TextView) findViewById(R.id.notificationInfoTextView);
        nameTextView = (TextView) findViewById(R.id.nameTextView);
        // The greeting uses the name stored under "NAME" in DoctorPrefs.
        nameTextView.setText("Hello "+DoctorPrefs.getString(this,"NAME"));
        // Runs last because loadNotifications uses progressView, which must be looked up first.
        loadNotifications();

    }

    private void loadNotifications() {
        try {

            progressView.setVisibility(View.VISIBLE);
            // Every "show more" request asks for a larger page
            if (pageIndex == 1) {
                pageSize = "20";
            } else if (pageIndex == 2) {
                pageSize = "40";
            } else if (pageIndex == 3) {
                pageSize = "70";
            } else if (pageIndex > 3) {
                pageSize = "-1";
            }
            ModelManager.getInstance().getNotificationManager().getAllNotifications(getActivity(), pageSize);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
            // The request threw, so the spinner is hidden here.
            progressView.setVisibility(View.GONE);
        }
    }


    public void deleteNotificationAt(int position) {
        // Only the upper bound is checked here. An index at or past the list size sends no
        // request.
        if (notifications != null && position < notifications.size()) {
            // The row is dropped from both local lists once its delete is requested, so a second
            // delete before the status-5 event acts on the row shown at its position.
            clickedPosition = position;
            try {
                progressView.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getNotificationManager().deleteNotification(getActivity(), notifications.get(position).getId());
                notifications.remove(position);
                notificationPojos.remove(position);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.reportException(getActivity(), e);
                progressView.setVisibility(View.GONE);
            }
        }
    }

    public void markAllAsViewed() {
        try {
            List<String> notificationIds = new ArrayList<>();
            for (Notification notification : notifications) {
                notificationIds.add(notification.getId());
            }
            // With no notifications, no request is sent.
            if (notificationIds.size() > 0)
                ModelManager.getInstance().getNotificationManager().markAllNotificationsAsViewed(getActivity(), notificationIds);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
        }
    }

    public void markAsClicked(int notificationIndex) {
        try {
            ModelManager.getInstance().getNotificationManager().markNotificationAsClicked(getActivity(), notifications.get(notificationIndex).getId());
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {

            case -1:
                progressView.setVisibility(View.GONE);
                break;
            case 10:
                progressView.setVisibility(View.GONE);
                Toast.makeText(this, AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_LONG).show();
                break;

            case 2:
                progressView.setVisibility(View.GONE);
                List<Notification> allNotifications = ModelManager.getInstance().getNotificationManager().notificationList;
                // The show-more button stays only when the reply filled the whole requested page.
                // For example, 10 rows for size "10" moves pageIndex to 1 and keeps the button; if
                // the next request for "20" returns 15, it hides. Once pageSize is "-1", parseInt
                // gives -1, no list size matches, and the button stays hidden.
                if (allNotifications != null && allNotifications.size() == Integer.parseInt(pageSize)) {
                    pageIndex++;
                    showMoreButton.setVisibility(View.VISIBLE);
                    parentShowMoreButton.setVisibility(View.VISIBLE);
                } else {
                    showMoreButton.setVisibility(View.GONE);
                    parentShowMoreButton.setVisibility(View.GONE);
                }
                // Cleared and refilled in place, because the adapter's pojos are rebuilt from this
                // same list object in Notification().
                notifications.clear();
                if (allNotifications != null) {
                    notifications.addAll(allNotifications);
                }
                Notification(notifications);
                break;

            case 5:
                progressView.setVisibility(View.GONE);
                // deleteNotificationAt already dropped the row; this refreshes the screen.
                if (adapter != null) adapter.notifyDataSetChanged();
                Toast.makeText(NotificationProviderScreenActivity.this, AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_LONG).show();
                Notification(notifications);
                break;
        }
    }

    public void onNotificationClick(int position) {
        Notification notification = notifications.get(position);
        if (notification.getPayload() != null) {
            AppUtils.showAlert(getActivity(), "Clicked Notification" + notification.getPayload().getScreenId());
            if (notification.getPayload().getScreenId() != null && notification.getPayload().getScreenId().equalsIgnoreCase("Message") &&
                    notification.getPayload().getRecordId() != null) {
                AppUtils.showAlert(getActivity(), "Clicked Notification");

            } else if (notification.getPayload().getScreenId() != null && notification.getPayload().getScreenId().equalsIgnoreCase("IncomingReferral")) {
                notification.getPayload().getRecordId();

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach onEvent only between onStart and onStop. A reply that arrives while the
        // activity is stopped is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

        /**
         * Returns this activity, so the nested adapter and the manager calls receive an Activity.
         */
        private Activity getActivity()
        {
            return this;
        }


    /**
     * Binds NotificationPojoClass rows. selectedPosition is the single row showing its delete
     * button, and -1 means none. The adapter holds the activity's notificationPojos list itself,
     * so rebuilding that list changes what the adapter shows.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    ArrayList<NotificationPojoClass> pojos;
    private int selectedPosition = -1;

    Context context;

    public NotificationAdapter(Context context, ArrayList<NotificationPojoClass> pojos) {

        this.context = context;
        this.pojos = pojos;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cp_custom_notification_page_patient, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.NotificationViewHolder holder, final int position) {
        holder.dotButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setVisibility(View.GONE);

        if (!AppUtils.isBlank(pojos.get(position).getName())) {
            holder.nameTextView.setText(pojos.get(position).getName());
        } else {
            // A blank sender name falls back to a fixed label.
            holder.nameTextView.setText("Caredesk");
        }
        String imgUrl = pojos.get(position).getProfileImageUrl();


        // The link button shows only for rows still marked "Sent" that carry a payload.
        if ("Sent".equalsIgnoreCase(pojos.get(position).getStatus()) && pojos.get(position).getNotificationPayload() != null) {
            holder.linkedNotificationButton.setVisibility(View.VISIBLE);
        } else {
            holder.linkedNotificationButton.setVisibility(View.GONE);
        }

        if (!AppUtils.isBlank(imgUrl)) {
            Picasso.with(NotificationProviderScreenActivity.this.getActivity()).load(imgUrl).into(holder.profileImageView);

        } else {
            Picasso.with(NotificationProviderScreenActivity.this.getActivity()).load("https://res.cloudinary.com/caredesk/image/upload/v1529527493/assets/images/gender_neutral_user.png").into(holder.profileImageView);
        }

        holder.appointmentTextView.setText(pojos.get(position).getAppoitment_info());
        holder.dateTextView.setText(pojos.get(position).getDate());
        holder.dotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.dotButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                // The rebind triggered by notifyDataSetChanged moves the delete button to this row
                // and resets every other row to its dot.
                selectedPosition = position;
                notifyDataSetChanged();



            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.dotButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                // The selection is cleared before the delete request, so after the rebind every
                // row shows its dot again.
                selectedPosition = -1;
                notifyDataSetChanged();
                deleteNotificationAt(position);


            }
        });

        holder.linkedNotificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.linkedNotificationButton.setVisibility(View.GONE);
                // The row is marked as clicked on the server before the payload is inspected.
                markAsClicked(position);
                onNotificationClick(position);

            }
        });

        // This check decides the final dot/delete visibility for every bind. Only the row at
        // selectedPosition shows its delete button. The defaults set at the top of
        // onBindViewHolder and the changes made in the click handlers are overwritten here on the
        // next rebind.
        if(position == selectedPosition){
            holder.dotButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        else{
            holder.dotButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        }


        holder.profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The payload's two types are written into the activity's fields, not into locals.
                // Each branch below needs both the payload type and the component type to equal
                // those of one NotificationEnum entry. The first match wins, and a pair that
                // matches no entry starts nothing.
                if (pojos.get(position).getNotificationPayload() == null) return;
                payloadType = pojos.get(position).getNotificationPayload().getPayloadType();
                componentType = pojos.get(position).getNotificationPayload().getComponentType();

                if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.INCOMING_REFERRAL.getPayloadType() && componentType == NotificationEnum.INCOMING_REFERRAL.getComponentType()) {
                    // Intents are built with the adapter's application context, but they are
                    // started through the activity's startActivity, so no new-task flag is needed.
                    Intent intent = new Intent(context, ProviderReferralActivity.class);
                    intent.putExtra("SHOW_TAB_INDEX","0");
                    intent.putExtra("referrer","referrer");
                    startActivity(intent);
                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.INCOMING_REFERRAL_COMMENTS.getPayloadType() && componentType == NotificationEnum.INCOMING_REFERRAL_COMMENTS.getComponentType()) {
                    Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                    intent.putExtra("check",pojos.get(position).getNotificationPayload().getRecordId());
                    intent.putExtra("referrer","referrer");
                    startActivity(intent);
                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.INCOMING_REFERRAL_RECORD.getPayloadType() && componentType == NotificationEnum.INCOMING_REFERRAL_RECORD.getComponentType()) {
                    Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                    intent.putExtra("check",pojos.get(position).getNotificationPayload().getRecordId());
                    intent.putExtra("SHOW_TAB_INDEX","1");
                    intent.putExtra("referrer", "referrer");
                    startActivity(intent);

                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.OUTGOING_REFERRAL_COMMENTS.getPayloadType() && componentType == NotificationEnum.OUTGOING_REFERRAL_COMMENTS.getComponentType()) {
                    Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                    intent.putExtra("check",pojos.get(position).getNotificationPayload().getRecordId());
                    intent.putExtra("referrer","referrer");
                    startActivity(intent);
                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.OUTGOING_REFERRAL_RECORD.getPayloadType() && componentType == NotificationEnum.OUTGOING_REFERRAL_RECORD.getComponentType()) {
                    Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
                    intent.putExtra("check",pojos.get(position).getNotificationPayload().getRecordId());
                    intent.putExtra("SHOW_TAB_INDEX","1");
                    intent.putExtra("referrer","referrer");
                    startActivity(intent);

                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.NONE.getPayloadType() && componentType == NotificationEnum.NONE.getComponentType()) {
                    Toast.makeText(context, "No attachment available", Toast.LENGTH_SHORT).show();

                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.PROVIDER_DETAILS_UPDATE_RECORD.getPayloadType() && componentType == NotificationEnum.PROVIDER_DETAILS_UPDATE_RECORD.getComponentType()) {
                    Intent intent = new Intent(context, ProviderViewPatientActivity.class);
                    intent.putExtra("patientId",pojos.get(position).getNotificationPayload().getRecordId());
                    intent.putExtra("tabtype", "2");
                    startActivity(intent);
                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.PATIENT_DETAILS_UPDATE_RECORD.getPayloadType() && componentType == NotificationEnum.PATIENT_DETAILS_UPDATE_RECORD.getComponentType()) {
                    Intent intent = new Intent(context, DoctorConnectedActivity.class);
                    intent.putExtra("doctorIdn",pojos.get(position).getSenderIdn());
                    startActivity(intent);
                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.APPOINTMENT_PROVIDER_TO_PATIENT.getPayloadType() && componentType == NotificationEnum.APPOINTMENT_PROVIDER_TO_PATIENT.getComponentType()) {
                    Intent intent = new Intent(context, ViewAppointmentActivity.class);
                    startActivity(intent);

                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.APPOINTMENT_PATIENT_TO_PROVIDER.getPayloadType() && componentType == NotificationEnum.APPOINTMENT_PATIENT_TO_PROVIDER.getComponentType()) {
                    Intent intent = new Intent(context, ProviderViewPatientAppointmentActivity.class);
                    intent.putExtra("patientId",pojos.get(position).getNotificationPayload().getRecordId());
                    startActivity(intent);

                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.PATIENT_TO_PROVIDER_MESSAGE.getPayloadType() && componentType == NotificationEnum.PATIENT_TO_PROVIDER_MESSAGE.getComponentType()) {
                    Intent intent = new Intent(context, MessageProviderActivity.class);
                    intent.putExtra("patientId",pojos.get(position).getNotificationPayload().getRecordId());
                    intent.putExtra("SHOW_TAB_INDEX","1");
                    intent.putExtra("notification","yes");
                    startActivity(intent);

                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.PROVIDER_TO_PATIENT_MESSAGE.getPayloadType() && componentType == NotificationEnum.PROVIDER_TO_PATIENT_MESSAGE.getComponentType()) {
                    Intent intent = new Intent(context, MessagePatientActivity.class);
                    intent.putExtra("patientId",pojos.get(position).getNotificationPayload().getRecordId());
                    intent.putExtra("doctorIdn",pojos.get(position).getSenderIdn());
                    intent.putExtra("SHOW_TAB_INDEX", "1");
                    intent.putExtra("notification","yes");
                    startActivity(intent);

                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.PROVIDER_TO_PATIENT_PRESCRIPTION_CREATED.getPayloadType() && componentType == NotificationEnum.PROVIDER_TO_PATIENT_PRESCRIPTION_CREATED.getComponentType()) {
                    Intent intent = new Intent(context, MessagePatientActivity.class);
                    intent.putExtra("SHOW_TAB_INDEX", "1");
                    intent.putExtra("notification", "yes");
                    startActivity(intent);

                } else if (NotificationProviderScreenActivity.this.payloadType == NotificationEnum.PROVIDER_TO_PATIENT_PRESCRIPTION_UPDATED.getPayloadType() && componentType == NotificationEnum.PROVIDER_TO_PATIENT_PRESCRIPTION_UPDATED.getComponentType()) {
                    Intent intent = new Intent(context, MessagePatientActivity.class);
                    intent.putExtra("SHOW_TAB_INDEX", "1");
                    intent.putExtra("notification", "yes");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pojos.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {


        ImageView profileImageView;
        TextView nameTextView;
        ImageView linkedNotificationButton;
        TextView appointmentTextView;
        TextView dateTextView;
        RelativeLayout dotButton;
        RelativeLayout deleteButton;


        public NotificationViewHolder(View itemView) {
            super(itemView);

            profileImageView = (ImageView) itemView.findViewById(R.id.profileImageView);
            linkedNotificationButton = (ImageView) itemView.findViewById(R.id.linkedNotificationViewButton);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            appointmentTextView = (TextView) itemView.findViewById(R.id.appointmentTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            dotButton = (RelativeLayout) itemView.findViewById(R.id.dotButton);
            deleteButton = (RelativeLayout) itemView.findViewById(R.id.deleteButton);

        }
    }
}
}
