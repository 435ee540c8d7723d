/*
 * Holds one obligation record as plain getter/setter beans. There is a response message, and a
 * data bean with event and doctor-location ids, obligation and business-objective type strings, a
 * rupee value, check-in coordinates and time, and a list of products. Each product adds a growth
 * figure, a monthly sale figure, a distributor reference id and a list of last-month sale entries;
 * each entry is a unit count with a transaction date string. No method computes or checks
 * anything; every getter returns the stored field, with primitives defaulting to 0 and objects to
 * null.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class Obligation {


    private ResponseBean Response;
    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public static class ResponseBean {
        private String Message;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    /**
     * The ids are ints and the money and coordinate values are doubles, so none of them can be
     * null; an unset one reads as 0 or 0.0.
     */
    public static class DataBean {
        private int EventId;
        private String ObligationType;
        private int DoctorLocationId;
        private String BusinessObjectiveType;
        /**
         * A double, so sums carry floating-point rounding: for example, 0.1 plus 0.2 gives
         * 0.30000000000000004.
         */
        private double ValueRupees;
        private double Longitude;
        private double Latitude;
        /**
         * Kept as an unparsed string; no format is enforced here.
         */
        private String CheckInTime;
        private List<ProductsBean> Products;

        public String getBusinessObjectiveType() {
            return BusinessObjectiveType;
        }

        public String getCheckInTime() {
            return CheckInTime;
        }

        public int getDoctorLocationId() {
            return DoctorLocationId;
        }

        public int getEventId() {
            return EventId;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getObligationType() {
            return ObligationType;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public double getValueRupees() {
            return ValueRupees;
        }

        public void setBusinessObjectiveType(String BusinessObjectiveType) {
            this.BusinessObjectiveType = BusinessObjectiveType;
        }

        public void setCheckInTime(String CheckInTime) {
            this.CheckInTime = CheckInTime;
        }

        public void setDoctorLocationId(int DoctorLocationId) {
            this.DoctorLocationId = DoctorLocationId;
        }

        public void setEventId(int EventId) {
            this.EventId = EventId;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setObligationType(String ObligationType) {
            this.ObligationType = ObligationType;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        public void setValueRupees(double ValueRupees) {
            this.ValueRupees = ValueRupees;
        }

        /**
         * One product line of the obligation. DistributorProductReferenceId is a second reference
         * string alongside ProductReferenceId.
         */
        public static class ProductsBean {
            private String ProductReferenceId;
            private String ProductName;
            private double Growth;
            private double SalePerMonth;
            private String DistributorProductReferenceId;

            public String getDistributorProductReferenceId() {
                return DistributorProductReferenceId;
            }

            /**
             * The parameter name is lower-case, so this assignment needs no this qualifier, unlike
             * the other setters.
             */
            public void setDistributorProductReferenceId(String distributorProductReferenceId) {
                DistributorProductReferenceId = distributorProductReferenceId;
            }

            /**
             * Declared below the accessors above; a field's position in the class does not change
             * behaviour.
             */
            private List<LastMonthSaleBean> LastMonthSale;

            public double getGrowth() {
                return Growth;
            }

            public List<LastMonthSaleBean> getLastMonthSale() {
                return LastMonthSale;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductReferenceId() {
                return ProductReferenceId;
            }

            public double getSalePerMonth() {
                return SalePerMonth;
            }

            public void setGrowth(double Growth) {
                this.Growth = Growth;
            }

            public void setLastMonthSale(List<LastMonthSaleBean> LastMonthSale) {
                this.LastMonthSale = LastMonthSale;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setProductReferenceId(String ProductReferenceId) {
                this.ProductReferenceId = ProductReferenceId;
            }

            public void setSalePerMonth(double SalePerMonth) {
                this.SalePerMonth = SalePerMonth;
            }

            /**
             * A single sale entry: units as an int and the transaction date as a string.
             */
            public static class LastMonthSaleBean {
                private int Units;
                private String TransactionDate;

                public String getTransactionDate() {
                    return TransactionDate;
                }

                public int getUnits() {
                    return Units;
                }

                public void setTransactionDate(String TransactionDate) {
                    this.TransactionDate = TransactionDate;
                }

                public void setUnits(int Units) {
                    this.Units = Units;
                }
            }
        }
    }
}
