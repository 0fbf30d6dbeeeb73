package com.calsafen.jiyyo.care_provider.template_managing_tabs;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Test;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tab for diagnosis templates plus a switch for the captureDiagnosis preference, both kept in row
 * 1 of the local JSON database.
 */
public class DiagnosisTemplateManagement extends Fragment {

    ArrayList<String> diagnosisList;
    /**
     * Static, so every instance of this fragment shares these; the latest onCreateView decides
     * which views the tasks update.
     */
    static TextView noRecords;
    static RecyclerView recyclerView;
    static DiagnosisTemplateAdapter diagnosisTemplateAdapter;
    FloatingActionButton addNewDiagnosis;
    Switch captureData;
    /**
     * Value written by UpdateCaptureData; the listener sets it before each task starts.
     */
    boolean switchCheckedStatus = true;
    /**
     * Count from the last successful load; it is not reset when the table reports zero rows.
     */
    int size;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_manage_diagnosis, container, false);
        diagnosisList = new ArrayList<>();

        //initializing views
        recyclerView = view.findViewById(R.id.recycler_view_diagnosis);
        noRecords = view.findViewById(R.id.no_records_text_view);
        addNewDiagnosis = view.findViewById(R.id.add_diagnosis_template_id);

        //passing the list to adapter
        diagnosisTemplateAdapter = new DiagnosisTemplateAdapter(diagnosisList, getActivity());

        //initializing linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(diagnosisTemplateAdapter);
        captureData = view.findViewById(R.id.capture_data_switch);

        captureData.setText("Capture Diagnosis Data");
        // Loads the saved switch state in the background; setChecked only happens later in
        // onPostExecute.
        new FetchCaptureData().execute(captureData);

        captureData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed filters out the programmatic setChecked from FetchCaptureData, so only
                // a user toggle writes to the database.
                if (b == true && captureData.isPressed()) {
                    switchCheckedStatus = true;
                    new UpdateCaptureData().execute();
                } else if (b == false && captureData.isPressed()) {
                    switchCheckedStatus = false;
                    new UpdateCaptureData().execute();
                }
            }
        });

        addNewDiagnosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomDialougeBoxMedicineEdit(getActivity(), "diagnosisInsert").show();
            }
        });

        prepareTestData();
        return view;
    }

    public void prepareTestData() {
        new FetchLocalDiagnosis().execute();
        // This runs before the fetch finishes; the loaded entries reach the adapter through
        // refreshMyList in onPostExecute.
        diagnosisTemplateAdapter.notifyDataSetChanged();
    }

    public class FetchLocalDiagnosis extends AsyncTask<String, String, String> {
        private Context appContext;
        private String myjsonString = "";
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private Map<String, String> temp;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
            // A new list object each run; the adapter keeps its own list and gets these entries
            // only by copy.
            diagnosisList = new ArrayList<>();
            temp = new HashMap<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> db = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            db.fallbackToDestructiveMigration();
            databaseLocalSymptoms = db.build();
            String rows = databaseLocalSymptoms.daoAccessSymptoms().getRows();  //getting number of rows

            // Any count other than "0" reads row 1, so with several rows only the first is loaded.
            if (!rows.equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try {
                    // The diagnosis map's values are listed in its iteration order; a null model
                    // or map throws and size becomes 0.
                    temp = preferencesDataJsonModelItem.getDiagnosis();
                    for (String diagnosisSearchText: temp.values()) {
                        diagnosisList.add(diagnosisSearchText);
                    }
                    size = diagnosisList.size();
                } catch (Exception e) {
                    size = 0;
                }
            }
            databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // With size 0 the no-records text is shown and the adapter's list is left as it was.
            if (size > 0) {
                noRecords.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                diagnosisTemplateAdapter.refreshMyList(diagnosisList);
            } else {
                noRecords.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    private class FetchCaptureData extends AsyncTask<Switch, Switch, Switch> {
        private Context appContext;
        private Map<String, String> captureData;
        private String myjsonString = "";
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private boolean isChecked;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
        }

        @Override
        protected Switch doInBackground(Switch[] objects) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> db = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            db.fallbackToDestructiveMigration();
            databaseLocalSymptoms = db.build();
            try {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                captureData = preferencesDataJsonModelItem.getPreferencesSetting();
                // A missing row, preference map or captureDiagnosis key throws and falls back to
                // checked.
                String value = captureData.get("captureDiagnosis");
                // Anything other than "true", ignoring case, means unchecked.
                if (value.equalsIgnoreCase("true")) {
                    isChecked =  true;
                } else {
                    isChecked =  false;
                }
            } catch (Exception e) {
                isChecked = true;
            }
            databaseLocalSymptoms.close();
            return objects[0];
        }

        @Override
        protected void onPostExecute(Switch aSwitch) {
            super.onPostExecute(aSwitch);
            aSwitch.setChecked(isChecked);
        }

        @Override
        protected void onProgressUpdate(Switch... values) {
            super.onProgressUpdate(values);
        }
    }

    private class UpdateCaptureData extends AsyncTask<Test, Test, Test> {
        private Context appContext;
        private ArrayList<Test> testArrayList;
        private Map<String, String> captureData;
        private String myjsonString = "";
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private DatabaseLocalSymptoms databaseLocalSymptoms;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
            testArrayList = new ArrayList<>();
        }

        @Override
        protected Test doInBackground(Test[] objects) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> db = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            db.fallbackToDestructiveMigration();
            databaseLocalSymptoms = db.build();
            try {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                // No row is stored before the first template or setting: row 1 is made here, as
                // the template dialog makes it.
                if (preferencesDataJsonModelItem == null) {
                    preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(new ArrayList<>(), new ArrayList<>(), new HashMap<>(),
                            new ArrayList<>(), new ArrayList<>(), AppUtils.defaultCaptureSettings(), new ArrayList<>());
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(new PreferencesDataJsonModel(preferencesDataJsonModelItem,
                            AppUtils.todayDateString(), AppUtils.todayDateString(), DoctorPrefs.getString(appContext, "USERID")));
                }
                captureData = preferencesDataJsonModelItem.getPreferencesSetting();
                // A row saved without a settings map gets one here.
                if (captureData == null) {
                    captureData = new HashMap<>();
                }
                // Stored as the text "true" or "false", which is what FetchCaptureData compares
                // against.
                captureData.put("captureDiagnosis", ""+switchCheckedStatus);
                preferencesDataJsonModelItem.setPreferencesSetting(captureData);
                //updating json data in db
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                PreferencesDataJsonModel preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                myjsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                myjsonString = null;
            }
            databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(Test test) {
            super.onPostExecute(test);
            if (myjsonString == null) {
                return;
            }
            try {
                // Sends myjsonString under the stored USERID unless the update above failed;
                // send failures are only logged.
                ModelManager.getInstance().getLoginManager().AccountSpecificData(appContext, myjsonString,
                        DoctorPrefs.getString(appContext, "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Test... values) {
            super.onProgressUpdate(values);
        }
    }
}
