package com.pelnorel.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.pelnorel.adapter.ConnectionsAdapter;
import com.dorvino.model.ConnectedDoctor;
import com.dorvino.model.ConnectedDoctorsResponse;
import com.dorvino.network.ApiClient;
import com.dorvino.network.ApiService;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Lists the doctors connected to a patient, with pull-to-refresh.
 */
public class ConnectedDoctors extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ConnectedDoctors.class.getSimpleName();
    private RecyclerView recyclerView;
    List<ConnectedDoctor> doctors;
    private SwipeRefreshLayout swipeRefresh;

    /* load connected doctors*/
    private void loadConnectedDoctors() {

        // The patientId sent is the literal "pat1", not a value from the intent or preferences.
        swipeRefresh.setRefreshing(true);
        final ApiService apiService1 = ApiClient.getClient().create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("patientId", "pat1");
        retrofit2.Call<ConnectedDoctorsResponse> callBack1 = apiService1.getConnectedDoctors(map);
        callBack1.enqueue(new retrofit2.Callback<ConnectedDoctorsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ConnectedDoctorsResponse> call, Response<ConnectedDoctorsResponse> response) {
                swipeRefresh.setRefreshing(false);
                if (response.body() != null && response.body().isSuccess()) {
                    // Same nested payload shape as the trials screen, flattened in order: [[x],
                    // [y, z]] becomes [x, y, z].
                    List<List<ConnectedDoctor>> doctorData = response.body().getPayload();
                    doctors = new ArrayList<>();
                    for (int g =0;g<doctorData.size();g++) {
                        for (int r =0; r <doctorData.get(g).size();r++) {
                            if (doctorData.get(g).size()>0) {
                                // Only the doctor name, patient id and connected doctor id are
                                // copied.
                                ConnectedDoctor connectedDoctor = new ConnectedDoctor();
                                connectedDoctor.setConnectedDoctorName(doctorData.get(g).get(r).getConnectedDoctorName());
                                connectedDoctor.setPatientId(doctorData.get(g).get(r).getPatientId());
                                connectedDoctor.setConnectedDoctorId(doctorData.get(g).get(r).getConnectedDoctorId());
                                doctors.add(connectedDoctor);
                            }
                        }
                    }
                    // SET ADAPTER
                    RecyclerView.Adapter<ConnectionsAdapter.ConnectionViewHolder> adapter = new ConnectionsAdapter(ConnectedDoctors.this, R.layout.connected_doctor_list, doctors);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // An unsuccessful response shows the server's error text. A transport failure
                    // or a response without a body shows a fixed message instead.
                    Toast.makeText(ConnectedDoctors.this, response.body() != null ? response.body().getError() : "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ConnectedDoctorsResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                Log.e(TAG, t.toString());
                AppUtils.handleError(t, ConnectedDoctors.this, null, null);
                Toast.makeText(ConnectedDoctors.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onRefresh() {
        loadConnectedDoctors();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connected_doctors);
        Toolbar toolbar = (Toolbar) findViewById(R.id.connecteddoc_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.connectdoc_swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.connectdoc_recycler_view);

        // recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The listener and first load are set up in onCreate, not onStart. The list therefore
        // loads once per creation and afterwards only on pull, not each time the screen is shown
        // again.
        swipeRefresh.setOnRefreshListener(this);

        // Posted so the indicator is set after the view is attached.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
                loadConnectedDoctors();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
