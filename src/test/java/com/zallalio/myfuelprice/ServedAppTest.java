/*
 * Base for Robolectric tests that put a MockWebServer on the host and port of the app's base_url
 * string, so that MainActivity's fetch is answered by queued responses. Subclasses call
 * startServer, queue bodies with serve and then call startApp, or do all three through
 * startServing. MockWebServer gives out queued responses in order, one per request. week and
 * twoWeeks build records whose fuel entries are JSON text inside a string. waitUntil drives the
 * main looper while real time passes for other threads, and tearDown destroys the activity before
 * shutting the server down.
 */
package com.zallalio.myfuelprice;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallalio.myfuelprice.activity.MainActivity;

import java.net.InetAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs MainActivity against weekly records that MockWebServer serves at the base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedAppTest {
    protected final MockWebServer server = new MockWebServer();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected void startServer() throws Exception {
        // Host and port come from the same base_url string the tests target; a URL without an
        // explicit port gives -1 from getPort.
        URI baseUrl = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        server.start(InetAddress.getByName(baseUrl.getHost()), baseUrl.getPort());
    }

    /**
     * A record whose week starts firstDay days from today, with a price and a change per fuel.
     */
    protected static JsonObject week(int id, int firstDay, String... pricesAndChanges) {
        // With firstDay -2 the range runs from two days ago to four days ahead, so that week
        // contains today.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, firstDay);
        String from = format.format(day.getTime());
        day.add(Calendar.DATE, 6);
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("weekRange", from + " ~ " + format.format(day.getTime()));
        String[] fuels = {"ron95Data", "ron97Data", "dieselData"};
        // pricesAndChanges must hold six strings, price then change for RON95, RON97 and diesel in
        // turn; fewer throws ArrayIndexOutOfBoundsException and extra strings are ignored.
        for (int i = 0; i < fuels.length; i++) {
            JsonObject fuel = new JsonObject();
            fuel.addProperty("price", pricesAndChanges[2 * i]);
            fuel.addProperty("desc", pricesAndChanges[2 * i + 1]);
            // The fuel object is stored as its JSON text, so the property's value is a string such
            // as {"price":"2.05","desc":"+0.00"}, not a nested object.
            record.addProperty(fuels[i], fuel.toString());
        }
        return record;
    }

    /** This week first, then last week. */
    protected static JsonObject[] twoWeeks() {
        // Id 2 covers days -2 to +4 and id 1 covers days -9 to -3, the seven days just before it.
        return new JsonObject[] {
                week(2, -2, "2.05", "+0.00", "3.47", "-0.03", "2.15", "+0.05"),
                week(1, -9, "2.05", "+0.00", "3.50", "+0.10", "2.10", "-0.02")};
    }

    protected void serve(JsonObject... records) {
        JsonArray body = new JsonArray();
        for (JsonObject record : records) {
            body.add(record);
        }
        // Each call queues exactly one response; with no records the body is "[]".
        server.enqueue(new MockResponse().setBody(body.toString()));
    }

    /** Serves these records at the configured address and starts the app on them. */
    protected void startServing(JsonObject... records) throws Exception {
        startServer();
        serve(records);
        startApp();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Starts the app as a phone does and waits until its fetch has ended. */
    protected void startApp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The loading view turning from VISIBLE is taken as the end of the fetch, whether it
        // succeeded or failed.
        waitUntil(() -> activity.loadingView.getVisibility() != View.VISIBLE);
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds: the sleep gives other threads real time,
        // and idling advances the main looper's clock by 25 ms so delayed tasks come due.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        // Runs whatever was queued just as the condition turned true; if time ran out, the
        // assertion fails the test.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @After
    public void tearDown() throws Exception {
        // controller stays null when a test never built the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }
}
