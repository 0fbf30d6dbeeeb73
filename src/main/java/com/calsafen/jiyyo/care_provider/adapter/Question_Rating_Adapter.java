package com.calsafen.jiyyo.care_provider.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.bean.Questioner_rating;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one question per row with five star images. Tapping star n stores n as that question's
 * answer and fills stars 1 through n, leaving the rest empty.
 */
public class Question_Rating_Adapter extends RecyclerView.Adapter<Question_Rating_Adapter.ViewHolder> {

    /**
     * Answers are written into these model objects, which are the same instances the caller passed
     * in. The caller reads the ratings back from them, directly or through getList().
     */
    public List<Questioner_rating> list;
    Context context;


    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear here
     * once the adapter is notified.
     */
    public Question_Rating_Adapter(Activity context, ArrayList<Questioner_rating> consultationServiceList) {
        this.list = consultationServiceList;
        this.context = context;

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView alert_BTN_star_1, alert_BTN_star_2, alert_BTN_star_3, alert_BTN_star_4, alert_BTN_star_5;

        public ViewHolder(View v) {
            super(v);
             textView = (TextView) v.findViewById(R.id.alert_LBL_google);

            alert_BTN_star_1 = v.findViewById(R.id.alert_BTN_star_1);
            alert_BTN_star_2 = v.findViewById(R.id.alert_BTN_star_2);
            alert_BTN_star_3 = v.findViewById(R.id.alert_BTN_star_3);
            alert_BTN_star_4 = v.findViewById(R.id.alert_BTN_star_4);
            alert_BTN_star_5 = v.findViewById(R.id.alert_BTN_star_5);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so the answers set by star taps are visible to
     * the caller.
     */
    public List<Questioner_rating> getList() {
        return list;
    }

    public void updateData(ArrayList<Questioner_rating> consultationServiceList) {
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final Questioner_rating consultationService = list.get(position);


        holder.textView.setText(list.get(position).getQuestion());
        // Every bind starts all five stars inactive, so a recycled row never shows stars filled
        // for a different question, then fills as many as the question's stored answer.
        holder.alert_BTN_star_1.setImageResource(R.drawable.ic_star_deactive);
        holder.alert_BTN_star_2.setImageResource(R.drawable.ic_star_deactive);
        holder.alert_BTN_star_3.setImageResource(R.drawable.ic_star_deactive);
        holder.alert_BTN_star_4.setImageResource(R.drawable.ic_star_deactive);
        holder.alert_BTN_star_5.setImageResource(R.drawable.ic_star_deactive);
        int rated = consultationService.getAnswer();
        ImageView[] stars = {holder.alert_BTN_star_1, holder.alert_BTN_star_2, holder.alert_BTN_star_3, holder.alert_BTN_star_4, holder.alert_BTN_star_5};
        for (int i = 0; i < rated && i < stars.length; i++) {
            stars[i].setImageResource(R.drawable.ic_star_active);
        }

        // Listeners are replaced on every bind. A recycled holder therefore writes to the model at
        // its newly bound position, captured when it was bound.
        holder.alert_BTN_star_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored answer is always 1 to 5 and equals the number of stars filled by the
                // same tap.
                list.get(position).setAnswer(1);
                holder.alert_BTN_star_1.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_2.setImageResource(R.drawable.ic_star_deactive);
                holder.alert_BTN_star_3.setImageResource(R.drawable.ic_star_deactive);
                holder.alert_BTN_star_4.setImageResource(R.drawable.ic_star_deactive);
                holder.alert_BTN_star_5.setImageResource(R.drawable.ic_star_deactive);
            }
        });

        holder.alert_BTN_star_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setAnswer(2);
                holder.alert_BTN_star_1.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_2.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_3.setImageResource(R.drawable.ic_star_deactive);
                holder.alert_BTN_star_4.setImageResource(R.drawable.ic_star_deactive);
                holder.alert_BTN_star_5.setImageResource(R.drawable.ic_star_deactive);
            }
        });

        holder.alert_BTN_star_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setAnswer(3);
                holder.alert_BTN_star_1.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_2.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_3.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_4.setImageResource(R.drawable.ic_star_deactive);
                holder.alert_BTN_star_5.setImageResource(R.drawable.ic_star_deactive);
            }
        });

        holder.alert_BTN_star_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setAnswer(4);
                holder.alert_BTN_star_1.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_2.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_3.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_4.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_5.setImageResource(R.drawable.ic_star_deactive);
            }
        });

        holder.alert_BTN_star_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Star 5 fills all five images. The star count and the stored answer stay in step
                // for every button.
                list.get(position).setAnswer(5);
                holder.alert_BTN_star_1.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_2.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_3.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_4.setImageResource(R.drawable.ic_star_active);
                holder.alert_BTN_star_5.setImageResource(R.drawable.ic_star_active);
            }
        });



    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from((parent.getContext())).inflate(R.layout.customequestion, parent, false);
        return new ViewHolder(view);
    }
}
