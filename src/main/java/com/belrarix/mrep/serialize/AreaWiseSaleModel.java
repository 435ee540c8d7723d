/*
 * Carries an area-wise sales report and lets the whole tree cross Android component boundaries as
 * a Parcel. The report holds a response status and, per area, daily and monthly averages, monthly
 * totals with a day-by-day breakdown, and daily sales. Each Parcelable class pairs a
 * writeToParcel, which emits its fields in a fixed order, with a protected Parcel constructor that
 * reads them back in that same order. A static CREATOR lets the framework invoke that constructor.
 * Nested objects are written through their own writeToParcel, so the outer byte layout depends on
 * every inner one staying in step.
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The public no-argument constructor leaves both fields null, whereas the Parcel constructor
 * always yields a non-null Data list.
 */
public class AreaWiseSaleModel implements Parcelable {

    /**
     * Written with writeParcelable, which records the class name before the content, so a null
     * Response round-trips as null.
     */
    private ResponseBean Response;
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setResponse(ResponseBean response) {
        Response = response;
    }

    public AreaWiseSaleModel() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the layout: Response first, then Data. The constructor below must read
        // in the same sequence, or every later value is misread.
        dest.writeParcelable(this.Response, flags);
        // writeList writes the size and then each element with a type tag. Because DataBean is
        // Parcelable, each element goes through DataBean.writeToParcel.
        dest.writeList(this.Data);
    }

    protected AreaWiseSaleModel(Parcel in) {
        // The class loader lets readParcelable resolve the class name written by writeParcelable
        // into ResponseBean and its CREATOR.
        this.Response = in.readParcelable(ResponseBean.class.getClassLoader());
        // readList appends into an existing list, so a fresh ArrayList is made first. As a result
        // Data is never null after unparcelling, and a null list written by writeList comes back
        // empty.
        this.Data = new ArrayList<DataBean>();
        in.readList(this.Data, DataBean.class.getClassLoader());
    }

    /**
     * The framework looks up this static field by the name CREATOR. createFromParcel delegates to
     * the protected constructor, and newArray sizes arrays for typed array reads.
     */
    public static final Creator<AreaWiseSaleModel> CREATOR = new Creator<AreaWiseSaleModel>() {
        @Override
        public AreaWiseSaleModel createFromParcel(Parcel source) {
            return new AreaWiseSaleModel(source);
        }

        @Override
        public AreaWiseSaleModel[] newArray(int size) {
            return new AreaWiseSaleModel[size];
        }
    };

    /**
     * Status part of the report: a message and a time, both kept as text with no parsing.
     */
    public static class ResponseBean implements Parcelable {

        private String Message;
        private String TakenTime;

        public String getMessage() {
            return Message;
        }

        public String getTakenTime() {
            return TakenTime;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setTakenTime(String takenTime) {
            TakenTime = takenTime;
        }

        public ResponseBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both values are strings, so swapping the read order in the constructor would
            // silently exchange them rather than fail.
            dest.writeString(this.Message);
            dest.writeString(this.TakenTime);
        }

        protected ResponseBean(Parcel in) {
            this.Message = in.readString();
            this.TakenTime = in.readString();
        }

        public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
            @Override
            public ResponseBean createFromParcel(Parcel source) {
                return new ResponseBean(source);
            }

            @Override
            public ResponseBean[] newArray(int size) {
                return new ResponseBean[size];
            }
        };
    }

    /**
     * One area's figures. Its parcel layout is AreaId, AreaName, the two averages as class-tagged
     * Parcelables, then the monthly and daily lists as typed lists.
     */
    public static class DataBean implements Parcelable {

        private String AreaName;
        private DailyAverageSaleBean DailyAverageSale;
        private MonthlyAverageSaleBean MonthlyAverageSale;
        /**
         * Declared as ArrayList while DailySale is a List. createTypedArrayList returns an
         * ArrayList, so the constructor can assign it to either.
         */
        private ArrayList<MonthlySaleBean> MonthlySale;
        private List<DailySaleBean> DailySale;

        public List<DailySaleBean> getDailySale() {
            return DailySale;
        }

        public void setDailySale(List<DailySaleBean> dailySale) {
            this.DailySale = dailySale;
        }

        public String getAreaName() {
            return AreaName;
        }

        public DailyAverageSaleBean getDailyAverageSale() {
            return DailyAverageSale;
        }

        public MonthlyAverageSaleBean getMonthlyAverageSale() {
            return MonthlyAverageSale;
        }

        public ArrayList<MonthlySaleBean> getMonthlySale() {
            return MonthlySale;
        }

        public void setAreaName(String areaName) {
            AreaName = areaName;
        }

        public void setDailyAverageSale(DailyAverageSaleBean dailyAverageSale) {
            DailyAverageSale = dailyAverageSale;
        }

        public void setMonthlyAverageSale(MonthlyAverageSaleBean monthlyAverageSale) {
            MonthlyAverageSale = monthlyAverageSale;
        }

        public void setMonthlySale(ArrayList<MonthlySaleBean> monthlySale) {
            MonthlySale = monthlySale;
        }

        public int getAreaId() {
            return AreaId;
        }

        public void setAreaId(int areaId) {
            AreaId = areaId;
        }

        /**
         * Declared below its accessors, which has no effect; it is still the first value written
         * to and read from the parcel.
         */
        private int AreaId;

        /**
         * One day's sales for the area: the date as text, the units sold and the amount. Its
         * layout of string, int, double is identical to DayWiseSaleBean, yet the two are separate
         * types with separate CREATORs.
         */
        public static class DailySaleBean implements Parcelable {

            private String TransactionDate;
            private int SoldUnits;
            private double SaleAmount;

            public String getTransactionDate() {
                return TransactionDate;
            }

            public int getSoldUnits() {
                return SoldUnits;
            }

            public double getSaleAmount() {
                return SaleAmount;
            }

            public void setTransactionDate(String transactionDate) {
                TransactionDate = transactionDate;
            }

            public void setSoldUnits(int soldUnits) {
                SoldUnits = soldUnits;
            }

            public void setSaleAmount(double saleAmount) {
                SaleAmount = saleAmount;
            }

            public DailySaleBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // String, int, double, matching the constructor's reads. Adding a field means
                // adding it at the same position in both places.
                dest.writeString(this.TransactionDate);
                dest.writeInt(this.SoldUnits);
                dest.writeDouble(this.SaleAmount);
            }

            protected DailySaleBean(Parcel in) {
                this.TransactionDate = in.readString();
                this.SoldUnits = in.readInt();
                this.SaleAmount = in.readDouble();
            }

            public static final Creator<DailySaleBean> CREATOR = new Creator<DailySaleBean>() {
                @Override
                public DailySaleBean createFromParcel(Parcel source) {
                    return new DailySaleBean(source);
                }

                @Override
                public DailySaleBean[] newArray(int size) {
                    return new DailySaleBean[size];
                }
            };
        }

        /**
         * Daily averages for the area: the average units are held as an int, while the average
         * amount is a double.
         */
        public static class DailyAverageSaleBean implements Parcelable {

            private int AverageSoldUnits;
            private double AverageSaleAmount;

            public int getAverageSoldUnits() {
                return AverageSoldUnits;
            }

            public double getAverageSaleAmount() {
                return AverageSaleAmount;
            }

            public void setAverageSoldUnits(int averageSoldUnits) {
                AverageSoldUnits = averageSoldUnits;
            }

            public void setAverageSaleAmount(double averageSaleAmount) {
                AverageSaleAmount = averageSaleAmount;
            }

            public DailyAverageSaleBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The layout is int then double, the same as MonthlyAverageSaleBean. Each is read
                // through readParcelable, so the class name written ahead of it keeps the two
                // apart.
                dest.writeInt(this.AverageSoldUnits);
                dest.writeDouble(this.AverageSaleAmount);
            }

            protected DailyAverageSaleBean(Parcel in) {
                this.AverageSoldUnits = in.readInt();
                this.AverageSaleAmount = in.readDouble();
            }

            public static final Creator<DailyAverageSaleBean> CREATOR = new Creator<DailyAverageSaleBean>() {
                @Override
                public DailyAverageSaleBean createFromParcel(Parcel source) {
                    return new DailyAverageSaleBean(source);
                }

                @Override
                public DailyAverageSaleBean[] newArray(int size) {
                    return new DailyAverageSaleBean[size];
                }
            };
        }

        /**
         * Monthly counterpart of the daily averages, with the same two fields and the same parcel
         * layout.
         */
        public static class MonthlyAverageSaleBean implements Parcelable {

            private int AverageSoldUnits;
            private double AverageSaleAmount;

            public int getAverageSoldUnits() {
                return AverageSoldUnits;
            }

            public double getAverageSaleAmount() {
                return AverageSaleAmount;
            }

            public void setAverageSoldUnits(int averageSoldUnits) {
                AverageSoldUnits = averageSoldUnits;
            }

            public void setAverageSaleAmount(double averageSaleAmount) {
                AverageSaleAmount = averageSaleAmount;
            }

            public MonthlyAverageSaleBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.AverageSoldUnits);
                dest.writeDouble(this.AverageSaleAmount);
            }

            protected MonthlyAverageSaleBean(Parcel in) {
                this.AverageSoldUnits = in.readInt();
                this.AverageSaleAmount = in.readDouble();
            }

            public static final Creator<MonthlyAverageSaleBean> CREATOR = new Creator<MonthlyAverageSaleBean>() {
                @Override
                public MonthlyAverageSaleBean createFromParcel(Parcel source) {
                    return new MonthlyAverageSaleBean(source);
                }

                @Override
                public MonthlyAverageSaleBean[] newArray(int size) {
                    return new MonthlyAverageSaleBean[size];
                }
            };
        }

        /**
         * One month of an area: a text month label, totals for units and amount, and the
         * day-by-day entries. Nothing here checks that the totals equal the sum of DayWiseSale.
         */
        public static class MonthlySaleBean implements Parcelable {

            private String Month;
            private int TotalSoldUnits;
            private double TotalSaleAmount;
            private List<DayWiseSaleBean> DayWiseSale;

            public String getMonth() {
                return Month;
            }

            public int getTotalSoldUnits() {
                return TotalSoldUnits;
            }

            public double getTotalSaleAmount() {
                return TotalSaleAmount;
            }

            public List<DayWiseSaleBean> getDayWiseSale() {
                return DayWiseSale;
            }

            public void setMonth(String month) {
                Month = month;
            }

            public void setTotalSoldUnits(int totalSoldUnits) {
                TotalSoldUnits = totalSoldUnits;
            }

            public void setTotalSaleAmount(double totalSaleAmount) {
                TotalSaleAmount = totalSaleAmount;
            }

            public void setDayWiseSale(List<DayWiseSaleBean> dayWiseSale) {
                DayWiseSale = dayWiseSale;
            }

            public MonthlySaleBean() {
            }
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.Month);
                dest.writeInt(this.TotalSoldUnits);
                dest.writeDouble(this.TotalSaleAmount);
                // Uses writeList, which writes a type tag per element, unlike the typed lists in
                // DataBean. The reader below must therefore use readList to match.
                dest.writeList(this.DayWiseSale);
            }

            protected MonthlySaleBean(Parcel in) {
                this.Month = in.readString();
                this.TotalSoldUnits = in.readInt();
                this.TotalSaleAmount = in.readDouble();
                // Created before readList because readList fills an existing list. A null
                // DayWiseSale thus becomes an empty list after a round trip.
                this.DayWiseSale = new ArrayList<DayWiseSaleBean>();
                in.readList(this.DayWiseSale, DayWiseSaleBean.class.getClassLoader());
            }

            public static final Creator<MonthlySaleBean> CREATOR = new Creator<MonthlySaleBean>() {
                @Override
                public MonthlySaleBean createFromParcel(Parcel source) {
                    return new MonthlySaleBean(source);
                }

                @Override
                public MonthlySaleBean[] newArray(int size) {
                    return new MonthlySaleBean[size];
                }
            };

            /**
             * A single day within a month, with the same fields and parcel layout as
             * DailySaleBean.
             */
            public static class DayWiseSaleBean implements Parcelable {

                private String TransactionDate;
                private int SoldUnits;
                private double SaleAmount;

                public String getTransactionDate() {
                    return TransactionDate;
                }

                public int getSoldUnits() {
                    return SoldUnits;
                }

                public double getSaleAmount() {
                    return SaleAmount;
                }

                public void setTransactionDate(String transactionDate) {
                    TransactionDate = transactionDate;
                }

                public void setSoldUnits(int soldUnits) {
                    SoldUnits = soldUnits;
                }

                public void setSaleAmount(double saleAmount) {
                    SaleAmount = saleAmount;
                }

                public DayWiseSaleBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Same string, int, double order as the constructor below.
                    dest.writeString(this.TransactionDate);
                    dest.writeInt(this.SoldUnits);
                    dest.writeDouble(this.SaleAmount);
                }

                protected DayWiseSaleBean(Parcel in) {
                    this.TransactionDate = in.readString();
                    this.SoldUnits = in.readInt();
                    this.SaleAmount = in.readDouble();
                }

                public static final Creator<DayWiseSaleBean> CREATOR = new Creator<DayWiseSaleBean>() {
                    @Override
                    public DayWiseSaleBean createFromParcel(Parcel source) {
                        return new DayWiseSaleBean(source);
                    }

                    @Override
                    public DayWiseSaleBean[] newArray(int size) {
                        return new DayWiseSaleBean[size];
                    }
                };
            }
        }

        /**
         * Leaves every field at its default: null references and an AreaId of 0.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // AreaId goes out first even though it is declared last; the constructor reads it
            // first as well.
            dest.writeInt(this.AreaId);
            dest.writeString(this.AreaName);
            // writeParcelable tags each average with its class name and writes a null marker when
            // the field is null, so missing averages round-trip as null.
            dest.writeParcelable(this.DailyAverageSale, flags);
            dest.writeParcelable(this.MonthlyAverageSale, flags);
            // writeTypedList stores only the size and each element's content, with no class names,
            // so the reader must supply the exact CREATOR. A null list is written as a length of
            // -1.
            dest.writeTypedList(this.MonthlySale);
            dest.writeTypedList(this.DailySale);
        }

        protected DataBean(Parcel in) {
            this.AreaId = in.readInt();
            this.AreaName = in.readString();
            // The class loader resolves the class name that writeParcelable stored ahead of each
            // average.
            this.DailyAverageSale = in.readParcelable(DailyAverageSaleBean.class.getClassLoader());
            this.MonthlyAverageSale = in.readParcelable(MonthlyAverageSaleBean.class.getClassLoader());
            // createTypedArrayList rebuilds the list with the given CREATOR and returns null when
            // the stored length was -1. Unlike Data and DayWiseSale, these two lists can therefore
            // stay null.
            this.MonthlySale = in.createTypedArrayList(MonthlySaleBean.CREATOR);
            this.DailySale = in.createTypedArrayList(DailySaleBean.CREATOR);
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
    }
}
