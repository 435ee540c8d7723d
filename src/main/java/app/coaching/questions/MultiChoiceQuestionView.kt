/*
 * Builds a checkbox question with one box per choice, each carrying its choice id and its score as
 * a string tag. A change listener keeps a map of checked ids and a running score. validate, the
 * answer getters and getScore read that state, and reset unchecks the boxes before emptying it.
 */
package app.coaching.questions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import app.ui.binding.CampQuestionSingleRadioBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import java.text.MessageFormat

class MultiChoiceQuestionView(
    position: Int,
    private val context: Context,
    question: QuestionsCoachingResponse.DataItem
) : QuestionView(context, question) {

    private var binding =
        CampQuestionSingleRadioBinding.inflate(LayoutInflater.from(context))
    /**
     * Maps each checked id to itself; the key check stops a box's score being added twice, and the
     * values form the answer.
     */
    private var selectedIds = HashMap<Int?, Int?>()
    private var score = 0

    init {
        binding.apply {
            // MessageFormat groups digits, so position 1000 reads "Question # 1,000:".
            questionNumber.text =
                MessageFormat.format("Question # {0}:", position)
            statement.text = question.label
            urduCaption.text = question.urduDescription
            question.choices?.forEach {
                createCheckBox().apply {
                    id = it.choiceId ?: 0
                    text = it.text
                    // The score is parsed back from this tag on each change; a tag that fails to
                    // parse leaves the score as it was.
                    tag = it.score.toString()
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            if (selectedIds[buttonView.id] == null) {
                                selectedIds[buttonView.id] = buttonView.id
                                try {
                                    score += (buttonView.tag as String).toInt()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            selectedIds.remove(buttonView.id)
                            // Nothing is subtracted while the score is 0; with tags 2 and 3,
                            // checking both gives 5 and then unchecking the 3 gives 2.
                            if (score != 0) {
                                try {
                                    score -= (buttonView.tag as String).toInt()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }.apply {
                    choices.addView(this)
                }
            }
        }
    }

    override fun validate(): Boolean {
        // Returns true when a mandatory question has no box checked and shows the error on the
        // number label; otherwise it clears the error and returns false.
        return if (question.isMandatory == true && selectedIds.isEmpty()) {
            binding.questionNumber.error =
                context.getString(R.string.error_select_item)
            true
        } else {
            binding.questionNumber.error = null
            false
        }
    }

    override fun reset() {
        // Unchecking fires each box's listener, which already removes ids and subtracts; the
        // clears below still leave the state empty and the score zero.
        for (i in 0 until binding.choices.childCount) {
            (binding.choices.getChildAt(i) as? CompoundButton)?.isChecked = false
        }
        selectedIds.clear()
        binding.choices.clearCheck()
        score = 0

    }

    override fun getDisplayAnswer(): String? {
        // Titles follow the question's choice order, not the order of checking; the result is null
        // when there are no choices.
        return question.choices?.filter {
            selectedIds.containsValue(it.choiceId)
        }?.joinToString(", ")
        { it.text!! }
    }

    override fun getAnswer(): String {
        return selectedIds.values.joinToString(",")
    }

    override fun getScore(): Int {
        return score
    }

    override val view: View get() = binding.root
}
