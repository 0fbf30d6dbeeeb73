package com.calsafen.jiyyo.lab;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.care_provider.bean.Payload;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.model.bill.BillItem;
import com.calsafen.jiyyo.lab.model.bill.PatientDetails;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.ProviderApi;
import com.calsafen.jiyyo.utility.RetrofitFactory;
import com.callback.BaseCallback;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form for building a lab bill. Each add-item tap turns the test fields into a BillItem and a
 * table row, and save sends the patient details with all added items. The outcome comes back as an
 * Event handled in onEvent.
 */
public class CreateNewLabReport extends Fragment implements View.OnClickListener {
    @BindView(R.id.costEditText)
    EditText costEditText;
    @BindView(R.id.discountEditText)
    EditText discountEditText;
    @BindView(R.id.taxEditText)
    EditText taxEditText;
    @BindView(R.id.TestNameEditText)
    AutoCompleteTextView TestNameEditText;
    @BindView(R.id.edittextPatientAge)
    EditText edittextPatientAge;
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.referredbyEditText)
    EditText referredbyEditText;
    @BindView(R.id.reportedbyEditTest)
    EditText reportedbyEditTest;
    @BindView(R.id.patientNameEditText)
    EditText patientNameEditText;
    @BindView(R.id.spinnerPatientYears)
    Spinner spinnerPatientYears;
    @BindView(R.id.radioGenderGp)
    RadioGroup radioGenderGp;
    @BindView(R.id.saveButton)
    RelativeLayout saveButton;
    @BindView(R.id.lladd_item)
    LinearLayout lladd_item;
    @BindView(R.id.tv_add_item)
    TextView tv_add_item;
    @BindView(R.id.tb_additems)
    TableLayout tb_additems;
    @BindView(R.id.ly_gender)
    LinearLayout ly_gender;
    @BindView(R.id.ly_age)
    LinearLayout ly_age;
    @BindView(R.id.tv_patient_detail_status)
    TextView tv_patient_detail_status;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    String gender;
    String userId, reportedBy;
    Map<String, String> sampleMap = new HashMap<>();
    Map<String, Map<String, String>> testNameMap = new HashMap<>();

    /**
     * discount and taxAmount hold the values computed for the most recently added item.
     */
    double discount, taxRate, taxAmount;
    private boolean patientDetailsVisible = false;
    private View rootView;
    /**
     * billItems only ever holds the item being added, so its table row can be built. allBillItems
     * keeps every item for the saved bill.
     */
    List<BillItem> billItems = new ArrayList<>();
    List<BillItem> allBillItems = new ArrayList<>();
    List<LabTest> testSuggestions = new ArrayList<>();
    private LabTestAdapter suggestionAdapter;
    LabTest currentSuggestion;
    LabTest selectedSuggestion;

    private void clickListners() {
        tv_patient_detail_status.setOnClickListener(this);
        reportedbyEditTest.setOnClickListener(this);
        lladd_item.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    private void clearTestForm() {
        TestNameEditText.setText("");
        costEditText.setText("");
        discountEditText.setText("");
        taxEditText.setText("");
        reportedbyEditTest.setText("");

    }

    private void bindViews(View parentView) {
        ButterKnife.bind(this, parentView);
        radioGenderGp = (RadioGroup) parentView.findViewById(R.id.radioGenderGp);

    }

    /**
     * Fills testSuggestions from the first inner list of the payload only. The size check keeps
     * get(0) from failing on an empty payload.
     */
    private void loadTestSuggestions() {
        RetrofitFactory.createRetrofit(getContext(), AppUtils.getBaseUrl()).create(ProviderApi.class)
                .getLabTests(userId).enqueue(new BaseCallback<LabPayloadResponse>() {
            @Override
            public void onFailure(Call<LabPayloadResponse> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<LabPayloadResponse> call, Response<LabPayloadResponse> response) {
                Log.e("ERRORCHECK", "body" + response.body() + "code" + response.code() + "errorcode" + response.errorBody() + "isSuccess" + response.isSuccessful());
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == true) {
                        if (response.body().getPayload().size() > 0) {
                            List<List<Payload>> labElementList = response.body().getPayload();
                            for (int m = 0; m < labElementList.get(0).size(); m++) {
                                currentSuggestion = new LabTest();
                                currentSuggestion.setId(labElementList.get(0).get(m).id);
                                currentSuggestion.setTestId(labElementList.get(0).get(m).testId);
                                currentSuggestion.setLabTestTitle(labElementList.get(0).get(m).labTestTitle);
                                testSuggestions.add(currentSuggestion);
                            }
                            suggestionAdapter = new LabTestAdapter(getContext(), R.layout.customdialog_medicine, testSuggestions);
                            // Suggestions appear from the first typed character.
                            TestNameEditText.setThreshold(1);
                            TestNameEditText.setAdapter(suggestionAdapter);
                            TestNameEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    selectedSuggestion = (LabTest) parent.getItemAtPosition(position);
                                }
                            });
                            TestNameEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    Log.d("beforeTextChanged", String.valueOf(s));
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Re-filters the suggestion adapter on every text change.
                                    suggestionAdapter.getFilter().filter(s.toString());
                                    selectedSuggestion = null;
                                    Log.d("onTextChanged", String.valueOf(s));

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    Log.d("afterTextChanged", String.valueOf(s));
                                }
                            });
                        }
                    } else {

                        try {
                            // Status -1 is handled in onEvent as the error case.
                            Event value = new Event(-1);
                            EventBus.getDefault().post(value);
                        } catch (Exception e) {
                            AppUtils.reportError(e, getContext(), null);
                        }
                    }
                }

            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views and read userId, which the request and its
        // callback need.
        loadTestSuggestions();

    }

    int year, month, day;
    /**
     * Created once with the fragment, so the date picker opens on the day the fragment was
     * created, not the day it is tapped.
     */
    final Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog;
    String testName = "";

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_patient_detail_status:
                if (patientDetailsVisible == false) {
                    // Toggles the age and gender sections and the link text. patientDetailsVisible
                    // records which state is showing.
                    tv_patient_detail_status.setText("Show less");
                    ly_age.setVisibility(View.VISIBLE);
                    ly_gender.setVisibility(View.VISIBLE);
                    patientDetailsVisible = true;
                } else if (patientDetailsVisible == true) {
                    tv_patient_detail_status.setText("Show More");
                    ly_age.setVisibility(View.GONE);
                    ly_gender.setVisibility(View.GONE);
                    patientDetailsVisible=false;
                }
                break;

            case R.id.reportedbyEditTest:
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(
                        getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. Example: day 5 and monthOfYear
                        // 2 are written as "5/3/" followed by the year.
                        reportedbyEditTest.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                    }
                }, year, month, day);
                // Only today or later can be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;

            case R.id.lladd_item:
                BillItem billItem = new BillItem();

                // Test name and cost are required. The item is not added if either is blank.
                testName = TestNameEditText.getText().toString();
                if (AppUtils.isBlank(testName)) {
                    Toast.makeText(getContext(), "TestName is required.", Toast.LENGTH_SHORT).show();
                    TestNameEditText.setFocusableInTouchMode(true);
                    TestNameEditText.requestFocus();
                    break;
                }

                String cost = costEditText.getText().toString();
                if (AppUtils.isBlank(cost)) {
                    Toast.makeText(getContext(), "Cost is required.", Toast.LENGTH_SHORT).show();
                    costEditText.setFocusableInTouchMode(true);
                    costEditText.requestFocus();
                    break;

                }
                String discount = discountEditText.getText().toString();
                if (AppUtils.isBlank(discount)) {
                    discount = "0";
                }
                String tax = taxEditText.getText().toString();
                taxRate = AppUtils.isBlank(tax) ? 0 : Double.parseDouble(tax);
                reportedBy = reportedbyEditTest.getText().toString();
                billItem.setItemName(testName);
                billItem.setCost(Double.parseDouble(costEditText.getText().toString()));
                billItem.setDiscount(Double.parseDouble(discount));
                billItem.setTax(taxRate);
                billItem.setEtaDate(reportedBy);
                // A name typed in full without picking it from the list stands for the test of that title.
                for (int i = 0; selectedSuggestion == null && i < testSuggestions.size(); i++) {
                    if (testName.equalsIgnoreCase(testSuggestions.get(i).getLabTestTitle())) {
                        selectedSuggestion = testSuggestions.get(i);
                    }
                }
                if (selectedSuggestion != null) {
                    billItem.setTestTemplateId(selectedSuggestion.getTestId());
                    billItem.setItemId(selectedSuggestion.getId());
                }
                // the result holds the discount amount and the tax amount, separated by a comma
                String[] result = AppUtils.computeSplit(Double.parseDouble(cost), Double.parseDouble(discount), taxRate).split(",");
                // The field needs "this." because the local String discount above hides it.
                // Example: cost 100 and a result of "10,18" give an amount of 100 - 10 + 18 = 108.
                this.discount = Double.parseDouble(result[0]);
                taxAmount = Double.parseDouble(result[1]);
                billItem.setAmount((Double.parseDouble(cost)) - this.discount + taxAmount);

                if (AppUtils.isBlank(testName)) {
                    Toast.makeText(getContext(), "TestName is required.", Toast.LENGTH_SHORT).show();
                    TestNameEditText.setFocusableInTouchMode(true);
                    TestNameEditText.requestFocus();
                    break;
                }
                if (cost == null) {
                    Toast.makeText(getContext(), "Cost is required.", Toast.LENGTH_SHORT).show();
                    costEditText.setFocusableInTouchMode(true);
                    costEditText.requestFocus();
                    break;
                }
                billItems.add(billItem);
                allBillItems.add(billItem);
                // The row is built from billItems, which at this point holds only this item.
                TableRow tableRow = AppUtils.buildTableRow(getActivity(), billItems, rowIndex);
                if (tb_additems != null) {
                    tb_additems.removeView(tableRow);
                }
                tb_additems.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                // Cleared so the next row is built from the next item alone. allBillItems still
                // holds this one.
                billItems.clear();
                clearTestForm();
                break;

            case R.id.saveButton:
                // age holds the spinner's unit text, while the numeric age comes from
                // edittextPatientAge. Blank optional fields are stored as a dash via emptyToDash.
                String age=spinnerPatientYears.getSelectedItem().toString();
                Bill bill = new Bill();
                PatientDetails patientDetails = new PatientDetails();
                String patientName = patientNameEditText.getText().toString();
                if(AppUtils.isBlank(patientName)) {
                    Toast.makeText(getContext(), "Enter valid patient name", Toast.LENGTH_SHORT).show();
                    patientNameEditText.setFocusableInTouchMode(true);
                    patientNameEditText.requestFocus();
                    break;
                }
                patientDetails.setPatientName(patientName);
                patientDetails.setPatientAgeString(age);
                patientDetails.setPatientAge(AppUtils.emptyToDash(edittextPatientAge.getText().toString()));
                RadioButton radioButton = (RadioButton) view.findViewById(radioGenderGp.getCheckedRadioButtonId());
                // Defaults to Male when no gender button is checked.
                gender = "Male";
                if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_female)
                    gender = "Female";
                else if (radioGenderGp.getCheckedRadioButtonId() == R.id.radiobtn_male)
                    gender = "Male";

                patientDetails.setPatientSex(gender);
                patientDetails.setPatientPhoneNumber(AppUtils.emptyToDash(phoneNumberEditText.getText().toString()));
                bill.setUserId(userId);
                bill.setDoctorName(AppUtils.emptyToDash(referredbyEditText.getText().toString()));
                bill.setPatientDetails(patientDetails);
                // Saving needs at least one added item.
                if (allBillItems.size() <= 0) {
                    Toast.makeText(getContext(), "Bill item is missing", Toast.LENGTH_SHORT).show();
                    break;
                }
                bill.setBillItems(allBillItems);
                try {
                    // The result arrives later through onEvent. Exceptions thrown here are only
                    // printed.
                    ModelManager.getInstance().getLabManager().createBill(getContext(), bill);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    int rowIndex = 0;

    public CreateNewLabReport() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(
                R.layout.fragment_create_new_lab_report,container, false);
        rootView = view;
        bindViews(view);
        clickListners();
        // userId must be read here, before onActivityCreated uses it to load the suggestions.
        userId = DoctorPrefs.getString(getContext(), "USERID");
        return view;
    }

    @Subscribe
    public void onEvent(Event event) {
        // The progress view is hidden for every status, including ones not handled below.
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                AppUtils.showMessageDialog(getActivity(), AppUtils.stripJsonDecorations(event.getMessage()));

                break;

            // Success status: shows a toast and opens LabAllBillsActivity.
            case 13291:
                Toast.makeText(getActivity(), "Bill create successfully.... ", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), LabAllBillsActivity.class);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
