/*
 * Runs the stethoscope screen in one of two modes, picked once in onCreate from the intent. In
 * record mode the spinner lists the bonded devices. Connect builds a BleStreamer and registers two
 * sample listeners on it: the recorder, which buffers PCM, and the waveform listener, which moves
 * each batch onto the main thread for drawing. Record starts buffering and a half-second status
 * loop. Save stops the recorder, writes a WAV file and finishes with it as the result. Buttons are
 * enabled in the order connect, record, save, and onDestroy unregisters the listeners, disconnects
 * and releases the player.
 */
package com.calsafen.jiyyo.care_provider;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.jalsatro.blehelper.streamer.BleStreamer;
import com.jalsatro.blehelper.streamer.StreamingState;
import com.selnedor.ayu.ayuvisualizer.AyuVisualizerView;
import com.jiyyo.lyfe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The digital stethoscope. With viewType "Add" it connects to a paired stethoscope, records what
 * it streams, drawing the waveform, and returns the recording ("filepath", "filename") to the referral screen, which
 * uploads it. With viewType "Play" it plays a saved recording ("url", or the local "filename").
 */
public class ProviderStethoscopeActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView statusTextView;
    private Spinner deviceSpinner;
    private Button connectButton, recordButton, saveButton;
    /**
     * Filled in the same order as the spinner's names, so a spinner position indexes the matching
     * device.
     */
    private final List<BluetoothDevice> pairedDevices = new ArrayList<>();
    /**
     * Lives as long as the activity and is registered on every new BleStreamer, so a reconnect
     * does not clear the buffer; only startRecording does.
     */
    private final ProviderStethoscopeUtil recorder = new ProviderStethoscopeUtil();
    private BleStreamer bleStreamer;
    private MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper; it carries waveform drawing onto the UI thread and schedules
     * showProgress.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AyuVisualizerView waveformView;
    /** Draws the decoded samples as they arrive, the last tenth of a second across the view. */
    private final BleStreamer.SampleListener waveform = new BleStreamer.SampleListener() {
        @Override
        public void onSampleReceived(final short[] samples) {
            // Views may only be touched on the main thread, so the batch is posted there from
            // whatever thread BleStreamer delivers it on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (short sample : samples) {
                        waveformView.addDataPoint(new AyuVisualizerView.DataPoint(1, sample));
                    }
                    // Invalidated once per batch rather than once per point, so the view redraws
                    // once for the whole batch.
                    waveformView.invalidate();
                }
            });
        }

        @Override
        public void onStreamingStateChanged(StreamingState streamingState) {
        }
    };

    /**
     * Reposts itself every 500 ms while the recorder is recording and stops by not reposting once
     * it isn't, so the single post from the record button keeps it going until save.
     */
    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            if (recorder.isRecording()) {
                // Integer division gives whole seconds: 12000 samples / 8000 = 1, and the text
                // stays at 1 until 16000 samples are in.
                statusTextView.setText(getString(R.string.stethoscope_recording_seconds,
                        recorder.getSampleCount() / ProviderStethoscopeUtil.SAMPLE_RATE));
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_stethoscope);
        statusTextView = findViewById(R.id.statusTextView);
        deviceSpinner = findViewById(R.id.deviceSpinner);
        connectButton = findViewById(R.id.connectButton);
        recordButton = findViewById(R.id.recordButton);
        saveButton = findViewById(R.id.saveButton);
        waveformView = findViewById(R.id.waveformView);
        // The y range covers every possible 16-bit sample, so no value falls outside it; x holds
        // SAMPLE_RATE / 10 = 800 points.
        waveformView.setMinY(Short.MIN_VALUE);
        waveformView.setMaxY(Short.MAX_VALUE);
        waveformView.setMaxX(ProviderStethoscopeUtil.SAMPLE_RATE / 10);
        connectButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The literal comes first, so a missing viewType (null) falls through to record mode
        // instead of throwing; the match ignores case, so "play" also plays.
        if ("Play".equalsIgnoreCase(getIntent().getStringExtra("viewType"))) {
            // Play mode hides all record controls, so none of the BLE path can run.
            deviceSpinner.setVisibility(View.GONE);
            connectButton.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            play();
        } else {
            listPairedDevices();
        }
    }

    /**
     * Fills pairedDevices and the names side by side so their indexes line up; with no adapter or
     * no bonded devices both stay empty and the not-paired text shows.
     */
    private void listPairedDevices() {
        List<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                pairedDevices.add(device);
                // A device without a name shows its address, so no spinner row is blank.
                names.add(device.getName() == null ? device.getAddress() : device.getName());
            }
        }
        deviceSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        statusTextView.setText(pairedDevices.isEmpty() ? R.string.stethoscope_not_paired : R.string.stethoscope_pick_device);
        // Connect is usable only when there is a device to pick; record and save stay off until
        // connecting and recording succeed.
        connectButton.setEnabled(!pairedDevices.isEmpty());
        recordButton.setEnabled(false);
        saveButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.connectButton) {
            connect();
        } else if (id == R.id.recordButton) {
            // startRecording clears the buffer first, so each take starts at zero samples.
            recorder.startRecording();
            // Record is turned off so a second press can't wipe the take in progress.
            recordButton.setEnabled(false);
            saveButton.setEnabled(true);
            // One post starts the status loop; it ends by itself once save stops the recorder.
            handler.post(showProgress);
        } else if (id == R.id.saveButton) {
            save();
        }
    }

    private void connect() {
        // Connect is enabled only with a non-empty list and positions match pairedDevices, so this
        // is the device whose name is shown.
        BluetoothDevice device = pairedDevices.get(deviceSpinner.getSelectedItemPosition());
        // A previous streamer is detached and disconnected first, so two streams never feed the
        // same recorder and waveform.
        if (bleStreamer != null) {
            bleStreamer.removeListener(recorder);
            bleStreamer.removeListener(waveform);
            bleStreamer.disconnect();
        }
        bleStreamer = new BleStreamer(this);
        // The recorder listens from connect on but keeps samples only after record is pressed.
        bleStreamer.addListener(recorder);
        bleStreamer.addListener(waveform);
        // connect reports success as a boolean; record is enabled only on true.
        if (bleStreamer.connect(device.getAddress())) {
            statusTextView.setText(R.string.stethoscope_connected);
            recordButton.setEnabled(true);
        } else {
            statusTextView.setText(R.string.stethoscope_connect_failed);
        }
    }

    private void save() {
        // Stopping first means no more samples are appended while the file is being written.
        recorder.stopRecording();
        // A random UUID name keeps each saved take from overwriting an earlier one.
        String filename = UUID.randomUUID().toString() + ".wav";
        // App-specific external storage when it is available, otherwise internal files; play()
        // resolves a filename against the same choice.
        File file = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), filename);
        try {
            recorder.saveWav(file);
            Intent result = new Intent();
            result.putExtra("filepath", file.getAbsolutePath());
            result.putExtra("filename", filename);
            // RESULT_OK with both extras; the caller reads filepath and filename from this intent.
            setResult(RESULT_OK, result);
            finish();
        } catch (Exception e) {
            // On failure the activity stays open and the buffer is kept, since only startRecording
            // clears it, so pressing save again retries under a new name.
            AppUtils.reportError(e, this, null);
        }
    }

    private void play() {
        String url = getIntent().getStringExtra("url");
        String filename = getIntent().getStringExtra("filename");
        // A filename is looked up in the same directory save() writes to.
        File local = filename == null ? null : new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), filename);
        try {
            mediaPlayer = new MediaPlayer();
            // A local copy that exists wins over the url, so a take saved on this device plays
            // from disk.
            mediaPlayer.setDataSource(local != null && local.exists() ? local.getAbsolutePath() : url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    statusTextView.setText(R.string.stethoscope_playing);
                    player.start();
                }
            });
            // Preparation is asynchronous; playback and the playing text start only in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Catches failures while creating and configuring the player; anything that happens
            // later during preparation does not reach this block.
            statusTextView.setText(R.string.stethoscope_play_failed);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the status loop so it can't touch views after the activity is gone.
        handler.removeCallbacks(showProgress);
        if (bleStreamer != null) {
            bleStreamer.removeListener(recorder);
            bleStreamer.removeListener(waveform);
            bleStreamer.disconnect();
        }
        if (mediaPlayer != null) {
            // Frees the player's resources; it exists only in play mode.
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
