package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table DoctorChoice. */
@Entity(tableName = "DoctorChoice")
data class DoctorChoiceEntity(
    @PrimaryKey
    @ColumnInfo(name = "ChoiceId")
    var choiceId: Int? = null,
    @ColumnInfo(name = "ChoiceText")
    var choiceText: String? = null
)
