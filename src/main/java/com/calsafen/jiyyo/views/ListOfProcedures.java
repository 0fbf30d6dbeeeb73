package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.bean.ProcedureBean;
import com.calsafen.jiyyo.views.adapters.ProcedureAdapter;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

/**
 * Shows the saved procedures; AddProcedure is started without a result, so the list is refreshed
 * on every resume.
 */
public class ListOfProcedures extends BasePermissionActivity {
    private RecyclerView recyclerView;
    private DBDoctor dbDoctor;

    private void showProcedures(ArrayList<ProcedureBean> procedures) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ProcedureAdapter adapter = new ProcedureAdapter(ListOfProcedures.this, procedures);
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
                startActivity(new Intent(ListOfProcedures.this, AddProcedure.class));
                break;
            case R.id.ll_menu:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_procedures);
        initViews();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the "procedures" list again on each resume, so a procedure added in AddProcedure
        // appears when the user comes back.
        showProcedures(dbDoctor.getProcedureList("procedures"));
    }
}
