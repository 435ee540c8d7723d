/*
 * Gson target for a per-doctor sales report: Data holds one ReportData row per chemist, with that
 * chemist's id, name, address, coordinates, quantity sold, unit price and net amount, and Response
 * holds the accompanying response object. No field carries @SerializedName, so Gson matches JSON
 * keys to field names exactly, e.g. SoldItemNetAmount. The outer class is not Parcelable; only
 * ReportData rows can pass through an Android Parcel, and they are written and read in one fixed
 * field order.
 */
package com.belrarix.mrep.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DoctorWiseSaleReport {
    private ArrayList<ReportData> Data;
    private Response Response;

    public DoctorWiseSaleReport() {
    }

    public ArrayList<ReportData> getData() {
        return Data;
    }

    public com.belrarix.mrep.deserialize.Response getResponse() {
        return Response;
    }

    public void setData(ArrayList<ReportData> data) {
        Data = data;
    }

    public void setResponse(com.belrarix.mrep.deserialize.Response response) {
        Response = response;
    }

    /**
     * One chemist's row. writeToParcel and the Parcel constructor must keep the same order and
     * types: three strings for id, name and address, two doubles for the coordinates, an int for
     * quantity and two doubles for unit price and net amount.
     */
    public static class ReportData implements Parcelable {

        private String ChemistId;
        private String ChemistName;
        private String ChemistAddress;
        private double ChemistLatitude;
        private double ChemistLongitude;
        /**
         * Quantity, unit price and net amount are stored as received; nothing here derives one
         * from the others.
         */
        private int SoldItemQuantity;
        private double SoldUnitPrice;
        private double SoldItemNetAmount;

        /**
         * No-argument constructor for an empty row that setters or Gson then fill; numbers start
         * at 0 and strings at null.
         */
        public ReportData() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ChemistId);
            dest.writeString(this.ChemistName);
            dest.writeString(this.ChemistAddress);
            dest.writeDouble(this.ChemistLatitude);
            dest.writeDouble(this.ChemistLongitude);
            dest.writeInt(this.SoldItemQuantity);
            dest.writeDouble(this.SoldUnitPrice);
            dest.writeDouble(this.SoldItemNetAmount);
        }

        protected ReportData(Parcel in) {
            this.ChemistId = in.readString();
            this.ChemistName = in.readString();
            this.ChemistAddress = in.readString();
            this.ChemistLatitude = in.readDouble();
            this.ChemistLongitude = in.readDouble();
            this.SoldItemQuantity = in.readInt();
            this.SoldUnitPrice = in.readDouble();
            this.SoldItemNetAmount = in.readDouble();
        }

        /**
         * CREATOR is required by Parcelable. It rebuilds a row through the protected constructor,
         * and newArray returns an array of nulls of the given size.
         */
        public static final Parcelable.Creator<ReportData> CREATOR = new Parcelable.Creator<ReportData>() {
            @Override
            public ReportData createFromParcel(Parcel source) {
                return new ReportData(source);
            }

            @Override
            public ReportData[] newArray(int size) {
                return new ReportData[size];
            }
        };

        /**
         * Returns 0 because a row holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getChemistAddress() {
            return ChemistAddress;
        }

        public String getChemistId() {
            return ChemistId;
        }

        public double getChemistLatitude() {
            return ChemistLatitude;
        }

        public double getChemistLongitude() {
            return ChemistLongitude;
        }

        public String getChemistName() {
            return ChemistName;
        }

        public double getSoldItemNetAmount() {
            return SoldItemNetAmount;
        }

        public int getSoldItemQuantity() {
            return SoldItemQuantity;
        }

        public double getSoldUnitPrice() {
            return SoldUnitPrice;
        }

        public void setChemistAddress(String chemistAddress) {
            ChemistAddress = chemistAddress;
        }

        public void setChemistId(String chemistId) {
            ChemistId = chemistId;
        }

        public void setChemistLatitude(double chemistLatitude) {
            ChemistLatitude = chemistLatitude;
        }

        public void setChemistLongitude(double chemistLongitude) {
            ChemistLongitude = chemistLongitude;
        }

        public void setChemistName(String chemistName) {
            ChemistName = chemistName;
        }

        public void setSoldItemNetAmount(double soldItemNetAmount) {
            SoldItemNetAmount = soldItemNetAmount;
        }

        public void setSoldItemQuantity(int soldItemQuantity) {
            SoldItemQuantity = soldItemQuantity;
        }

        public void setSoldUnitPrice(double soldUnitPrice) {
            SoldUnitPrice = soldUnitPrice;
        }
    }

}
