package com.calsafen.jiyyo.views.adapters;

import android.app.Activity;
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
import com.calsafen.jiyyo.views.Speciality;
import com.daimajia.swipe.SwipeLayout;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Swipeable list of speciality names kept in the local doctor database. The trash icon deletes a
 * row, and tapping a row opens it for editing in the host activity.
 */
public class SpecialityAdapter extends RecyclerView.Adapter<SpecialityAdapter.SpecialityViewHolder> {

    private Activity activity;

    private ArrayList<String> specialities;

    private DBDoctor doctorDb;

    public SpecialityAdapter(Activity activity, ArrayList<String> specialities) {
        this.activity = activity;
        this.specialities = specialities;
        // The adapter opens its own DBDoctor on the activity and uses it for deletes.
        doctorDb = new DBDoctor(activity);
    }

    public class SpecialityViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private ImageView trashIcon;
        private LinearLayout nextLayout;

        public SpecialityViewHolder(View view) {
            super(view);
            SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            nextLayout = (LinearLayout) view.findViewById(R.id.next);
            nameText = (TextView) view.findViewById(R.id.tvName);
            trashIcon = (ImageView) view.findViewById(R.id.trash);
        }
    }

    @Override
    public void onBindViewHolder(final SpecialityViewHolder holder, final int position) {
        holder.nameText.setText(specialities.get(position));

        holder.trashIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(activity, "Are you sure you want to delete item?", specialities.get(position), position);
            }
        });

        holder.nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Editing works only when the host is the Speciality activity. Anywhere else the
                // tap does nothing.
                if (activity != null && activity instanceof Speciality) {
                    ((Speciality) activity).openEditSpeciality(specialities.get(position));
                }
            }
        });
    }

    @Override
    public SpecialityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_swipe, parent, false);

        return new SpecialityViewHolder(itemView);
    }

    /**
     * Asks before deleting. On Yes, the name is removed from the "speciality" table, then from the
     * list at position, and the list is redrawn. After that, submitProfile is called if the
     * context is a Speciality activity.
     */
    public void confirmDelete(final Context context, String message, final String name, final int position) {

        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Success");
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int id) {
                    dialog.dismiss();
                    doctorDb.deleteRecord("speciality", name);
                    specialities.remove(position);
                    notifyDataSetChanged();

                    if (context != null && context instanceof Speciality) {
                        ((Speciality) context).submitProfile();
                    }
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
        if (specialities == null) {
            return 0;
        }
        return specialities.size();
    }

    // Every row gets its own view type
    @Override
    public int getItemViewType(int position) {
        // The holder pool is keyed by view type, so a holder is only reused for the same position.
        return position;
    }
}
