package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.pojo_class.DoctorSidePatientSearchPojoClass;
import com.calsafen.jiyyo.patientlist.PatientListAdapter;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Patient search screen. It forwards the from_referral flag to the list adapter and finishes with
 * RESULT_OK when the result for request 1004 comes back OK.
 */
public class ProviderSearchPatientActivity extends ReferralCallActivity {
    RelativeLayout searchButton,addNewPatientButton;
    EditText searchEditText;
    EmptyRecyclerView searchPatientRecyclerView;

    private boolean isFromReferral;

    PatientListAdapter searchPatientInDoctorSideRecylerViewAdapter;
    ArrayList<DoctorSidePatientSearchPojoClass> doctorSidePatientSearchPojoClassArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_provider_search_patient);
        super.onCreate(savedInstanceState);
        AppUtils.attachHideKeyboardListener(getWindow().getDecorView().getRootView(),this);
        initView();
        serListener();

        // An initial query from the intent is shown with the cursor at its end. It is searched at
        // once unless blank.
        String query = getIntent().getStringExtra("query");

        searchEditText.setText(query);
        searchEditText.setSelection(searchEditText.getText().length());
        isFromReferral = getIntent().getBooleanExtra("from_referral", false);


        // The refresh flag is cleared here so that the first onResume does not run a search
        // because of a stale value.
        DoctorPrefs.saveBoolean(ProviderSearchPatientActivity.this,"REFRESH_PREVIOUS_SCREEN",false);


        if (!AppUtils.isBlank(query)) {
            hitGetPatientApi(query);
        }
    }

    /**
     * Progress shown here is hidden in onEvent, whatever status arrives.
     */
    private void hitGetPatientApi(String query) {

        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().searchPatient(this, query);
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    private void initView () {
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        searchButton = (RelativeLayout) findViewById(R.id.searchButton);
        searchEditText = (EditText) findViewById(R.id.searchEditText);
        addNewPatientButton = (RelativeLayout) findViewById(R.id.addNewPatientButton);

        searchPatientRecyclerView = (EmptyRecyclerView) findViewById(R.id.searchPatientRecyclerView);

        doctorSidePatientSearchPojoClassArrayList = new ArrayList<>();
    }

    private void serListener () {
        searchButton.setOnClickListener(this);
        addNewPatientButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        progressView.setVisibility(View.GONE);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.searchButton:
                search();
                break;
            case R.id.addNewPatientButton:
                startActivity(new Intent (ProviderSearchPatientActivity.this,ProviderAddNewPatientActivity.class));
                break;
        }
    }

    /**
     * Every event hides progress. Status -1 toasts the error with JSON decorations stripped and
     * still redraws from the manager's current list; 1031 just redraws.
     */
    @Subscribe
    public void onEvent(Event event) {
        progressView.setVisibility(View.GONE);
        switch (event.getStatus()) {
            case -1:
                AppUtils.showLongToast(this, AppUtils.stripJsonDecorations(event.getMessage()));

                displayPatientSearchResults(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                break;
            case 1031:
                displayPatientSearchResults(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
                break;
            default:
                break;
        }
    }

    /**
     * A new adapter is built on every result rather than updated, and isFromReferral is passed
     * along. The grid has a single column.
     */
    private void displayPatientSearchResults(List<MyPatientsBean> myPatientsBeanArrayList) {


        searchPatientInDoctorSideRecylerViewAdapter = new PatientListAdapter(this, ProviderSearchPatientActivity.this, myPatientsBeanArrayList, "Search", isFromReferral);
        searchPatientRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        searchPatientRecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchPatientRecyclerView.setAdapter(searchPatientInDoctorSideRecylerViewAdapter);
    }

    /**
     * Blank input is rejected with a toast, and no request is sent.
     */
    private void search() {
        if (AppUtils.isBlank(searchEditText.getText().toString())) {
            AppUtils.showLongToast(this,"Please enter text for searching the patient record.");
            return;
        }
        hitGetPatientApi(searchEditText.getText().toString());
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

    @Override
    public void onResume() {
        super.onResume();
        // Another screen sets this flag to ask for a refresh. It is cleared before searching so
        // that it fires only once, and a null value counts as false.
        Boolean setRefresh = DoctorPrefs.getBoolean(ProviderSearchPatientActivity.this, "REFRESH_PREVIOUS_SCREEN");
        if(setRefresh!=null && setRefresh) {
            DoctorPrefs.saveBoolean(ProviderSearchPatientActivity.this, "REFRESH_PREVIOUS_SCREEN", false);
            search();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the 1004 success on to the caller and closes this screen.
        if (requestCode == 1004) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
