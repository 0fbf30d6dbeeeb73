package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.DoctorBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.adapters.HospitalExpandableAdapter;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * Search screen that returns the tapped result to its caller, with patient extras when family
 * members are known.
 */
public class AddDoctorActivity extends HospitalActivity {

    private EditText searchInput;

    private TextView emptyText;
    private Spinner patientSpinner;
    private TextView selectLabelText;
    private String selectedPatientName;
    private String selectedPatientId;
    private LinearLayout selectLabelLayout;
    private LinearLayout patientListLayout;
    private ExpandableListView resultList;


    // Groups consecutive results by type; the results are expected to arrive ordered by type.
    private void populateList(ArrayList<DoctorBean> beanArrayList) {
        final HashMap<String, ArrayList<DoctorBean>> groups;
        final ArrayList<String> list;
        groups = new HashMap<>();
        list = new ArrayList<>();
        ArrayList<DoctorBean> value = new ArrayList<>();
        // A new type closes the previous run: that run is stored under the type of the item before
        // it, then a fresh list starts. The first put stores an empty list, which is replaced
        // later under the same key. Example: types A, A, B give list [A, B] and groups A→[a1, a2],
        // B→[b1].
        for (int loop = 0; loop < beanArrayList.size(); loop++) {
            if (!list.contains(beanArrayList.get(loop).getType())) {
                if (list.size() == 0) {
                    groups.put(beanArrayList.get(0).getType(), value);
                    list.add(beanArrayList.get(loop).getType());
                    value = new ArrayList<>();
                } else {
                    groups.put(beanArrayList.get(loop - 1).getType(), value);
                    list.add(beanArrayList.get(loop).getType());
                    value = new ArrayList<>();

                }
            }
            value.add(beanArrayList.get(loop));
            // The last run is never closed by a type change, so it is stored here.
            if (loop == beanArrayList.size() - 1) {
                groups.put(beanArrayList.get(loop).getType(), value);
            }
        }


        // Empty input leaves groups empty, so the list is hidden and this text replaces any text
        // the caller set before.
        if (groups.size() > 0) {
            emptyText.setText("");
            resultList.setVisibility(View.VISIBLE);
            final HospitalExpandableAdapter medicalHistoryAdapter = new HospitalExpandableAdapter(this, list, groups);
            resultList.setAdapter(medicalHistoryAdapter);
        } else {
            resultList.setVisibility(View.GONE);
            emptyText.setText("No Results Found");
        }


        // The listener captures these final groups and list; group position i indexes list, and
        // child position i1 indexes that group's entries.
        resultList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                final DoctorBean doctorBean = groups.get(list.get(i)).get(i1);
                final Intent intent = new Intent();
                intent.putExtra("result", doctorBean.getIdn());
                intent.putExtra("data", doctorBean.getFormattedAddress());
                intent.putExtra("type", doctorBean.getType());
                intent.putExtra("name", doctorBean.getName());
                // Patient extras are added only after family members have loaded. With exactly one
                // member, that member is used. With several, they are added only once the spinner
                // has given a selection. Otherwise the result carries no patient.
                if (patientNames != null && patientNames.size() == 1) {
                    intent.putExtra("patientName", patientNames.get(0));
                    intent.putExtra("patientId", patientIds.get(patientNames.get(0)));

                } else if (patientNames != null && patientNames.size() > 1 && selectedPatientName != null && selectedPatientId != null) {
                    intent.putExtra("patientName", selectedPatientName);
                    intent.putExtra("patientId", selectedPatientId);
                }
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });

    }

    /**
     * Exceptions are only printed. In that case patientNames stays null, and results then carry no
     * patient extras.
     */
    private void loadFamilyMembers() {
        try {
            ModelManager.getInstance().getPatientsManager().getFamilyMembers(this, DoctorPrefs.getString(this, "USERNAME"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    List<String> patientNames;
    Map<String, String> patientIds;

    /**
     * Rebuilds the name list and the name-to-id map on every call. The map is keyed by name, so
     * if two members share a name it holds the later id, while the name still appears twice in
     * the spinner; a pick in the spinner reads the id from the same position in the list.
     */
    private void setPatients(final List<MyPatientsBean> myPatientsBeans) {
        patientNames = new ArrayList<>();
        patientIds = new TreeMap<>();
        if (myPatientsBeans != null && myPatientsBeans.size() > 0) {

            for (MyPatientsBean bean : myPatientsBeans) {
                patientIds.put(bean.getPatientName(), bean.getId());
                patientNames.add(bean.getPatientName());
            }
            // The picker is shown only when there is a real choice. A single member is preselected
            // and its views are hidden.
            if (myPatientsBeans.size() > 1) {

                patientSpinner.setVisibility(View.VISIBLE);
                selectLabelText.setVisibility(View.VISIBLE);
                selectLabelLayout.setVisibility(View.VISIBLE);
                patientListLayout.setVisibility(View.VISIBLE);
            } else {
                selectedPatientName = patientNames.get(0);
                selectedPatientId = patientIds.get(selectedPatientName);
                patientSpinner.setVisibility(View.GONE);
                selectLabelText.setVisibility(View.GONE);
                selectLabelLayout.setVisibility(View.GONE);
                patientListLayout.setVisibility(View.GONE);
            }


        } else {
            selectLabelLayout.setVisibility(View.GONE);
            patientListLayout.setVisibility(View.GONE);
            patientSpinner.setVisibility(View.GONE);
            selectLabelText.setVisibility(View.GONE);
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, patientNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        patientSpinner.setAdapter(arrayAdapter);
        // Starts on the last member in the list. Selection changes keep selectedPatientName and
        // selectedPatientId in step with the spinner.
        patientSpinner.setSelection(patientNames.size() - 1);
        patientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedPatientName = patientNames.get(i);
                selectedPatientId = myPatientsBeans.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initViews() {
        searchInput = (EditText) findViewById(R.id.et_search);
        resultList = (ExpandableListView) findViewById(R.id.recycler);
        emptyText = (TextView) findViewById(R.id.tv_no_data);
        patientSpinner = (Spinner) findViewById(R.id.patient_list);
        selectLabelText = (TextView) findViewById(R.id.tv_patient_select);
        selectLabelLayout = (LinearLayout) findViewById(R.id.ll_select_label);
        patientListLayout = (LinearLayout) findViewById(R.id.ll_patient_list_lo);


    }

    private void setListener() {
        findViewById(R.id.ll_menu).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_delete:
                searchInput.setText("");
                break;
            case R.id.ll_menu:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doctor);
        initViews();
        setListener();
        loadFamilyMembers();
        // Every edit starts a new search with the full current text, including the empty string
        // written by the clear button.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    ModelManager.getInstance().getNewReferralManager().search(AddDoctorActivity.this, AppUtils.getDeviceId(AddDoctorActivity.this), s.toString());
                } catch (Exception e) {
                    AppUtils.reportException(getBaseContext(), e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @Subscribe
    public void onEvent(final Event event) {
        // Status -1 clears the results, 1015 reloads them from the referral manager's
        // hospitalArrayList, and 2057 loads family members into the picker. For -1, populateList
        // then sets its own empty text over this one.
        switch (event.getStatus()) {
            case -1:
                emptyText.setText("No Records Found");
                populateList(new ArrayList<DoctorBean>());
                break;
            case 1015:
                emptyText.setText("");
                populateList(ModelManager.getInstance().getNewReferralManager().hospitalArrayList);
                break;
            case 2057:
                setPatients(ModelManager.getInstance().getPatientsManager().myPatientsBeanArrayList);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
