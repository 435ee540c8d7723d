/*
 * Models a Gson-parsed question payload and makes every level Parcelable so it can be passed
 * between Android components. The data nests three deep: the response holds an optional Response
 * plus a list of DataItemMain groups, each group holds DataItem questions, and each question holds
 * ChoicesItem options. At each level, writeToParcel writes the fields in a fixed order and the
 * Parcel constructor reads them back in exactly that order. A Parcel carries no field names, so
 * the writer and the reader must always be edited together; if one read is added, dropped or
 * moved, every later field is read from the wrong position.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Top-level payload. Both properties default to null, so a missing JSON key leaves that property
 * null.
 */
@Keep
class QuestionsCoachingResponse(
    @SerializedName("Response")
    val response: Response? = null,
    @SerializedName("Data")
    val `data`: List<DataItemMain>? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads happen in write order: first
     * the Response, then the presence flag for the list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Response>(QuestionsCoachingResponse::class.java.classLoader),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<DataItemMain>(size)
            var index = 0
            // The loop runs exactly as many times as the size read from the parcel, so each
            // DataItemMain constructor must consume exactly the bytes its writeToParcel produced.
            while (index != size) {
                list.add(DataItemMain.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also records the object's class name, which readParcelable resolves
        // through the class loader passed in the constructor.
        parcel.writeParcelable(response, flags)
        // Lists are written as a presence flag, then the size and each item
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (main in data) {
                main.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes a static CREATOR field, which is the name Android
     * looks up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<QuestionsCoachingResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionsCoachingResponse {
            return QuestionsCoachingResponse(parcel)
        }

        override fun newArray(size: Int): Array<QuestionsCoachingResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One question. Its properties are var so they can be changed after parsing. answer has no
     * SerializedName, so Gson matches it only by its own name.
     */
    @Keep
    data class DataItem(
        @SerializedName("Description")
        var description: String? = null,
        @SerializedName("GroupName")
        var groupName: String? = null,
        @SerializedName("CreatedBy")
        var createdBy: Int? = null,
        @SerializedName("PlaceHolder")
        var placeHolder: String? = null,
        @SerializedName("UpdatedDate")
        var updatedDate: String? = null,
        @SerializedName("CampType")
        var campType: Int? = null,
        @SerializedName("IsActive")
        var isActive: Boolean? = null,
        @SerializedName("Label")
        var label: String? = null,
        @SerializedName("QuestionType")
        var questionType: String? = null,
        @SerializedName("DateTime")
        var dateTime: String? = null,
        @SerializedName("VisibleIndex")
        var visibleIndex: Int? = null,
        @SerializedName("ShowInList")
        var showInList: Int? = null,
        @SerializedName("Validity")
        var validity: String? = null,
        @SerializedName("UpdatedBy")
        var updatedBy: String? = null,
        @SerializedName("UrduDescription")
        var urduDescription: String? = null,
        @SerializedName("IsMandatory")
        var isMandatory: Boolean? = null,
        @SerializedName("Choices")
        var choices: List<ChoicesItem>? = null,
        @SerializedName("QuestionId")
        var questionId: Int? = null,
        @SerializedName("QuestionTypeName")
        var questionTypeName: String? = null,
        @SerializedName("CreatedDate")
        var createdDate: String? = null,
        @SerializedName("QuestionTitle")
        var questionTitle: String? = null,
        @SerializedName("AnswerTitle")
        var answerTitle: String? = null,
        @SerializedName("Score")
        var score: Int? = null,
        @SerializedName("TextType")
        var textType: Int? = null,
        var answer: String?=null
    ) : Parcelable {
        // Reads 25 values in the same order writeToParcel writes them. Each nullable Int or
        // Boolean is a flag, then a value only when the flag is 1. A Boolean is read as true for
        // any nonzero int, so isActive written as 1, 0 comes back false, and a lone 0 comes back
        // null.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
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
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ChoicesItem>(size)
                var index = 0
                while (index != size) {
                    list.add(ChoicesItem.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        // Strings go through writeString, which handles null itself. Nullable numbers and Booleans
        // get an explicit 0/1 presence flag before the value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(groupName)
            // Copying a var property into a local lets the null check smart-cast it; a mutable
            // property cannot be smart-cast directly.
            val createdBy = this.createdBy
            if (createdBy == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(createdBy)
            }
            parcel.writeString(placeHolder)
            parcel.writeString(updatedDate)
            val campType = this.campType
            if (campType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(campType)
            }
            val isActive = this.isActive
            if (isActive == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The Boolean is stored as 1 or 0 after the presence flag, so true with its flag
                // is written as 1, 1.
                parcel.writeInt(if (isActive) 1 else 0)
            }
            parcel.writeString(label)
            parcel.writeString(questionType)
            parcel.writeString(dateTime)
            val visibleIndex = this.visibleIndex
            if (visibleIndex == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(visibleIndex)
            }
            val showInList = this.showInList
            if (showInList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(showInList)
            }
            parcel.writeString(validity)
            parcel.writeString(updatedBy)
            parcel.writeString(urduDescription)
            val isMandatory = this.isMandatory
            if (isMandatory == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isMandatory) 1 else 0)
            }
            // Items are written with their own writeToParcel and no class name. This is why the
            // reader must build them through ChoicesItem.CREATOR rather than readParcelable.
            val choices = this.choices
            if (choices == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(choices.size)
                for (item in choices) {
                    item.writeToParcel(parcel, flags)
                }
            }
            val questionId = this.questionId
            if (questionId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(questionId)
            }
            parcel.writeString(questionTypeName)
            parcel.writeString(createdDate)
            parcel.writeString(questionTitle)
            parcel.writeString(answerTitle)
            val score = this.score
            if (score == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(score)
            }
            val textType = this.textType
            if (textType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(textType)
            }
            // answer is written last, and the constructor reads it last; a new field must be added
            // at the same position in both.
            parcel.writeString(answer)
        }

        override fun describeContents(): Int {
            return 0
        }

        // One answer option, with its own id, score, owning question id and display text.
        @Keep
        data class ChoicesItem(
            @SerializedName("ChoiceId")
            val choiceId: Int? = null,
            @SerializedName("Score")
            val score: Int? = null,
            @SerializedName("QuestionId")
            val questionId: Int? = null,
            @SerializedName("Text")
            val text: String? = null
        ) : Parcelable {
            /**
             * Three flagged ints followed by one string, mirroring writeToParcel. For example,
             * choiceId 5 with the other numbers null arrives as 1, 5, 0, 0, then the text.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            ) {
            }

            /**
             * Every int value is preceded by its flag, so a null field costs one int and a set
             * field costs two.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                val choiceId = this.choiceId
                if (choiceId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(choiceId)
                }
                val score = this.score
                if (score == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(score)
                }
                val questionId = this.questionId
                if (questionId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(questionId)
                }
                parcel.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ChoicesItem> {
                override fun createFromParcel(parcel: Parcel): ChoicesItem {
                    return ChoicesItem(parcel)
                }

                override fun newArray(size: Int): Array<ChoicesItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
        // This companion is unnamed, so CREATOR is a property inside it. @JvmField exposes it as
        // the static field Android expects.
        companion object {
            /**
             * String values listed for question types, usable for comparison with questionType.
             */
            val TYPE_OPEN_TEXT : String ="OPEN_TEXT"
            val TYPE_NUMERIC_TEXT  : String ="NUMERIC"
            val TYPE_DATE_TIME_TEXT : String ="DATE_TIME"
            val TYPE_DATE_TEXT  : String ="DATE"
            val TYPE_SINGLE_CHOICE  : String ="SINGLE_CHOICE"
            val TYPE_MULTIPLE_CHOICE  : String ="MULTIPLE_CHOICE"

            /**
             * DataItemMain reads each question through this creator, which delegates to the Parcel
             * constructor.
             */
            @JvmField val CREATOR = object : Parcelable.Creator<DataItem> {
                override fun createFromParcel(source: Parcel) = DataItem(source)
                override fun newArray(size: Int): Array<DataItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One named group of questions as delivered under Data.
     */
    @Keep
    data class DataItemMain(
        @SerializedName("GroupName")
        val groupName: String? = null,
        @SerializedName("Questions")
        val questions: List<DataItem>? = null
    ) : Parcelable {
        /**
         * Reads the group name, then the questions list flag. When the flag is 1, the size and
         * each DataItem follow.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DataItem>(size)
                var index = 0
                while (index != size) {
                    list.add(DataItem.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
        ) {
        }

        /**
         * Same layout the constructor expects: name, then 0 for a null list, or 1, the size, and
         * each question in list order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupName)
            val questions = this.questions
            if (questions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(questions.size)
                for (item in questions) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by the outer response to rebuild each group from the parcel.
         */
        companion object CREATOR : Parcelable.Creator<DataItemMain> {
            override fun createFromParcel(parcel: Parcel): DataItemMain {
                return DataItemMain(parcel)
            }

            override fun newArray(size: Int): Array<DataItemMain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
