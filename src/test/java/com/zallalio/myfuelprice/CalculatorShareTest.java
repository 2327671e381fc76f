/*
 * Drives the served app through its fuel rows, fuel cards and share menu, and checks the
 * calculator dialog and the shared picture. Each test first serves records through startServing.
 * It then clicks a row or card and reads the latest dialog, or it picks the share item and reads
 * the started intent. showCards builds the card list by hand on the activity's screen.
 */
package com.zallalio.myfuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;
import com.zallalio.myfuelprice.mvvm.view.TypeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.MediaStoreProvider;

public class CalculatorShareTest extends ServedAppTest {

    private AlertDialog openCalculator(int rowId, JsonObject... records) throws Exception {
        startServing(records);
        activity.findViewById(rowId).performClick();
        // The click is expected to have opened an AlertDialog, which ShadowDialog reports as the
        // latest one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fuelRowOpensCalculator() throws Exception {
        AlertDialog dialog = openCalculator(R.id.ron95_layout, twoWeeks());
        View view = dialog.findViewById(R.id.fuel_type).getRootView();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so it is closed with btn_close further down.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("RON95", text(view, R.id.fuel_type));
        assertEquals(twoWeeks()[0].get("weekRange").getAsString(), text(view, R.id.today_week_range));
        assertEquals("2.05", text(view, R.id.rm_litre));
        assertEquals("50.00", text(view, R.id.rm));
        // 50.00 is the amount shown before any input: 50.00 / 2.05 = 24.390..., shown to two
        // places.
        assertEquals("24.39 litre", text(view, R.id.litre));

        ((TextView) view.findViewById(R.id.rm)).setText("20.50");
        view.findViewById(R.id.btn_calculate).performClick();
        // 20.50 / 2.05 = 10.00, so pressing calculate recomputes the result from the edited
        // amount.
        assertEquals("10.00 litre", text(view, R.id.litre));
        view.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weekNotYetStartedLeavesLastWeekInForce() throws Exception {
        AlertDialog dialog = openCalculator(R.id.diesel_layout,
                week(3, 5, "2.10", "+0.05", "3.40", "-0.07", "2.40", "+0.25"), twoWeeks()[0]);
        View view = dialog.findViewById(R.id.fuel_type).getRootView();
        assertEquals("Diesel", text(view, R.id.fuel_type));
        assertEquals(twoWeeks()[0].get("weekRange").getAsString(), text(view, R.id.today_week_range));
        // The newer record's diesel price is 2.10, yet the dialog keeps the range of the first
        // served week and its diesel price 2.15.
        assertEquals("2.15", text(view, R.id.rm_litre));
    }

    @Test
    public void badAmountGivesEmptyResult() throws Exception {
        AlertDialog dialog = openCalculator(R.id.ron97_layout, twoWeeks());
        View view = dialog.findViewById(R.id.fuel_type).getRootView();
        // Both an empty amount and a lone point must give an empty result rather than an error.
        for (String amount : new String[] {"", "."}) {
            ((TextView) view.findViewById(R.id.rm)).setText(amount);
            view.findViewById(R.id.btn_calculate).performClick();
            assertEquals("", text(view, R.id.litre));
        }
    }

    @Test
    public void shareSendsPictureOfPrices() throws Exception {
        startServing(twoWeeks());
        // Registers the provider under the media store authority, so the picture written while
        // sharing lands where the test can read it.
        MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A non-empty file behind the shared Uri shows that the picture was actually written.
        assertTrue(mediaStore.file(image).length() > 0);
        assertEquals("Fuel prices for the week " + twoWeeks()[0].get("weekRange").getAsString(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The loading view must be hidden again once sharing is done.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void weekEndingTodayIsStillInForce() throws Exception {
        AlertDialog dialog = openCalculator(R.id.ron97_layout,
                week(2, -6, "2.05", "+0.00", "3.47", "-0.03", "2.15", "+0.05"), twoWeeks()[1]);
        // 3.47 is the RON97 price of the first record served here.
        assertEquals("3.47", text(dialog.findViewById(R.id.fuel_type).getRootView(), R.id.rm_litre));
        dialog.dismiss();

        // The card path must reach the same record as the row path and show the same 3.47.
        showCards().getChildAt(1).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("3.47", text(dialog.findViewById(R.id.fuel_type).getRootView(), R.id.rm_litre));
    }

    /** The latest week's fuels as TypeAdapter cards, laid out on the activity's screen. */
    private RecyclerView showCards() throws Exception {
        DataModel latest = activity.mainViewModel.resultList.get(0);
        RecyclerView cards = new RecyclerView(activity);
        cards.setLayoutManager(new LinearLayoutManager(activity));
        TypeAdapter typeAdapter = new TypeAdapter(activity, cards);
        // The record stores each fuel as a JSON string, parsed here into FuelData; this order
        // makes card 1 RON97.
        for (String fuel : new String[] {latest.ron95Data, latest.ron97Data, latest.dieselData}) {
            typeAdapter.addItem(new Gson().fromJson(fuel, DataModel.FuelData.class));
        }
        cards.setAdapter(typeAdapter);
        ((FrameLayout) activity.findViewById(R.id.history_container)).addView(cards);
        // Adding the list does not lay it out by itself; the layout request lets waitUntil see
        // three card children.
        activity.findViewById(R.id.history_container).getRootView().requestLayout();
        waitUntil(() -> cards.getChildCount() == 3);
        return cards;
    }

    @Test
    public void fuelCardsShowEachTypeAndOpenCalculator() throws Exception {
        startServing(twoWeeks());
        View card = showCards().getChildAt(1);
        assertEquals("RON97", text(card, R.id.type_name));
        assertEquals("3.47", text(card, R.id.type_price));
        assertEquals("-0.03", text(card, R.id.type_desc));
        // A drawable shows that the image adapter set something from the card's image value.
        assertNotNull(((ImageView) card.findViewById(R.id.type_img)).getDrawable());

        card.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("RON97", text(dialog.findViewById(R.id.fuel_type).getRootView(), R.id.fuel_type));
    }
}
