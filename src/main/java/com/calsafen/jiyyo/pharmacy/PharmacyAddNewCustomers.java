package com.calsafen.jiyyo.pharmacy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets no content view; onCreate only calls super, so the window stays empty.
 */
public class PharmacyAddNewCustomers extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
