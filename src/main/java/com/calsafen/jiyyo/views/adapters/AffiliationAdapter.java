package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.Affiliations;
import com.daimajia.swipe.SwipeLayout;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Lists affiliation names as swipe rows. Deleting a row updates both the local database and the
 * list passed in by the caller.
 */
public class AffiliationAdapter extends RecyclerView.Adapter<AffiliationAdapter.AffiliationViewHolder> {

    private ArrayList<String> affiliations;
    private Context context;
    private DBDoctor dbDoctor;

    public AffiliationAdapter(Context context, ArrayList<String> affiliations) {
        this.context = context;
        this.affiliations = affiliations;
        // The database helper is created once per adapter and reused for every delete.
        dbDoctor = new DBDoctor(context);
    }

    @Override
    public AffiliationAdapter.AffiliationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_swipe, parent, false);
        return new AffiliationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AffiliationViewHolder holder, final int position) {
        holder.nameText.setText(affiliations.get(position));
        // Even an empty listener makes the surface clickable, so taps on it are consumed and do
        // nothing.
        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.trashIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete(context, "Are you sure you want to delete item?", affiliations.get(position), position);
            }
        });

        holder.nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing happens only when the adapter is hosted by Affiliations; any other
                // context ignores the tap.
                if(context != null && context instanceof Affiliations){
                    ((Affiliations) context).openEditAffiliation(affiliations.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return affiliations == null ? 0 : affiliations.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class AffiliationViewHolder extends RecyclerView.ViewHolder {

        private SwipeLayout swipeLayout;
        private LinearLayout nextLayout;
        private TextView nameText;
        private ImageView trashIcon;

        public AffiliationViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            nextLayout = (LinearLayout) itemView.findViewById(R.id.next);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            trashIcon = (ImageView) itemView.findViewById(R.id.trash);
        }

    }

    /**
     * Shows a Yes/No dialog. Only Yes changes data, and the row is removed by the position that
     * was captured when it was bound.
     */
    public void confirmDelete(final Context context, final String comment, String name, final int position) {
        try {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle("Success");
            dialogBuilder.setMessage(comment);
            dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The database record is deleted by name before the list entry is removed, and
                    // the name was captured before removal.
                    dbDoctor.deleteRecord("affiliation",name);
                    affiliations.remove(position);

                    // A full refresh rebinds every row, so the positions captured in click
                    // listeners match the shortened list.
                    notifyDataSetChanged();

                    // The profile is saved after the list changes, so the saved state no longer
                    // has the deleted item.
                    if(context != null && context instanceof Affiliations){
                        ((Affiliations) context).saveProfile();
                    }
                }
            });
            dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            dialogBuilder.show();
        } catch (Exception ex) {
            AppUtils.reportException(context,ex);
            ex.printStackTrace();
        }
    }
}
