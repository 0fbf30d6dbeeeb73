/*
 * Lists the collection points on screen and hands a tapped one to a map app. onCreate binds the
 * views and starts loadRecords, which picks the collector or provider request from the stored
 * profile type. The reply arrives on the event bus, where onEvent reads the manager's shared
 * record list and showRecords keeps only records with a position. The located list holds those
 * records in the same order as the rows, so a tapped row position indexes it directly. The bus
 * registration lasts from onStart to onStop.
 */
package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.WeighingRecord;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The places where waste was collected: the collector's records (profile type "Collector") or the
 * provider's own, each with its position. A tap opens that position in the device's map app.
 * Records arrive as an Event with status 1017 (collector) or 1016 (provider).
 */
public class MapsActivity extends Activity {
    private ListView collectionPointsList;
    private CircularProgressView progressView;
    /**
     * Kept parallel to the adapter rows: entry i is the record shown in row i.
     */
    private final List<WeighingRecord> located = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        collectionPointsList = (ListView) findViewById(R.id.collectionPointsList);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        collectionPointsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is valid for located because showRecords fills it and the rows
                // together.
                openInMaps(located.get(position));
            }
        });
        loadRecords();
    }

    private void loadRecords() {
        progressView.setVisibility(View.VISIBLE);
        try {
            // A profile type of "Collector" in any letter case fetches collector records; every
            // other value fetches provider records.
            if (DoctorPrefs.getString(this, "ProfileType").equalsIgnoreCase("Collector")) {
                ModelManager.getInstance().getWasteCollectionsManager().getCollectionRecordsForCollector(this);
            } else {
                ModelManager.getInstance().getWasteCollectionsManager().getCollectionRecordsForProvider(this);
            }
        } catch (Exception e) {
            // The spinner is hidden here only when the request fails to start; otherwise the event
            // handler hides it.
            progressView.setVisibility(View.GONE);
            AppUtils.reportException(this, e);
        }
    }

    /**
     * Records without a position are left out.
     */
    private void showRecords(List<WeighingRecord> records) {
        // Cleared first so that a repeated load replaces the rows instead of adding to them.
        located.clear();
        List<String> rows = new ArrayList<>();
        for (WeighingRecord record : records) {
            if (record.getLat() == null || record.getLon() == null) continue;
            located.add(record);
            // Row text is the provider name and the coordinates, for example "Depot (12.9, 77.6)".
            rows.add(record.getProviderName() + " (" + record.getLat() + ", " + record.getLon() + ")");
        }
        collectionPointsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private void openInMaps(WeighingRecord record) {
        // For lat 12.9, lon 77.6 and provider "Depot A" this gives
        // geo:12.9,77.6?q=12.9,77.6(Depot%20A); the label is encoded so that spaces or brackets in
        // the name do not break the query.
        Uri location = Uri.parse("geo:" + record.getLat() + "," + record.getLon() + "?q=" + record.getLat() + "," + record.getLon()
                + "(" + Uri.encode(record.getProviderName()) + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, location));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No map app found", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 1016:
            case 1017:
                progressView.setVisibility(View.GONE);
                // Both statuses read the same manager field, wasteCollectionsBeans.
                showRecords(ModelManager.getInstance().getWasteCollectionsManager().wasteCollectionsBeans);
                break;
            case -1:
                progressView.setVisibility(View.GONE);
                // Status -1 carries the error text in its message.
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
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
