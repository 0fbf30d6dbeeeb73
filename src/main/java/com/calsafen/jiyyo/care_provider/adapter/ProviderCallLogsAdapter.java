package com.calsafen.jiyyo.care_provider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.pojo_class.CallLogsDataModel;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.jiyyo.lyfe.R;

import java.util.List;
import java.util.Locale;

public class ProviderCallLogsAdapter extends RecyclerView.Adapter<ProviderCallLogsAdapter.MyViewHolderClass> {

    private Context context;
    private List<CallLogsDataModel> callLogsDataModel;

    public ProviderCallLogsAdapter(Context context, List<CallLogsDataModel> callLogsDataModel) {
        this.callLogsDataModel = callLogsDataModel;
        this.context = context;
    }

    /**
     * Splits a second count into H:M:S and pads each part to two digits, so 3725 gives 01:02:05.
     * Hours are not wrapped, so 360000 gives 100:00:00.
     */
    public static String formatSeconds(long secondsTimer) {
        long secondsLeft = secondsTimer;
        long hours = secondsLeft / 3600;
        secondsLeft = secondsLeft - hours * 3600;
        long mins = secondsLeft / 60;
        secondsLeft = secondsLeft - mins * 60;
        long seconds = secondsLeft;
        String RunningTimer = "";

        if (hours < 10) {
            RunningTimer = RunningTimer + "0";
        }
        RunningTimer = RunningTimer + hours + ":";

        if (mins < 10) {
            RunningTimer = RunningTimer + "0";

        }
        RunningTimer = RunningTimer + mins + ":";

        if (seconds < 10) {
            RunningTimer = RunningTimer + "0";

        }
        return RunningTimer + seconds;
    }

    /**
     * Locale.US keeps the digits ASCII regardless of device locale. Minutes are not rolled into
     * hours, so 3725000 ms gives 62:05.
     */
    private String formatTimespan (long timespanInMillis) {
        long duration_temp_seconds = timespanInMillis / 1000;
        long minutes = duration_temp_seconds / 60;
        long seconds = duration_temp_seconds % 60;
        Locale en_US_locale = Locale.US;

        return String.format(en_US_locale, "%02d:%02d", minutes, seconds);
    }

    @Override
    public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_call_logs, parent, false);
        return new MyViewHolderClass(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderClass holder, int position) {
        CallLogsDataModel item = callLogsDataModel.get(position);

        // If the stored USERID placed the call, the row shows the receiver; otherwise it shows the
        // caller. The match ignores case, and getCallerId must not be null.
        if (item.getCallerId().equalsIgnoreCase(DoctorPrefs.getString(context, "USERID"))) {

            holder.txtDoctorContactName.setText(item.getReceiverName());
            holder.callDuration.setText(formatSeconds(item.getCallDuration()));
            holder.dateAndTime.setText(item.getCallStartStr());

        } else {
            if (item.getCallEndReason().equalsIgnoreCase("NOANSWER")) {
            }

            holder.txtDoctorContactName.setText(item.getCallerName());
            holder.callDuration.setText(formatSeconds(item.getCallDuration()));
            holder.dateAndTime.setText(item.getCallStartStr());
        }

    }

    @Override
    public int getItemCount() {

        return callLogsDataModel.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes when rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        TextView txtDoctorContactName, callDuration, toPatient, dateAndTime;
        ImageView callTypeArrow;

        public MyViewHolderClass(View itemView) {
            super(itemView);

            txtDoctorContactName = itemView.findViewById(R.id.txtDoctorContactName);
            callDuration = itemView.findViewById(R.id.callDuration);
            toPatient = itemView.findViewById(R.id.toPatient);
            callTypeArrow = itemView.findViewById(R.id.callTypeArrow);
            dateAndTime = itemView.findViewById(R.id.dateAndTime);
        }
    }
}
