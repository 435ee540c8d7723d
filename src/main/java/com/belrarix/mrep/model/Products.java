/*
 * Lets a product and its distributor list cross Android component boundaries. writeToParcel
 * flattens the fields, and the Parcel constructor, reached through CREATOR, reads them back. Both
 * must use exactly the same sequence, since a Parcel stores values by position with no field
 * names. DistributorsBean follows the same pattern and is written as a typed list inside the
 * product's parcel.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Product with its distributor list, passable between Android components as a Parcel. The parcel
 * carries BrandId, ProductId, ProductReferenceId, ProductName, Distributors, then ProductPrice.
 */
public class Products implements Parcelable {
    private int BrandId;
    private int ProductId;
    private String ProductReferenceId;

    public double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(double productPrice) {
        ProductPrice = productPrice;
    }

    /**
     * Declared after its accessors; in the parcel it comes last, after the distributor list.
     */
    private double ProductPrice;
    private String ProductName;
    private List<DistributorsBean> Distributors;

    /**
     * Public no-argument constructor for building a product in code rather than from a parcel.
     */
    public Products() {

    }

    /**
     * Reads must mirror writeToParcel one for one; if ProductPrice were read before Distributors,
     * the double would be taken from the bytes of the list and every later value would shift.
     */
    protected Products(Parcel in) {
        BrandId = in.readInt();
        ProductId = in.readInt();
        ProductReferenceId = in.readString();
        ProductName = in.readString();
        // Rebuilds each entry through DistributorsBean.CREATOR; a list written as null comes back
        // as null, and an empty list comes back empty.
        Distributors = in.createTypedArrayList(DistributorsBean.CREATOR);
        ProductPrice = in.readDouble();
    }

    /**
     * Android requires a Parcelable class to expose a static CREATOR field; it is how a Products
     * object is rebuilt when unparcelled.
     */
    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            // Returns an array of the requested size holding only nulls.
            return new Products[size];
        }
    };

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public String getProductReferenceId() {
        return ProductReferenceId;
    }

    public void setProductReferenceId(String ProductReferenceId) {
        this.ProductReferenceId = ProductReferenceId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public List<DistributorsBean> getDistributors() {
        return Distributors;
    }

    public void setDistributors(List<DistributorsBean> Distributors) {
        this.Distributors = Distributors;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(BrandId);
        parcel.writeInt(ProductId);
        parcel.writeString(ProductReferenceId);
        parcel.writeString(ProductName);
        // Writes the entry count, then each DistributorsBean through its own writeToParcel; a null
        // list is written so it reads back as null.
        parcel.writeTypedList(Distributors);
        parcel.writeDouble(ProductPrice);
    }

    /**
     * One distributor linked to the product, carried inside the product's parcel as a typed list.
     */
    public static class DistributorsBean implements Parcelable {
        private int DistributorId;
        private String DistributorReferenceId;
        private String DistributorProductId;

        /**
         * Reads the three fields in the same order writeToParcel writes them.
         */
        protected DistributorsBean(Parcel in) {
            DistributorId = in.readInt();
            DistributorReferenceId = in.readString();
            DistributorProductId = in.readString();
        }

        /**
         * Used by createTypedArrayList in the Products constructor to rebuild each entry.
         */
        public static final Creator<DistributorsBean> CREATOR = new Creator<DistributorsBean>() {
            @Override
            public DistributorsBean createFromParcel(Parcel in) {
                return new DistributorsBean(in);
            }

            @Override
            public DistributorsBean[] newArray(int size) {
                return new DistributorsBean[size];
            }
        };

        public int getDistributorId() {
            return DistributorId;
        }

        public void setDistributorId(int DistributorId) {
            this.DistributorId = DistributorId;
        }

        public String getDistributorReferenceId() {
            return DistributorReferenceId;
        }

        public void setDistributorReferenceId(String DistributorReferenceId) {
            this.DistributorReferenceId = DistributorReferenceId;
        }

        public String getDistributorProductId() {
            return DistributorProductId;
        }

        public void setDistributorProductId(String DistributorProductId) {
            this.DistributorProductId = DistributorProductId;
        }

        /**
         * Public no-argument constructor for building a distributor in code; the protected Parcel
         * constructor is used only through CREATOR.
         */
        public DistributorsBean(){

        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Order here fixes the read order in the protected constructor: int first, then the
            // two strings.
            parcel.writeInt(DistributorId);
            parcel.writeString(DistributorReferenceId);
            parcel.writeString(DistributorProductId);
        }
    }
}
