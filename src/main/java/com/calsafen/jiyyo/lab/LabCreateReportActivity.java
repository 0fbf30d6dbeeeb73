package com.calsafen.jiyyo.lab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.VMLab;
import com.DaldaNia.VMPrescriptions;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.report.TestItem;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the lab report form for one bill item. Data arrives only through EventBus events, so the
 * fields below fill in as responses come back.
 */
@SuppressWarnings("FieldCanBeLocal")
public class LabCreateReportActivity extends ReferralCallActivity {


    @BindView(R.id.billItemsRecyclerView)
    RecyclerView billItemsRecyclerView;
    @BindView(R.id.doctorLogoImageNew)
    CircleImageView doctorLogoImageNew;
    @BindView(R.id.drNameTextViewNew)
    TextView drNameTextViewNew;
    @BindView(R.id.addressTextViewNew)
    TextView addressTextViewNew;
    @BindView(R.id.numberTextViewNew)
    TextView numberTextViewNew;
    @BindView(R.id.patientNameTextView)
    TextView patientNameTextView;
    @BindView(R.id.patientAdditionalInfoTextView)
    TextView patientAdditionalInfoTextView;
    @BindView(R.id.saveButton)
    RelativeLayout saveButton;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.buttonback)
    RelativeLayout buttonback;
    @BindView(R.id.billUID)
    TextView billUID;
    @BindView(R.id.testName)
    TextView testName;
    @BindView(R.id.sampleOn)
    TextView sampleOn;
    @BindView(R.id.reportOn)
    TextView reportOn;
    @BindView(R.id.nestScrollView)
    NestedScrollView nestScrollView;

    private Activity activity;
    private String billItemId;
    private String billId;
    private String labTestId;
    private String testNameExtra;
    private String testItemsJson;
    private String templateId;
    private Bill billDetails;
    private LabGenerateReportAdpater reportAdapter;
    /**
     * This is the list first handed to the adapter. Once addAllList is called, the adapter holds a
     * different list and this one is left empty.
     */
    private ArrayList<TestItem> testItemList = new ArrayList<>();
    /**
     * Reused across calls to collectResults, which only appends to it. Callers must clear it to
     * avoid duplicate rows.
     */
    private ArrayList<TestItem> resultList = new ArrayList<>();
    private String prescriptionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_create_report);
        loadActivity();
    }

    // "Low" below the lower limit, "Normal" from it to below the upper limit, "Raised" above it,
    // empty at the upper limit or for other tests
    private String getBloodSugarFlag(String testName, int value) {
        String flag = "";
        if (testName.equalsIgnoreCase("Blood Sugar Fasting")) {
            if (value >= 110) {
                if (value > 110) {
                    flag = "Raised";
                }
            } else if (value < 70) {
                flag = "Low";
            } else {
                flag = "Normal";
            }
        } else if (testName.equalsIgnoreCase("Blood Sugar PP")) {
            if (value >= 200) {
                if (value > 200) {
                    flag = "Raised";
                }
            } else if (value < 140) {
                flag = "Low";
            } else {
                flag = "Normal";
            }
        } else if (testName.equalsIgnoreCase("Blood SugarRandom")) {
            if (value >= 200) {
                if (value > 200) {
                    flag = "Raised";
                }
            } else if (value < 140) {
                flag = "Low";
            } else {
                flag = "Normal";
            }
        }
        return flag;
    }

    // An empty or non-integer result gets no flag
    private String getBloodSugarFlag(String testName, String value) {
        try {
            return getBloodSugarFlag(testName, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private void fetchPrescriptionId() {
        // Runs off the main thread, so prescriptionId stays null until the query finishes.
        // saveReport can read it before then.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DBJiyyoRoom roomDB = DBJiyyoRoom.getInstance(getApplicationContext());
                    prescriptionId = roomDB.labBillsDAO().getPrescriptionIdFromLabBill(billId);
                } catch (Exception exception) {
                    // A failed lookup is only reported, and prescriptionId stays null.
                    AppUtils.reportError(exception, getApplicationContext(), null);
                }
            }
        });
    }

    private void loadBill(String billId) {
        try {
            progressView.setVisibility(View.VISIBLE);
            // The result comes back as an EventBus event. onEvent hides the progress view.
            ModelManager.getInstance().getLabManager().loadBillDetails(activity, billId);
        } catch (Exception e) {
            AppUtils.reportError(e, activity, null);
        }
    }

    private void loadTemplate() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getLabManager().loadReportTemplate(activity, templateId);
        } catch (Exception e) {
            AppUtils.reportError(e, activity, null);
        }
    }

    /**
     * If the intent has no extras, the NPE is caught. Every field stays null and the prescription
     * lookup is skipped.
     */
    private void getIntentData() {
        try {
            billItemId = getIntent().getExtras().getString("billItemId");
            billId = getIntent().getExtras().getString("billId");
            labTestId = getIntent().getExtras().getString("labTestId");
            templateId = getIntent().getExtras().getString("templateId");
            testNameExtra = getIntent().getExtras().getString("testName");
            // This may be absent. A null value makes the single-bill event build default blood
            // sugar rows instead.
            testItemsJson = getIntent().getExtras().getString("testItems");

            // Must come after billId is read, because the query uses it.
            fetchPrescriptionId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveReport() {
        try {
            progressView.setVisibility(View.VISIBLE);
            // Offline, results are written locally. Online, they go to the server, and completion
            // arrives as an event.
            if (AppUtils.isOfflineMode(this)) {
                // get(0) needs at least one row on screen. Any exception lands in the catch below.
                new VMPrescriptions(this.getApplicationContext()).setLabResultValue(collectResults().get(0).getValue(), prescriptionId, labTestId, true, false);
                // collectResults appends to resultList. Without this clear, the second call would
                // return every row twice.
                resultList.clear();
                new VMLab(activity).updateStatusAndItems("Pending", billId, collectResults(), labTestId, true, false);
            } else {
                // billDetails is only set by the bill-details event. Saving before it arrives
                // throws, and the error is reported.
                resultList.clear();
                ModelManager.getInstance().getLabManager().createLabReport(activity, collectResults(), billId, billItemId, billDetails.getPatientId(), false, labTestId);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, activity, null);
        }
    }

    private void showSaveDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View layout = LayoutInflater.from(activity).inflate(R.layout.cp_custom_dispense_for_free, null);
        dialogBuilder.setView(layout);

        final AlertDialog dialog = dialogBuilder.show();

        final RelativeLayout cancelButton = (RelativeLayout) layout.findViewById(R.id.cancelButton);
        final RelativeLayout closeButton = (RelativeLayout) layout.findViewById(R.id.closeButton);
        final RelativeLayout yesButton = (RelativeLayout) layout.findViewById(R.id.yesButton);
        TextView infoTitleTextView = (TextView) layout.findViewById(R.id.infoTitleTextView);
        TextView messageDeletion = (TextView) layout.findViewById(R.id.messageDeletion);

        infoTitleTextView.setText("Save");
        messageDeletion.setText("Are you sure you want to save this report?");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveReport();
                // Disabled so a second tap before dismissal cannot start another save.
                yesButton.setEnabled(false);
                dialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void bindBill(Bill bill) {
        // With no logo URL, a fixed clinic image is shown instead.
        if (bill.getAddedByDetails().getLogoImageUrl() != null && bill.getAddedByDetails().getLogoImageUrl().length() > 0) {
            Picasso.with(this).load(bill.getAddedByDetails().getLogoImageUrl()).into(doctorLogoImageNew);
        } else {
            Picasso.with(this).load("https://cdn.example/assets/dashboard/images/billing/clinic_img.png").into(doctorLogoImageNew);
        }

        // Any link in this chain may be null, or the contact list may be empty. The first failure
        // skips the remaining header fields, which keep their previous text.
        try {
            if (bill.getAddedByDetails().getPersonalDetail().getName() != null && bill.getAddedByDetails().getPersonalDetail().getName().length() > 0) {
                drNameTextViewNew.setText(bill.getAddedByDetails().getPersonalDetail().getName());
            }

            if (bill.getAddedByDetails().getPersonalDetail().getAddress() != null && bill.getAddedByDetails().getPersonalDetail().getAddress().length() > 0) {
                addressTextViewNew.setText(bill.getAddedByDetails().getPersonalDetail().getAddress());
            }

            if (bill.getAddedByDetails().getContactNumbers().get(0).getNumber() != null && bill.getAddedByDetails().getContactNumbers().get(0).getNumber().length() > 0) {
                numberTextViewNew.setText(bill.getAddedByDetails().getContactNumbers().get(0).getNumber());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Patient fields are outside the try, so missing patient details throw to the caller.
        patientNameTextView.setText(bill.getPatientDetails().getPatientName());
        patientAdditionalInfoTextView.setText(AppUtils.joinAddressParts(bill.getPatientDetails().getAddress(), bill.getPatientDetails().getCity(), bill.getPatientDetails().getState(),
                bill.getPatientDetails().getCountry()));

        billUID.setText("Bill UID - " + bill.getUid());

        testName.setText(testNameExtra);
        sampleOn.setText("Sample on -" + bill.getCreated());
        reportOn.setText("");

    }

    private void loadActivity() {
        activity = this;
        // Must precede any use of the @BindView fields below.
        ButterKnife.bind(this);

        // Hidden until a bill or constituents event arrives.
        nestScrollView.setVisibility(View.GONE);
        // The adapter must exist before requests are sent, since onEvent fills it and only then
        // shows the form.
        setPharmacyPrescriptionRecyclerViewAdapter();

        getIntentData();

        // getIntentData must run first, because billId comes from the intent.
        loadBill(billId);
        if (templateId != null) {
            loadTemplate();
        }

        setOnClickListner();
    }

    private void setOnClickListner() {
        buttonback.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    private void setPharmacyPrescriptionRecyclerViewAdapter() {
        reportAdapter = new LabGenerateReportAdpater(this, testItemList);
        billItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        billItemsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        billItemsRecyclerView.setAdapter(reportAdapter);
    }

    /**
     * Reads values from attached row views only, looked up by layout positions 0 to child count
     * minus 1. Rows that are not attached are not read.
     */
    public ArrayList<TestItem> collectResults() {
        int count = billItemsRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            if (billItemsRecyclerView.findViewHolderForLayoutPosition(i) instanceof LabGenerateReportAdpater.ItemViewHolder) {
                LabGenerateReportAdpater.ItemViewHolder holder = (LabGenerateReportAdpater.ItemViewHolder) billItemsRecyclerView
                        .findViewHolderForLayoutPosition(i);
                // Only the offline path computes a blood sugar flag. An empty or non-integer
                // result gets no flag.
                if (AppUtils.isOfflineMode(activity)) {
                    resultList.add(new TestItem(holder.testNameAndDescription.getText().toString(), holder.highRange.getText().toString(),
                            holder.lowRange.getText().toString(), holder.unit.getText().toString(), holder.resultValue.getText().toString(),
                            getBloodSugarFlag(holder.testNameAndDescription.getText().toString(),
                                    holder.resultValue.getText().toString()), 0));
                } else {
                    resultList.add(new TestItem(holder.testNameAndDescription.getText().toString(), holder.highRange.getText().toString(),
                            holder.lowRange.getText().toString(), holder.unit.getText().toString(), holder.resultValue.getText().toString()));
                }
            }
        }

        return resultList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart from registering twice. Registration then lasts until
        // onDestroy, so events still arrive while the activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                showSaveDialog();
                break;
            case R.id.buttonback:
                finish();
                break;
        }
        // The superclass click handling runs for every view, after the cases above.
        super.onClick(v);
    }

    @SuppressWarnings("unchecked")
    @Subscribe
    public void onEvent(Event event) {
        // Any event ends the loading state, including event types not handled below.
        progressView.setVisibility(View.GONE);

        switch (event.getStatus()) {
            case 74156:
                // bill details as JSON
                progressView.setVisibility(View.GONE);
                Bill bill = AppUtils.createGson().fromJson(event.getMessage(), Bill.class);
                bindBill(bill);
                billDetails = bill;
                nestScrollView.setVisibility(View.VISIBLE);
                break;
            case 5465:
                // test constituents payload
                try {
                    // Each constituent of the first payload entry becomes a row, with result "0".
                    JSONArray constituents = new JSONObject(event.getMessage()).getJSONArray("payload").getJSONObject(0)
                            .getJSONArray("testConstituents");
                    List<TestItem> constituentss = new ArrayList<>();
                    for (int i = 0; i < constituents.length(); i++) {
                        constituentss.add(new TestItem(constituents.getJSONObject(i).getString("testItemName"),
                                constituents.getJSONObject(i).getString("highRange"), constituents.getJSONObject(i).getString("lowRange"),
                                constituents.getJSONObject(i).getString("unit"), "0"));
                    }
                    // The form is shown only when the adapter exists to take the row.
                    if (reportAdapter != null) {
                        reportAdapter.addAllList(constituentss);
                        nestScrollView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 51541:
                // single bill loaded
                bindBill(event.getSingleBill());
                nestScrollView.setVisibility(View.VISIBLE);

                if (reportAdapter != null) {
                    try {
                        List<TestItem> constituentss = new ArrayList<>();
                        // With no test items passed in, default rows are chosen by test name. An
                        // unmatched name leaves the list empty, and a null name throws into the
                        // catch.
                        if (testItemsJson == null) {
                            if (testNameExtra.equalsIgnoreCase("Blood Sugar Fasting")) {
                                constituentss.add(new TestItem(AppUtils.generateShortId(), "Blood Sugar Fasting", "110", "70", "mg/dl", ""));
                            } else if (testNameExtra.equalsIgnoreCase("Blood Sugar PP")) {
                                constituentss.add(new TestItem(AppUtils.generateShortId(), "Blood Sugar PP", "200", "140", "mg/dl", ""));
                            } else if (testNameExtra.equalsIgnoreCase("Blood SugarRandom")) {
                                constituentss.add(new TestItem(AppUtils.generateShortId(), "Blood SugarRandom", "200", "140", "mg/dl", ""));
                            }
                        } else {
                            // testItems is parsed as one TestItem, not an array.
                            TestItem testItem = new Gson().fromJson(testItemsJson, TestItem.class);
                            constituentss.add(testItem);
                        }

                        reportAdapter.addAllList(constituentss);
                        nestScrollView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case -1:
                // request failed
                progressView.setVisibility(View.GONE);
                AppUtils.showConfirmDialog(activity, event.getMessage());
                break;
            case 1329:
                // report saved
                Toast.makeText(activity, "Report saved", Toast.LENGTH_SHORT).show();
                // Sets a flag in shared preferences before the activity finishes.
                DoctorPrefs.saveBoolean(this, "labreportsavedbol", true);
                finish();
                break;
        }
    }

    /**
     * Inner class, so each instance keeps a reference to its activity.
     */
    public class LabGenerateReportAdpater extends RecyclerView.Adapter<LabGenerateReportAdpater.ItemViewHolder> implements Serializable {

        private List<TestItem> testItemList;
        private Context context;

        public LabGenerateReportAdpater(Context context, List<TestItem> testItemList) {
            this.context = context;
            this.testItemList = testItemList;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            EditText testNameAndDescription, unit, resultValue, lowRange, highRange;

            public ItemViewHolder(View view) {
                super(view);
                testNameAndDescription = (EditText) view.findViewById(R.id.testNameAndDescription);
                unit = (EditText) view.findViewById(R.id.unit);
                resultValue = (EditText) view.findViewById(R.id.resultValue);
                lowRange = (EditText) view.findViewById(R.id.lowrange);
                highRange = (EditText) view.findViewById(R.id.highRange);
            }
        }

        /**
         * Empties the previous list first, which may be the caller's or the activity's. After
         * that, the adapter holds the list passed in.
         */
        public void addAllList(List<TestItem> testItemList) {
            if (this.testItemList != testItemList) {
                this.testItemList.clear();
            }
            this.testItemList = testItemList;
            notifyDataSetChanged();
        }

        /**
         * Replaces the list reference without clearing the old one.
         */
        public void filterList(List<TestItem> itemList) {
            this.testItemList = itemList;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a holder is never reused for another row.
            // Typed result values stay with their row, which collectResults depends on.
            return position;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cp_create_lab_test_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            // resultValue is not set here, so the field keeps whatever was typed into it.
            final TestItem testItem = testItemList.get(position);
            holder.testNameAndDescription.setText(testItem.getTestItemName());
            holder.lowRange.setText(testItem.getLowRange());
            holder.highRange.setText(testItem.getHighRange());
            holder.unit.setText(testItem.getUnit());
        }

        @Override
        public int getItemCount() {
            return testItemList != null ? testItemList.size() : 0;
        }

        public void removeItem(int position) {
            testItemList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows after the removed one so their positions line up again.
            notifyItemRangeChanged(position, testItemList.size());
        }

        public void updateItems(List<TestItem> itemList) {
            this.testItemList = itemList;
            notifyDataSetChanged();
        }
    }

}
