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
 * Tab listing the test templates kept in the locally stored preferences JSON (row 1 of
 * "localJsonDatabase"), with a switch for the "captureTest" setting and a button that opens the
 * insert dialog.
 */
public class TestTemplateManagement extends Fragment {
    static TextView noRecords;
    static RecyclerView recyclerView;
    FloatingActionButton addTest;
    static TestTemplateAdapter testTemplateAdapter;
    int size;
    List<Test> testArrayList;
    Switch captureData;
    /**
     * Starts true to match the default FetchCaptureData applies when the setting can't be read.
     */
    boolean switchCheckedStatus =true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_manage_test, container, false);
        testArrayList = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_test);
        noRecords = (TextView) view.findViewById(R.id.no_records_text_view);
        captureData = (Switch) view.findViewById(R.id.capture_data_switch);
        addTest = (FloatingActionButton) view.findViewById(R.id.add_test_template_id);
        testTemplateAdapter = new TestTemplateAdapter(testArrayList, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(testTemplateAdapter);
        captureData.setText("Capture Test Data");
        // The switch is handed to the task so onPostExecute can set it on the main thread once the
        // stored value is read.
        new FetchCaptureData().execute(captureData);
        captureData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only user toggles are saved, not the programmatic setChecked from FetchCaptureData
                if (b && captureData.isPressed()) {
                    switchCheckedStatus = true;
                    new UpdateCaptureData().execute();
                } else if (!b && captureData.isPressed()){
                    switchCheckedStatus = false;
                    new UpdateCaptureData().execute();
                }
            }
        } );
        addTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialougeBoxMedicineEdit(getActivity(), "testInsert").show();
            }
        });
        prepareMedicineData();
        return view;
    }
    public void prepareMedicineData() {
        new testAsync().execute();
        // The list is still loading at this point; the rows reach the adapter through
        // refreshMyList in FetchLocalTest.onPostExecute.
        testTemplateAdapter.notifyDataSetChanged();
    }
    /**
     * Concrete subclass only because FetchLocalTest is abstract and can't be instantiated
     * directly.
     */
    private class testAsync extends FetchLocalTest{
    }
    public  abstract class FetchLocalTest extends AsyncTask<String, String, String> {
        private Context appContext;
        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
            // Cleared before each load so rows from an earlier run aren't shown.
            testArrayList = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Each task opens its own database instance and closes it before returning.
            RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = builder.build();
            // Row count comes back as a string; "0" means no preferences row exists yet, so
            // parsing is skipped.
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                // A null parsed item or a null test list throws here, and that is treated as zero
                // records.
                try {
                    testArrayList = preferencesDataJsonModelItem.getTestList();
                    size = testArrayList.size();
                }catch (Exception e){
                    size =0;
                }
            }
            databaseLocalSymptoms.close();
            return null;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (size > 0) {
                noRecords.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The adapter gets a copy, so later reassignment of testArrayList doesn't change
                // what it shows.
                testTemplateAdapter.refreshMyList(new ArrayList<>(testArrayList));
            } else {
                noRecords.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }
    private class UpdateCaptureData extends AsyncTask<Test, Test, Test>{
        private Context appContext;
        private Map<String,String> captureData;
        private ArrayList<Test> testArrayList;
        private boolean saved;
        private boolean failed;
        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
            testArrayList = new ArrayList<>();
        }
        @Override
        protected Test doInBackground(Test... tests) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = builder.build();
            try {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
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
                // Stored as the string "true" or "false", which FetchCaptureData compares
                // case-insensitively. switchCheckedStatus is read when this runs, not when the
                // task was created.
                captureData.put("captureTest",switchCheckedStatus+"");
                preferencesDataJsonModelItem.setPreferencesSetting(captureData);
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem,PreferencesDataJsonModelItem.class),1);
                saved = true;
                // The full row is read back after the update so the account data receives what was
                // actually saved.
                PreferencesDataJsonModel preferencesDataJsonModel =  databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                myjsonString = new Gson().toJson(preferencesDataJsonModel,PreferencesDataJsonModel.class);
            }catch (Exception e){
                e.printStackTrace();
                failed = true;
            }
            databaseLocalSymptoms.close();
            return null;
        }
        @Override
        protected void onPostExecute(Test s) {
            super.onPostExecute(s);
            if (failed) {
                if (!saved) {
                    switchCheckedStatus = !switchCheckedStatus;
                    TestTemplateManagement.this.captureData.setChecked(switchCheckedStatus);
                }
                return;
            }
            try {
                ModelManager.getInstance().getLoginManager().AccountSpecificData(appContext, myjsonString, DoctorPrefs.getString(appContext, "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        protected void onProgressUpdate(Test... values) {
            super.onProgressUpdate(values);
        }
    }
    private class FetchCaptureData extends AsyncTask<Switch, Switch, Switch> {
        private Context appContext;
        private Map<String,String> captureData;
        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private boolean isChecked = true;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
        }

        @Override
        protected Switch doInBackground(Switch... Capture) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = builder.build();
            try {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                captureData = preferencesDataJsonModelItem.getPreferencesSetting();
                String captureData1 = captureData.get("captureTest");
                // Only "true", in any letter case, turns the switch on; any other stored value
                // turns it off.
                if(captureData1.equalsIgnoreCase("true")){
                    isChecked = true;
                }else{
                    isChecked = false;
                }
            }catch (Exception e){
                isChecked = true;
            }
            databaseLocalSymptoms.close();
            return Capture[0];
        }
        @Override
        protected void onPostExecute(Switch s) {
            super.onPostExecute(s);
            // This fires the change listener, but isPressed is false here, so the value isn't
            // written back.
            s.setChecked(isChecked);
        }
        @Override
        protected void onProgressUpdate(Switch... values) {
            super.onProgressUpdate(values);
        }
    }
}
