// Stand-in for SquareCamera's CameraActivity (com.desmond:SquareCamera, not served). The camera is a device,
// so this is a plain stand-in: the screen has a capture and a cancel button; capturing stores a square JPEG
// frame (plain grey, as no camera is attached) at MediaStore.EXTRA_OUTPUT or in the app's cache, and returns
// RESULT_OK with the picture's Uri as the result data, as the library does.
package com.desmond.squarecamera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String TAG = CameraActivity.class.getSimpleName();
    private static final int SIZE = 640;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button capture = new Button(this);
        capture.setText("Capture");
        capture.setOnClickListener(v -> capture());
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(capture);
        layout.addView(cancel);
        setContentView(layout);
    }

    private void capture() {
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            output = Uri.fromFile(new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg"));
        }
        Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null) {
                throw new IOException("Cannot write " + output);
            }
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new android.content.Intent().setData(output));
        finish();
    }
}
