/*
 * Holds a doctors list response and turns each doctor into other app models. Doctors wraps a Data
 * list of DoctorsBean records and a Response status, and Gson fills both. Gson uses the
 * @SerializedName key where one is given and the field name otherwise. Each DoctorsBean can become
 * an AllDoctorsEntity through convert() or a DoctorModel through convertDoctorModel(), and it can
 * be flattened into an Android Parcel and rebuilt from one. LocationsBean and its TimingsBean
 * entries hold each doctor's practice locations and weekday hours; they are filled only from JSON
 * and are not carried through the parcel.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.deserialize.Response;

import java.util.List;

import app.entity.AllDoctorsEntity;
import com.google.gson.annotations.SerializedName;

public class Doctors {

    /**
     * Filled from the JSON key Data; it stays null when the payload lacks that key, so callers of
     * getDoctors() should expect null as well as an empty list.
     */
    private List<DoctorsBean> Data;
    private Response Response;

    /**
     * Returns the Data field under a different name; there is no setter, so the list is only set
     * during deserialization.
     */
    public List<DoctorsBean> getDoctors() {
        return Data;
    }

    public Response getResponse() {
        return Response;
    }

    public void setResponse(com.belrarix.mrep.deserialize.Response response) {
        Response = response;
    }

    /**
     * One doctor record. Several fields are renamed: JSON Name lands in DoctorName and Contact
     * lands in MobileNumber. Renaming a Java field keeps its JSON key only where an annotation
     * pins that key.
     */
    public static class DoctorsBean implements Parcelable {

        @SerializedName("Name")
        private String DoctorName;
        @SerializedName("ReferenceId")
        private String DoctorReferenceId;
        private String Qualification;
        private String Specialization;
        private String PmdcNumber;
        private String CnicNumber;
        @SerializedName("Contact")
        private String MobileNumber;
        /**
         * Holds whatever the GenderId key carries, kept as a String even though the key names an
         * id.
         */
        @SerializedName("GenderId")
        private String Gender;
        @SerializedName("EditStatus")
        private String editStatus ;
        @SerializedName("Email")
        private String email;
        /**
         * The int fields default to 0 when their key is absent, so a real 0 cannot be told apart
         * from a missing value.
         */
        private int SpecialtyId;
        private String Grade;
        private int GradeId;
        private int BaseTownId;
        @SerializedName("Dob")
        private String dateOfBirth;
        @SerializedName("Dom")
        private String dateOfMarriage;
        private String ImageUrl;
        private int Frequency;
        /**
         * Filled from JSON only; it is neither parcelled nor passed on by either convert method.
         */
        private List<LocationsBean> Locations;

        public String getDoctorReferenceId() {
            return DoctorReferenceId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public String getQualification() {
            return Qualification;
        }

        public String getPmdcNumber() {
            return PmdcNumber;
        }

        public String getCnicNumber() {
            return CnicNumber;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public String getGender() {
            return Gender;
        }

        public String getEmail() {
            return email;
        }

        public int getSpecialtyId() {
            return SpecialtyId;
        }

        public String getGrade() {
            return Grade;
        }

        public int getBaseTownId() {
            return BaseTownId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public int getFrequency() {
            return Frequency;
        }

        public List<LocationsBean> getLocations() {
            return Locations;
        }

        public String getEditStatus() {
            return editStatus;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getDateOfMarriage() {
            return dateOfMarriage;
        }

        public int getGradeId() {
            return GradeId;
        }

        public void setDoctorReferenceId(String doctorReferenceId) {
            DoctorReferenceId = doctorReferenceId;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public void setQualification(String qualification) {
            Qualification = qualification;
        }

        public void setPmdcNumber(String pmdcNumber) {
            PmdcNumber = pmdcNumber;
        }

        public void setCnicNumber(String cnicNumber) {
            CnicNumber = cnicNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setSpecialtyId(int specialtyId) {
            SpecialtyId = specialtyId;
        }

        public void setGrade(String grade) {
            Grade = grade;
        }

        public void setBaseTownId(int baseTownId) {
            BaseTownId = baseTownId;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public void setFrequency(int frequency) {
            Frequency = frequency;
        }

        public void setLocations(List<LocationsBean> locations) {
            Locations = locations;
        }

        public void setEditStatus(String editStatus) {
            this.editStatus = editStatus;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setDateOfMarriage(String dateOfMarriage) {
            this.dateOfMarriage = dateOfMarriage;
        }

        public void setGradeId(int gradeId) {
            GradeId = gradeId;
        }

        public String getSpecialization() {
            return Specialization;
        }

        public void setSpecialization(String specialization) {
            Specialization = specialization;
        }

        /**
         * Builds a DoctorModel from the getters in a fixed positional order. Many neighbouring
         * arguments are Strings, so a change in the constructor's parameter order would still
         * compile and would silently misplace values. It carries Specialization but not
         * EditStatus, Frequency or Locations.
         */
        public DoctorModel convertDoctorModel(){
           return  new DoctorModel(getDoctorReferenceId(), getDoctorName(), getQualification(), getSpecialization(), getPmdcNumber(), getCnicNumber(),
                    getGender(), getMobileNumber(), getEmail(), getSpecialtyId(), getDateOfBirth(), getDateOfMarriage(), getGradeId(),
                    getGrade(), getBaseTownId(), getImageUrl());
        }

        /**
         * Builds an AllDoctorsEntity, the counterpart of convertDoctorModel. It adds EditStatus
         * and Frequency but leaves out Specialization and Locations, and it passes dateOfMarriage
         * last rather than next to dateOfBirth.
         */
        public AllDoctorsEntity convert() {
            return new AllDoctorsEntity(getDoctorReferenceId(), getDoctorName(), getQualification(), getPmdcNumber(), getCnicNumber(),
                    getMobileNumber(), getGender(), getEmail(), getEditStatus(), getSpecialtyId(), getDateOfBirth(), getGrade(), getGradeId(), getBaseTownId(),
                    getImageUrl(), getFrequency(), getDateOfMarriage());
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // The write order here is the contract with the Parcel constructor below: each value
            // must be read back in exactly this sequence and with the same type. Adding a field
            // means adding it at the same position in both places.
            dest.writeString(this.DoctorReferenceId);
            dest.writeString(this.DoctorName);
            dest.writeString(this.Qualification);
            dest.writeString(this.PmdcNumber);
            dest.writeString(this.CnicNumber);
            dest.writeString(this.MobileNumber);
            dest.writeString(this.Gender);
            dest.writeString(this.dateOfBirth);
            dest.writeString(this.dateOfMarriage);
            dest.writeString(this.editStatus);
            dest.writeString(this.email);
            // Ints are interleaved with Strings, and reading any one of them with the wrong type
            // would shift every later value.
            dest.writeInt(this.SpecialtyId);
            dest.writeInt(this.GradeId);
            dest.writeString(this.Grade);
            dest.writeString(this.ImageUrl);
            dest.writeString(this.Specialization);
            dest.writeInt(this.BaseTownId);
            dest.writeInt(this.Frequency);
        }

        /**
         * Used by Gson and for building a bean by hand through the setters.
         */
        public DoctorsBean() {
        }

        /**
         * Mirrors writeToParcel step for step. Locations is not restored, so a bean read from a
         * parcel has null Locations.
         */
        protected DoctorsBean(Parcel in) {
            this.DoctorReferenceId = in.readString();
            this.DoctorName = in.readString();
            this.Qualification = in.readString();
            this.PmdcNumber = in.readString();
            this.CnicNumber = in.readString();
            this.MobileNumber = in.readString();
            this.Gender = in.readString();
            this.dateOfBirth = in.readString();
            this.dateOfMarriage = in.readString();
            this.editStatus = in.readString();
            this.email = in.readString();
            this.SpecialtyId = in.readInt();
            this.GradeId = in.readInt();
            this.Grade = in.readString();
            this.ImageUrl = in.readString();
            this.Specialization = in.readString();
            this.BaseTownId = in.readInt();
            this.Frequency = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild DoctorsBean instances and
         * arrays from a Parcel.
         */
        public static final Parcelable.Creator<DoctorsBean> CREATOR = new Parcelable.Creator<DoctorsBean>() {
            @Override
            public DoctorsBean createFromParcel(Parcel source) {
                return new DoctorsBean(source);
            }

            @Override
            public DoctorsBean[] newArray(int size) {
                return new DoctorsBean[size];
            }
        };

        /**
         * A practice location of a doctor, filled only by deserialization; with no annotations,
         * its field names are also its JSON keys.
         */
        public static class LocationsBean {

            private int LocationId;
            private String LocationName;
            private String LocationAddress;
            /**
             * Coordinates are primitive doubles, so a location without them reads as 0.0, 0.0
             * rather than null.
             */
            private double Latitude;
            private double Longitude;
            private String PhoneNumber;
            private String EditBy;
            private String EditDate;
            private String LocationType;
            private String Area;
            private String BrickName;
            /**
             * Opening hours per weekday; null when the key is absent from the payload.
             */
            private List<TimingsBean> Timings;

            public int getLocationId() {
                return LocationId;
            }

            public String getLocationName() {
                return LocationName;
            }

            public String getLocationAddress() {
                return LocationAddress;
            }

            public double getLatitude() {
                return Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public String getPhoneNumber() {
                return PhoneNumber;
            }

            public String getEditBy() {
                return EditBy;
            }

            public String getEditDate() {
                return EditDate;
            }

            public String getLocationType() {
                return LocationType;
            }

            public String getArea() {
                return Area;
            }

            public String getBrickName() {
                return BrickName;
            }

            public List<TimingsBean> getTimings() {
                return Timings;
            }

            public void setLocationId(int locationId) {
                LocationId = locationId;
            }

            public void setLocationName(String locationName) {
                LocationName = locationName;
            }

            public void setLocationAddress(String locationAddress) {
                LocationAddress = locationAddress;
            }

            public void setLatitude(double latitude) {
                Latitude = latitude;
            }

            public void setLongitude(double longitude) {
                Longitude = longitude;
            }

            public void setPhoneNumber(String phoneNumber) {
                PhoneNumber = phoneNumber;
            }

            public void setEditBy(String editBy) {
                EditBy = editBy;
            }

            public void setEditDate(String editDate) {
                EditDate = editDate;
            }

            public void setLocationType(String locationType) {
                LocationType = locationType;
            }

            public void setArea(String area) {
                Area = area;
            }

            public void setBrickName(String brickName) {
                BrickName = brickName;
            }

            public void setTimings(List<TimingsBean> timings) {
                Timings = timings;
            }

            /**
             * One weekday's opening window. The day and times stay raw strings, with no parsing
             * and no check that OpenTime comes before CloseTime.
             */
            public static class TimingsBean {

                private String WeekDay;
                private String OpenTime;
                private String CloseTime;

                public String getWeekDay() {
                    return WeekDay;
                }

                public String getOpenTime() {
                    return OpenTime;
                }

                public String getCloseTime() {
                    return CloseTime;
                }

                public void setWeekDay(String weekDay) {
                    WeekDay = weekDay;
                }

                public void setOpenTime(String openTime) {
                    OpenTime = openTime;
                }

                public void setCloseTime(String closeTime) {
                    CloseTime = closeTime;
                }
            }
        }
    }
}
