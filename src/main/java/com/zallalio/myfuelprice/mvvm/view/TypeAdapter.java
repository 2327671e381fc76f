/*
 * Lists one card per fuel type and opens a dialog that converts an amount of money into litres
 * when a card is tapped. Cards come from FuelData items added with addItem, and each is bound
 * through a TypeViewModel. The tap handler reads MainActivity's mainViewModel.resultList. It takes
 * the first record if today falls inside that record's week range and the second otherwise, parses
 * that record's fuel JSON, and picks the price matching the card's position. The dialog divides
 * the entered amount by that price, first with a prefilled amount and again on each press of the
 * calculate button.
 */
package com.zallalio.myfuelprice.mvvm.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.activity.MainActivity;
import com.zallalio.myfuelprice.databinding.TypeListRowBinding;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;
import com.zallalio.myfuelprice.mvvm.viewmodel.TypeViewModel;
import com.zallalio.myfuelprice.view.CustomButtonView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.BindingHolder> {
    private MainActivity activity;
    private View fragmentView;
    /**
     * Card order matters: the tap handler maps positions 0, 1 and 2 to the three fuel types and
     * never reads the item stored here.
     */
    private List<DataModel.FuelData> fuelDataList;

    public TypeAdapter(MainActivity main, View v) {
        activity = main;
        fragmentView = v;
        fuelDataList = new ArrayList<>();
    }

    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TypeListRowBinding typeListRowBinding = DataBindingUtil.inflate(
                inflater, R.layout.type_list_row, parent, false);

        return new BindingHolder(typeListRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final TypeAdapter.BindingHolder holder, final int position) {
        final DataModel.FuelData data = fuelDataList.get(position);
        // A new TypeViewModel per bind; its position decides the card's name and background.
        TypeViewModel viewModel = new TypeViewModel(activity, data, position);

        holder.typeListRowBinding.setTypeViewModel(viewModel);
    }

    @Override
    public int getItemCount() {
        return fuelDataList.size();
    }

    public void addItem(DataModel.FuelData dataModel) {
        fuelDataList.add(dataModel);
        notifyItemInserted(fuelDataList.size() - 1);
    }

    public void clearItems() {
        fuelDataList.clear();

        notifyDataSetChanged();
    }

    /**
     * Returns true only when today lies within a "dd-MM-yyyy ~ dd-MM-yyyy" range. A null text, a
     * missing " ~ " half or an unparsable date is caught and yields false.
     */
    private boolean isDateWithinRange(String weekRangeText) {
        boolean isWithinRange = false;

        try {
            Date today = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            // The format-then-parse round trip is what strips the time of day from today.
            today = formatter.parse(formatter.format(today));
            String[] weekRange = weekRangeText.split(" ~ ");
            Date weekRangeStart = formatter.parse(weekRange[0]);
            Date weekRangeEnd = formatter.parse(weekRange[1]);

            // Both ends are inclusive. Today and each date parse to midnight, so the whole end day
            // is within the range.
            if(!today.before(weekRangeStart) && !today.after(weekRangeEnd)) {//today is between start and end
                isWithinRange = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isWithinRange;
    }

    /**
     * Divides the amount by the per-litre price, formats it to two decimals and appends the litre
     * label; e.g. "50.00" at "2.05" gives 24.3902…, shown as "24.39" plus the label. Non-numeric
     * or empty input throws inside the try and leaves an empty string.
     */
    private String getLitreOfPrice(String rmValue, String typeFuelPrice) {
        String litreOfPrice = new String();
        DecimalFormat df = new DecimalFormat("#0.00");

        try {
            litreOfPrice = df.format(Double.parseDouble(rmValue) / Double.parseDouble(typeFuelPrice))+ " " + activity.getString(R.string.litre);
        }catch (Exception e ) {
            e.printStackTrace();
        }
        return litreOfPrice;
    }

    /**
     * Hides the soft keyboard from the focused view's window. With no focused view there is no
     * window token to target, so it toggles the keyboard instead.
     */
    private void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        if (view == null)
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        else
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public class BindingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TypeListRowBinding typeListRowBinding;

        public BindingHolder(TypeListRowBinding binding) {
            super(binding.cardView.getRootView());
            typeListRowBinding = binding;
            // The row's root view listens for taps and routes them to onClick below.
            binding.cardView.getRootView().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder whose item was removed or not yet laid out has no adapter position, so it
            // returns early and the switch below never sees -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Needs resultList to hold at least one record, and two whenever the newest week is
            // not current. The list is replaced only by MainViewModel's successful fetch.
            DataModel displayDataModel, latestData = activity.mainViewModel.resultList.get(0);
            boolean showLatestData = isDateWithinRange(latestData.weekRange);

            if (showLatestData) {
                displayDataModel = activity.mainViewModel.resultList.get(0);
            } else {
                displayDataModel = activity.mainViewModel.resultList.get(1);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.calculate_layout, null);
            builder.setView(dialogView);
            // Not cancelable, so the dialog closes only through closeBtn, which also hides the
            // keyboard.
            builder.setCancelable(false);

            final TextView fuelTypeTV = dialogView.findViewById(R.id.fuel_type);
            final TextView todayWeekRangeTV = dialogView.findViewById(R.id.today_week_range);
            final TextView rmLitreTV = dialogView.findViewById(R.id.rm_litre);
            final EditText rmET = dialogView.findViewById(R.id.rm);
            final TextView litreTV = dialogView.findViewById(R.id.litre);
            final CustomButtonView calculateBtn = dialogView.findViewById(R.id.btn_calculate);
            final CustomButtonView closeBtn = dialogView.findViewById(R.id.btn_close);
            Gson gson = new Gson();
            // All three fuel fields are parsed, but only the one matching this card's position is
            // used below.
            DataModel.FuelData ron95FuelData = gson.fromJson(displayDataModel.ron95Data, DataModel.FuelData.class);
            DataModel.FuelData ron97FuelData = gson.fromJson(displayDataModel.ron97Data, DataModel.FuelData.class);
            DataModel.FuelData dieselFuelData = gson.fromJson(displayDataModel.dieselData, DataModel.FuelData.class);

            todayWeekRangeTV.setText(displayDataModel.weekRange);
            final String typeFuelPrice;

            // The card's position, not its bound FuelData, chooses the fuel; any position other
            // than 0, 1 or 2 leaves no type label and an empty price, which getLitreOfPrice turns
            // into an empty result.
            switch (this.getAdapterPosition()) {
                case 0:
                    fuelTypeTV.setText(activity.getString(R.string.ron95));
                    typeFuelPrice = ron95FuelData.fuelPrice;
                    break;
                case 1:
                    fuelTypeTV.setText(activity.getString(R.string.ron97));
                    typeFuelPrice = ron97FuelData.fuelPrice;
                    break;
                case 2:
                    fuelTypeTV.setText(activity.getString(R.string.diesel));
                    typeFuelPrice = dieselFuelData.fuelPrice;
                    break;
                default:
                    typeFuelPrice = new String();
            }
            rmLitreTV.setText(typeFuelPrice);
            // Prefills a default amount so a litre figure appears as soon as the dialog opens.
            rmET.setText("50.00");
            litreTV.setText(getLitreOfPrice(rmET.getText().toString(), typeFuelPrice));

            // The listeners below capture the dialog, the views and typeFuelPrice, so every
            // calculation uses the price chosen when the dialog opened.
            final AlertDialog dialog = builder.create();
            dialog.show();

            calculateBtn.setOnClickListener(new CustomButtonView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rmET.clearFocus();
                    hideKeyboard(activity);
                    // Recomputes from whatever amount is currently typed.
                    litreTV.setText(getLitreOfPrice(rmET.getText().toString(), typeFuelPrice));
                }
            });

            closeBtn.setOnClickListener(new CustomButtonView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(activity);
                    dialog.dismiss();
                }
            });
        }
    }
}
