package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.views.adapters.InsuranceAdapter;
import com.jiyyo.lyfe.R;

/**
 * Shows the saved insurance entries; AddInsurance is started without a result, so the list is
 * rebuilt on each resume.
 */
public class Insurance extends BasePermissionActivity {
    private RecyclerView recyclerView;
    private DBDoctor dbDoctor;

    private void loadInsurance() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        InsuranceAdapter adapter = new InsuranceAdapter(Insurance.this, dbDoctor.getList("insurance"));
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
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.add:
                startActivity(new Intent(Insurance.this, AddInsurance.class));
                break;
            case R.id.ll_menu:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        initViews();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up entries saved in AddInsurance when the user returns, and it also
        // runs after onCreate on first start.
        loadInsurance();
    }
}
