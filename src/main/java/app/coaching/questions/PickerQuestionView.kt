/*
 * Base for questions answered through a dialog: a click on the field calls showPicker, which each
 * subclass overrides to open its own dialog and store the result.
 */
package app.coaching.questions

import android.content.Context
import android.widget.EditText
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse

open class PickerQuestionView(position: Int, context: Context, question: QuestionsCoachingResponse.DataItem) : BaseQuestionView(
    position,
    false,
    context,
    question,
    QuestionsCoachingResponse.DataItem.TYPE_SINGLE_CHOICE
) {

    override fun getScore(): Int {
        return super.getScore()
    }

    /**
     * The value is 1 here; SingleSelectQuestionView reports 2.
     */
    override val pickerType: Int
        get() = 1
    override val multiValue: Boolean
        get() = false

    override fun onPickerClick(view: EditText) {
        showPicker(view)
    }

    // Each picker type supplies its own dialog.
    open fun showPicker(editText: EditText) {
        throw NullPointerException()
    }

}
