/*
 * Holds a parsed JSON response, made of a Response object and a list of question items that may
 * each carry choices, and lets the whole tree pass through an Android Parcel. Gson fills the
 * fields through the @SerializedName keys. Each class writes its fields in writeToParcel, and its
 * CREATOR reads them back in the same order. Nested lists are written inline by calling the
 * child's writeToParcel and read back by calling the child's createFromParcel directly, so no
 * class name is stored for them. Any change to a field list must be made in both the writer and
 * the reader at the same position, or every later read shifts.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both properties are nullable with null defaults, so a JSON key that is absent leaves them null.
 */
data class QuestionsCampResponse(

    @field:SerializedName("Response")
	val response: Response? = null,

    @field:SerializedName("Data")
	val data: List<DataItem>? = null
) : Parcelable {
    // Nullable values are written behind a 0/1 presence flag, lists followed by their size
    override fun writeToParcel(out: Parcel, flags: Int) {
        // response goes through writeParcelable, so it is read back with readParcelable and a
        // class loader, unlike the inline list items below.
        out.writeParcelable(response, flags)
        if(data == null) out.writeInt(0) else {
            out.writeInt(1)
            // For two items this writes 1, 2, then the fields of each item back to back. An empty
            // list writes 1, 0 and reads back as an empty list, while null writes only 0 and reads
            // back as null.
            out.writeInt(data!!.size)
            for (item in data){
                item.writeToParcel(out, flags)
            }
        }

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionsCampResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionsCampResponse {
            // Arguments are evaluated left to right, so the readParcelable call runs before the
            // list flag is read, matching the write order.
            return QuestionsCampResponse(
                parcel.readParcelable(QuestionsCampResponse::class.java.classLoader),
                if(parcel.readInt() == 0) null else {
                    val length = parcel.readInt()
                    val items = arrayListOf<DataItem>()
                    for (i in 0 until (length)) {
                        // Calls the companion directly rather than readParcelable because the
                        // writer stored no class name ahead of each item.
                        items.add(DataItem.createFromParcel(parcel))
                    }
                    items
                }
            )
        }

        /**
         * Used by the Parcel framework when reading arrays of this type; every slot starts null.
         */
        override fun newArray(size: Int): Array<QuestionsCampResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class DataItem(

		@field:SerializedName("Description")
		var description: String? = null,

		@field:SerializedName("CreatedBy")
		var createdBy: Int? = null,

		@field:SerializedName("PlaceHolder")
		var placeHolder: String? = null,

		@field:SerializedName("UpdatedDate")
		var updatedDate: String? = null,

		@field:SerializedName("CampType")
		var campType: Int? = null,

		@field:SerializedName("IsActive")
		var isActive: Boolean? = null,

		@field:SerializedName("Label")
		var label: String? = null,

		@field:SerializedName("QuestionType")
		var questionType: String? = null,

		@field:SerializedName("DateTime")
		var dateTime: String? = null,

		@field:SerializedName("VisibleIndex")
		var visibleIndex: Int? = null,

		@field:SerializedName("ShowInList")
		var showInList: Int? = null,

		@field:SerializedName("Validity")
		var validity: String? = null,

		@field:SerializedName("UpdatedBy")
		var updatedBy: String? = null,

		@field:SerializedName("UrduDescription")
		var urduDescription: String? = null,

		@field:SerializedName("IsMandatory")
		var isMandatory: Boolean? = null,

		@field:SerializedName("Choices")
		var choices: List<ChoicesItem>? = null,

		@field:SerializedName("QuestionId")
		var questionId: Int? = null,

		@field:SerializedName("QuestionTypeName")
		var questionTypeName: String? = null,

		@field:SerializedName("CreatedDate")
		var createdDate: String? = null,

        @field:SerializedName("TextType")
        var textType: Int? = null,

        var answer: String? = null
) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(description)
            // A nullable Int that is present takes two ints (1, value), and a null one takes a
            // single 0; the reader checks the flag before reading the value.
            if(createdBy == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(createdBy!!)
            }
            out.writeString(placeHolder)
            out.writeString(updatedDate)
            if(campType == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(campType!!)
            }
            if(isActive == null) out.writeInt(0) else {
                out.writeInt(1)
                // Booleans are stored as ints: false becomes 1 then 0, and the reader turns the
                // second int back with != 0, giving false. Null becomes a single 0.
                out.writeInt(if(isActive!!) 1 else 0)
            }
            out.writeString(label)
            out.writeString(questionType)
            out.writeString(dateTime)
            if(visibleIndex == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(visibleIndex!!)
            }
            if(showInList == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(showInList!!)
            }
            out.writeString(validity)
            out.writeString(updatedBy)
            out.writeString(urduDescription)
            if(isMandatory == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if(isMandatory!!) 1 else 0)
            }
            // choices follows the same flag, size and inline items layout as the outer data list,
            // using ChoicesItem's own writer.
            if (choices == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(choices!!.size)
                for (choice in choices!!) {
                    choice.writeToParcel(out, flags)
                }
            }
            if (questionId == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(questionId!!)
            }
            out.writeString(questionTypeName)
            out.writeString(createdDate)
            if(textType == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(textType!!)
            }

            // Written last, so it must stay the final read in createFromParcel.
            out.writeString(answer)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<QuestionsCampResponse.DataItem> {
            override fun createFromParcel(parcel: Parcel): QuestionsCampResponse.DataItem {
                // The reads are positional constructor arguments, so their order must follow both
                // the parameter order of DataItem and the write order above. Swapping two
                // parameters of the same type would still compile but would silently swap their
                // values.
                return QuestionsCampResponse.DataItem(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        val length = parcel.readInt()
                        val choices = arrayListOf<QuestionsCampResponse.DataItem.ChoicesItem>()
                        for (i in 0 until (length)) {
                            // As with the outer list, a null choices list writes 0 and reads back
                            // as null, not as an empty list.
                            choices.add(ChoicesItem.createFromParcel(parcel))
                        }
                        choices
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()

                )
            }

            override fun newArray(size: Int): Array<QuestionsCampResponse.DataItem?> {
                return arrayOfNulls(size)
            }

            /**
             * Question-type constants kept on the companion next to CREATOR; nothing in this file
             * reads them.
             */
            val TYPE_OPEN_TEXT = "OPEN_TEXT"
            val TYPE_NUMERIC_TEXT = "NUMERIC"
            val TYPE_DATE_TIME_TEXT = "DATE_TIME"
            val TYPE_DATE_TEXT = "DATE"
            val TYPE_SINGLE_CHOICE = "SINGLE_CHOICE"
            val TYPE_MULTIPLE_CHOICE = "MULTIPLE_CHOICE"
        }

        // Its properties are val, and its parcel layout is two flagged optional ints followed by a
        // string.
        data class ChoicesItem(

            @field:SerializedName("ChoiceId")
            val choiceId: Int? = null,

            @field:SerializedName("QuestionId")
            val questionId: Int? = null,

            @field:SerializedName("Text")
            val text: String? = null
        ) : Parcelable {

            override fun writeToParcel(out: Parcel, flags: Int) {
                if (choiceId == null) out.writeInt(0) else {
                    out.writeInt(1)
                    out.writeInt(choiceId!!)
                }
                if (questionId == null) out.writeInt(0) else {
                    out.writeInt(1)
                    out.writeInt(questionId!!)
                }
                // writeString records null itself, so text needs no separate presence flag.
                out.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<QuestionsCampResponse.DataItem.ChoicesItem> {
                /**
                 * Reads the two flagged ints and then the string, in the order writeToParcel wrote
                 * them.
                 */
                override fun createFromParcel(parcel: Parcel): QuestionsCampResponse.DataItem.ChoicesItem {
                    return QuestionsCampResponse.DataItem.ChoicesItem(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                /**
                 * Array factory for the Parcel framework, returning slots filled with null.
                 */
                override fun newArray(size: Int): Array<QuestionsCampResponse.DataItem.ChoicesItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
