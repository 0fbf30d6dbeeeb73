package com.cyleVan;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calsafen.jiyyo.views.App;
import com.cyleVan.core.CallEventHandler;
import com.cyleVan.core.EngineConfig;

import io.agora.rtc.RtcEngine;

/**
 * Base of the screens that take part in calls: it makes sure the app's AgoraManager exists, and gives
 * the subclass the manager (worker), the call state (config), the event hub (event) and the video
 * engine (rtcEngine). initUIandEvent runs once the subclass has built its views, deInitUIandEvent when
 * the screen is destroyed.
 */
public abstract class AgoraBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).initAgoraManager();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initUIandEvent();
    }

    @Override
    protected void onDestroy() {
        deInitUIandEvent();
        super.onDestroy();
    }

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();

    protected final CallConfig.AgoraManager worker() {
        return ((App) getApplication()).getAgoraManager();
    }

    /** Null when the video engine could not be created on this device. */
    protected RtcEngine rtcEngine() {
        return worker().getRtcEngine();
    }

    protected final EngineConfig config() {
        return worker().getEngineConfig();
    }

    protected final CallEventHandler event() {
        return worker().eventHandler();
    }

    public final void showLongToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
