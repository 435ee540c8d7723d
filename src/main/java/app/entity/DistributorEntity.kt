/*
 * Links a distributor record to product identifiers through four nullable fields and passes it
 * between Android components as a Parcelable. writeToParcel writes the id behind a 0/1 presence
 * flag, followed by three Strings, and createFromParcel reads them back in that same order.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * productId is a String here, so it is written and read with writeString and readString rather
 * than behind an int flag.
 */
class DistributorEntity(
    var id: Int? = null,
    var productReferenceId : String? = null,
    var productId : String? = null,
    var referenceId : String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistributorEntity) return false

        if (id != other.id) return false
        if (productReferenceId != other.productReferenceId) return false
        if(productId != other.productId) return false
        if(referenceId != other.referenceId) return false
        return true
    }

    /**
     * Combines all four fields with the multiplier 31, in the order equals uses, and a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productReferenceId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + referenceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DistributorEntity(id=$id, productReferenceId=$productReferenceId, productId=$productId, referenceId=$referenceId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(productReferenceId)
        out.writeString(productId)
        out.writeString(referenceId)
    }

    companion object CREATOR : Parcelable.Creator<DistributorEntity> {
        /**
         * A leading flag of 0 yields a null id without reading a value. For example, id = 7 is
         * stored as 1 followed by 7.
         */
        override fun createFromParcel(parcel: Parcel): DistributorEntity {
            return DistributorEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DistributorEntity?> {
            return arrayOfNulls(size)
        }
    }
}
