package com.calsafen.jiyyo.pharmacy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jiyyo.lyfe.R;

/**
 * This screen only inflates its layout. It binds no views and holds no state.
 */
public class ProviderManageCustomersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_manage_customers);
    }
}
