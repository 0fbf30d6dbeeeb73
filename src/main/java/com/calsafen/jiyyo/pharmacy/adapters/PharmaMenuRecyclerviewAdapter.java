package com.calsafen.jiyyo.pharmacy.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderAddNewPatientActivity;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacy.PharmacyAllCustomersActivity;
import com.bumptech.glide.Glide;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Menu grid adapter. Names and images are parallel lists, so they must have the same length and
 * order. The row count is taken from names alone.
 */
public class PharmaMenuRecyclerviewAdapter extends RecyclerView.Adapter<PharmaMenuRecyclerviewAdapter.MyViewHolder> {
    //variable declaration
    private int selectedPosition = -1;
    private Context context;
    private Activity activity;
    private ArrayList names;
    private ArrayList images;
    private Boolean clearStack;

    //constructor
    public PharmaMenuRecyclerviewAdapter(Context context, Activity activity, ArrayList names, ArrayList images) {
        this.context = context;
        this.activity = activity;
        this.names = names;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Highlights the selected menu entry and opens its screen on click.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.textView.setText(names.get(position).toString());
        Glide.with(context).load(images.get(position)).into(holder.imageView);
        if (selectedPosition == position) {
            holder.layout.setBackgroundResource(R.drawable.blue_bg_icon_patient);
            holder.textView.setTextColor(Color.parseColor("#ffffff"));
            // Matching is done on the displayed label, so these strings must equal the entries in
            // names exactly. Labels with empty branches keep the icon loaded above.
            if (holder.textView.getText().equals("Add New Customer")) {

            } else if (holder.textView.getText().equals("My Customers")) {
                Glide.with(context).load(R.drawable.cp_my_profile_user_bg).into(holder.imageView);
            } else if (holder.textView.getText().equals("My Bills")) {
                Glide.with(context).load(R.drawable.my_bills_white_patient).into(holder.imageView);
            } else if (holder.textView.getText().equals("My Inventory")) {
                Glide.with(context).load(R.drawable.mydoctor_clinic_white_patient).into(holder.imageView);
            } else if (holder.textView.getText().equals("Add Inventory")) {

            }
        } else {
            // Non-selected rows are reset on every bind, because a recycled holder may still carry
            // the highlighted background and white text.
            holder.layout.setBackgroundResource(R.drawable.cp_silver_bg_icon);
            holder.textView.setTextColor(Color.parseColor("#4d4d4d"));

        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap and rebinds every row, so only this entry stays highlighted.
                selectedPosition = position;
                notifyDataSetChanged();
                // Only these two labels open a screen. Tapping any other entry just moves the
                // highlight.
                if (holder.textView.getText().equals("Add New Customer")) {
                    AppUtils.startClassClearTask(activity, ProviderAddNewPatientActivity.class, false, 0, false, false);
                }
                if (holder.textView.getText().equals("My Customers")) {
                    AppUtils.startClassClearTask(activity, PharmacyAllCustomersActivity.class, false, 0, false, false);
                }
            }
        });
    }

    @Override
    public PharmaMenuRecyclerviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pharma_menu_option_view, parent, false);
        return new PharmaMenuRecyclerviewAdapter.MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.gridtextview);
            imageView = (ImageView) view.findViewById(R.id.gridimageview);
            layout = (LinearLayout) view.findViewById(R.id.layoutgrid);
        }
    }
}
