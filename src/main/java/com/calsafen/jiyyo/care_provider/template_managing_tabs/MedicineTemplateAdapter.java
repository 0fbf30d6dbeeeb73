package com.calsafen.jiyyo.care_provider.template_managing_tabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Medicines;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the medicine templates by item name, with an edit and a delete button on each row.
 * Deleting rewrites the medicines list stored in preferences row 1, then shows the list that was
 * stored.
 */
public class MedicineTemplateAdapter extends RecyclerView.Adapter<MedicineTemplateAdapter.MyViewHolder> {

    /**
     * This is the caller's list object, not a copy. refreshMyList clears and refills it in place,
     * so the caller sees the same changes.
     */
    List<Medicines> medicinesList;
    Activity activity;
    /**
     * Holds the row position for DeleteMedicine to read on its background thread. It is reset to
     * -1 once the delete has finished or failed.
     */
    int indexToDelete;

    /**
     * View holder class
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView itemName;
        public RelativeLayout delete;

        public RelativeLayout editView;

        public MyViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.txtTemplateName);
            delete = view.findViewById(R.id.deleteButton);
            editView = view.findViewById(R.id.editButton);
        }
    }

    public void editItem() {
    }

    public MedicineTemplateAdapter(List<Medicines> medicinesList, Activity activity) {
        this.medicinesList = medicinesList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return medicinesList.size();
    }

    /**
     *  Replaces the shown medicines with the given ones and refreshes the list.
     * @param testArrayList medicine array.
     *
     */

    public void refreshMyList(ArrayList<Medicines> testArrayList) {
        // The argument must be a different list from medicinesList. clear runs first, so passing
        // the same object would leave the list empty. This is why callers pass a fresh copy.
        medicinesList.clear();
        medicinesList.addAll(testArrayList);
        notifyDataSetChanged();
        testArrayList.size();
    }

    /**
     *  Shows the medicine name and sets up the edit and delete buttons of a row.
     * @param holder the row's views.
     * @param position index of the medicine in the list.
     *
     */

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The click listeners keep the position from binding time. notifyDataSetChanged after
        // every refresh rebinds the rows so those positions match the list again.
        Medicines medicines = medicinesList.get(position);
        holder.itemName.setText(medicines.getItemName());
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit dialog gets the medicine object, the "medicineEdit" mode and its
                // position in the list.
                CustomDialougeBoxMedicineEdit customDialougeBoxMedicineEdit = new CustomDialougeBoxMedicineEdit(activity, medicinesList.get(position), "medicineEdit", position);
                customDialougeBoxMedicineEdit.show();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(holder.delete.getContext());
                LayoutInflater inflater = LayoutInflater.from(holder.delete.getContext());
                View dialogView = inflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
                dialogBuilder.setView(dialogView);

                // show() returns the dialog, so each button below can dismiss it.
                final android.app.AlertDialog alertDialog = dialogBuilder.show();
                TextView textView = dialogView.findViewById(R.id.infoTitleTextView);
                textView.setText("Delete Medicine");

                final RelativeLayout cancel = dialogView.findViewById(R.id.cancelButton);
                final RelativeLayout closeButtton = dialogView.findViewById(R.id.closeButton);
                final RelativeLayout deleteButton = dialogView.findViewById(R.id.deleteReminderButton);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the task starts, because doInBackground reads this field
                        // rather than taking the index as a parameter.
                        indexToDelete = position;
                        DeleteMedicine deleteMedicine = new DeleteMedicine();
                        deleteMedicine.execute(deleteButton.getContext());
                        alertDialog.dismiss();
                    }
                });

                closeButtton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

            }
        });

    }

    /**
     *  Creates a row with the medicine name, an edit button and a delete button.
     * @param parent the list the row belongs to.
     * @param viewType type of the row.
     *
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_template_item_list, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes the entry at indexToDelete from the stored medicines list and writes row 1 back. It
     * then re-reads the whole row to send with AccountSpecificData and refreshes the adapter with
     * the remaining items.
     */
    private class DeleteMedicine extends AsyncTask<Context, Context, Context> {

        String myJsonString;
        PreferencesDataJsonModel preferencesDataJsonModel;
        PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        DatabaseLocalSymptoms databaseLocalSymptoms;
        List<Medicines> temp;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts empty. When no row is stored, onPostExecute refreshes with this empty list
            // and the screen shows no medicines.
            temp = new ArrayList<>();
        }

        @Override
        protected Context doInBackground(Context... context) {
            // Each run builds and closes its own database instance under the name that the other
            // template tasks also use.
            final RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context[0], DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) databaseBuilder.build();
            String rows = databaseLocalSymptoms.daoAccessSymptoms().getRows();

            // getRows returns a String, so the count is compared as text.
            if (!rows.equals("0")) {

                myJsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myJsonString, PreferencesDataJsonModelItem.class);
                // temp is the list inside the parsed model, so the removal below is already part
                // of what gets serialized at 190.
                temp = preferencesDataJsonModelItem.getMedicinesList();

                // remove(int) removes by position. An index outside 0..size-1 throws and is
                // caught, and the list is then written back unchanged.
                try {
                    temp.remove(indexToDelete);
                } catch (Exception e) {
                    indexToDelete = -1;
                }
                preferencesDataJsonModelItem.setMedicinesList(temp);
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(gson.toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                // myJsonString now holds the full row model, not just the item. This is what gets
                // sent. It stays null when no row exists.
                myJsonString = gson.toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);

            }
            databaseLocalSymptoms.close();

            return context[0];
        }

        @Override
        protected void onPostExecute(Context context) {
            super.onPostExecute(context);
            // A copy, because refreshMyList clears the adapter's list before adding.
            ArrayList<Medicines> medicinesArrayList = new ArrayList<>(temp);
            refreshMyList(medicinesArrayList);
            indexToDelete = -1;
            try {
                // A failure to send is only logged. The local delete has already been stored.
                ModelManager.getInstance().getLoginManager()
                        .AccountSpecificData(context, myJsonString, DoctorPrefs.getString(context, "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onProgressUpdate(Context... values) {
            super.onProgressUpdate(values);
        }
    }
}
