package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.model.ProviderViewVitalsModel;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Helper that builds the bank-account dialog and reacts to get/save/update/delete events. The
 * one-argument constructor also fills the spinner and fetches any existing details; the other
 * constructor does neither.
 */
public class ProviderAddBankInfo extends ReferralCallActivity {

    private EditText et_businessName,et_branch_ifsc_code,et_accountNumber,et_re_enter_account_number,et_beneficiary;
    View convertView;
    AlertDialog alertDialog;
    private Activity mActivity;
    String recordIdOrPatientID;
    Button addVitalsButton;
    RelativeLayout crossbutton;
    String viewType = "";
    private String VIEW = "view";
    private String EDIT = "edit";
    TextView infoTitleTextView;
    ArrayAdapter<String> spinnerAdapter;
    private String vitalRecordId;
    List<String> businessTypeList = new ArrayList<String>();
    private String businessType;
    private String accountDetailsID;
    private boolean isUpdate;

    public interface OnCallbackListener {
        void reloadAdapter(String value, String type, String vitalRecordId);
    }

    RelativeLayout cancelButton,saveButton;
    private Spinner businessTypeSpinner;
    TextView saveText,deletePaymentDetails;
    private LinearLayout businessInfoLayout;
    private RelativeLayout buttonsLayout;
    private CircularProgressView progressView;

    /**
     * This constructor leaves the spinner list empty and does not load existing details, so
     * isUpdate stays false here.
     */
    public ProviderAddBankInfo(Activity activity, String recordIdOrPatientID, String vitalRecordId, String viewType, ArrayList<ProviderViewVitalsModel> mArrVitals, OnCallbackListener callbackListener) {
        super();

        mActivity = activity;
        this.recordIdOrPatientID = recordIdOrPatientID;
        this.viewType = viewType;
        this.vitalRecordId = vitalRecordId;
        initView();

    }

    /**
     * Inflates the layout once; the same views are reused every time the dialog is shown.
     */
    public void initView() {
        convertView = LayoutInflater.from(mActivity).inflate(R.layout.cp_custom_provider_bank_account_info, null);
        saveButton = convertView.findViewById(R.id.saveButton);
        et_businessName = convertView.findViewById(R.id.et_businessName);
        et_branch_ifsc_code = convertView.findViewById(R.id.et_branch_ifsc_code);
        et_accountNumber = convertView.findViewById(R.id.et_accountNumber);
        et_re_enter_account_number = convertView.findViewById(R.id.et_re_enter_account_number);
        et_beneficiary = convertView.findViewById(R.id.et_beneficiary);
        businessTypeSpinner = convertView.findViewById(R.id.businessType);
        saveText = convertView.findViewById(R.id.saveText);
        deletePaymentDetails = convertView.findViewById(R.id.deletePaymentDetails);
        buttonsLayout = convertView.findViewById(R.id.buttonsLayout);
        businessInfoLayout = convertView.findViewById(R.id.businessInfoLayout);

        cancelButton = convertView.findViewById(R.id.cancelButton);
        addVitalsButton = convertView.findViewById(R.id.addVitalsButton);
        infoTitleTextView = convertView.findViewById(R.id.infoTitleTextView);
        crossbutton = convertView.findViewById(R.id.crossbutton);
        howToDelete = convertView.findViewById(R.id.howToDelete);
        progressView = convertView.findViewById( R.id.progress_view );
        // Must run after the lookups above, since it reads the title, the save and cancel controls
        // and howToDelete.
        changeLayoutAccordingToView();

        // alertDialog is assigned only in onshowDialogClick, so these handlers expect the dialog
        // to have been shown through it.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        crossbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isUpdate turns true only after onGetEvent finds existing details; until then a
                // save creates a new record.
                if (isUpdate){
                    if (validateData()){
                        progressView.setVisibility( View.VISIBLE );
                        updateBankAccountDetails();
                        // Disabled after the request so repeated taps cannot send it again;
                        // nothing in this class re-enables it, because each success event
                        // dismisses the dialog.
                        saveButton.setEnabled( false );
                    }
                }else {
                    if (validateData()){
                        progressView.setVisibility( View.VISIBLE );
                        saveBankAccountDetails();
                        saveButton.setEnabled( false );
                    }
                }

            }
        });


        // Delete uses accountDetailsID, which is set only when existing details are parsed.
        // onGetEvent makes this control visible only in that case.
        deletePaymentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility( View.VISIBLE );
                deleteBankAccountDetails();
                deletePaymentDetails.setEnabled( false );
            }
        });
        businessTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps straight into businessTypeList because the adapter is built on
                // that same list.
                businessType = businessTypeList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
    TextView howToDelete;

    /**
     * Compared ignoring case. Any other value, including the default "", leaves the layout as
     * inflated.
     */
    private void changeLayoutAccordingToView() {
        if (viewType.equalsIgnoreCase(VIEW)) {
            infoTitleTextView.setText("Patient Vitals");
            saveButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            howToDelete.setVisibility(View.GONE);
        } else if (viewType.equalsIgnoreCase(EDIT)) {
            infoTitleTextView.setText("Edit Patient Vitals");
        }
    }

    /**
     * Stores the dialog so the buttons and the event callbacks can dismiss it.
     */
    public AlertDialog onshowDialogClick() {
        alertDialog = showAddVitalsDialog(convertView);
        return alertDialog;
    }

    private AlertDialog showAddVitalsDialog(final View convertView) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);

        // The view is inflated once but may be shown again. A view can have only one parent, so it
        // is detached from the previous dialog before setView. The cast assumes that parent is a
        // FrameLayout.
        if (convertView.getParent() != null) {
            ((FrameLayout) convertView.getParent()).removeView(convertView);
        }
        alertDialogBuilder.setView(convertView);
        AlertDialog alertDialog = alertDialogBuilder.show();

        // Back and outside taps do not close it; only cancel, cross or a finished request does.
        alertDialog.setCancelable(false);
        // let the dialog's edit texts take focus and bring up the soft keyboard
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        return alertDialog;
    }

    /**
     * Any exception thrown while starting the request is reported, not rethrown.
     */
    private void getBankAccountDetails() {
        try {
            ModelManager.getInstance().getGetProfileManager().getBankAccountDetails(mActivity);
        } catch (Exception e) {
            AppUtils.reportError(e, mActivity, null);
        }
    }

    private void saveBankAccountDetails() {
        try{
            // Only the first account-number field is sent; the re-entered copy exists for the
            // match check.
            ModelManager.getInstance().getGetProfileManager().saveBankDetailsInfo(mActivity, et_businessName.getText().toString(), businessType,
                    et_branch_ifsc_code.getText().toString(), et_accountNumber.getText().toString(), et_beneficiary.getText().toString());
        } catch (Exception e) {
            AppUtils.reportError(e, mActivity, null);
        }

    }

    private void updateBankAccountDetails() {
        try{
            // accountDetailsID selects the stored record to overwrite.
            ModelManager.getInstance().getGetProfileManager().updateBankInfo(mActivity, accountDetailsID, et_businessName.getText().toString(), businessType,
                    et_branch_ifsc_code.getText().toString(), et_accountNumber.getText().toString(), et_beneficiary.getText().toString());
        } catch (Exception e) {
            AppUtils.reportError(e, mActivity, null);
        }

    }

    private void deleteBankAccountDetails() {
        try{
            ModelManager.getInstance().getGetProfileManager().deleteBankInfo(mActivity, accountDetailsID);

        } catch (Exception e) {
            AppUtils.reportError(e, mActivity, null);
        }

    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. Only empty text is
     * rejected, so whitespace-only input passes.
     */
    private boolean validateData() {
        // The placeholder text must match entry 0 of setSpinnerData exactly, or ignoring case.
        if (businessType.equalsIgnoreCase("Select a business type")) {
            Toast.makeText(mActivity, "Please Select a business type", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_businessName.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Please Enter business name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_branch_ifsc_code.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Please Enter branch IFSC Code", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_accountNumber.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Please Enter your bank account number", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_re_enter_account_number.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Please Re-enter your account number", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_beneficiary.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Please enter your beneficiary", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Compared ignoring case, so "12ab" and "12AB" count as a match.
        if (!et_accountNumber.getText().toString().equalsIgnoreCase(et_re_enter_account_number.getText().toString())) {
            Toast.makeText(mActivity, "Account numbers does not match please check", Toast.LENGTH_SHORT).show();
            return false;
        }



        return true;
    }

    public void onUpdateEvent(Event event) {
        progressView.setVisibility( View.GONE );
        Toast.makeText(mActivity, "Payment details updated", Toast.LENGTH_SHORT).show();
        alertDialog.dismiss();
    }

    /**
     * Order matters: the views must exist before the adapter is attached. The adapter must exist
     * before a fetched result calls getPosition on it.
     */
    public ProviderAddBankInfo(Activity mActivity) {
        this.mActivity = mActivity;
        initView();
        setSpinnerData();
        getBankAccountDetails();
    }

    /**
     * Appends without clearing, so a second call would list every type twice.
     */
    private void setSpinnerData() {
        try {
            businessTypeList.add("Select a business type");
            businessTypeList.add("Private Limited");
            businessTypeList.add("Proprietorship");
            businessTypeList.add("Partnership");
            businessTypeList.add("Individual");
            businessTypeList.add("Public Limited");
            businessTypeList.add("LLC");
            businessTypeList.add("Trust");
            businessTypeList.add("Society");
            businessTypeList.add("NGO");

            spinnerAdapter = new ArrayAdapter<String>(mActivity, R.layout.simple_dropdown_item_1line, businessTypeList);
            businessTypeSpinner.setAdapter(spinnerAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A message of "false" means no account is stored, so the form opens empty for a new entry.
     * Anything else fills the form and switches to update mode. Both branches reveal the form and
     * buttons.
     */
    public void onGetEvent(Event object) {
        progressView.setVisibility( View.GONE );
        if (object.getMessage().equalsIgnoreCase("false")) {
            buttonsLayout.setVisibility(View.VISIBLE);
            businessInfoLayout.setVisibility(View.VISIBLE);
        } else {
            setDataIfAccountDetailsExists(object.getPayLoaddata());
            // Set even when parsing failed, because setDataIfAccountDetailsExists swallows its own
            // exceptions.
            isUpdate = true;
            saveText.setText("Update");
            deletePaymentDetails.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);
            businessInfoLayout.setVisibility(View.VISIBLE);
        }
        Log.e("ERRORCHECK", "reached");
    }

    /**
     * Expects {"payload":[{...}]} and uses only the first element. getString throws on a missing
     * key, which stops the remaining fields. For example, a missing "branchIFSCCode" leaves name
     * and type filled but IFSC, account, beneficiary and accountDetailsID unset.
     */
    private void setDataIfAccountDetailsExists(String payLoaddata) {
        try{
            JSONObject obj = new JSONObject(payLoaddata).getJSONArray("payload").getJSONObject(0);
            et_businessName.setText(obj.getString("businessName"));
            int spinnerPosition = spinnerAdapter.getPosition(obj.getString("businessType"));
            businessTypeSpinner.setSelection(spinnerPosition);
            et_branch_ifsc_code.setText(obj.getString("branchIFSCCode"));
            et_accountNumber.setText(obj.getString("accountNumber"));
            // Both account fields get the same value, so the match check in validateData passes
            // without retyping.
            et_re_enter_account_number.setText(obj.getString("accountNumber"));
            et_beneficiary.setText(obj.getString("beneficiaryName"));
            accountDetailsID = obj.getString("id");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onSaveEvent(Event event) {
        progressView.setVisibility( View.GONE );
        Toast.makeText(mActivity, "Payment details saved", Toast.LENGTH_SHORT).show();
        alertDialog.dismiss();

    }

    public void onDeleteEvent(Event event) {
        progressView.setVisibility( View.GONE );
        Toast.makeText(mActivity, "Payment details deleted", Toast.LENGTH_SHORT).show();
        alertDialog.dismiss();
    }

}
