/*
 * Shows the latest fuel prices for RON95, RON97 and diesel, taken from the host MainActivity's
 * view model, where each fuel's data is stored as a JSON string and decoded with Gson. The
 * fragment registers on the EventBus once its view exists and unregisters when the view is
 * destroyed; a successful "UPDATE" event then runs updateData to fill the price rows. Tapping a
 * row opens a dialog that converts an RM amount into litres at that week's price. Sharing draws
 * the fuel rows into a bitmap, saves it to the media store and opens a share chooser, while swipe
 * refresh asks the view model to query again.
 */
package com.zallalio.myfuelprice.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.activity.MainActivity;
import com.zallalio.myfuelprice.databinding.FragmentLatestPriceBinding;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;
import com.zallalio.myfuelprice.mvvm.view.TypeAdapter;
import com.zallalio.myfuelprice.util.SyncDataEvent;
import com.zallalio.myfuelprice.view.CustomButtonView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LatestPriceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Set only when the host is a MainActivity; the methods below use it without a null check, so
     * they require that host.
     */
    private MainActivity activity;
    private FragmentLatestPriceBinding fragmentLatestPriceBinding;
    private TypeAdapter typeAdapter;
    /**
     * Week range text of the newest result, inserted into the share message; stays empty until
     * updateData has run.
     */
    private String weekRange;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        fragmentLatestPriceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_latest_price, container, false);
        View view = fragmentLatestPriceBinding.getRoot();
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        weekRange = new String();

        //------INIT CLICK LISTENER----//
        fragmentLatestPriceBinding.ron95Layout.setOnClickListener(this);
        // All three rows share this fragment's onClick, which maps them to calculator positions 0,
        // 1 and 2.
        fragmentLatestPriceBinding.ron97Layout.setOnClickListener(this);
        fragmentLatestPriceBinding.dieselLayout.setOnClickListener(this);

        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the binding's views are gone, so updateData is not run against
        // a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Treats the first entry of the view model's result list as the current week and decodes each
     * fuel's JSON string into a FuelData before writing price and description to its row.
     */
    public void updateData() {

        try {

            if (getActivity() instanceof MainActivity) {
                List<DataModel> resultList = ((MainActivity) getActivity()).mainViewModel.resultList;
                Gson gson = new Gson();

                if (resultList != null) {
                    fragmentLatestPriceBinding.contentLayout.setVisibility(View.VISIBLE);
                    fragmentLatestPriceBinding.typeLayout.setVisibility(View.VISIBLE);
                    fragmentLatestPriceBinding.weekRangeLayout.setVisibility(View.VISIBLE);
                    fragmentLatestPriceBinding.instructionTxt.setVisibility(View.VISIBLE);

                    // The sections are made visible before this read, so an empty list throws here
                    // and the catch leaves them visible with their previous text.
                    DataModel dataModel = resultList.get(0);
                    weekRange = dataModel.weekRange;
                    fragmentLatestPriceBinding.weekRange.setText(weekRange);

                    DataModel.FuelData ron95 = gson.fromJson(dataModel.ron95Data, DataModel.FuelData.class);
                    DataModel.FuelData ron97 = gson.fromJson(dataModel.ron97Data, DataModel.FuelData.class);
                    DataModel.FuelData diesel = gson.fromJson(dataModel.dieselData, DataModel.FuelData.class);

                    fragmentLatestPriceBinding.ron95Price.setText(ron95.fuelPrice);
                    fragmentLatestPriceBinding.ron95Desc.setText(ron95.fuelDesc);

                    fragmentLatestPriceBinding.ron97Price.setText(ron97.fuelPrice);
                    fragmentLatestPriceBinding.ron97Desc.setText(ron97.fuelDesc);

                    fragmentLatestPriceBinding.dieselPrice.setText(diesel.fuelPrice);
                    fragmentLatestPriceBinding.dieselDesc.setText(diesel.fuelDesc);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Runs on every path, so the activity's loading overlay is hidden whether the data was
            // shown, absent or failed to parse.
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Only starts a query; the rows are refilled later by updateData when an UPDATE event
        // arrives.
        activity.mainViewModel.queryData();
    }

    public void screenshotFuelPrice() {

        if (activity.mainViewModel.resultList.size() > 0) {

            int width = fragmentLatestPriceBinding.typeLayout.getWidth();

            // The bitmap height is the sum of the child heights, e.g. three rows of 200 px give
            // 600 px, which matches the layout when its children are stacked.
            int height = 0;
            for (int pos = 0; pos < fragmentLatestPriceBinding.typeLayout.getChildCount(); pos++) {
                height += fragmentLatestPriceBinding.typeLayout.getChildAt(pos).getHeight();
                // RGB_565 stores no alpha, so each row gets an opaque white background before
                // being drawn.
                fragmentLatestPriceBinding.typeLayout.getChildAt(pos).setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            // Width or height is zero before the layout has been measured, and a zero-sized bitmap
            // cannot be created, so nothing is shared then.
            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                fragmentLatestPriceBinding.typeLayout.draw(canvas);
                // Shows the overlay at alpha 80 of 255 while the image is saved; the finally block
                // restores full opacity and hides it again.
                fragmentLatestPriceBinding.loadingView.getBackground().setAlpha(80);
                fragmentLatestPriceBinding.loadingView.setVisibility(View.VISIBLE);

                try {
                    String shareText = String.format(getString(R.string.share_fuel_price_message), weekRange);
                    // Writes the bitmap to the shared media store and returns its content URI as a
                    // string; a null result makes Uri.parse throw, which the catch below absorbs.
                    String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "title", null);
                    final Uri screenshotUri = Uri.parse(path);
                    final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("image/*");
                    // Lets the app chosen in the chooser read the content URI.
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sharingIntent.putExtra(Intent.EXTRA_TITLE, getActivity().getString(R.string.app_name));
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(R.string.app_name));
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    // On the main thread this starts the chooser at once; from another thread it
                    // is posted to the main thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    fragmentLatestPriceBinding.loadingView.getBackground().setAlpha(255);
                    fragmentLatestPriceBinding.loadingView.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Position 0, 1 or 2 selects RON95, RON97 or diesel. The dialog starts with an amount of 50.00
     * and shows its litres straight away, and the Calculate button recomputes from the typed
     * amount.
     */
    public void onCalculateClick(int position) {

        View v = null;
        DataModel today_dataModel;
        // Uses the newest entry if today falls in its week range, otherwise the second entry, so
        // that case needs at least two results.
        if (isDateWithinRange(activity.mainViewModel.resultList.get(0).weekRange))
            today_dataModel = activity.mainViewModel.resultList.get(0);
        else
            today_dataModel = activity.mainViewModel.resultList.get(1);

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        v = activity.getLayoutInflater().inflate(R.layout.calculate_layout, null);
        dialog.setView(v);
        // Back press and outside touches do not dismiss the dialog; only the Close button does.
        dialog.setCancelable(false);

        TextView fuelType = v.findViewById(R.id.fuel_type);
        TextView weekRange = v.findViewById(R.id.today_week_range);
        TextView rm_litre = v.findViewById(R.id.rm_litre);
        EditText rm = v.findViewById(R.id.rm);
        TextView litre = v.findViewById(R.id.litre);

        CustomButtonView btn_calculate = v.findViewById(R.id.btn_calculate);
        CustomButtonView btn_close = v.findViewById(R.id.btn_close);

        Gson gson = new Gson();

        DataModel.FuelData ron95 = gson.fromJson(today_dataModel.ron95Data, DataModel.FuelData.class);
        DataModel.FuelData ron97 = gson.fromJson(today_dataModel.ron97Data, DataModel.FuelData.class);
        DataModel.FuelData diesel = gson.fromJson(today_dataModel.dieselData, DataModel.FuelData.class);

        weekRange.setText(today_dataModel.weekRange);

        // A position outside 0 to 2 leaves the price empty, so parsing fails in getLitreOfPrice
        // and the litre text stays empty.
        String typeFuelPrice = new String();
        switch (position) {
            case 0:
                fuelType.setText(activity.getString(R.string.ron95));
                typeFuelPrice = ron95.fuelPrice;
                break;
            case 1:
                fuelType.setText(activity.getString(R.string.ron97));
                typeFuelPrice = ron97.fuelPrice;
                break;
            case 2:
                fuelType.setText(activity.getString(R.string.diesel));
                typeFuelPrice = diesel.fuelPrice;
                break;
        }

        rm_litre.setText(typeFuelPrice);
        rm.setText("50.00");
        // For a price of "2.05" this gives 50 / 2.05 = 24.39, shown as "24.39" followed by the
        // litre label.
        litre.setText(getLitreOfPrice(rm.getText().toString(), typeFuelPrice));
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        // Anonymous classes can capture only effectively final locals, and typeFuelPrice is
        // reassigned in the switch.
        String finalTypeFuelPrice = typeFuelPrice;
        btn_calculate.setOnClickListener(new CustomButtonView.OnClickListener() {
            @Override
            public void onClick(View v) {
                rm.clearFocus();
                hideKeyboard(activity);
                // Invalid or empty input makes getLitreOfPrice return an empty string, which
                // clears the result.
                litre.setText(getLitreOfPrice(rm.getText().toString(), finalTypeFuelPrice));
            }
        });

        btn_close.setOnClickListener(new CustomButtonView.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(activity);
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Expects "dd-MM-yyyy ~ dd-MM-yyyy". A missing separator or an unparsable date is caught and
     * returns false, which makes the caller fall back to the second result.
     */
    private boolean isDateWithinRange(String date) {
        boolean isWithin = false;
        try {
            Date currentDate = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            // Today at midnight, like the parsed dates, so the whole end day is within the range.
            currentDate = sdf.parse(sdf.format(currentDate));

            String dates[] = date.split(" ~ ");
            Date date_from = sdf.parse(dates[0]);
            Date date_to = sdf.parse(dates[1]);

            // Both ends are inclusive: today matches when it is neither before the start nor after
            // the end.
            if (!currentDate.before(date_from) && !currentDate.after(date_to))
                isWithin = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWithin;
    }

    /**
     * Divides the amount by the price per litre and formats with two decimals; "#0.00" keeps a
     * leading zero, e.g. 1 / 3 gives "0.33". Either string failing to parse yields an empty
     * string, while a zero price does not throw because double division yields infinity.
     */
    private String getLitreOfPrice(String rm, String price) {

        String value = new String();
        DecimalFormat df2 = new DecimalFormat("#0.00");
        try {
            value = df2.format(Double.parseDouble(rm) / Double.parseDouble(price)) + " " + activity.getString(R.string.litre);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, toggle the soft input instead
        if (view == null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Renders every adapter item off-screen by creating and binding a new holder, measuring it at
     * the RecyclerView's width with unbounded height, and caching its drawing cache by position.
     * The items are then stacked into one bitmap, or null is returned if there is no adapter.
     */
    public Bitmap getScreenshotBitmap(RecyclerView mRecyclerView) {

        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        Bitmap bigBitmap = null;

        if (adapter != null) {

            try {
                int size = adapter.getItemCount();
                int height = 0;

                Paint paint = new Paint();
                int iHeight = 0;
                final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

                // With the default sizeOf each bitmap counts as one, so this is an item limit
                // equal to an eighth of the maximum heap in kilobytes; a 256 MB heap gives 32768.
                final int cacheSize = maxMemory / 8;
                LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);

                for (int i = 0; i < size; i++) {
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(mRecyclerView, adapter.getItemViewType(i));
                    adapter.onBindViewHolder(holder, i);
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(mRecyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                    holder.itemView.setDrawingCacheEnabled(true);
                    holder.itemView.buildDrawingCache();
                    Bitmap drawingCache = holder.itemView.getDrawingCache();
                    // An item whose drawing cache is null is not stored, but its height is still
                    // added below.
                    if (drawingCache != null) {
                        bitmapCache.put(String.valueOf(i), drawingCache);
                    }
                    height += holder.itemView.getMeasuredHeight();
                }

                bigBitmap = Bitmap.createBitmap(mRecyclerView.getMeasuredWidth(), height, Bitmap.Config.RGB_565);
                Canvas bigCanvas = new Canvas(bigBitmap);

                // The canvas gets a fill only when the background is a plain color; otherwise it
                // keeps the bitmap's initial pixels.
                Drawable lBackground = mRecyclerView.getBackground();
                if (lBackground instanceof ColorDrawable) {
                    ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                    int lColor = lColorDrawable.getColor();
                    bigCanvas.drawColor(lColor);

                }

                // Each bitmap is drawn at the running offset, so items 120 px and 80 px high land
                // at y = 0 and y = 120; recycle then frees each cached bitmap's pixels.
                for (int i = 0; i < size; i++) {
                    Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                    bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                    iHeight += bitmap.getHeight();
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bigBitmap;
    }

    @Override
    public void onClick(View v) {
        // Compares view identity against the binding's three row layouts, so clicks from other
        // views do nothing.
        if (v == fragmentLatestPriceBinding.ron95Layout)
            onCalculateClick(0);
        else if (v == fragmentLatestPriceBinding.ron97Layout)
            onCalculateClick(1);
        else if (v == fragmentLatestPriceBinding.dieselLayout)
            onCalculateClick(2);
    }


    /**
     * Delivered on the main thread so updateData can touch views. Only a message equal to
     * "isSuccess" with action "UPDATE", both compared ignoring case, triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultReceiver(SyncDataEvent event) {

        //------ON MAIN EVENT BUS EVENT-----//
        if (event.getMessage().equalsIgnoreCase("isSuccess") && event.getActionType() != null) {
            //----ACTION TYPE : UPDATE DATA----//
            if (event.getActionType().equalsIgnoreCase("UPDATE"))
                updateData();
        }
    }
}
