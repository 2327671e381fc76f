/*
 * Binding view model for one history row. The constructor parses the record's three fuel JSON
 * strings into FuelData once. The getters then pick among them by a fuelType index of 0, 1 or 2,
 * passed in by the caller.
 */
package com.zallalio.myfuelprice.mvvm.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.zallalio.myfuelprice.R;
import com.zallalio.myfuelprice.mvvm.model.response.DataModel;

public class HistoryViewModel extends BaseObservable {
	private Context context;
	private DataModel dataModel;
	private int position;
	private DataModel.FuelData ron95FuelData, ron97FuelData, dieselFuelData;

	public HistoryViewModel(Context context, DataModel dataModel, int position) {
		this.context = context;
		this.dataModel = dataModel;
		this.position = position;
		Gson gson = new Gson();

		this.ron95FuelData = gson.fromJson(dataModel.ron95Data, DataModel.FuelData.class);
		this.ron97FuelData = gson.fromJson(dataModel.ron97Data, DataModel.FuelData.class);
		this.dieselFuelData = gson.fromJson(dataModel.dieselData, DataModel.FuelData.class);
	}

	/**
	 * Parity of the row index; e.g. rows 0 and 2 give true, row 1 false.
	 */
	public boolean getIsPositionEven() {
		return (position % 2 == 0);
	}

	public String getDate() {
		return dataModel.weekRange;
	}

	/**
	 * Prefixes the R.string.rm text to the chosen price; any other fuelType keeps the empty
	 * string, so only the prefix is returned.
	 */
	public String getFuelPrice(int fuelType) {
		String fuelPrice = new String();

		switch (fuelType) {
			case 0: {
				fuelPrice = ron95FuelData.fuelPrice;
				break;
			}
			case 1: {
				fuelPrice = ron97FuelData.fuelPrice;
				break;
			}
			case 2: {
				fuelPrice = dieselFuelData.fuelPrice;
				break;
			}
		}
		fuelPrice = context.getString(R.string.rm) + fuelPrice;
		return fuelPrice;
	}

	/**
	 * Any fuelType other than 0, 1 or 2 returns the empty string.
	 */
	public String getFuelDesc(int fuelType) {
		String fuelDesc = new String();

		switch (fuelType) {
			case 0: {
				fuelDesc = ron95FuelData.fuelDesc;
				break;
			}
			case 1: {
				fuelDesc = ron97FuelData.fuelDesc;
				break;
			}
			case 2: {
				fuelDesc = dieselFuelData.fuelDesc;
				break;
			}
		}
		return fuelDesc;
	}

	/**
	 * True when the description does not start with "+" or is exactly "+0.00"; e.g. "-0.10",
	 * "+0.00" and "" give true, "+0.05" gives false. A null description throws here.
	 */
	public boolean  getDescType(int fuelType) {
		return !getFuelDesc(fuelType).startsWith("+") || getFuelDesc(fuelType).equalsIgnoreCase("+0.00");
	}
}
