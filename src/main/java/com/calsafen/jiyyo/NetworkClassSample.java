package com.calsafen.jiyyo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.jiyyo.lyfe.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class NetworkClassSample extends AppCompatActivity {
    private ConnectionListener connectionListener;
    private ConnectionClassManager connectionClassManager;
    private DeviceBandwidthSampler bandwidthSampler;
    private TextView connectionClassView;
    private View runningBar;

    private String imageUrl = "http://www.tompetty.com/sites/g/files/g2000007521/f/Sample-image10-highres.jpg";
    private int retryCount = 0;
    private ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_class_sample);

        // Retrieve the singleton instance of ConnectionClassManager
        connectionClassManager = ConnectionClassManager.getInstance();

        // Retrieve the DeviceBandwidthSampler instance
        bandwidthSampler = DeviceBandwidthSampler.getInstance();

        // Register the OnClick listener
        findViewById(R.id.test_btn).setOnClickListener(testClickListener);

        // Show the current bandwidth quality
        connectionClassView = findViewById(R.id.connection_class);
        connectionClassView.setText(connectionClassManager.getCurrentBandwidthQuality().toString());

        // Progress Bar
        runningBar = findViewById(R.id.runningBar);
        runningBar.setVisibility(View.GONE);

        connectionListener = new ConnectionListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        connectionClassManager.remove(connectionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        connectionClassManager.register(connectionListener);
    }

    // Listener
    private class ConnectionListener implements ConnectionClassManager.ConnectionClassStateChangeListener {

        @Override
        public void onBandwidthStateChange(final ConnectionQuality connectionQuality) {
            NetworkClassSample.this.connectionQuality = connectionQuality;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    double bandwidth = connectionClassManager.getDownloadKBitsPerSecond();
                    connectionClassView
                            .setText(NetworkClassSample.this.connectionQuality.toString() + bandwidth);
                }
            });
        }
    }

    // The TestClickListener
    private final View.OnClickListener testClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            new ImageDownloadTask().execute(imageUrl);
        }
    };

    private class ImageDownloadTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            bandwidthSampler.startSampling();
            runningBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... imageUrl) {
            String url = imageUrl[0];
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setUseCaches(false);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    byte[] buffer = new byte[1024];
                    // Do nothing.
                    while (input.read(buffer) != -1) {
                    }
                } finally {
                    input.close();
                }
            } catch (IOException e) {
                Log.e("ConnectionClass-Sample", "Error while downloading image.");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            bandwidthSampler.stopSampling();
            if (connectionQuality == ConnectionQuality.UNKNOWN && retryCount < 10) {
                retryCount += 1;
                new ImageDownloadTask().execute(imageUrl);
            }
            if (!bandwidthSampler.isSampling()) {
                runningBar.setVisibility(View.GONE);
            }
        }
    }
}
