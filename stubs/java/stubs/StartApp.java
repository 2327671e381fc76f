/*
 * Polls the loading view, then reads the outcome from the view model's retry visibility and result
 * list.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stand-in for the phone: starts the price server stand-in and then MainActivity the way a phone
 * starts it, with Robolectric as its host, through the app's real classes. Once the records have
 * arrived it prints what the screen shows and saves a picture of the screen to target/screen.png.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        PriceServer server = new PriceServer(baseUrl, new File("stubs/prices.csv"));
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // Here main-looper tasks run only when idled, unlike a phone whose looper runs by
            // itself.
            for (int i = 0; i < 400 && activity.loadingView.getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            if (activity.mainViewModel.retryLayoutVisibility.get() == View.VISIBLE) {
                throw new IllegalStateException("No records from " + baseUrl);
            }
            System.out.println("Price server stand-in at " + baseUrl + ": "
                    + activity.mainViewModel.resultList.size() + " weeks");
            System.out.println("Week " + text(activity, R.id.week_range));
            System.out.println("  " + text(activity, R.id.ron95_rm_litre) + "  RM " + text(activity, R.id.ron95_price)
                    + "  " + text(activity, R.id.ron95_desc));
            System.out.println("  " + text(activity, R.id.ron97_rm_litre) + "  RM " + text(activity, R.id.ron97_price)
                    + "  " + text(activity, R.id.ron97_desc));
            System.out.println("  " + text(activity, R.id.diesel_rm_litre) + "  RM " + text(activity, R.id.diesel_price)
                    + "  " + text(activity, R.id.diesel_desc));

            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/screen.png");
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
