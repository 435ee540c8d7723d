/*
 * Renders each group of patient questions as one RecyclerView row that holds a vertical stack of
 * question and answer lines. setGroups replaces the groups and refresh redraws them. Binding
 * reuses the row views already attached to a group holder, adds more when a group is longer and
 * hides the surplus when it is shorter. Answers of date types are reformatted through DateUtils
 * before display.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PatientQuestionsBinding
import app.ui.binding.SubPatientQuestionsBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.QuestionsCampResponse
import com.belrarix.mrep.model.PatientQuestion
import com.belrarix.mrep.util.DateUtils

abstract class PatientQuestionAdapter : EmptyViewAdapter<PatientQuestionAdapter.GroupViewHolder>() {

    private var recyclerView: RecyclerView? = null

    private val groups: MutableList<List<PatientQuestion>> = ArrayList()

    private var currentGroups: List<List<PatientQuestion>> = ArrayList()

    class QuestionRowHolder internal constructor(val binding: SubPatientQuestionsBinding)

    class GroupViewHolder internal constructor(val binding: PatientQuestionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Row holders in the same order as the views added to the container; the list grows but
        // never shrinks.
        val holders: ArrayList<QuestionRowHolder> = ArrayList()
    }

    private fun bindQuestions(
        context: Context,
        list: List<PatientQuestion>,
        holder: GroupViewHolder
    ) {
        val childViews = holder.holders.size
        val questions = list.size
        // Add row views until there is one per question
        if (childViews < questions) for (i in 1..questions - childViews) {
            val questionRowBinding: SubPatientQuestionsBinding =
                SubPatientQuestionsBinding.inflate(LayoutInflater.from(context))
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            holder.holders.add(QuestionRowHolder(questionRowBinding))
            holder.binding.container.addView(questionRowBinding.questionContainer, layoutParams)
        }

        // Rows beyond the number of questions are hidden, not removed
        for (i in 0 until holder.holders.size) {
            val rowHolder: QuestionRowHolder = holder.holders[i]
            if (i < questions) {
                val question: PatientQuestion = list[i]
                rowHolder.binding.questionContainer.visibility = View.VISIBLE
                rowHolder.binding.textViewQuestion.text =
                    context.getString(R.string.question_var, question.label)
                rowHolder.binding.textViewAnswer.text =
                    context.getString(R.string.answer_var, formatAnswer(question))
            } else {
                // Continuing the example, rebinding that holder to 3 questions leaves rows 3 and 4
                // gone but keeps them for later, longer groups.
                rowHolder.binding.questionContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Date answers are reparsed for display, and any exception from parsing or formatting yields
     * an empty string so the bind does not crash. Other types show the raw answer text.
     */
    private fun formatAnswer(question: PatientQuestion): String? {
        return try {
            when (question.questionTypeName) {
                QuestionsCampResponse.DataItem.TYPE_DATE_TEXT -> {
                    return DateUtils.formatDisplayDate(question.answerText)
                }
                QuestionsCampResponse.DataItem.TYPE_DATE_TIME_TEXT -> {
                    return DateUtils.formatDateTime(
                        DateUtils.parseWithDefaultFormat(
                            question.answerText
                        )
                    )
                }
                else -> {
                    question.answerText
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Each position maps to one group, bound with the holder's own context for string lookups.
     */
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groups[position]
        val context = holder.itemView.context
        bindQuestions(context, group, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding: PatientQuestionsBinding =
            PatientQuestionsBinding.inflate(LayoutInflater.from(parent.context))
        return GroupViewHolder(binding)
    }

    private var searchTag: String = ""
    /**
     * Copies the list into groups and keeps the given reference in currentGroups. It does not
     * notify, so call refresh to redraw.
     */
    fun setGroups(list: List<List<PatientQuestion>>, searchTag: String) {
        this.searchTag = searchTag
        groups.clear()
        groups.addAll(list)
        currentGroups = list
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    /**
     * One row per group, counted from the copy made by setGroups.
     */
    override fun getItemCount(): Int {
        return groups.size
    }

    /** Redraws the groups after setGroups. */
    fun refresh() {
        notifyDataSetChanged()
    }
}
