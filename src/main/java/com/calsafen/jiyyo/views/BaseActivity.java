package com.calsafen.jiyyo.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.calsafen.jiyyo.utility.ViewUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of simple screens: each screen is the click listener of its own views. onCreate reads the
 * connection the screen works on (the "id" extra) and runs initViews, so a screen that sets its
 * layout before super.onCreate has its views looked up there; screens with an {@code @Subscribe}
 * method get events while started.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected CircularProgressView progressView;
    /** Id of the connection (patient record) the screen was opened for. */
    protected String connection;
    protected String connectionStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            connection = getIntent().getStringExtra("id");
        }
        initViews();
    }

    /**
     * Looks up the screen's views once the layout is set. By default it gives the content root the
     * app font; screens that keep views in fields override it.
     */
    protected void initViews() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup) {
            ViewUtils.setupViews(this, (ViewGroup) content.getChildAt(0), "");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (hasSubscriberMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean hasSubscriberMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
