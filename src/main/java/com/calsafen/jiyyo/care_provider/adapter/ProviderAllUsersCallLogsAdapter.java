package com.calsafen.jiyyo.care_provider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.pojo_class.CallLogsDataModel;
import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class ProviderAllUsersCallLogsAdapter extends RecyclerView.Adapter<ProviderAllUsersCallLogsAdapter.MyViewHolderClass> {

    private Context context;
    private List<CallLogsDataModel> callLogsDataModel;

    public ProviderAllUsersCallLogsAdapter(Context context, List<CallLogsDataModel> callLogsDataModel) {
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
     * Locale.US keeps the digits ASCII whatever the device locale is. Minutes are not rolled into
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_all_call_logs, parent, false);
        return new MyViewHolderClass(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderClass holder, int position) {
        CallLogsDataModel item = callLogsDataModel.get(position);
        // getCallEndReason is dereferenced here without a null check, so every item must carry an
        // end reason.
        if (item.getCallEndReason().equalsIgnoreCase("NOANSWER")
                || item.getCallEndReason().equalsIgnoreCase("TIMEOUT")) {
        } else if (item.getCallEndReason().equalsIgnoreCase("BUSY")) {

        }

        holder.txtFrom.setText("Call From : " + item.getCallerName());
        holder.txtTo.setText("Call To : " + item.getReceiverName());

        // The duration is passed to formatSeconds, so it is read as a count of seconds.
        holder.callDuration.setText("Call Duration : "+formatSeconds(item.getCallDuration()));
        holder.textViewDate.setText(item.getCallStartStr());
        holder.callEndReason.setText("Call End Reason : " + item.getCallEndReason());

    }

    @Override
    public int getItemCount() {

        return callLogsDataModel.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the row's place in the list, not the call
        // itself.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. A holder is then reused only
        // for the same position, and onCreateViewHolder ignores viewType.
        return position;
    }

    public class MyViewHolderClass extends RecyclerView.ViewHolder {

        TextView txtFrom, callDuration, txtTo, txtPatientName, callEndReason, textViewDate;
        CircleImageView profileImageView;

        public MyViewHolderClass(View itemView) {
            super(itemView);

            txtFrom = itemView.findViewById(R.id.txtFrom);
            callDuration = itemView.findViewById(R.id.callDuration);
            txtTo = itemView.findViewById(R.id.txtTo);
            txtPatientName = itemView.findViewById(R.id.txtPatientName);
            callEndReason = itemView.findViewById(R.id.callEndReason);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            profileImageView = itemView.findViewById(R.id.profileImageView);
        }
    }
}
