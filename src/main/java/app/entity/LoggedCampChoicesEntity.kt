/*
 * Holds one choice record with question and answer fields. Gson maps it to and from JSON through
 * the SerializedName keys, and Android passes it between components as a Parcelable. writeToParcel
 * writes the three Int fields behind a presence flag and the six String fields as plain strings.
 * CREATOR rebuilds the object by reading in the same order, so the writer and the reader must
 * change together.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Field names differ from the keys given to SerializedName. For example, threadId carries "PatientId" and
 * choiceId carries "Answer". id has no such key.
 */
data class LoggedCampChoicesEntity(
    val id: Int? = null,
    @SerializedName("PatientId")
    val threadId: Int? = null,
    @SerializedName("QuestionId")
    val questionId: Int? = null,
    @SerializedName("Answer")
    val choiceId: String? = null,
    @SerializedName("AnswerText")
    val answerText: String? = null,
    @SerializedName("EventKey")
    val eventKey: String? = null,
    @SerializedName("CreatedAt")
    val date: String? = null,
    @SerializedName("ChoiceScore")
    val scroe: String? = null,
    @SerializedName("CoacheeId")
    val coacheeId: String? = null
) : Parcelable {

    /**
     * Zero marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (threadId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(threadId)
        }
        if (questionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(questionId)
        }
        // The strings follow the three ints. With id, threadId and questionId all null, the parcel
        // starts with three 0 flags and then choiceId.
        out.writeString(choiceId)
        out.writeString(answerText)
        out.writeString(eventKey)
        out.writeString(date)
        out.writeString(scroe)
        out.writeString(coacheeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedCampChoicesEntity> =
            object : Parcelable.Creator<LoggedCampChoicesEntity> {
                // Values go to the constructor by position: the three flag-and-value reads fill
                // id, threadId and questionId, and the six readString calls fill choiceId through
                // coacheeId.
                override fun createFromParcel(parcel: Parcel): LoggedCampChoicesEntity =
                    LoggedCampChoicesEntity(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                // Returns an array of the requested size with every slot null, for reading many of
                // these at once.
                override fun newArray(size: Int): Array<LoggedCampChoicesEntity?> = arrayOfNulls(size)
            }
    }
}
