package team;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.model.EmployeeHierarchyApiModel;

/**
 * The value of one employee's node in a team tree: the employee id, name, designation, reference
 * id and territory code of one row of the down-hierarchy reply. Parcelable, so a screen can pass a
 * team on in its intent.
 */
public class EmployeeNode implements Parcelable {

    private final int id;
    private final String name;
    private final String designation;
    private final String referenceId;
    private final String description;

    public EmployeeNode(EmployeeHierarchyApiModel.DownHierarchy.HierarchyData data) {
        this.id = data.getEmployeeId();
        this.name = data.getEmployeeName();
        this.designation = data.getDesignation();
        this.referenceId = data.getEmployeeReferenceId();
        // Callers put the description where a territory code is read.
        this.description = data.getTerritoryCode();
    }

    protected EmployeeNode(Parcel in) {
        id = in.readInt();
        name = in.readString();
        designation = in.readString();
        referenceId = in.readString();
        description = in.readString();
    }

    public static final Creator<EmployeeNode> CREATOR = new Creator<EmployeeNode>() {
        @Override
        public EmployeeNode createFromParcel(Parcel in) {
            return new EmployeeNode(in);
        }

        @Override
        public EmployeeNode[] newArray(int size) {
            return new EmployeeNode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(designation);
        dest.writeString(referenceId);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The employee id. */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getReferenceId() {
        return referenceId;
    }

    /** The employee's territory code. */
    public String getDescription() {
        return description;
    }
}
