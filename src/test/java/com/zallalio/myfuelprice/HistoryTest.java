/*
 * Checks the history screen and the drawer's switching through the served app. openHistory serves
 * two weeks, picks the drawer's history entry and waits until the list shows both rows. The tests
 * then read row texts and colours, follow the switching both by the drawer and by Back, and
 * measure the screenshot made of the whole list.
 */
package com.zallalio.myfuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.myfuelprice.databinding.NavHeaderMainBinding;
import com.zallalio.myfuelprice.fragment.LatestPriceFragment;

import org.junit.Test;

public class HistoryTest extends ServedAppTest {

    private RecyclerView openHistory() throws Exception {
        startServing(twoWeeks());
        activity.findViewById(R.id.nav_history).performClick();
        RecyclerView historyList = activity.findViewById(R.id.history_list);
        // Waits for both the visible list and its two row children, since the switch and the
        // layout happen after the click.
        waitUntil(() -> historyList.isShown() && historyList.getChildCount() == 2);
        return historyList;
    }

    private int color(int id) {
        return activity.getColor(id);
    }

    @Test
    public void historyListsEveryWeekWithItsColours() throws Exception {
        RecyclerView historyList = openHistory();
        View first = historyList.getChildAt(0);
        assertEquals(twoWeeks()[0].get("weekRange").getAsString(), text(first, R.id.date));
        assertEquals("RM2.05 RM3.47 RM2.15", text(first, R.id.ron95_price) + " " + text(first, R.id.ron97_price)
                + " " + text(first, R.id.diesel_price));
        assertEquals("+0.00", text(first, R.id.ron95_desc));
        // A +0.00 change takes the decrease colour, the same as RON97's fall, while the diesel
        // change below takes the increase colour.
        assertEquals(color(R.color.colorPriceDecrease), ((TextView) first.findViewById(R.id.ron95_desc)).getCurrentTextColor());
        assertEquals(color(R.color.colorPriceDecrease), ((TextView) first.findViewById(R.id.ron97_desc)).getCurrentTextColor());
        assertEquals(color(R.color.colorPriceIncrease), ((TextView) first.findViewById(R.id.diesel_desc)).getCurrentTextColor());
        // The two rows differ in background: the first uses colorListBg, the second common_bg.
        assertEquals(color(R.color.colorListBg), ((ColorDrawable) first.getBackground()).getColor());

        View second = historyList.getChildAt(1);
        assertEquals(twoWeeks()[1].get("weekRange").getAsString(), text(second, R.id.date));
        assertEquals(color(R.color.common_bg), ((ColorDrawable) second.getBackground()).getColor());
    }

    @Test
    public void drawerSwitchesScreensKeepingTheirViews() throws Exception {
        startServing(twoWeeks());
        NavHeaderMainBinding header = DataBindingUtil.getBinding(activity.findViewById(R.id.nav_header));
        // The header binding is found from its view and must carry the activity's own view model.
        assertSame(activity.mainViewModel, header.getViewModel());
        View latest = activity.findViewById(R.id.content_layout);

        activity.findViewById(R.id.nav_history).performClick();
        waitUntil(() -> activity.findViewById(R.id.history_list).isShown() && !latest.isShown());
        activity.findViewById(R.id.nav_latest).performClick();
        waitUntil(() -> latest.isShown() && !activity.findViewById(R.id.history_list).isShown());

        activity.findViewById(R.id.nav_history).performClick();
        waitUntil(() -> !latest.isShown());
        // Back undoes the history transaction that the drawer put on the back stack.
        activity.onBackPressed();
        waitUntil(latest::isShown);
        // The same content view after all the switches shows that the latest screen was only
        // hidden and shown, never rebuilt.
        assertSame(latest, activity.findViewById(R.id.content_layout));
    }

    @Test
    public void screenshotOfHistoryStacksEveryRow() throws Exception {
        RecyclerView historyList = openHistory();
        LatestPriceFragment latestPriceFragment = (LatestPriceFragment)
                activity.getSupportFragmentManager().findFragmentByTag("latest");

        Bitmap bitmap = latestPriceFragment.getScreenshotBitmap(historyList);
        assertEquals(historyList.getWidth(), bitmap.getWidth());
        // The bitmap is as wide as the list and as tall as the heights of its two rows added
        // together.
        assertEquals(historyList.getChildAt(0).getHeight() + historyList.getChildAt(1).getHeight(), bitmap.getHeight());
    }
}
