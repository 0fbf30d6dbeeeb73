package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.DoctorBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.adapters.HospitalExpandableAdapter;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HospitalActivity extends BasePermissionActivity {
    private EditText searchField;
    private TextView emptyText;
    private ExpandableListView resultList;

    /**
     * Groups the search results by type for the expandable list; journals keeps group order by
     * first appearance and map holds each group's children. The input need not be contiguous by
     * type: [A, A, B] gives A with 2 children and B with 1, and [A, B, A] also gives A with 2 and
     * B with 1, because a repeated type rejoins its own group.
     */
    private void populateList(final ArrayList<DoctorBean> nhsDoctorBeans) {
        final HashMap<String, ArrayList<DoctorBean>> map = new HashMap<>();

        // Group the results by type; each new type closes the group of the previous one
        final ArrayList<String> journals = new ArrayList<>();
        ArrayList<DoctorBean> list_poems = new ArrayList<>();
        for (int i = 0; i < nhsDoctorBeans.size(); i++) {
            if (!journals.contains(nhsDoctorBeans.get(i).getType())) {
                if (journals.size() == 0) {
                    // Puts an empty placeholder under the first type. It is overwritten when the
                    // type changes or at the last item.
                    map.put(nhsDoctorBeans.get(0).getType(), list_poems);
                    journals.add(nhsDoctorBeans.get(i).getType());
                    list_poems = new ArrayList<>();
                } else {
                    // A new type closes the group of the item before it, under that item's type.
                    map.put(nhsDoctorBeans.get(i - 1).getType(), list_poems);
                    journals.add(nhsDoctorBeans.get(i).getType());
                    list_poems = new ArrayList<>();
                }
            } else if (!TextUtils.equals(nhsDoctorBeans.get(i).getType(), nhsDoctorBeans.get(i - 1).getType())) {
                // A type seen before closes the previous group and reopens its own.
                map.put(nhsDoctorBeans.get(i - 1).getType(), list_poems);
                list_poems = map.get(nhsDoctorBeans.get(i).getType());
            }

            list_poems.add(nhsDoctorBeans.get(i));

            // The last item closes the final group. With an empty input nothing is put, so the map
            // stays empty and the empty text is shown.
            if (i == nhsDoctorBeans.size() - 1) {
                map.put(nhsDoctorBeans.get(i).getType(), list_poems);
            }


        }


        if (map.size() > 0) {
            emptyText.setText("");
            resultList.setVisibility(View.VISIBLE);
            HospitalExpandableAdapter hospitalExpandableAdapter = new HospitalExpandableAdapter(HospitalActivity.this, journals, map);
            resultList.setAdapter(hospitalExpandableAdapter);
        } else {
            resultList.setVisibility(View.GONE);
            emptyText.setText("No Results Found");
        }

        resultList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // groupPosition indexes journals, which is the same group order the adapter was
                // built with.
                DoctorBean doctorBean = map.get(journals.get(groupPosition)).get(childPosition);

                Intent intent = new Intent();
                intent.putExtra("result", doctorBean.getIdn());
                intent.putExtra("data", doctorBean.getFormattedAddress());
                intent.putExtra("type", doctorBean.getType());
                intent.putExtra("name", doctorBean.getName());
                intent.putExtra("title", doctorBean.getTitle());
                intent.putExtra("workingTimming", doctorBean.getWorkingTimming());
                intent.putExtra("consultationFee", doctorBean.getConsultationFee());
                intent.putExtra("speciality", doctorBean.getSpeciality());
                intent.putExtra("position", doctorBean.getPosition());
                intent.putExtra("mainImage", doctorBean.getMainImage());

                // Returns the chosen entry's details to the caller and closes the search.
                setResult(Activity.RESULT_OK, intent);

                finish();
                return false;
            }
        });
    }

    private void initViews() {
        searchField = (EditText) findViewById(R.id.et_search);
        searchField.requestFocus();
        resultList = (ExpandableListView) findViewById(R.id.recycler);
        emptyText = (TextView) findViewById(R.id.tv_no_data);
    }

    private void setListener() {
        findViewById(R.id.ll_menu).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu:
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_delete:
                // Clearing the text fires afterTextChanged, which runs a new search on the empty
                // string.
                searchField.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital);
        initViews();
        setListener();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Runs a search on every edit; results come back later as an EventBus event
                    // handled in onEvent.
                    ModelManager.getInstance().getNewReferralManager().search(HospitalActivity.this, AppUtils.getDeviceId(HospitalActivity.this), s.toString());
                } catch (Exception e) {
                    AppUtils.reportException(HospitalActivity.this.getBaseContext(), e);
                    e.printStackTrace();
                }
            }
        });
    }


    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 1015:
                emptyText.setText("");
                // Status 1015 means the referral manager has filled hospitalArrayList, which is
                // read here.
                populateList(ModelManager.getInstance().getNewReferralManager().hospitalArrayList);
                break;
            case -1:
                emptyText.setText("No Records Found");
                // An empty list hides the results, and populateList then sets its own empty-state
                // text over the one set above.
                populateList(new ArrayList<DoctorBean>());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so search events are delivered only while
        // the screen is visible; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
