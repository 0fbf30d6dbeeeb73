package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.bean.NameCount;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One donut chart per referral source, with its name and count.
 */
public class ReferralSourceAdapter extends RecyclerView.Adapter<ReferralSourceAdapter.DonutViewHolder> {
    private List<NameCount> referralSources;



    public ReferralSourceAdapter(Context context, ArrayList<NameCount> referralSources) {
        this.referralSources = referralSources;
    }

    public class DonutViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView numberText;
        private DonutProgress donutProgress;

        public DonutViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.name);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);

        }
    }

    @Override
    public void onBindViewHolder(final DonutViewHolder holder, final int position) {
        NameCount nameCount = referralSources.get(position);

        holder.nameText.setText(nameCount.getName());
        holder.numberText.setText(nameCount.getCount());
        // The donut's own label is hidden (DonutProgress 1.1.0 has no setText), and the count
        // appears in numberText instead.
        holder.donutProgress.setTextColor(android.graphics.Color.TRANSPARENT);
        // The raw count is the progress value, with no scaling. It must parse as a float, or
        // NumberFormatException is thrown; DonutProgress 1.1.0 takes whole numbers.
        holder.donutProgress.setProgress((int) Float.parseFloat(nameCount.getCount()));


    }

    @Override
    public DonutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_referral_source, parent, false);

        return new DonutViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (referralSources == null) {
            return 0;
        }
        return referralSources.size();
    }
}
