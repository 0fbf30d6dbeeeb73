/*
 * Shows the doctor's billing items in a list and lets the user add or delete one. Every load, add
 * and delete goes through a BillingItemsTask, which reads and changes the stored item on a
 * background thread. Its onPostExecute then refills the shared adapter, toggles the empty-list
 * text and, after a change, passes the stored row to AccountSpecificData. List positions double as
 * indexes into the stored list, because the adapter always shows a copy of that list in stored
 * order.
 */
package com.calsafen.jiyyo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's billing items (name, charges, discount, tax) that bills are made from. They live in
 * the "billingItems" list of the preferences JSON stored in row 1 of "localJsonDatabase", as the
 * locations and templates do. Every add or delete rewrites that row and passes the stored JSON
 * to AccountSpecificData.
 */
public class ManageBillingActivity extends AppCompatActivity {
    private RecyclerView billingItemsRecyclerView;
    private TextView noRecordsTextView;
    /**
     * Created once with the activity, so each task's onPostExecute refills the same adapter the
     * RecyclerView holds.
     */
    private final BillingItemsAdapter billingItemsAdapter = new BillingItemsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_billing);
        billingItemsRecyclerView = (RecyclerView) findViewById(R.id.billingItemsRecyclerView);
        noRecordsTextView = (TextView) findViewById(R.id.no_records_text_view);
        FloatingActionButton addBillingItem = (FloatingActionButton) findViewById(R.id.addBillingItem);
        RelativeLayout buttonback = (RelativeLayout) findViewById(R.id.buttonback);

        // The layout manager and adapter are set before the first load, so the task's result has a
        // list to fill.
        billingItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        billingItemsRecyclerView.setAdapter(billingItemsAdapter);
        addBillingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddBillingItemDialog();
            }
        });
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Initial load: with no item to add and an index of -1, nothing is written and nothing is
        // uploaded.
        new BillingItemsTask(null, -1).execute();
    }

    /**
     * Only the item name is required. Charges, discount and tax are stored trimmed and may be
     * empty.
     */
    private void showAddBillingItemDialog() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.cp_custom_provider_add_billing_item, null);
        final AlertDialog ad = new AlertDialog.Builder(this).setView(dialog).show();
        final EditText itemNameEditText = (EditText) dialog.findViewById(R.id.itemNameEditText);
        final EditText chargesEditText = (EditText) dialog.findViewById(R.id.chargesEditText);
        final EditText discountEditText = (EditText) dialog.findViewById(R.id.discountEditText);
        final EditText taxEditText = (EditText) dialog.findViewById(R.id.taxEditText);
        Button saveBtn = (Button) dialog.findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String itemName = itemNameEditText.getText().toString().trim();
                // An empty name shows a snackbar and keeps the dialog open, because the dismiss
                // below is skipped.
                if (itemName.isEmpty()) {
                    AppUtils.showSnackbar(itemNameEditText, "Please enter the item name");
                    return;
                }
                new BillingItemsTask(new BillingItems(itemName, chargesEditText.getText().toString().trim(),
                        discountEditText.getText().toString().trim(), taxEditText.getText().toString().trim()), -1).execute();
                ad.dismiss();
            }
        });
    }

    /**
     * Reads the stored billing items; first adds toAdd, or removes the item at indexToDelete, when
     * given. A missing row is created with empty lists. After a change the stored JSON is sent to
     * the server.
     */
    private class BillingItemsTask extends AsyncTask<Void, Void, List<BillingItems>> {
        private final BillingItems toAdd;
        private final int indexToDelete;
        private String myJsonString;

        BillingItemsTask(BillingItems toAdd, int indexToDelete) {
            this.toAdd = toAdd;
            this.indexToDelete = indexToDelete;
        }

        @Override
        protected List<BillingItems> doInBackground(Void... voids) {
            // A database is built for each task and closed at the end. With destructive fallback,
            // Room drops and recreates the tables when a migration is missing, instead of failing.
            RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(ManageBillingActivity.this,
                    DatabaseLocalSymptoms.class, "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            DatabaseLocalSymptoms database = builder.build();
            Gson gson = new Gson();
            PreferencesDataJsonModelItem item = null;
            // Row 1 is parsed only when getRows() is not "0".
            if (!database.daoAccessSymptoms().getRows().equals("0")) {
                item = gson.fromJson(database.daoAccessSymptoms().getPreferencesDataJson(1), PreferencesDataJsonModelItem.class);
            }
            // Worked out before the bounds check: deleting index 5 from three items removes
            // nothing but still counts as a change, so the unchanged item is rewritten and
            // uploaded.
            boolean changed = toAdd != null || indexToDelete >= 0;
            // With no stored row, or JSON that parsed to null, an item with empty lists and
            // default capture settings is used in its place.
            if (item == null) {
                item = new PreferencesDataJsonModelItem(new ArrayList<String>(), new ArrayList<BillingItems>(),
                        new java.util.LinkedHashMap<String, String>(), new ArrayList<>(), new ArrayList<>(),
                        AppUtils.defaultCaptureSettings(), new ArrayList<>(), new ArrayList<String>());
                // A row is inserted only when something changes, so simply opening the screen
                // creates nothing. The changed item is written by the update further down.
                if (changed) {
                    String today = AppUtils.todayDateString();
                    database.daoAccessSymptoms().insertSingleSymptom(new PreferencesDataJsonModel(item, today, today,
                            DoctorPrefs.getString(ManageBillingActivity.this, "USERID")));
                }
            }
            // Stored JSON without a billingItems list gives null here. An empty list keeps the
            // size check and the add below working.
            if (item.getBillingItems() == null) {
                item.setBillingItems(new ArrayList<BillingItems>());
            }
            // An add takes precedence. A delete happens only when no item is being added and the
            // index lies within the list.
            if (toAdd != null) {
                item.addBillingItem(toAdd);
            } else if (indexToDelete >= 0 && indexToDelete < item.getBillingItems().size()) {
                item.getBillingItems().remove(indexToDelete);
            }
            if (changed) {
                // Only the item's JSON is written into row 1. myJsonString then holds the whole
                // row read back, and that is what gets uploaded.
                database.daoAccessSymptoms().updateRow(gson.toJson(item, PreferencesDataJsonModelItem.class), 1);
                myJsonString = gson.toJson(database.daoAccessSymptoms().getSpecificRow(1), PreferencesDataJsonModel.class);
            }
            database.close();
            // A copy is returned, so the adapter never holds the item's own list.
            return new ArrayList<>(item.getBillingItems());
        }

        @Override
        protected void onPostExecute(List<BillingItems> billingItems) {
            billingItemsAdapter.show(billingItems);
            // Runs on the main thread after the background work. The empty text shows exactly when
            // the returned list is empty.
            noRecordsTextView.setVisibility(billingItems.isEmpty() ? View.VISIBLE : View.GONE);
            // Non-null only after a change, so a plain load never uploads.
            if (myJsonString != null) {
                try {
                    ModelManager.getInstance().getLoginManager().AccountSpecificData(ManageBillingActivity.this, myJsonString,
                            DoctorPrefs.getString(ManageBillingActivity.this, "USERID"));
                } catch (Exception e) {
                    // An upload failure is reported, but the local change stays saved.
                    AppUtils.reportException(ManageBillingActivity.this, e);
                }
            }
        }
    }

    /**
     * One row per billing item: its name and charges, and a delete button.
     */
    private class BillingItemsAdapter extends RecyclerView.Adapter<BillingItemsAdapter.BillingItemViewHolder> {
        private final List<BillingItems> items = new ArrayList<>();

        void show(List<BillingItems> billingItems) {
            // Replaces all rows at once. notifyDataSetChanged rebinds every row, so the delete
            // buttons get fresh positions.
            items.clear();
            items.addAll(billingItems);
            notifyDataSetChanged();
        }

        @Override
        public BillingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row view is inflated unattached (false), and the RecyclerView adds it itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_row_billing_item, parent, false);
            return new BillingItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BillingItemViewHolder holder, final int position) {
            BillingItems item = items.get(position);
            holder.itemNameTextView.setText(item.getItemName());
            holder.chargesTextView.setText(item.getCharges());
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is the index in the stored list. The task
                    // removes that index and shows the new list.
                    new BillingItemsTask(null, position).execute();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class BillingItemViewHolder extends RecyclerView.ViewHolder {
            final TextView itemNameTextView;
            final TextView chargesTextView;
            final RelativeLayout deleteButton;

            /**
             * Looks up the row's views once, so binding only sets text and a listener.
             */
            BillingItemViewHolder(View itemView) {
                super(itemView);
                itemNameTextView = (TextView) itemView.findViewById(R.id.itemNameTextView);
                chargesTextView = (TextView) itemView.findViewById(R.id.chargesTextView);
                deleteButton = (RelativeLayout) itemView.findViewById(R.id.deleteButton);
            }
        }
    }
}
