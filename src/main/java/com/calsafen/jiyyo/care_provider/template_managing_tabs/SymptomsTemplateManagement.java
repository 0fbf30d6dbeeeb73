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
import java.util.List;
import java.util.Map;

/**
 * Fragment listing the symptom templates stored in row 1 of the local "localJsonDatabase", with a
 * switch for the "captureSymptom" preference.
 */
public class SymptomsTemplateManagement extends Fragment {

    /**
     * Static, so each newly created view overwrites the references left by an earlier instance of
     * this fragment.
     */
    static RecyclerView recyclerView;
    static SymptomsTemplateAdapter symptomsTemplateAdapter;
    ArrayList<String> symptomsList;
    static TextView noRecords;
    FloatingActionButton addNewSymptom;
    Switch captureData;
    /**
     * Defaults to true, the same value FetchCaptureData falls back to when the stored setting
     * can't be read.
     */
    boolean switchCheckedStatus = true;

    /**
     * FetchLocalSymptom writes this on its background thread and reads it in onPostExecute. It
     * stays 0 until a fetch finds symptoms.
     */
    int size;

    public SymptomsTemplateManagement(){
        // Required empty public constructor
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(
                R.layout.activity_manage_symptoms, container, false);
        symptomsList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recycler_symptom);
        noRecords = view.findViewById(R.id.no_records_text_view);
        captureData = view.findViewById(R.id.capture_data_switch);
        addNewSymptom = view.findViewById(R.id.add_symptom_template_id);

        addNewSymptom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialougeBoxMedicineEdit(getActivity(), "symptomInsert").show();
            }
        });

        captureData.setText("Capture Symptoms Data");
        // Loads the stored setting asynchronously. The switch is passed in so onPostExecute can
        // set it on the UI thread.
        new FetchCaptureData().execute(captureData);

        captureData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed() skips the programmatic setChecked from FetchCaptureData, so only a
                // user toggle writes the setting back.
                if(isChecked && captureData.isPressed()){
                    switchCheckedStatus = true;
                    new UpdateCaptureData().execute();
                }else if(!isChecked && captureData.isPressed()){
                    switchCheckedStatus = false;
                    new UpdateCaptureData().execute();
                }
            }
        });

        symptomsTemplateAdapter = new SymptomsTemplateAdapter(symptomsList, getActivity());
        RecyclerView.LayoutManager listManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(listManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(symptomsTemplateAdapter);
        // The adapter must be attached before the fetch starts, since onPostExecute hands its
        // results to the adapter.
        prepareSymptomData();

        return view;
    }

    public void prepareSymptomData() {
        // execute returns at once. The fetched symptoms reach the adapter later, through
        // refreshMyList in onPostExecute.
        new FetchLocalSymptom().execute();
        symptomsTemplateAdapter.notifyDataSetChanged();
    }

    public class FetchLocalSymptom extends AsyncTask<String, String, String> {

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private DatabaseLocalSymptoms databaseLocalSymptoms;

        private Map<String, String> captureData;

        private List<String> symptomList1;

        private Context appContext;

        private String myjsonString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            symptomList1 = new ArrayList<String>();
            appContext = getContext().getApplicationContext();
            captureData = new HashMap<String, String>();
        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> database = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            database.fallbackToDestructiveMigration();
            databaseLocalSymptoms = database.build();
            // getRows returns a String, and any count other than "0" reads row 1. With "0", size
            // keeps its previous value.
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try{
                    symptomList1 = preferencesDataJsonModelItem.getSymptoms();
                    captureData = preferencesDataJsonModelItem.getPreferencesSetting();
                    // A null symptom list throws here and is treated as empty.
                    size = symptomList1.size();
                } catch (Exception e){
                    size = 0;
                }

            }
            databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(String myJsonString1) {
            super.onPostExecute(myJsonString1);
            if(size > 0) {
                noRecords.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Copied so the adapter's list is separate from the task's list.
                symptomsList = new ArrayList<>(symptomList1);
                symptomsTemplateAdapter.refreshMyList(symptomsList);
            }else {
                noRecords.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onProgressUpdate(String... strings) {
            super.onProgressUpdate(strings);
        }
    }

    private class FetchCaptureData extends AsyncTask<Switch, Switch, Switch> {
        private Context appContext;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private DatabaseLocalSymptoms databaseLocalSymptoms;

        private Map<String, String> captureData;

        private boolean isChecked;

        private String myjsonString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
        }

        @Override
        protected Switch doInBackground(Switch... switches) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> database = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            database.fallbackToDestructiveMigration();
            databaseLocalSymptoms = database.build();
            try {
                // Any failure here (no row, no settings map, missing key) lands in the catch and
                // leaves the switch on.
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                captureData = preferencesDataJsonModelItem.getPreferencesSetting();
                // The comparison ignores case, so "true" and "TRUE" both mean on. Any other value
                // turns the switch off.
                if(captureData.get("captureSymptom").equalsIgnoreCase("true")){
                    isChecked = true;
                }else {
                    isChecked = false;
                }

            }catch (Exception e){
                isChecked = true;
            }
            databaseLocalSymptoms.close();
            return switches[0];
        }

        @Override
        protected void onPostExecute(Switch aSwitch) {
            super.onPostExecute(aSwitch);
            aSwitch.setChecked(isChecked);
        }

        @Override
        protected void onProgressUpdate(Switch... switches) {
            super.onProgressUpdate(switches);
        }
    }

    private class UpdateCaptureData extends AsyncTask<Test, Test, Test> {
        private Context appContext;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private DatabaseLocalSymptoms databaseLocalSymptoms;

        private Map<String, String> captureData;

        private String myjsonString = "";

        private ArrayList<Test> testArrayList;

        private boolean saved;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
            testArrayList = new ArrayList<>();
        }

        @Override
        protected Test doInBackground(Test... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> database = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            database.fallbackToDestructiveMigration();
            databaseLocalSymptoms = database.build();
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
                // Stored as the text "true" or "false" (false+"" gives "false"), which is the form
                // FetchCaptureData parses back.
                captureData.put("captureSymptom", switchCheckedStatus+"");
                preferencesDataJsonModelItem.setPreferencesSetting(captureData);
                // Rewrites the whole row 1 JSON. Other preferences in it are written back exactly
                // as they were read.
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                // Read back after the update, so AccountSpecificData gets the full stored row and
                // not just the item JSON.
                PreferencesDataJsonModel preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                myjsonString = new Gson().toJson(preferencesDataJsonModel,
                        PreferencesDataJsonModel.class);
                saved = true;
            } catch (Exception e) {

            }
            databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(Test test) {
            super.onPostExecute(test);
            if (!saved) {
                return;
            }
            try {
                // Runs on the UI thread after the local write, and only when it succeeded.
                ModelManager.getInstance()
                        .getLoginManager()
                        .AccountSpecificData(appContext, myjsonString,
                                DoctorPrefs.getString(appContext, "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onProgressUpdate(Test... strings) {
            super.onProgressUpdate(strings);

        }
    }
}
