package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.calsafen.jiyyo.model.bean.NameCount;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One progress bar per referral source, with its name and patient count.
 */
public class ReferralStatsAdapter extends RecyclerView.Adapter<ReferralStatsAdapter.ReferralStatsViewHolder> {
    private List<NameCount> referralSources;


    /**
     * Colors are picked by position modulo the array length (24), so the six-color pattern
     * repeats. Position 25 uses entry 1, "#4590CC".
     */
    String[] progressColors = {"#1D2939", "#4590CC", "#199D8C", "#F16B24", "#4590CC", "#404040", "#1D2939", "#4590CC", "#199D8C", "#F16B24", "#4590CC", "#404040", "#1D2939", "#4590CC", "#199D8C", "#F16B24", "#4590CC", "#404040", "#1D2939", "#4590CC", "#199D8C", "#F16B24", "#4590CC", "#404040"};

    public ReferralStatsAdapter(Context context, ArrayList<NameCount> referralSources) {
        this.referralSources = referralSources;
    }

    public class ReferralStatsViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView numberText;
        private RoundCornerProgressBar progressBar;


        public ReferralStatsViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            progressBar = (RoundCornerProgressBar) view.findViewById(R.id.progress);
        }
    }

    @Override
    public void onBindViewHolder(final ReferralStatsViewHolder holder, final int position) {
        NameCount nameCount = referralSources.get(position);

        holder.nameText.setText(nameCount.getName());
        holder.numberText.setText("Patients : " + nameCount.getCount());


        holder.progressBar.setProgressColor(Color.parseColor(progressColors[position % progressColors.length]));

        holder.progressBar.setProgressBackgroundColor(Color.parseColor("#dbdbdb"));
        // The bar's max is 70. The count must be a numeric string, or parseFloat throws
        // NumberFormatException.
        holder.progressBar.setMax(70);
        holder.progressBar.setProgress(Float.parseFloat(nameCount.getCount()));


    }

    @Override
    public ReferralStatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_progress, parent, false);

        return new ReferralStatsViewHolder(itemView);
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
