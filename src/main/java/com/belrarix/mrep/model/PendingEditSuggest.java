/*
 * Gson response models for pending edit suggestions. Doctor and Location each pair a list of
 * suggestion records in Data with a ResponseInformation block in Response, and their JSON keys
 * match the field names. Doctor uses its own nested SuggestData, which is also Parcelable so one
 * record can move between Android components. Location refers to the top-level SuggestData class
 * of this package instead. PendingEditSuggest itself only groups these types and holds no state.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingEditSuggest {


    /**
     * Shape of the doctor suggestions reply. Gson fills Data and Response from keys of the same
     * names, and either one stays null when its key is absent.
     */
    public static class Doctor {
        private List<SuggestData> Data;
        private ResponseInformation Response;

        /**
         * Returns null when the reply had no Data key, so callers that iterate must check for it
         * first.
         */
        public List<SuggestData> getData() {
            return Data;
        }

        public void setData(List<SuggestData> data) {
            Data = data;
        }

        public ResponseInformation getResponse() {
            return Response;
        }

        public void setResponse(ResponseInformation response) {
            Response = response;
        }

        /**
         * One doctor edit suggestion. Most fields read JSON keys of the same name, while the
         * annotated ones rename keys, so Dob fills DateOfBirth and Dom fills DateOfMarriage.
         */
        public static class SuggestData implements Parcelable {
            /**
             * Android finds this CREATOR by name to rebuild records passed in a Bundle or Intent,
             * and newArray sizes typed arrays for lists of them.
             */
            public static final Creator<SuggestData> CREATOR = new Creator<SuggestData>() {
                @Override
                public SuggestData createFromParcel(Parcel in) {
                    return new SuggestData(in);
                }

                @Override
                public SuggestData[] newArray(int size) {
                    return new SuggestData[size];
                }
            };
            /**
             * Gson fills TaggingWith, but the parcel code never writes or reads it, so after a
             * parcel round trip it is null.
             */
            private List<Integer> TaggingWith;
            private String ReferenceId;
            private String DoctorName;
            private String PmdcNumber;
            private String Qualification;
            private int SpecialityId;
            private String SpecialtyName;
            private String MobileNumber;
            private String EmailAddress;
            private String CnicNumber;
            private int GenderId;
            private String EditBy;
            private String EditById;
            private String EditDate;
            private String DeviceId;
            private String Status;
            /**
             * The server key Dob lands in DateOfBirth. The getter and setter use the Java name,
             * and serializing the record back writes Dob.
             */
            @SerializedName("Dob")
            private String DateOfBirth;
            private String AddedBy;
            @SerializedName("Dom")
            private String DateOfMarriage;
            private String editStatus;
            /**
             * SuggestId and PracticePlaceId are primitive ints, so a key absent from the reply
             * reads as 0, not null.
             */
            private int SuggestId;
            private int PracticePlaceId;
            /**
             * These lowercase fields still read the capitalised keys Action and Grade. gradeId and
             * editStatus carry no annotation, so their JSON keys are the lowercase names.
             */
            @SerializedName("Action")
            private String action;
            @SerializedName("Grade")
            private String grade;
            private int gradeId;
            /**
             * The annotation names the same key as the field, so it changes nothing about the
             * mapping.
             */
            @SerializedName("BaseTownId")
            private int BaseTownId;
            private int Frequency;

            private String ImageUrl;

            /**
             * Lets Gson and callers create an empty record. Ints start at 0 and references at
             * null.
             */
            public SuggestData() {
            }


            /**
             * Reads every field except TaggingWith, in the same order writeToParcel writes them. A
             * new field must go in at the same position in both methods, or every later value
             * shifts.
             */
            protected SuggestData(Parcel in) {
                ReferenceId = in.readString();
                DoctorName = in.readString();
                PmdcNumber = in.readString();
                Qualification = in.readString();
                SpecialityId = in.readInt();
                SpecialtyName = in.readString();
                MobileNumber = in.readString();
                EmailAddress = in.readString();
                CnicNumber = in.readString();
                GenderId = in.readInt();
                EditBy = in.readString();
                EditById = in.readString();
                EditDate = in.readString();
                DeviceId = in.readString();
                Status = in.readString();
                DateOfBirth = in.readString();
                AddedBy = in.readString();
                DateOfMarriage = in.readString();
                editStatus = in.readString();
                SuggestId = in.readInt();
                PracticePlaceId = in.readInt();
                action = in.readString();
                grade = in.readString();
                gradeId = in.readInt();
                BaseTownId = in.readInt();
                Frequency = in.readInt();
                ImageUrl = in.readString();
            }

            public int getFrequency() {
                return Frequency;
            }

            public void setFrequency(int frequency) {
                Frequency = frequency;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public int getBaseTownId() {
                return BaseTownId;
            }

            public void setBaseTownId(int baseTownId) {
                BaseTownId = baseTownId;
            }

            public int getGradeId() {
                return gradeId;
            }

            public void setGradeId(int gradeId) {
                this.gradeId = gradeId;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getEditStatus() {
                return editStatus;
            }

            public void setEditStatus(String editStatus) {
                this.editStatus = editStatus;
            }

            public String getAddedBy() {
                return AddedBy;
            }

            public void setAddedBy(String addedBy) {
                AddedBy = addedBy;
            }

            public String getCnicNumber() {
                return CnicNumber;
            }

            public void setCnicNumber(String cnicNumber) {
                CnicNumber = cnicNumber;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String doctorName) {
                DoctorName = doctorName;
            }

            public String getDateOfBirth() {
                return DateOfBirth;
            }

            public void setDateOfBirth(String dateOfBirth) {
                DateOfBirth = dateOfBirth;
            }

            public String getDateOfMarriage() {
                return DateOfMarriage;
            }

            public void setDateOfMarriage(String dateOfMarriage) {
                DateOfMarriage = dateOfMarriage;
            }

            public String getDeviceId() {
                return DeviceId;
            }

            public void setDeviceId(String deviceId) {
                DeviceId = deviceId;
            }

            public String getEditById() {
                return EditById;
            }

            public void setEditById(String editById) {
                EditById = editById;
            }

            public String getEditDate() {
                return EditDate;
            }

            public void setEditDate(String editDate) {
                EditDate = editDate;
            }

            public String getEditBy() {
                return EditBy;
            }

            public void setEditBy(String editBy) {
                EditBy = editBy;
            }

            public String getEmailAddress() {
                return EmailAddress;
            }

            public void setEmailAddress(String emailAddress) {
                EmailAddress = emailAddress;
            }

            public int getGenderId() {
                return GenderId;
            }

            public void setGenderId(int genderId) {
                GenderId = genderId;
            }

            public String getMobileNumber() {
                return MobileNumber;
            }

            public void setMobileNumber(String mobileNumber) {
                MobileNumber = mobileNumber;
            }

            public String getPmdcNumber() {
                return PmdcNumber;
            }

            public void setPmdcNumber(String pmdcNumber) {
                PmdcNumber = pmdcNumber;
            }

            public int getPracticePlaceId() {
                return PracticePlaceId;
            }

            public void setPracticePlaceId(int practicePlaceId) {
                PracticePlaceId = practicePlaceId;
            }

            public String getQualification() {
                return Qualification;
            }

            public void setQualification(String qualification) {
                Qualification = qualification;
            }

            public String getReferenceId() {
                return ReferenceId;
            }

            public void setReferenceId(String referenceId) {
                ReferenceId = referenceId;
            }

            public int getSpecialityId() {
                return SpecialityId;
            }

            public void setSpecialityId(int specialityId) {
                SpecialityId = specialityId;
            }

            public String getSpecialtyName() {
                return SpecialtyName;
            }

            public void setSpecialtyName(String specialtyName) {
                SpecialtyName = specialtyName;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String status) {
                Status = status;
            }

            public int getSuggestId() {
                return SuggestId;
            }

            public void setSuggestId(int suggestId) {
                SuggestId = suggestId;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            /**
             * Returns the stored list itself, so changes made through it show up in this record.
             */
            public List<Integer> getTaggingWith() {
                return TaggingWith;
            }

            public void setTaggingWith(List<Integer> taggingWith) {
                TaggingWith = taggingWith;
            }

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This layout is the only format the Parcel constructor understands. For example,
             * writing GenderId before CnicNumber would make every later read land on the wrong
             * value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(ReferenceId);
                dest.writeString(DoctorName);
                dest.writeString(PmdcNumber);
                dest.writeString(Qualification);
                dest.writeInt(SpecialityId);
                dest.writeString(SpecialtyName);
                dest.writeString(MobileNumber);
                dest.writeString(EmailAddress);
                dest.writeString(CnicNumber);
                dest.writeInt(GenderId);
                dest.writeString(EditBy);
                dest.writeString(EditById);
                dest.writeString(EditDate);
                dest.writeString(DeviceId);
                dest.writeString(Status);
                dest.writeString(DateOfBirth);
                dest.writeString(AddedBy);
                dest.writeString(DateOfMarriage);
                dest.writeString(editStatus);
                dest.writeInt(SuggestId);
                dest.writeInt(PracticePlaceId);
                dest.writeString(action);
                dest.writeString(grade);
                dest.writeInt(gradeId);
                dest.writeInt(BaseTownId);
                dest.writeInt(Frequency);
                dest.writeString(ImageUrl);
            }
        }

    }


    /**
     * Location reply. Data is typed with the top-level SuggestData, not Doctor.SuggestData, so its
     * records follow that class's field mapping.
     */
    public static class Location {
        private List<com.belrarix.mrep.model.SuggestData> Data;
        private ResponseInformation Response;

        public List<com.belrarix.mrep.model.SuggestData> getData() {
            return Data;
        }

        public void setData(List<com.belrarix.mrep.model.SuggestData> data) {
            Data = data;
        }

        public ResponseInformation getResponse() {
            return Response;
        }

        public void setResponse(ResponseInformation response) {
            Response = response;
        }

    }


    /**
     * Status block shared by both replies. Message and TakenTime are kept as raw strings and are
     * not parsed into numbers or dates here.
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
