/*
 * Checks the shared helpers against three contracts. A Gson built with DateTypeAdapter writes
 * dates as epoch millis and reads them from numbers, numeric strings and two text formats. An
 * OkHttp client with AuthInterceptor sends Basic credentials, which a local HttpServer records. An
 * EndlessScrollHelper on a laid-out RecyclerView fires its callback once the last row shows. Each
 * test builds its own fixtures, and the only state shared between tests is the one Gson field.
 */
package com.calsafen.jiyyo.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The rules the shared utilities hold for the managers: dates in the server's JSON, the API
 * credentials on every Retrofit request, and the next page asked for at the end of a list.
 */
@RunWith(RobolectricTestRunner.class)
// These utilities need no App.
@Config(application = Application.class)
public class SharedUtilityTest {

    /**
     * Two Date fields let one JSON object exercise two formats at once.
     */
    static class Record {
        Date created;
        Date updated;
    }

    private final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create();

    @Test
    public void datesRoundTripAsEpochMillisAndNullStaysNull() {
        Record record = new Record();
        record.created = new Date(1702636800123L);
        String json = gson.toJson(record);
        // updated is null and absent because Gson skips null fields unless serializeNulls is set,
        // and created must be a bare number, not a quoted or formatted string.
        assertEquals("{\"created\":1702636800123}", json);
        Record back = gson.fromJson(json, Record.class);
        assertEquals(record.created, back.created);
        // A JSON null must come back as a null Date rather than an exception or the epoch.
        assertNull(gson.fromJson("{\"created\":null}", Record.class).created);
    }

    @Test
    public void datesAreReadFromTheServersTextFormats() {
        // created is an ISO 8601 instant with a Z suffix, and updated is a space-separated form
        // with no zone.
        Record record = gson.fromJson("{\"created\":\"2023-12-15T10:20:30.000Z\",\"updated\":\"2023-12-15 10:20:30\"}", Record.class);
        // The Z form is read as UTC, so the expected millis hold in any default time zone.
        assertEquals(1702635630000L, record.created.getTime());
        // The zoneless form is read in the default time zone, so it is checked field by field in
        // that zone, not against a fixed instant.
        Calendar local = Calendar.getInstance(TimeZone.getDefault());
        local.setTime(record.updated);
        assertEquals(2023, local.get(Calendar.YEAR));
        assertEquals(10, local.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, local.get(Calendar.SECOND));
        // A quoted string of digits is taken as epoch millis, the same value the first test writes
        // as a number.
        assertEquals(1702636800123L, gson.fromJson("{\"created\":\"1702636800123\"}", Record.class).created.getTime());
    }

    @Test
    public void aDateThatIsNoDateIsASyntaxError() {
        try {
            // A day and month of 31 fit neither text format nor the numeric form.
            gson.fromJson("{\"created\":\"31/31/2023\"}", Record.class);
            fail("an unreadable date must not pass as a date");
        } catch (JsonSyntaxException expected) {
            // The adapter's error must quote the rejected text.
            assertEquals(true, expected.getMessage().contains("31/31/2023"));
        }
    }

    @Test
    public void everyRequestCarriesBasicAuthWithTheApiUserAndKey() throws Exception {
        AtomicReference<String> authorization = new AtomicReference<>();
        // Port 0 lets the OS pick a free port, read back below with getAddress().getPort(), and
        // the handler keeps the Authorization header it received.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            // A length of -1 sends no response body, so close() alone finishes the exchange.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor("doctor-app", "k3y:with-colon")).build();
            Request request = new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/jws/providers/loginProvider")
                    .header("Authorization", "Bearer stale").build();
            try (Response response = client.newCall(request).execute()) {
                assertEquals(200, response.code());
            }
        } finally {
            // Stopped in finally so a failed call does not leave the server bound.
            server.stop(0);
        }
        // base64("doctor-app:k3y:with-colon"), replacing whatever the request carried
        assertEquals("Basic ZG9jdG9yLWFwcDprM3k6d2l0aC1jb2xvbg==", authorization.get());
    }

    @Test
    public void theNextPageIsAskedForOnlyWhenTheLastItemScrollsIntoView() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Each row is 100 px high, so the 500 px list shows five rows, and the 20 rows
                // span 2000 px, 1500 px more than fit.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        int[] pagesAsked = {0};
        // The callback counts how often the helper asks for the next page.
        new EndlessScrollHelper(list, () -> pagesAsked[0]++);
        // Measure and layout must come before scrolling, since a RecyclerView that has not been
        // laid out has no children and scrollBy moves nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);

        list.scrollBy(0, 700); // rows 7 to 11 visible
        assertEquals(0, pagesAsked[0]);
        // An offset of 1000 shows rows 10 to 14, which still leaves the last row hidden.
        list.scrollBy(0, 300);
        assertEquals(0, pagesAsked[0]);
        // The offset would reach 2000 but stops at 1500, the end of the content, showing rows 15
        // to 19.
        list.scrollBy(0, 1000); // row 19 visible
        assertEquals(1, pagesAsked[0]);
        list.scrollBy(0, -300); // scrolling up asks for nothing
        assertEquals(1, pagesAsked[0]);
    }
}
