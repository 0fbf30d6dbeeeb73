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
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Medicines;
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
 *  This is setting page for medicine pages where users can set if they want to capture medicine
 *  data or not.
 *
 */
public class MedicineTemplateManagement extends Fragment {

    /**
     * These fields are static, so they are shared by every instance of this fragment. Each
     * onCreateView overwrites them with the newest views and adapter.
     */
    static RecyclerView recyclerView;
    static MedicineTemplateAdapter medicineTemplateAdapter;
    // to initiate empty screen
    static TextView noRecords;
    // for add medicine button
    FloatingActionButton addMedicine;
    Switch captureData;
    List<Medicines> medicinesArrayList;
    // for the capture data switch
    boolean switchCheckedStatus = true;
    /**
     * FetchLocalMedicine sets this on its background thread and reads it in onPostExecute. It is
     * not reset when no row is stored, so the previous count decides which view is shown then.
     */
    int size;

    /**
     * Runs the same background fetch as prepareMedicineData, so the list shows the current stored
     * data.
     */
    public void Reload() {
        FetchLocalMedicine fetchLocalMedicine = new FetchLocalMedicine();
        fetchLocalMedicine.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_manage_medicine, container, false);
        medicinesArrayList = new ArrayList<>();
        // for recycling view
        recyclerView = v.findViewById(R.id.billing_template_recycler_view_id);
        noRecords = v.findViewById(R.id.no_records_text_view);
        addMedicine = v.findViewById(R.id.add_medicine_template_id);
        captureData = v.findViewById(R.id.capture_data_switch);

        // The adapter keeps this list object. FetchLocalMedicine later assigns new lists to
        // medicinesArrayList, so the adapter changes only through refreshMyList, not through this
        // field.
        medicineTemplateAdapter = new MedicineTemplateAdapter(medicinesArrayList, getActivity());
        RecyclerView.LayoutManager ADayLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(ADayLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(medicineTemplateAdapter);

        captureData.setText("Capture Medicine Data");

        // The stored state arrives in onPostExecute, after the listener below is attached. It is
        // applied with setChecked.
        FetchCaptureData fetchCaptureData = new FetchCaptureData();
        fetchCaptureData.execute(captureData);

        captureData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed separates user taps from the setChecked call in FetchCaptureData, so
                // loading the stored value does not write it straight back.
                if (isChecked && captureData.isPressed()) {
                    // UpdateCaptureData reads this field on its background thread instead of
                    // taking it as a parameter.
                    switchCheckedStatus = true;
                    UpdateCaptureData updateCaptureData = new UpdateCaptureData();
                    updateCaptureData.execute();

                } else if (!isChecked && captureData.isPressed()) {
                    switchCheckedStatus = false;
                    UpdateCaptureData updateCaptureData = new UpdateCaptureData();
                    updateCaptureData.execute();
                }
            }
        });
        addMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same dialog class in "MedicineInsert" mode.
                CustomDialougeBoxMedicineEdit customDialougeBoxMedicineEdit = new CustomDialougeBoxMedicineEdit(getActivity(), "MedicineInsert");
                customDialougeBoxMedicineEdit.show();
            }
        });
        setTextViews();
        onClickListener();
        prepareMedicineData();
        return v;
    }

    /**
     *
     *  This method gets the medicines from the local data, so that inserted, edited or deleted
     *  items are shown after they are stored locally.
     *
     */

    public void prepareMedicineData() {
        // The fetch is asynchronous. The rows shown change only when its onPostExecute calls
        // refreshMyList, not at the notify below.
        FetchLocalMedicine fetchLocalMedicine = new FetchLocalMedicine();
        fetchLocalMedicine.execute();
        medicineTemplateAdapter.notifyDataSetChanged();
    }

    public void onClickListener() {
    }

    public void setTextViews() {
    }

    /**
     *
     *  Loads the medicine list from the local preferences data and shows it,
     *  or shows the empty view when there are no medicines.
     *
     */

    public class FetchLocalMedicine extends AsyncTask<String, String, String> {
        private Context appContext;

        private String myjsonString = "";
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
            // A new list each run. It is replaced with the stored list when a row exists.
            medicinesArrayList = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            final RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) databaseBuilder.build();

            String rows = databaseLocalSymptoms.daoAccessSymptoms().getRows();

            if (!rows.equals("0")) {

                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);

                // A null medicines list in the stored JSON throws here. size becomes 0, so the
                // empty view is shown.
                try {
                    medicinesArrayList=preferencesDataJsonModelItem.getMedicinesList();
                    size = medicinesArrayList.size();
                } catch (Exception e) {
                    // no medicines list
                    size = 0;
                }

            }

            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // When size is 0, the recycler view is hidden and the empty text is shown instead.
            if (size > 0) {
                // hide the empty view
                noRecords.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A copy, because refreshMyList clears the adapter's list before adding.
                ArrayList<Medicines> medicinesArrayList2 = new ArrayList<>(medicinesArrayList);
                medicineTemplateAdapter.refreshMyList(medicinesArrayList2);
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

    /**
     * Reads "captureMedicine" from the stored preference settings and applies it to the switch
     * passed in. The switch is set on the UI thread.
     */
    private class FetchCaptureData extends AsyncTask<Switch, Switch, Switch> {
        private Context appContext;

        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private Map<String, String> preferencesSettings;
        private boolean isChecked;

        private String myjsonString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
        }

        @Override
        protected Switch doInBackground(Switch... switches) {

            final RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) databaseBuilder.build();
            try {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();
                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                // locally stored preference settings
                preferencesSettings = preferencesDataJsonModelItem.getPreferencesSetting();
                // whether medicine data is captured
                String medicine = preferencesSettings.get("captureMedicine");
                // Any value other than "true" (in any case) leaves the switch unchecked.
                if (medicine.equalsIgnoreCase("true")) {
                    isChecked = true;
                } else {
                    isChecked = false;
                }

            } catch (Exception e) {
                // Any failure falls back to checked: no stored row, no settings map, or a missing
                // key (null value). This matches the initial switchCheckedStatus of true.
                isChecked = true;
            }

            databaseLocalSymptoms.close();

            return switches[0];
        }

        @Override
        protected void onPostExecute(Switch compoundButton) {
            super.onPostExecute(compoundButton);
            // A programmatic change. The listener sees isPressed false and writes nothing.
            compoundButton.setChecked(isChecked);

        }

        @Override
        protected void onProgressUpdate(Switch... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Stores switchCheckedStatus under "captureMedicine" in row 1, then sends the whole stored row
     * with AccountSpecificData.
     */
    private class UpdateCaptureData extends AsyncTask<Test, Test, Test> {
        private Context appContext;

        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private Map<String, String> preferencesSettings;
        private String myjsonString = "";
        private ArrayList<Test> testArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appContext = getContext().getApplicationContext();
            testArrayList = new ArrayList<>();
        }

        @Override
        protected Test doInBackground(Test... strings) {
            final RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(appContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) databaseBuilder.build();
            // Any failure here leaves the stored row unchanged, and onPostExecute then sends
            // nothing.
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
                preferencesSettings = preferencesDataJsonModelItem.getPreferencesSetting();
                // A row saved without a settings map gets one here.
                if (preferencesSettings == null) {
                    preferencesSettings = new HashMap<>();
                }
                // "" + boolean gives "true" or "false". FetchCaptureData compares this with
                // equalsIgnoreCase("true").
                preferencesSettings.put("captureMedicine", "" + switchCheckedStatus);
                preferencesDataJsonModelItem.setPreferencesSetting(preferencesSettings);
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(gson.toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                // The whole row is re-read after the update, so the JSON sent is the full stored
                // model and not just the item.
                PreferencesDataJsonModel preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                myjsonString = gson.toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);

            } catch (Exception e) {
                e.printStackTrace();
                myjsonString = null;
            }
            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute(Test s) {
            super.onPostExecute(s);
            if (myjsonString == null) {
                return;
            }
            try {
                // A failure to send is only logged. The local setting is kept.
                ModelManager.getInstance().getLoginManager()
                        .AccountSpecificData(appContext, myjsonString, DoctorPrefs.getString(appContext, "USERID"));
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Test... values) {
            super.onProgressUpdate(values);
        }
    }
}
