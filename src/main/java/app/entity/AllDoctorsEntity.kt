/*
 * Holds one doctor record with seventeen mutable fields and lets it travel between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must always
 * be changed together. Nullable Int fields go through a 0/1 presence flag, while String fields
 * rely on Parcel's own null handling. equals and hashCode cover every field, so two instances
 * match only when all seventeen values agree.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var and all of them feed equals and hashCode, so changing a field after the
 * object goes into a HashSet or becomes a HashMap key leaves it under a stale hash. referenceId is
 * the only non-null field.
 */
class AllDoctorsEntity(
    var referenceId: String,
    var doctorName: String?,
    var qualification: String?,
    var pmdc: String?,
    var cnicNo: String?,
    var mobileNo: String?,
    var gender: String?,
    var emailAddress: String?,
    var editStatus : String?,
    var specialityId: Int?,
    var dateOfBirth:String?,
    var grade:String?,
    var gradeId : Int?,
    var baseTownId : Int?,
    var imageUrl : String?,
    var frequency : Int?,
    var dateOfMarriage : String?
):Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllDoctorsEntity) return false

        if (referenceId != other.referenceId) return false
        if (doctorName != other.doctorName) return false
        if (qualification != other.qualification) return false
        if (pmdc != other.pmdc) return false
        if (cnicNo != other.cnicNo) return false
        if (mobileNo != other.mobileNo) return false
        if (gender != other.gender) return false
        if (emailAddress != other.emailAddress) return false
        if (editStatus != other.editStatus) return false
        if (specialityId != other.specialityId) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (grade != other.grade) return false
        if (gradeId != other.gradeId) return false
        if(baseTownId != other.baseTownId) return false
        if(imageUrl != other.imageUrl) return false
        if(frequency != other.frequency) return false
        if(dateOfMarriage != other.dateOfMarriage) return false
        return true
    }

    /**
     * Uses the 31-multiplier scheme over the same fields, in the same order, that equals checks,
     * with 0 for each null, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = referenceId.hashCode()
        result = 31 * result + (doctorName?.hashCode() ?: 0)
        result = 31 * result + (qualification?.hashCode() ?: 0)
        result = 31 * result + (pmdc?.hashCode() ?: 0)
        result = 31 * result + (cnicNo?.hashCode() ?: 0)
        result = 31 * result + (mobileNo?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (emailAddress?.hashCode() ?: 0)
        result = 31 * result + (editStatus?.hashCode() ?: 0)
        result = 31 * result + (specialityId?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (grade?.hashCode() ?: 0)
        result = 31 * result + (gradeId?.hashCode() ?: 0)
        result = 31 * result + (baseTownId?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (dateOfMarriage?.hashCode() ?: 0)
        return result
    }



    override fun toString(): String {
        return "AllDoctorsEntity(referenceId=$referenceId, doctorName=$doctorName, qualification=$qualification, PMDC=$pmdc, cnicNo=$cnicNo, mobileNo=$mobileNo, gender=$gender, emailAddress=$emailAddress, editStatus=$editStatus, specialityId=$specialityId, dateOfBirth=$dateOfBirth, grade=$grade, gradeId=$gradeId, baseTownId=$baseTownId, imageUrl=$imageUrl, frequency=$frequency, dateOfMarriage=$dateOfMarriage)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(referenceId)
        out.writeString(doctorName)
        out.writeString(qualification)
        out.writeString(pmdc)
       out.writeString(cnicNo)
       out.writeString(mobileNo)
        out.writeString(gender)
        out.writeString(emailAddress)
       out.writeString(editStatus)
        // A flag of 0 stands for null and has no value after it, while a flag of 1 is followed by
        // the number. For example, specialityId = 5 writes 1 then 5, and null writes only 0, so
        // the reader consumes one int or two.
        if (specialityId == null) {
           out.writeInt(0)
       } else {
            out.writeInt(1)
           // The !! is needed because a var property cannot be smart-cast after the null check.
           // The same holds for the other Int fields below.
           out.writeInt(specialityId!!)
       }
        out.writeString(dateOfBirth)
        out.writeString(grade)
        if (gradeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gradeId!!)
        }
        if (baseTownId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(baseTownId!!)
        }
        out.writeString(imageUrl)
        if (frequency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(frequency!!)
        }
        out.writeString(dateOfMarriage)
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AllDoctorsEntity> {
        /**
         * Reads values in the order writeToParcel wrote them. referenceId is asserted non-null,
         * which matches its non-null String type on the write side. Each nullable Int reads its
         * flag first and reads the number only when the flag is not 0.
         */
        override fun createFromParcel(parcel: Parcel): AllDoctorsEntity =
            AllDoctorsEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )


        override fun newArray(size: Int): Array<AllDoctorsEntity?> = arrayOfNulls(size)
    }
}
