/*
 * Shows one row per grade summary in a RecyclerView, inflating a heading layout for each row and
 * filling it from the list passed in. The list is read by position and never changed, so its size
 * is the item count.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VisitDeviationHeadBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.Summary
import java.text.DecimalFormat

internal class GradeSummaryAdapter(private val grades: List<Summary.GradeSummary>) :
    RecyclerView.Adapter<GradeSummaryAdapter.GradeViewHolder>() {

    class GradeViewHolder(val binding: VisitDeviationHeadBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: GradeViewHolder, position: Int) {
        holder.binding.gradeHeading.text =
            holder.itemView.context.getString(R.string.grade_var, grades[position].grade)
        /**
         * A null total leaves the field blank.
         */
        holder.binding.textViewTotal.text = grades[position].totalDoctors?.toString()
        /**
         * At most one decimal place, so a coverage of 66.67 shows as 66.7% and 50.0 shows as 50%.
         */
        val formatter = DecimalFormat("#.#")
        val value = formatter.format(grades[position].coverage)
        holder.binding.textViewCoverage.text = "$value%"
        holder.binding.textViewVisited.text = grades[position].visited?.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeViewHolder {
        val binding = VisitDeviationHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GradeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return grades.size
    }
}
