/*
 * Carries one expense line (merchant, date, claimable amount and comments) and flattens it into an
 * Android Parcel and back.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpenseViewModel implements Parcelable {
    private String merchant;
    private double claimableAmount;
    private String comments;
    private String date;

    /**
     * Used to build an instance through the setters; the amount starts at 0.0 and the Strings at
     * null.
     */
    public ExpenseViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order merchant, date, amount, comments, which differs from the field
        // order. The Parcel constructor must read in this same order and with the same types.
        dest.writeString(this.merchant);
        dest.writeString(this.date);
        dest.writeDouble(this.claimableAmount);
        dest.writeString(this.comments);
    }

    protected ExpenseViewModel(Parcel in) {
        this.merchant = in.readString();
        this.date = in.readString();
        this.claimableAmount = in.readDouble();
        this.comments = in.readString();
    }

    /**
     * Android finds this CREATOR field by name when unparcelling ExpenseViewModel values and
     * arrays.
     */
    public static final Parcelable.Creator<ExpenseViewModel> CREATOR = new Parcelable.Creator<ExpenseViewModel>() {
        @Override
        public ExpenseViewModel createFromParcel(Parcel source) {
            return new ExpenseViewModel(source);
        }

        @Override
        public ExpenseViewModel[] newArray(int size) {
            return new ExpenseViewModel[size];
        }
    };

    public double getClaimableAmount() {
        return claimableAmount;
    }

    public String getComments() {
        return comments;
    }

    public String getDate() {
        return date;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setClaimableAmount(double claimableAmount) {
        this.claimableAmount = claimableAmount;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }
}
