/*
 * Gson target for the expense-type reply: two ExpenseType lists, keyed "ExpensePurpose" and
 * "Data", and a response status typed as DoctorClinicMappingApi.Response. Unlike the other replies
 * here it is not Parcelable. All of its fields are mutable and nullable. ExpenseType's companion
 * holds named constants for expense codes, category and fixed/variable strings, local/outstation
 * type codes and coverage labels, to compare against these parsed values.
 */
package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName
import com.belrarix.mrep.serialize.DoctorClinicMappingApi

class ResponseExpenseTypes {

    @SerializedName("ExpensePurpose")
    var expensePurposes: MutableList<ExpenseType>? = null

    @SerializedName("Data")
    var data: MutableList<ExpenseType>? = null

    @field:SerializedName("Response")
    var response: DoctorClinicMappingApi.Response? = null

    /**
     * Every field defaults to null, so a key absent from the JSON leaves that field null rather
     * than zero or empty.
     */
    class ExpenseType {

        @SerializedName("ExpenseType")
        var expenseType: Int? = null

        @SerializedName("ExpenseCode")
        var expenseCode: Int? = null

        @SerializedName("Name")
        var name: String? = null

        @SerializedName("Value")
        var value: Int? = null

        @SerializedName(value = "Category")
        var category: String?=null

        companion object {
            const val EXPENSE_DAILY_ALLOWANCE = 2
            const val EXPENSE_MILEAGE = 12
            const val EXPENSE_FUEL = 7
            const val EXPENSE_EX_STATION = 3
            const val EXPENSE_NIGHT_STAY = 4
            const val EXPENSE_ADDA = 13
            const val EXPENSE_NON_TOURING = 6
            const val EXPENSE_HARD_AREA_CODE: Int = -21
           /*to identify hard area ID*/


            const val EXPENSE_OUTBACK = 18
            const val CAT_FIXED_EXPENSE: String = "FIXED EXPENSE"
            const val CAT_HEAD_EXPENSE: String = "HEAD EXPENSE"
            const val CAT_SUB_EXPENSE: String = "SUB EXPENSE"
            const val TYPE_FIXED: String = "Fixed"
            const val TYPE_VARIABLE: String = "Variable"
            const val TYPE_LOCAL = 1
            const val TYPE_OUTSTATION = 2
            const val TYPE_BOTH = 3



            const val COVERAGE_LOCAL = "LOCAL"
            const val COVERAGE_OUT_STATION= "OUTSTATION"
        }
    }

}
