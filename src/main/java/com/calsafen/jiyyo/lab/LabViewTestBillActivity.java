package com.calsafen.jiyyo.lab;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.lab.adapters.LabViewTestBillAdpater;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.model.bill.BillItem;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.DateHelper;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for one lab bill, looked up by the billId intent extra, where an unpaid bill can be
 * marked as free. Results arrive as EventBus events.
 */
public class LabViewTestBillActivity extends ReferralCallActivity {

    private Activity activity;
    /**
     * Both values come from the intent. billStatus decides whether the free button is shown.
     */
    private String billId, billStatus;
    /**
     * Amount sent when marking the bill. It is set from the bill's paid amount just before the
     * request.
     */
    double paymentAmount;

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

    @BindView(R.id.markAsFree)
    RelativeLayout markAsFree;

    @BindView(R.id.progress_view)
    CircularProgressView progressView;

    @BindView(R.id.buttonback)
    RelativeLayout buttonback;

    @BindView(R.id.billUID)
    TextView billUID;

    @BindView(R.id.createdDate)
    TextView createdDate;

    @BindView(R.id.paidAmount)
    TextView paidAmount;

    @BindView(R.id.nestScrollView)
    NestedScrollView nestScrollView;

    private ArrayList<BillItem> billItems = new ArrayList<>();
    private LabViewTestBillAdpater billAdapter;
    /**
     * Only the JSON bill event sets this. The object event shows a bill without storing it here.
     */
    private Bill bill;

    /**
     * Marks the bill as paid with its existing paid amount and the method string "none".
     */
    private void chargeBill() {
        try {
            progressView.setVisibility(View.VISIBLE);

            // A null paid amount, or a null bill, gives 0.0 instead of aborting the request.
            try {
                if (bill.getPaidAmount() == null)
                    paymentAmount = 0.0;
                else
                    paymentAmount = bill.getPaidAmount();
            } catch (Exception e) {
                e.printStackTrace();
                paymentAmount = 0.0;
            }

            ModelManager.getInstance().getLabManager().markBillAsPaid( activity, billId, paymentAmount, "none", true);
        } catch (Exception e) {
            AppUtils.reportError(e, activity, null);
        }
    }

    /**
     * Unlike the report screen, Yes does not show the spinner itself; chargeBill does.
     */
    private void showFreeConfirmation() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View vw = LayoutInflater.from(activity).inflate(R.layout.cp_custom_dispense_for_free, null);
        dialogBuilder.setView(vw);
        final AlertDialog dialog = dialogBuilder.show();

        RelativeLayout cancelButton = vw.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = vw.findViewById(R.id.closeButton);
        RelativeLayout yesButton = vw.findViewById(R.id.yesButton);

        TextView typeTextView = vw.findViewById(R.id.infoTitleTextView);
        TextView messageTextView = vw.findViewById(R.id.messageDeletion);

        typeTextView.setText("Confirmation");
        messageTextView.setText("Are you sure you want to charge no test fee?");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chargeBill();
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

    /**
     * Fills the header and patient views from a bill. Only the doctor fields are guarded by the
     * try block; a missing created date or patient details throws out of this method.
     */
    private void populateBill(Bill bill) {

        if (bill.getAddedByDetails().getLogoImageUrl() != null && bill.getAddedByDetails().getLogoImageUrl().length() > 0)
            Picasso.with(this).load(bill.getAddedByDetails().getLogoImageUrl()).into(doctorLogoImageNew);
        else
            Picasso.with(this).load("https://assets.example/raw/upload/v1528542042/assets/dashboard/images/billing/clinic_img.png").into(doctorLogoImageNew);

        try {
            if (bill.getAddedByDetails().getPersonalDetail().getName() != null && bill.getAddedByDetails().getPersonalDetail().getName().length() > 0)
                drNameTextViewNew.setText(bill.getAddedByDetails().getPersonalDetail().getName());

            if (bill.getAddedByDetails().getPersonalDetail().getAddress() != null && bill.getAddedByDetails().getPersonalDetail().getAddress().length() > 0)
                addressTextViewNew.setText(bill.getAddedByDetails().getPersonalDetail().getAddress());

            if (bill.getAddedByDetails().getContactNumbers().get(0).getNumber() != null && bill.getAddedByDetails().getContactNumbers().get(0).getNumber().length() > 0)
                numberTextViewNew.setText(bill.getAddedByDetails().getContactNumbers().get(0).getNumber());

        } catch (Exception e) {
            e.printStackTrace();
        }

        patientNameTextView.setText(bill.getPatientDetails().getPatientName());
        patientAdditionalInfoTextView.setText(AppUtils.joinAddressParts(bill.getPatientDetails().getAddress(), bill.getPatientDetails().getCity(), bill.getPatientDetails().getState(), bill.getPatientDetails().getCountry()));

        billUID.setText("Bill UID - " + bill.getUid());

        // The pattern gives day, short month name and year, then a 12-hour time with an AM/PM
        // marker.
        createdDate.setText(DateHelper.formatDateIst(bill.getCreated().getTime(), "dd-MMM-yyyy hh:mm a"));

        // A missing paid amount is shown as "Paid amount - 0.0", the same value chargeBill would
        // send.
        if (bill.getPaidAmount() == null) {
            paidAmount.setText("Paid amount - " + 0.0);
        } else if (bill.getPaidAmount() != null) {
            paidAmount.setText("Paid amount - " + bill.getPaidAmount());
        }
    }

    /**
     * A missing extras bundle leaves both fields null, and loadActivity then calls a method on
     * billStatus.
     */
    private void getIntentData() {
        try {
            billId = getIntent().getExtras().getString("billId");
            billStatus = getIntent().getExtras().getString("billStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void fetchBill(String billId) {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getLabManager().loadBillDetails( activity, billId);
        } catch (Exception e) {
            AppUtils.reportError(e, activity, null);
        }
    }

    /**
     * Bind views, read the intent, then fetch. The free button is hidden for any status other than
     * Unpaid, compared ignoring case.
     */
    private void loadActivity() {
        activity = LabViewTestBillActivity.this;
        ButterKnife.bind(this);
        nestScrollView.setVisibility(View.GONE);
        setPharmacyPrescriptionRecyclerViewAdapter();
        getIntentData();
        fetchBill(billId);
        setOnClickListner();

        if(!billStatus.equalsIgnoreCase("Unpaid")){
            markAsFree.setVisibility(View.GONE);
        }
    }

    private void setOnClickListner() {
        buttonback.setOnClickListener(this);
        markAsFree.setOnClickListener(this);
    }

    private void setPharmacyPrescriptionRecyclerViewAdapter() {
        billAdapter = new LabViewTestBillAdpater(LabViewTestBillActivity.this, billItems);
        billItemsRecyclerView.setLayoutManager(new LinearLayoutManager(LabViewTestBillActivity.this));
        billItemsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        billItemsRecyclerView.setAdapter(billAdapter);

    }

    @Override
    public void onClick(View v) {
        int idRes = v.getId();

        if (idRes == R.id.buttonback) {
            finish();
        }else if (idRes == R.id.markAsFree) {
            showFreeConfirmation();
        }

        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_view_test_bill);
        loadActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // request failed
            case -1: {
                progressView.setVisibility(View.GONE);

                AppUtils.showConfirmDialog(activity, event.getMessage());
                break;
            }
            // bill received as an object
            case 51541: {
                // This case populates the screen but never stores the bill, so a later chargeBill
                // sends 0.0.
                progressView.setVisibility(View.GONE);
                populateBill(event.getSingleBill());
                nestScrollView.setVisibility(View.VISIBLE);
                if (billAdapter != null) {
                    billAdapter.addAllList(event.getSingleBill().getBillItems());
                    nestScrollView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // bill received as JSON
            case 74156: {
                // Items are copied into a new list before the adapter gets them. The bill is kept
                // for chargeBill.
                progressView.setVisibility(View.GONE);
                Bill fetchedBill = AppUtils.createGson().fromJson(event.getMessage(), Bill.class);

                if (billAdapter != null) {
                    billAdapter.addAllList(new ArrayList<BillItem>(fetchedBill.getBillItems()));
                    populateBill(fetchedBill);
                    bill = fetchedBill;
                    nestScrollView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // bill marked as free
            case 1458: {
                // Once the bill is marked, the "labbillpaid" flag is saved and the screen closes.
                Toast.makeText(activity, "Bill marked as free", Toast.LENGTH_SHORT).show();
                DoctorPrefs.saveBoolean(activity, "labbillpaid", true);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Guarded registration, so coming back to the screen does not register it twice.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }

    }
}
