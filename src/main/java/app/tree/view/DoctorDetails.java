/*
 * Mutable data holder for one doctor and location row, filled through setters and read as the node
 * value by both tree view binders.
 */
package app.tree.view;

public class DoctorDetails {

    /**
     * DoctorViewHolder shows doctorName, referenceId and specialty from this object.
     */
    private String doctorName;
    private String referenceId;
    private String specialty;
    /**
     * Int fields default to 0 until set, so an unset level or locationId reads as 0.
     */
    private int level;
    /**
     * LevelFirstViewHolder shows only locationName and address from this object.
     */
    private String locationName;
    private String address;
    private int locationId;

    public String getAddress() {
        return address;
    }

    public int getLevel() {
        return level;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
