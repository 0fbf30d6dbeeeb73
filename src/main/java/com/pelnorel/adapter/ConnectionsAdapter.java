package com.pelnorel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvino.model.ConnectedDoctor;
import com.pelnorel.Activity.SharedQuestionnaire;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Lists connected doctors; tapping a row opens SharedQuestionnaire for that doctor and patient.
 */
public class ConnectionsAdapter extends RecyclerView.Adapter<ConnectionsAdapter.ConnectionViewHolder> {

    private List<ConnectedDoctor> items;
    private int itemLayoutId;
    private Context context;

    public ConnectionsAdapter(Context context, int itemLayoutId, List<ConnectedDoctor> items) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ConnectionViewHolder holder, final int position) {
        // The doctor is captured at bind time, so a click uses the item the row was bound to.
        final ConnectedDoctor doctor = items.get(position);

        holder.connectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewIntent = new Intent(context, SharedQuestionnaire.class);
                viewIntent.putExtra("patientId",doctor.getPatientId());
                viewIntent.putExtra("doctorId", doctor.getConnectedDoctorId());
                context.startActivity(viewIntent);
            }
        });

        holder.nameView.setText(doctor.getConnectedDoctorName());
    }

    @Override
    public ConnectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(this.itemLayoutId, viewGroup, false);
        return new ConnectionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    public class ConnectionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout connectionLayout;
        private TextView nameView;

        public ConnectionViewHolder(View view) {
            super(view);
            // The item layout must contain a LinearLayout linear_conn and a TextView name.
            connectionLayout = (LinearLayout) view.findViewById(R.id.linear_conn);
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }
}
