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
import com.calsafen.jiyyo.views.History;
import com.daimajia.swipe.SwipeLayout;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Shows history names as swipeable rows. Tapping the next area opens EditHistory for that name,
 * and the trash icon deletes the entry from the "history" table after a Yes/No prompt.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    private ArrayList<String> mDataset;
    private Context context;
    private DBDoctor database;


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipeLayout;
        private LinearLayout nextLayout;
        private TextView nameText;
        private ImageView trashIcon;

        public HistoryViewHolder(View view) {
            super(view);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            nextLayout  = (LinearLayout) view.findViewById(R.id.next);
            nameText    = (TextView) view.findViewById(R.id.tvName);
            trashIcon    = (ImageView) view.findViewById(R.id.trash);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public HistoryAdapter(Context c, ArrayList<String> myDataset) {
        context = c;
        mDataset = myDataset;
        // The adapter opens its own DBDoctor from the given context, and only confirmDelete uses
        // it.
        database = new DBDoctor(c);
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position){
        // Each position gets its own view type, and RecyclerView pools holders by view type. So a
        // holder is only ever rebound to the position it was created for.
        return position;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_swipe, parent, false);

        return new HistoryViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {

        // get element from your dataset at this position
        // replace the contents of the view with that element

        holder.nameText.setText(mDataset.get(position));

        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.trashIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete(context,"Are you sure you want to delete item?",mDataset.get(position),position);
            }
        });

        holder.nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // EditHistory receives the row's text under the "name" extra.
                ((History) context).openEditHistory(mDataset.get(position));
            }
        });



    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null dataset shows an empty list instead of failing.
        if (mDataset == null) {
            return 0;
        }

        return mDataset.size();
    }

    /**
     * Asks before deleting. On Yes, the record called name is removed from the "history" table and
     * index pos is removed from the list. Any exception while building or showing the dialog is
     * reported and then swallowed.
     */
    public void confirmDelete(final Context context, String msg, final String name, final int pos) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Success");
            builder.setMessage(msg);

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    // The database row goes first, then the in-memory entry. notifyDataSetChanged
                    // rebinds every row, so each row's captured position matches the shortened
                    // list again.
                    database.deleteRecord("history",name);
                    mDataset.remove(pos);
                    notifyDataSetChanged();
                    if (context instanceof History) {
                        ((History) context).submitProfile();
                    }
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });

            builder.show();

        } catch (Exception e) {
            // Reported and printed, so a failed prompt leaves the list unchanged instead of
            // crashing.
            AppUtils.reportException(context, e);
            e.printStackTrace();
        }
    }
}
