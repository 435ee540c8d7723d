/*
 * Supplies fixed SingleItem lists of id and label for pickers, plus a display label for frequency
 * codes. Each call builds a new list, and every label except the years is read from string
 * resources through the given context.
 */
package com.belrarix.mrep.util

import android.content.Context
import android.text.TextUtils
import com.belrarix.mrep.R
import com.belrarix.mrep.model.SingleItem

object OptionLists {

    /**
     * Ids run 1 to 5 in the same order the labels are listed.
     */
    @JvmStatic
    fun getCategories(context: Context): List<SingleItem> {
        val categories: MutableList<SingleItem> = ArrayList()
        categories.add(SingleItem(1, context.getString(R.string.indifferent)))
        categories.add(SingleItem(2, context.getString(R.string.trail)))
        categories.add(SingleItem(3, context.getString(R.string.oceanal)))
        categories.add(SingleItem(4, context.getString(R.string.regular)))
        categories.add(SingleItem(5, context.getString(R.string.brand_of_choice)))
        return categories
    }

    @JvmStatic
    fun getDayPeriods(context: Context): List<SingleItem> {
        val dayPeriods: MutableList<SingleItem> = ArrayList()
        dayPeriods.add(SingleItem(1, context.getString(R.string.half_day)))
        dayPeriods.add(SingleItem(2, context.getString(R.string.full_day)))
        return dayPeriods
    }

    /**
     * Ids equal calendar month numbers, from 1 for January to 12 for December.
     */
    @JvmStatic
    fun getMonths(context: Context): List<SingleItem> {
        val months: MutableList<SingleItem> = ArrayList()
        months.add(SingleItem(1, context.getString(R.string.january)))
        months.add(SingleItem(2, context.getString(R.string.february)))
        months.add(SingleItem(3, context.getString(R.string.march)))
        months.add(SingleItem(4, context.getString(R.string.april)))
        months.add(SingleItem(5, context.getString(R.string.may)))
        months.add(SingleItem(6, context.getString(R.string.june)))
        months.add(SingleItem(7, context.getString(R.string.july)))
        months.add(SingleItem(8, context.getString(R.string.august)))
        months.add(SingleItem(9, context.getString(R.string.september)))
        months.add(SingleItem(10, context.getString(R.string.october)))
        months.add(SingleItem(11, context.getString(R.string.november)))
        months.add(SingleItem(12, context.getString(R.string.december)))
        return months
    }

    @JvmStatic
    fun getFrequencyLabel(frequency: String?): String {
        if (TextUtils.isEmpty(frequency)) return ""
        return if (frequency == "1") "Daily" else if (frequency == "2") "Weekly" else "Monthly"
    }

    /**
     * A computed property, so each read builds a new list of five years whose ids equal their
     * labels.
     */
    @JvmStatic
    val years: List<SingleItem>
        get() {
            val years: MutableList<SingleItem> = ArrayList()
            years.add(SingleItem(2019, "2019"))
            years.add(SingleItem(2020, "2020"))
            years.add(SingleItem(2021, "2021"))
            years.add(SingleItem(2022, "2022"))
            years.add(SingleItem(2023, "2023"))
            return years
        }
}
