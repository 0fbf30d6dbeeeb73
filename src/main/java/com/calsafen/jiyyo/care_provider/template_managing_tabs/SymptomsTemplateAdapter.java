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
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists symptom names as plain strings, using the same row layout as the medicine list. Editing
 * reuses CustomDialougeBoxMedicineEdit in "symptomEdit" mode.
 */
public class SymptomsTemplateAdapter  extends RecyclerView.Adapter<SymptomsTemplateAdapter.MyViewHolder> {

    /**
     * This is the caller's list object. refreshMyList clears and refills it in place.
     */
    List<String> symptomsList;
    Activity activity;
    int indexToDelete;


    public SymptomsTemplateAdapter(List<String> symptomsList, Activity activity) {
        this.symptomsList = symptomsList;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return symptomsList.size();
    }

    /**
     * The argument must be a different list from symptomsList. clear runs first, so passing the
     * same object would leave the list empty.
     */
    public void refreshMyList(ArrayList<String> testArrayList) {
        symptomsList.clear();
        symptomsList.addAll(testArrayList);
        notifyDataSetChanged();

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView symptomsTextView;
        public RelativeLayout delete;

        public RelativeLayout editView;

        public MyViewHolder(View view) {
            super(view);
            symptomsTextView = view.findViewById(R.id.txtTemplateName);
            delete = view.findViewById(R.id.deleteButton);
            editView = view.findViewById(R.id.editButton);
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final String symptoms = symptomsList.get(position);
        holder.symptomsTextView.setText(symptoms);
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument order differs from the medicine edit call: the mode comes first,
                // then the position, then the symptom text.
                CustomDialougeBoxMedicineEdit customDialougeBoxMedicineEdit = new CustomDialougeBoxMedicineEdit(activity, "symptomEdit", position, symptomsList.get(position));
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

                final android.app.AlertDialog alertDialog = dialogBuilder.show();
                TextView textView=dialogView.findViewById(R.id.infoTitleTextView);
                textView.setText("Delete symptom");

                final RelativeLayout cancel = dialogView.findViewById(R.id.cancelButton);
                final RelativeLayout closeButtton=dialogView.findViewById(R.id.closeButton);
                final RelativeLayout deleteButton=dialogView.findViewById(R.id.deleteReminderButton);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the task starts, because DeleteSymptom reads this field on
                        // its background thread.
                        indexToDelete=position;
                        DeleteSymptom deleteSymptom=new DeleteSymptom();
                        deleteSymptom.execute(deleteButton.getContext());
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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_template_item_list, parent, false);

        return new MyViewHolder(itemView);

    }

    /**
     * Removes the symptom at indexToDelete from row 1, writes the row back, sends the re-read row
     * and refreshes the adapter with the remaining symptoms.
     */
    private class DeleteSymptom extends AsyncTask<Context, Context, Context> {

        String myJsonString;
        PreferencesDataJsonModel preferencesDataJsonModel;
        PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        DatabaseLocalSymptoms databaseLocalSymptoms;
        List<String> temp;
        ArrayList<String> refreshedSymptoms;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stays empty when the table is empty, so the shown list is cleared in that case.
            temp=new ArrayList<>();
        }

        @Override
        protected Context doInBackground(Context... context) {
            final RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context[0], DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) databaseBuilder.build();
            String rows = databaseLocalSymptoms.daoAccessSymptoms().getRows();

            // Proceeds for any count other than "0", as the medicine delete and the list reader
            // do; row 1 is the one read and written.
            if (!rows.equals("0")) {

                myJsonString=databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson=new Gson();
                preferencesDataJsonModelItem=gson.fromJson(myJsonString,PreferencesDataJsonModelItem.class);
                temp=preferencesDataJsonModelItem.getSymptoms();
                // Because indexToDelete is an int, this removes by position, not by value. For
                // example, ["a","b"] with index 1 becomes ["a"]. The index must lie within
                // 0..size-1, since no catch surrounds this call.
                temp.remove(indexToDelete);
                preferencesDataJsonModelItem.setSymptoms(temp);
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(gson.toJson(preferencesDataJsonModelItem,PreferencesDataJsonModelItem.class),1);
                preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                // myJsonString now holds the whole stored row. This is what AccountSpecificData
                // receives.
                myJsonString=gson.toJson(preferencesDataJsonModel,PreferencesDataJsonModel.class);

            }
            databaseLocalSymptoms.close();

            return context[0];
        }

        @Override
        protected void onPostExecute(Context context) {
            super.onPostExecute(context);
            // A copy, because refreshMyList clears the adapter's list before adding.
            refreshedSymptoms=new ArrayList<>(temp);
            refreshMyList(refreshedSymptoms);
            indexToDelete=-1;
            try{
                // A failure to send is only logged. The local delete has already been stored.
                ModelManager.getInstance().getLoginManager()
                        .AccountSpecificData(context, myJsonString, DoctorPrefs.getString(context, "USERID"));
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        @Override
        protected void onProgressUpdate(Context... values) {
            super.onProgressUpdate(values);
        }
    }
}
