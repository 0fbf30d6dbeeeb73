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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists diagnosis templates and deletes them from the single preferences JSON row kept in the
 * local Room database.
 */
public class DiagnosisTemplateAdapter extends RecyclerView.Adapter<DiagnosisTemplateAdapter.MyViewHolder> {
    List<String> diagnosisList;
    Activity activity;
    /**
     * Position picked for deletion; it is set just before DeleteDiagnosis runs and reset to -1
     * when it finishes.
     */
    int indexToDelete;

    public DiagnosisTemplateAdapter(List<String> diagnosisList, Activity activity) {
        this.diagnosisList = diagnosisList;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView diagnosis, description;
        public RelativeLayout delete, editView;

        public MyViewHolder(View view) {
            super(view);
            diagnosis = view.findViewById(R.id.txtTemplateName);
            delete = view.findViewById(R.id.deleteButton);
            editView = view.findViewById(R.id.editButton);
        }
    }

    @Override
    public int getItemCount() {
        return diagnosisList.size();
    }

    /**
     * Clears before copying, so passing this adapter's own list object would leave it empty.
     */
    public void refreshMyList(ArrayList<String> list) {
        diagnosisList.clear();
        diagnosisList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        String diagnosisTemplate = diagnosisList.get(position);
        myViewHolder.diagnosis.setText(diagnosisTemplate);

        myViewHolder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is used both to read the text and as the
                // index handed to the edit dialog.
                new CustomDialougeBoxMedicineEdit(activity, diagnosisList.get(position), "diagnosisEdit", position).show();
            }
        });

        myViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(myViewHolder.delete.getContext());
                LayoutInflater layoutInflaterService = LayoutInflater.from(myViewHolder.delete.getContext());
                View dialogView = layoutInflaterService.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
                builder.setView(dialogView);

                final AlertDialog ad = builder.show();

                TextView deleteTitle = dialogView.findViewById(R.id.infoTitleTextView);
                deleteTitle.setText("Delete Diagnosis");

                RelativeLayout cancelBtn = dialogView.findViewById(R.id.cancelButton);
                RelativeLayout closebtn = dialogView.findViewById(R.id.closeButton);
                RelativeLayout deleteReminderButton = dialogView.findViewById(R.id.deleteReminderButton);

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });

                deleteReminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the bind-time position, which DeleteDiagnosis matches against the
                        // order of the stored diagnosis keys.
                        indexToDelete = position;
                        new DeleteDiagnosis().execute(deleteReminderButton.getContext());
                        ad.dismiss();
                    }
                });

                closebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ad.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_template_item_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    //Room database
    private class DeleteDiagnosis extends AsyncTask<Context, Context, Context> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Fresh containers for each run; diagnosisMap is replaced by the parsed model's map
            // once a row is read.
            temp = new ArrayList<>();
            diagnosisMap = new LinkedHashMap<>();
        }

        Map<String, String> diagnosisMap;
        DatabaseLocalSymptoms databaseLocalSymptoms;
        ArrayList<String> temp;
        String myJsonString;
        PreferencesDataJsonModel preferencesDataJsonModel;
        PreferencesDataJsonModelItem preferencesDataJsonModelItem;


        @Override
        protected Context doInBackground(Context[] objects) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> db = Room.databaseBuilder(objects[0], DatabaseLocalSymptoms.class, "localJsonDatabase");
            db.fallbackToDestructiveMigration();
            databaseLocalSymptoms = db.build();
            String rows = databaseLocalSymptoms.daoAccessSymptoms().getRows();  //getting number of rows

            // Any row count other than "0" reads and writes row 1; with none, temp stays empty and
            // myJsonString stays null.
            if (!rows.equals("0")) {
                myJsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myJsonString, PreferencesDataJsonModelItem.class);

                diagnosisMap = preferencesDataJsonModelItem.getDiagnosis();
                // Key order here decides which entry indexToDelete removes, e.g. index 1 of keys
                // [a, b, c] removes b.
                for (String key : diagnosisMap.keySet()){
                    temp.add(key);
                }

                // An index past the end, say 3 with three keys, throws; nothing is removed and the
                // unchanged map is still written back.
                try {
                    diagnosisMap.remove(temp.get(indexToDelete));
                    temp.remove(indexToDelete);
                } catch (Exception e) {
                    indexToDelete = -1;
                }

                //setting the updated diagnosis map back to model
                preferencesDataJsonModelItem.setDiagnosis(diagnosisMap);

                //updating json data in db
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                // Re-reads the stored row so the whole entity, not just the item, is serialized
                // for the account call below.
                preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                myJsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
            }

            databaseLocalSymptoms.close();
            return objects[0];
        }

        @Override
        protected void onPostExecute(Context context) {
            super.onPostExecute(context);
            // Replaces the shown list with the remaining keys; an empty temp clears the list.
            refreshMyList(temp);
            indexToDelete = -1;

            try {
                // Sends the updated JSON under the USERID from DoctorPrefs; a failure is only
                // logged and the local delete stands.
                ModelManager.getInstance().getLoginManager().AccountSpecificData(context, myJsonString,
                        DoctorPrefs.getString(context, "USERID"));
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
