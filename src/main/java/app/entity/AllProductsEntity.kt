/*
 * Holds one product row with six nullable fields and carries it across Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel share one field order, and each
 * non-String field is preceded by a 0/1 presence flag, so any change to a field must be made in
 * both places.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable

class AllProductsEntity(
    var id: Int? = null,
    var productReferenceId : String? = null,
    var productName : String? = null,
    var productId : Int? = null,
    var ProductPrice : Double? = null,
    var brandId : Int? = null
    ):Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllProductsEntity) return false

        if (id != other.id) return false
        if (productReferenceId != other.productReferenceId) return false
        if(productName != other.productName) return false
        if(productId != other.productId) return false
        if(ProductPrice != other.ProductPrice) return  false
        if(brandId != other.brandId) return false
        return true
    }

    /**
     * Kotlin's hashCode on a nullable receiver returns 0 for null, so an unset field adds nothing
     * beyond the 31 multiplication. The fields and their order match equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productReferenceId.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + ProductPrice.hashCode()
        result = 31 * result + brandId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllProductsEntity(id=$id, productReferenceId=$productReferenceId, productName=$productName, productId=$productId, ProductPrice=$ProductPrice, brandId=$brandId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(productReferenceId)
        out.writeString(productName)
        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productId!!)
        }
        // The price uses the same flag scheme but writes a Double, so the reader must call
        // readDouble for this slot. Reading it with readInt would shift every later value.
        if (ProductPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(ProductPrice!!.toDouble())
        }
        if (brandId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(brandId!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<AllProductsEntity> {
        /**
         * Reads the flagged id, then the two Strings, then the flagged productId, price and
         * brandId, mirroring the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel): AllProductsEntity {
            return AllProductsEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AllProductsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
