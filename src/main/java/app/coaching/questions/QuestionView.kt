/*
 * Sets the contract that question types built on this class fill in: a root view, an answer,
 * validation, a score and an optional reset. The display answer falls back to the raw answer. Two
 * helpers build check boxes and radio buttons with the same full-width layout, black text, font
 * and size.
 */
package app.coaching.questions

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse

abstract class QuestionView(
    private val mContext: Context,
    val question: QuestionsCoachingResponse.DataItem
) {

    abstract val view: View

    abstract fun getAnswer(): Any

    open fun getDisplayAnswer(): Any? {
        return getAnswer()
    }

    abstract fun validate(): Boolean

    open fun reset() {}

    abstract fun getScore(): Int


    protected fun createCheckBox(): CheckBox {
        val checkBox = CheckBox(mContext)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the box takes full width and the height
        // of its content.
        val lp = LinearLayout.LayoutParams(-1, -2)
        lp.gravity = Gravity.CENTER_VERTICAL
        checkBox.layoutParams = lp
        checkBox.setTextColor(Color.BLACK)
        // getDimension already returns pixels, so the size is set in PX; giving it as SP would
        // scale it a second time.
        checkBox.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            mContext.resources.getDimension(R.dimen.text_size_16sp)
        )
        checkBox.typeface = ResourcesCompat.getFont(mContext, R.font.open_sans_regular)
        return checkBox
    }

    /**
     * Uses the same layout, colour, size and font as createCheckBox, applied to a RadioButton.
     */
    protected fun createRadioButton(): RadioButton {
        val checkBox = RadioButton(mContext)
        val lp = LinearLayout.LayoutParams(-1, -2)
        lp.gravity = Gravity.CENTER_VERTICAL

        checkBox.layoutParams = lp
        checkBox.setTextColor(Color.BLACK)
        checkBox.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            mContext.resources.getDimension(R.dimen.text_size_16sp)
        )
        checkBox.typeface = ResourcesCompat.getFont(mContext, R.font.open_sans_regular)
        return checkBox
    }

}
