package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderBioMedicalWasteCollectionActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.WeighingRecord;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Adapter for weighing records. Each row shows a bin image for the record type and offers a delete
 * prompt from the three-dot area.
 */
public class WasteCollectionAdapter extends RecyclerView.Adapter<WasteCollectionAdapter.WasteCollectionViewHolder> {
    private List<WeighingRecord> records;
    private Context context;

    public class WasteCollectionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView dustbinImage;
        private final TextView nameText;
        private final TextView weightText;
        private final TextView stickerText;
        private final TextView commentsText;
        private final TextView dateText;
        private final TextView timeText;
        private final RelativeLayout dotVerticalLayout, visibleButtonLayout, hideButtonLayout;

        public WasteCollectionViewHolder(View itemView) {
            super(itemView);
            RelativeLayout deleteWaste = itemView.findViewById(R.id.deleteWaste);

            dustbinImage = itemView.findViewById(R.id.imgDustbin);
            nameText = itemView.findViewById(R.id.tv_name);
            weightText = itemView.findViewById(R.id.tv_weight);
            stickerText = itemView.findViewById(R.id.tv_stickerUID);
            commentsText = itemView.findViewById(R.id.txtComments);
            dateText = itemView.findViewById(R.id.tv_date);
            timeText = itemView.findViewById(R.id.tv_time);
            RelativeLayout icon = itemView.findViewById(com.jiyyo.lyfe.R.id.icon);

            dotVerticalLayout = itemView.findViewById(R.id.reldotVertical);
            visibleButtonLayout = itemView.findViewById(R.id.visibleButton);
            hideButtonLayout = itemView.findViewById(R.id.hideButton);
        }
    }

    public WasteCollectionAdapter(Fragment parent, List<WeighingRecord> records) {
        // context is the fragment's activity at construction time. It is null if the fragment is
        // not attached yet, and both the delete dialog and the failure path use it.
        context = parent.getActivity();
        this.records = records;
    }

    @Override
    public WasteCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.cp_row_waste_collections_provider, parent, false);
        return new WasteCollectionViewHolder(itemView);
    }

    private void applyBinColor(WasteCollectionViewHolder viewHolder, String type) {
        // null, "MW" and "black" (in any case) show the black bin. A type matching none of the
        // colours below leaves the image the holder already had.
        if (type != null && !"MW".equalsIgnoreCase(type) && !"black".equalsIgnoreCase(type)) {
            if ("yellow".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setImageResource(R.drawable.yellowbin_1);
            } else if ("green".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setImageResource(R.drawable.greenbin);
            } else if ("blue".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setImageResource(R.drawable.bluebin_1);
            }else if ("red".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setImageResource(R.drawable.redbin_1);
            }else if ("white".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setImageResource(R.drawable.whitebin_1);
            }
            else if ("yellowc".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setImageResource(R.drawable.yellowbinc_1);
            }
        } else {
            viewHolder.dustbinImage.setImageResource(R.drawable.blackbin);
        }
    }

    public void filterList(List<WeighingRecord> filterList) {
        // Swaps in the new list by reference and rebinds every row. A null list gives an empty
        // view through getItemCount.
        records = filterList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(WasteCollectionViewHolder holder, int position) {
        WeighingRecord record = records.get(position);
        applyBinColor(holder, record.getRecordType());
        holder.nameText.setText("Collected From : " + record.getProviderName() + " (" + record.getProviderUid() + ")");

        String weight = record.getWeight();
        // A missing weight or the literal text "null" shows as "0 gm". Otherwise the unit is
        // appended, e.g. "250" becomes "250 gm".
        if (org.apache.commons.lang3.StringUtils.isEmpty(weight) || "null".equalsIgnoreCase(weight)) {
            weight = "0 gm";
        } else {
            weight += " gm";
        }
        Log.d("WasteCollection ", "Scale " + record.getWeighingScale());
        // The scale goes after three spaces in parentheses, e.g. "250 gm   (S1)".
        if (!org.apache.commons.lang3.StringUtils.isEmpty(record.getWeighingScale())) {
            weight = weight + "   (" + record.getWeighingScale() + ")";
        }

        holder.weightText.setText(weight);
        // A blank sticker clears the view's text.
        if (!AppUtils.isBlank(record.getStickerUID())) {
            holder.stickerText.setText(record.getStickerUID());
        } else {
            holder.stickerText.setText("");
        }
        holder.commentsText.setText(record.getComments());
        String creationDate = record.getCreationDate();
        // creationDate must not be null. It is split on single spaces: the first piece is the date
        // and the second the time, and any further pieces are dropped. Without a space the time
        // view is cleared.
        if (creationDate.contains(" ")) {
            String[] tokens = creationDate.split(" ");
            holder.dateText.setText(tokens[0]);
            holder.timeText.setText(tokens[1]);
        } else {
            holder.dateText.setText(creationDate);
            holder.timeText.setText("");
        }


        // The listener is replaced on every bind and captures this row's record. The delete dialog
        // opens only when the visible layout goes from GONE to VISIBLE; the next tap just switches
        // the layouts back.
        holder.dotVerticalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.visibleButtonLayout.getVisibility()==View.GONE){
                    holder.hideButtonLayout.setVisibility(View.GONE);
                    holder.visibleButtonLayout.setVisibility(View.VISIBLE);

                    showDeleteDialog(record);

                }else{
                    holder.hideButtonLayout.setVisibility(View.VISIBLE);
                    holder.visibleButtonLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showDeleteDialog(WeighingRecord record) {
        DialogInterface.OnClickListener alertClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // On failure the host's progress view is hidden. This cast needs the
                        // fragment's activity to be ProviderBioMedicalWasteCollectionActivity, or
                        // the catch block itself throws ClassCastException.
                        try {

                            ModelManager.getInstance().getWasteCollectionsManager().deleteWaste(context, record.getId());
                        } catch (Exception e) {
                            ((ProviderBioMedicalWasteCollectionActivity) context).progressView.setVisibility(View.GONE);
                            e.printStackTrace();
                        }

                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Are you sure want to delete?");
        alertDialogBuilder.setPositiveButton("Yes", alertClickListener);
        alertDialogBuilder.setNegativeButton("No", alertClickListener);
        alertDialogBuilder.show();
    }


    @Override
    public int getItemCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to one position. The id is the
        // position too, so it names the slot, not the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
