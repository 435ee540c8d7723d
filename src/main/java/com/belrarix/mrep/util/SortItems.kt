/*
 * Defines eight numeric sort codes for sale reports, turns them into labelled choices for a
 * picker, and compares report rows by the chosen code. Each compare function returns a
 * comparator-style result, so a caller can pass it to sortWith along with the code a user picked
 * from buildSortItems. Odd codes order a field from high to low, and the next even code orders the
 * same field from low to high.
 */
package com.belrarix.mrep.util

import android.content.Context
import com.belrarix.mrep.R
import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData.SalesInformation
import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData.Total
import com.belrarix.mrep.model.ReportsApiModel.TeamWiseSaleDetails.TeamData
import com.belrarix.mrep.model.SingleItem

object SortItems {
    /**
     * These codes are also the ids stored in each SingleItem, and the compare functions match on
     * the same values, so changing one changes both the picker and the sort.
     */
    private const val SALE_HIGH_TO_LOW = 1
    private const val SALE_LOW_TO_HIGH = 2
    private const val ACH_HIGH_TO_LOW = 3
    private const val ACH_LOW_TO_HIGH = 4
    private const val GOLM_HIGH_TO_LOW = 5
    private const val GOLM_LOW_TO_HIGH = 6
    private const val GOLY_HIGH_TO_LOW = 7
    private const val GOLY_LOW_TO_HIGH = 8


    /**
     * Items are added in code order 1 to 8, so the picker lists sale, achievement, golm and goly
     * in that order, each high-to-low before low-to-high. Labels come from the string resources of
     * the given context.
     */
    fun buildSortItems(context: Context):List<SingleItem> {
        val sortItems = ArrayList<SingleItem>()
        sortItems.add(SingleItem(SALE_HIGH_TO_LOW, context.getString(R.string.high_to_low_sale)))
        sortItems.add(SingleItem(SALE_LOW_TO_HIGH, context.getString(R.string.low_to_high_sale)))
        sortItems.add(SingleItem(ACH_HIGH_TO_LOW, context.getString(R.string.max_to_min_ach)))
        sortItems.add(SingleItem(ACH_LOW_TO_HIGH, context.getString(R.string.min_to_max_ach)))
        sortItems.add(SingleItem(GOLM_HIGH_TO_LOW, context.getString(R.string.max_to_min_golm)))
        sortItems.add(SingleItem(GOLM_LOW_TO_HIGH, context.getString(R.string.min_to_max_golm)))
        sortItems.add(SingleItem(GOLY_HIGH_TO_LOW, context.getString(R.string.max_to_min_goly)))
        sortItems.add(SingleItem(GOLY_LOW_TO_HIGH, context.getString(R.string.min_to_max_goly)))
        return sortItems
    }

    /**
     * Descending cases swap the operands. With saleValue 500 in obj1 and 300 in obj2,
     * 300.compareTo(500) is negative, so obj1 sorts first.
     */
    fun compareTotals(obj1: Total, obj2: Total, sortType: Int): Int {
        return when (sortType) {
            SALE_HIGH_TO_LOW ->
                obj2.saleValue.compareTo(obj1.saleValue)

            SALE_LOW_TO_HIGH ->
                obj1.saleValue.compareTo(obj2.saleValue)

            ACH_HIGH_TO_LOW ->
                obj2.targetAchievement.compareTo(obj1.targetAchievement)

            ACH_LOW_TO_HIGH ->
                obj1.targetAchievement.compareTo(obj2.targetAchievement)

            GOLM_HIGH_TO_LOW ->
                obj2.golm.compareTo(obj1.golm)

            GOLM_LOW_TO_HIGH ->
                obj1.golm.compareTo(obj2.golm)

            GOLY_HIGH_TO_LOW ->
                obj2.goly.compareTo(obj1.goly)

            GOLY_LOW_TO_HIGH ->
                obj1.goly.compareTo(obj2.goly)

            else -> -1
        }
    }

    /**
     * Uses the same field-by-code rules as compareTotals, applied to one rep's SalesInformation
     * row.
     */
    fun compareSalesInformation(
        obj1: SalesInformation,
        obj2: SalesInformation,
        sortType: Int
    ): Int {
        return when (sortType) {
            SALE_HIGH_TO_LOW ->
                obj2.saleValue.compareTo(obj1.saleValue)

            SALE_LOW_TO_HIGH ->
                obj1.saleValue.compareTo(obj2.saleValue)

            ACH_HIGH_TO_LOW ->
                obj2.targetAchievement.compareTo(obj1.targetAchievement)

            ACH_LOW_TO_HIGH ->
                obj1.targetAchievement.compareTo(obj2.targetAchievement)

            GOLM_HIGH_TO_LOW ->
                obj2.golm.compareTo(obj1.golm)

            GOLM_LOW_TO_HIGH ->
                obj1.golm.compareTo(obj2.golm)

            GOLY_HIGH_TO_LOW ->
                obj2.goly.compareTo(obj1.goly)

            GOLY_LOW_TO_HIGH ->
                obj1.goly.compareTo(obj2.goly)

            else -> -1
        }
    }

    /**
     * Teams are ranked by the fields of their total, so two teams compare exactly as compareTotals
     * would compare their totals.
     */
    fun compareTeams(obj1: TeamData, obj2: TeamData, sortType: Int): Int {
        return when (sortType) {
            SALE_HIGH_TO_LOW ->
                obj2.total.saleValue.compareTo(obj1.total.saleValue)

            SALE_LOW_TO_HIGH ->
                obj1.total.saleValue.compareTo(obj2.total.saleValue)

            ACH_HIGH_TO_LOW ->
                obj2.total.targetAchievement.compareTo(obj1.total.targetAchievement)

            ACH_LOW_TO_HIGH ->
                obj1.total.targetAchievement.compareTo(obj2.total.targetAchievement)

            GOLM_HIGH_TO_LOW ->
                obj2.total.golm.compareTo(obj1.total.golm)

            GOLM_LOW_TO_HIGH ->
                obj1.total.golm.compareTo(obj2.total.golm)

            GOLY_HIGH_TO_LOW ->
                obj2.total.goly.compareTo(obj1.total.goly)

            GOLY_LOW_TO_HIGH ->
                obj1.total.goly.compareTo(obj2.total.goly)

            else -> -1
        }
    }

    /**
     * The constants are private, so callers get the high-to-low sale code (1) only through this
     * method, for example as a default selection.
     */
    fun getHighToLowSaleCode(): Int{
        return SALE_HIGH_TO_LOW
    }

}
