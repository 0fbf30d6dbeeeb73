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
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Test;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tests stored in row 1 of the local "localJsonDatabase". A delete is written back to
 * that row, and the full row is then passed to AccountSpecificData.
 */
public class TestTemplateAdapter extends RecyclerView.Adapter<TestTemplateAdapter.MyViewHolder> {
    List<Test> testList;
    Activity activity;
    /**
     * The delete button sets this and DeleteTest reads it on its background thread. It is reset to
     * -1 once a delete finishes.
     */
    int indexToDelete;

    public TestTemplateAdapter(List<Test> testList, Activity activity) {
        this.testList = testList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_template_item_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return testList.size();
    }

    /**
     * Clears the held list and then refills it, so the argument must be a separate list. Passing
     * testList itself would empty it before addAll runs, which is why callers pass copies.
     */
    public void refreshMyList(ArrayList<Test> testList1) {
        testList.clear();
        testList.addAll(testList1);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Test t = testList.get(position);
        holder.itemName.setText(t.getItemName());
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                new CustomDialougeBoxMedicineEdit(activity, testList.get(position), "testEdit", position).show();
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.delete.getContext());
                View view = LayoutInflater.from(holder.delete.getContext()).inflate(R.layout.custom_delete_particular_reminder_item_page, null);
                builder.setView(view);
                final AlertDialog ad = builder.show();
                TextView deleteTextView = view.findViewById(R.id.infoTitleTextView);
                deleteTextView.setText("Delete test");
                RelativeLayout cancelButton = view.findViewById(R.id.cancelButton);
                RelativeLayout crossButton = view.findViewById(R.id.closeButton);
                RelativeLayout deleteButton = view.findViewById(R.id.deleteReminderButton);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ad.dismiss();
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position in the displayed list is used as the index into the stored
                        // test list, so both lists must be in the same order.
                        indexToDelete = position;
                        // The button's context is passed in so that the database builder and
                        // onPostExecute both have a Context.
                        new DeleteTest().execute(deleteButton.getContext());
                        ad.dismiss();
                    }
                });

                crossButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ad.dismiss();
                    }
                });
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView itemName;

        public RelativeLayout editView;

        public RelativeLayout delete;

        public MyViewHolder(View view) {
            super(view);
            itemName = (TextView) view.findViewById(R.id.txtTemplateName);
            editView = (RelativeLayout) view.findViewById(R.id.editButton);
            delete = (RelativeLayout) view.findViewById(R.id.deleteButton);
        }
    }

    /**
     * Reloads the test list from row 1 and replaces the adapter's contents with it.
     */
    public class FetchLocalMedicine extends AsyncTask<String, String, String> {

        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        private DatabaseLocalSymptoms databaseLocalSymptoms;

        private String myjsonString = "";

        private List<Test> testArrayList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            testArrayList = new ArrayList<Test>();
        }

        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> database = Room.databaseBuilder(activity, DatabaseLocalSymptoms.class, "localJsonDatabase");
            database.fallbackToDestructiveMigration();
            databaseLocalSymptoms = database.build();
            String rows = databaseLocalSymptoms.daoAccessSymptoms().getRows();
            // The list is read from row 1 when the row count is not "0". Otherwise the empty list
            // from onPreExecute is shown.
            if (!rows.equals("0")) {
                myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myjsonString, PreferencesDataJsonModelItem.class);
                testArrayList = preferencesDataJsonModelItem.getTestList();
            }
            databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(String myJsonString1) {
            super.onPostExecute(myJsonString1);
            // Copied because refreshMyList clears the adapter's list before adding.
            refreshMyList(new ArrayList<>(testArrayList));
        }

        @Override
        protected void onProgressUpdate(String... strings) {
            super.onProgressUpdate(strings);

        }
    }

    private class DeleteTest extends AsyncTask<Context, Context, Context> {

        PreferencesDataJsonModelItem preferencesDataJsonModelItem;

        PreferencesDataJsonModel preferencesDataJsonModel;

        DatabaseLocalSymptoms databaseLocalSymptoms;

        String myJsonString;

        List<Test> temp;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            temp = new ArrayList<>();
        }

        @Override
        protected Context doInBackground(Context... contexts) {
            RoomDatabase.Builder<DatabaseLocalSymptoms> database = Room.databaseBuilder(contexts[0], DatabaseLocalSymptoms.class, "localJsonDatabase");
            database.fallbackToDestructiveMigration();
            databaseLocalSymptoms = database.build();
            String rows = databaseLocalSymptoms.daoAccessSymptoms().getRows();
            // With a count of "0", temp stays the empty list from onPreExecute and nothing is
            // written.
            if (!rows.equals("0")) {
                myJsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                preferencesDataJsonModelItem = new Gson().fromJson(myJsonString, PreferencesDataJsonModelItem.class);
                temp = preferencesDataJsonModelItem.getTestList();
                try {
                    // An out-of-range index throws here, and the list is then saved unchanged.
                    temp.remove(indexToDelete);

                } catch (Exception e) {
                    indexToDelete = -1;
                }
                preferencesDataJsonModelItem.setTestList(temp);
                // The whole item JSON is rewritten into row 1, then the row is read back for
                // AccountSpecificData.
                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                preferencesDataJsonModel = databaseLocalSymptoms.daoAccessSymptoms().getSpecificRow(1);
                myJsonString = new Gson().toJson(preferencesDataJsonModel,
                        PreferencesDataJsonModel.class);

            }
            databaseLocalSymptoms.close();
            return contexts[0];
        }

        @Override
        protected void onPostExecute(Context context) {
            super.onPostExecute(context);
            // The display is rebuilt from the saved list instead of removing the item locally, so
            // it matches what was stored.
            refreshMyList(new ArrayList<>(temp));
            indexToDelete = -1;
            try {
                ModelManager.getInstance()
                        .getLoginManager()
                        .AccountSpecificData(context, myJsonString,
                                DoctorPrefs.getString(context, "USERID"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onProgressUpdate(Context... contexts) {
            super.onProgressUpdate(contexts);
        }
    }
}
