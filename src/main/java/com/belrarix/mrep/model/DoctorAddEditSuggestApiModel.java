/*
 * Groups the request and reply shapes used when adding, editing or suggesting a doctor: a practice
 * Location, a tagWithTCodes pair of employee id and territory code, and a Doctor profile. Each is
 * a mutable holder whose getters and setters read and write one field directly, and Gson maps the
 * fields to JSON keys by field name or by @SerializedName. Doctor reaches some fields under two
 * names: getDoctorReferenceId and getReferenceId share ReferenceId, and the suggestion accessors
 * share EditBy and EditDate with the edit accessors. tagWithTCodes defines value equality, so two
 * tags with the same employee and territory match in lists and hash-based collections.
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.deserialize.Timing;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Holds no state of its own and only namespaces the nested models; each one is static, so it can
 * be built without an outer instance.
 */
public class DoctorAddEditSuggestApiModel {

    /**
     * One practice location tied back to its doctor by DoctorReferenceId. The primitive ids and
     * coordinates read 0 when unset or absent from JSON, so a 0 here cannot be told apart from a
     * missing value, while the list fields stay null rather than empty unless set.
     */
    public static class Location {

        /**
         * Under Gson's default naming the capitalized field names are themselves the JSON keys, so
         * renaming a field here changes the wire format.
         */
        private String Action;
        private String Address;
        private String DeviceId;
        private String DoctorReferenceId;
        private String EditBy;
        private String EditDate;
        private String LandLineNumber;
        private double Latitude;
        private int LocalityId;
        private int LocationId;
        private String LocationName;
        private int LocationTypeId;
        private double Longitude;
        private String MobileNumber;
        private int SuggestionId;
        /**
         * The setter stores the caller's list itself, so later changes to that list show up in
         * this object too.
         */
        private List<Integer> TaggingWith;
        private List<Timing> Timings;

        public String getAction() {
            return Action;
        }

        public String getAddress() {
            return Address;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public String getDoctorReferenceId() {
            return DoctorReferenceId;
        }

        public String getEditBy() {
            return EditBy;
        }

        public String getEditDate() {
            return EditDate;
        }

        public String getLandLineNumber() {
            return LandLineNumber;
        }

        public double getLatitude() {
            return Latitude;
        }

        public int getLocalityId() {
            return LocalityId;
        }

        public int getLocationId() {
            return LocationId;
        }

        public String getLocationName() {
            return LocationName;
        }

        public int getLocationTypeId() {
            return LocationTypeId;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public int getSuggestionId() {
            return SuggestionId;
        }

        public List<Integer> getTaggingWith() {
            return TaggingWith;
        }

        public List<Timing> getTimings() {
            return Timings;
        }

        public void setAction(String Action) {
            this.Action = Action;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setDeviceId(String DeviceId) {
            this.DeviceId = DeviceId;
        }

        public void setDoctorReferenceId(String DoctorReferenceId) {
            this.DoctorReferenceId = DoctorReferenceId;
        }

        public void setEditBy(String EditBy) {
            this.EditBy = EditBy;
        }

        public void setEditDate(String EditDate) {
            this.EditDate = EditDate;
        }

        public void setLandLineNumber(String LandLineNumber) {
            this.LandLineNumber = LandLineNumber;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLocalityId(int LocalityId) {
            this.LocalityId = LocalityId;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public void setLocationName(String LocationName) {
            this.LocationName = LocationName;
        }

        public void setLocationTypeId(int LocationTypeId) {
            this.LocationTypeId = LocationTypeId;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public void setSuggestionId(int SuggestionId) {
            this.SuggestionId = SuggestionId;
        }

        public void setTaggingWith(List<Integer> TaggingWith) {
            this.TaggingWith = TaggingWith;
        }

        /**
         * The parameter is lowercase, so the bare name Timings on the left can only mean the
         * field.
         */
        public void setTimings(List<Timing> timings) {
            Timings = timings;
        }
    }

    /**
     * Identifies a tag by employee and territory together; the same employee in two territories
     * makes two distinct tags.
     */
    public static class tagWithTCodes {

        private int EmployeeId;
        private String TerritoryCode;

        /**
         * Two tags are equal when both EmployeeId and TerritoryCode match, e.g. (12, "T05") equals
         * another (12, "T05") but not (12, "T06").
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // Comparing exact classes means an instance of a subclass never equals a plain
            // tagWithTCodes, even with the same values.
            if (o == null || getClass() != o.getClass())
                return false;
            tagWithTCodes that = (tagWithTCodes) o;
            // Objects.equals treats two null codes as equal, so (7, null) matches (7, null) but
            // not (7, "T1").
            return EmployeeId == that.EmployeeId &&
                    Objects.equals(TerritoryCode, that.TerritoryCode);
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public String getTerritoryCode() {
            return TerritoryCode;
        }

        /**
         * Hashes the same two fields equals compares, keeping equal tags in the same bucket. Both
         * fields are mutable, so changing one after the tag is in a HashSet or HashMap leaves it
         * filed under the old hash.
         */
        @Override
        public int hashCode() {

            return Objects.hash(EmployeeId, TerritoryCode);
        }

        public void setEmployeeId(int employeeId) {
            EmployeeId = employeeId;
        }

        public void setTerritoryCode(String territoryCode) {
            TerritoryCode = territoryCode;
        }

        /**
         * Joins the two values with a space, e.g. "12 T05"; a missing code prints as "12 null".
         */
        @Override
        public String toString() {
            return EmployeeId + " " + TerritoryCode;
        }
    }

    /**
     * Doctor profile sent for add, edit or suggestion requests, carrying identity documents,
     * contact details, practice and grading ids, and two independent tagging lists.
     */
    public static class Doctor implements Cloneable{

        private String AddedBy;
        private int BaseTownId;
        private String CnicNumber;
        /**
         * Stored as DateOfBirth in code but read and written under the JSON key "Dob".
         */
        @SerializedName("Dob")
        private String DateOfBirth;
        /**
         * Likewise carried under the key "Dom" on the wire.
         */
        @SerializedName("Dom")
        private String DateOfMarriage;
        private String DeviceId;
        private String DoctorName;
        private String EditBy;
        private String EditDate;
        private String EditStatus;
        private String EmailAddress;
        private int Frequency;
        private int GenderId;
        private String ImageBase64;
        private String ImageUrl;
        private String MobileNumber;
        private String PmdcNumber;
        private int PracticePlaceId;
        private String Qualification;
        private String ReferenceId;
        @SerializedName("SearchByPMDC")
        private boolean SearchByPMDC;
        private int SpecialityId;
        /**
         * Nothing in this class keeps TaggingWithTCodes and TaggingWith in step; each list is set
         * and read on its own.
         */
        private List<tagWithTCodes> TaggingWithTCodes;
        private List<Integer> TaggingWith;
        /**
         * These lowercase fields rely on their annotations to appear under the capitalized keys
         * that the other fields get from their names.
         */
        @SerializedName("UserId")
        private int userId;
        @SerializedName("DesignationLevel")
        private int designationLevel;
        @SerializedName("GradeId")
        private int gradeId;
        @SerializedName("Grade")
        private String grade;

        /**
         * Unlike its neighbours it has no annotation, so under default naming its key is the
         * lowercase "suggestId".
         */
        private int suggestId;

        /**
         * Object.clone makes a shallow copy: strings and primitives are duplicated by value, but
         * the clone shares the same TaggingWith and TaggingWithTCodes list instances, so changing
         * a list through one copy shows in the other unless a new list is set.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public String getAddedBy() {
            return AddedBy;
        }

        public int getBaseTownId() {
            return BaseTownId;
        }

        public String getCnicNumber() {
            return CnicNumber;
        }

        public String getDateOfBirth() {
            return DateOfBirth;
        }

        public String getDateOfMarriage() {
            return DateOfMarriage;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        /**
         * Reads the same ReferenceId field as getReferenceId; setDoctorReferenceId and
         * setReferenceId likewise both write that one field.
         */
        public String getDoctorReferenceId() {
            return ReferenceId;
        }

        public String getEditStatus() {
            return EditStatus;
        }

        public String getEmailAddress() {
            return EmailAddress;
        }

        public int getFrequency() {
            return Frequency;
        }

        public int getGenderId() {
            return GenderId;
        }

        public String getGrade() {
            return grade;
        }

        public int getGradeId() {
            return gradeId;
        }

        public String getImageBase64() {
            return ImageBase64;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public String getPmdcNumber() {
            return PmdcNumber;
        }

        public int getPracticePlaceId() {
            return PracticePlaceId;
        }

        public String getQualification() {
            return Qualification;
        }

        public String getReferenceId() {
            return ReferenceId;
        }

        public int getSpecialityId() {
            return SpecialityId;
        }

        public int getSuggestId() {
            return suggestId;
        }

        /**
         * Returns EditBy, the same field that both setEditBy and setSuggestedBy write, so the last
         * call of either wins.
         */
        public String getSuggestedBy() {
            return EditBy;
        }

        /**
         * EditDate has no edit-named accessor; it is read and written only through the
         * suggestion-named pair.
         */
        public String getSuggestedDate() {
            return EditDate;
        }

        public List<Integer> getTaggingWith() {
            return TaggingWith;
        }

        public List<tagWithTCodes> getTaggingWithTCodes() {
            return TaggingWithTCodes;
        }

        public boolean isSearchByPMDC() {
            return SearchByPMDC;
        }

        public void setAddedBy(String AddedBy) {
            this.AddedBy = AddedBy;
        }

        public void setBaseTownId(int BaseTownId) {
            this.BaseTownId = BaseTownId;
        }

        public void setCnicNumber(String CnicNumber) {
            this.CnicNumber = CnicNumber;
        }

        public void setDateOfBirth(String DateOfBirth) {
            this.DateOfBirth = DateOfBirth;
        }

        public void setDateOfMarriage(String DateOfMarriage) {
            this.DateOfMarriage = DateOfMarriage;
        }

        public void setDesignationLevel(int designationLevel) {
            this.designationLevel = designationLevel;
        }

        public void setDeviceId(String DeviceId) {
            this.DeviceId = DeviceId;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public void setDoctorReferenceId(String value) {
            ReferenceId = value;
        }

        public void setEditBy(String EditBy) {
            this.EditBy = EditBy;
        }

        public void setEditStatus(String EditStatus) {
            this.EditStatus = EditStatus;
        }

        public void setEmailAddress(String EmailAddress) {
            this.EmailAddress = EmailAddress;
        }

        public void setFrequency(int Frequency) {
            this.Frequency = Frequency;
        }

        public void setGenderId(int GenderId) {
            this.GenderId = GenderId;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public void setImageBase64(String ImageBase64) {
            this.ImageBase64 = ImageBase64;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public void setPmdcNumber(String PmdcNumber) {
            this.PmdcNumber = PmdcNumber;
        }

        public void setPracticePlaceId(int PracticePlaceId) {
            this.PracticePlaceId = PracticePlaceId;
        }

        public void setQualification(String Qualification) {
            this.Qualification = Qualification;
        }

        public void setReferenceId(String ReferenceId) {
            this.ReferenceId = ReferenceId;
        }

        public void setSearchByPMDC(boolean searchByPmdc) {
            SearchByPMDC = searchByPmdc;
        }

        public void setSpecialityId(int SpecialityId) {
            this.SpecialityId = SpecialityId;
        }

        public void setSuggestId(int suggestId) {
            this.suggestId = suggestId;
        }

        public void setSuggestedBy(String suggestedBy) {
            EditBy = suggestedBy;
        }

        public void setSuggestedDate(String suggestedDate) {
            EditDate = suggestedDate;
        }

        public void setTaggingWith(List<Integer> TaggingWith) {
            this.TaggingWith = TaggingWith;
        }

        public void setTaggingWithTCodes(List<tagWithTCodes> TaggingWithTCodes) {
            this.TaggingWithTCodes = TaggingWithTCodes;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
