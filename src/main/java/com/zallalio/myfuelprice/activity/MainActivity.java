package com.zallalio.myfuelprice.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.Observable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.databinding.NavHeaderMainBinding;
import com.zallalio.myfuelprice.fragment.HistoryFragment;
import com.zallalio.myfuelprice.fragment.LatestPriceFragment;
import com.zallalio.myfuelprice.mvvm.viewmodel.MainViewModel;

/**
 * The app's one activity: the latest prices and the history, switched from the navigation drawer,
 * over the loading and retry views that MainViewModel drives.
 */
public class MainActivity extends FragmentActivity {
    private static final String LATEST = "latest";
    private static final String HISTORY = "history";

    public MainViewModel mainViewModel;
    public View loadingView;
    private DrawerLayout drawerLayout;
    private LatestPriceFragment latestPriceFragment;
    private HistoryFragment historyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MainViewModel shows the loading view as it starts fetching, so it must be set first.
        loadingView = findViewById(R.id.loading_view);
        mainViewModel = new MainViewModel(this);

        View retryLayout = findViewById(R.id.retry_layout);
        mainViewModel.retryLayoutVisibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                retryLayout.setVisibility(mainViewModel.retryLayoutVisibility.get());
            }
        });
        findViewById(R.id.btn_retry).setOnClickListener(mainViewModel.onClickRetry());

        // Both screens stay added, and so keep their views, while the drawer switches them.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            HistoryFragment history = new HistoryFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.latest_container, new LatestPriceFragment(), LATEST)
                    .add(R.id.history_container, history, HISTORY)
                    .hide(history)
                    .commitNow();
        }
        latestPriceFragment = (LatestPriceFragment) fragmentManager.findFragmentByTag(LATEST);
        historyFragment = (HistoryFragment) fragmentManager.findFragmentByTag(HISTORY);

        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(() -> {
            // The loading view shows the fetch, so the pull's own spinner stops here.
            swipeRefresh.setRefreshing(false);
            latestPriceFragment.onRefresh();
        });

        drawerLayout = findViewById(R.id.drawer_layout);
        NavHeaderMainBinding.bind(findViewById(R.id.nav_header)).setViewModel(mainViewModel);
        findViewById(R.id.nav_latest).setOnClickListener(v -> showHistory(false));
        findViewById(R.id.nav_history).setOnClickListener(v -> showHistory(true));
    }

    /**
     * The history goes on the back stack, so Back and the drawer's latest entry both return.
     */
    private void showHistory(boolean show) {
        drawerLayout.closeDrawers();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!show) {
            fragmentManager.popBackStack();
        } else if (fragmentManager.getBackStackEntryCount() == 0) {
            fragmentManager.beginTransaction()
                    .hide(latestPriceFragment)
                    .show(historyFragment)
                    .addToBackStack(HISTORY)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            latestPriceFragment.screenshotFuelPrice();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
