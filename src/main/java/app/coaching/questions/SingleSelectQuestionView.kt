/*
 * A single-choice question that reports pickerType 2. Its answer is "0" instead of an empty string
 * when the base answer is empty.
 */
package app.coaching.questions

import android.content.Context
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse

class SingleSelectQuestionView(position: Int, context: Context, question: QuestionsCoachingResponse.DataItem) :
    BaseQuestionView(position, false, context, question, QuestionsCoachingResponse.DataItem.TYPE_SINGLE_CHOICE) {
    override val pickerType: Int
        get() {
            return 2
        }

    override fun getScore(): Int {
        super.getScore()
        return super.getScore()
    }

    override fun getAnswer(): String {
        return if (super.getAnswer().isEmpty()) "0" else super.getAnswer()
    }
}
