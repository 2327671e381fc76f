/*
 * Binding view model for one fuel-type card. It exposes the FuelData price and description and
 * derives the card's name and background image from its list position. Positions 0, 1 and 2 map to
 * the three fuel types, and any other position gives an empty name and the first background. The
 * static binding adapter turns the image name into a drawable looked up at runtime.
 */
package com.zallalio.myfuelprice.mvvm.viewmodel;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;

public class TypeViewModel extends BaseObservable {
    private Context context;
    private DataModel.FuelData fuelData;
    private int position;

    public TypeViewModel(Context context, DataModel.FuelData fuelData, int position) {
        this.context = context;
        this.fuelData = fuelData;
        this.position = position;
    }

    /**
     * Any position outside 0 to 2 returns the empty string.
     */
    public String getTypeName() {
        String typeName = new String();

        switch (position) {
            case 0: {
                typeName = context.getString(R.string.ron95);
                break;
            }
            case 1: {
                typeName = context.getString(R.string.ron97);
                break;
            }
            case 2: {
                typeName = context.getString(R.string.diesel);
                break;
            }
        }

        return typeName;
    }

    public String getPrice() {
        return fuelData.fuelPrice;
    }

    public String getDesc() {
        return fuelData.fuelDesc;
    }

    /**
     * Returns a drawable resource name, not an id, which setImageDrawable resolves; e.g. position
     * 1 gives "type_bg_1", and an unmatched position keeps the "type_bg_0" default.
     */
    public String getTypeImg() {
        String typeImg = "type_bg_0";

        switch (position) {
            case 0: {
                typeImg = "type_bg_0";
                break;
            }
            case 1: {
                typeImg = "type_bg_1";
                break;
            }
            case 2: {
                typeImg = "type_bg_2";
                break;
            }
        }
        return typeImg;
    }

    /**
     * Handles android:src on an ImageView bound to a String, so a layout can pass getTypeImg's
     * name directly. getIdentifier returns 0 when no drawable has that name.
     */
    @BindingAdapter("android:src")
    public static void setImageDrawable(ImageView view, String imageName) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        view.setImageDrawable(context.getResources().getDrawable(id));
    }


}
