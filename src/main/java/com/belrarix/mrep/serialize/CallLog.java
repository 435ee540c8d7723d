/*
 * Holds one logged call as a data object that travels two ways: as JSON through Gson, using field
 * names and @SerializedName overrides, and between Android components as a Parcelable. Nested
 * classes model the repeated parts of a call: feedback question choices, samples, check-in
 * locations, brand sales, teams, presentation slides and gifts. Each nested class writes its
 * fields in a fixed order in writeToParcel, and a protected Parcel constructor reads them back in
 * that same order, reached through its static CREATOR. CallLog.writeToParcel embeds these children
 * as typed lists, so unparceling a call rebuilds every child through that child's CREATOR. Setters
 * assign without checks, so any field may be null or zero.
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.entity.LoggedCampChoicesEntity;

/**
 * Under Gson's default naming, every unannotated field's own name is its JSON key, so renaming a
 * field here changes what is sent and received.
 */
public class CallLog implements Parcelable {
    private int CallEventId;
    private int MeetingTypeId;
    private int EmployeeId;
    private String EmployeeReferenceId;
    private String ProductName;
    private String Stage;
    private String Notes;
    private String Competitor;
    private String RequestDate;
    private String Comments;
    private int Status;
    private String DoctorRequestNotes;
    private int NotMetReasonId;
    private String BookerName;

    private String WithMe;
    /**
     * Gson reads and writes this field under the key RequestExpectedDate rather than ExpectedDate;
     * in the parcel it sits between NotMetReasonId and AccompaniedBy.
     */
    @SerializedName("RequestExpectedDate")
    private String ExpectedDate;

    /**
     * These two lowercase names are, under default naming, also the JSON keys, so they differ in
     * case from the capitalized keys around them.
     */
    private String totalScore;
    private String coacheeId;

    /**
     * Parceled with writeStringList, so a null list comes back as null, while an empty list comes
     * back empty.
     */
    private List<String> AccompaniedBy;

    private List<SampleItemsBean> SampleItems;

    private List<LoggedPresentation> LoggedPresentations;

    private List<GiftItems> GiftAndGiveawaysItems;

    private List<FeedbackBean> Feedback;

    /**
     * In expression context the simple name Contents means this field rather than the Contents
     * class, so Contents.CREATOR here would resolve against the field; the parcel constructor
     * therefore spells the class out in full.
     */
    private List<Contents> Contents;

    /**
     * This list is the only one here parceled with the untyped writeList, so each element carries
     * a type tag. Because the constructor allocates the list before reading, a null DoctorRequest
     * comes back as an empty list, unlike the typed lists.
     */
    private List<Integer> DoctorRequest;

    /**
     * This field is declared as ArrayList rather than List, so its getter and setter require and
     * return an ArrayList.
     */
    private ArrayList<LocationsBean> Locations;
    private List<BrandsItem> OpenBrands;
    private List<Team> Teams;

    private List<String> ProductNames;
    private String EventKey;
    private String SalesTrend;
    /**
     * This type comes from another package and is parceled through its own CREATOR as the very
     * last entry of the call's parcel.
     */
    private List<LoggedCampChoicesEntity> LoggedCamps;


    public List<String> getAccompaniedBy() {
        return AccompaniedBy;
    }

    public String getBookerName() {
        return BookerName;
    }

    public int getCallEventId() {
        return CallEventId;
    }

    public String getCoacheeId() {
        return coacheeId;
    }

    public String getComments() {
        return Comments;
    }

    public String getCompetitor() {
        return Competitor;
    }

    /**
     * The element type is written fully qualified to match the parcel constructor, where the field
     * named Contents would otherwise shadow the class name.
     */
    public void setContents(List<com.belrarix.mrep.serialize.Contents> contents) {
        Contents = contents;
    }

    public List<com.belrarix.mrep.serialize.Contents> getContents() {
        return Contents;
    }

    public List<Integer> getDoctorRequest() {
        return DoctorRequest;
    }

    public String getDoctorRequestNotes() {
        return DoctorRequestNotes;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public String getEmployeeReferenceId() {
        return EmployeeReferenceId;
    }

    public String getEventKey() {
        return EventKey;
    }

    public String getExpectedDate() {
        return ExpectedDate;
    }

    public List<FeedbackBean> getFeedback() {
        return Feedback;
    }

    public List<GiftItems> getGiftAndGiveawaysItems() {
        return GiftAndGiveawaysItems;
    }

    public ArrayList<LocationsBean> getLocations() {
        return Locations;
    }

    public List<LoggedCampChoicesEntity> getLoggedCamps() {
        return LoggedCamps;
    }

    public List<LoggedPresentation> getLoggedPresentations() {
        return LoggedPresentations;
    }

    public int getMeetingTypeId() {
        return MeetingTypeId;
    }

    public int getNotMetReasonId() {
        return NotMetReasonId;
    }

    public String getNotes() {
        return Notes;
    }

    public List<BrandsItem> getOpenBrands() {
        return OpenBrands;
    }

    public String getProductName() {
        return ProductName;
    }

    public List<String> getProductNames() {
        return ProductNames;
    }

    public String getRequestDate() {
        return RequestDate;
    }

    public String getSalesTrend() {
        return SalesTrend;
    }

    public List<SampleItemsBean> getSampleItems() {
        return SampleItems;
    }

    public String getStage() {
        return Stage;
    }

    public int getStatus() {
        return Status;
    }

    public List<Team> getTeams() {
        return Teams;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getWithMe() {
        return WithMe;
    }

    /**
     * Each list setter stores the caller's list itself, so later changes to that list show through
     * this object and end up in the next parcel or JSON written from it.
     */
    public void setAccompaniedBy(List<String> AccompaniedBy) {
        this.AccompaniedBy = AccompaniedBy;
    }

    public void setBookerName(String BookerName) {
        this.BookerName = BookerName;
    }

    public void setCallEventId(int CallEventId) {
        this.CallEventId = CallEventId;
    }

    public void setCoacheeId(String coacheeId) {
        this.coacheeId = coacheeId;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public void setCompetitor(String Competitor) {
        this.Competitor = Competitor;
    }

    public void setDoctorRequest(List<Integer> DoctorRequest) {
        this.DoctorRequest = DoctorRequest;
    }

    public void setDoctorRequestNotes(String DoctorRequestNotes) {
        this.DoctorRequestNotes = DoctorRequestNotes;
    }

    public void setEmployeeId(int EmployeeId) {
        this.EmployeeId = EmployeeId;
    }

    public void setEmployeeReferenceId(String EmployeeReferenceId) {
        this.EmployeeReferenceId = EmployeeReferenceId;
    }

    public void setEventKey(String EventKey) {
        this.EventKey = EventKey;
    }

    public void setExpectedDate(String ExpectedDate) {
        this.ExpectedDate = ExpectedDate;
    }

    public void setFeedback(List<FeedbackBean> Feedback) {
        this.Feedback = Feedback;
    }

    public void setGiftAndGiveawaysItems(List<GiftItems> GiftAndGiveawaysItems) {
        this.GiftAndGiveawaysItems = GiftAndGiveawaysItems;
    }

    public void setLocations(ArrayList<LocationsBean> Locations) {
        this.Locations = Locations;
    }

    public void setLoggedCamps(List<LoggedCampChoicesEntity> LoggedCamps) {
        this.LoggedCamps = LoggedCamps;
    }

    public void setLoggedPresentations(List<LoggedPresentation> LoggedPresentations) {
        this.LoggedPresentations = LoggedPresentations;
    }

    public void setMeetingTypeId(int MeetingTypeId) {
        this.MeetingTypeId = MeetingTypeId;
    }

    public void setNotMetReasonId(int NotMetReasonId) {
        this.NotMetReasonId = NotMetReasonId;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public void setOpenBrands(List<BrandsItem> OpenBrands) {
        this.OpenBrands = OpenBrands;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setProductNames(List<String> ProductNames) {
        this.ProductNames = ProductNames;
    }

    public void setRequestDate(String RequestDate) {
        this.RequestDate = RequestDate;
    }

    public void setSalesTrend(String SalesTrend) {
        this.SalesTrend = SalesTrend;
    }

    public void setSampleItems(List<SampleItemsBean> SampleItems) {
        this.SampleItems = SampleItems;
    }

    public void setStage(String Stage) {
        this.Stage = Stage;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setTeams(List<Team> Teams) {
        this.Teams = Teams;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setWithMe(String WithMe) {
        this.WithMe = WithMe;
    }

    /**
     * Pairs a QuestionId with a list of integer Choices; it is parceled as one int followed by an
     * untyped list.
     */
    public static class FeedbackBean implements Parcelable {
        private int QuestionId;

        private List<Integer> Choices;

        public FeedbackBean() {
        }

        /**
         * Android looks this static field up by the name CREATOR when unparceling; newArray
         * supports parceled arrays of this type.
         */
        public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
            @Override
            public FeedbackBean createFromParcel(Parcel in) {
                return new FeedbackBean(in);
            }

            @Override
            public FeedbackBean[] newArray(int size) {
                return new FeedbackBean[size];
            }
        };

        public List<Integer> getChoices() {
            return Choices;
        }

        public int getQuestionId() {
            return QuestionId;
        }

        public void setChoices(List<Integer> Choices) {
            this.Choices = Choices;
        }

        public void setQuestionId(int QuestionId) {
            this.QuestionId = QuestionId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.QuestionId);
            // writeList writes a count and then each element with a type tag. A null Choices list
            // writes a count of -1, which the constructor below turns into an empty list.
            dest.writeList(this.Choices);
        }

        protected FeedbackBean(Parcel in) {
            this.QuestionId = in.readInt();
            // The list must exist before readList, because readList appends into the list it is
            // given rather than creating one.
            this.Choices = new ArrayList<Integer>();
            // Integer's class loader is enough because the elements are boxed ints, which the
            // parcel decodes without loading app classes.
            in.readList(this.Choices, Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }
    }

    /**
     * Two ints, Quantity then ProductId; both directions below must keep that order.
     */
    public static class SampleItemsBean implements Parcelable {
        private int Quantity;

        private int ProductId;

        public int getProductId() {
            return ProductId;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public SampleItemsBean() {
        }

        public static final Creator<SampleItemsBean> CREATOR = new Creator<SampleItemsBean>() {
            @Override
            public SampleItemsBean createFromParcel(Parcel in) {
                return new SampleItemsBean(in);
            }

            @Override
            public SampleItemsBean[] newArray(int size) {
                return new SampleItemsBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both values are ints, so swapping the order on one side only would not fail. It
            // would silently exchange them: quantity 3 for product 42 would come back as quantity
            // 42 for product 3.
            dest.writeInt(this.Quantity);
            dest.writeInt(this.ProductId);
        }

        /**
         * Mirrors writeToParcel field for field; any field added to one side must be added at the
         * same position on the other.
         */
        protected SampleItemsBean(Parcel in) {
            this.Quantity = in.readInt();
            this.ProductId = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One check-in point: a place label, coordinates, a time string, cell tower text and a
     * distance.
     */
    public static class LocationsBean implements Parcelable {

        /**
         * Gson maps the JSON key CheckIn onto LocationOn.
         */
        @SerializedName("CheckIn")
        private String LocationOn;
        private double Latitude;
        private double Longitude;
        /**
         * Gson maps the JSON key CheckInTime onto DateTime.
         */
        @SerializedName("CheckInTime")
        private String DateTime;
        private String CellTowerInfo;
        private double Distance;

        public String getCellTowerInfo() {
            return CellTowerInfo;
        }

        public String getDateTime() {
            return DateTime;
        }

        public double getDistance() {
            return Distance;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getLocationOn() {
            return LocationOn;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setCellTowerInfo(String cellTowerInfo) {
            CellTowerInfo = cellTowerInfo;
        }

        public void setDateTime(String DateTime) {
            this.DateTime = DateTime;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLocationOn(String LocationOn) {
            this.LocationOn = LocationOn;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public static final Creator<LocationsBean> CREATOR = new Creator<LocationsBean>() {
            @Override
            public LocationsBean createFromParcel(Parcel in) {
                return new LocationsBean(in);
            }

            @Override
            public LocationsBean[] newArray(int size) {
                return new LocationsBean[size];
            }
        };

        public LocationsBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is string, double, double, string, string, double. If the reader took
            // DateTime before Latitude, it would read the string slot where a double was written
            // and shift every later field.
            dest.writeString(this.LocationOn);
            dest.writeDouble(this.Latitude);
            dest.writeDouble(this.Longitude);
            dest.writeString(this.DateTime);
            dest.writeString(this.CellTowerInfo);
            dest.writeDouble(this.Distance);
        }

        /**
         * The constructor reads back in exactly the order writeToParcel used; a string written as
         * null reads back as null.
         */
        protected LocationsBean(Parcel in) {
            this.LocationOn = in.readString();
            this.Latitude = in.readDouble();
            this.Longitude = in.readDouble();
            this.DateTime = in.readString();
            this.CellTowerInfo = in.readString();
            this.Distance = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One brand sales entry; four of its fields carry JSON keys that differ from their Java names.
     */
    public static class BrandsItem implements Parcelable {
        private String EventKey;

        @SerializedName("BrandName")
        private String Brand;
        /**
         * The JSON key is SaleTrend, spelled differently from the field SalesTrend, so a search
         * for the field name will not find the key.
         */
        @SerializedName("SaleTrend")
        private String SalesTrend;
        /**
         * LocationId is exchanged as DoctorLocationId in JSON.
         */
        @SerializedName("DoctorLocationId")
        private int LocationId;
        /**
         * NoPacks is exchanged as SoldPacks in JSON.
         */
        @SerializedName("SoldPacks")
        private int NoPacks;

        private int ProductId;

        public String getBrand() {
            return Brand;
        }

        public String getEventKey() {
            return EventKey;
        }

        public int getLocationId() {
            return LocationId;
        }

        public int getNoPacks() {
            return NoPacks;
        }

        public int getProductId() {
            return ProductId;
        }

        public String getSalesTrend() {
            return SalesTrend;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setEventKey(String EventKey) {
            this.EventKey = EventKey;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public void setNoPacks(int NoPacks) {
            this.NoPacks = NoPacks;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public void setSalesTrend(String SalesTrend) {
            this.SalesTrend = SalesTrend;
        }

        public static final Creator<BrandsItem> CREATOR = new Creator<BrandsItem>() {
            @Override
            public BrandsItem createFromParcel(Parcel in) {
                return new BrandsItem(in);
            }

            @Override
            public BrandsItem[] newArray(int size) {
                return new BrandsItem[size];
            }
        };

        public BrandsItem() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three strings come first, then the three ints; the constructor below follows the
            // same sequence.
            dest.writeString(this.EventKey);
            dest.writeString(this.Brand);
            dest.writeString(this.SalesTrend);
            dest.writeInt(this.LocationId);
            dest.writeInt(this.NoPacks);
            dest.writeInt(this.ProductId);
        }

        protected BrandsItem(Parcel in) {
            this.EventKey = in.readString();
            this.Brand = in.readString();
            this.SalesTrend = in.readString();
            this.LocationId = in.readInt();
            this.NoPacks = in.readInt();
            this.ProductId = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * The fields have no private modifier, so other classes in this package can read and write
     * them directly, bypassing the setters.
     */
    public static class Team implements Parcelable {
        /**
         * Gson maps the JSON key TeamName onto Name.
         */
        @SerializedName("TeamName")
        String Name;
        /**
         * The JSON key is TeamId, yet the value is held as a String, so a numeric JSON value has
         * to be accepted as a string by Gson.
         */
        @SerializedName("TeamId")
        String ReferenceId;
        String EventKey;

        public String getEventKey() {
            return EventKey;
        }

        public String getName() {
            return Name;
        }

        public String getReferenceId() {
            return ReferenceId;
        }

        public void setEventKey(String EventKey) {
            this.EventKey = EventKey;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setReferenceId(String ReferenceId) {
            this.ReferenceId = ReferenceId;
        }

        public static final Creator<Team> CREATOR = new Creator<Team>() {
            @Override
            public Team createFromParcel(Parcel in) {
                return new Team(in);
            }

            @Override
            public Team[] newArray(int size) {
                return new Team[size];
            }
        };

        public Team() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This writes three strings in the order Name, ReferenceId, EventKey, matching the
            // constructor below.
            dest.writeString(this.Name);
            dest.writeString(this.ReferenceId);
            dest.writeString(this.EventKey);
        }

        protected Team(Parcel in) {
            this.Name = in.readString();
            this.ReferenceId = in.readString();
            this.EventKey = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One viewed presentation slide with its product, content and event ids, slide identity, watch
     * time, coordinates, rating and slide start and end time strings.
     */
    public static class LoggedPresentation implements Parcelable {
        private int ViewIndex;

        private int ProductId;

        private int ContentId;

        private int EventId;
        private String PresentationCode;
        private int SlideIndex;
        private String SlideCode;
        private String SlideName;
        private String DownloadLink;
        /**
         * This is the only long here; it must be written with writeLong and read with readLong.
         * Reading it as an int would consume only part of its slot and throw every later read off.
         */
        private long WatchedDuration;
        private double Latitude;
        private double Longitude;
        private double Rating;
        private String StartSlideTime;
        private String EndSlideTime;
        private String EventKey;
        private String SalesTrend;

        public int getContentId() {
            return ContentId;
        }

        public String getDownloadLink() {
            return DownloadLink;
        }

        public String getEndSlideTime() {
            return EndSlideTime;
        }

        public int getEventId() {
            return EventId;
        }

        public String getEventKey() {
            return EventKey;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getPresentationCode() {
            return PresentationCode;
        }

        public int getProductId() {
            return ProductId;
        }

        public double getRating() {
            return Rating;
        }

        public String getSalesTrend() {
            return SalesTrend;
        }

        public String getSlideCode() {
            return SlideCode;
        }

        public int getSlideIndex() {
            return SlideIndex;
        }

        public String getSlideName() {
            return SlideName;
        }

        public String getStartSlideTime() {
            return StartSlideTime;
        }

        public int getViewIndex() {
            return ViewIndex;
        }

        public long getWatchedDuration() {
            return WatchedDuration;
        }

        public void setContentId(int ContentId) {
            this.ContentId = ContentId;
        }

        public void setDownloadLink(String DownloadLink) {
            this.DownloadLink = DownloadLink;
        }

        public void setEndSlideTime(String EndSlideTime) {
            this.EndSlideTime = EndSlideTime;
        }

        public void setEventId(int EventId) {
            this.EventId = EventId;
        }

        public void setEventKey(String EventKey) {
            this.EventKey = EventKey;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setPresentationCode(String PresentationCode) {
            this.PresentationCode = PresentationCode;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public void setRating(double Rating) {
            this.Rating = Rating;
        }

        public void setSalesTrend(String SalesTrend) {
            this.SalesTrend = SalesTrend;
        }

        public void setSlideCode(String SlideCode) {
            this.SlideCode = SlideCode;
        }

        public void setSlideIndex(int SlideIndex) {
            this.SlideIndex = SlideIndex;
        }

        public void setSlideName(String SlideName) {
            this.SlideName = SlideName;
        }

        public void setStartSlideTime(String StartSlideTime) {
            this.StartSlideTime = StartSlideTime;
        }

        public void setViewIndex(int ViewIndex) {
            this.ViewIndex = ViewIndex;
        }

        public void setWatchedDuration(long WatchedDuration) {
            this.WatchedDuration = WatchedDuration;
        }

        public static final Creator<LoggedPresentation> CREATOR = new Creator<LoggedPresentation>() {
            @Override
            public LoggedPresentation createFromParcel(Parcel in) {
                return new LoggedPresentation(in);
            }

            @Override
            public LoggedPresentation[] newArray(int size) {
                return new LoggedPresentation[size];
            }
        };

        public LoggedPresentation() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // There are seventeen values in a fixed order. The constructor reads them in the same
            // order, so a new field must be appended at the same position in both places.
            dest.writeInt(this.ViewIndex);
            dest.writeInt(this.ProductId);
            dest.writeInt(this.ContentId);
            dest.writeInt(this.EventId);
            dest.writeString(this.PresentationCode);
            dest.writeInt(this.SlideIndex);
            dest.writeString(this.SlideCode);
            dest.writeString(this.SlideName);
            dest.writeString(this.DownloadLink);
            dest.writeLong(this.WatchedDuration);
            dest.writeDouble(this.Latitude);
            dest.writeDouble(this.Longitude);
            dest.writeDouble(this.Rating);
            dest.writeString(this.StartSlideTime);
            dest.writeString(this.EndSlideTime);
            dest.writeString(this.EventKey);
            dest.writeString(this.SalesTrend);
        }

        /**
         * The constructor mirrors writeToParcel one for one; the numeric fields default to the
         * values written, and strings may come back null.
         */
        protected LoggedPresentation(Parcel in) {
            this.ViewIndex = in.readInt();
            this.ProductId = in.readInt();
            this.ContentId = in.readInt();
            this.EventId = in.readInt();
            this.PresentationCode = in.readString();
            this.SlideIndex = in.readInt();
            this.SlideCode = in.readString();
            this.SlideName = in.readString();
            this.DownloadLink = in.readString();
            this.WatchedDuration = in.readLong();
            this.Latitude = in.readDouble();
            this.Longitude = in.readDouble();
            this.Rating = in.readDouble();
            this.StartSlideTime = in.readString();
            this.EndSlideTime = in.readString();
            this.EventKey = in.readString();
            this.SalesTrend = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One gift line: a product reference string, a quantity and a product id.
     */
    public static class GiftItems implements Parcelable {
        /**
         * Gson maps the JSON key ReferenceId onto ProductReferenceId.
         */
        @SerializedName("ReferenceId")
        private String ProductReferenceId;
        private int Quantity;
        private int ProductId;

        public int getProductId() {
            return ProductId;
        }

        public String getProductReferenceId() {
            return ProductReferenceId;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public void setProductReferenceId(String ProductReferenceId) {
            this.ProductReferenceId = ProductReferenceId;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public static final Creator<GiftItems> CREATOR = new Creator<GiftItems>() {
            @Override
            public GiftItems createFromParcel(Parcel in) {
                return new GiftItems(in);
            }

            @Override
            public GiftItems[] newArray(int size) {
                return new GiftItems[size];
            }
        };

        public GiftItems() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The string is written first and the two ints after it, in the same order the
            // constructor reads them.
            dest.writeString(this.ProductReferenceId);
            dest.writeInt(this.Quantity);
            dest.writeInt(this.ProductId);
        }

        protected GiftItems(Parcel in) {
            this.ProductReferenceId = in.readString();
            this.Quantity = in.readInt();
            this.ProductId = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Zero means this parcel and its nested children carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scalars and strings come first, then the lists, then trailing strings and LoggedCamps.
     * writeTypedList writes a count followed by each element's own writeToParcel output without a
     * class name, so the reader must name the matching CREATOR. A null typed list writes -1 and
     * reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CallEventId);
        dest.writeInt(this.MeetingTypeId);
        dest.writeInt(this.EmployeeId);
        dest.writeString(this.EmployeeReferenceId);
        dest.writeString(this.ProductName);
        dest.writeString(this.Stage);
        dest.writeString(this.Notes);
        dest.writeString(this.Competitor);
        dest.writeString(this.RequestDate);
        dest.writeString(this.Comments);
        dest.writeInt(this.Status);
        dest.writeString(this.DoctorRequestNotes);
        dest.writeInt(this.NotMetReasonId);
        dest.writeString(this.ExpectedDate);
        // String lists use writeStringList, paired with createStringArrayList in the constructor.
        dest.writeStringList(this.AccompaniedBy);
        dest.writeTypedList(this.SampleItems);
        dest.writeTypedList(this.LoggedPresentations);
        dest.writeTypedList(this.GiftAndGiveawaysItems);
        dest.writeTypedList(this.Feedback);
        dest.writeTypedList(this.Contents);
        // This is the untyped form, paired with readList into a fresh list in the constructor.
        dest.writeList(this.DoctorRequest);
        dest.writeTypedList(this.Locations);
        dest.writeTypedList(this.OpenBrands);
        dest.writeTypedList(this.Teams);
        dest.writeStringList(this.ProductNames);
        dest.writeString(this.EventKey);
        dest.writeString(this.SalesTrend);
        dest.writeString(this.BookerName);
        dest.writeString(this.WithMe);
        dest.writeString(this.totalScore);
        dest.writeString(this.coacheeId);
        // LoggedCamps is the last entry; the constructor must also read it last.
        dest.writeTypedList(this.LoggedCamps);
    }

    /**
     * A no-argument constructor lets Gson create instances and then fill the fields.
     */
    public CallLog() {
    }

    /**
     * Every read matches the write at the same position in writeToParcel. A single mismatch in
     * order or type shifts all later fields and can misread lists as counts.
     */
    protected CallLog(Parcel in) {
        this.CallEventId = in.readInt();
        this.MeetingTypeId = in.readInt();
        this.EmployeeId = in.readInt();
        this.EmployeeReferenceId = in.readString();
        this.ProductName = in.readString();
        this.Stage = in.readString();
        this.Notes = in.readString();
        this.Competitor = in.readString();
        this.RequestDate = in.readString();
        this.Comments = in.readString();
        this.Status = in.readInt();
        this.DoctorRequestNotes = in.readString();
        this.NotMetReasonId = in.readInt();
        this.ExpectedDate = in.readString();
        // createStringArrayList returns null when a null list was written, and otherwise returns a
        // new list.
        this.AccompaniedBy = in.createStringArrayList();
        this.SampleItems = in.createTypedArrayList(SampleItemsBean.CREATOR);
        this.LoggedPresentations = in.createTypedArrayList(LoggedPresentation.CREATOR);
        this.GiftAndGiveawaysItems = in.createTypedArrayList(GiftItems.CREATOR);
        this.Feedback = in.createTypedArrayList(FeedbackBean.CREATOR);
        // The class is named in full because the simple name Contents here would refer to this
        // object's field rather than the type.
        this.Contents = in.createTypedArrayList(com.belrarix.mrep.serialize.Contents.CREATOR);
        // readList only fills an existing list, so a fresh list is created first. This is why a
        // null DoctorRequest comes back as an empty list.
        this.DoctorRequest = new ArrayList<Integer>();
        in.readList(this.DoctorRequest, Integer.class.getClassLoader());
        this.Locations = in.createTypedArrayList(LocationsBean.CREATOR);
        this.OpenBrands = in.createTypedArrayList(BrandsItem.CREATOR);
        this.Teams = in.createTypedArrayList(Team.CREATOR);
        this.ProductNames = in.createStringArrayList();
        this.EventKey = in.readString();
        this.SalesTrend = in.readString();
        this.BookerName = in.readString();
        this.WithMe = in.readString();
        this.totalScore = in.readString();
        this.coacheeId = in.readString();
        this.LoggedCamps =
                in.createTypedArrayList(LoggedCampChoicesEntity.CREATOR);
    }

    /**
     * Android looks this static field up by the name CREATOR to rebuild a CallLog, and through it
     * every nested list, from a parcel.
     */
    public static final Creator<CallLog> CREATOR = new Creator<CallLog>() {
        @Override
        public CallLog createFromParcel(Parcel source) {
            return new CallLog(source);
        }

        @Override
        public CallLog[] newArray(int size) {
            return new CallLog[size];
        }
    };
}
