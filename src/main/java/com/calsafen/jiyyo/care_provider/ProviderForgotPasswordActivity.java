package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Requests a password reset email for the entered address. The outcome arrives later as an
 * EventBus Event.
 */
public class ProviderForgotPasswordActivity extends BasePermissionActivity {

    TextInputEditText et_username;
    RelativeLayout backButton;
    private CircularProgressView mProgress;

    private void initViews() {
        et_username = (TextInputEditText) findViewById(R.id.et_username);
        mProgress = (CircularProgressView) findViewById(R.id.progress_view);
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        // The activity is the shared click listener, and onClick dispatches by view id.
        backButton.setOnClickListener(this);
    }

    private void setListener() {
        findViewById(R.id.ll_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                startActivity(new Intent(getApplication(), ProviderLoginActivity.class));
                finish();
                break;
            case R.id.ll_login:
                String username = et_username.getText().toString();
                AppUtils.hideKeyboardForView(this, view);
                // Only a valid email starts the request. The progress view then stays visible
                // until onEvent hides it.
                if (AppUtils.isValidEmail(username)) {
                    mProgress.setVisibility(View.VISIBLE);
                    try {
                        ModelManager.getInstance().getLoginManager().forgotPassword(this, username);
                    } catch (Exception e) {
                        AppUtils.reportException(getBaseContext(), e);
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showSnackbar(view, "Please enter valid email");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_forgot_password);
        initViews();
        setListener();
    }

    @Subscribe
    public void onEvent(Event event) {
        // Status 1006 is handled as success and -1 as failure. Any other status is ignored, which
        // leaves the progress view showing.
        switch (event.getStatus()) {
            case 1006:
                mProgress.setVisibility(View.GONE);
                Toast.makeText(this, "Reset your password from your email", Toast.LENGTH_LONG).show();
                finish();
                break;
            case -1:
                mProgress.setVisibility(View.GONE);
                Snackbar.make(getCurrentFocus(), event.getMessage(),
                        Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
