package com.calsafen.jiyyo.patient_data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patient_data.pojoclass.NotificationPojoClass;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.notification.Notification;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists a patient's notifications, with paged loading, per-row delete, and view and click
 * reporting to the notification manager.
 */
public class NotificationPatientScreenActivity extends PatientBaseActivity {
    private CircularProgressView progressView;
    private RecyclerView notificationRecyclerView;
    private ArrayList<Notification> notificationList;
    private NotificationRecyclerViewAdapter notificationRecyclerViewAdapter;
    private ArrayList<NotificationPojoClass> notificationPojoClassArrayList;
    private TextView tvNoRecordFound;
    private RelativeLayout tvLoadMore;
    /**
     * Index of the row whose delete is in flight; onDeleteClick removes this index from both
     * lists.
     */
    private int deletePosition = -1;
    /**
     * Count sent with each load request; kept as a string and parsed back at the "show more"
     * check.
     */
    private String apiCount = "10";
    /**
     * Advanced in onEvent only when a load comes back full, not in onClick; it picks the next
     * apiCount.
     */
    private int no_of_clicks = 0;
    private RelativeLayout parentShowMoreButton;
    private TextView notificationInfoTextView;
    private TextView nameTextView;
    private String name;

    private void Listener() {
        tvLoadMore.setOnClickListener(this);
    }

    /**
     * Rebuilds the whole screen from the given list with a fresh adapter and layout manager, so
     * the scroll position resets on every call.
     */
    private void Notification(ArrayList<Notification> notificationPojos) {
        int count = 0;
        // rebuild the displayed items from scratch so they are not duplicated
        notificationPojoClassArrayList.clear();
        for (Notification patientPojoClass : notificationPojos) {
            notificationPojoClassArrayList.add(new NotificationPojoClass(
                    patientPojoClass.getSenderName(),
                    patientPojoClass.getMessage(),
                    patientPojoClass.getCreationDate(),
                    patientPojoClass.getProfileImageUrl(),
                    patientPojoClass.getStatus(),
                    patientPojoClass.getPayload(),
                    patientPojoClass.getSenderIdn()));
            // "Sent" and "Pending", in any case, count as new. The count reflects statuses as
            // received, before markAllAsViewed runs below.
            if (patientPojoClass.getStatus().equalsIgnoreCase("Sent")
                    || patientPojoClass.getStatus().equalsIgnoreCase("Pending")) {
                count++;
            }
        }

        if (count > 0) {
            notificationInfoTextView.setText("You have " + count + " new notifications");
        } else {
            notificationInfoTextView.setText(getResources().getString(R.string.there_is_no_new_notification));
        }

        // The adapter holds this same list object, so a removal in onDeleteClick also changes this
        // field.
        notificationRecyclerViewAdapter = new NotificationRecyclerViewAdapter(getApplication(), notificationPojoClassArrayList);
        notificationRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        notificationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        notificationRecyclerView.setAdapter(notificationRecyclerViewAdapter);
        // Runs after every rebuild, including the one after a delete, and reports every loaded id
        // as viewed.
        markAllAsViewed();
    }

    private void NotificationWithoutPayLoad() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NotificationPatientScreenActivity.this);
        View dialogView = LayoutInflater.from(NotificationPatientScreenActivity.this).inflate(R.layout.custom_notification_without_payload_patient, null);
        builder.setView(dialogView);
        final AlertDialog ad = builder.show();

        RelativeLayout img_close = dialogView.findViewById(R.id.okayButton);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

    }

    private void initView() {
        notificationList = new ArrayList<>();
        progressView = findViewById(R.id.progress_view);
        notificationRecyclerView = findViewById(R.id.notificationRecyclerView);
        notificationPojoClassArrayList = new ArrayList<>();
        tvNoRecordFound = findViewById(R.id.text_view_no_record_found);
        tvLoadMore = findViewById(R.id.showMoreButton);
        parentShowMoreButton = findViewById(R.id.parentShowMoreButton);
        notificationInfoTextView = findViewById(R.id.notificationInfoTextView);

        nameTextView = findViewById(R.id.nameTextView);
        name = DoctorPrefs.getString(this, "SELECTED_PATIENT_NAME");
        nameTextView.setText(getResources().getString(R.string.hello) + " " + DoctorPrefs.getString(this, "SELECTED_PATIENT_NAME"));
        loadNotifications();
    }

    private void loadNotifications() {
        try {

            progressView.setVisibility(View.VISIBLE);
            // Each load asks for the whole list up to a size, not a next page: 10 at first, then
            // 20, 40, 70, then "-1" after the fourth full response.
            if (no_of_clicks == 1) {
                apiCount = "20";
            } else if (no_of_clicks == 2) {
                apiCount = "40";
            } else if (no_of_clicks == 3) {
                apiCount = "70";
            } else if (no_of_clicks > 3) {
                apiCount = "-1";
            }

            // The list comes back through onEvent. The progress view is hidden there, or in the
            // catch below if the call throws.
            if (AppUtils.isPatientProfile(this)) {
                ModelManager.getInstance().getNotificationManager().getAllNotificationsPatient(getActivity(), apiCount);
            } else {
                ModelManager.getInstance().getNotificationManager().getAllNotifications(getActivity(), apiCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the ids of every item in notificationList. No request is made when the list is empty.
     */
    public void markAllAsViewed() {
        try {
            List<String> list = new ArrayList<>();

            for (Notification notification : notificationList) {
                list.add(notification.getId());
            }

            if (list.size() > 0) {
                ModelManager.getInstance().getNotificationManager().markAllNotificationsAsViewed(getActivity(), list);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
        }
    }

    /**
     * position is an adapter position and indexes notificationList, so the two lists must stay in
     * the same order.
     */
    public void markAsClicked(int position) {
        try {
            ModelManager.getInstance().getNotificationManager().markNotificationAsClicked(getActivity(), notificationList.get(position).getId());

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(getActivity(), e);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.showMoreButton:
                loadNotifications();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already finds
        // these views.
        setContentView(R.layout.pt_activity_notification_patient_screen);
        super.onCreate(savedInstanceState);
        initView();
        Listener();
    }

    @Subscribe
    public void onEvent(Event event) {

        switch (event.getStatus()) {
            case 2003: {
                progressView.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.GONE);
                List<Notification> list = ModelManager.getInstance().getNotificationManager().notificationList;

                if (list != null) {
                    // "Show more" appears only when exactly the requested number came back. With
                    // "-1" the sizes never match, so the button stays hidden.
                    if (list.size() == Integer.parseInt(apiCount)) {
                        no_of_clicks++;
                        tvLoadMore.setVisibility(View.VISIBLE);
                        parentShowMoreButton.setVisibility(View.VISIBLE);
                    } else {
                        tvLoadMore.setVisibility(View.GONE);
                        parentShowMoreButton.setVisibility(View.GONE);
                    }
                } else {
                    tvLoadMore.setVisibility(View.GONE);
                    parentShowMoreButton.setVisibility(View.GONE);
                }
                // Copies into this screen's own list, so later deletes here do not change the
                // manager's list.
                notificationList.clear();
                if (list != null) {
                    notificationList.addAll(list);
                }

                if (notificationList.size() == 0) {
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                    tvNoRecordFound.setText(getString(R.string.notification_message));
                }
                Notification(notificationList);
            }
            break;


            case -1: {
                progressView.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);

            }
            break;

            // Status 5 is handled as the end of a delete. Both lists already lost the row in
            // onDeleteClick; this refreshes the screen.
            case 5: {
                progressView.setVisibility(View.GONE);
                if (notificationRecyclerViewAdapter != null) {
                    notificationRecyclerViewAdapter.notifyDataSetChanged();
                }
                if (notificationList.size() == 0) {
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                    tvNoRecordFound.setText(getString(R.string.notification_message));
                }
                Toast.makeText(getActivity(), AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_LONG).show();
                // Recreates the adapter from notificationList, so the display list matches the raw
                // list again.
                Notification(notificationList);
            }
            break;

            case 10: {
                progressView.setVisibility(View.GONE);
                Toast.makeText(getActivity(), AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_LONG).show();
            }
            break;
            default:
                break;
        }
    }

    public void onNotificationClick(int position) {
        Notification notification = notificationList.get(position);
        if (notification.getPayload() != null) {
            AppUtils.showAlert(getActivity(), "Clicked Notification" + notification.getPayload().getScreenId());
            if (notification.getPayload().getScreenId() != null
                    && notification.getPayload().getScreenId().equalsIgnoreCase("Message")
                    && notification.getPayload().getRecordId() != null) {
                AppUtils.showAlert(getActivity(), "Clicked Notification");
            } else if (notification.getPayload().getScreenId() != null
                    && notification.getPayload().getScreenId().equalsIgnoreCase("IncomingReferral")) {
                String recordId = notification.getPayload().getRecordId();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; events posted while this screen is stopped never reach
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows NotificationPojoClass rows. The list it gets is the activity's display list, not a
     * copy.
     */
    private class NotificationRecyclerViewAdapter extends RecyclerView.Adapter<NotificationRecyclerViewAdapter.MyViewHolderClass> {
        ArrayList<NotificationPojoClass> notificationPojoClassArrayList;
        Context context;

        public NotificationRecyclerViewAdapter(Context context, ArrayList<NotificationPojoClass> notificationPojoClassArrayList) {
            this.context = context;
            this.notificationPojoClassArrayList = notificationPojoClassArrayList;
        }

        /**
         * Both buttons only dismiss the dialog.
         */
        private void NotificationWithPayload() {
            AlertDialog.Builder builder = new AlertDialog.Builder(NotificationPatientScreenActivity.this);
            View dialogView = LayoutInflater.from(NotificationPatientScreenActivity.this).inflate(R.layout.custom_notification_withpayload_patient, null);
            builder.setView(dialogView);
            final AlertDialog ad = builder.show();

            RelativeLayout done_patient_Button = dialogView.findViewById(R.id.okayButton);
            RelativeLayout cancelButton = dialogView.findViewById(R.id.cancelButton);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });

            done_patient_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });

        }

        /**
         * Looks up the id in notificationList before removing the row, while both lists still have
         * the same indexes.
         */
        private void onDeleteClick(int position) {
            deletePosition = position;
            try {
                progressView.setVisibility(View.VISIBLE);
                ModelManager.getInstance().getNotificationManager().deleteNotification(getActivity(), notificationList.get(position).getId());
                notificationList.remove(position);
                notificationPojoClassArrayList.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows from the removed index on, so their click listeners pick up the
                // shifted positions.
                notifyItemRangeChanged(position, notificationPojoClassArrayList.size());
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.reportException(getActivity(), e);
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return notificationPojoClassArrayList.size();
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {

            // Rows are recycled, so the dot/delete state is reset on every bind.
            holder.dotButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);

            holder.nameTextView.setText(notificationPojoClassArrayList.get(position).getName());

            String profileImage = notificationPojoClassArrayList.get(position).getProfileImageUrl();

            // The link button shows only for "Sent" rows that carry a payload.
            if ("Sent".equalsIgnoreCase(notificationPojoClassArrayList.get(position).getStatus())) {
                if (notificationPojoClassArrayList.get(position).getNotificationPayload() != null) {
                    holder.linkedNotificationViewButton.setVisibility(View.VISIBLE);
                } else {
                    holder.linkedNotificationViewButton.setVisibility(View.GONE);
                }
            } else {
                holder.linkedNotificationViewButton.setVisibility(View.GONE);
            }
            Picasso.with(getActivity())
                    .load(profileImage)
                    .into(holder.profileImageView);
            holder.appointmentTextView.setText(notificationPojoClassArrayList.get(position).getAppoitment_info());
            holder.dateTextView.setText(notificationPojoClassArrayList.get(position).getDate());

            // The first tap on the dot reveals delete; tapping delete then removes the row.
            holder.dotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.dotButton.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.dotButton.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    // position was captured at bind time and is correct only because rows are
                    // rebound after each removal.
                    onDeleteClick(position);

                }
            });

            holder.linkedNotificationViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the button on this view only; the next bind shows it again while the
                    // status is still "Sent".
                    holder.linkedNotificationViewButton.setVisibility(View.GONE);
                    markAsClicked(position);
                    onNotificationClick(position);
                }
            });

        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_custom_notification_page_patient, parent, false);
            return new MyViewHolderClass(view);
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            ImageView profileImageView;
            ImageView linkedNotificationViewButton;
            TextView nameTextView;
            TextView appointmentTextView;
            TextView dateTextView;
            RelativeLayout dotButton, deleteButton;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                profileImageView = itemView.findViewById(R.id.profileImageView);
                linkedNotificationViewButton = itemView.findViewById(R.id.linkedNotificationViewButton);
                nameTextView = itemView.findViewById(R.id.nameTextView);
                appointmentTextView = itemView.findViewById(R.id.appointmentTextView);
                dateTextView = itemView.findViewById(R.id.dateTextView);
                dotButton = itemView.findViewById(R.id.dotButton);
                deleteButton = itemView.findViewById(R.id.deleteButton);
            }
        }
    }

    /**
     * Lets the Activity-typed calls in this class and its adapter pass this screen.
     */
    private Activity getActivity() {
        return this;
    }
}
