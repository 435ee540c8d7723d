/*
 * Carries a list of past interaction entries together with a Response object, and can be flattened
 * into an Android Parcel and rebuilt. The outer writeToParcel writes the Response as a Parcelable
 * and then the entry list with writeList. The Parcel constructor reads them back in that order.
 * Each entry writes its own fields through DataBean.writeToParcel, with the boolean packed as a
 * byte.
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.deserialize.Response;

import java.util.ArrayList;
import java.util.List;

public class InteractionHistory implements Parcelable {

    /**
     * Its type is Response from the deserialize package. Passing it to writeParcelable requires
     * that type to be Parcelable.
     */
    private Response Response;
    private List<DataBean> Data;

    public InteractionHistory() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Response, flags);
        // writeList writes each element with its class name, so the loader passed to readList must
        // be able to find DataBean.
        dest.writeList(this.Data);
    }

    protected InteractionHistory(Parcel in) {
        this.Response = in.readParcelable(Response.class.getClassLoader());
        // readList adds to the list it is given rather than creating one, so a new ArrayList is
        // assigned first.
        this.Data = new ArrayList<DataBean>();
        in.readList(this.Data, DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InteractionHistory> CREATOR = new Creator<InteractionHistory>() {
        @Override
        public InteractionHistory createFromParcel(Parcel source) {
            return new InteractionHistory(source);
        }

        @Override
        public InteractionHistory[] newArray(int size) {
            return new InteractionHistory[size];
        }
    };

    public List<DataBean> getData() {
        return Data;
    }


    public Response getResponse() {
        return Response;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }


    public static class DataBean implements Parcelable {
        private int CallEventId;
        private String CheckInTime;
        private String ProductName;
        private String EventType;
        private boolean IsObligation;
        private List<String> Products;

        public DataBean() {
        }

        /**
         * The parcel layout is the int id, three strings, a flag byte, then a string list; the
         * Parcel constructor must read in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.CallEventId);
            dest.writeString(this.CheckInTime);
            dest.writeString(this.ProductName);
            dest.writeString(this.EventType);
            // The flag is stored as byte 1 or 0, and the reader treats any non-zero byte as true.
            dest.writeByte(this.IsObligation ? (byte) 1 : (byte) 0);
            dest.writeStringList(this.Products);
        }

        protected DataBean(Parcel in) {
            this.CallEventId = in.readInt();
            this.CheckInTime = in.readString();
            this.ProductName = in.readString();
            this.EventType = in.readString();
            this.IsObligation = in.readByte() != 0;
            // createStringArrayList returns null if a null list was written, and a new ArrayList
            // otherwise.
            this.Products = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getCallEventId() {
            return CallEventId;
        }

        public String getCheckInTime() {
            return CheckInTime;
        }

        public String getEventType() {
            return EventType;
        }

        public String getProductName() {
            return ProductName;
        }

        public List<String> getProducts() {
            return Products;
        }

        /**
         * The accessor pair is isObligation and setObligation, which drop the Is prefix of the
         * field name.
         */
        public boolean isObligation() {
            return IsObligation;
        }

        public void setCallEventId(int CallEventId) {
            this.CallEventId = CallEventId;
        }

        public void setCheckInTime(String CheckInTime) {
            this.CheckInTime = CheckInTime;
        }

        public void setEventType(String EventType) {
            this.EventType = EventType;
        }

        public void setObligation(boolean Obligation) {
            IsObligation = Obligation;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setProducts(List<String> Products) {
            this.Products = Products;
        }
    }
}
