/*
 * Plain model for a team listing: an outer holder with a list of member records and a message-only
 * response block. Each member record can also travel through an Android Parcel, so it can be
 * passed between components, by writing and reading its nine fields in one fixed order. The outer
 * holder and its response block are not parcelable. Fields keep capitalized names with no mapping
 * annotations, and the nested types share names with the outer fields.
 */
package com.belrarix.mrep.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeamMember {
    /**
     * The field names equal the nested type names Data and Response, so the accessors spell out
     * the fully qualified type to keep the type distinct from the same-named field.
     */
    private List<Data> Data;
    private Response Response;

    public List<com.belrarix.mrep.deserialize.TeamMember.Data> getData() {
        return this.Data;
    }

    public com.belrarix.mrep.deserialize.TeamMember.Response getResponse() {
        return this.Response;
    }

    public void setData(List<com.belrarix.mrep.deserialize.TeamMember.Data> Data) {
        // Stores the list reference as given, null included.
        this.Data = Data;
    }

    public void setResponse(com.belrarix.mrep.deserialize.TeamMember.Response Response) {
        this.Response = Response;
    }

    /**
     * Static nested, which allows the static CREATOR field and lets records exist without a
     * surrounding TeamMember.
     */
    public static class Data implements Parcelable {
        /**
         * Android looks up this public static CREATOR to rebuild Data objects from a Parcel;
         * newArray only allocates an array of nulls of the given size.
         */
        public static final Parcelable.Creator<com.belrarix.mrep.deserialize.TeamMember.Data> CREATOR = new Parcelable.Creator<com.belrarix.mrep.deserialize.TeamMember.Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        private int DesignationId;
        private int DesignationLevel;
        private String DesignationName;
        private int EmployeeId;
        private String EmployeeName;
        private String EmployeeReferenceId;
        private boolean HasApproved;
        private String TeamName;
        private String TeamReferenceId;

        /**
         * No-arg constructor for building an empty record and then filling it through the setters.
         */
        public Data() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is a contract with Data(Parcel): reference id, name, designation id,
            // designation name, level, team reference id, team name, approval byte, employee id.
            // Adding or reordering a field on one side only shifts every later read and yields
            // wrong values.
            dest.writeString(EmployeeReferenceId);
            dest.writeString(EmployeeName);
            dest.writeInt(DesignationId);
            dest.writeString(DesignationName);
            dest.writeInt(DesignationLevel);
            dest.writeString(TeamReferenceId);
            dest.writeString(TeamName);
            // The flag goes out as a byte, with true written as 1 and false as 0.
            dest.writeByte((byte) (HasApproved ? 1 : 0));
            dest.writeInt(EmployeeId);

        }

        protected Data(Parcel in) {
            this.EmployeeReferenceId = in.readString();
            this.EmployeeName = in.readString();
            this.DesignationId = in.readInt();
            this.DesignationName = in.readString();
            this.DesignationLevel = in.readInt();
            this.TeamReferenceId = in.readString();
            this.TeamName = in.readString();
            // Any non-zero byte reads back as true.
            this.HasApproved = in.readByte() != 0;
            this.EmployeeId = in.readInt();
        }

        @Override
        public int describeContents() {
            // Zero means the record carries no file descriptors.
            return 0;
        }

        public int getDesignationId() {
            return this.DesignationId;
        }

        public int getDesignationLevel() {
            return this.DesignationLevel;
        }

        public String getDesignationName() {
            return this.DesignationName;
        }

        public int getEmployeeId() {
            return this.EmployeeId;
        }

        public String getEmployeeName() {
            return this.EmployeeName;
        }

        public String getEmployeeReferenceId() {
            return this.EmployeeReferenceId;
        }

        public String getTeamName() {
            return this.TeamName;
        }

        public String getTeamReferenceId() {
            return this.TeamReferenceId;
        }

        /**
         * Boolean getter uses the has prefix instead of get or is.
         */
        public boolean hasApproved() {
            return this.HasApproved;
        }

        public void setDesignationId(int designationId) {
            this.DesignationId = designationId;
        }

        public void setDesignationLevel(int designationLevel) {
            this.DesignationLevel = designationLevel;
        }

        public void setDesignationName(String designationName) {
            this.DesignationName = designationName;
        }

        public void setEmployeeId(int employeeId) {
            this.EmployeeId = employeeId;
        }

        public void setEmployeeName(String employeeName) {
            this.EmployeeName = employeeName;
        }

        public void setEmployeeReferenceId(String employeeReferenceId) {
            this.EmployeeReferenceId = employeeReferenceId;
        }

        public void setHasApproved(boolean hasApproved) {
            this.HasApproved = hasApproved;
        }

        public void setTeamName(String teamName) {
            this.TeamName = teamName;
        }

        public void setTeamReferenceId(String teamReferenceId) {
            this.TeamReferenceId = teamReferenceId;
        }
    }

    /**
     * Holds only a message and, unlike Data, does not implement Parcelable, so it cannot be
     * written into a Parcel.
     */
    public static class Response {
        private String Message;

        public String getMessage() {
            return this.Message;
        }

        public void setMessage(String message) {
            this.Message = message;
        }
    }
}
