/*
 * Tests MainActivity's first fetch, its display of the newest week, retry after failures, refresh
 * and event handling against responses queued on the MockWebServer from ServedAppTest. Each test
 * queues one response for each request it expects. Some tests act on the activity's loadingView
 * and mainViewModel fields directly, to start a fetch or change the held data. They tell that work
 * has finished by polling visible text with waitUntil.
 */
package com.zallalio.myfuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallalio.myfuelprice.activity.MainActivity;
import com.zallalio.myfuelprice.util.SyncDataEvent;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class StartTest extends ServedAppTest {

    private String text(int id) {
        // Looks the id up in the whole window, which also covers views inside the fragment
        // containers.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void startShowsLoadingAndFetchesAllWeeksOnce() throws Exception {
        // Nothing is queued yet, so the fetch cannot finish and the loading view can be checked
        // while it shows.
        startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The server holds the request until a response is queued.
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());

        serve(twoWeeks());
        waitUntil(() -> activity.loadingView.getVisibility() == View.GONE);
        // takeRequest gives the first recorded request, and a count of 1 shows that no second
        // fetch followed.
        assertEquals("/myfuelprice/findAllHistory", server.takeRequest().getPath());
        assertEquals(1, server.getRequestCount());
        assertEquals(2, activity.mainViewModel.resultList.size());
    }

    @Test
    public void latestWeekShowsItsPricesAndChanges() throws Exception {
        startServing(twoWeeks());

        for (int id : new int[] {R.id.content_layout, R.id.type_layout, R.id.week_range_layout, R.id.instruction_txt}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // Element 0 of twoWeeks, the record with id 2, is the one expected on screen.
        assertEquals(twoWeeks()[0].get("weekRange").getAsString(), text(R.id.week_range));
        assertEquals("2.05 +0.00", text(R.id.ron95_price) + " " + text(R.id.ron95_desc));
        assertEquals("3.47 -0.03", text(R.id.ron97_price) + " " + text(R.id.ron97_desc));
        assertEquals("2.15 +0.05", text(R.id.diesel_price) + " " + text(R.id.diesel_desc));
    }

    @Test
    public void emptyBodyIsFetchedAgain() throws Exception {
        startServer();
        // Queue order matters: the first request gets "[]" and the second gets two weeks. A count
        // of 2 together with the "2.05" price shows that the empty answer led to a second fetch
        // whose data was shown.
        serve();
        serve(twoWeeks());
        startApp();

        assertEquals(2, server.getRequestCount());
        assertEquals("2.05", text(R.id.ron95_price));
    }

    @Test
    public void failureShowsRetryWhichFetchesAgain() throws Exception {
        // No server is started, so nothing listens at base_url and the fetch fails; waitUntil
        // still ends because the loading view hides.
        startApp();
        View retryLayout = activity.findViewById(R.id.retry_layout);
        assertEquals(View.VISIBLE, retryLayout.getVisibility());

        // The server starts at the same address and its response is queued before the click, so
        // the retried fetch is answered.
        startServer();
        serve(twoWeeks());
        activity.findViewById(R.id.btn_retry).performClick();
        // These checks run right after the click, before the looper is idled, so they catch the
        // state the click sets at once.
        assertEquals(View.GONE, retryLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        waitUntil(() -> "2.05".equals(text(R.id.ron95_price)));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void errorStatusShowsRetry() throws Exception {
        startServer();
        // A 500 status with an empty body.
        server.enqueue(new MockResponse().setResponseCode(500));
        startApp();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.retry_layout).getVisibility());
    }

    @Test
    public void newFragmentViewsGetUpdates() throws Exception {
        startServing(twoWeeks());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        for (int container : new int[] {R.id.latest_container, R.id.history_container}) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            // Detaching and attaching destroys and recreates each fragment's view, so the later
            // checks run on new views.
            fragmentManager.beginTransaction().detach(fragment).commitNow();
            fragmentManager.beginTransaction().attach(fragment).commitNow();
        }

        // The queued answer holds only this record, which starts five days ahead; the history list
        // then shows 1 item, replacing the two earlier weeks.
        serve(week(3, 5, "2.10", "+0.05", "3.40", "-0.07", "2.15", "+0.00"));
        activity.mainViewModel.queryData();
        waitUntil(() -> "2.10".equals(text(R.id.ron95_price)));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.history_list)).getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshShowsNewWeek() throws Exception {
        startServing(twoWeeks());
        serve(week(3, 5, "2.10", "+0.05", "3.40", "-0.07", "2.15", "+0.00"));

        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.swipe_refresh);
        long time = android.os.SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate while x stays at 100: a press at y 50, then a
        // drag down to y 700, then a release there.
        for (float[] event : new float[][] {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            // Every event uses the same time for its down time and its event time.
            swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(time, time, (int) event[0], 100, event[1], 0));
        }
        // Robolectric runs the spinner's animation but, unlike a device's drawing, never calls
        // View.onAnimationEnd, which tells the layout that the pull has ended.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        onAnimationEnd.invoke(swipeRefresh.getChildAt(1)); // the spinner
        waitUntil(() -> "2.10".equals(text(R.id.ron95_price)));
        // Two requests: the first fetch at start and the one started by the pull.
        assertEquals(2, server.getRequestCount());
        // The refresh spinner has been turned off once the new week shows.
        assertFalse(swipeRefresh.isRefreshing());
    }

    @Test
    public void otherEventsLeaveTheScreen() throws Exception {
        startServing(twoWeeks());
        // With the list emptied, any redraw from the list would change the price text, so "2.05"
        // staying shows that neither event redrew the screen.
        activity.mainViewModel.resultList = Collections.emptyList();

        EventBus.getDefault().post(new SyncDataEvent("UPDATE", "isFailed"));
        EventBus.getDefault().post(new SyncDataEvent("DELETE", "isSuccess"));
        // Runs main-thread work that the posts left queued before the screen is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2.05", text(R.id.ron95_price));
    }
}
