package com.calsafen.jiyyo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordActivity extends ReferralCallActivity {

    TextInputEditText passwordField;
    TextInputEditText confirmPasswordField;
    LinearLayout changePasswordButton;
    CircularProgressView progressView;
    RelativeLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        passwordField = findViewById(R.id.passwordhint);
        confirmPasswordField = findViewById(R.id.confirmpasswordhint);
        changePasswordButton = findViewById(R.id.changepasswordbutton);
        progressView = findViewById(R.id.progress_view);
        backButton = findViewById(R.id.buttonback);
        changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(passwordField.getText().toString()) && !TextUtils.isEmpty(confirmPasswordField.getText().toString())) {
                    if (!TextUtils.isEmpty(passwordField.getText().toString()) && passwordField.getText().toString().length() < 6) {

                        AppUtils.showSnackbar(getCurrentFocus(), "Password should be at least 6 characters long.");
                    } else
                        // Checking if the password matches the confirm password
                        if (passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                            progressView.setVisibility(View.VISIBLE);
                            // Calling change password API
                            try {
                                ModelManager.getInstance().getLoginManager().ChangePassword(ChangePasswordActivity.this, confirmPasswordField.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppUtils.showSnackbar(getCurrentFocus(), "Password does not match the confirm password");
                        }
                } else {
                    AppUtils.showSnackbar(getCurrentFocus(), "Enter the required fields");
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // Subscribe method to listen message from event bus
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.VISIBLE);
                // Shows the message received from the backend
                AppUtils.showSnackbar(getCurrentFocus(), event.getMessage());
                break;
            case 99909:
                Toast.makeText(ChangePasswordActivity.this, "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                progressView.setVisibility(View.VISIBLE);
                finish();
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Register current activity with event bus to listen events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregister event bus when activity is not active.
        EventBus.getDefault().unregister(this);
    }

}
