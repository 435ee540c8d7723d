/*
 * Shows a question's choices in a list picker dialog and stores the pick as an answer, a display
 * text and a score. The multiSelect flag chooses between a single-pick listener and a multi-pick
 * listener. Each listener writes these three fields and puts the display text into the tapped
 * EditText. getAnswer, getDisplayAnswer and getScore read the fields back, and reset clears them.
 */
package app.coaching.questions

import android.content.Context
import android.widget.EditText
import dialogs.ListPickerDialog
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import com.belrarix.mrep.model.SingleItem

class ChoiceQuestionView(
    position: Int,
    context: Context,
    question: QuestionsCoachingResponse.DataItem,
    private val multiSelect: Boolean? = false,
    private val allowClear: Boolean? = false
) :
    PickerQuestionView(position, context, question) {

    /**
     * Holds the value of the picked choice, or several values joined by commas with no space.
     */
    private var value: String = ""

    /**
     * Holds the picked titles; several are joined by a comma and a space, so picks titled Yes and
     * No give "Yes, No".
     */
    private var displayValue: String = ""

    override fun getAnswer(): String {
        return value
    }


    override fun getDisplayAnswer(): String {
        return displayValue
    }

    private var score = 0

    override fun reset() {
        super.reset()
        value = ""
        displayValue = ""
        score = 0
    }

    override fun showPicker(view: EditText) {
        val choices = question.choices

        // Each choice becomes a SingleItem, and a missing choiceId becomes 0; when the question
        // has no choices, the list passed to the dialog is null.
        val arrayList = choices?.map {
            SingleItem(
                it.choiceId ?: 0, it.text, it.score
            )
        }

        ListPickerDialog(context).apply {
            if (!multiSelect!!) {
                setOnItemSelectedListener { _, item ->
                    value = item.value.toString()

                    displayValue = item.title.toString()
                    view.setText(item.title)
                    try {
                        // If the tag is not an Int, the pick counts as a score of zero.
                        score = (item.tag as? Int) ?: 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                show(
                    arrayList,
                    this@ChoiceQuestionView.context.getString(R.string.select_option),
                    allowClear!!
                )
            } else {
                setOnItemsSelectedListener { _, items ->
                    value = items.joinToString(",") {
                        it.value.toString()
                    }

                    displayValue =
                        items.map { it.title }.joinToString(", ")



                    // The score is rebuilt from zero on every confirm. A tag that is not an Int
                    // counts as zero.
                    score = 0
                    try {
                        items.forEach {
                            score += (it.tag as? Int) ?: 0
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }



                    view.setText(displayValue)
                }
                showMulti(
                    arrayList,
                    this@ChoiceQuestionView.context.getString(R.string.select_option)
                )
            }
        }
    }


    override fun getScore(): Int {
        return score
    }
}
