package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lists the referral targets kept in the locally stored preferences JSON, row 1 of the Room
 * database, and lets each one be deleted or given notification numbers.
 */
public class ProviderManageReferralTargetActivity  extends ProviderViewPatientInfoAndMenu implements View.OnClickListener {

    /**
     * The activity's copy of the targets. The background tasks replace this reference, so a new
     * adapter has to be built afterwards to show it.
     */
    ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;
    ManageReferralRecyclerViewAdapter manageReferralRecyclerViewAdapter;

    RecyclerView manageReferralRecyclerView;

    Button addNewTargetButton;

    RelativeLayout backbutton;

    TextView titleTextView;

    private ArrayList<ManageReferralTargetPojoClass> billingItemsList;
    List<String> mobileNumber ;
    int size;
    /**
     * Position of the row last acted on. Row clicks set it on the UI thread, and the background
     * tasks read it to choose which stored target to preload, delete or update.
     */
    private int index =0;

    /**
     * Builds a fresh adapter around the list as it is now. The adapter keeps the reference it was
     * given, so replacing the list alone does not refresh the screen.
     */
    private void TargetManageReferral() {
        manageReferralRecyclerViewAdapter = new ManageReferralRecyclerViewAdapter(getApplicationContext(), manageReferralTargetPojoClassArrayList);
        // One span, so the grid shows a single column.
        manageReferralRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        manageReferralRecyclerView.setItemAnimator(new DefaultItemAnimator());
        manageReferralRecyclerView.setAdapter(manageReferralRecyclerViewAdapter);

    }

    /**
     * Reloads the targets from row 1 of the local JSON store. It also preloads the mobile numbers
     * of the target at index for the notification dialog.
     */
    private class FetchReferralTarget extends AsyncTask<String, Void, String> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String myjsonString = "";
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private List<ManageReferralTargetPojoClass> temp;
        private String noRows;
        private List<String> tempList = new ArrayList<>();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseLocalSymptomsBuilder = Room.databaseBuilder(getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseLocalSymptomsBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = databaseLocalSymptomsBuilder.build();
            noRows = databaseLocalSymptoms.daoAccessSymptoms().getRows();
            // getRows returns a String, so "0" means the table is empty. In that case the list
            // stays as it was and is shown again.
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();

                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                try{
                    temp = preferencesDataJsonModelItem.getReferralTargetPojoClasses();
                    size = temp.size();
                    // Copies into a new list so the adapter does not hold the list parsed from
                    // JSON.
                    manageReferralTargetPojoClassArrayList = new ArrayList<>(temp);
                try{
                    // The first-launch value of index is 0, so the numbers of the first target are
                    // preloaded.
                    mobileNumber = temp.get(index).getMobileNumber();
                }catch (Exception e){
                    mobileNumber.clear();
                }
                }catch (Exception e){
                    // Reached when the stored item has no target list; the count then reads as
                    // zero.
                    size =0;
                }



            }
            databaseLocalSymptoms.close();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread, the only place the RecyclerView may be touched.
            TargetManageReferral();
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
    private void setListener() {
        addNewTargetButton.setOnClickListener(ProviderManageReferralTargetActivity.this);
    }

    @Override
    public void initView() {
        manageReferralTargetPojoClassArrayList = new ArrayList<>();
        manageReferralRecyclerView = findViewById(R.id.manageReferralRecyclerView);
        addNewTargetButton = findViewById(R.id.addNewTargetButton);
        backbutton = findViewById(R.id.buttonback);
        titleTextView = findViewById(R.id.text_view_ref_target);
        if (AppUtils.isTelmedUser(this)) {
            titleTextView.setText(getResources().getString(R.string.referalTargetTextnew));
        }
        backbutton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.addNewTargetButton:
                Intent intent = new Intent(getApplication(), ProviderAddReferralTargetActivity.class);
                startActivity(intent);
                break;
            case R.id.buttonback: {
                finish();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_provider_manage_referral_target);
        initView();
        setListener();
        // onResume also fetches, so on first start the list loads twice.
        new FetchReferralTarget().execute();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Reloads on each return to this screen, so targets added in
        // ProviderAddReferralTargetActivity appear.
        new FetchReferralTarget().execute();
    }

    /**
     * Shows one row per target, with a collapsible detail section and buttons for delete and
     * notification numbers.
     */
    private class ManageReferralRecyclerViewAdapter extends RecyclerView.Adapter<ManageReferralRecyclerViewAdapter.MyViewHolderClass> {

        Context context;
        /**
         * Hides the activity field of the same name. This is the list handed in at construction.
         */
        ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList;

        public ManageReferralRecyclerViewAdapter(Context context, ArrayList<ManageReferralTargetPojoClass> manageReferralTargetPojoClassArrayList) {
            this.context = context;
            this.manageReferralTargetPojoClassArrayList = manageReferralTargetPojoClassArrayList;
        }

        @Override
        public MyViewHolderClass onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_row_manage_referral_target, parent, false);

            MyViewHolderClass myViewHolder = new MyViewHolderClass(itemLayoutView);

            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolderClass holder, final int position) {
            String listString;
            holder.txtPatientName.setText(manageReferralTargetPojoClassArrayList.get(position).getName());
            // The specialities are shown as one comma-separated line, e.g. ["A","B"] becomes
            // "A,B".
            listString = StringUtils.join(manageReferralTargetPojoClassArrayList.get(position).getSpeciality(), ",");

            holder.txtpersonalInfo.setText(listString);
            holder.txtSymtoms.setText(manageReferralTargetPojoClassArrayList.get(position).getWorkingTimming());
            holder.consultationPrice.setText("\u20b9" + manageReferralTargetPojoClassArrayList.get(position).getConsultationFee());
            try {
                // Blank fields get fixed display defaults that replace the text set above; a blank
                // fee shows as "₹90".
                if (AppUtils.isBlank(manageReferralTargetPojoClassArrayList.get(position).getWorkingTimming())) {
                    holder.txtSymtoms.setText("Monday - Saturday 9:30 AM to 6:30 PM");
                }
                if (AppUtils.isBlank(manageReferralTargetPojoClassArrayList.get(position).getSpeciality())) {
                    holder.txtpersonalInfo.setText("General Practitioner");
                }
                if (AppUtils.isBlank(manageReferralTargetPojoClassArrayList.get(position).getConsultationFee())) {
                    holder.consultationPrice.setText("\u20b990");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Holders are recycled, so every bind resets the row to the collapsed state. Otherwise
            // a reused holder would keep the expanded state of another row.
            holder.visibleButton.setVisibility(View.GONE);
            holder.hideButton.setVisibility(View.VISIBLE);
            holder.refreshButton.setVisibility(View.GONE);
            holder.fullLayout.setVisibility(View.GONE);
            holder.doctorInfoLayout.setVisibility(View.VISIBLE);
            holder.visibleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.visibleButton.setVisibility(View.GONE);
                    holder.fullLayout.setVisibility(View.GONE);
                    holder.hideButton.setVisibility(View.VISIBLE);
                }
            });
            holder.hideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.visibleButton.setVisibility(View.VISIBLE);
                    holder.fullLayout.setVisibility(View.VISIBLE);
                    holder.hideButton.setVisibility(View.GONE);
                }
            });
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the row must not have moved before the
                    // dialog acts on it.
                    index = position;
                    AlertDialog.Builder builder = new AlertDialog.Builder(holder.callButton.getContext());
                    LayoutInflater inflater = LayoutInflater.from(holder.callButton.getContext());
                    View dialogView = inflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);
                    builder.setView(dialogView);
                    AlertDialog ad = builder.show();

                    TextView infoTitleTextView = (TextView) dialogView.findViewById(R.id.infoTitleTextView);
                    infoTitleTextView.setText("Delete Referral Target");

                    RelativeLayout cancelButton = (RelativeLayout) dialogView.findViewById(R.id.cancelButton);
                    RelativeLayout closeBtn = (RelativeLayout) dialogView.findViewById(R.id.closeButton);
                    RelativeLayout deleteBtn = (RelativeLayout) dialogView.findViewById(R.id.deleteReminderButton);

                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ad.dismiss();
                        }
                    });
                    deleteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set again because another row may have changed index while this
                            // dialog was open.
                            index = position;
                            // AsyncTask.execute runs tasks one at a time in submission order, so
                            // the fetch sees the list after the delete.
                            new deleteReferralTarget().execute();
                            new FetchReferralTarget().execute();
                            ad.dismiss();

                        }
                    });
                    closeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ad.dismiss();
                        }
                    });
                }
            });
            holder.notification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's fetch reads index to preload this row's numbers, so index must
                    // be set before the dialog is shown.
                    index = position;
                    CustomDialougClass customDialougClass = new CustomDialougClass(ProviderManageReferralTargetActivity.this);
                    customDialougClass.show();


                }
            });

            Picasso mPicasso = Picasso.with(context);
            // Loads the target's image into the round view, with the gender-neutral drawable as
            // its fallback.
            RequestCreator mRequestCreator = mPicasso.load(manageReferralTargetPojoClassArrayList.get(position).getMainImage());
            mRequestCreator.error(getResources().getDrawable(R.drawable.gender_neutral_user));
            mRequestCreator.placeholder(getResources().getDrawable(R.drawable.gender_neutral_user));
            mRequestCreator.into(holder.profileImageView);
        }

        @Override
        public int getItemCount() {
            return manageReferralTargetPojoClassArrayList.size();
        }

        public class MyViewHolderClass extends RecyclerView.ViewHolder {
            CircleImageView profileImageView;
            RelativeLayout visibleButton, hideButton, refreshButton;
            LinearLayout fullLayout, doctorInfoLayout, callButton;
            TextView txtPatientName, txtpersonalInfo, txtSymtoms, workingTiming,consultationPrice;
            RelativeLayout notification;

            public MyViewHolderClass(View itemView) {
                super(itemView);

                profileImageView = itemView.findViewById(R.id.profileImageView);
                visibleButton = itemView.findViewById(R.id.visibleButton);
                hideButton = itemView.findViewById(R.id.hideButton);
                refreshButton = itemView.findViewById(R.id.refreshButton);
                doctorInfoLayout = itemView.findViewById(R.id.doctorInfoLayout);
                fullLayout = itemView.findViewById(R.id.fullLayout);
                txtPatientName = itemView.findViewById(R.id.txtPatientName);
                txtpersonalInfo = itemView.findViewById(R.id.txtpersonalInfo);
                txtSymtoms = itemView.findViewById(R.id.txtSymtoms);
                callButton = itemView.findViewById(R.id.callButton);
                notification = itemView.findViewById(R.id.notificationReferralTarget);
                consultationPrice = itemView.findViewById(R.id.consultationPrice);
            }


        }


    }
    /**
     * Removes the target at index from the stored JSON, writes row 1 back and passes the whole
     * updated row on for the account.
     */
    private class  deleteReferralTarget extends AsyncTask<String, Void, String> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String myjsonString = "";
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private List<ManageReferralTargetPojoClass> temp;



        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseLocalSymptomsBuilder = Room.databaseBuilder(getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseLocalSymptomsBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = databaseLocalSymptomsBuilder.build();
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();

                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);

                temp=preferencesDataJsonModelItem.getReferralTargetPojoClasses();
                // index is the position captured when the row was bound; removing it shifts the
                // later targets down by one.
                temp.remove(index);

                preferencesDataJsonModelItem.setReferralTargetPojoClasses(temp);

                size = temp.size();
                manageReferralTargetPojoClassArrayList = new ArrayList<>(temp);
                String jsonString = new Gson().toJson(preferencesDataJsonModelItem);
                // Persists first, so that the row read back next includes the change.
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(jsonString, 1);
                preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                // Serialized with the explicit type so that the whole row is written out, not only
                // the item.
                jsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
                myjsonString = jsonString;
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String s) {

            try {
                // Failures here are only logged. The local change is already saved and the list is
                // still redrawn.
                ModelManager.getInstance().getLoginManager().AccountSpecificData(getApplicationContext(), myjsonString, DoctorPrefs.getString(getApplicationContext(), "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            TargetManageReferral();
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
    /**
     * Saves the entered numbers onto the target at index and writes the JSON back the same way as
     * a delete.
     */
    private class AddMobileNumberReferralTarget extends AsyncTask<List<String>, Void, String> {
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private String myjsonString = "";
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private List<ManageReferralTargetPojoClass> temp;
        private List<String> phoneNumber;


        @Override
        protected String doInBackground(List<String>... lists) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> databaseLocalSymptomsBuilder = Room.databaseBuilder(getApplicationContext(), DatabaseLocalSymptoms.class, "localJsonDatabase");
            databaseLocalSymptomsBuilder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = databaseLocalSymptomsBuilder.build();
            if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                Gson gson = new Gson();

                preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);

                temp=preferencesDataJsonModelItem.getReferralTargetPojoClasses();
                ManageReferralTargetPojoClass manageReferralTargetPojoClass = temp.get(index);
                // The list is stored as given, empty strings included, so the three slots stay in
                // dialog order.
                manageReferralTargetPojoClass.setMobileNumber(lists[0]);
                // Removing and then reinserting at the same index keeps the target in its original
                // position.
                temp.remove(index);
                temp.add(index,manageReferralTargetPojoClass);

                preferencesDataJsonModelItem.setReferralTargetPojoClasses(temp);

                size = temp.size();
                manageReferralTargetPojoClassArrayList = new ArrayList<>(temp);
                String jsonString = new Gson().toJson(preferencesDataJsonModelItem);
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(jsonString, 1);
                PreferencesDataJsonModel preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                jsonString = new Gson().toJson(preferencesDataJsonModel, PreferencesDataJsonModel.class);
                myjsonString = jsonString;
                phoneNumber = lists[0];
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String s) {

            try {
                ModelManager.getInstance().getLoginManager().AccountSpecificData(getApplicationContext(), myjsonString, DoctorPrefs.getString(getApplicationContext(), "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            TargetManageReferral();
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
    /**
     * Dialog for entering up to three notification numbers for the target at index.
     */
    public class CustomDialougClass extends Dialog implements
            android.view.View.OnClickListener {

        public Activity activity;
        public Dialog dialog;
        public TextView infoTitleTextView;
        public Button save;
        public RelativeLayout crossBtn;
        public EditText mobileNumber1, mobileNumber2, mobileNumber3;
        public CustomDialougClass(Activity a) {
            super(a);
            this.activity = a;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialouge_referral_target_notification);
            // Starts the fetch that fills the outer mobileNumber field; the fields are filled once
            // it has finished.
            new FetchReferralTarget() {
                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    try {
                        // Expects three stored numbers. With fewer, the first missing get throws, the
                        // catch swallows it and the remaining fields stay empty.
                        if (mobileNumber.size() != 0) {
                            mobileNumber1.setText(mobileNumber.get(0));
                            mobileNumber2.setText(mobileNumber.get(1));
                            mobileNumber3.setText(mobileNumber.get(2));
                            // Cleared so that the next dialog does not show these numbers unless a fetch
                            // reloads them.
                            mobileNumber.clear();
                        }
                    } catch (Exception e) {}
                }
            }.execute();
            crossBtn = (RelativeLayout) findViewById(R.id.crossBtn);
            infoTitleTextView = (TextView) findViewById(R.id.infoTitleTextView);
            mobileNumber1 = (EditText) findViewById(R.id.mobileNumber1);
            mobileNumber2 = (EditText) findViewById(R.id.mobileNumber2);
            mobileNumber3 = (EditText) findViewById(R.id.mobileNumber3);
            save = (Button) findViewById(R.id.saveBtn);

            infoTitleTextView.setText("Add number for notification");
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always three entries, one per field, so the saved list matches the fields by
                    // position.
                    List<String> mobile = new ArrayList<>();
                    mobile.add(mobileNumber1.getText().toString());
                    mobile.add(mobileNumber2.getText().toString());
                    mobile.add(mobileNumber3.getText().toString());
                    new AddMobileNumberReferralTarget().execute(mobile);
                    dismiss();
                }
            });

            crossBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        @Override
        public void onClick(View v) {
        }
    }
}
