/*
 * Carries the filter choices for a sales report (product, doctor, date range, location, radius and
 * coordinates) between Android components as a Parcelable. Unset fields stay at null or zero.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Dates are kept as caller-formatted strings; nothing here parses or checks them.
 */
public class SaleReportFilters implements Parcelable {
	private int productId;
	private String productName;
	/**
	 * A long, unlike the int product and location ids, so it is written with writeLong and read
	 * with readLong.
	 */
	private long doctorId;
	private String doctorName;
	private String fromDate;
	private String toDate;
	private int locationId;
	private int radius;
	private double latitude;
	private double longitude;

	public SaleReportFilters() {
	}

	protected SaleReportFilters(Parcel in) {
		productId = in.readInt();
		productName = in.readString();
		doctorId = in.readLong();
		doctorName = in.readString();
		fromDate = in.readString();
		toDate = in.readString();
		locationId = in.readInt();
		radius = in.readInt();
		latitude = in.readDouble();
		longitude = in.readDouble();
	}

	public static final Creator<SaleReportFilters> CREATOR = new Creator<SaleReportFilters>() {
		@Override
		public SaleReportFilters createFromParcel(Parcel in) {
			return new SaleReportFilters(in);
		}

		@Override
		public SaleReportFilters[] newArray(int size) {
			return new SaleReportFilters[size];
		}
	};

	public int getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public long getDoctorId() {
		return doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getFromDate() {
		return fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public int getLocationId() {
		return locationId;
	}

	public int getRadius() {
		return radius;
	}

	/**
	 * The parameter is named brandId, but the value is stored as productId.
	 */
	public void setProductId(int brandId) {
		this.productId = brandId;
	}

	public void setProductName(String brandName) {
		this.productName = brandName;
	}

	public void setDoctorId(long doctorId) {
		this.doctorId = doctorId;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(productId);
		dest.writeString(productName);
		dest.writeLong(doctorId);
		dest.writeString(doctorName);
		dest.writeString(fromDate);
		dest.writeString(toDate);
		dest.writeInt(locationId);
		dest.writeInt(radius);
		// Coordinates are written as doubles, so they round-trip with full precision.
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}
}
