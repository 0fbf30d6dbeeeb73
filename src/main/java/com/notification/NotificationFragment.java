package com.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.HomeActivity;
import com.calsafen.jiyyo.views.fragment.AppBaseFragment;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the user's notifications. Loading and deleting run through the notification manager, and
 * results arrive as EventBus events in onEvent.
 */
public class NotificationFragment extends AppBaseFragment {
    private RecyclerView recycler;
    private NotificationAdapter notifcationAdapter;
    private CircularProgressView progressView;
    private ArrayList<Notification> notificationList;
    private TextView tvNoRecordFound;
    View v;
    private int deletePosition = -1;
    /**
     * This is the requested count as a string. onEvent also compares it with the returned size to
     * decide whether to offer "load more".
     */
    private String apiCount = "10";

    private int no_of_clicks = 0;
    TextView tvLoadMore;

    private void hitDetailApi() {
        try {
            progressView.setVisibility(View.VISIBLE);
            // The count grows with each full page: 10, then 20, 40, 70, then "-1". no_of_clicks
            // increases in onEvent when a full page comes back, not on the click itself.
            if (no_of_clicks == 1) {
                apiCount = "20";
            } else if (no_of_clicks == 2) {
                apiCount = "40";
            } else if (no_of_clicks == 3) {
                apiCount = "70";
            } else if (no_of_clicks > 3) {
                apiCount = "-1";
            }
            // The result is asynchronous. The progress view is hidden in onEvent, or in the catch
            // block if the call throws.
            ModelManager.getInstance().getNotificationManager().getAllNotifications(getActivity(), apiCount);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppUtils.reportException(this.getActivity(), ex);
            progressView.setVisibility(View.GONE);
        }
    }


    private void initView() {
        notificationList = new ArrayList<>();
        progressView = v.findViewById(R.id.progress_view);
        tvNoRecordFound = v.findViewById(R.id.text_view_no_record_found);
        tvLoadMore = v.findViewById(R.id.tv_load_more);
        recycler = v.findViewById(R.id.recycler);
        // The adapter shares notificationList, so the list must exist before the adapter is
        // created.
        notifcationAdapter = new NotificationAdapter(getActivity(), this, notificationList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false);

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(notifcationAdapter);

    }

    private void setListener() {
        v.findViewById(R.id.ll_menu).setOnClickListener(this);
        tvLoadMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu:
                ((HomeActivity) getActivity()).openDrawer();
                break;

            case R.id.tv_load_more:
                hitDetailApi();
                break;


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.v = view;
        initView();
        setListener();
        // The first load runs after initView because hitDetailApi uses progressView.
        hitDetailApi();

    }


    public void onDeleteClick(int position) {
        // The row is dropped once its delete is requested, so a second delete before the status 5
        // event acts on the row shown at its position.
        this.deletePosition = position;
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getNotificationManager().deleteNotification(getActivity(), notificationList.get(position).getId());
            notificationList.remove(position);
            notifcationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(this.getActivity(), e);
            progressView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);
                break;
            case 5:
                progressView.setVisibility(View.GONE);
                // onDeleteClick already dropped the row; this refreshes the list.
                notifcationAdapter.notifyDataSetChanged();
                if (notificationList.size() == 0) {
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                    tvNoRecordFound.setText(getString(R.string.notification_message));
                }
                Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_LONG).show();
                break;

            case 10:
                progressView.setVisibility(View.GONE);
                Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_LONG).show();
                break;
            // Status 2003 and status 2 are both handled as a loaded list.
            case 2003:
            case 2:
                progressView.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.GONE);
                // This local variable shadows the field. The field is reached through this.
                List<Notification> notificationList = ModelManager.getInstance().getNotificationManager().notificationList;

                // A full page means more may exist. For example, a request for "20" that returns
                // 20 shows "load more". With "-1" the sizes can never match, so the button hides.
                if (notificationList != null && notificationList.size() == Integer.parseInt(apiCount)) {
                    no_of_clicks++;
                    tvLoadMore.setVisibility(View.VISIBLE);
                } else {
                    tvLoadMore.setVisibility(View.GONE);
                }


                // The list is replaced rather than appended, because each request asks for the
                // larger total count.
                this.notificationList.clear();
                if (notificationList != null) {
                    this.notificationList.addAll(notificationList);
                }
                notifcationAdapter.notifyDataSetChanged();
                if (this.notificationList.size() == 0) {
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                    tvNoRecordFound.setText(getString(R.string.notification_message));
                }

                break;

        }
    }

    // Only reads the payload; no navigation is done here
    public void onNotificationClick(int position) {
        notificationList.get(position).getPayload();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. Results posted while the fragment
        // is stopped do not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
