/*
 * Holds the request-body types used to post expenses; there is no logic, only plain fields with
 * getters and setters. Each of the three expense kinds (DoctorActivityExpense,
 * StationaryAndPrintingExpense, EntertainmentExpense) combines a shared Expense header, a list of
 * ExpenseCoordinate records, a list of ExpenseImage entries and a detail object nested inside that
 * kind. Setters store the references they receive, so a list passed in stays shared with the
 * caller and later changes to it show up here. Fields never set stay null for objects and lists
 * and zero for numbers, and nothing checks that an expense is complete before use.
 */
package com.belrarix.mrep.model;

import java.util.List;

public class PostExpensesApiModel {

    /**
     * One location record tied to an expense through ExpenseId; Action, CheckInTime and DeviceId
     * are kept as free strings with no format check.
     */
    public static class ExpenseCoordinate {
        /**
         * Field names start with capitals and carry no annotations, so renaming one changes the
         * name any reflection-based mapper sees for it.
         */
        private String Action, CheckInTime, DeviceId;
        /**
         * Defaults to 0 when never set, which is indistinguishable from a real expense id of 0.
         */
        private int ExpenseId;
        /**
         * Both default to 0.0, so a coordinate that was never filled in reads as the point at
         * latitude 0, longitude 0.
         */
        private double Latitude, Longitude;

        public String getAction() {
            return Action;
        }

        public String getCheckInTime() {
            return CheckInTime;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public int getExpenseId() {
            return ExpenseId;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setAction(String action) {
            Action = action;
        }

        public void setCheckInTime(String checkInTime) {
            CheckInTime = checkInTime;
        }

        public void setDeviceId(String deviceId) {
            DeviceId = deviceId;
        }

        public void setExpenseId(int expenseId) {
            ExpenseId = expenseId;
        }

        public void setLatitude(double latitude) {
            Latitude = latitude;
        }

        public void setLongitude(double longitude) {
            Longitude = longitude;
        }
    }

    /**
     * Header shared by all three expense kinds; the same type fills the ExpenseData field of each.
     */
    public static class Expense {
        /**
         * CreateDate and Status are plain strings; no date parsing or allowed-value check happens
         * here.
         */
        private String CreateDate, Status, Title, Type;
        /**
         * Both ids default to 0 when not set.
         */
        private int EmployeeId, ExpenseId;

        public String getCreateDate() {
            return CreateDate;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public int getExpenseId() {
            return ExpenseId;
        }

        public String getStatus() {
            return Status;
        }

        public String getTitle() {
            return Title;
        }

        public String getType() {
            return Type;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public void setEmployeeId(int employeeId) {
            EmployeeId = employeeId;
        }

        public void setExpenseId(int expenseId) {
            ExpenseId = expenseId;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setType(String type) {
            Type = type;
        }
    }

    /**
     * Has no getter or setter, so ImagePath can only be given through the constructor and no other
     * shown code reads it back.
     */
    public static class ExpenseImage {
        private String ImagePath;

        public ExpenseImage(String imagePath) {
            ImagePath = imagePath;
        }
    }

    /**
     * Doctor-activity expense: the common header, coordinates and images plus two Integer lists
     * (Doctors, Products) and a DoctorActivityData detail object.
     */
    public static class DoctorActivityExpense {
        /**
         * Null until their setters are called; getters return the stored list itself, not a copy.
         */
        private List<Integer> Doctors, Products;
        private List<ExpenseCoordinate> ExpenseCoordinates;
        private Expense ExpenseData;
        private List<ExpenseImage> Images;

        /**
         * Has the same five fields as StationaryAndPrintingData but is a separate type, so a
         * change to one does not carry over to the other.
         */
        public static class DoctorActivityData {
            /**
             * Defaults to 0.0 when unset.
             */
            private double ClaimableAmount;
            private String Date, Description, ExpenseName, MerchantName;

            public double getClaimableAmount() {
                return ClaimableAmount;
            }

            public String getDate() {
                return Date;
            }

            public String getDescription() {
                return Description;
            }

            public String getExpenseName() {
                return ExpenseName;
            }

            public String getMerchantName() {
                return MerchantName;
            }

            public void setClaimableAmount(double claimableAmount) {
                ClaimableAmount = claimableAmount;
            }

            public void setDate(String date) {
                Date = date;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public void setExpenseName(String expenseName) {
                ExpenseName = expenseName;
            }

            public void setMerchantName(String merchantName) {
                MerchantName = merchantName;
            }
        }

        /**
         * Declared after the nested class it uses; Java allows fields and nested types in any
         * order.
         */
        private DoctorActivityData DoctorActivityExpenseData;

        public DoctorActivityData getDoctorActivityExpenseData() {
            return DoctorActivityExpenseData;
        }

        public List<Integer> getDoctors() {
            return Doctors;
        }

        public List<ExpenseCoordinate> getExpenseCoordinates() {
            return ExpenseCoordinates;
        }

        public Expense getExpenseData() {
            return ExpenseData;
        }

        public List<ExpenseImage> getImages() {
            return Images;
        }

        public List<Integer> getProducts() {
            return Products;
        }

        public void setDoctorActivityExpenseData(DoctorActivityData doctorActivityExpenseData) {
            DoctorActivityExpenseData = doctorActivityExpenseData;
        }

        /**
         * Stores the caller's list reference; later edits by the caller change what this object
         * holds.
         */
        public void setDoctors(List<Integer> doctors) {
            Doctors = doctors;
        }

        public void setExpenseCoordinates(List<ExpenseCoordinate> expenseCoordinates) {
            ExpenseCoordinates = expenseCoordinates;
        }

        public void setExpenseData(Expense expenseData) {
            ExpenseData = expenseData;
        }

        public void setImages(List<ExpenseImage> images) {
            Images = images;
        }

        public void setProducts(List<Integer> products) {
            Products = products;
        }
    }

    /**
     * Same structure as DoctorActivityExpense without the Doctors and Products lists; its detail
     * is StationaryAndPrintingData.
     */
    public static class StationaryAndPrintingExpense {
        private List<ExpenseCoordinate> ExpenseCoordinates;
        private Expense ExpenseData;
        private List<ExpenseImage> Images;

        /**
         * Field-for-field copy of DoctorActivityData kept as its own type.
         */
        public static class StationaryAndPrintingData {
            private double ClaimableAmount;
            private String Date, Description, ExpenseName, MerchantName;

            public double getClaimableAmount() {
                return ClaimableAmount;
            }

            public String getDate() {
                return Date;
            }

            public String getDescription() {
                return Description;
            }

            public String getExpenseName() {
                return ExpenseName;
            }

            public String getMerchantName() {
                return MerchantName;
            }

            public void setClaimableAmount(double claimableAmount) {
                ClaimableAmount = claimableAmount;
            }

            public void setDate(String date) {
                Date = date;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public void setExpenseName(String expenseName) {
                ExpenseName = expenseName;
            }

            public void setMerchantName(String merchantName) {
                MerchantName = merchantName;
            }
        }

        private StationaryAndPrintingData StationaryAndPrintingExpenseData;

        public List<ExpenseCoordinate> getExpenseCoordinates() {
            return ExpenseCoordinates;
        }

        public Expense getExpenseData() {
            return ExpenseData;
        }

        public List<ExpenseImage> getImages() {
            return Images;
        }

        public StationaryAndPrintingData getStationaryAndPrintingExpenseData() {
            return StationaryAndPrintingExpenseData;
        }

        public void setExpenseCoordinates(List<ExpenseCoordinate> expenseCoordinates) {
            ExpenseCoordinates = expenseCoordinates;
        }

        public void setExpenseData(Expense expenseData) {
            ExpenseData = expenseData;
        }

        public void setImages(List<ExpenseImage> images) {
            Images = images;
        }

        public void setStationaryAndPrintingExpenseData(StationaryAndPrintingData stationaryAndPrintingExpenseData) {
            StationaryAndPrintingExpenseData = stationaryAndPrintingExpenseData;
        }
    }

    /**
     * Entertainment expense: header, coordinates and images plus an EntertainmentData detail
     * object.
     */
    public static class EntertainmentExpense {
        private EntertainmentData EntertainmentExpenseData;
        private List<ExpenseCoordinate> ExpenseCoordinates;
        private Expense ExpenseData;
        private List<ExpenseImage> Images;

        /**
         * Differs from the other detail types: RestaurantName takes the place of ExpenseName and
         * MerchantName.
         */
        public static class EntertainmentData{
            /**
             * Defaults to 0.0 when unset.
             */
            private double ClaimableAmount;
            private String Date, Description,RestaurantName ;

            public double getClaimableAmount() {
                return ClaimableAmount;
            }

            public String getDate() {
                return Date;
            }

            public String getDescription() {
                return Description;
            }

            public String getRestaurantName() {
                return RestaurantName;
            }

            public void setClaimableAmount(double claimableAmount) {
                ClaimableAmount = claimableAmount;
            }

            public void setDate(String date) {
                Date = date;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public void setRestaurantName(String restaurantName) {
                RestaurantName = restaurantName;
            }
        }

        public EntertainmentData getEntertainmentExpenseData() {
            return EntertainmentExpenseData;
        }

        public List<ExpenseCoordinate> getExpenseCoordinates() {
            return ExpenseCoordinates;
        }

        public Expense getExpenseData() {
            return ExpenseData;
        }

        public List<ExpenseImage> getImages() {
            return Images;
        }

        public void setEntertainmentExpenseData(EntertainmentData entertainmentExpenseData) {
            EntertainmentExpenseData = entertainmentExpenseData;
        }

        public void setExpenseCoordinates(List<ExpenseCoordinate> expenseCoordinates) {
            ExpenseCoordinates = expenseCoordinates;
        }

        public void setExpenseData(Expense expenseData) {
            ExpenseData = expenseData;
        }

        public void setImages(List<ExpenseImage> images) {
            Images = images;
        }
    }
}
