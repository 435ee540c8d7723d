/*
 * Holds the shapes of the report responses the app reads: travel mileage, distributor stock,
 * sample and gift consumption, visit deviation, day-wise calls, call KPIs, event detail, sale
 * summary and comparison, contact points, and team-wise and rep-wise sales. Most top-level report
 * types pair a Response block of request metadata with a Data payload, which is either one object
 * or a list, and nest the row types that payload is built from. Under Gson's default naming the
 * capitalised field names act as the JSON keys, and @SerializedName supplies the key wherever a
 * field is named differently. Almost every method is a plain accessor. The logic sits in
 * FocusedContentsData.setQuantity, which reads a global setting and SoldPacks; in
 * EmployeeCallsData.getUniqueKey; and in the Parcelable types, whose write and read orders must
 * match field by field.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.util.AppSettings;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and every nested class is
 * static, so none of them needs an enclosing instance.
 */
public class ReportsApiModel {
    /**
     * Travel mileage report: Response carries the message, elapsed time and record count, and Data
     * lists one entry per base town with the destinations measured from it.
     */
    public static class TravellingMileage {
        private ResponseData Response;
        /**
         * Nothing gives this list an empty default, so it stays null when the JSON leaves the key
         * out; callers iterating it must check first.
         */
        private List<ReportData> Data;

        public ResponseData getResponse() {
            return Response;
        }

        public void setResponse(ResponseData response) {
            Response = response;
        }

        public List<ReportData> getData() {
            return Data;
        }

        public void setData(List<ReportData> data) {
            Data = data;
        }

        /**
         * Local metadata shape in which TotalRecords is a primitive int, so a missing count reads
         * as 0. StockLookup.ResponseData and ContactPointReport.Response repeat the same three
         * fields as separate types, so a change to one does not carry over to the others.
         */
        public static class ResponseData {
            private String Message;
            private String TakenTime;
            private int TotalRecords;

            public String getMessage() {
                return Message;
            }

            public void setMessage(String message) {
                Message = message;
            }

            public String getTakenTime() {
                return TakenTime;
            }

            public void setTakenTime(String takenTime) {
                TakenTime = takenTime;
            }

            public int getTotalRecords() {
                return TotalRecords;
            }

            public void setTotalRecords(int totalRecords) {
                TotalRecords = totalRecords;
            }
        }

        /**
         * One base town and its mileage rows. BaseTownId has a getter but no setter, so its value
         * comes only from the parsed JSON, and it is 0 when the key is absent.
         */
        public static class ReportData {
            private String BaseTown;

            private int BaseTownId;

            private List<MileageData> Mileage;

            public String getBaseTown() {
                return BaseTown;
            }

            public void setBaseTown(String baseTown) {
                BaseTown = baseTown;
            }

            public int getBaseTownId() {
                return BaseTownId;
            }

            public List<MileageData> getMileage() {
                return Mileage;
            }

            public void setMileage(List<MileageData> mileage) {
                Mileage = mileage;
            }

            /**
             * Distance to one destination. DistanceInKm is an int, so Gson's int reading rejects a
             * fractional JSON number such as 12.5 with a syntax error instead of rounding it.
             * HardAreaAmount is a double kept as received. DestinationId, like BaseTownId, has no
             * setter.
             */
            public static class MileageData {
                private String Destination;

                private int DestinationId;

                private int DistanceInKm;

                private double HardAreaAmount;

                public String getDestination() {
                    return Destination;
                }

                public void setDestination(String destination) {
                    Destination = destination;
                }

                public int getDestinationId() {
                    return DestinationId;
                }

                public int getDistanceInKm() {
                    return DistanceInKm;
                }

                public void setDistanceInKm(int distanceInKm) {
                    DistanceInKm = distanceInKm;
                }

                public double getHardAreaAmount() {
                    return HardAreaAmount;
                }

                public void setHardAreaAmount(double hardAreaAmount) {
                    HardAreaAmount = hardAreaAmount;
                }
            }
        }
    }

    /**
     * Groups two unrelated shapes and holds no data of its own. Report gives stock per brand with
     * the shared deserialize.Response metadata. StockLookup gives name, type and value rows with
     * its own ResponseData.
     */
    public static class DistributorStock {
        public static class Report {
            private com.belrarix.mrep.deserialize.Response Response;
            private List<ReportData> Data;

            public com.belrarix.mrep.deserialize.Response getResponse() {
                return Response;
            }

            public void setResponse(com.belrarix.mrep.deserialize.Response response) {
                Response = response;
            }

            public List<ReportData> getData() {
                return Data;
            }

            public void setData(List<ReportData> data) {
                Data = data;
            }

            /**
             * Stock for one brand, identified by BrandId with its display name, with the
             * per-product rows beneath it; Stock is null rather than empty when the key is absent.
             */
            public static class ReportData {
                private int BrandId;

                private String BrandName;

                private List<StockData> Stock;

                public int getBrandId() {
                    return BrandId;
                }

                public void setBrandId(int brandId) {
                    BrandId = brandId;
                }

                public String getBrandName() {
                    return BrandName;
                }

                public void setBrandName(String brandName) {
                    BrandName = brandName;
                }

                public List<StockData> getStock() {
                    return Stock;
                }

                public void setStock(List<StockData> stock) {
                    Stock = stock;
                }

                /**
                 * One product's stock. StockUnits counts units as an int and StockValue is a
                 * double amount; both are stored as received, and nothing here multiplies or
                 * cross-checks them.
                 */
                public static class StockData {
                    private String ProductName;

                    private String ProductReferenceId;

                    private int StockUnits;

                    private double StockValue;

                    public String getProductName() {
                        return ProductName;
                    }

                    public void setProductName(String productName) {
                        ProductName = productName;
                    }

                    public String getProductReferenceId() {
                        return ProductReferenceId;
                    }

                    public void setProductReferenceId(String productReferenceId) {
                        ProductReferenceId = productReferenceId;
                    }

                    public int getStockUnits() {
                        return StockUnits;
                    }

                    public void setStockUnits(int stockUnits) {
                        StockUnits = stockUnits;
                    }

                    public double getStockValue() {
                        return StockValue;
                    }

                    public void setStockValue(double stockValue) {
                        StockValue = stockValue;
                    }
                }
            }
        }

        /**
         * Lookup response kept apart from the stock report. Data holds generic Name, Type and
         * Value strings, so any numeric value must be parsed by whoever reads it.
         */
        public static class StockLookup {
            private ResponseData Response;

            private List<LookupData> Data;

            public ResponseData getResponse() {
                return Response;
            }

            public void setResponse(ResponseData response) {
                Response = response;
            }

            public List<LookupData> getData() {
                return Data;
            }

            public void setData(List<LookupData> data) {
                Data = data;
            }

            /**
             * Same three fields as TravellingMileage.ResponseData, declared again as a separate
             * type; TotalRecords is 0 when absent.
             */
            public static class ResponseData {
                private String Message;

                private String TakenTime;

                private int TotalRecords;

                public String getMessage() {
                    return Message;
                }

                public void setMessage(String message) {
                    Message = message;
                }

                public String getTakenTime() {
                    return TakenTime;
                }

                public void setTakenTime(String takenTime) {
                    TakenTime = takenTime;
                }

                public int getTotalRecords() {
                    return TotalRecords;
                }

                public void setTotalRecords(int totalRecords) {
                    TotalRecords = totalRecords;
                }
            }

            /**
             * All three fields are Strings, and nothing here restricts Type to a fixed set of
             * values or checks that Value suits it.
             */
            public static class LookupData {
                private String Name;

                private String Type;

                private String Value;

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String type) {
                    Type = type;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String value) {
                    Value = value;
                }
            }
        }
    }

    /**
     * Sample consumption report. Unlike the list-based reports, Data is a single ReportData, so
     * one response describes one sample product and the inventory lines recorded against it.
     */
    public static class SampleConsumption {
        private com.belrarix.mrep.deserialize.Response Response;

        private ReportData Data;

        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        public void setResponse(com.belrarix.mrep.deserialize.Response response) {
            Response = response;
        }

        public ReportData getData() {
            return Data;
        }

        public void setData(ReportData data) {
            Data = data;
        }

        /**
         * Product-level header for the inventory lines. EstimatedValuePerUnit is a per-unit
         * double; nothing here multiplies it by any line's Quantity to give a total.
         */
        public static class ReportData {
            private String Brand;

            private String ProductName;

            private String ReferenceId;

            private double EstimatedValuePerUnit;

            /**
             * Numeric id held alongside the String ReferenceId; as a primitive it reads as 0 when
             * the JSON omits it.
             */
            private int SampleProductId;

            /**
             * No initializer gives this list an empty default, so an absent key leaves it null,
             * unlike the lists in VisitDeviation.ReportData.
             */
            private List<InventoryData> Inventory;

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String brand) {
                Brand = brand;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public String getReferenceId() {
                return ReferenceId;
            }

            public void setReferenceId(String referenceId) {
                ReferenceId = referenceId;
            }

            public double getEstimatedValuePerUnit() {
                return EstimatedValuePerUnit;
            }

            public void setEstimatedValuePerUnit(double estimatedValuePerUnit) {
                EstimatedValuePerUnit = estimatedValuePerUnit;
            }

            public int getSampleProductId() {
                return SampleProductId;
            }

            public void setSampleProductId(int sampleProductId) {
                SampleProductId = sampleProductId;
            }

            public List<InventoryData> getInventory() {
                return Inventory;
            }

            public void setInventory(List<InventoryData> inventory) {
                Inventory = inventory;
            }

            /**
             * One inventory line that ties an employee, a doctor, a location and a date to a
             * Quantity. Date stays a String, so any parsing or ordering by date is left to the
             * caller.
             */
            public static class InventoryData {
                private String EmployeeReferenceId;

                private String EmployeeName;

                private String DoctorReferenceId;

                private String DoctorName;

                private String Date;

                private String LocationName;

                private int Quantity;

                public String getEmployeeReferenceId() {
                    return EmployeeReferenceId;
                }

                public void setEmployeeReferenceId(String employeeReferenceId) {
                    EmployeeReferenceId = employeeReferenceId;
                }

                public String getEmployeeName() {
                    return EmployeeName;
                }

                public void setEmployeeName(String employeeName) {
                    EmployeeName = employeeName;
                }

                public String getDoctorReferenceId() {
                    return DoctorReferenceId;
                }

                public void setDoctorReferenceId(String doctorReferenceId) {
                    DoctorReferenceId = doctorReferenceId;
                }

                public String getDoctorName() {
                    return DoctorName;
                }

                public void setDoctorName(String doctorName) {
                    DoctorName = doctorName;
                }

                public String getDate() {
                    return Date;
                }

                public void setDate(String date) {
                    Date = date;
                }

                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }

                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int quantity) {
                    Quantity = quantity;
                }
            }
        }
    }

    /**
     * Gift consumption report. It has the same layout as SampleConsumption, with a single
     * ReportData whose header names a gift and its description instead of a product and a sample
     * product id.
     */
    public static class GiftConsumption {
        private com.belrarix.mrep.deserialize.Response Response;

        private ReportData Data;

        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        public void setResponse(com.belrarix.mrep.deserialize.Response response) {
            Response = response;
        }

        public ReportData getData() {
            return Data;
        }

        public void setData(ReportData data) {
            Data = data;
        }

        /**
         * Gift header. ReferenceId is its only identifier, since there is no numeric id field, and
         * EstimatedValuePerUnit is a per-unit double.
         */
        public static class ReportData {
            private String Brand;

            private double EstimatedValuePerUnit;

            private String GiftDescription;

            private String GiftName;

            private String ReferenceId;

            private List<InventoryData> Inventory;

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String brand) {
                Brand = brand;
            }

            public double getEstimatedValuePerUnit() {
                return EstimatedValuePerUnit;
            }

            public void setEstimatedValuePerUnit(double estimatedValuePerUnit) {
                EstimatedValuePerUnit = estimatedValuePerUnit;
            }

            public String getGiftDescription() {
                return GiftDescription;
            }

            public void setGiftDescription(String giftDescription) {
                GiftDescription = giftDescription;
            }

            public String getGiftName() {
                return GiftName;
            }

            public void setGiftName(String giftName) {
                GiftName = giftName;
            }

            public String getReferenceId() {
                return ReferenceId;
            }

            public void setReferenceId(String referenceId) {
                ReferenceId = referenceId;
            }

            public List<InventoryData> getInventory() {
                return Inventory;
            }

            public void setInventory(List<InventoryData> inventory) {
                Inventory = inventory;
            }

            /**
             * Matches SampleConsumption.ReportData.InventoryData field for field, plus
             * InventoryType, a free String that nothing here checks against a fixed set.
             */
            public static class InventoryData {
                private String EmployeeReferenceId;

                private String EmployeeName;

                private String DoctorReferenceId;

                private String DoctorName;

                private String Date;

                private String LocationName;

                private String InventoryType;

                private int Quantity;

                public String getEmployeeReferenceId() {
                    return EmployeeReferenceId;
                }

                public void setEmployeeReferenceId(String employeeReferenceId) {
                    EmployeeReferenceId = employeeReferenceId;
                }

                public String getEmployeeName() {
                    return EmployeeName;
                }

                public void setEmployeeName(String employeeName) {
                    EmployeeName = employeeName;
                }

                public String getDoctorReferenceId() {
                    return DoctorReferenceId;
                }

                public void setDoctorReferenceId(String doctorReferenceId) {
                    DoctorReferenceId = doctorReferenceId;
                }

                public String getDoctorName() {
                    return DoctorName;
                }

                public void setDoctorName(String doctorName) {
                    DoctorName = doctorName;
                }

                public String getDate() {
                    return Date;
                }

                public void setDate(String date) {
                    Date = date;
                }

                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }

                public String getInventoryType() {
                    return InventoryType;
                }

                public void setInventoryType(String inventoryType) {
                    InventoryType = inventoryType;
                }

                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int quantity) {
                    Quantity = quantity;
                }
            }
        }

    }

    /**
     * Visit deviation report. Besides Response it carries a deserialize.Summary block, and Data
     * gives one ReportData per employee, splitting that employee's call rows into visited and
     * non-visited.
     */
    public static class VisitDeviation {
        private com.belrarix.mrep.deserialize.Response Response;
        /**
         * The type here is com.belrarix.mrep.deserialize.Summary, not SaleComparison's nested
         * Summary, which has the same simple name but different fields.
         */
        private com.belrarix.mrep.deserialize.Summary Summary;
        private List<ReportData> Data;

        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        public void setResponse(com.belrarix.mrep.deserialize.Response response) {
            Response = response;
        }

        public com.belrarix.mrep.deserialize.Summary getSummary() {
            return Summary;
        }

        public void setSummary(com.belrarix.mrep.deserialize.Summary summary) {
            Summary = summary;
        }

        public List<ReportData> getData() {
            return Data;
        }

        public void setData(List<ReportData> data) {
            Data = data;
        }

        /**
         * Per-employee container. The two lists hold EmployeeCallsData rows, and a row's own
         * employee fields are stored separately from the ones here.
         */
        public static class ReportData {
            private String EmployeeReferenceId;

            private String EmployeeName;

            /**
             * Both lists start empty through their initializers, which run because the class
             * declares a no-argument constructor. With Gson, an absent key keeps the empty list,
             * while an explicit JSON null replaces it with null.
             */
            private List<EmployeeCallsData> Visited = new ArrayList<>();

            private List<EmployeeCallsData> NonVisited = new ArrayList<>();

            /**
             * Used when the object is built by Gson, or by code that fills it afterwards; both ids
             * start null and both lists empty.
             */
            public ReportData() {

            }

            /**
             * Sets only the employee id and name. Visited and NonVisited keep their empty initial
             * lists, so rows can be added through the getters straight away.
             */
            public ReportData(String _employeeId, String _employeeName) {
                EmployeeReferenceId = _employeeId;
                EmployeeName = _employeeName;
            }

            public String getEmployeeReferenceId() {
                return EmployeeReferenceId;
            }

            public void setEmployeeReferenceId(String employeeReferenceId) {
                EmployeeReferenceId = employeeReferenceId;
            }

            public String getEmployeeName() {
                return EmployeeName;
            }

            public void setEmployeeName(String employeeName) {
                EmployeeName = employeeName;
            }

            public List<EmployeeCallsData> getVisited() {
                return Visited;
            }

            /**
             * Stores the given list reference rather than a copy, so later changes made through
             * the caller's list also show up here.
             */
            public void setVisited(List<EmployeeCallsData> visited) {
                Visited = visited;
            }

            public List<EmployeeCallsData> getNonVisited() {
                return NonVisited;
            }

            public void setNonVisited(List<EmployeeCallsData> nonVisited) {
                NonVisited = nonVisited;
            }

            public static class EmployeeCallsData {
                private String DoctorName;

                private String DoctorReferenceId;

                private String LocationName;

                /**
                 * Feeds getUniqueKey. As a primitive it is 0 when absent, so every row missing it
                 * shares the 0 prefix in its key.
                 */
                private int LocationId;

                private int DoctorBaseTownId;

                /**
                 * Serialized as "FenviNix" although the field and accessors call it Grade.
                 */
                @SerializedName("FenviNix")
                private String Grade;

                private String LocationAddress;

                private String EventType;

                /**
                 * Compliance, Frequency, PlannedVisits and ActualVisits are ints stored as
                 * received; nothing here derives compliance from planned and actual visits.
                 */
                private int Compliance;

                /**
                 * The JSON key is spelled Specialty while the field and accessors use Speciality.
                 * The field can be renamed freely, but the annotation value must keep the key as
                 * it appears in the JSON.
                 */
                @SerializedName("Specialty")
                private String Speciality;

                private int Frequency;

                private int PlannedVisits;

                private int ActualVisits;

                /**
                 * The row carries its own employee name and id under the plain keys EmployeeName
                 * and EmployeeReferenceId. These are separate from the enclosing ReportData's
                 * fields with the same keys, and nothing here makes the two agree.
                 */
                @SerializedName("EmployeeName")
                private String mEmployeeName;

                @SerializedName("EmployeeReferenceId")
                private String mEmployeeReferenceId;

                @SerializedName("TerritoryCode")
                private String mTerritoryCode;

                @SerializedName("Timing")
                private String mTiming;

                @SerializedName("VisitStatus")
                private String mVisitStatus;

                /**
                 * Starts false on every new row; in this code only the two accessors below read or
                 * change it.
                 */
                private boolean mIsSelected;

                /**
                 * An int kept apart from mVisitStatus, which is the String read from the key
                 * VisitStatus; it starts at 0.
                 */
                private int status;

                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }

                public String getLocationAddress() {
                    return LocationAddress;
                }

                public void setLocationAddress(String locationAddress) {
                    LocationAddress = locationAddress;
                }

                public int getLocationId() {
                    return LocationId;
                }

                public void setLocationId(int locationId) {
                    LocationId = locationId;
                }

                public int getDoctorBaseTownId() {
                    return DoctorBaseTownId;
                }

                public void setDoctorBaseTownId(int doctorBaseTownId) {
                    DoctorBaseTownId = doctorBaseTownId;
                }

                public String getDoctorName() {
                    return DoctorName;
                }

                public void setDoctorName(String doctorName) {
                    DoctorName = doctorName;
                }

                public String getDoctorReferenceId() {
                    return DoctorReferenceId;
                }

                public void setDoctorReferenceId(String doctorReferenceId) {
                    DoctorReferenceId = doctorReferenceId;
                }

                public String getGrade() {
                    return Grade;
                }

                public void setGrade(String grade) {
                    Grade = grade;
                }

                public String getEventType() {
                    return EventType;
                }

                public void setEventType(String eventType) {
                    EventType = eventType;
                }

                public int getCompliance() {
                    return Compliance;
                }

                public void setCompliance(int compliance) {
                    Compliance = compliance;
                }

                public String getSpeciality() {
                    return Speciality;
                }

                public void setSpeciality(String speciality) {
                    Speciality = speciality;
                }

                public int getFrequency() {
                    return Frequency;
                }

                public void setFrequency(int frequency) {
                    Frequency = frequency;
                }

                public int getPlannedVisits() {
                    return PlannedVisits;
                }

                public void setPlannedVisits(int plannedVisits) {
                    PlannedVisits = plannedVisits;
                }

                public int getActualVisits() {
                    return ActualVisits;
                }

                public void setActualVisits(int actualVisits) {
                    ActualVisits = actualVisits;
                }

                public String getEmployeeName() {
                    return mEmployeeName;
                }

                public void setEmployeeName(String employeeName) {
                    mEmployeeName = employeeName;
                }

                public String getEmployeeReferenceId() {
                    return mEmployeeReferenceId;
                }

                public void setEmployeeReferenceId(String referenceId) {
                    mEmployeeReferenceId = referenceId;
                }

                public String getTerritoryCode() {
                    return mTerritoryCode;
                }

                public void setTerritoryCode(String territoryCode) {
                    mTerritoryCode = territoryCode;
                }

                public String getTiming() {
                    return mTiming;
                }

                public void setTiming(String timing) {
                    mTiming = timing;
                }

                public String getVisitStatus() {
                    return mVisitStatus;
                }

                public void setVisitStatus(String status) {
                    mVisitStatus = status;
                }

                public boolean isSelected() {
                    return mIsSelected;
                }

                public void setSelected(boolean selected) {
                    mIsSelected = selected;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
                /**
                 * Joins LocationId and the row's own employee reference id with a single space;
                 * for example, LocationId 42 and id E7 give "42 E7", and a null id gives "42
                 * null". The int part never contains a space, so the first space always marks
                 * where the location ends.
                 */
                public String getUniqueKey() {
                    return getLocationId() + " " + getEmployeeReferenceId();
                }
            }
        }
    }

    /**
     * Day-wise calls report: Data lists one ReportData per meeting date, each holding the events
     * logged on that date.
     */
    public static class DayWiseCalls {
        private com.belrarix.mrep.deserialize.Response Response;
        private List<ReportData> Data;

        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        public void setResponse(com.belrarix.mrep.deserialize.Response response) {
            Response = response;
        }

        public List<ReportData> getData() {
            return Data;
        }

        public void setData(List<ReportData> data) {
            Data = data;
        }

        /**
         * MeetingDate is a String both here and in each EventsData, and nothing here checks that
         * an event's own date matches the group it sits in.
         */
        public static class ReportData {
            private String MeetingDate;
            private List<EventsData> Events;

            public String getMeetingDate() {
                return MeetingDate;
            }

            public void setMeetingDate(String meetingDate) {
                MeetingDate = meetingDate;
            }

            public List<EventsData> getEvents() {
                return Events;
            }

            public void setEvents(List<EventsData> events) {
                Events = events;
            }

            /**
             * One logged event. ContactPointName, PracticePlaceName, OpdName, OpdNumber,
             * Designation, PracticePlaceId and OpdId have getters but no setters, so they hold
             * only what the JSON supplied: null for absent Strings, 0 for absent ints.
             */
            public static class EventsData {
                private String EventType;
                private String DoctorName;
                private String ContactPointName;

                private String EmployeeName;
                private String Designation;

                private String EmployeeTownName;

                private String PracticePlaceName;
                private String OpdName;

                private String LocationName;

                private int EmployeeId;


                private int LocationId;

                /**
                 * Primitive doubles, so a missing coordinate reads as 0.0 and cannot be told apart
                 * from a real zero.
                 */
                private double Latitude;
                private double Longitude;

                private String MeetingDate;
                private String MeetingType;


                private String TravelTownName;

                private String VisitType;


                private String Status;
                /**
                 * Starts as an empty string, so getSearchTag returns a non-null value until
                 * setSearchTag is given null. When Gson builds the object, the initializer runs
                 * because the implicit no-argument constructor is used.
                 */
                private String mSearchTag = "";

                private int EventKey;
                private int EventId;

                private int OpdId;
                private int OpdNumber;
                private int PracticePlaceId;
                /**
                 * Left null when the JSON omits the key, and getAccompaniedByData returns that
                 * null unchanged.
                 */
                private List<AccompaniedBy> AccompaniedByData;

                public String getEventType() {
                    return EventType;
                }

                public void setEventType(String eventType) {
                    EventType = eventType;
                }

                public String getDoctorName() {
                    return DoctorName;
                }

                public void setDoctorName(String doctorName) {
                    DoctorName = doctorName;
                }

                public String getContactPointName() {
                    return ContactPointName;
                }

                public String getPracticePlaceName() {
                    return PracticePlaceName;
                }

                public String getOpdName() {
                    return OpdName;
                }

                public String getEmployeeName() {
                    return EmployeeName;
                }

                public void setEmployeeName(String employeeName) {
                    EmployeeName = employeeName;
                }

                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }

                public int getLocationId() {
                    return LocationId;
                }

                public void setLocationId(int locationId) {
                    LocationId = locationId;
                }

                public double getLatitude() {
                    return Latitude;
                }

                public void setLatitude(double latitude) {
                    Latitude = latitude;
                }

                public double getLongitude() {
                    return Longitude;
                }

                public void setLongitude(double longitude) {
                    Longitude = longitude;
                }

                public int getOpdNumber() {
                    return OpdNumber;
                }

                public String getMeetingDate() {
                    return MeetingDate;
                }

                public void setMeetingDate(String date) {
                    MeetingDate = date;
                }

                public String getMeetingType() {
                    return MeetingType;
                }

                public void setMeetingType(String meetingType) {
                    MeetingType = meetingType;
                }

                public String getEmployeeTownName() {
                    return EmployeeTownName;
                }

                public void setEmployeeTownName(String employeeTownName) {
                    EmployeeTownName = employeeTownName;
                }

                public String getTravelTownName() {
                    return TravelTownName;
                }

                public void setTravelTownName(String travelTownName) {
                    TravelTownName = travelTownName;
                }

                public String getVisitType() {
                    return VisitType;
                }

                public void setVisitType(String visitType) {
                    VisitType = visitType;
                }

                public String getStatus() {
                    return Status;
                }

                public void setStatus(String status) {
                    Status = status;
                }

                public String getSearchTag() {
                    return mSearchTag;
                }

                public void setSearchTag(String searchTag) {
                    mSearchTag = searchTag;
                }

                public int getEmployeeId() {
                    return EmployeeId;
                }

                public void setEmployeeId(int employeeId) {
                    EmployeeId = employeeId;
                }

                public String getDesignation() {
                    return Designation;
                }

                public List<AccompaniedBy> getAccompaniedByData() {
                    return AccompaniedByData;
                }

                public void setAccompaniedByData(List<AccompaniedBy> accompaniedByData) {
                    AccompaniedByData = accompaniedByData;
                }
                public int getPracticePlaceId() {
                    return PracticePlaceId;
                }

                public int getOpdId() {
                    return OpdId;
                }

                public int getEventId() {
                    return EventId;
                }

                public void setEventId(int eventId) {
                    EventId = eventId;
                }
            }

            /**
             * A companion on an event, identified by an int EmployeeId with getters only.
             * EventDetail.ReportData.AccompaniedByData uses a String ReferenceId instead, so the
             * two shapes cannot be swapped.
             */
            public static class AccompaniedBy {
                private int EmployeeId;

                private String EmployeeName;

                public int getEmployeeId() {
                    return EmployeeId;
                }

                public String getEmployeeName() {
                    return EmployeeName;
                }
            }
        }
    }

    /**
     * Call KPI report: a single ReportData of totals and per-day averages, plus per-brand detail
     * lists of EDA and slide views.
     */
    public static class CallsKpi {
        private com.belrarix.mrep.deserialize.Response Response;
        private ReportData Data;

        @SuppressWarnings("unused")
        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        public ReportData getData() {
            return Data;
        }

        public void setData(ReportData data) {
            Data = data;
        }


        /**
         * Counts are ints and per-day averages are doubles, each stored as sent. The
         * AverageTimePer values are Strings, so arithmetic on them needs parsing first. Nothing
         * here checks that PlannedCallsDone plus UnPlannedCallsDone equals TotalCallsDone.
         */
        public static class ReportData {
            private int TotalPlannedCalls;
            private double AveragePlannedCallsPerDay;
            private int PlannedCallsDone;
            private int UnPlannedCallsDone;

            private double AveragePlannedCallsDonePerDay;
            private double AverageUnPlannedCallsDonePerDay;
            private double AverageCallsDonePerDay;

            private int TotalEdaViewed;
            private double AverageEdaViewedPerDay;

            private int TotalSlideViewed;
            private double AverageSlideViewedPerDay;

            private int TotalCallsDone;
            private String AverageTimePerCall;
            private String AverageTimePerEda;
            private String AverageTimePerSlide;

            /**
             * Declared as ArrayList rather than List, with Parcelable elements, so the lists can
             * be handed without copying to Android APIs that take an ArrayList of Parcelable.
             */
            private ArrayList<EdaDetail> EdaDetails;
            private ArrayList<SlideDetail> SlideDetails;


            public int getTotalPlannedCalls() {
                return TotalPlannedCalls;
            }

            public void setTotalPlannedCalls(int totalPlannedCalls) {
                TotalPlannedCalls = totalPlannedCalls;
            }

            public double getAveragePlannedCallsPerDay() {
                return AveragePlannedCallsPerDay;
            }

            public void setAveragePlannedCallsPerDay(double averagePlannedCallsPerDay) {
                AveragePlannedCallsPerDay = averagePlannedCallsPerDay;
            }

            public int getTotalEdaViewed() {
                return TotalEdaViewed;
            }

            public void setTotalEdaViewed(int totalEdaViewed) {
                TotalEdaViewed = totalEdaViewed;
            }

            public double getAverageEdaViewedPerDay() {
                return AverageEdaViewedPerDay;
            }

            public void setAverageEdaViewedPerDay(double averageEdaViewedPerDay) {
                AverageEdaViewedPerDay = averageEdaViewedPerDay;
            }

            @SuppressWarnings("unused")
            public int getTotalSlideViewed() {
                return TotalSlideViewed;
            }

            public void setTotalSlideViewed(int totalSlideViewed) {
                TotalSlideViewed = totalSlideViewed;
            }

            public double getAverageSlideViewedPerDay() {
                return AverageSlideViewedPerDay;
            }

            public void setAverageSlideViewedPerDay(double averageSlideViewedPerDay) {
                AverageSlideViewedPerDay = averageSlideViewedPerDay;
            }

            public String getAverageTimePerCall() {
                return AverageTimePerCall;
            }

            public void setAverageTimePerCall(String averageTimePerCall) {
                AverageTimePerCall = averageTimePerCall;
            }

            public int getPlannedCallsDone() {
                return PlannedCallsDone;
            }

            public void setPlannedCallsDone(int plannedCallsDone) {
                PlannedCallsDone = plannedCallsDone;
            }

            public int getUnPlannedCallsDone() {
                return UnPlannedCallsDone;
            }

            public void setUnPlannedCallsDone(int unPlannedCallsDone) {
                UnPlannedCallsDone = unPlannedCallsDone;
            }

            public double getAveragePlannedCallsDonePerDay() {
                return AveragePlannedCallsDonePerDay;
            }

            public void setAveragePlannedCallsDonePerDay(double averagePlannedCallsDonePerDay) {
                AveragePlannedCallsDonePerDay = averagePlannedCallsDonePerDay;
            }

            public double getAverageUnPlannedCallsDonePerDay() {
                return AverageUnPlannedCallsDonePerDay;
            }

            public void setAverageUnPlannedCallsDonePerDay(double averageUnPlannedCallsDonePerDay) {
                AverageUnPlannedCallsDonePerDay = averageUnPlannedCallsDonePerDay;
            }

            public double getAverageCallsDonePerDay() {
                return AverageCallsDonePerDay;
            }

            public void setAverageCallsDonePerDay(double averageCallsDonePerDay) {
                AverageCallsDonePerDay = averageCallsDonePerDay;
            }

            public int getTotalCallsDone() {
                return TotalCallsDone;
            }

            public void setTotalCallsDone(int totalCallsDone) {
                TotalCallsDone = totalCallsDone;
            }

            public String getAverageTimePerEda() {
                return AverageTimePerEda;
            }

            public void setAverageTimePerEda(String averageTimePerEda) {
                AverageTimePerEda = averageTimePerEda;
            }

            public String getAverageTimePerSlide() {
                return AverageTimePerSlide;
            }

            public void setAverageTimePerSlide(String averageTimePerSlide) {
                AverageTimePerSlide = averageTimePerSlide;
            }

            public ArrayList<EdaDetail> getEdaDetails() {
                return EdaDetails;
            }

            public void setEdaDetails(ArrayList<EdaDetail> edaDetails) {
                EdaDetails = edaDetails;
            }

            public ArrayList<SlideDetail> getSlideDetails() {
                return SlideDetails;
            }

            public void setSlideDetails(ArrayList<SlideDetail> slideDetails) {
                SlideDetails = slideDetails;
            }

            /**
             * Per-brand EDA view counts. It is Parcelable, so instances can travel through a
             * Parcel, for example inside an Intent or Bundle.
             */
            public static class EdaDetail implements Parcelable {

                /**
                 * Android rebuilds instances through this CREATOR. createFromParcel delegates to
                 * the Parcel constructor, and newArray allocates a typed array of the requested
                 * size whose slots start null.
                 */
                public static final Creator<EdaDetail> CREATOR = new Creator<EdaDetail>() {
                    @Override
                    public EdaDetail createFromParcel(Parcel in) {
                        return new EdaDetail(in);
                    }

                    @Override
                    public EdaDetail[] newArray(int size) {
                        return new EdaDetail[size];
                    }
                };
                private int BrandId;
                private String BrandName;
                private int ViewedEda;
                private double AverageViewedEdaPerDay;
                private int TodayEdaViewed;

                /**
                 * No-argument constructor for Gson and for callers that fill the fields through
                 * setters.
                 */
                public EdaDetail() {
                }

                /**
                 * Writes five values in a fixed order: BrandId, BrandName, ViewedEda,
                 * AverageViewedEdaPerDay, TodayEdaViewed. The Parcel constructor reads in the same
                 * order, so a new field must go at the same position in both, or every later read
                 * picks up the wrong value. The flags argument is not used.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(BrandId);
                    dest.writeString(BrandName);
                    dest.writeInt(ViewedEda);
                    dest.writeDouble(AverageViewedEdaPerDay);
                    dest.writeInt(TodayEdaViewed);
                }

                /**
                 * Reads in exactly writeToParcel's order. For example, a written 7, "BrandA", 40,
                 * 2.5, 3 comes back as BrandId 7, BrandName "BrandA", ViewedEda 40,
                 * AverageViewedEdaPerDay 2.5 and TodayEdaViewed 3.
                 */
                protected EdaDetail(Parcel in) {
                    BrandId = in.readInt();
                    BrandName = in.readString();
                    ViewedEda = in.readInt();
                    AverageViewedEdaPerDay = in.readDouble();
                    TodayEdaViewed = in.readInt();
                }

                /**
                 * Returns 0 because nothing written to the Parcel is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                public int getBrandId() {
                    return BrandId;
                }

                public void setBrandId(int brandId) {
                    BrandId = brandId;
                }

                public String getBrandName() {
                    return BrandName;
                }

                public void setBrandName(String brandName) {
                    BrandName = brandName;
                }

                public int getViewedEda() {
                    return ViewedEda;
                }

                public void setViewedEda(int viewedEda) {
                    ViewedEda = viewedEda;
                }

                public double getAverageViewedEdaPerDay() {
                    return AverageViewedEdaPerDay;
                }

                public void setAverageViewedEdaPerDay(double averageViewedEdaPerDay) {
                    AverageViewedEdaPerDay = averageViewedEdaPerDay;
                }

                public int getTodayEdaViewed() {
                    return TodayEdaViewed;
                }

                public void setTodayEdaViewed(int todayEdaViewed) {
                    TodayEdaViewed = todayEdaViewed;
                }
            }

            /**
             * Mirror of EdaDetail for slides, with the same five-value Parcel layout and the same
             * rule that the write and read orders must match.
             */
            public static class SlideDetail implements Parcelable {

                public static final Creator<SlideDetail> CREATOR = new Creator<SlideDetail>() {
                    @Override
                    public SlideDetail createFromParcel(Parcel in) {
                        return new SlideDetail(in);
                    }

                    @Override
                    public SlideDetail[] newArray(int size) {
                        return new SlideDetail[size];
                    }
                };
                private int BrandId;
                private String BrandName;
                private int ViewedSlides;
                private double AverageViewedSlidesPerDay;
                private int TodaySlideViewed;

                public SlideDetail() {
                }

                /**
                 * Order: BrandId, BrandName, ViewedSlides, AverageViewedSlidesPerDay,
                 * TodaySlideViewed. The Parcel constructor must read these in the same sequence.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(BrandId);
                    dest.writeString(BrandName);
                    dest.writeInt(ViewedSlides);
                    dest.writeDouble(AverageViewedSlidesPerDay);
                    dest.writeInt(TodaySlideViewed);
                }

                /**
                 * Each read consumes the next value in the Parcel, so a skipped or reordered line
                 * shifts every field after it.
                 */
                protected SlideDetail(Parcel in) {
                    BrandId = in.readInt();
                    BrandName = in.readString();
                    ViewedSlides = in.readInt();
                    AverageViewedSlidesPerDay = in.readDouble();
                    TodaySlideViewed = in.readInt();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public int getBrandId() {
                    return BrandId;
                }

                public void setBrandId(int brandId) {
                    BrandId = brandId;
                }

                public String getBrandName() {
                    return BrandName;
                }

                public void setBrandName(String brandName) {
                    BrandName = brandName;
                }

                public int getViewedSlides() {
                    return ViewedSlides;
                }

                public void setViewedSlides(int viewedSlides) {
                    ViewedSlides = viewedSlides;
                }

                public double getAverageViewedSlidesPerDay() {
                    return AverageViewedSlidesPerDay;
                }

                public void setAverageViewedSlidesPerDay(double averageViewedSlidesPerDay) {
                    AverageViewedSlidesPerDay = averageViewedSlidesPerDay;
                }

                public int getTodaySlideViewed() {
                    return TodaySlideViewed;
                }

                public void setTodaySlideViewed(int todaySlideViewed) {
                    TodaySlideViewed = todaySlideViewed;
                }
            }
        }

        public static class BrandsEdaOrSlidesDetail {
            private int mBrandId;
            private int mViewedEdaOrSlides;

            public int getBrandId() {
                return mBrandId;
            }

            public void setBrandId(int BrandId) {
                mBrandId = BrandId;
            }

            public int getViewedEdaOrSlides() {
                return mViewedEdaOrSlides;
            }

            public void setViewedEdaOrSlides(int viewedEdaOrSlides) {
                mViewedEdaOrSlides = viewedEdaOrSlides;
            }
        }

        /**
         * Holds Message and TakenTime only, without the TotalRecords count that the ResponseData
         * shapes in this file carry.
         */
        public static class ResponseInformation {
            private String Message;

            private String TakenTime;

            public String getMessage() {
                return Message;
            }

            public void setMessage(String message) {
                Message = message;
            }

            public String getTakenTime() {
                return TakenTime;
            }

            public void setTakenTime(String takenTime) {
                TakenTime = takenTime;
            }
        }
    }

    /**
     * Event detail report: a single ReportData describing one logged event, with its people,
     * place, times and coordinates, and the brands, EDAs, gifts, samples and team entries recorded
     * for it.
     */
    public static class EventDetail {
        private com.belrarix.mrep.deserialize.Response Response;
        private ReportData Data;

        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        public void setResponse(com.belrarix.mrep.deserialize.Response response) {
            Response = response;
        }

        public ReportData getData() {
            return Data;
        }

        public void setData(ReportData data) {
            Data = data;
        }

        public static class ReportData {
            private String LoggedByName;

            private String LoggedByReferenceId;

            private String BookerName;

            /**
             * Defaults to an empty string, so getDoctorName returns "" rather than null when the
             * JSON omits the key, because Gson builds the object through the implicit no-argument
             * constructor. An explicit JSON null still stores null.
             */
            private String DoctorName = "";

            private String ChemistName;

            private String Competitor;

            private String WithMe;

            private String ContactPointName;

            private String MeetingType;

            /**
             * MeetingTypeId is a primitive int, so an absent id reads as 0; the radius and
             * practice place fields below are boxed Integers and read as null instead.
             */
            private int MeetingTypeId;

            private String Comments;

            private String Notes;

            private String EventType;

            private Integer OnRadius;

            private Integer NearRadius;

            /**
             * A boxed Integer, so an absent practice place stays null; unboxing it into an int
             * without a null check throws a NullPointerException.
             */
            private Integer PracticePlaceId;

            /**
             * Latitude with Longitude, and CheckInLatitude with CheckInLongitude, form two
             * separate coordinate pairs; all four are primitive doubles that default to 0.0 when
             * absent.
             */
            private double Latitude;

            private double CheckInLatitude;

            private double CheckInLongitude;

            private String LocationName;

            public String getLoggedByReferenceId() {
                return LoggedByReferenceId;
            }

            public void setLoggedByReferenceId(String loggedByReferenceId) {
                LoggedByReferenceId = loggedByReferenceId;
            }

            public String getLoggedByName() {
                return LoggedByName;
            }

            public void setLoggedByName(String loggedByName) {
                LoggedByName = loggedByName;
            }

            public String getBookerName() {
                return BookerName;
            }

            public void setBookerName(String bookerName) {
                BookerName = bookerName;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String doctorName) {
                DoctorName = doctorName;
            }

            public String getWithMe() { return WithMe; }

            public void setWithMe(String withMe){ WithMe = withMe; }

            public String getChemistName() {
                return ChemistName;
            }

            public void setChemistName(String chemistName) {
                ChemistName = chemistName;
            }

            public String getContactPointName() {
                return ContactPointName;
            }

            public void setContactPointName(String contactPointName) {
                ContactPointName = contactPointName;
            }

            public String getCompetitor() {
                return Competitor;
            }

            public void setCompetitor(String competitor) {
                Competitor = competitor;
            }

            public String getMeetingType() {
                return MeetingType;
            }

            public void setMeetingType(String meetingType) {
                MeetingType = meetingType;
            }

            public void setMeetingTypeId(int _meetingTypeId) {
                MeetingTypeId = _meetingTypeId;
            }

            public int getMeetingTypeId() {
                return MeetingTypeId;
            }

            /**
             * Like getNearRadius, this returns the Integer itself, so a null OnRadius is passed
             * through and callers must check for it.
             */
            public Integer getOnRadius() {
                return OnRadius;
            }

            public void setOnRadius(Integer onRadius) {
                OnRadius = onRadius;
            }

            /**
             * Returns the Integer itself, so a NearRadius the server left out stays null (the cap
             * check then uses its default). setNearRadius takes an int, so once it has been called
             * the field cannot hold null.
             */
            public Integer getNearRadius() {
                return NearRadius;
            }

            public void setNearRadius(int nearRadius) {
                NearRadius = nearRadius;
            }

            public Integer getPracticePlaceId() {
                return PracticePlaceId;
            }

            public void setPracticePlaceId(Integer practicePlaceId) {
                PracticePlaceId = practicePlaceId;
            }

            public String getComments() {
                return Comments;
            }

            public void setComments(String comments) {
                Comments = comments;
            }

            public String getNotes() {
                return Notes;
            }

            public void setNotes(String notes) {
                Notes = notes;
            }

            public String getEventType() {
                return EventType;
            }

            public void setEventType(String eventType) {
                EventType = eventType;
            }

            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double latitude) {
                Latitude = latitude;
            }

            public double getCheckInLatitude() {
                return CheckInLatitude;
            }

            public void setCheckInLatitude(double checkInLatitude) {
                CheckInLatitude = checkInLatitude;
            }

            public double getCheckInLongitude() {
                return CheckInLongitude;
            }

            public void setCheckInLongitude(double checkInLongitude) {
                CheckInLongitude = checkInLongitude;
            }

            public String getLocationName() {
                return LocationName;
            }

            public void setLocationName(String locationName) {
                LocationName = locationName;
            }

            /**
             * Declared after the methods above. Its position changes nothing for Java or for
             * Gson's field mapping, and it completes the Latitude pair.
             */
            private double Longitude;

            /**
             * Check-in time, reason, trend, dates, times, cities and duration are all Strings kept
             * exactly as received; nothing here parses or validates them.
             */
            private String CheckInTime;

            private String NotMetReason;

            private String SalesTrend;

            private String StartDate;

            private String EndDate;

            private String StartTime;

            private String EndTime;

            private String StartCity;

            private String EndCity;

            private String TimeDuration;

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double longitude) {
                Longitude = longitude;
            }

            public String getCheckInTime() {
                return CheckInTime;
            }

            public void setCheckInTime(String checkInTime) {
                CheckInTime = checkInTime;
            }

            public String getNotMetReason() {
                return NotMetReason;
            }

            public void setNotMetReason(String notMetReason) {
                NotMetReason = notMetReason;
            }

            public String getSalesTrend() {
                return SalesTrend;
            }

            public void setSalesTrend(String salesTrend) {
                SalesTrend = salesTrend;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String startTime) {
                StartTime = startTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public String getStartCity() {
                return StartCity;
            }

            public void setStartCity(String startCity) {
                StartCity = startCity;
            }

            public String getEndCity() {
                return EndCity;
            }

            public void setEndCity(String endCity) {
                EndCity = endCity;
            }

            public String getTimeDuration() {
                return TimeDuration;
            }

            public void setTimeDuration(String timeDuration) {
                TimeDuration = timeDuration;
            }

            /**
             * Element types are nested classes of CallLog, so these lists share their shape with
             * that class. Like every list here, each one stays null when its key is absent.
             */
            private List<CallLog.BrandsItem> OpenBrands;

            private List<FocusedContentsData> FocusedContents;

            private List<CallLog.Team> Teams;

            private List<PresentedEdasData> PresentedEdas;

            private List<GiftAndGiveawaysData> GiftAndGiveaways;

            private List<SamplingData> SamplingItems;

            public List<CallLog.BrandsItem> getOpenBrands() {
                return OpenBrands;
            }

            public void setOpenBrands(List<CallLog.BrandsItem> openBrands) {
                OpenBrands = openBrands;
            }

            public List<FocusedContentsData> getFocusedContents() {
                return FocusedContents;
            }

            public void setFocusedContents(List<FocusedContentsData> focusedContents) {
                FocusedContents = focusedContents;
            }

            public List<PresentedEdasData> getPresentedEdas() {
                return PresentedEdas;
            }

            public void setPresentedEdas(List<PresentedEdasData> presentedEdas) {
                PresentedEdas = presentedEdas;
            }

            public List<CallLog.Team> getTeams() {
                return Teams;
            }

            public void setTeams(List<CallLog.Team> teams) {
                Teams = teams;
            }

            public List<GiftAndGiveawaysData> getGiftAndGiveaways() {
                return GiftAndGiveaways;
            }

            public void setGiftAndGiveaways(List<GiftAndGiveawaysData> giftAndGiveaways) {
                GiftAndGiveaways = giftAndGiveaways;
            }

            public List<SamplingData> getSamplingItems() {
                return SamplingItems;
            }

            public void setSamplingItems(List<SamplingData> samplingItems) {
                SamplingItems = samplingItems;
            }

            /**
             * One focused product on the event. Quantity is read from the JSON key OrderQuantity,
             * and SoldPacks and Availability sit beside it.
             */
            public static class FocusedContentsData {
                @SerializedName("OrderQuantity")
                private int Quantity;

                private String ProductName;

                private String ProductReferenceId;

                private String SalesTrend;

                private int SoldPacks;

                private boolean Availability;

                public int getQuantity() {
                    return Quantity;
                }

                /**
                 * When AppSettings.isCompany14() is true, the argument is ignored and Quantity
                 * copies the current SoldPacks, so setSoldPacks must run first. For example,
                 * SoldPacks 5 followed by setQuantity(8) stores 5 with the flag on and 8 with it
                 * off. Gson writes the field directly, so this branch does not run during parsing.
                 */
                public void setQuantity(int quantity) {
                    // Checked on every call, so the same setter can store different values if the
                    // setting changes between calls.
                    if(AppSettings.isCompany14()){
                        // Reads the SoldPacks field as it stands at this moment: 0 on a new
                        // object, or whatever Gson parsed, if setSoldPacks has not been called.
                        Quantity = SoldPacks;
                    } else {
                        Quantity = quantity;
                    }

                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String productName) {
                    ProductName = productName;
                }

                public String getProductReferenceId() {
                    return ProductReferenceId;
                }

                public void setProductReferenceId(String productReferenceId) {
                    ProductReferenceId = productReferenceId;
                }

                public String getSalesTrend() {
                    return SalesTrend;
                }

                public void setSalesTrend(String salesTrend) {
                    SalesTrend = salesTrend;
                }

                public int getSoldPacks() {
                    return SoldPacks;
                }

                public void setSoldPacks(int soldPacks) {
                    SoldPacks = soldPacks;
                }

                public void setAvailability(boolean availability) {
                    Availability = availability;
                }

                /**
                 * Boolean getter named isAvailability; it returns false when the JSON key was
                 * absent.
                 */
                public boolean isAvailability() {
                    return Availability;
                }
            }

            /**
             * One EDA presentation shown during the event, with slide counts and times.
             * TimePerSlide and TotalEdaTime are Strings, and nothing checks ViewedSlides against
             * TotalSlides.
             */
            public static class PresentedEdasData {
                private String PresentationCode;

                private String PresentationName;

                private int BrandId;

                private String BrandName;

                private int TotalSlides;

                private int ViewedSlides;

                private String TimePerSlide;

                private String TotalEdaTime;

                private String Stage;

                public String getPresentationCode() {
                    return PresentationCode;
                }

                public void setPresentationCode(String presentationCode) {
                    PresentationCode = presentationCode;
                }

                public String getPresentationName() {
                    return PresentationName;
                }

                public void setPresentationName(String presentationName) {
                    PresentationName = presentationName;
                }

                public int getBrandId() {
                    return BrandId;
                }

                public void setBrandId(int brandId) {
                    BrandId = brandId;
                }

                public String getBrandName() {
                    return BrandName;
                }

                public void setBrandName(String brandName) {
                    BrandName = brandName;
                }

                public int getTotalSlides() {
                    return TotalSlides;
                }

                public void setTotalSlides(int totalSlides) {
                    TotalSlides = totalSlides;
                }

                public int getViewedSlides() {
                    return ViewedSlides;
                }

                public void setViewedSlides(int viewedSlides) {
                    ViewedSlides = viewedSlides;
                }

                public String getTimePerSlide() {
                    return TimePerSlide;
                }

                public void setTimePerSlide(String timePerSlide) {
                    TimePerSlide = timePerSlide;
                }

                public String getTotalEdaTime() {
                    return TotalEdaTime;
                }

                public void setTotalEdaTime(String totalEdaTime) {
                    TotalEdaTime = totalEdaTime;
                }

                public String getStage() {
                    return Stage;
                }

                public void setStage(String stage) {
                    Stage = stage;
                }
            }

            /**
             * A gift recorded on the event, with a numeric GiftId and an int GivenUnits count that
             * are both 0 when absent.
             */
            public static class GiftAndGiveawaysData {
                private int GiftId;

                private String GiftName;

                private String GiftDescription;

                private int GivenUnits;

                public int getGiftId() {
                    return GiftId;
                }

                public void setGiftId(int giftId) {
                    GiftId = giftId;
                }

                public String getGiftName() {
                    return GiftName;
                }

                public void setGiftName(String giftName) {
                    GiftName = giftName;
                }

                public String getGiftDescription() {
                    return GiftDescription;
                }

                public void setGiftDescription(String giftDescription) {
                    GiftDescription = giftDescription;
                }

                public int getGivenUnits() {
                    return GivenUnits;
                }

                public void setGivenUnits(int givenUnits) {
                    GivenUnits = givenUnits;
                }
            }

            /**
             * A sample line. Its fields carry a SampleProduct prefix, so its JSON keys differ from
             * the ProductName and ReferenceId keys used in SampleConsumption.
             */
            public static class SamplingData {
                private String SampleProductName;

                private String SampleProductReferenceId;

                private int SampleProductQuantity;

                public String getSampleProductName() {
                    return SampleProductName;
                }

                public void setSampleProductName(String sampleProductName) {
                    SampleProductName = sampleProductName;
                }

                public String getSampleProductReferenceId() {
                    return SampleProductReferenceId;
                }

                public void setSampleProductReferenceId(String sampleProductReferenceId) {
                    SampleProductReferenceId = sampleProductReferenceId;
                }

                public int getSampleProductQuantity() {
                    return SampleProductQuantity;
                }

                public void setSampleProductQuantity(int sampleProductQuantity) {
                    SampleProductQuantity = sampleProductQuantity;
                }
            }

            /**
             * Declared late in the class but mapped like the other fields; it stays null when the
             * key is absent.
             */
            private List<AccompaniedByData> AccompaniedBy;

            public List<AccompaniedByData> getAccompaniedBy() {
                return AccompaniedBy;
            }

            public void setAccompaniedBy(List<AccompaniedByData> accompaniedBy) {
                AccompaniedBy = accompaniedBy;
            }

            /**
             * A companion identified by a String ReferenceId and a Name, unlike the DayWiseCalls
             * AccompaniedBy, which uses an int EmployeeId.
             */
            public static class AccompaniedByData {
                private String ReferenceId;

                private String Name;

                public String getReferenceId() {
                    return ReferenceId;
                }

                public void setReferenceId(String referenceId) {
                    ReferenceId = referenceId;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }
            }

        }

    }

    /**
     * Sale summary report: Data lists product names with their sold unit counts.
     */
    public static class SaleSummary {
        private com.belrarix.mrep.deserialize.Response Response;

        /**
         * Inside SaleSummary the simple name Data refers to the nested Data class, so the field
         * named Data has the type List of that class.
         */
        private List<Data> Data;

        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        public void setResponse(com.belrarix.mrep.deserialize.Response response) {
            Response = response;
        }

        public List<Data> getData() {
            return Data;
        }

        public void setData(List<Data> data) {
            Data = data;
        }

        public static class Data {
            private String ProductName;
            private int SoldUnits;

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public int getSoldUnits() {
                return SoldUnits;
            }

            public void setSoldUnits(int soldUnits) {
                SoldUnits = soldUnits;
            }
        }

    }

    /**
     * Sale comparison report: a Summary of current against previous sold units, one Data row per
     * area, and Filters, a Parcelable set holding a product and four dates.
     */
    public static class SaleComparison {
        private com.belrarix.mrep.deserialize.Response Response;

        /**
         * Summary here is the nested SaleComparison.Summary, not the deserialize.Summary used by
         * VisitDeviation, which is why the getter spells out SaleComparison.Summary.
         */
        private Summary Summary;

        private List<Data> Data;

        /**
         * This level has getters only, so its three fields are filled by deserialization.
         */
        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        public SaleComparison.Summary getSummary() {
            return Summary;
        }

        public List<Data> getData() {
            return Data;
        }

        /**
         * Totals across all areas. Difference is stored as sent, and nothing here recomputes it
         * from the two unit counts.
         */
        public static class Summary {
            private int CurrentSoldUnits;

            private int PreviousSoldUnits;

            private int Difference;

            public int getCurrentSoldUnits() {
                return CurrentSoldUnits;
            }

            public void setCurrentSoldUnits(int currentSoldUnits) {
                CurrentSoldUnits = currentSoldUnits;
            }

            public int getPreviousSoldUnits() {
                return PreviousSoldUnits;
            }

            public void setPreviousSoldUnits(int previousSoldUnits) {
                PreviousSoldUnits = previousSoldUnits;
            }

            public int getDifference() {
                return Difference;
            }

            public void setDifference(int difference) {
                Difference = difference;
            }
        }

        /**
         * Per-area comparison: sale amounts are doubles and sold units are ints, for both the
         * current and the previous side, with Difference as an int taken as received.
         */
        public static class Data {
            private int AreaId;

            private String AreaName;

            private double CurrentSaleAmount;

            private int CurrentSoldUnits;

            private double PreviousSaleAmount;

            private int PreviousSoldUnits;

            private int Difference;

            public int getAreaId() {
                return AreaId;
            }

            public void setAreaId(int areaId) {
                AreaId = areaId;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String areaName) {
                AreaName = areaName;
            }

            public double getCurrentSaleAmount() {
                return CurrentSaleAmount;
            }

            public void setCurrentSaleAmount(double currentSaleAmount) {
                CurrentSaleAmount = currentSaleAmount;
            }

            public int getCurrentSoldUnits() {
                return CurrentSoldUnits;
            }

            public void setCurrentSoldUnits(int currentSoldUnits) {
                CurrentSoldUnits = currentSoldUnits;
            }

            public double getPreviousSaleAmount() {
                return PreviousSaleAmount;
            }

            public void setPreviousSaleAmount(double previousSaleAmount) {
                PreviousSaleAmount = previousSaleAmount;
            }

            public int getPreviousSoldUnits() {
                return PreviousSoldUnits;
            }

            public void setPreviousSoldUnits(int previousSoldUnits) {
                PreviousSoldUnits = previousSoldUnits;
            }

            public int getDifference() {
                return Difference;
            }

            public void setDifference(int difference) {
                Difference = difference;
            }
        }

        /**
         * Filter values for the comparison. Parcelable lets them pass through a Parcel, and the
         * four Joda DateTime values travel through Java serialization because DateTime is
         * Serializable.
         */
        public static class Filters implements Parcelable {
            public static final Creator<Filters> CREATOR = new Creator<Filters>() {
                @Override
                public Filters createFromParcel(Parcel in) {
                    return new Filters(in);
                }

                @Override
                public Filters[] newArray(int size) {
                    return new Filters[size];
                }
            };
            /**
             * On a new Filters, productId starts at 0 and every other field at null.
             */
            private int productId;

            private DateTime currentDate1;
            private DateTime currentDate2;
            private DateTime previousDate1;
            private DateTime previousDate2;
            private String productName;

            /**
             * Leaves every date null; writeToParcel then writes null Serializables, which read
             * back as null.
             */
            public Filters() {

            }

            /**
             * Each readSerializable result is cast to DateTime. If this order differs from
             * writeToParcel, a date lands in the wrong field, or a cast fails once the types no
             * longer line up.
             */
            protected Filters(Parcel in) {
                productId = in.readInt();
                productName = in.readString();
                // readSerializable returns null for a date written as null, and casting null to
                // DateTime succeeds, so an unset date survives the round trip.
                currentDate1 = (DateTime) in.readSerializable();
                currentDate2 = (DateTime) in.readSerializable();
                previousDate1 = (DateTime) in.readSerializable();
                previousDate2 = (DateTime) in.readSerializable();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes productId, productName, then the dates in the order currentDate1,
             * currentDate2, previousDate1, previousDate2; the Parcel constructor reads them back
             * in this same order. A null date is written as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(productId);
                dest.writeString(productName);
                dest.writeSerializable(currentDate1);
                dest.writeSerializable(currentDate2);
                dest.writeSerializable(previousDate1);
                dest.writeSerializable(previousDate2);
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public DateTime getCurrentDate1() {
                return currentDate1;
            }

            public void setCurrentDate1(DateTime currentDate1) {
                this.currentDate1 = currentDate1;
            }

            public DateTime getCurrentDate2() {
                return currentDate2;
            }

            public void setCurrentDate2(DateTime currentDate2) {
                this.currentDate2 = currentDate2;
            }

            public DateTime getPreviousDate1() {
                return previousDate1;
            }

            public void setPreviousDate1(DateTime previousDate1) {
                this.previousDate1 = previousDate1;
            }

            public DateTime getPreviousDate2() {
                return previousDate2;
            }

            public void setPreviousDate2(DateTime previousDate2) {
                this.previousDate2 = previousDate2;
            }
        }
    }

    /**
     * Contact point report: Data lists rows per employee, meeting date and contact point, with
     * planned and executed times and coordinates; its Response uses the nested type declared at
     * the end.
     */
    public static class ContactPointReport {
        private List<ReportData> Data;
        /**
         * Inside this class the simple name Response resolves to the nested
         * ContactPointReport.Response, not to com.belrarix.mrep.deserialize.Response.
         */
        private Response Response;

        public List<ReportData> getData() {
            return Data;
        }

        public void setData(List<ReportData> data) {
            Data = data;
        }

        public ContactPointReport.Response getResponse() {
            return Response;
        }

        public void setResponse(ContactPointReport.Response response) {
            Response = response;
        }

        /**
         * PlanTime and ExecutionTime are Strings as received, so comparing them needs parsing
         * first. Latitude and Longitude default to 0.0 when absent.
         */
        public static class ReportData {
            private String EmployeeReferenceId;

            private String EmployeeName;

            private String TerritoryCode;

            private String MeetingDate;

            private String ContactPointName;

            private String PlanTime;

            private String ExecutionTime;

            private double Latitude;

            private double Longitude;

            public String getEmployeeReferenceId() {
                return EmployeeReferenceId;
            }

            public void setEmployeeReferenceId(String employeeReferenceId) {
                EmployeeReferenceId = employeeReferenceId;
            }

            public String getEmployeeName() {
                return EmployeeName;
            }

            public void setEmployeeName(String employeeName) {
                EmployeeName = employeeName;
            }

            public String getTerritoryCode() {
                return TerritoryCode;
            }

            public void setTerritoryCode(String territoryCode) {
                TerritoryCode = territoryCode;
            }

            public String getMeetingDate() {
                return MeetingDate;
            }

            public void setMeetingDate(String meetingDate) {
                MeetingDate = meetingDate;
            }

            public String getContactPointName() {
                return ContactPointName;
            }

            public void setContactPointName(String contactPointName) {
                ContactPointName = contactPointName;
            }

            public String getPlanTime() {
                return PlanTime;
            }

            public void setPlanTime(String planTime) {
                PlanTime = planTime;
            }

            public String getExecutionTime() {
                return ExecutionTime;
            }

            public void setExecutionTime(String executionTime) {
                ExecutionTime = executionTime;
            }

            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double latitude) {
                Latitude = latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double longitude) {
                Longitude = longitude;
            }
        }

        /**
         * Same three fields as TravellingMileage.ResponseData and StockLookup.ResponseData,
         * declared again as a separate type.
         */
        public static class Response {
            private String Message;

            private String TakenTime;

            private int TotalRecords;

            public String getMessage() {
                return Message;
            }

            public void setMessage(String message) {
                Message = message;
            }

            public String getTakenTime() {
                return TakenTime;
            }

            public void setTakenTime(String takenTime) {
                TakenTime = takenTime;
            }

            public int getTotalRecords() {
                return TotalRecords;
            }

            public void setTotalRecords(int totalRecords) {
                TotalRecords = totalRecords;
            }
        }

    }

    /**
     * Team-wise sales. Each TeamData wraps rep-wise item rows and a Total, and GrandTotal reuses
     * RepWiseSaleDetails' own type, so changing those RepWise classes changes this report's shape
     * too. Only getters are offered here.
     */
    public static class TeamWiseSaleDetails {
        private List<TeamData> Data;
        private RepWiseSaleDetails.GrandTotal GrandTotal;
        private com.belrarix.mrep.deserialize.Response Response;

        public List<TeamData> getData() {
            return Data;
        }

        public RepWiseSaleDetails.GrandTotal getGrandTotal() {
            return GrandTotal;
        }

        public com.belrarix.mrep.deserialize.Response getResponse() {
            return Response;
        }

        /**
         * Has only the four-argument constructor and getters, so its values do not change after it
         * is built. When Gson builds one from JSON it cannot call that constructor, so it
         * allocates the object without running any constructor.
         */
        public static class TeamData {

            private String TeamId;

            private String TeamName;

            private List<RepWiseSaleDetails.ReportData> ItemsSale;

            private RepWiseSaleDetails.ReportData.Total Total;

            /**
             * Stores the given references as they are, so the item list stays shared with the
             * caller rather than copied.
             */
            public TeamData(String teamId, String teamName, List<RepWiseSaleDetails.ReportData> itemsSale, RepWiseSaleDetails.ReportData.Total total) {
                TeamId = teamId;
                TeamName = teamName;
                ItemsSale = itemsSale;
                Total = total;
            }

            public List<RepWiseSaleDetails.ReportData> getItemsSale() {
                return ItemsSale;
            }

            public String getTeamId() {
                return TeamId;
            }

            public String getTeamName() {
                return TeamName;
            }

            public RepWiseSaleDetails.ReportData.Total getTotal() {
                return Total;
            }
        }
    }

    /**
     * Rep-wise sales. Data lists items, each with per-employee sales and a Total; GrandTotal holds
     * report-wide figures; NextUrl and Response have getters only.
     */
    public static class RepWiseSaleDetails {
        /**
         * Has a getter but no setter, so its value comes from the JSON and is null when the key is
         * absent.
         */
        private String NextUrl;
        private GrandTotal GrandTotal;
        private List<ReportData> Data;
        private ResponseInformation Response;

        public String getNextUrl() {
            return NextUrl;
        }

        public GrandTotal getGrandTotal() {
            return GrandTotal;
        }

        public void setGrandTotal(GrandTotal grandTotal) {
            GrandTotal = grandTotal;
        }

        public List<ReportData> getData() {
            return Data;
        }

        public void setData(List<ReportData> data) {
            Data = data;
        }

        public ResponseInformation getResponse() {
            return Response;
        }

        public void setResponse(ResponseInformation response) {
            Response = response;
        }

        /**
         * Report-wide totals. Golm and Goly are ints, while sale, target and achievement are
         * doubles, all stored as received; TargetAchievement is not computed from SaleValue and
         * TargetValue here.
         */
        public static class GrandTotal {
            private int Golm;
            private int Goly;
            private double SaleValue;
            private double TargetValue;
            private double TargetAchievement;

            public int getGolm() {
                return Golm;
            }

            public void setGolm(int golm) {
                this.Golm = golm;

            }

            public int getGoly() {
                return Goly;
            }

            public void setGoly(int goly) {
                this.Goly = goly;

            }

            public double getSaleValue() {
                return SaleValue;
            }

            public void setSaleValue(double saleValue) {
                SaleValue = saleValue;
            }

            public double getTargetValue() {
                return TargetValue;
            }

            public void setTargetValue(double targetValue) {
                TargetValue = targetValue;
            }

            public double getTargetAchievement() {
                return TargetAchievement;
            }

            public void setTargetAchievement(double targetAchievement) {
                TargetAchievement = targetAchievement;
            }
        }

        public static class ReportData {
            private String ItemId;
            private String ItemName;
            /**
             * Starts as an empty list because the implicit no-argument constructor runs the
             * initializer. The JSON key is Sales, even though the accessors are named
             * getSalesInformation and setSalesInformation.
             */
            private List<SalesInformation> Sales = new ArrayList<>();
            private ReportData.Total Total;

            public String getItemId() {
                return ItemId;
            }

            public void setItemId(String itemId) {
                ItemId = itemId;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String itemName) {
                ItemName = itemName;
            }

            public List<SalesInformation> getSalesInformation() {
                return Sales;
            }

            public void setSalesInformation(List<SalesInformation> salesInformation) {
                Sales = salesInformation;
            }

            public ReportData.Total getTotal() {
                return Total;
            }

            public void setTotal(ReportData.Total total) {
                Total = total;
            }

            /**
             * One employee's figures for the item: the same numeric fields as GrandTotal, plus
             * EmployeeName.
             */
            public static class SalesInformation {
                private String EmployeeName;
                private int Golm;
                private int Goly;
                private double SaleValue;
                private double TargetValue;
                private double TargetAchievement;

                public String getEmployeeName() {
                    return EmployeeName;
                }

                public void setEmployeeName(String employeeName) {
                    EmployeeName = employeeName;
                }

                public int getGolm() {
                    return Golm;
                }

                public void setGolm(int golm) {
                    Golm = golm;
                }

                public int getGoly() {
                    return Goly;
                }

                public void setGoly(int goly) {
                    Goly = goly;
                }

                public double getSaleValue() {
                    return SaleValue;
                }

                public void setSaleValue(double saleValue) {
                    SaleValue = saleValue;
                }

                public double getTargetValue() {
                    return TargetValue;
                }

                public void setTargetValue(double targetValue) {
                    TargetValue = targetValue;
                }

                public double getTargetAchievement() {
                    return TargetAchievement;
                }

                public void setTargetAchievement(double targetAchievement) {
                    TargetAchievement = targetAchievement;
                }
            }

            /**
             * An item total that adds last-year and last-month sale values to GrandTotal's fields.
             * TeamWiseSaleDetails.TeamData reuses this type for its team totals.
             */
            public static class Total {
                private double SaleValue;
                private double TargetValue;
                private double TargetAchievement;
                private double LastYearSaleValue;
                private double LastMonthSaleValue;
                private int Golm;
                private int Goly;
                private boolean mHideTotalHeader;

                public double getSaleValue() {
                    return SaleValue;
                }

                public void setSaleValue(double saleValue) {
                    SaleValue = saleValue;
                }

                public double getTargetValue() {
                    return TargetValue;
                }

                public void setTargetValue(double targetValue) {
                    TargetValue = targetValue;
                }

                public double getTargetAchievement() {
                    return TargetAchievement;
                }

                public void setTargetAchievement(double targetAchievement) {
                    TargetAchievement = targetAchievement;
                }

                public double getLastYearSaleValue() {
                    return LastYearSaleValue;
                }

                public void setLastYearSaleValue(double lastYearSaleValue) {
                    LastYearSaleValue = lastYearSaleValue;
                }

                public double getLastMonthSaleValue() {
                    return LastMonthSaleValue;
                }

                public void setLastMonthSaleValue(double lastMonthSaleValue) {
                    LastMonthSaleValue = lastMonthSaleValue;
                }

                public int getGolm() {
                    return Golm;
                }

                public void setGolm(int golm) {
                    Golm = golm;
                }

                public int getGoly() {
                    return Goly;
                }

                public void setGoly(int goly) {
                    Goly = goly;
                }

                public boolean isHideTotalHeader() {
                    return mHideTotalHeader;
                }

                public void setHideTotalHeader(boolean hideTotalHeader) {
                    mHideTotalHeader = hideTotalHeader;
                }
            }
        }

        /**
         * Holds Message and TakenTime with getters only; it has the same fields as
         * CallsKpi.ResponseInformation but is a separate type.
         */
        public static class ResponseInformation {
            private String Message;

            private String TakenTime;

            public String getMessage() {
                return Message;
            }

            public String getTakenTime() {
                return TakenTime;
            }

        }
    }
}
