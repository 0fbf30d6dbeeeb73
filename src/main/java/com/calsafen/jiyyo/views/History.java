package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.adapters.HistoryAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the saved history entries, opens AddHistory and EditHistory for a result and reloads the
 * list and sends it with the profile when that screen reports RESULT_OK.
 */
public class History extends BasePermissionActivity {
    private RecyclerView recyclerView;
    private DBDoctor dbDoctor;

    private String jssId;
    ArrayList<String> history;
    /**
     * Request code for AddHistory and EditHistory; onActivityResult only reloads when the returned
     * code matches this value.
     */
    private int requestCode = 1;
    /**
     * Set once event 1001 arrives; decides whether the back press returns RESULT_OK to the caller.
     */
    private boolean profileUpdated = false;

    /**
     * jssId stays null when the extra is absent.
     */
    private void readJssId() {
        if (getIntent() != null)
            jssId = getIntent().getStringExtra("jssId");
    }

    /**
     * Needs history to be non-null, and it is only assigned in submitProfile. A null jssId
     * makes put drop the "jssId" key rather than store a value. On a JSONException the object is
     * returned with only the fields put before the failure.
     */
    private JSONObject buildPayload() {
        App app = (App) getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", "YOUR_DEVICE_ID");
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("sessionId", "12345");
            jsonObject.put("lat", app.defaultLatitude);
            jsonObject.put("lon", app.defaultLongitude);
            jsonObject.put("userId", DoctorPrefs.getString(History.this, "USERID"));
            jsonObject.put("type", DoctorPrefs.getString(History.this, "ProfileType"));
            jsonObject.put("id", DoctorPrefs.getString(History.this, "USERID"));
            jsonObject.put("idn", DoctorPrefs.getString(History.this, "idn"));
            jsonObject.put("gender", "");
            jsonObject.put("emailId", DoctorPrefs.getString(History.this, "USERNAME"));
            jsonObject.put("website", "");
            jsonObject.put("jssId", jssId);
            JSONArray list = new JSONArray();
            // Copies entries by index so the JSON array keeps the database order.
            for (int i = 0; i < history.size(); i++) {
                list.put(i, history.get(i));
            }
            jsonObject.put("history", list);
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.reportException(History.this, e);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
        }
        return jsonObject;
    }

    private void showHistory(ArrayList<String> history) {
        HistoryAdapter adapter = new HistoryAdapter(History.this, history);
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        dbDoctor = new DBDoctor(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
    }

    private void setListener() {
        findViewById(com.jiyyo.lyfe.R.id.add).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this screen's own request and only when AddHistory or EditHistory
        // reports RESULT_OK; a cancelled add leaves the list as it is.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            showHistory(dbDoctor.getList("history"));
            submitProfile();
        }
    }

    public void openEditHistory(String name) {
        startActivityForResult(new Intent(this, EditHistory.class).putExtra("name", name), requestCode);
    }

    /** Sends the history list, as stored now, with the profile. */
    public void submitProfile() {
        history = dbDoctor.getList("history");
        try {
            ModelManager.getInstance().getProfileManager().editProfile(this, buildPayload());
        } catch (Exception e) {
            AppUtils.reportException(this, e);
        }
    }

    @Override
    public void onBackPressed() {
        // Without an update the result is left unset, so the caller sees the default cancelled
        // result.
        if (profileUpdated)
            setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.add:
                startActivityForResult(new Intent(History.this, AddHistory.class), requestCode);
                break;
            case R.id.ll_menu:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        readJssId();
        initViews();
        setListener();
        // The layout manager is set before the adapter so the list can be laid out as soon as it
        // has data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        HistoryAdapter adapter = new HistoryAdapter(History.this, dbDoctor.getList("history"));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 1001:
                ToastUtils.showToast(History.this, getString(R.string.profile_updated_successfully));
                // The result is set here and also again on back press, because the flag keeps it
                // for that later exit.
                setResult(Activity.RESULT_OK);
                profileUpdated = true;
                break;
            case -1:
                Snackbar.make(recyclerView, com.jiyyo.lyfe.R.string.some_error_occured, Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
