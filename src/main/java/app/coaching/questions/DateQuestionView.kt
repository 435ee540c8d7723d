package app.coaching.questions

import android.app.DatePickerDialog
import android.content.Context
import android.widget.EditText
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import com.belrarix.mrep.util.DateUtils
import fk.b_2
import java.util.Calendar

class DateQuestionView(position: Int, context: Context, question: QuestionsCoachingResponse.DataItem) :
    PickerQuestionView(position, context, question) {
    private var value: String = ""

    override fun showPicker(view: EditText) {
        val now = b_2.m0()

        // DatePickerDialog takes a zero-based month, hence the minus one on the initial month.
        val dialog = DatePickerDialog(
            context,
            { picker, year, monthOfYear, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // This sets only year, month and day. The time of day keeps the current value from
                // getInstance.
                calendar[year, monthOfYear] = dayOfMonth
                val dateOfBirth = b_2(calendar.timeInMillis)
                // The stored answer uses the backend format, while the field shows the display
                // format.
                value = DateUtils.formatDate(dateOfBirth)

                view.setText(DateUtils.formatDisplayDate(dateOfBirth))
            },
            now.P(),
            now.L() - 1,
            now.E()
        )

        dialog.show()

    }

    /**
     * Empty until a date is picked.
     */
    override fun getAnswer(): String {
        return value
    }

}
