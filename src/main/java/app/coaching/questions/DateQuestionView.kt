/*
 * Lets the user pick a date in the platform date dialog, which opens on today. The date is stored
 * in one format and shown in the field in another.
 */
package app.coaching.questions

import android.app.DatePickerDialog
import android.content.Context
import android.widget.EditText
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import com.belrarix.mrep.util.DateUtils
import java.util.Calendar
import org.joda.time.DateTime

class DateQuestionView(position: Int, context: Context, question: QuestionsCoachingResponse.DataItem) :
    PickerQuestionView(position, context, question) {
    private var value: String = ""

    override fun showPicker(view: EditText) {
        val now = DateTime.now()

        // Joda counts months 1 to 12 and the picker counts 0 to 11, so March (3) opens as index 2.
        val dialog = DatePickerDialog(
            context,
            { picker, year, monthOfYear, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // Only the year, the zero-based month and the day change, so the current time of
                // day is kept; Calendar also counts months from 0.
                calendar[year, monthOfYear] = dayOfMonth
                val dateOfBirth = DateTime(calendar.timeInMillis)
                value = DateUtils.formatDate(dateOfBirth)

                view.setText(DateUtils.formatDisplayDate(dateOfBirth))
            },
            now.getYear(),
            now.getMonthOfYear() - 1,
            now.getDayOfMonth()
        )

        dialog.show()

    }

    override fun getAnswer(): String {
        return value
    }

    override fun reset() {
        super.reset()
        value = ""
    }

}
