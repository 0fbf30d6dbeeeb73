package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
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
import com.jiyyo.lyfe.R;

import java.util.List;

/**
 * Adapter for weighing records that tints a single bin image by record type instead of swapping
 * drawables.
 */
public class WasteCollectionsAdapter extends RecyclerView.Adapter<WasteCollectionsAdapter.WasteCollectionsViewHolder> {
    private List<WeighingRecord> records;
    private Context context;

    public class WasteCollectionsViewHolder extends RecyclerView.ViewHolder {
        private final ImageView dustbinImage;
        private final TextView nameText;
        private final TextView weightText;
        private final TextView timeText;
        private final TextView dateText;
        private final TextView commentsText;
        private final RelativeLayout dotVerticalLayout;
        private final RelativeLayout visibleButtonLayout;
        private final RelativeLayout hideButtonLayout;

        public WasteCollectionsViewHolder(View itemView) {
            super(itemView);
            RelativeLayout deleteWaste = itemView.findViewById(R.id.deleteWaste);
            dustbinImage = itemView.findViewById(R.id.imgDustbin);
            nameText = itemView.findViewById(R.id.tv_name);
            weightText = itemView.findViewById(R.id.tv_weight);
            commentsText = itemView.findViewById(R.id.txtComments);
            dateText = itemView.findViewById(R.id.tv_date);
            timeText = itemView.findViewById(R.id.tv_time);
            RelativeLayout icon = itemView.findViewById(com.jiyyo.lyfe.R.id.icon);
            dotVerticalLayout = itemView.findViewById(R.id.reldotVertical);
            visibleButtonLayout = itemView.findViewById(R.id.visibleButton);
            hideButtonLayout = itemView.findViewById(R.id.hideButton);
        }
    }

    public WasteCollectionsAdapter(Fragment parent, List<WeighingRecord> records) {
        // context is the fragment's activity at construction time and is null if the fragment is
        // not attached yet. The delete dialog and the failure path both rely on it.
        context = parent.getActivity();
        this.records = records;
    }

    @Override
    public WasteCollectionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.cp_row_waste_collections_provider, parent, false);
        return new WasteCollectionsViewHolder(itemView);
    }

    private void applyBinTint(WasteCollectionsViewHolder viewHolder, String type) {
        // Uses opaque ARGB colours with SRC_ATOP, so only pixels the image already draws are
        // coloured. null, "MW" and "black" (in any case) get black. Any other unlisted type keeps
        // the holder's current filter, which can come from another row because all rows share one
        // view type.
        if (type != null && !"MW".equalsIgnoreCase(type) && !"black".equalsIgnoreCase(type)) {
            if ("yellow".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setColorFilter(0xffffff00, PorterDuff.Mode.SRC_ATOP);
            } else if ("green".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setColorFilter(0xff00ff00, PorterDuff.Mode.SRC_ATOP);
            } else if ("blue".equalsIgnoreCase(type)) {
                viewHolder.dustbinImage.setColorFilter(0xff0000ff, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            viewHolder.dustbinImage.setColorFilter(0xff000000, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onBindViewHolder(WasteCollectionsViewHolder holder, int position) {
        WeighingRecord record = records.get(position);
        applyBinTint(holder, record.getRecordType());
        holder.nameText.setText("Collector Name : " + record.getCollectorName());

        String weight = record.getWeight();
        // A missing weight or the literal text "null" shows as "0 gm"; otherwise " gm" is
        // appended.
        if (org.apache.commons.lang3.StringUtils.isEmpty(weight) || "null".equalsIgnoreCase(weight)) {
            weight = "0 gm";
        } else {
            weight += " gm";
        }
        Log.d("WasteCollection ", "Scale " + record.getWeighingScale());
        // The scale follows after three spaces in parentheses, e.g. "250 gm   (S1)".
        if (!org.apache.commons.lang3.StringUtils.isEmpty(record.getWeighingScale())) {
            weight = weight + "   (" + record.getWeighingScale() + ")";
        }

        holder.weightText.setText(weight);
        holder.commentsText.setText(record.getComments());
        String creationDate = record.getCreationDate();
        // creationDate must not be null. The first space-separated piece is the date and the
        // second the time, and the rest is ignored. Without a space the time view is cleared.
        if (creationDate.contains(" ")) {
            String[] tokens = creationDate.split(" ");
            holder.dateText.setText(tokens[0]);
            holder.timeText.setText(tokens[1]);
        } else {
            holder.dateText.setText(creationDate);
            holder.timeText.setText("");
        }


        // Replaced on each bind and bound to this row's record. Only the tap that turns the
        // visible layout from GONE to VISIBLE opens the delete dialog; the next tap switches back
        // without one.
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
                        // If the delete fails, the host's progress view is hidden. This cast needs
                        // the fragment's activity to be ProviderBioMedicalWasteCollectionActivity,
                        // or the catch block throws ClassCastException.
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
        // A null list counts as empty.
        if (records == null) {
            return 0;
        }
        return records.size();
    }
}
