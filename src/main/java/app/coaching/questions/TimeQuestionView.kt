/*
 * Collects a date and then a time through two chained platform dialogs. The combined moment is
 * stored as the answer, and only its time is shown in the field. The time dialog opens only after
 * a date is set, so cancelling either dialog leaves the answer unchanged.
 */
package app.coaching.questions

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.EditText
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import com.belrarix.mrep.util.DateUtils
import org.joda.time.DateTime

class TimeQuestionView(position: Int, context: Context, question: QuestionsCoachingResponse.DataItem) :
    PickerQuestionView(position, context, question) {
    private var value: String = ""
    /**
     * The date dialog opens on today; the time dialog opens on the current hour and minute in
     * 24-hour mode.
     */
    override fun showPicker(view: EditText) {
        val now = DateTime.now()

        DatePickerDialog(
            context,
            { picker, year, monthOfYear, dayOfMonth ->

                TimePickerDialog(
                    context,
                    { picker, hourOfDay, minute ->
                        // DatePicker months are zero-based
                        val dateOfBirth =
                            DateTime(
                                year,
                                monthOfYear + 1,
                                dayOfMonth,
                                hourOfDay,
                                minute
                            )

                        // The stored value keeps both date and time; for example, picker month 2
                        // with 14:30 becomes 3 March at 14:30, while the field below shows only
                        // the time.
                        value =
                            DateUtils.formatWithDefaultFormatter(dateOfBirth)

                        view.setText(
                            DateUtils.formatTime(dateOfBirth)
                        )
                    },
                    DateTime.now().getHourOfDay(), DateTime.now().getMinuteOfHour(), true
                ).show()

            },
            now.getYear(),
            now.getMonthOfYear() - 1,
            now.getDayOfMonth()
        ).show()

    }

    override fun getAnswer(): String {
        return value
    }

    override fun reset() {
        super.reset()
        value = ""
    }
}
