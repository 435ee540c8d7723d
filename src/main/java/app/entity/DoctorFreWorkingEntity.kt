/*
 * Holds planned, unplanned and planned-executed counts for one doctor reference in a given month
 * and year, and gives value equality and hashing over all seven fields. It does not implement
 * Parcelable, so it cannot be put into a Parcel the way the Parcelable entities are.
 */
package app.entity

class DoctorFreWorkingEntity(
    var id: Int?,
    var doctorReferenceId: String?,
    var plannedCount: Int?,
    var unplannedCount: Int?,
    var plannedExecutedCount: Int?,
    var month:Int?,
    var year: Int?
) {
    /**
     * Two instances are equal only if their ids also match, so records with the same doctor, month
     * and year but different ids are treated as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoctorFreWorkingEntity) return false

        if (id != other.id) return false
        if (doctorReferenceId != other.doctorReferenceId) return false
        if (plannedCount != other.plannedCount) return false
        if (unplannedCount != other.unplannedCount) return false
        if (plannedExecutedCount != other.plannedExecutedCount) return false
        if (month != other.month) return false
        if (year != other.year) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (doctorReferenceId.hashCode())
        result = 31 * result + plannedCount.hashCode()
        result = 31 * result + unplannedCount.hashCode()
        result = 31 * result + plannedExecutedCount.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + year.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoctorFreWorkingEntity(id=$id, doctorReferenceId=$doctorReferenceId, plannedCount=$plannedCount, unplannedCount=$unplannedCount, plannedExecutedCount=$plannedExecutedCount, month=$month, year=$year)"
    }


}
