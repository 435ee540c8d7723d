/*
 * Holds a list response about people, with one DataBean per person and a ResponseBean carrying the
 * message and error detail. Only DataBean implements Parcelable, so a single person can travel
 * through a Parcel, but the wrapper object cannot. DataBean writes its seven strings in one order
 * and reads them back in the same order. Getters and setters only store and return values, with no
 * checks.
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Persons {

    /**
     * Stays null until it is set, so callers must handle a missing list as well as an empty one.
     */
    private List<DataBean> Data;
    private ResponseBean Response;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    /**
     * Setters can change a bean after it has been parceled, but the copy built from the Parcel
     * keeps the values from the moment it was written.
     */
    public static class DataBean implements Parcelable{

        private String FullName;

        private String TerritoryCode;
        private String EmployeeReferenceId;



        private String DesignationId;
        private String Designation;

        private String TeamReferenceId;

        private String Level;

        /**
         * Needed because declaring the Parcel constructor removes Java's default constructor.
         * Without this one, code could only build a DataBean from a Parcel.
         */
        public DataBean(){

        }

        /**
         * Returning 0 reports that the parceled content holds no special objects such as file
         * descriptors. That holds while every field is a String.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes seven strings in a fixed order. The Parcel constructor must read them back in
         * exactly this order, or each value lands in the wrong field. A null field is written as
         * null and read back as null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(FullName);
            parcel.writeString(EmployeeReferenceId);
            parcel.writeString(DesignationId);
            parcel.writeString(Designation);

            parcel.writeString(TeamReferenceId);
            parcel.writeString(Level);
            parcel.writeString(TerritoryCode);
        }

        /**
         * The read order matches writeToParcel, not the order the fields are declared in.
         * TerritoryCode is declared second but is read last. A new field must be added at the same
         * position in both methods.
         */
        protected DataBean(Parcel in) {
            FullName = in.readString();
            EmployeeReferenceId = in.readString();
            DesignationId = in.readString();
            Designation = in.readString();
            TeamReferenceId = in.readString();
            Level = in.readString();
            TerritoryCode = in.readString();

        }

        /**
         * Android rebuilds a DataBean from a Parcel through this static field. newArray gives a
         * typed array of the requested size with every slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getDesignation() {
            return Designation;
        }

        public void setDesignation(String designation) {
            Designation = designation;
        }

        public String getDesignationId() {
            return DesignationId;
        }

        public void setDesignationId(String designationId) {
            DesignationId = designationId;
        }

        public String getEmployeeReferenceId() {
            return EmployeeReferenceId;
        }

        public void setEmployeeReferenceId(String employeeReferenceId) {
            EmployeeReferenceId = employeeReferenceId;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String level) {
            Level = level;
        }

        public String getTeamReferenceId() {
            return TeamReferenceId;
        }

        public void setTeamReferenceId(String teamReferenceId) {
            TeamReferenceId = teamReferenceId;
        }

        public String getTerritoryCode() {
            return TerritoryCode;
        }

        public void setTerritoryCode(String territoryCode) {
            TerritoryCode = territoryCode;
        }


    }

    /**
     * Not Parcelable, so only the person list can be parceled, not this status part.
     */
    public static class ResponseBean {

        private String ErrorDetail;
        private String Message;

        public String getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(String ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
