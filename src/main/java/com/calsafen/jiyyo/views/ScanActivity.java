/*
 * Runs a barcode scan as soon as the screen opens, then looks the scanned code up among the
 * collector's waste collection records. onActivityResult keeps the code and asks the waste
 * collections manager for the records. onEvent, on status 1017, walks the manager's
 * wasteCollectionsBeans list and hands the match to ScanActivityDisplay. A failed scan, a failed
 * request, a match, a miss or an error event each finish this screen, which sets no layout of its
 * own.
 */
package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.WeighingRecord;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Scans the sticker barcode of a waste bag and shows its collection record in
 * ScanActivityDisplay. The collector's records arrive as an Event with status 1017; the one whose
 * sticker id is the scanned code is shown. The screen ends with RESULT_OK when a record was shown,
 * with RESULT_CANCELED otherwise.
 */
public class ScanActivity extends Activity {
    /**
     * This stays null until a scan succeeds, so a 1017 event that arrives before then is ignored.
     */
    private String scannedCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult yields null for results that are not the scanner's; those are
        // ignored and the screen stays open.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult == null) {
            return;
        }
        if (resultCode != RESULT_OK || scanResult.getContents() == null) {
            Toast.makeText(this, "No scan data received!", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        scannedCode = scanResult.getContents();
        try {
            // The records arrive later as an Event; if the request throws, the screen ends
            // cancelled.
            ModelManager.getInstance().getWasteCollectionsManager().getCollectionRecordsForCollector(this);
        } catch (Exception e) {
            AppUtils.reportException(this, e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void showRecord(WeighingRecord record) {
        Intent intent = new Intent(this, ScanActivityDisplay.class);
        intent.putExtra("barcode_name", record.getProviderName());
        intent.putExtra("barcode_id", record.getStickerUID());
        intent.putExtra("barcode_weight", record.getWeight());
        intent.putExtra("barcode_comments", record.getComments());
        intent.putExtra("barcode_recordType", record.getRecordType());
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // the collector's records are loaded
            case 1017:
                if (scannedCode == null) {
                    return;
                }
                // The first record whose sticker id equals the code exactly wins. The match is
                // case-sensitive, so "A12" does not match "a12", and a null sticker id never
                // matches.
                for (WeighingRecord record : ModelManager.getInstance().getWasteCollectionsManager().wasteCollectionsBeans) {
                    if (scannedCode.equals(record.getStickerUID())) {
                        showRecord(record);
                        // The display screen is started before this one finishes, so the display
                        // is the screen left showing.
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                }
                Toast.makeText(this, "No collection record for this barcode", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
                break;
            case -1:
                // An error event shows its message and ends the screen cancelled, even if no scan
                // has happened yet.
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
