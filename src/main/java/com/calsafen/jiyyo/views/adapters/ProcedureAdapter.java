package com.calsafen.jiyyo.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.bean.ProcedureBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.EditProcedure;
import com.daimajia.swipe.SwipeLayout;
import com.jiyyo.lyfe.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Swipeable list of procedures kept in the local doctor database. The trash icon deletes a row,
 * and the next area opens it for editing.
 */
public class ProcedureAdapter extends RecyclerView.Adapter<ProcedureAdapter.ProcedureViewHolder> {

    private Context context;

    private ArrayList<ProcedureBean> procedures;

    private DBDoctor doctorDb;

    public ProcedureAdapter(Context context, ArrayList<ProcedureBean> procedures) {
        this.context = context;
        this.procedures = procedures;
        // The adapter opens its own DBDoctor on the given context and uses it for deletes.
        doctorDb = new DBDoctor(context);
    }

    public class ProcedureViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView priceText;
        private TextView professionText;
        private ImageView trashIcon;
        private LinearLayout nextLayout;
        private SwipeLayout swipeLayout;

        public ProcedureViewHolder(View view) {
            super(view);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            nextLayout = (LinearLayout) view.findViewById(R.id.next);
            nameText = (TextView) view.findViewById(R.id.tvName);
            priceText = (TextView) view.findViewById(R.id.tvPrice);
            professionText = (TextView) view.findViewById(R.id.tvProfession);
            trashIcon = (ImageView) view.findViewById(R.id.trash);
        }
    }

    @Override
    public void onBindViewHolder(final ProcedureViewHolder holder, final int position) {
        holder.nameText.setText(procedures.get(position).getName());
        holder.priceText.setText(procedures.get(position).getPrice());
        holder.professionText.setText(procedures.get(position).getSpeciality());

        // Taps on the swipe surface are taken and do nothing.
        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.trashIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(context, "Are you sure you want to delete item?", procedures.get(position).getName(), position);
            }
        });

        holder.nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean goes under the key "name". The cast throws ClassCastException
                // unless ProcedureBean is Serializable.
                context.startActivity(new Intent(context, EditProcedure.class)
                        .putExtra("name", (Serializable) procedures.get(position)));
            }
        });
    }

    @Override
    public ProcedureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_procedure, parent, false);

        return new ProcedureViewHolder(itemView);
    }

    /**
     * Asks before deleting. On Yes, the record is removed from the "procedures" table by name,
     * then from the list at position, and the whole list is redrawn.
     */
    public void confirmDelete(Context context, String message, final String name, final int position) {

        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Success");
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int id) {
                    dialog.dismiss();
                    doctorDb.deleteRecord("procedures", name);
                    procedures.remove(position);
                    notifyDataSetChanged();
                }
            });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            alertDialogBuilder.show();
        } catch (Exception e) {
            AppUtils.reportException(context, e);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (procedures == null) {
            return 0;
        }
        return procedures.size();
    }

    // Every row gets its own view type
    @Override
    public int getItemViewType(int position) {
        // The holder pool is keyed by view type, so a holder is only reused for the same position.
        return position;
    }
}
