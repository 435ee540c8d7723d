/*
 * Holds a Gson-mapped response of obligation history records and makes each nested record
 * Parcelable by hand. Gson fills the fields by the keys named in @SerializedName. A DataItem is
 * written to a Parcel by writing its lists and nested objects inline, one after another, and
 * createFromParcel reads them back in exactly the same order. Each nullable Int, Double, list,
 * list element or nested object is preceded by an int flag: 0 means null and nothing follows, 1
 * means the value follows. Strings are written without a flag, because writeString and readString
 * carry null themselves.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its field null. Only the
 * nested classes implement Parcelable; this wrapper does not.
 */
data class ObligationHistoryListResponse(

	@field:SerializedName("Response")
	val response: Response? = null,

	@field:SerializedName("Data")
	val data: List<DataItem>? = null
) {
	/**
	 * Parcel layout: string, flag with Int, string, string, flag with Int, string.
	 * createFromParcel must read in this order.
	 */
	data class ChemistsItem(

		@field:SerializedName("ChemistReferenceId")
		val chemistReferenceId: String? = null,

		@field:SerializedName("ChemistId")
		val chemistId: Int? = null,

		@field:SerializedName("ChemistAddress")
		val chemistAddress: String? = null,

		@field:SerializedName("ChemistName")
		val chemistName: String? = null,

		@field:SerializedName("Share")
		val share: Int? = null,

		@field:SerializedName("DistributorId")
		val distributorId: String? = null
	): Parcelable {
		/**
		 * Returns 0 because no file descriptors are written. The other item classes do the same.
		 */
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(chemistReferenceId)
			// A flag precedes the value so the reader can tell null from a real number. For
			// chemistId = 7 this writes 1 and then 7; for null it writes only 0, so the reader
			// must not read a value after a 0.
			if (chemistId == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(chemistId)
			}
			out.writeString(chemistAddress)
			out.writeString(chemistName)
			if (share == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(share)
			}
			out.writeString(distributorId)
		}

		/**
		 * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
		 * lookups require.
		 */
		companion object CREATOR : Parcelable.Creator<ChemistsItem> {
			/**
			 * Kotlin evaluates constructor arguments left to right, so these reads consume the
			 * parcel in write order. The readInt inside each conditional consumes the flag before
			 * the value is read.
			 */
			override fun createFromParcel(parcel: Parcel): ChemistsItem {
				return ChemistsItem(
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
				)
			}

			/**
			 * Required by Parcelable.Creator. It returns a null-filled array that the caller
			 * fills.
			 */
			override fun newArray(size: Int): Array<ChemistsItem?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Filled from the JSON key "Competitors" through DataItem.competitorProducts.
	 */
	data class CompetitorProductsItem(

		@field:SerializedName("ProductName")
		val productName: String? = null,

		@field:SerializedName("CompanyName")
		val companyName: String? = null,

		@field:SerializedName("Units")
		val units: Int? = null
	): Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Layout: string, string, then a flag with the Int for units.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(productName)
			out.writeString(companyName)
			if (units == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(units)
			}
		}

		companion object CREATOR : Parcelable.Creator<CompetitorProductsItem> {
			override fun createFromParcel(parcel: Parcel): CompetitorProductsItem {
				return CompetitorProductsItem(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<CompetitorProductsItem?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Detail of one obligation. It has four nullable Ints (createById, obligationId,
	 * practicePlaceId, obligationValue), each written as a flag and a value; all the other fields
	 * are strings.
	 */
	data class Obligation(

		@field:SerializedName("CreatedByName")
		val createdByName: String? = null,

		@field:SerializedName("DoctorName")
		val doctorName: String? = null,

		@field:SerializedName("CreatedAt")
		val createdAt: String? = null,

		@field:SerializedName("CreateById")
		val createById: Int? = null,

		@field:SerializedName("PracticePlaceName")
		val practicePlaceName: String? = null,

		@field:SerializedName("ObligationType")
		val obligationType: String? = null,

		@field:SerializedName("DoctorReferenceId")
		val doctorReferenceId: String? = null,

		@field:SerializedName("Remarks")
		val remarks: String? = null,

		@field:SerializedName("ObligationId")
		val obligationId: Int? = null,

		@field:SerializedName("PracticePlaceId")
		val practicePlaceId: Int? = null,

		@field:SerializedName("RequestNotes")
		val requestNotes: String? = null,

		@field:SerializedName("ObligationValue")
		val obligationValue: Int? = null,

		@field:SerializedName("BusinessObjective")
		val businessObjective: String? = null,

		@field:SerializedName("ExpectedDate")
		val expectedDate: String? = null
	): Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Fourteen fields are written in constructor order. Adding or moving a field needs the
		 * same change in createFromParcel, or every later read shifts.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(createdByName)
			out.writeString(doctorName)
			out.writeString(createdAt)
			if (createById == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(createById)
			}
			out.writeString(practicePlaceName)
			out.writeString(obligationType)
			out.writeString(doctorReferenceId)
			out.writeString(remarks)
			if (obligationId == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(obligationId)
			}
			if (practicePlaceId == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(practicePlaceId)
			}
			out.writeString(requestNotes)
			if(obligationValue == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(obligationValue)
			}
			out.writeString(businessObjective)
			out.writeString(expectedDate)
		}

		companion object CREATOR : Parcelable.Creator<Obligation> {
			/**
			 * Arguments are positional and follow the write order in writeToParcel. A mismatch
			 * between two adjacent strings would not fail; it would quietly put values in the
			 * wrong fields.
			 */
			override fun createFromParcel(parcel: Parcel): Obligation {
				return Obligation(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Obligation?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * A chemist and product pairing with its list of sale entries. The list itself and each entry
	 * in it may be null.
	 */
	data class LastMonthSaleItem(

		@field:SerializedName("Sale")
		val sale: List<SaleItem?>? = null,

		@field:SerializedName("ChemistReferenceId")
		val chemistReferenceId: String? = null,

		@field:SerializedName("ProductReferenceId")
		val productReferenceId: String? = null
	): Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * A list is written as a flag, then its size, then a flag and the body for each element.
		 * For example, sale = [s, null] writes 1, 2, 1, s's fields, 0.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			if (sale == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(sale.size)
				for (item: SaleItem? in sale) {
					if(item == null) {
						out.writeInt(0)
					} else {
						out.writeInt(1)
						// Writes the element's fields inline rather than through writeParcelable,
						// so no class name enters the parcel. The reader must therefore call
						// SaleItem.createFromParcel directly.
						item.writeToParcel(out, flags)
					}
				}
			}
			out.writeString(chemistReferenceId)
			out.writeString(productReferenceId)
		}

		companion object CREATOR : Parcelable.Creator<LastMonthSaleItem> {
			override fun createFromParcel(parcel: Parcel): LastMonthSaleItem {
				// Declared without a value so both branches can assign it once.
				val soldItem: ArrayList<SaleItem?>?
				if (parcel.readInt() == 0) {
					soldItem = null
				} else {
					val size = parcel.readInt()
					// The capacity is set to the size read from the parcel. Elements are still
					// added one by one, including nulls.
					soldItem = ArrayList<SaleItem?>(size)
					for(i in 0 until size) {
						soldItem.add(if(parcel.readInt() == 0) null else SaleItem.createFromParcel(parcel))
					}
				}
				return LastMonthSaleItem(
					soldItem,
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<LastMonthSaleItem?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * One history record. It is parceled as five sections in this order: lastMonthSale, products,
	 * competitorProducts, obligation, chemists.
	 */
	data class DataItem(

		@field:SerializedName("LastMonthSale")
		val lastMonthSale: List<LastMonthSaleItem?>? = null,

		@field:SerializedName("Products")
		val products: List<ProductsItem?>? = null,

		@field:SerializedName("Competitors")
		val competitorProducts: List<CompetitorProductsItem?>? = null,

		@field:SerializedName("Obligation")
		val obligation: Obligation? = null,

		@field:SerializedName("Chemists")
		val chemists: List<ChemistsItem?>? = null
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Each list section uses the same encoding as LastMonthSaleItem.sale: a flag, the size,
		 * then per-element flags. createFromParcel reads the sections in this same order.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			if (lastMonthSale == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(lastMonthSale.size)
				for (item: LastMonthSaleItem? in lastMonthSale) {
					if(item == null) {
						out.writeInt(0)
					} else {
						out.writeInt(1)
						item.writeToParcel(out, flags)
					}
				}
			}
			if (products == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(products.size)
				for (item: ProductsItem? in products) {
					if(item == null) {
						out.writeInt(0)
					} else {
						out.writeInt(1)
						item.writeToParcel(out, flags)
					}
				}
			}
			if (competitorProducts == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(competitorProducts.size)
				for (item: CompetitorProductsItem? in competitorProducts) {
					if(item == null) {
						out.writeInt(0)
					} else {
						out.writeInt(1)
						item.writeToParcel(out, flags)
					}
				}
			}
			// A single nested object takes only a presence flag, with no size.
			if (obligation == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				obligation.writeToParcel(out, flags)
			}
			if (chemists == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(chemists.size)
				for (item: ChemistsItem? in chemists) {
					if(item == null) {
						out.writeInt(0)
					} else {
						out.writeInt(1)
						item.writeToParcel(out, flags)
					}
				}
			}
		}

		companion object CREATOR : Parcelable.Creator<DataItem> {
			/**
			 * Mirrors writeToParcel section by section. Each section is read into a local first,
			 * so the reads keep parcel order no matter how the constructor is called.
			 */
			override fun createFromParcel(parcel: Parcel): DataItem {
				val lastMonthSaleArray: ArrayList<LastMonthSaleItem?>?
				if (parcel.readInt() == 0) {
					lastMonthSaleArray = null
				} else {
					val size = parcel.readInt()
					lastMonthSaleArray = ArrayList<LastMonthSaleItem?>(size)
					for(i in 0 until size) {
						// A 0 flag means the element itself was null. The loop still advances, so
						// the list keeps its original size and positions.
						if(parcel.readInt() == 0) {
							lastMonthSaleArray.add(null)
						} else {
							lastMonthSaleArray.add(LastMonthSaleItem.createFromParcel(parcel))
						}
					}
				}

				val productsArray: ArrayList<ProductsItem?>?
				if (parcel.readInt() == 0) {
					productsArray = null
				} else {
					val size = parcel.readInt()
					productsArray = ArrayList<ProductsItem?>(size)
					for(i in 0 until size) {
						if(parcel.readInt() == 0) {
							productsArray.add(null)
						} else {
							productsArray.add(ProductsItem.createFromParcel(parcel))
						}
					}
				}

				val competitorProductsArray: ArrayList<CompetitorProductsItem?>?
				if (parcel.readInt() == 0) {
					competitorProductsArray = null
				} else {
					val size = parcel.readInt()
					competitorProductsArray = ArrayList<CompetitorProductsItem?>(size)
					for (i in 0 until size) {
						if (parcel.readInt() == 0) {
							competitorProductsArray.add(null)
						} else {
							competitorProductsArray.add(CompetitorProductsItem.createFromParcel(parcel))
						}
					}
				}

				// Read between competitors and chemists, matching where writeToParcel put it.
				val obligation: Obligation? = if(parcel.readInt() == 0) null else Obligation.createFromParcel(parcel)

				val chemistsArray: ArrayList<ChemistsItem?>?
				if (parcel.readInt() == 0) {
					chemistsArray = null
				} else {
					val size = parcel.readInt()
					chemistsArray = ArrayList<ChemistsItem?>(size)
					for(i in 0 until size) {
						if(parcel.readInt() == 0) {
							chemistsArray.add(null)
						} else {
							chemistsArray.add(ChemistsItem.createFromParcel(parcel))
						}
					}
				}

				// Arguments are passed in the declared property order of DataItem.
				return DataItem(
					lastMonthSaleArray,
					productsArray,
					competitorProductsArray,
					obligation,
					chemistsArray,
				)
			}

			override fun newArray(size: Int): Array<DataItem?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * The last six fields are var, so they can be changed after parsing. All of them are nullable
	 * Doubles, parceled as a flag followed by writeDouble.
	 */
	data class ProductsItem(

		@field:SerializedName("AverageMonthlySale")
		val averageMonthlySale: Int? = null,

		@field:SerializedName("ProductName")
		val productName: String? = null,

		@field:SerializedName("ExpectedGrowth")
		val expectedGrowth: Int? = null,

		@field:SerializedName("ProductReferenceId")
		val productReferenceId: String? = null,

		@field:SerializedName("CurrentSaleUnits")
		var currentSaleUnits: Double? = null,

		@field:SerializedName("CommittedSaleUnits")
		var committedSaleUnits: Double? = null,

		@field:SerializedName("DiscountPercentage")
		var discountPercentage: Double? = null,

		@field:SerializedName("OrderQuantity")
		var orderQuantity: Double? = null,

		@field:SerializedName("ProductPrice")
		var productPrice: Double? = null,

		@field:SerializedName("FreeGoods")
		var freeGoods: Double? = null
		): Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Layout: flag with Int, string, flag with Int, string, then six flag-with-Double pairs in
		 * declaration order.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			if (averageMonthlySale == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(averageMonthlySale)
			}
			out.writeString(productName)
			if (expectedGrowth == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(expectedGrowth)
			}
			out.writeString(productReferenceId)
			// The !! is needed because Kotlin does not smart-cast a mutable var property after a
			// null check. By the time it runs, the check above has already ruled out null.
			if (currentSaleUnits == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(currentSaleUnits!!)
			}
			if (committedSaleUnits == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(committedSaleUnits!!)
			}
			if (discountPercentage == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(discountPercentage!!)
			}
			if (orderQuantity == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(orderQuantity!!)
			}
			if (productPrice == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(productPrice!!)
			}
			if (freeGoods == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(freeGoods!!)
			}
		}

		companion object CREATOR : Parcelable.Creator<ProductsItem> {
			/**
			 * Reads follow the write order exactly: two Int slots and two strings interleaved,
			 * then six Double slots.
			 */
			override fun createFromParcel(parcel: Parcel): ProductsItem {
				return ProductsItem(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble()
				)
			}

			override fun newArray(size: Int): Array<ProductsItem?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * A single sale entry with a Double value, an Int unit count and a date string.
	 */
	data class SaleItem(

		@field:SerializedName("Value")
		val value: Double? = null,

		@field:SerializedName("Units")
		val units: Int? = null,

		@field:SerializedName("Date")
		val date: String? = null
	): Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Because these are val properties, the null checks smart-cast them, so no !! is needed.
		 * The layout is a flag with Double, a flag with Int, then a string.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			if (value == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(value)
			}
			if (units == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeInt(units)
			}
			out.writeString(date)
		}

		companion object CREATOR : Parcelable.Creator<SaleItem> {
			override fun createFromParcel(parcel: Parcel): SaleItem {
				return SaleItem(
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<SaleItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
