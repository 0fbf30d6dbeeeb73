package com.calsafen.jiyyo.lab.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.lab.LabAllBillsActivity;
import com.calsafen.jiyyo.lab.LabAllReportsActivity;
import com.bumptech.glide.Glide;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Grid of menu tiles. Each position has a title and an image URL, and a tap highlights the tile
 * and opens a screen chosen by its title.
 */
public class MenuGridAdapter extends RecyclerView.Adapter<MenuGridAdapter.GridViewHolder> {

    private ArrayList imageUrls;
    private ArrayList titles;
    private Context context;
    /**
     * -1 means no tile is selected.
     */
    private int selectedPosition = -1;


    /**
     * Titles and image URLs are matched by index. The count comes from titles, so imageUrlList
     * needs at least as many entries.
     */
    public MenuGridAdapter(Context context,
                           Activity activity,
                           ArrayList titleList,
                           ArrayList imageUrlList) {
        this.context = context;
        this.titles = titleList;
        this.imageUrls = imageUrlList;
    }


    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pharma_menu_option_view, parent, false);
        return new GridViewHolder(view);
    }


    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        holder.gridText.setText(titles.get(position).toString());

        Glide.with(context)
                .load(imageUrls.get(position))
                .into(holder.gridImage);

        // The selected tile gets a blue background and white text. For the three known titles, the
        // white drawable load comes after the URL load into the same ImageView and takes its
        // place.
        if (selectedPosition == position) {
            holder.gridLayout.setBackgroundResource(R.drawable.blue_bg_icon_patient);
            holder.gridText.setTextColor(Color.parseColor("#ffffff"));

            // Matching is on the displayed text, so titles must be exactly these strings for the
            // icon swap and the navigation to work.
            if (holder.gridText.getText().equals("All Bills")) {
                Glide.with(context)
                        .load(R.drawable.my_bills_white_patient)
                        .into(holder.gridImage);
            } else if (holder.gridText.getText().equals("All Reports")) {
                Glide.with(context)
                        .load(R.drawable.my_bills_white_patient)
                        .into(holder.gridImage);
            } else if (holder.gridText.getText().equals("Pending Reports")) {
                Glide.with(context)
                        .load(R.drawable.my_bills_white_patient)
                        .into(holder.gridImage);
            }
        } else {
            holder.gridLayout.setBackgroundResource(R.drawable.cp_silver_bg_icon);
            holder.gridText.setTextColor(Color.parseColor("#4d4d4d"));
        }

        holder.gridLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store the selection and rebind every tile, so the previously selected one loses
                // its highlight before the new screen starts.
                selectedPosition = position;
                notifyDataSetChanged();
                if (holder.gridText.getText().equals("All Bills")) {
                    context.startActivity(new Intent(context, LabAllBillsActivity.class));
                }
                if (holder.gridText.getText().equals("All Reports")) {
                    Intent intent = new Intent(context, LabAllReportsActivity.class);
                    // This extra is what tells All Reports apart from Pending Reports, which opens
                    // the same activity without it.
                    intent.putExtra("allReports", true);
                    context.startActivity(intent);
                }
                if (holder.gridText.getText().equals("Pending Reports")) {
                    Intent intent = new Intent(context, LabAllReportsActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }


    public class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView gridImage;
        TextView gridText;
        LinearLayout gridLayout;
        public GridViewHolder(final View itemView) {
            super(itemView);

            gridText = (TextView) itemView.findViewById(R.id.gridtextview);
            gridImage = (ImageView) itemView.findViewById(R.id.gridimageview);
            gridLayout = (LinearLayout) itemView.findViewById(R.id.layoutgrid);

        }
    }

    @Override
    public int getItemCount() {
        // Only titles decides the count.
        return titles.size();
    }


}
