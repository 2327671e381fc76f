/*
 * Gson-mapped record for one week of prices. The week's fuel fields arrive as JSON text, and
 * callers parse that text into FuelData objects themselves.
 */
package com.zallalio.myfuelprice.mvvm.model.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class DataModel {
	/**
	 * Shape of each fuel JSON string once parsed with Gson.
	 */
	public class FuelData {
		@SerializedName("price")
		@Nullable
		public String fuelPrice;

		@SerializedName("desc")
		@Nullable
		public String fuelDesc;

        @SerializedName("descNew")
        @Nullable
        public String fuelDescNew;

		@SerializedName("upDown")
		@Nullable
		public int fuelUpDown;
	}

	@SerializedName("id")
	@Nullable
	public int id;

	@SerializedName("weekRange")
	@Nullable
	public String weekRange;

	/**
	 * Each of these holds a JSON object as text; HistoryViewModel and TypeAdapter parse the three
	 * fuel fields into FuelData with Gson.
	 */
	@SerializedName("ron95Data")
	@Nullable
	public String ron95Data;

	@SerializedName("ron97Data")
	@Nullable
	public String ron97Data;

	@SerializedName("dieselData")
	@Nullable
	public String dieselData;

	@SerializedName("vprData")
	@Nullable
	public String vprData;
}
