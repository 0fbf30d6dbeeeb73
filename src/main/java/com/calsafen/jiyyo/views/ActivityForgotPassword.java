package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.LoginActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that requests a password reset for an email address or a mobile number.
 */
public class ActivityForgotPassword extends BasePermissionActivity {

    RelativeLayout backButton;
    TextInputEditText usernameInput;
    private CircularProgressView progressView;

    private void initViews() {
        usernameInput = (TextInputEditText) findViewById(R.id.et_username);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

    }

    private void setListener() {
        findViewById(R.id.ll_login).setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Here super.onCreate runs before setContentView, because initViews is private and is
        // called explicitly once the layout exists.
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_forgot_password );
        initViews();
        setListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login:
                // The username may be an email address or a mobile number
                String username = usernameInput.getText().toString();
                AppUtils.hideKeyboardForView(this, v);

                // Only input that passes the email or phone check is sent. Anything else gets a
                // snackbar and no progress view.
                if (AppUtils.isValidEmail(username) || AppUtils.isValidPhone(username)) {
                    progressView.setVisibility(View.VISIBLE);
                    try {
                        ModelManager.getInstance().getLoginManager().forgotPassword(this, username);
                    } catch (Exception e) {
                        AppUtils.reportException(getBaseContext(), e);
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showSnackbar(v, "Please enter valid mobile number or email");
                }
                break;

            case R.id.backButton:

                // Back opens LoginActivity explicitly and finishes this screen rather than popping
                // the stack.
                startActivity(new Intent(getApplication(), LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the EventBus call in onStop. Both run once per start/stop cycle, so events
        // are handled only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {

        switch (event.getStatus()) {
            // Success shows a toast and closes the screen.
            case 1006:
                progressView.setVisibility(View.GONE);
                Toast.makeText(this, "Reset your password from your email", Toast.LENGTH_LONG).show();
                finish();
                break;

            case -1:
                progressView.setVisibility(View.GONE);
                Snackbar.make(getCurrentFocus(), event.getMessage(), Snackbar.LENGTH_LONG).show();
                break;

        }
    }
}
