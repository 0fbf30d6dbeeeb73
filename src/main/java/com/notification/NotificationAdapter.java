package com.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.utility.DateHelper;
import com.jiyyo.lyfe.R;

import java.sql.Date;
import java.util.List;

/**
 * Binds the notification list passed in by the fragment. The fragment clears, refills and removes
 * from that same list object, then calls notifyDataSetChanged, so it must not be swapped for a
 * copy here.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {


    private Context context;

    private NotificationFragment fragment;
    private List<Notification> notificationList;

    public NotificationAdapter(Context context, NotificationFragment fragment, List<Notification> notificationList) {
        this.fragment = fragment;
        this.context = context;
        this.notificationList = notificationList;
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvMessage.setText(notificationList.get(position).getMessage());
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null) {
                    // The position is captured when the row is bound. It stays correct only
                    // because the fragment rebinds every row with notifyDataSetChanged after each
                    // removal.
                    fragment.onDeleteClick(position);
                }
            }
        });
        if (notificationList.get(position).getUpdated() != null) {
            String time = "";
            try {

                // The updated value must be epoch milliseconds as a decimal string, for example
                // "1500000000000". A non-numeric value fails in parseLong and leaves the date
                // blank.
                time = DateHelper.createFormatter("dd MMM yyyy hh:mm a").format(new java.sql.Date(Long.parseLong(notificationList.get(position).getUpdated())));
            } catch (Exception ex) {
                // an unparsable timestamp leaves the date empty
            }
            holder.tvDate.setText(time);
        }
        // Rows with a payload get the primary colour and a click handler. Rows without one get
        // grey text.
        if (notificationList.get(position).getPayload() != null) {
            holder.tvMessage.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.llFullView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.onNotificationClick(position);
                }
            });
        } else {
            holder.tvMessage.setTextColor(context.getResources().getColor(R.color.colorDarkGrey));
            // Rows are recycled, so the listener must be cleared here. Otherwise a row without a
            // payload would keep a click handler left from an earlier item.
            holder.llFullView.setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification, parent, false);
        return new ViewHolder(view);
    }

    /*Holder containing view for the item in list*/
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llFullView;
        private TextView tvMessage;
        private ImageView ivDelete;
        private TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            llFullView = (LinearLayout) view.findViewById(R.id.ll_view);
            tvMessage = (TextView) view.findViewById(R.id.tv_notification_message);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            tvDate = (TextView) view.findViewById(R.id.tv_Date);

        }
    }
}
