package com.calsafen.jiyyo.lab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiyyo.lyfe.R;

/**
 * Screen that only inflates the bill details layout; it loads no data.
 */
public class LabViewBillDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_view_bill_details);
    }

}
