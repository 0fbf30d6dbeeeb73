package com.calsafen.jiyyo.care_provider.template_managing_tabs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the strings in the "locations" array of the preferences JSON stored in row 1 of
 * "localJsonDatabase". Every add, edit and delete rewrites that row, then passes the stored JSON
 * to AccountSpecificData.
 */
public class ManageLocationHelpage extends AppCompatActivity {
    private FloatingActionButton addNewLocations;
    private RecyclerView loactionsRecyclerView;
    private RelativeLayout buttonback;
    private int size;
    private TextView no_records_text_view;
    private LocationsRecyclerViewAdapter locationsRecyclerViewAdapter;
    /**
     * The adapter keeps this exact list object. Later loads assign a fresh list to this field, so
     * the adapter's list and this field can differ.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_loaction_helpage);
        intView();
        // This task's onPostExecute starts getLocationList, so the "locations" key is ensured
        // before the list is read.
        new addJsonEmptyOj().execute();
        // onPostExecute runs on the main thread, so it cannot run before onCreate returns. The
        // adapter therefore exists before any task refreshes it.
        setAdapterLocations();

    }

    // An empty locationToEdit opens the dialog for adding, otherwise for editing that entry
    private void DialogBoxForAddAndEditLocations(Context context,String locationToEdit) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialog = LayoutInflater.from(this).inflate(R.layout.cp_custom_provider_add_location, null);
        alertDialogBuilder.setView(dialog);
        final androidx.appcompat.app.AlertDialog ad = alertDialogBuilder.show();
        // The dialog closes only through the cross button or the save button.
        ad.setCancelable(false);
        final View root = ad.getWindow().getDecorView().getRootView();
        AppUtils.attachHideKeyboardListener(root, this);
        // Leaves only the inflated layout's own background visible.
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.crossBtn);


        final EditText loactionEditText = (EditText) dialog.findViewById(R.id.loactionEditText);
        final Button button = (Button) dialog.findViewById(R.id.saveBtn);
        final TextView titleTextView = (TextView) dialog.findViewById(R.id.infoTitleTextView);

        if(!locationToEdit.isEmpty()){
            titleTextView.setText("Edit Location");
            loactionEditText.setText(locationToEdit);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The edit path stores the text as typed, with no empty or duplicate check. Only
                // the add path filters, at the contains/length test in InsertLocations.
                if(!locationToEdit.isEmpty()){

                    // UpdateLocation replaces the entry at positionMain, which the edit click sets
                    // before opening this dialog.
                    new UpdateLocation().execute(loactionEditText.getText().toString());
                    ad.dismiss();
                }else{
                    new InsertLocations().execute(loactionEditText.getText().toString());
                    ad.dismiss();
                }



            }
        });

    }

    private void intView() {
        addNewLocations = (FloatingActionButton) findViewById(R.id.addNewLocations);
        loactionsRecyclerView = (RecyclerView) findViewById(R.id.listOflocations);
        no_records_text_view = (TextView) findViewById(R.id.no_records_text_view);
        buttonback =(RelativeLayout)findViewById(R.id.buttonback);


        addNewLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogBoxForAddAndEditLocations(ManageLocationHelpage.this, "");
            }
        });

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    private void setAdapterLocations() {

        locationsRecyclerViewAdapter = new LocationsRecyclerViewAdapter(getApplicationContext(), stringArrayList);
        loactionsRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        loactionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        loactionsRecyclerView.setAdapter(locationsRecyclerViewAdapter);

    }

    /**
     * The first call sets ADDLOCATIONVAL and repairs the JSON, which then chains getLocationList.
     * Later calls read the list directly.
     */
    public void getListOfLocations(){

        if (DoctorPrefs.getBoolean(getApplicationContext(),"ADDLOCATIONVAL")) {
            Log.v("NormalRun","YES");
            new getLocationList().execute();
        }else{

            DoctorPrefs.saveBoolean(getApplicationContext(),"ADDLOCATIONVAL",true);
            new addJsonEmptyOj().execute();
        }

    }

    /**
     * Shows the list it was built with. refreshMyList copies into that same object instead of
     * swapping it.
     */
    private class LocationsRecyclerViewAdapter extends RecyclerView.Adapter<LocationsRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        ArrayList<String> locationsList;

        public LocationsRecyclerViewAdapter(Context context, ArrayList<String> locationsList) {

            this.context = context;
            this.locationsList = locationsList;
        }

        @Override
        public int getItemCount() {
            return locationsList.size();
        }

        /**
         * Never pass the adapter's own list here: clear() would empty it before addAll, leaving
         * nothing. Every caller passes a copy.
         */
        public void refreshMyList(ArrayList<String> list) {

            this.locationsList.clear();
            this.locationsList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {
            // position is captured at bind time. It indexes the stored "locations" array, so the
            // shown order must match the stored order.
            final String symptom = this.locationsList.get(position);

            holder.symptomsTextView.setText(symptom);

            holder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Must be set before the dialog opens, because UpdateLocation reads it on
                    // save.
                    positionMain = position;
                    DialogBoxForAddAndEditLocations(ManageLocationHelpage.this, symptom);

                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(holder.delete.getContext());
                    View dialog = LayoutInflater.from(holder.delete.getContext()).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
                    alertDialogBuilder.setView(dialog);
                    final AlertDialog ad = alertDialogBuilder.show();
                    TextView titleTextView = (TextView) dialog.findViewById(R.id.infoTitleTextView);
                    titleTextView.setText("Delete Location");
                    RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.cancelButton);
                    RelativeLayout closeButton = (RelativeLayout) dialog.findViewById(R.id.closeButton);
                    final RelativeLayout deleteButton = (RelativeLayout) dialog.findViewById(R.id.deleteReminderButton);

                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ad.dismiss();

                        }
                    });
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Read by DeleteLocation in the background and reset to -1 afterwards.
                            indexToDelete = position;
                            new DeleteLocation().execute(deleteButton.getContext());
                            ad.dismiss();
                        }
                    });
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ad.dismiss();

                        }
                    });

                }
            });


        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_template_item_list, parent, false);
            return new MyViewHolderClass(itemView);
        }

        /**
         * Removes the entry at indexToDelete from the stored list, then shows what remains.
         */
        private class DeleteLocation extends AsyncTask<Context, Context, Context> {
            List<String> temp;
            ArrayList<String> s;

            String myJsonString;
            DatabaseLocalSymptoms databaseLocalSymptoms;
            PreferencesDataJsonModelItem preferencesDataJsonModelItem;
            PreferencesDataJsonModel preferencesDataJsonModel;


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                temp = new ArrayList<>();
            }

            @Override
            protected Context doInBackground(Context... contexts) {

                // Each task opens its own database instance and closes it before returning.
                RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilderSymptoms = Room.databaseBuilder(contexts[0], DatabaseLocalSymptoms.class, "localJsonDatabase");
                databaseBuilderSymptoms.fallbackToDestructiveMigration();
                databaseLocalSymptoms = databaseBuilderSymptoms.build();

                String row = databaseLocalSymptoms.daoAccessSymptoms().getRows();
                // Edits row 1 whenever a row is stored. With none, temp stays the empty list from
                // onPreExecute, so the shown list is cleared.
                if (!row.equals("0")) {

                    myJsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                    Gson gson = new Gson();
                    preferencesDataJsonModelItem = gson.fromJson(myJsonString, PreferencesDataJsonModelItem.class);
                    temp = preferencesDataJsonModelItem.getLocations();
                    // An int argument selects remove(int), which removes by position, not by
                    // value. An index outside the list throws on the background thread.
                    temp.remove(indexToDelete);
                    preferencesDataJsonModelItem.setLocations(temp);
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(gson.toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                    // The whole row is re-read after the update, so the JSON sent on includes the
                    // fields around the preferences item.
                    preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                    myJsonString = gson.toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
                }
                databaseLocalSymptoms.close();

                return contexts[0];
            }

            @Override
            protected void onPostExecute(Context context) {
                super.onPostExecute(context);
                // Copied so refreshMyList never receives the adapter's own list.
                s = new ArrayList<>(temp);

                refreshMyList(s);
                indexToDelete = -1;
                try {
                    // A failure here is only printed. The list on screen is already refreshed.
                    ModelManager.getInstance().getLoginManager().AccountSpecificData(context, myJsonString, DoctorPrefs.getString(context, "USERID"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onProgressUpdate(Context... values) {
                super.onProgressUpdate(values);
            }
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {

            public TextView symptomsTextView;
            public RelativeLayout delete;
            public RelativeLayout editView;

            public MyViewHolderClass(View itemView) {
                super(itemView);
                symptomsTextView = (TextView) itemView.findViewById(R.id.txtTemplateName);
                delete = (RelativeLayout) itemView.findViewById(R.id.deleteButton);
                editView = (RelativeLayout) itemView.findViewById(R.id.editButton);
            }
        }

    }

    private class UpdateLocation extends AsyncTask<String,String,String>{
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String myjsonString= "";

        private List<String> loactionList1;
        private List<String> temp;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            loactionList1 = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {

            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilderSymptoms = Room.databaseBuilder(ManageLocationHelpage.this, DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilderSymptoms.fallbackToDestructiveMigration();
            databaseLocalSymptoms = databaseBuilderSymptoms.build();


            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            Gson g = new Gson();
            preferencesDataJsonModelItem = g.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
            // Replaces in place at positionMain, so the entry count stays the same. An index
            // outside the list throws.
            preferencesDataJsonModelItem.getLocations().set(positionMain,strings[0]);
            // getLocations returns the list just changed, so setLocations stores the same object
            // back.
            loactionList1 = preferencesDataJsonModelItem.getLocations();
            preferencesDataJsonModelItem.setLocations(loactionList1);
            databaseLocalSymptoms.daoAccessSymptoms().updateRow(g.toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
            preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = g.toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);



            databaseLocalSymptoms.close();


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            // Copied so refreshMyList never receives the adapter's own list.
            temp = new ArrayList<>(loactionList1);
            locationsRecyclerViewAdapter.refreshMyList(new ArrayList<>(temp));
            try {
                ModelManager.getInstance().getLoginManager().AccountSpecificData(ManageLocationHelpage.this, myjsonString, DoctorPrefs.getString(ManageLocationHelpage.this, "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }


    private class InsertLocations extends  AsyncTask<String,String,String>{
        List<BillingItems> billingItemsList;
        LinkedHashMap<String, String> diagnosis;
        Map<String, String> preferencesSetting;
        List<Medicines> medicinesList;
        List<Test> testTempList;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private List<String> symptomList;
        List<String> loactionList;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private String myjsonString= "",currentDate;

        public InsertLocations(){}
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            diagnosis = new LinkedHashMap<String, String>();
            medicinesList = new ArrayList<>();
            testTempList = new ArrayList<>();
            billingItemsList = new ArrayList<>();
            symptomList = new ArrayList<>();
            loactionList = new ArrayList<>();
            preferencesSetting = AppUtils.defaultCaptureSettings();


            // Hidden before the insert runs. Nothing in this task shows it again, even when the
            // insert is skipped.
            no_records_text_view.setVisibility(View.GONE);


        }

        @Override
        protected String doInBackground(String... strings) {

            billingItemsList =new ArrayList<>();
            loactionList = new ArrayList<>();
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilderSymptoms = Room.databaseBuilder(ManageLocationHelpage.this, DatabaseLocalSymptoms.class,
                    "localJsonDatabase");
            databaseBuilderSymptoms.fallbackToDestructiveMigration();
            databaseLocalSymptoms = databaseBuilderSymptoms.build();

            Date c = Calendar.getInstance().getTime();

            // Full month name in the default locale, so the stored text changes with the device
            // language.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
            currentDate = df.format(c);

            try{

                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson g = new Gson();
                preferencesDataJsonModelItem = g.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                loactionList = preferencesDataJsonModelItem.getLocations();
                // Skips empty text and exact, case-sensitive duplicates. Text is not trimmed, so "
                // Clinic" and "Clinic" both get stored.
                if(!preferencesDataJsonModelItem.getLocations().contains(strings[0])&&strings[0].length()>0) {
                    preferencesDataJsonModelItem.addLocations(strings[0]);
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem),1);
                }


            }catch (Exception e){

                // No usable stored preferences: build a fresh item holding the new location
                preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(symptomList, billingItemsList, diagnosis, medicinesList, testTempList, preferencesSetting,new ArrayList<>(),loactionList);
                // This path adds without the empty or duplicate check.
                preferencesDataJsonModelItem.addLocations(strings[0]);
                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, currentDate,currentDate, DoctorPrefs.getString(ManageLocationHelpage.this, "USERID"));
                // With a row present, the whole JSON is replaced by the fresh item, so other
                // stored preferences are reset to the defaults built in onPreExecute. Without a
                // row, a new one is inserted, with today as both dates and the stored USERID.
                if(!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")){
                    Gson gson = new Gson();
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(gson.toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                }else{
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                }

            }
            // Re-read after writing, so the shown list and the forwarded JSON match what was
            // actually stored, including skipped inserts.
            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
            Gson g = new Gson();
            preferencesDataJsonModelItem = g.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
            loactionList = preferencesDataJsonModelItem.getLocations();
            preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
            myjsonString = g.toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
            databaseLocalSymptoms.close();


            return null;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Copied so refreshMyList never receives the adapter's own list.
            locationsRecyclerViewAdapter.refreshMyList(new ArrayList<>(loactionList));

            try{
                ModelManager.getInstance().getLoginManager().AccountSpecificData(ManageLocationHelpage.this,myjsonString, DoctorPrefs.getString(ManageLocationHelpage.this,"USERID"));
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    // Makes sure the stored preferences JSON contains a "locations" array
    private class addJsonEmptyOj extends AsyncTask<String,String,String>{
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String myjsonString= "";
        JSONObject jsonObject;
        private List<String> loactionList1;
        private List<String> temp;

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilderSymptoms = Room.databaseBuilder(ManageLocationHelpage.this, DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilderSymptoms.fallbackToDestructiveMigration();
            databaseLocalSymptoms = databaseBuilderSymptoms.build();

            myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);

            try {
                 // org.json is used instead of Gson so that fields the model class lacks survive
                 // the rewrite. A null or malformed string throws and is caught below, leaving the
                 // row untouched.
                 jsonObject = new JSONObject(myjsonString);
                if (jsonObject.has("locations")) {
                    Log.e("Data Exists","1");

                } else {
                    List<String> Jsonlist = new ArrayList<>();
                    // An empty array, so later Gson reads get an empty list instead of null.
                    jsonObject.put("locations",new JSONArray(Jsonlist) );
                    databaseLocalSymptoms.daoAccessSymptoms().updateRow(jsonObject.toString(), 1);
                    myjsonString = jsonObject.toString();
                }




            }catch (Exception e){
                e.printStackTrace();
            }

            databaseLocalSymptoms.close();

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try{
                // Sent even when nothing was changed.
                ModelManager.getInstance().getLoginManager().AccountSpecificData(ManageLocationHelpage.this, myjsonString, DoctorPrefs.getString(ManageLocationHelpage.this,"USERID"));
            }catch (Exception e){
                e.printStackTrace();
            }
            // Started only after the repair finishes, so the load sees the "locations" key.
            new getLocationList().execute();


        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }



    }


    public class getLocationList extends AsyncTask<String,String,String> {
        private DatabaseLocalSymptoms localPrefrencesData;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private String myjsonString= "";
        private List<String> loactionLocalValList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loactionLocalValList = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {

            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseBuilderSymptoms = Room.databaseBuilder(ManageLocationHelpage.this, DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseBuilderSymptoms.fallbackToDestructiveMigration();
            localPrefrencesData = databaseBuilderSymptoms.build();

            String row = localPrefrencesData.daoAccessSymptoms().getRows();
            // getRows returns the count as text. With "0", size keeps its previous value, which is
            // 0 until a load succeeds.
            if (!row.equals("0")) {


                myjsonString = localPrefrencesData.daoAccessSymptoms().getPreferencesDataJson(1);

                Gson gson = new Gson();

                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);

                try{
                    loactionLocalValList = preferencesDataJsonModelItem.getLocations();
                    // A missing "locations" key gives a null list, and the exception maps that to
                    // size 0.
                    size = loactionLocalValList.size();
                }catch (Exception e){
                    size=0;
                }

            }

            localPrefrencesData.close();

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // With size 0 the adapter is not refreshed, so any rows already shown stay on screen
            // under the empty-state text.
            if (size > 0) {
                no_records_text_view.setVisibility(View.GONE);
                // A fresh list each time, so the adapter's own list is not the one passed in.
                stringArrayList = new ArrayList<>(loactionLocalValList);
                locationsRecyclerViewAdapter.refreshMyList(stringArrayList);
            } else {

                no_records_text_view.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }


    /**
     * Defaults to 0 and is set on every edit click before the dialog opens.
     */
    private int positionMain;
    /**
     * Defaults to 0, is set on each delete confirmation, and is reset to -1 once the deletion is
     * shown.
     */
    private int indexToDelete;
}
