/*
 * Groups plain data holders for expense and trip records. List responses (ExpenseDetail,
 * TravelExpenseData, MileageDetail) pair a data payload with their own message block. Per-category
 * detail holders (other, entertainment, lodging, mileage) pair one expense record with
 * TripCoordinate lists and, for the first three, image lists. TravelExpense instead joins an
 * expense header, a travel leg and a single coordinate. Expenses can be written to and rebuilt
 * from an Android Parcel. Every other type is private fields with getters and setters or a
 * constructor, and no validation, so nulls and zero defaults pass through unchanged.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Has no fields or methods of its own. Every nested type is static, so each is created as
 * ExpensesApiModel.X without an outer instance.
 */
public class ExpensesApiModel {

    /**
     * Expense list response: Data is a list of ExpenseData groups, each tagged by its own Type
     * string, Response carries the message block, and TotalClaimableAmount holds one overall
     * figure.
     */
    public static class ExpenseDetail {
        private List<ExpenseData> Data;
        private ResponseData Response;
        /**
         * Has a getter but no setter or constructor assignment, so within this class it stays 0.0
         * unless something writes the field directly. It is never recomputed from the
         * ClaimableAmount values of the nested Expenses.
         */
        private double TotalClaimableAmount;

        public List<ExpenseData> getData() {
            return Data;
        }

        public ResponseData getResponse() {
            return Response;
        }

        public double getTotalClaimableAmount() {
            return TotalClaimableAmount;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getData. getData returns null until this is called.
         */
        public void setData(List<ExpenseData> expenseDataList) {
            this.Data = expenseDataList;
        }

        public void setResponse(ResponseData responseData) {
            this.Response = responseData;
        }

        /**
         * One group of expenses. Its Type is a separate field from the Type on each Expenses
         * entry, and nothing here keeps the two equal.
         */
        public static class ExpenseData {
            private List<Expenses> Expenses;
            private String Type;

            public List<Expenses> getExpenses() {
                return Expenses;
            }

            public String getType() {
                return Type;
            }

            public void setExpenses(List<Expenses> expenses) {
                this.Expenses = expenses;
            }

            public void setType(String type) {
                this.Type = type;
            }

            /**
             * Single expense row that can cross Android component boundaries as a Parcelable. Only
             * these eight fields are carried, in a fixed order shared by the Parcel constructor
             * and writeToParcel.
             */
            public static class Expenses implements Parcelable {
                private double ClaimableAmount;
                private int ExpenseId;
                private String ExpenseStatus;
                private String FromDate;
                private String Title;
                private String ToDate;
                private int TripId;
                private String Type;

                /**
                 * Leaves the ints and the amount at 0 and the strings null. It must be declared
                 * explicitly because declaring the Parcel constructor removes the implicit
                 * no-argument one.
                 */
                public Expenses() {
                }

                /**
                 * Reads values back in exactly the order writeToParcel wrote them: two ints, five
                 * strings, then the double. Parcel reads are positional, so swapping Title and
                 * Type here without the same swap in writeToParcel would silently exchange their
                 * values rather than fail.
                 */
                protected Expenses(Parcel in) {
                    ExpenseId = in.readInt();
                    TripId = in.readInt();
                    Type = in.readString();
                    Title = in.readString();
                    ExpenseStatus = in.readString();
                    FromDate = in.readString();
                    ToDate = in.readString();
                    ClaimableAmount = in.readDouble();
                }

                /**
                 * Android finds this field by the name CREATOR when unparcelling, so it must stay
                 * public static final. createFromParcel delegates to the Parcel constructor, and
                 * newArray returns a null-filled array of the requested size.
                 */
                public static final Creator<Expenses> CREATOR = new Creator<Expenses>() {
                    @Override
                    public Expenses createFromParcel(Parcel in) {
                        return new Expenses(in);
                    }

                    @Override
                    public Expenses[] newArray(int size) {
                        return new Expenses[size];
                    }
                };

                public double getClaimableAmount() {
                    return ClaimableAmount;
                }

                public int getExpenseId() {
                    return ExpenseId;
                }

                public String getExpenseStatus() {
                    return ExpenseStatus;
                }

                public String getFromDate() {
                    return FromDate;
                }

                public String getTitle() {
                    return Title;
                }

                public String getToDate() {
                    return ToDate;
                }

                public int getTripId() {
                    return TripId;
                }

                public String getType() {
                    return Type;
                }

                public void setClaimableAmount(double claimableAmount) {
                    this.ClaimableAmount = claimableAmount;
                }

                public void setExpenseId(int expenseId) {
                    this.ExpenseId = expenseId;
                }

                public void setExpenseStatus(String expenseStatus) {
                    this.ExpenseStatus = expenseStatus;
                }

                public void setFromDate(String fromDate) {
                    this.FromDate = fromDate;
                }

                public void setTitle(String title) {
                    this.Title = title;
                }

                public void setToDate(String toDate) {
                    this.ToDate = toDate;
                }

                public void setTripId(int tripId) {
                    this.TripId = tripId;
                }

                public void setType(String type) {
                    this.Type = type;
                }

                /**
                 * Returns 0 because no field is a file descriptor, so no special content flag is
                 * reported.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes ExpenseId, TripId, Type, Title, ExpenseStatus, FromDate, ToDate,
                 * ClaimableAmount, an order that differs from the field declarations. The flags
                 * argument is ignored, and null strings come back as null. A new field must be
                 * added at the same position here and in the Parcel constructor.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(ExpenseId);
                    dest.writeInt(TripId);
                    dest.writeString(Type);
                    dest.writeString(Title);
                    dest.writeString(ExpenseStatus);
                    dest.writeString(FromDate);
                    dest.writeString(ToDate);
                    dest.writeDouble(ClaimableAmount);
                }
            }
        }

        /**
         * Message and timing block of ExpenseDetail. It is a different class from the ResponseData
         * types nested in TravelExpenseData and MileageDetail, so code outside must qualify which
         * one it means.
         */
        public static class ResponseData {
            private String Message;
            private String TakenTime;

            public String getMessage() {
                return Message;
            }

            public String getTakenTime() {
                return TakenTime;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public void setTakenTime(String takenTime) {
                this.TakenTime = takenTime;
            }
        }
    }

    /**
     * Joins one Expense header, one TravelDetail and a single TripCoordinate. The per-category
     * detail holders below carry a list of coordinates instead.
     */
    public static class TravelExpense {
        private Expense ExpenseData;
        private TravelDetail TravelExpenseData;
        /**
         * Holds one coordinate, not a list, so only a single point can be attached through this
         * holder.
         */
        private TripCoordinate TripCoordinateData;

        public Expense getExpenseData() {
            return ExpenseData;
        }

        public TravelDetail getTravelExpenseData() {
            return TravelExpenseData;
        }

        public TripCoordinate getTripCoordinateData() {
            return TripCoordinateData;
        }

        public void setExpenseData(Expense Expense) {
            this.ExpenseData = Expense;
        }

        public void setTravelExpenseData(TravelDetail TravelExpenseData) {
            this.TravelExpenseData = TravelExpenseData;
        }

        public void setTripCoordinateData(TripCoordinate TripCoordinateData) {
            this.TripCoordinateData = TripCoordinateData;
        }

        /**
         * Expense header: numeric ExpenseId and EmployeeId plus Status, Title and Type strings.
         * CreateDate is kept as an unparsed string.
         */
        public static class Expense {
            private String CreateDate;
            private int EmployeeId;
            private int ExpenseId;
            private String Status;
            private String Title;
            private String Type;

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

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public void setEmployeeId(int EmployeeId) {
                this.EmployeeId = EmployeeId;
            }

            public void setExpenseId(int ExpenseId) {
                this.ExpenseId = ExpenseId;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setType(String Type) {
                this.Type = Type;
            }
        }

        /**
         * Travel leg linked to an expense only by a matching ExpenseId value. Dates are strings
         * and towns are int identifiers.
         */
        public static class TravelDetail {
            private String Description;
            private int ExpenseId;
            private String FromDate;
            /**
             * Towns are ints here while MileageData holds them as String, so moving values between
             * the two needs an explicit conversion.
             */
            private int FromTown;
            private String Status;
            private String ToDate;
            private int ToTown;

            public String getDescription() {
                return Description;
            }

            public int getExpenseId() {
                return ExpenseId;
            }

            public String getFromDate() {
                return FromDate;
            }

            public int getFromTown() {
                return FromTown;
            }

            public String getStatus() {
                return Status;
            }

            public String getToDate() {
                return ToDate;
            }

            public int getToTown() {
                return ToTown;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setExpenseId(int ExpenseId) {
                this.ExpenseId = ExpenseId;
            }

            public void setFromDate(String FromDate) {
                this.FromDate = FromDate;
            }

            public void setFromTown(int FromTown) {
                this.FromTown = FromTown;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setToDate(String ToDate) {
                this.ToDate = ToDate;
            }

            public void setToTown(int ToTown) {
                this.ToTown = ToTown;
            }
        }
    }

    /**
     * Wraps an OtherExpense with its coordinates and images. The three fields are set only through
     * the constructor and have no getters, so this class offers no way to read or replace them
     * afterwards.
     */
    public static class TravelOtherExpenseDetail {
        private OtherExpense OtherExpenseData;
        private List<TripCoordinate> TripCoordinates;
        private List<PostExpensesApiModel.ExpenseImage> Images;

        /**
         * Stores the given references as they are, null included. The lists are not copied, so
         * later changes by the caller are reflected here.
         */
        public TravelOtherExpenseDetail(OtherExpense otherExpenseData, List<TripCoordinate> tripCoordinates, List<PostExpensesApiModel.ExpenseImage> images) {
            OtherExpenseData = otherExpenseData;
            TripCoordinates = tripCoordinates;
            Images = images;
        }

        /**
         * Expense tied to a trip by TripId, with amount, description, expense name and merchant.
         * Date is a single string rather than a from/to range.
         */
        public static class OtherExpense {
            private double ClaimableAmount;
            private String Date;
            private String Description;
            private String ExpenseName;
            private String MerchantName;
            private int TripId;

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

            public int getTripId() {
                return TripId;
            }

            public void setClaimableAmount(double claimableAmount) {
                this.ClaimableAmount = claimableAmount;
            }

            public void setDate(String date) {
                this.Date = date;
            }

            public void setDescription(String description) {
                this.Description = description;
            }

            public void setExpenseName(String expenseName) {
                this.ExpenseName = expenseName;
            }

            public void setMerchantName(String merchantName) {
                this.MerchantName = merchantName;
            }

            public void setTripId(int tripId) {
                this.TripId = tripId;
            }
        }
    }

    /**
     * Same shape as TravelOtherExpenseDetail but wrapping an EntertainmentExpense. Its fields are
     * fixed at construction, with no accessors.
     */
    public static class TravelEntertainmentDetail {
        private EntertainmentExpense EntertainmentExpenseData;
        private List<TripCoordinate> TripCoordinates;
        private List<PostExpensesApiModel.ExpenseImage> Images;

        /**
         * Keeps the given references without copying or null checks.
         */
        public TravelEntertainmentDetail(EntertainmentExpense entertainmentExpenseData, List<TripCoordinate> tripCoordinates, List<PostExpensesApiModel.ExpenseImage> images) {
            EntertainmentExpenseData = entertainmentExpenseData;
            TripCoordinates = tripCoordinates;
            Images = images;
        }

        /**
         * Differs from OtherExpense by having StayLocationName in place of ExpenseName and
         * MerchantName.
         */
        public static class EntertainmentExpense {
            private double ClaimableAmount;
            private String Date;
            private String Description;
            private String StayLocationName;
            private int TripId;

            public double getClaimableAmount() {
                return ClaimableAmount;
            }

            public String getDate() {
                return Date;
            }

            public String getDescription() {
                return Description;
            }

            public String getStayLocationName() {
                return StayLocationName;
            }

            public int getTripId() {
                return TripId;
            }

            public void setClaimableAmount(double claimableAmount) {
                this.ClaimableAmount = claimableAmount;
            }

            public void setDate(String date) {
                this.Date = date;
            }

            public void setDescription(String description) {
                this.Description = description;
            }

            public void setStayLocationName(String stayLocationName) {
                this.StayLocationName = stayLocationName;
            }

            public void setTripId(int tripId) {
                this.TripId = tripId;
            }
        }
    }

    /**
     * Same constructor-only shape again, wrapping a LodgingExpense with coordinates and images.
     */
    public static class TravelLodgingDetail {
        private LodgingExpense LodgingExpenseData;
        private List<TripCoordinate> TripCoordinates;
        private List<PostExpensesApiModel.ExpenseImage> Images;

        /**
         * Keeps the given references without copying or null checks.
         */
        public TravelLodgingDetail(LodgingExpense lodgingExpenseData, List<TripCoordinate> tripCoordinates, List<PostExpensesApiModel.ExpenseImage> images) {
            LodgingExpenseData = lodgingExpenseData;
            TripCoordinates = tripCoordinates;
            Images = images;
        }

        /**
         * Uses a CheckIn and CheckOut string pair instead of one Date. Nothing here parses them or
         * checks that check-out comes after check-in.
         */
        public static class LodgingExpense {
            private String CheckIn;
            private String CheckOut;
            private double ClaimableAmount;
            private String StayLocationName;
            private int TripId;

            public String getCheckIn() {
                return CheckIn;
            }

            public String getCheckOut() {
                return CheckOut;
            }

            public double getClaimableAmount() {
                return ClaimableAmount;
            }

            public String getStayLocationName() {
                return StayLocationName;
            }

            public int getTripId() {
                return TripId;
            }

            public void setCheckIn(String checkIn) {
                this.CheckIn = checkIn;
            }

            public void setCheckOut(String checkOut) {
                this.CheckOut = checkOut;
            }

            public void setClaimableAmount(double claimableAmount) {
                this.ClaimableAmount = claimableAmount;
            }

            public void setStayLocationName(String stayLocationName) {
                this.StayLocationName = stayLocationName;
            }

            public void setTripId(int tripId) {
                this.TripId = tripId;
            }
        }
    }

    /**
     * Pairs meter readings with a coordinate list and has no image list. Unlike the three
     * constructor-only holders above, it has getters and setters, so it can be filled in stages.
     */
    public static class TravelRecordMileage {
        private RecordMileage RecordMileageData;
        private List<TripCoordinate> TripCoordinates;

        public RecordMileage getRecordMileageData() {
            return RecordMileageData;
        }

        public List<TripCoordinate> getTripCoordinates() {
            return TripCoordinates;
        }

        public void setRecordMileageData(RecordMileage recordMileageData) {
            this.RecordMileageData = recordMileageData;
        }

        public void setTripCoordinates(List<TripCoordinate> tripCoordinates) {
            this.TripCoordinates = tripCoordinates;
        }

        /**
         * Start and end meter readings for a trip as doubles. The two are never compared, so an
         * end reading below the start is accepted, and no difference is derived here.
         */
        public static class RecordMileage {
            private double EndMeterReading;
            private double StartMeterReading;
            private int TripId;

            /**
             * The only constructor takes all three values, so there is no no-argument constructor.
             * Argument order is trip, start, end, unlike the field declaration order; passing the
             * readings swapped compiles without error because both are doubles.
             */
            public RecordMileage(int tripId, double startMeterReading, double endMeterReading) {
                TripId = tripId;
                StartMeterReading = startMeterReading;
                EndMeterReading = endMeterReading;
            }

            public double getEndMeterReading() {
                return EndMeterReading;
            }

            public double getStartMeterReading() {
                return StartMeterReading;
            }

            public int getTripId() {
                return TripId;
            }

            public void setEndMeterReading(double endMeterReading) {
                this.EndMeterReading = endMeterReading;
            }

            public void setStartMeterReading(double startMeterReading) {
                this.StartMeterReading = startMeterReading;
            }

            public void setTripId(int tripId) {
                this.TripId = tripId;
            }
        }
    }

    /**
     * One location entry for a trip: Action and CheckInTime strings, DeviceId, and latitude and
     * longitude as doubles. Values are stored unchecked, so out-of-range coordinates or a zero
     * TripId are kept as given.
     */
    public static class TripCoordinate {
        private String Action;
        private String CheckInTime;
        private String DeviceId;
        private double Latitude;
        private double Longitude;
        private int TripId;

        public String getAction() {
            return Action;
        }

        public String getCheckInTime() {
            return CheckInTime;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public int getTripId() {
            return TripId;
        }

        public void setAction(String action) {
            this.Action = action;
        }

        public void setCheckInTime(String checkInTime) {
            this.CheckInTime = checkInTime;
        }

        public void setDeviceId(String deviceId) {
            this.DeviceId = deviceId;
        }

        public void setLatitude(double latitude) {
            this.Latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.Longitude = longitude;
        }

        public void setTripId(int tripId) {
            this.TripId = tripId;
        }
    }

    /**
     * Travel expense list response with its own ResponseData type. getData and getResponse return
     * null until the matching setter is called.
     */
    public static class TravelExpenseData {
        private List<ExpensesData> Data;
        private ResponseData Response;

        public List<ExpensesData> getData() {
            return Data;
        }

        public ResponseData getResponse() {
            return Response;
        }

        public void setData(List<ExpensesData> data) {
            this.Data = data;
        }

        public void setResponse(ResponseData response) {
            this.Response = response;
        }

        /**
         * Flat expense row combining merchant, name and description fields like OtherExpense with
         * a FromDate/ToDate range and a Status. Both dates are unparsed strings.
         */
        public static class ExpensesData {
            private double ClaimableAmount;
            private String Description;
            private String ExpenseName;
            private String FromDate;
            private String MerchantName;
            private String Status;
            private String ToDate;
            private int TripId;

            public double getClaimableAmount() {
                return ClaimableAmount;
            }

            public String getDescription() {
                return Description;
            }

            public String getExpenseName() {
                return ExpenseName;
            }

            public String getFromDate() {
                return FromDate;
            }

            public String getMerchantName() {
                return MerchantName;
            }

            public String getStatus() {
                return Status;
            }

            public String getToDate() {
                return ToDate;
            }

            public int getTripId() {
                return TripId;
            }

            public void setClaimableAmount(double claimableAmount) {
                this.ClaimableAmount = claimableAmount;
            }

            public void setDescription(String description) {
                this.Description = description;
            }

            public void setExpenseName(String expenseName) {
                this.ExpenseName = expenseName;
            }

            public void setFromDate(String fromDate) {
                this.FromDate = fromDate;
            }

            public void setMerchantName(String merchantName) {
                this.MerchantName = merchantName;
            }

            public void setStatus(String status) {
                this.Status = status;
            }

            public void setToDate(String toDate) {
                this.ToDate = toDate;
            }

            public void setTripId(int tripId) {
                this.TripId = tripId;
            }
        }

        /**
         * Same Message and TakenTime pair as ExpenseDetail.ResponseData but a distinct class, so
         * an instance of one cannot be assigned to the other.
         */
        public static class ResponseData {
            private String Message;
            private String TakenTime;

            public String getMessage() {
                return Message;
            }

            public String getTakenTime() {
                return TakenTime;
            }

            public void setMessage(String message) {
                this.Message = message;
            }

            public void setTakenTime(String takenTime) {
                this.TakenTime = takenTime;
            }
        }
    }

    /**
     * Mileage response: Coordinates lists the coordinate points separately from the MileageData
     * summary, and Response carries only a message.
     */
    public static class MileageDetail {
        private List<CoordinatesData> Coordinates;
        private MileageData Data;
        private ResponseData Response;

        public List<CoordinatesData> getCoordinates() {
            return Coordinates;
        }

        public MileageData getData() {
            return Data;
        }

        public ResponseData getResponse() {
            return Response;
        }

        public void setCoordinates(List<CoordinatesData> coordinatesData) {
            this.Coordinates = coordinatesData;
        }

        public void setData(MileageData mileageData) {
            this.Data = mileageData;
        }

        public void setResponse(ResponseData responseData) {
            this.Response = responseData;
        }

        /**
         * Reduced coordinate without Action, DeviceId or TripId. In this response the only TripId
         * is the one on MileageData.
         */
        public static class CoordinatesData {
            private String CheckInTime;
            private double Latitude;
            private double Longitude;

            public String getCheckInTime() {
                return CheckInTime;
            }

            public double getLatitude() {
                return Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setCheckInTime(String checkInTime) {
                this.CheckInTime = checkInTime;
            }

            public void setLatitude(double latitude) {
                this.Latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.Longitude = longitude;
            }
        }

        /**
         * Summary of a mileage trip: both meter readings, the claimable amount, and from/to dates
         * and towns. ClaimableAmount is stored as given, not computed from the readings.
         */
        public static class MileageData {
            private double ClaimableAmount;
            private double EndMeterReading;
            private String FromDate;
            /**
             * Towns are strings here, unlike the int town fields of TravelDetail.
             */
            private String FromTown;
            private double StartMeterReading;
            private String ToDate;
            private String ToTown;
            private int TripId;

            public double getClaimableAmount() {
                return ClaimableAmount;
            }

            public double getEndMeterReading() {
                return EndMeterReading;
            }

            public String getFromDate() {
                return FromDate;
            }

            public String getFromTown() {
                return FromTown;
            }

            public double getStartMeterReading() {
                return StartMeterReading;
            }

            public String getToDate() {
                return ToDate;
            }

            public String getToTown() {
                return ToTown;
            }

            public int getTripId() {
                return TripId;
            }

            public void setClaimableAmount(double claimableAmount) {
                this.ClaimableAmount = claimableAmount;
            }

            public void setEndMeterReading(double endMeterReading) {
                this.EndMeterReading = endMeterReading;
            }

            public void setFromDate(String fromDate) {
                this.FromDate = fromDate;
            }

            public void setFromTown(String fromTown) {
                this.FromTown = fromTown;
            }

            public void setStartMeterReading(double startMeterReading) {
                this.StartMeterReading = startMeterReading;
            }

            public void setToDate(String toDate) {
                this.ToDate = toDate;
            }

            public void setToTown(String toTown) {
                this.ToTown = toTown;
            }

            public void setTripId(int tripId) {
                this.TripId = tripId;
            }
        }

        /**
         * Unlike the other response blocks in this model it has no TakenTime field.
         */
        public static class ResponseData {
            private String Message;

            public String getMessage() {
                return Message;
            }

            public void setMessage(String message) {
                this.Message = message;
            }
        }
    }
}
