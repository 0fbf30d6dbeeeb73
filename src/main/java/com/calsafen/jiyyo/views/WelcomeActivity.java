package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calsafen.jiyyo.patient_data.LoginActivity;
import com.calsafen.jiyyo.patient_data.PatientRegisterActivity;
import com.jiyyo.lyfe.R;

/**
 * Entry screen that sends the user to login or to patient registration.
 */
public class WelcomeActivity extends BaseActivity {
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_welcome);
        setListener();
    }
    private void setListener() {
        // The activity is the listener for both buttons, so onClick must be declared by
        // BaseActivity.
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                break;
            case R.id.register:
                startActivity(new Intent(WelcomeActivity.this, PatientRegisterActivity.class));
                break;
        }
    }
}
