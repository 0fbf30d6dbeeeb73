package com.calsafen.jiyyo.patientlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.utility.DateHelper;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventReportAdapter extends RecyclerView.Adapter<EventReportAdapter.ReportViewHolder> {

    Context context;
    ArrayList<CommentBean> reports;
    private final UpdateListener listener;
    private final String formattedDate;
    // Follows the RecyclerView's window, which leaves when the hosting screen is closed.
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            registerBus();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            unregisterBus();
        }
    };

    private void registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    private void unregisterBus() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public EventReportAdapter(Context context, ArrayList<CommentBean> reportBeans, UpdateListener listener) {
        this.context = context;
        this.reports = reportBeans;
        EventBus.getDefault().register(this);
        // The time is taken once, so every row shows the day the adapter was built, even if it
        // stays alive past midnight.
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        this.listener = listener;
        // Two-digit day and month, then a four-digit year, separated by dashes.
        SimpleDateFormat formatter = DateHelper.createFormatter("dd-MM-yyyy");
        formattedDate = formatter.format(currentTime);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        holder.dateView.setText(formattedDate);

        String title = "";
        // A null or empty name both leave the title blank.
        if (reports.get(position).getName() != null && !reports.get(position).getName().equalsIgnoreCase(""))
            title = reports.get(position).getName();
        holder.titleView.setText(title);

        // Each report needs at least one attachment, or this line throws. Only the first
        // attachment is shown.
        String url = reports.get(position).getAttachments().get(0).getPath();
        // Documents are shown with a generic file-type icon instead of their own content
        if (url != null && url.contains(".pdf")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/pdf(1).png?alt=media&token=YOUR_ACCESS_TOKEN";
        } else if (url != null && url.contains(".doc") || url != null && url.contains(".docx")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/document.png?alt=media&token=YOUR_ACCESS_TOKEN";
        } else if (url != null && url.contains(".ppt") || url != null && url.contains(".pptx")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/ppt.png?alt=media&token=YOUR_ACCESS_TOKEN";
        } else if (url != null && url.contains(".xls") || url != null && url.contains(".xlsx")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/xls.png?alt=media&token=YOUR_ACCESS_TOKEN";
        } else if (url != null && url.contains(".txt")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/txt.png?alt=media&token=YOUR_ACCESS_TOKEN";
        }
        Picasso.with(context).load(url).into(holder.imageView);
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.cp_custom_new_report_patient_page_item, parent, false);
        ReportViewHolder viewHolder = new ReportViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView dateView;
        TextView titleView;


        public ReportViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.dateTextView);
            titleView = itemView.findViewById(R.id.titleTextView);
            imageView = itemView.findViewById(R.id.reportImageView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        registerBus();
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        unregisterBus();
    }

    public interface UpdateListener {
        void onUpdateSuccessListner(boolean status);
    }

    @Subscribe
    public void onEvent(Event event) {
        // 200 carries a CommentBean as JSON whose row is removed. -1 reports failure and 1001
        // success to the listener. Any other status is ignored.
        switch (event.getStatus()) {

            case 200: {
                Gson gson = new Gson();
                CommentBean deletedComment = gson.fromJson(event.getMessage(), CommentBean.class);
                for (CommentBean bean : reports) {
                    // Matches on id ignoring case; every listed report needs a non-null id. Only
                    // the first match is removed.
                    if (bean.getId().equalsIgnoreCase(deletedComment.getId())) {
                        reports.remove(bean);
                        notifyDataSetChanged();
                        // Stopping right after remove is required, because continuing the for-each
                        // over the modified ArrayList would throw ConcurrentModificationException.
                        break;
                    }
                }

                break;
            }
            case -1: {
                listener.onUpdateSuccessListner(false);
                break;
            }
            case 1001: {
                listener.onUpdateSuccessListner(true);
                break;
            }
        }
    }
};
