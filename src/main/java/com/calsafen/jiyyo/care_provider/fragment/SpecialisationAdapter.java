package com.calsafen.jiyyo.care_provider.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Shows specialities as cards and highlights at most one, tracked by row_index, where -1 means
 * none.
 */
public class SpecialisationAdapter extends RecyclerView.Adapter<SpecialisationAdapter.MyViewHolder> {

    private List<DoctorSpeciality> itemList;
    int row_index = -1;
    int tempselection = -1;
    private OnnewItemClickListener clickListener;
    boolean setstatus = false;
    public static int temp = -1;

    public SpecialisationAdapter(List<DoctorSpeciality> itemList) {
        this.itemList = itemList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        private RelativeLayout main;
        private CardView card_view;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(com.jiyyo.lyfe.R.id.title);
            main = view.findViewById(R.id.main);
            card_view = view.findViewById(R.id.card_view);
        }
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setClickListener(OnnewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedItem(int selection) {
        this.tempselection = selection;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DoctorSpeciality speciality = itemList.get(position);
        holder.title.setText(speciality.getSpecialities());
        boolean select = itemList.get(position).isSelected();


        if (row_index == position) {
            Log.e("Same Position", "Deselect");
            // The selected card gets the orange colour and every other card gets blue.
            holder.card_view.setCardBackgroundColor(Color.parseColor("#f8a21b"));
        } else {
            holder.card_view.setCardBackgroundColor(Color.parseColor("#35caec"));
        }

        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Tapping the highlighted card clears the selection and reports true; tapping
                // another card selects it and reports false. setClickListener must be called
                // before the first tap.
                if (row_index == position) {
                    row_index = -1;
                    clickListener.onItemnewClick(view, position, true);
                    // Rebinds all cards so the previous highlight is cleared.
                    notifyDataSetChanged();
                } else {
                    row_index = position;
                    clickListener.onItemnewClick(view, position, false);
                    notifyDataSetChanged();
                }

            }


        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_speciality, parent, false);

        return new MyViewHolder(itemView);
    }
}
