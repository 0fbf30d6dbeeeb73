package com.calsafen.jiyyo.care_provider.template_managing_tabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Medicines;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Test;
import com.calsafen.jiyyo.model.LoginManager;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.trie.TrieLeafObjectLabTest;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Dialog to view, edit or insert template entries (symptoms, diagnoses, medicines, tests). All of
 * them live in one JSON document in row 1 of the localJsonDatabase Room database. The view string
 * picks the mode: "...Edit" and "...View" match case-sensitively, "...Insert" ignores case. Each
 * save starts one AsyncTask that reads row 1, changes one collection, writes it back and refreshes
 * the matching management screen.
 */
public class CustomDialougeBoxMedicineEdit extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public Button save;
    public EditText name;
    public RelativeLayout crossBtn;
    public Medicines medicines;
    public Test test;
    public String diagnosis;
    public String symptom;
    public Spinner type;
    String view;
    int position;
    public TextView infoTitleTextView;

    /**
     * Medicine edit and view modes. position is the entry's index in the stored medicines list.
     * The other subjects get placeholder values.
     */
    public CustomDialougeBoxMedicineEdit(Activity a, Medicines x, String view, int position) {
        super(a);
        this.activity = a;
        this.medicines = x;
        this.view=view;
        this.position=position;
        this.test = new Test(null,null,null);
        this.diagnosis = " ";
        this.symptom= " ";
    }

    /**
     * Test edit and view modes. position is the entry's index in the stored test list.
     */
    public CustomDialougeBoxMedicineEdit(Activity a, Test x, String view, int position) {
        super(a);
        this.activity = a;
        this.test = x;
        this.view=view;
        this.position=position;
        this.medicines = new Medicines(null,null,null);
        this.diagnosis =" ";
        this.symptom = " ";
    }

    /**
     * Diagnosis edit and view modes. x is the current diagnosis text, which UpdateDiagnosis later
     * uses as the key to replace. test stays null here.
     */
    public CustomDialougeBoxMedicineEdit(Activity a, String x, String view, int position) {
        super(a);
        this.activity = a;
        this.test = this.test;
        this.view=view;
        this.position=position;
        this.medicines = new Medicines(null,null,null);
        this.diagnosis = x;
        this.symptom = " ";
    }

    /**
     * Symptom edit and view modes. The argument order (view before position, symptom text last) is
     * what separates this overload from the diagnosis one above.
     */
    public CustomDialougeBoxMedicineEdit(Activity a, String  view, int position,String symptom) {
        super(a);
        this.activity = a;
        this.test = this.test;
        this.view=view;
        this.position=position;
        this.medicines = new Medicines(null,null,null);
        this.diagnosis = " ";
        this.symptom = symptom;
    }

    /**
     * Insert modes. position keeps its default of 0, and the insert tasks do not read it.
     */
    public CustomDialougeBoxMedicineEdit(Activity activity, String view) {
        super(activity);
        this.activity= activity;
        this.view=view;
        this.medicines = new Medicines(null,null,null);
        this.test = new Test(null,null,null);
        this.diagnosis =" ";
        this.symptom = " ";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialouge_medicine_edit);
        save = findViewById(R.id.saveBtn);
        crossBtn= findViewById(R.id.crossBtn);
        name= findViewById(R.id.medicine_itemName);
        type = findViewById(R.id.medicine_sub_type);
        infoTitleTextView = findViewById(R.id.infoTitleTextView);
        if(view.equals("testEdit")||view.equals("testView")) {
            name.setText(test.getItemName());
            type.setVisibility(View.GONE);
            infoTitleTextView.setText("Edit Test");
        }
        else if(view.equals("medicineEdit")||view.equals("medicineView")) {
            name.setText(medicines.getItemName());
            String[] medTypes={"Tablet","Capsule","Injection","Drops","Syrup","Gel","Ointment","Suspension","Suppliment","Sachet","Powder","Solution"};
            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_dropdown_item,medTypes);
            type.setAdapter(arrayAdapter);
            // Matching ignores case, but the spinner is set to the list's own spelling, and that
            // spelling is what save stores. A subtype not in medTypes, such as "Inhalers" or
            // "Suppositories" from the insert list, leaves the spinner on its first entry,
            // "Tablet", and saving writes that.
            if(medicines.getItemSubType().equalsIgnoreCase("Tablet")){
                type.setSelection(arrayAdapter.getPosition("Tablet"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Capsule")){
                type.setSelection(arrayAdapter.getPosition("Capsule"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Injection")){
                type.setSelection(arrayAdapter.getPosition("Injection"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Drops")){
                type.setSelection(arrayAdapter.getPosition("Drops"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Syrup")){
                type.setSelection(arrayAdapter.getPosition("Syrup"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Gel")){
                type.setSelection(arrayAdapter.getPosition("Gel"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Ointment")){
                type.setSelection(arrayAdapter.getPosition("Ointment"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Suspension")){
                type.setSelection(arrayAdapter.getPosition("Suspension"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Suppliment")){
                type.setSelection(arrayAdapter.getPosition("Suppliment"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Sachet")){
                type.setSelection(arrayAdapter.getPosition("Sachet"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Powder")){
                type.setSelection(arrayAdapter.getPosition("Powder"));
            }
            else if(medicines.getItemSubType().equalsIgnoreCase("Solution")){
                type.setSelection(arrayAdapter.getPosition("Solution"));
            }
            infoTitleTextView.setText("Edit Medicine");
        }
        else if(view.equals("diagnosisEdit")||view.equals("diagnosisView")) {
            name.setText(diagnosis);
            type.setVisibility(View.GONE);
            infoTitleTextView.setText("Edit Diagnosis");
        }
        else if(view.equals("symptomEdit")||view.equals("symptomView")){
            name.setText(symptom);
            type.setVisibility(View.GONE);
            infoTitleTextView.setText("Edit Symptom");
        }
        else if(view.equalsIgnoreCase("symptomInsert")){
            name.setText("");
            type.setVisibility(View.GONE);
            infoTitleTextView.setText("Insert Symptom");
        }
        else if(view.equalsIgnoreCase("diagnosisInsert")){
            name.setText("");
            type.setVisibility(View.GONE);
            infoTitleTextView.setText("Insert Diagnosis");
        }

        else if(view.equalsIgnoreCase("medicineInsert")){
            name.setText("");
            // This list differs from the one used when editing medicines; the subtypes offered
            // here are the ones new entries can carry.
            String[] medTypes={"Tablet","Capsule","Syrup","Injection","Drops","Inhalers","Suppositories"};
            ArrayAdapter<String> medicineArrayAdapter=new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_dropdown_item,medTypes);
            type.setAdapter(medicineArrayAdapter);
            name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            infoTitleTextView.setText("Insert Medicine");
        }

        else if(view.equalsIgnoreCase("testInsert")){
            name.setText("");
            type.setVisibility(View.GONE);
            infoTitleTextView.setText("Insert Test");
        }

        // In view modes the button only closes. No save branch matches a "...View" mode, so the
        // click goes straight to dismiss().
        if(view.equals("testView")||view.equals("medicineView")||view.equals("diagnosisView")||view.equals("symptomView")){
            save.setText("CLOSE");
        }

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(view.equals("medicineEdit")) {
                    // The dialog's medicines object is changed in place, and UpdateMedicine
                    // appends that same object.
                    String medicineSubType = type.getSelectedItem().toString();
                    medicines.setItemName(name.getText().toString());
                    medicines.setItemSubType(medicineSubType);
                    new UpdateMedicine().execute(medicines);
                }
                else if(view.equals("testEdit")) {
                    test.setItemName(name.getText().toString());
                    type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
                        {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent)
                        {

                        }
                    });
                    new UpdateTest().execute(test);
                }
                else if(view.equals("diagnosisEdit")){
                        // The old text must be captured before the field is overwritten.
                        // UpdateDiagnosis removes the key it is given and reads the new text from
                        // the field, so assigning first would pass the new text and leave the old
                        // entry in place.
                        String diagnoTemp = diagnosis;
                        diagnosis = name.getText().toString();
                        new UpdateDiagnosis().execute(diagnoTemp);

                }
                else if(view.equals("symptomEdit")){
                    // Symptoms are replaced by list position, not by value, so the task only needs
                    // the new text.
                    String symptomTemp = symptom;
                    symptom = name.getText().toString();
                    new UpdateSymptom().execute(symptom);
                }

                else if(view.equalsIgnoreCase("symptomInsert")){
                    new InsertSymptoms().execute(name.getText().toString());
                }

                else if(view.equalsIgnoreCase("diagnosisInsert")){
                        new InsertOfflineDiagnosis().execute(name.getText().toString());
                }

                else if(view.equalsIgnoreCase("medicineInsert")){
                    String medicineSubType = type.getSelectedItem().toString();
                    // New medicines get the item type "Medicine" and the selected subtype.
                    Medicines medicinesTemp = new Medicines(name.getText().toString(),"Medicine",medicineSubType);
                        new InsertOfflineMedicine().execute(medicinesTemp);
                }

                else if(view.equalsIgnoreCase("testInsert")){
                       new InsertOfflineTest().execute(name.getText().toString());

                }

                // The dialog closes right after the task starts. The task keeps running and
                // refreshes the screen itself when done.
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Adds one symptom to row 1 and creates the row if needed, then reloads it and refreshes the
     * symptom screen.
     */
    private class InsertSymptoms extends AsyncTask < String, String, String > {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String currentDate;

        private PreferencesDataJsonModel preferencesDataJsonModel;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private List < String > tempList = new ArrayList< String >();
        private String myjsonString = "";
        /**
         * Inside this task these fields shadow the dialog's diagnosis field. This one is the empty
         * map used only when a fresh item has to be built.
         */
        LinkedHashMap<String,String> diagnosis;
        List<Medicines> medicinesList;
        List<Test> testTempList;
        List<BillingItems> billingItemsList;
        Map<String, String> preferencesSetting;

        public InsertSymptoms() {

        }

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            diagnosis = new LinkedHashMap<String,String>();
            medicinesList = new ArrayList<Medicines>();
            testTempList = new ArrayList<Test>();
            billingItemsList = new ArrayList<BillingItems>();
            preferencesSetting = AppUtils.defaultCaptureSettings();
        }



        @Override
        protected String doInBackground(String... strings) {

            billingItemsList = new ArrayList<BillingItems>();
            RoomDatabase.Builder builder = Room.databaseBuilder(activity, DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            // No Locale is given, so the full month name follows the device's default locale.
            DateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy");
            currentDate = dateFormat.format(date);

            try{
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                tempList = preferencesDataJsonModelItem.getSymptoms();
                // Skips exact, case-sensitive duplicates and empty text; in both cases row 1 is
                // left as it was.
                if ((!preferencesDataJsonModelItem.getSymptoms().contains(strings[0]))&&strings[0].length()>0) {
                    preferencesDataJsonModelItem.addSymptoms(strings[0]);
                    preferencesSetting.clear();
                    preferencesSetting = preferencesDataJsonModelItem.getPreferencesSetting();
                    String symptomCaptureSwitch= preferencesSetting.get("captureSymptom");
                    // The symptom is stored only when captureSymptom reads "true" in any case.
                    // Otherwise nothing is written and the reload below returns the list without
                    // it. A missing key makes get return null, and this call then throws into the
                    // catch block.
                    if(symptomCaptureSwitch.equalsIgnoreCase("true")){
                        String instaJen = new Gson().toJson(preferencesDataJsonModelItem);
                        databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
                    }
                }
            }
            catch (Exception e){
                // Reached when the stored JSON is missing or does not parse, or when anything else
                // in the try throws, such as a missing capture key. The new item is built from
                // this task's fields. It holds whatever the try already read into them, and
                // otherwise empty collections and default capture settings. In this path the entry
                // is written whatever the capture switch says and whatever its length.
                preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(tempList,billingItemsList,diagnosis,medicinesList,testTempList,preferencesSetting,new ArrayList<>());
                preferencesDataJsonModelItem.addSymptoms(strings[0]);
                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, currentDate, currentDate, DoctorPrefs.getString(activity, "USERID"));
                // A row count of "0" means there is no row yet, so the full model is inserted with
                // today's date in both date fields and the user id. Otherwise row 1 is overwritten
                // with the item JSON only.
                if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                    String instaJen = new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class);
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
                } else {
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);

                }
            }

            // Reload row 1 so the list shown and the JSON sent to AccountSpecificData match what
            // was actually stored, whichever branch ran. myjsonString ends up holding the whole
            // row model, including dates and user id, not just the item.
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
            tempList = preferencesDataJsonModelItem.getSymptoms();
            preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread and relies on the static adapter and views of
            // SymptomsTemplateManagement already pointing at a live screen. The list is copied, so
            // the adapter does not share the task's list.
            SymptomsTemplateManagement.symptomsTemplateAdapter.refreshMyList(new ArrayList<>(tempList));
            SymptomsTemplateManagement.recyclerView.setVisibility(View.VISIBLE);
            SymptomsTemplateManagement.noRecords.setVisibility(View.GONE);

            // A failure while passing the row to LoginManager is only printed. The local write
            // above has already happened.
            try {
                LoginManager loginManager =  ModelManager.getInstance().getLoginManager();
                loginManager.AccountSpecificData(activity,myjsonString, DoctorPrefs.getString(activity, "USERID"));
            }catch (Exception e)
            {e.printStackTrace();}

        }


        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);



        }

    }


    /**
     * Replaces the symptom at position with the new text and refreshes the symptom screen.
     */
    private class UpdateSymptom extends AsyncTask < String, String, String > {
        private DatabaseLocalSymptoms databaseLocalSymptoms;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private List < String > symptomsList1;
       private  List < String > temp;

        private String myjsonString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            symptomsList1 = new ArrayList < String > ();
        }

        @Override
        protected String doInBackground(String...data) {

            RoomDatabase.Builder builder = Room.databaseBuilder(getContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
            symptomsList1 = preferencesDataJsonModelItem.getSymptoms();
            // Edits replace by index. position must be a valid index into the list as stored in
            // row 1, or remove throws. The edited entry is appended, so it moves to the end:
            // editing index 1 of [a, b, c] to x stores [a, c, x].
            symptomsList1.remove(position);
            symptomsList1.add(data[0]);
            preferencesDataJsonModelItem.setSymptoms(symptomsList1);
            String instaJen = new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class);
            databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
            databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            PreferencesDataJsonModel preferencesDataJsonModel1 = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel1, PreferencesDataJsonModel.class);


            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
             temp = new ArrayList<String>(symptomsList1);
            SymptomsTemplateManagement.symptomsTemplateAdapter.refreshMyList(new ArrayList<>(temp));
            try {
                LoginManager loginManager =  ModelManager.getInstance().getLoginManager();
                loginManager.AccountSpecificData(activity,myjsonString, DoctorPrefs.getString(activity, "USERID"));
            }catch (Exception e)
            {e.printStackTrace();}

        }

        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);

        }
    }

    /**
     * Replaces one diagnosis, keyed by its old text, with the dialog's current text and refreshes
     * the diagnosis screen.
     */
    private class UpdateDiagnosis extends AsyncTask < String, String, String > {
        private DatabaseLocalSymptoms databaseLocalSymptoms;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private Map<String,String> diagnosisMap;
        private List<String>temp;

        private String myjsonString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            diagnosisMap = new LinkedHashMap<String,String> ();
            temp = new ArrayList<String>();
        }

        @Override
        protected String doInBackground(String...data) {

            RoomDatabase.Builder builder = Room.databaseBuilder(getContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
            diagnosisMap = preferencesDataJsonModelItem.getDiagnosis();
            // data[0] holds the previous diagnosis; the edited one is stored in its place
            diagnosisMap.remove(data[0]);
            // diagnosis here is the dialog's field, already set to the edited text before this
            // task started. Because the map is keyed by the text itself, the new text goes in as
            // both key and value. If it equals another existing key, that entry keeps its place
            // and the map ends up one entry shorter.
            diagnosisMap.put(diagnosis,diagnosis);
            // The screen list is built from the map values after the replacement.
            for (String i: diagnosisMap.values()) {
                temp.add(i);
            }
            preferencesDataJsonModelItem.setDiagnosis(diagnosisMap);
            String instaJen = new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class);
            databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
            PreferencesDataJsonModel preferencesDataJsonModel1 = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel1, PreferencesDataJsonModel.class);


            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DiagnosisTemplateManagement.diagnosisTemplateAdapter.refreshMyList(new ArrayList<>(temp));
            try {
                LoginManager loginManager =  ModelManager.getInstance().getLoginManager();
                loginManager.AccountSpecificData(activity,myjsonString, DoctorPrefs.getString(activity, "USERID"));
            }catch (Exception e)
            {e.printStackTrace();}

        }

        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);

        }
    }

    /**
     * Adds one diagnosis to row 1 and creates the row if needed, then reloads it and refreshes the
     * diagnosis screen.
     */
    private class InsertOfflineDiagnosis extends AsyncTask < String, String, String > {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String currentDate;

        private PreferencesDataJsonModel preferencesDataJsonModel;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private List < String > tempList = new ArrayList<String>();
        private String myjsonString = "";
        String temp = "";
        Map<String,String> diagnosis;
        List<Medicines> medicinesList;
        List<String> mydiagnosisArrayList;
        List<Test> testTempList;
        List<BillingItems> billingItemsList;
        BillingItems billingItems = new BillingItems(null,null,null,null);
        Map<String, String> preferencesSetting;

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            diagnosis = new LinkedHashMap<String,String>();
            medicinesList = new ArrayList<Medicines>();
            testTempList = new ArrayList<Test>();
            preferencesSetting = AppUtils.defaultCaptureSettings();
        }

        @Override
        protected String doInBackground(String... strings) {

            billingItemsList = new ArrayList<BillingItems>();
            RoomDatabase.Builder builder = Room.databaseBuilder(activity, DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            DateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy");
            currentDate = dateFormat.format(date);
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);

            try{
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                diagnosis = preferencesDataJsonModelItem.getDiagnosis();

                // Diagnoses are keyed by their text, so containsKey is the duplicate check; empty
                // text is skipped as well.
                if ((!(preferencesDataJsonModelItem.getDiagnosis().containsKey(strings[0])))&&strings[0].length()>0) {
                    preferencesDataJsonModelItem.addDiagnosis(strings[0]);
                    preferencesSetting.clear();
                    preferencesSetting = preferencesDataJsonModelItem.getPreferencesSetting();
                    // Persisted only when captureDiagnosis reads "true". A missing key throws into
                    // the catch block below.
                    String symptomCaptureSwitch= preferencesSetting.get("captureDiagnosis");
                    if(symptomCaptureSwitch.equalsIgnoreCase("true")){
                        String instaJen = new Gson().toJson(preferencesDataJsonModelItem);
                        databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
                    }
                }
            }
            catch (Exception e){
                // Same fallback as for symptoms: the item is rebuilt from this task's fields and
                // the entry is written without the capture or empty-text checks.
                preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(tempList,billingItemsList,diagnosis,medicinesList,testTempList,preferencesSetting,new ArrayList<>());
                preferencesDataJsonModelItem.addDiagnosis(strings[0]);
                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, currentDate, currentDate, DoctorPrefs.getString(activity, "USERID"));
                if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                    String instaJen = new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class);
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
                } else {
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);

                }
            }

            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
            diagnosis = preferencesDataJsonModelItem.getDiagnosis();
            mydiagnosisArrayList = new ArrayList<String>();
            diagnosis.entrySet().iterator();
            // The stored values become the list shown on the diagnosis screen.
            for(String i: diagnosis.values()){
                mydiagnosisArrayList.add(i);
            }
            preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DiagnosisTemplateManagement.diagnosisTemplateAdapter.refreshMyList(new ArrayList<>(mydiagnosisArrayList));
            DiagnosisTemplateManagement.recyclerView.setVisibility(View.VISIBLE);
            DiagnosisTemplateManagement.noRecords.setVisibility(View.GONE);

            try {
                LoginManager loginManager =  ModelManager.getInstance().getLoginManager();
                loginManager.AccountSpecificData(activity,myjsonString, DoctorPrefs.getString(activity, "USERID"));
            }catch (Exception e)
            {e.printStackTrace();}

        }


        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);



        }

    }
    /**
     * Adds one medicine to row 1 and creates the row if needed, then reloads it and refreshes the
     * medicine screen.
     */
    private class InsertOfflineMedicine extends AsyncTask<Medicines, Medicines,Medicines> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String currentDate;
        SharedPreferences preferences;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List < String > symptomList;
        private String myjsonString = "";
        Map<String,String> diagnosis;
        List<Medicines> medicinesEmptyList;
        List<Test> emptyTestList;
        List<BillingItems> billingItemsList;
        SortedMap<String,TrieLeafObjectLabTest> testTempList;
        Map<String, String> preferencesSetting;

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            diagnosis = new LinkedHashMap<String,String>();
            medicinesEmptyList = new ArrayList<Medicines>();
            billingItemsList = new ArrayList<BillingItems>();
            symptomList = new ArrayList<String>();
            emptyTestList = new ArrayList<Test>();
            preferencesSetting = AppUtils.defaultCaptureSettings();
        }

        @Override
        protected Medicines doInBackground(Medicines... data) {

            RoomDatabase.Builder builder = Room.databaseBuilder(activity, DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            DateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy");
            currentDate = dateFormat.format(date);
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);


            try{
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                medicinesEmptyList = preferencesDataJsonModelItem.getMedicinesList();

                List<String> lis = new ArrayList<String>();
                for(int m = 0; m<medicinesEmptyList.size();m++){
                    lis.add(medicinesEmptyList.get(m).getItemName());
                }

                // The duplicate check compares names only, case-sensitively. Type and subtype play
                // no part, and an empty name is not filtered out here.
                if(!lis.contains(data[0].getItemName())){
                    preferencesDataJsonModelItem.addMedicine(data[0].getItemName(),data[0].getItemType(),data[0].getItemSubType());
                    // Persisted only when captureMedicine reads "true"; otherwise the reload below
                    // shows the list without the new entry.
                    String symptomCaptureSwitch= preferencesDataJsonModelItem.getPreferencesSetting().get("captureMedicine");
                    if(symptomCaptureSwitch.equalsIgnoreCase("true")){
                        String instaJen = new Gson().toJson(preferencesDataJsonModelItem);
                        databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
                    }
                }
            }
            catch (Exception e){
                preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(symptomList,billingItemsList,diagnosis,medicinesEmptyList, emptyTestList,preferencesSetting,new ArrayList<>());
                preferencesDataJsonModelItem.addMedicine(data[0].getItemName(),data[0].getItemType(),data[0].getItemSubType());
                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, currentDate, currentDate, DoctorPrefs.getString(activity, "USERID"));
                if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                    String instaJen = new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class);
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
                } else {
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);

                }
            }
            // Reload so the medicine screen shows the stored list, not the one just changed in
            // memory.
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            preferencesDataJsonModelItem = new Gson().fromJson(myjsonString,  PreferencesDataJsonModelItem.class);
            medicinesEmptyList = preferencesDataJsonModelItem.getMedicinesList();
            preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);

            return null;
        }

        @Override
        protected void onPostExecute(Medicines result) {
            super.onPostExecute(result);
            MedicineTemplateManagement.medicineTemplateAdapter.refreshMyList(new ArrayList<>(medicinesEmptyList));
            MedicineTemplateManagement.recyclerView.setVisibility(View.VISIBLE);
            MedicineTemplateManagement.noRecords.setVisibility(View.GONE);
            try {
                LoginManager loginManager = ModelManager.getInstance().getLoginManager();
                loginManager.AccountSpecificData(activity, myjsonString, DoctorPrefs.getString(activity, "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Medicines... text) {
            super.onProgressUpdate(text);


        }

    }

    /**
     * Adds one test to row 1 and creates the row if needed, then reloads it and refreshes the test
     * screen.
     */
    private class InsertOfflineTest extends AsyncTask<String, String,String> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String currentDate ;

        private PreferencesDataJsonModel preferencesDataJsonModel;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List<String> refreshTestList;

        private List<String> tempList = new ArrayList<String>();
        private String myjsonString = "";
        private List < Test> testObjectList;
        private List<Test> emptyTestList;
        List<BillingItems> billingItemsList;
        HashMap<String,String> preferencesSetting;
        SortedMap<String,TrieLeafObjectLabTest> testTempList;
        Map<String, String> diagnosis;
        List<Medicines> medicineEmptyList;

        @Override
        protected  void onPreExecute(){
            super.onPreExecute();
            diagnosis = new LinkedHashMap<String,String>();
            refreshTestList = new ArrayList<String>();
            medicineEmptyList = new ArrayList<Medicines>();
            testTempList = new TreeMap<String, TrieLeafObjectLabTest>();
            testObjectList = new ArrayList<Test>();
            emptyTestList = new ArrayList<Test>();
            preferencesSetting = AppUtils.defaultCaptureSettings();

        }

        @Override
        protected String doInBackground(String... strings) {

            billingItemsList = new ArrayList<BillingItems>();
            RoomDatabase.Builder builder = Room.databaseBuilder(activity,  DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            DateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy");
            currentDate = dateFormat.format(date);
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            try{
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                testObjectList = preferencesDataJsonModelItem.getTestList();
                List<String>listcheck = new ArrayList<String>();
                for(int k=0; k<testObjectList.size();k++){
                    listcheck.add(testObjectList.get(k).getItemName());
                }
                // The duplicate check compares names only, case-sensitively; empty names are
                // skipped.
                if(!listcheck.contains(strings[0])&&(strings[0].length()>0)){
                    // New tests are stored with type "Test" and subtype "_".
                    preferencesDataJsonModelItem.addTest(strings[0],"Test","_");
                    // Persisted only when captureTest reads "true"; a missing key throws into the
                    // catch block below.
                    String symptomCaptureSwitch= preferencesDataJsonModelItem.getPreferencesSetting().get("captureTest");
                    if(symptomCaptureSwitch.equalsIgnoreCase("true")){
                        String instaJen = new Gson().toJson(preferencesDataJsonModelItem);
                        databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
                    }
                }

            }catch (Exception e){
                preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(tempList,billingItemsList,diagnosis,medicineEmptyList, emptyTestList,preferencesSetting,new ArrayList<>());
                preferencesDataJsonModelItem.addTest(strings[0],"Test","_");
                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, currentDate, currentDate, DoctorPrefs.getString(activity, "USERID"));
                if (!(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0"))) {
                    String instaJen = new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class);
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
                } else {

                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);

                }
            }

            testObjectList.clear();
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            preferencesDataJsonModelItem = new Gson().fromJson(myjsonString,PreferencesDataJsonModelItem.class);
            preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
            // The screen list is taken from the reloaded row, so it matches what was stored.
            testObjectList = preferencesDataJsonModelItem.getTestList();
            preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute(String result){
            super.onPostExecute(result);
            // Runs on the UI thread and relies on TestTemplateManagement's static adapter and
            // views already pointing at a live screen.
            TestTemplateManagement.testTemplateAdapter.refreshMyList(new ArrayList<>(testObjectList));
            TestTemplateManagement.recyclerView.setVisibility(View.VISIBLE);
            TestTemplateManagement.noRecords.setVisibility(View.GONE);

            try {
                LoginManager loginManager =  ModelManager.getInstance().getLoginManager();
                loginManager.AccountSpecificData(activity,myjsonString, DoctorPrefs.getString(activity, "USERID"));
            }catch (Exception e)
            {e.printStackTrace();}

        }


        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);

        }

    }

    /**
     * Replaces the test at position with the edited test and refreshes the test screen.
     */
    private class UpdateTest extends AsyncTask< Test, Test, Test> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private List < Test > testArrayList;

        private String myjsonString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            testArrayList = new ArrayList< Test > ();
        }

        @Override
        protected  Test doInBackground( Test...data) {


            RoomDatabase.Builder builder = Room.databaseBuilder(getContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
            testArrayList = preferencesDataJsonModelItem.getTestList();
            // Same index-based replacement as for symptoms. The edited test moves to the end, and
            // position must index the stored test list.
            testArrayList.remove(position);
            testArrayList.add(data[0]);
            preferencesDataJsonModelItem.setTestList(testArrayList);
            String instaJen = new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class);
            databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
            PreferencesDataJsonModel preferencesDataJsonModel1 = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel1, PreferencesDataJsonModel.class);


            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute( Test result) {
            super.onPostExecute(result);
            TestTemplateManagement.testTemplateAdapter.refreshMyList(new ArrayList<>(testArrayList));
            try {
                LoginManager loginManager =  ModelManager.getInstance().getLoginManager();
                loginManager.AccountSpecificData(activity,myjsonString, DoctorPrefs.getString(activity, "USERID"));
            }catch (Exception e)
            {e.printStackTrace();}

        }

        @Override
        protected void onProgressUpdate( Test... text) {
            super.onProgressUpdate(text);

        }
    }

    /**
     * Replaces the medicine at position with the edited medicine and refreshes the medicine
     * screen.
     */
    private class UpdateMedicine extends AsyncTask< Medicines, Medicines, Medicines> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private List < Medicines > medicinesArrayList;

        private String myjsonString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            medicinesArrayList = new ArrayList< Medicines > ();
        }

        @Override
        protected  Medicines doInBackground( Medicines...data) {


            RoomDatabase.Builder builder = Room.databaseBuilder(getContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
            medicinesArrayList = preferencesDataJsonModelItem.getMedicinesList();
            // Same index-based replacement. data[0] is the dialog's own Medicines object, changed
            // in the click handler before this task started; it is appended at the end.
            medicinesArrayList.remove(position);
            medicinesArrayList.add(data[0]);
            preferencesDataJsonModelItem.setMedicinesList(medicinesArrayList);
            String instaJen = new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class);
            databaseLocalSymptoms.daoAccessSymptoms().updateRow(instaJen, 1);
            PreferencesDataJsonModel preferencesDataJsonModel1 = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = new Gson().toJson(preferencesDataJsonModel1, PreferencesDataJsonModel.class);


            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute( Medicines result) {
            super.onPostExecute(result);
            MedicineTemplateManagement.medicineTemplateAdapter.refreshMyList(new ArrayList<>(medicinesArrayList));
            try {
                LoginManager loginManager =  ModelManager.getInstance().getLoginManager();
                loginManager.AccountSpecificData(activity,myjsonString, DoctorPrefs.getString(activity, "USERID"));
            }catch (Exception e)
            {e.printStackTrace();}

        }

        @Override
        protected void onProgressUpdate( Medicines... text) {
            super.onProgressUpdate(text);

        }
    }
}
