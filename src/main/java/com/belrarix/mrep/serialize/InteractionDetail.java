/*
 * Models one interaction record: a response holding a message, and a data bean holding the meeting
 * fields, check-in coordinates and time, comments, notes and three child lists. Android parceling
 * runs from the outer class down to the three list element types, so the framework can flatten an
 * instance into a Parcel and rebuild it. The response is left out of the parcel and is null after
 * a round trip. Each writeToParcel and its matching Parcel constructor must write and read the
 * same values in the same order, because a Parcel is read by position and carries no field names.
 * Contents and Files are plain holders that no parcel code touches.
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Either field may be null: the no-arg constructor sets neither, and the Parcel constructor sets
 * only Data.
 */
public class InteractionDetail implements Parcelable {

    private ResponseBean Response;
    private DataBean Data;

    /**
     * Leaves Response and Data null until the setters run.
     */
    public InteractionDetail() {
    }

    // Only Data is parcelled; ResponseBean is not Parcelable.
    protected InteractionDetail(Parcel in) {
        // readParcelable needs a class loader that can find DataBean and its CREATOR; if
        // writeParcelable was given a null Data, this reads back null.
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no parcelled field holds a file descriptor; each describeContents
        // below returns 0 for the same reason.
        return 0;
    }

    public DataBean getData() {
        return Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setResponse(ResponseBean response) {
        Response = response;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes DataBean's class name and then calls DataBean.writeToParcel, so
        // the reading side must use readParcelable, as the Parcel constructor does.
        dest.writeParcelable(this.Data, flags);
    }

    /**
     * Android looks up a public static field named exactly CREATOR when it unparcels this type, so
     * renaming it or dropping static breaks reading.
     */
    public static final Parcelable.Creator<InteractionDetail> CREATOR = new Parcelable.Creator<InteractionDetail>() {
        @Override
        public InteractionDetail createFromParcel(Parcel source) {
            return new InteractionDetail(source);
        }

        @Override
        public InteractionDetail[] newArray(int size) {
            return new InteractionDetail[size];
        }
    };

    /**
     * Not Parcelable, so its Message does not survive when an InteractionDetail goes through a
     * Parcel.
     */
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
     * Each instance is parcelled as its ten scalar fields, followed by the three lists as typed
     * lists.
     */
    public static class DataBean implements Parcelable {
        private String MeetingType;
        private String LoggedByReferenceId;
        private String LoggedByName;
        private String NotMetReason;
        private String Competitor;
        private double CheckInLatitude;
        private double CheckInLongitude;
        private String CheckInTime;
        private String Comments;
        private String Notes;
        private List<SamplingItemsBean> SamplingItems;
        private List<AccompaniedByBean> AccompaniedBy;
        private List<FocusedContentsBean> FocusedContents;

        public DataBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.MeetingType);
            dest.writeString(this.LoggedByReferenceId);
            dest.writeString(this.LoggedByName);
            dest.writeString(this.Competitor);
            dest.writeString(this.NotMetReason);
            // Primitive doubles have no null, so a coordinate that was never set is sent and read
            // back as 0.0.
            dest.writeDouble(this.CheckInLatitude);
            dest.writeDouble(this.CheckInLongitude);
            dest.writeString(this.CheckInTime);
            dest.writeString(this.Comments);
            dest.writeString(this.Notes);
            // writeTypedList writes the list size and then each element's own fields with no class
            // name, so the reader must name the element type's CREATOR.
            dest.writeTypedList(this.SamplingItems);
            dest.writeTypedList(this.AccompaniedBy);
            dest.writeTypedList(this.FocusedContents);
        }

        /**
         * Reads fields back in exactly the order writeToParcel wrote them; any String written as
         * null comes back null.
         */
        protected DataBean(Parcel in) {
            this.MeetingType = in.readString();
            this.LoggedByReferenceId = in.readString();
            this.LoggedByName = in.readString();
            this.Competitor = in.readString();
            this.NotMetReason = in.readString();
            this.CheckInLatitude = in.readDouble();
            this.CheckInLongitude = in.readDouble();
            this.CheckInTime = in.readString();
            this.Comments = in.readString();
            this.Notes = in.readString();
            // createTypedArrayList returns a new ArrayList built with each CREATOR, or null when
            // writeTypedList was given a null list.
            this.SamplingItems = in.createTypedArrayList(SamplingItemsBean.CREATOR);
            this.AccompaniedBy = in.createTypedArrayList(AccompaniedByBean.CREATOR);
            this.FocusedContents = in.createTypedArrayList(FocusedContentsBean.CREATOR);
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

        /**
         * The list getters return the stored list itself rather than a copy, so a caller's edits
         * change this bean and any later parcel.
         */
        public List<AccompaniedByBean> getAccompaniedBy() {
            return AccompaniedBy;
        }

        /**
         * An unset coordinate reads as 0.0.
         */
        public double getCheckInLatitude() {
            return CheckInLatitude;
        }

        public double getCheckInLongitude() {
            return CheckInLongitude;
        }

        public String getCheckInTime() {
            return CheckInTime;
        }

        public String getComments() {
            return Comments;
        }

        public String getCompetitor() {
            return Competitor;
        }

        public List<FocusedContentsBean> getFocusedContents() {
            return FocusedContents;
        }

        public String getLoggedByName() {
            return LoggedByName;
        }

        public String getLoggedByReferenceId() {
            return LoggedByReferenceId;
        }

        public String getMeetingType() {
            return MeetingType;
        }

        public String getNotMetReason() {
            return NotMetReason;
        }

        public String getNotes() {
            return Notes;
        }

        public List<SamplingItemsBean> getSamplingItems() {
            return SamplingItems;
        }

        /**
         * The list setters keep the caller's list as given, so later changes to that list show
         * here.
         */
        public void setAccompaniedBy(List<AccompaniedByBean> AccompaniedBy) {
            this.AccompaniedBy = AccompaniedBy;
        }

        public void setCheckInLatitude(double CheckInLatitude) {
            this.CheckInLatitude = CheckInLatitude;
        }

        public void setCheckInLongitude(double CheckInLongitude) {
            this.CheckInLongitude = CheckInLongitude;
        }

        public void setCheckInTime(String CheckInTime) {
            this.CheckInTime = CheckInTime;
        }

        public void setComments(String Comments) {
            this.Comments = Comments;
        }

        public void setCompetitor(String Competitor) {
            this.Competitor = Competitor;
        }

        public void setFocusedContents(List<FocusedContentsBean> FocusedContents) {
            this.FocusedContents = FocusedContents;
        }

        public void setLoggedByName(String LoggedByName) {
            this.LoggedByName = LoggedByName;
        }

        public void setLoggedByReferenceId(String LoggedByReferenceId) {
            this.LoggedByReferenceId = LoggedByReferenceId;
        }

        public void setMeetingType(String MeetingType) {
            this.MeetingType = MeetingType;
        }

        public void setNotMetReason(String NotMetReason) {
            this.NotMetReason = NotMetReason;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }

        public void setSamplingItems(List<SamplingItemsBean> SamplingItems) {
            this.SamplingItems = SamplingItems;
        }

        /**
         * Parcelled as reference id, name and quantity in that order; a bean built with the no-arg
         * constructor has quantity 0 and both strings null.
         */
        public static class SamplingItemsBean implements Parcelable {
            private String SampleProductReferenceId;
            private String SampleProductName;
            private int SampleProductQuantity;

            public SamplingItemsBean() {
            }

            /**
             * Must read two strings and then an int, mirroring writeToParcel below.
             */
            protected SamplingItemsBean(Parcel in) {
                this.SampleProductReferenceId = in.readString();
                this.SampleProductName = in.readString();
                this.SampleProductQuantity = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }


            public static final Creator<SamplingItemsBean> CREATOR = new Creator<SamplingItemsBean>() {
                @Override
                public SamplingItemsBean createFromParcel(Parcel source) {
                    return new SamplingItemsBean(source);
                }

                @Override
                public SamplingItemsBean[] newArray(int size) {
                    return new SamplingItemsBean[size];
                }
            };

            public String getSampleProductName() {
                return SampleProductName;
            }

            public int getSampleProductQuantity() {
                return SampleProductQuantity;
            }

            public Object getSampleProductReferenceId() {
                return SampleProductReferenceId;
            }

            public void setSampleProductName(String SampleProductName) {
                this.SampleProductName = SampleProductName;
            }

            public void setSampleProductQuantity(int SampleProductQuantity) {
                this.SampleProductQuantity = SampleProductQuantity;
            }

            public void setSampleProductReferenceId(String SampleProductReferenceId) {
                this.SampleProductReferenceId = SampleProductReferenceId;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in step with the Parcel constructor above. For example, if a field
                // were added between the name and the quantity on only one side, every later value
                // would be read from the wrong position.
                dest.writeString(this.SampleProductReferenceId);
                dest.writeString(this.SampleProductName);
                dest.writeInt(this.SampleProductQuantity);
            }
        }

        /**
         * Parcelled as ReferenceId followed by Name, both possibly null.
         */
        public static class AccompaniedByBean implements Parcelable {
            private String ReferenceId;

            public AccompaniedByBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.ReferenceId);
                dest.writeString(this.Name);
            }

            protected AccompaniedByBean(Parcel in) {
                this.ReferenceId = in.readString();
                this.Name = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AccompaniedByBean> CREATOR = new Creator<AccompaniedByBean>() {
                @Override
                public AccompaniedByBean createFromParcel(Parcel source) {
                    return new AccompaniedByBean(source);
                }

                @Override
                public AccompaniedByBean[] newArray(int size) {
                    return new AccompaniedByBean[size];
                }
            };

            /**
             * Sits after CREATOR. That placement has no effect, because only writeToParcel and the
             * Parcel constructor set the parcel order.
             */
            private String Name;


            public String getName() {
                return Name;
            }

            public String getReferenceId() {
                return ReferenceId;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setReferenceId(String ReferenceId) {
                this.ReferenceId = ReferenceId;
            }
        }

        /**
         * Only the three strings are parcelled. Content is not written, so an instance rebuilt
         * from a Parcel has a null Content.
         */
        public static class FocusedContentsBean implements Parcelable {
            private String ProductReferenceId;
            private String ProductName;
            private String Stage;
            /**
             * Its type is the inner class Contents declared in DataBean.
             */
            private Contents Content;

            public FocusedContentsBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is reference id, name, then stage, the same order the Parcel
                // constructor reads.
                dest.writeString(this.ProductReferenceId);
                dest.writeString(this.ProductName);
                dest.writeString(this.Stage);
            }

            protected FocusedContentsBean(Parcel in) {
                this.ProductReferenceId = in.readString();
                this.ProductName = in.readString();
                this.Stage = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<FocusedContentsBean> CREATOR = new Creator<FocusedContentsBean>() {
                @Override
                public FocusedContentsBean createFromParcel(Parcel source) {
                    return new FocusedContentsBean(source);
                }

                @Override
                public FocusedContentsBean[] newArray(int size) {
                    return new FocusedContentsBean[size];
                }
            };

            public Contents getContent() {
                return Content;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductReferenceId() {
                return ProductReferenceId;
            }

            public String getStage() {
                return Stage;
            }

            public void setContent(Contents Content) {
                this.Content = Content;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setProductReferenceId(String ProductReferenceId) {
                this.ProductReferenceId = ProductReferenceId;
            }

            public void setStage(String Stage) {
                this.Stage = Stage;
            }


        }

        /**
         * This is an inner (non-static) class, so creating one with new requires an enclosing
         * DataBean instance, and each Contents keeps a reference to that instance.
         */
        public class Contents {
            private String Stage;
            /**
             * Package-private, unlike the other fields, so code in this package can read or
             * replace the list without the accessors.
             */
            List<Files> Files;

            public String getStage() {
                return Stage;
            }

            public List<com.belrarix.mrep.serialize.InteractionDetail.DataBean.Files> getFiles() {
                return Files;
            }

            public void setStage(String Stage) {
                this.Stage = Stage;
            }

            public void setFiles(List<com.belrarix.mrep.serialize.InteractionDetail.DataBean.Files> Files) {
                this.Files = Files;
            }
        }

        /**
         * Also an inner class, so an instance needs an enclosing DataBean. It holds a file name
         * and a download URL, both as plain strings.
         */
        public class Files {
            private String FileName;
            private String DownloadUrl;


            public String getDownloadUrl() {
                return DownloadUrl;
            }

            public String getFileName() {
                return FileName;
            }

            public void setDownloadUrl(String DownloadUrl) {
                this.DownloadUrl = DownloadUrl;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

        }
    }
}
