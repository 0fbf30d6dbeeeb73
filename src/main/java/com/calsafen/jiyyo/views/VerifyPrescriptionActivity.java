package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jiyyo.lyfe.R;

/**
 * Launches a barcode scanner through ZXing's IntentIntegrator from the scan button, then reads the
 * returned text in onActivityResult.
 */
public class VerifyPrescriptionActivity extends BasePermissionActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private LinearLayout scanButton;

    @Override
    public void onConnected(Bundle arg0) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i("ContentValues", "Connection failed. Error: " + result.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i("ContentValues", "Connection Suspended");
    }

    /**
     * The header views close the screen with RESULT_OK. If no app can handle the scan request, the
     * button offers to search the store for a scanner instead.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.ll_menu:
            case R.id.ll_title:
                setResult(RESULT_OK, null);
                finish();
                break;
            case R.id.scan_button:
                try {
                    IntentIntegrator scanIntegrator = new IntentIntegrator(VerifyPrescriptionActivity.this);
                    scanIntegrator.initiateScan();
                } catch (ActivityNotFoundException anfe) {
                    Dialog downloadDialog = buildScannerDialog(VerifyPrescriptionActivity.this,
                            "No scanner found", "Download Scanner code Activity?", " Yes", "No");
                    downloadDialog.show();
                }
        }
    }

    /**
     * "Yes" opens a market: search. If no store app can handle that URI, the exception is only
     * logged. "No" just dismisses the dialog.
     */
    private Dialog buildScannerDialog(final Activity activity, CharSequence title,
            CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(buttonYes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri uri = Uri.parse("market://search?q=pname:com.google.zxing.client.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }
            }
        });
        builder.setNegativeButton(buttonNo, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        return builder.show();
    }

    private void doNothing() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_verify_presc);
        scanButton = (LinearLayout) findViewById(R.id.scan_button);
        setListener();
        doNothing();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        scanButton.setOnClickListener(this);

        findViewById(R.id.ll_menu).setOnClickListener(this);

        findViewById(R.id.ll_title).setOnClickListener(this);
    }

    /**
     * Only RESULT_OK results are parsed. Any exception while parsing, including a null or short
     * payload, shows the invalid-code toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            try {
                IntentResult scanResult = IntentIntegrator
                        .parseActivityResult(requestCode, resultCode, intent);

                // parseActivityResult returns null for request codes it did not issue, which shows
                // the no-data toast.
                if (scanResult != null) {
                    // Every literal "CONTENT: " is removed before splitting on ':'. For example,
                    // "CONTENT: name:42:note" gives ["name", "42", "note"]. Fewer than three parts
                    // throw on the index reads below, which ends in the invalid-code toast.
                    String[] parts = scanResult.getContents().replaceAll("CONTENT: ", "")
                            .split(":");
                    String name = parts[0];
                    String id = parts[1];
                    String intro = parts[2];
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "No scan data received!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Invalid Bar (QR) Code. Please try again with valid code.",
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
