package views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import app.coaching.questions.QuestionView
import app.ui.binding.CampQuestionSingleRadioBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import java.text.MessageFormat

/**
 * A camp question with at most two choices, one of which is picked with a radio button. The
 * answer is the picked choice's id and the score its score.
 */
class SingleChoiceQuestionView(
    position: Int,
    private val context: Context,
    question: QuestionsCoachingResponse.DataItem
) : QuestionView(context, question) {

    private val binding = CampQuestionSingleRadioBinding.inflate(LayoutInflater.from(context))
    private var selected: QuestionsCoachingResponse.DataItem.ChoicesItem? = null

    init {
        binding.questionNumber.text = MessageFormat.format("Question # {0}:", position)
        binding.statement.text = question.label
        binding.urduCaption.text = question.urduDescription
        question.choices?.forEach { choice ->
            val button = RadioButton(context)
            button.id = View.generateViewId()
            button.text = choice.text
            button.setOnCheckedChangeListener { _, isChecked -> if (isChecked) selected = choice }
            binding.choices.addView(button)
        }
    }

    override fun validate(): Boolean {
        return if (question.isMandatory == true && selected == null) {
            binding.questionNumber.error = context.getString(R.string.error_select_item)
            true
        } else {
            binding.questionNumber.error = null
            false
        }
    }

    override fun reset() {
        selected = null
        binding.choices.clearCheck()
    }

    override fun getDisplayAnswer(): String? = selected?.text

    override fun getAnswer(): String = selected?.choiceId?.toString() ?: ""

    override fun getScore(): Int = selected?.score ?: 0

    override val view: View get() = binding.root
}
