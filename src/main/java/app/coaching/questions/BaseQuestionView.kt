package app.coaching.questions

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.ui.binding.OpenTextQuestionBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import java.text.MessageFormat

/**
 * A question answered in one text field. pickerType 0 takes typed text, 2 a typed number; any
 * other type makes the field read-only and hands a tap to onPickerClick, where subclasses open
 * their date, time or choice picker.
 */
open class BaseQuestionView(
    position: Int,
    readOnly: Boolean,
    val context: Context,
    question: QuestionsCoachingResponse.DataItem,
    type: String
) : QuestionView(context, question) {

    private val binding = OpenTextQuestionBinding.inflate(LayoutInflater.from(context))

    open val pickerType: Int
        get() = 0

    /** Free text may run over several lines. */
    open val multiValue: Boolean
        get() = true

    init {
        binding.textViewQuestionNumber.text = MessageFormat.format("Question # {0}:", position)
        binding.textViewStatement.text = question.label
        binding.textViewUrduCaption.text = question.urduDescription
        binding.textViewAnswer.visibility = View.GONE
        binding.ratingBar.visibility = View.GONE
        val editText = binding.editTextAnswer
        editText.hint = question.placeHolder
        when (pickerType) {
            0 -> editText.inputType = if (multiValue) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE else InputType.TYPE_CLASS_TEXT
            2 -> editText.inputType = InputType.TYPE_CLASS_NUMBER
            else -> {
                editText.isFocusable = false
                editText.setOnClickListener { onPickerClick(editText) }
            }
        }
        editText.isEnabled = !readOnly
    }

    open fun onPickerClick(view: EditText) {}

    override fun getAnswer(): String {
        return binding.editTextAnswer.text.toString()
    }

    /**
     * An answered question earns its own score; an unanswered one earns nothing.
     */
    override fun getScore(): Int {
        return if (getAnswer().isEmpty()) 0 else question.score ?: 0
    }

    /**
     * True, with the field marked, when a mandatory question has no answer.
     */
    override fun validate(): Boolean {
        return if (question.isMandatory == true && getAnswer().isEmpty()) {
            binding.editTextAnswer.error = context.getString(R.string.error_select_item)
            true
        } else {
            binding.editTextAnswer.error = null
            false
        }
    }

    override fun reset() {
        binding.editTextAnswer.setText("")
    }

    override val view: View
        get() = binding.root
}
