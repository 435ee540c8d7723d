/*
 * Holds the fields of a StartCall record (stage, person, level, a product-detailing id, an event
 * type id, notes and a list of sampled products) and flattens them into an Android Parcel so the
 * object can be passed between components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. The nested SamplingProduct type follows the same pattern for each
 * list element, and the outer class rebuilds the list through SamplingProduct's CREATOR.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StartCall implements Parcelable {
    /**
     * Package-private, unlike the other fields, so code in the same package can assign it directly
     * as well as through setNotes.
     */
    String notes;
    private String person, level, productDetailingId, stage;
    private int eventTypeId;
    private List<SamplingProduct> samplingProducts;

    /**
     * No-argument constructor for building an instance field by field through the setters; every
     * field starts as null or 0.
     */
    public StartCall() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: stage, samplingProducts, eventTypeId, person,
        // level, productDetailingId, notes. The Parcel constructor reads in exactly this order, so
        // adding or moving a field means changing both places, or every later field is read from
        // the wrong slot.
        dest.writeString(this.stage);
        // writeTypedList stores the element count and then each SamplingProduct through its own
        // writeToParcel; a null list is written as a count of -1.
        dest.writeTypedList(this.samplingProducts);
        dest.writeInt(this.eventTypeId);
        dest.writeString(this.person);
        dest.writeString(this.level);
        dest.writeString(this.productDetailingId);
        dest.writeString(this.notes);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel; CREATOR calls it when
     * unparcelling.
     */
    protected StartCall(Parcel in) {
        this.stage = in.readString();
        // createTypedArrayList builds each element with SamplingProduct.CREATOR and returns null
        // when the stored count is -1, so a null list survives the round trip as null.
        this.samplingProducts = in.createTypedArrayList(SamplingProduct.CREATOR);
        this.eventTypeId = in.readInt();
        this.person = in.readString();
        this.level = in.readString();
        this.productDetailingId = in.readString();
        this.notes = in.readString();
    }

    /**
     * Android looks up this factory by the field name CREATOR when unparcelling, so it must stay
     * public, static and so named.
     */
    public static final Parcelable.Creator<StartCall> CREATOR = new Parcelable.Creator<StartCall>() {
        @Override
        public StartCall createFromParcel(Parcel source) {
            return new StartCall(source);
        }

        @Override
        public StartCall[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new StartCall[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    public String getLevel() {
        return level;
    }

    public String getNotes() {
        return notes;
    }

    public String getPerson() {
        return person;
    }

    public String getProductDetailingId() {
        return productDetailingId;
    }

    public List<SamplingProduct> getSamplingProducts() {
        return samplingProducts;
    }

    public String getStage() {
        return stage;
    }

    public void setEventTypeId(int eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setProductDetailingId(String productDetailingId) {
        this.productDetailingId = productDetailingId;
    }

    public void setSamplingProducts(List<SamplingProduct> samplingProducts) {
        this.samplingProducts = samplingProducts;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Parcelable element of samplingProducts, holding a product id and a quantity.
     */
    public static class SamplingProduct implements Parcelable {
        String productId;
        int quantity;

        public SamplingProduct() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.productId);
            dest.writeInt(this.quantity);
        }

        /**
         * Reads productId and then quantity, mirroring writeToParcel; the two methods must change
         * together.
         */
        protected SamplingProduct(Parcel in) {
            this.productId = in.readString();
            this.quantity = in.readInt();
        }

        public static final Parcelable.Creator<SamplingProduct> CREATOR = new Parcelable.Creator<SamplingProduct>() {
            @Override
            public SamplingProduct createFromParcel(Parcel source) {
                return new SamplingProduct(source);
            }

            @Override
            public SamplingProduct[] newArray(int size) {
                return new SamplingProduct[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
