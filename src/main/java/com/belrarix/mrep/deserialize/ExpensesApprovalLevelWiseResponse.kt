/*
 * Models a server reply for level-wise expense approvals and lets it pass between Android
 * components as a Parcelable. Gson fills the top object from JSON: a Response status block plus a
 * list of DataItem rows. Each DataItem holds DateWiseApprovalsItem entries, and each of those
 * holds ApprovalDetailJsonList entries. The three nested row types extend RecyclerViewItem with
 * level 0, 1 and 2 by default, so they can sit at successive depths of a multilevel list. Every
 * type writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that
 * same order, with child writes nested inside the parent's stream.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.multilevelview.models.RecyclerViewItem
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments. JSON
 * keys map through the SerializedName names, not the property names.
 */
data class ExpensesApprovalLevelWiseResponse(
	@SerializedName("Response")
	val response: Response? = null,
	@SerializedName("Data")
	val data: List<DataItem?>? = null
) : Parcelable {
	/**
	 * Writes the status block first and then the list. createFromParcel reads in that same order,
	 * so the two methods must change together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null Response is marked by a 0 flag alone. A 1 flag is followed by the Response's own
		// fields, written by its writeToParcel.
		if(response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
		if(data == null) { parcel.writeInt(0) } else {
			// A list is encoded as flag 1, its size, then one flag per element with the element's
			// fields after each 1. For example, data = [row, null] writes 1, 2, 1, row fields, 0.
			// An empty list writes 1, 0 and reads back as an empty list, not as null.
			parcel.writeInt(1) ; parcel.writeInt(data.size)
			for(value in data) {
				if(value == null) { parcel.writeInt(0) } else {
					parcel.writeInt(1) ; value.writeToParcel(parcel, flags)
				}
			}
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int { return 0 }

	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
	 * Parcelable machinery looks up on the class.
	 */
	companion object CREATOR : Parcelable.Creator<ExpensesApprovalLevelWiseResponse> {
		/**
		 * Reads the flags and values in exactly the order writeToParcel wrote them. The arguments
		 * are positional, so their order must also match the constructor's parameter order.
		 */
		override fun createFromParcel(parcel: Parcel): ExpensesApprovalLevelWiseResponse {
			// The list branch reads the size, preallocates an ArrayList with that capacity and
			// then reads one flag per element, adding null for a 0 flag. This keeps nulls inside
			// the list through the round trip.
			return ExpensesApprovalLevelWiseResponse(
					if (parcel.readInt() == 0) { null } else { Response.createFromParcel(parcel) },
					if (parcel.readInt() == 0) { null } else { parcel.readInt().let { val list = ArrayList<DataItem?>(it) ; repeat(it) { val item = if (parcel.readInt() == 0) { null } else { DataItem.createFromParcel(parcel) } ; list.add(item)} ; list } }
			)
		}

		/**
		 * Gives the framework an array of the requested size, filled with nulls, for it to
		 * populate.
		 */
		override fun newArray(size: Int): Array<ExpensesApprovalLevelWiseResponse?> { return arrayOfNulls(size) }
	}
	/**
	 * One employee row at the top of the tree. Its RecyclerViewItem level is taken from mLevel
	 * when the constructor runs, and mLevel is parceled too, so a row rebuilt from a Parcel gets
	 * the same level. key carries no SerializedName, so Gson matches it by the field name. Because
	 * it is a var, it can also be set after parsing.
	 */
	data class DataItem(
		@SerializedName("Designation")
		val designation: String? = null,
		@SerializedName("OnCall")
		val onCall: Int? = null,
		@SerializedName("TotalCalls")
		val totalCalls: Int? = null,
		@SerializedName("TotalHappenedCall")
		val totalHappenedCall: Int? = null,
		@SerializedName("TotalAmount")
		val totalAmount: Double? = null,
		@SerializedName("EmployeeReferenceId")
		val employeeReferenceId: String? = null,
		@SerializedName("TotalUnPlannedCalls")
		val totalUnPlannedCalls: Int? = null,
		@SerializedName("TotalUnHappedCall")
		val totalUnHappedCall: Int? = null,
		@SerializedName("TerritoryCode")
		val territoryCode: String? = null,
		@SerializedName("TotalRecords")
		val totalRecords: Int? = null,
		@SerializedName("TotalPlannedCalls")
		val totalPlannedCalls: Int? = null,
		@SerializedName("PlannedHappenedCall")
		val plannedHappenedCall: Int? = null,
		@SerializedName("Team")
		val team: String? = null,
		@SerializedName("Level")
		val mLevel: Int? = null,
		var key: String? = null,
		@SerializedName("OffCall")
		val offCall: Int? = null,
		@SerializedName("DateWiseApprovals")
		val dateWiseApprovals: List<DateWiseApprovalsItem?>? = null,
		@SerializedName("NearCall")
		val nearCall: Int? = null,
		@SerializedName("EmployeeId")
		val employeeId: Int? = null,
		@SerializedName("EmployeeName")
		val employeeName: String? = null,
		@SerializedName("UnPlanedHappenedCall")
		val unPlanedHappenedCall: Int? = null
	) : RecyclerViewItem(mLevel ?: 0), Parcelable {
		// Tree depth defaults to 0 when no level is given
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			// Strings go straight through writeString, which records null itself, so they need no
			// separate flag. Every nullable Int or Double below is written as a 0 flag, or as a 1
			// flag followed by the value.
			parcel.writeString(designation)
			if(onCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(onCall) }
			if(totalCalls == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalCalls) }
			if(totalHappenedCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalHappenedCall) }
			// totalAmount is the only Double in this row and is read back with readDouble, so its
			// slot must stay at this position in both methods.
			if(totalAmount == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeDouble(totalAmount) }
			parcel.writeString(employeeReferenceId)
			if(totalUnPlannedCalls == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalUnPlannedCalls) }
			if(totalUnHappedCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalUnHappedCall) }
			parcel.writeString(territoryCode)
			if(totalRecords == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalRecords) }
			if(totalPlannedCalls == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalPlannedCalls) }
			if(plannedHappenedCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(plannedHappenedCall) }
			parcel.writeString(team)
			// The raw mLevel is written, not the level that RecyclerViewItem received. A null
			// level therefore stays null after a round trip, and the constructor applies the 0
			// default again.
			if(mLevel == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(mLevel) }
			parcel.writeString(key)
			if(offCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(offCall) }
			// The nested date-wise list uses the same flag, size and per-element flag layout as
			// the top-level data list, with each element's fields written inline.
			if(dateWiseApprovals == null){ parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(dateWiseApprovals.size)
				for(value in dateWiseApprovals) {
					if(value == null){ parcel.writeInt(0) } else { parcel.writeInt(1) ; value.writeToParcel(parcel, flags) }
				}
			}
			if(nearCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(nearCall) }
			if(employeeId == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(employeeId) }
			parcel.writeString(employeeName)
			// This is the last value written. createFromParcel must also end on this read, or
			// anything the caller reads from the Parcel afterwards would be offset.
			if(unPlanedHappenedCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(unPlanedHappenedCall) }
		}

		override fun describeContents(): Int { return 0 }

		// createFromParcel below reads 21 values, one per constructor parameter, in declaration
		// order.
		companion object CREATOR : Parcelable.Creator<DataItem> {
			override fun createFromParcel(parcel: Parcel): DataItem {
				// Each flag is read before its value because arguments are evaluated left to
				// right: readInt gets the flag, then readInt or readDouble gets the value, but
				// only when the flag is nonzero.
				return DataItem(
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt().let { val list = ArrayList<DateWiseApprovalsItem?>(it) ; repeat(it) { val item = if (parcel.readInt() == 0) { null } else { DateWiseApprovalsItem.createFromParcel(parcel) } ; list.add(item)} ; list } },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() }
				)
			}

			override fun newArray(size: Int): Array<DataItem?> { return arrayOfNulls(size) }
		}
	}
	/**
	 * One date-range entry under an employee row, placed at level 1 when no level is parsed. It
	 * uses the same flag-based Parcel layout as DataItem but with its own field order. It nests
	 * its ApprovalDetailJsonList entries the same way DataItem nests these entries.
	 */
	data class DateWiseApprovalsItem(
		@SerializedName("OnCall")
		val onCall: Int? = null,
		@SerializedName("TotalCalls")
		val totalCalls: Int? = null,
		@SerializedName("TotalHappenedCall")
		val totalHappenedCall: Int? = null,
		@SerializedName("Coverage")
		val coverage: String? = null,
		@SerializedName("TotalAmount")
		val totalAmount: Double? = null,
		@SerializedName("EndDate")
		val endDate: String? = null,
		@SerializedName("StartDate")
		val startDate: String? = null,
		@SerializedName("LastApprovedBy")
		val lastApprovedBy: String? = null,
		@SerializedName("LastApprovalDesignation")
		val lastApprovalDesignation: String? = null,
		@SerializedName("LastApprovedDate")
		val lastApprovedDate: String? = null,
		@SerializedName("LastApprovalRef")
		val lastApprovalRef: String? = null,
		@SerializedName("ApprovalDetailJsonList")
		val approvalDetailJsonList: List<ApprovalDetailJsonList?>? = null,
		@SerializedName("TotalUnPlannedCalls")
		val totalUnPlannedCalls: Int? = null,
		@SerializedName("TotalUnHappedCall")
		val totalUnHappedCall: Int? = null,
		@SerializedName("TotalPlannedCalls")
		val totalPlannedCalls: Int? = null,
		@SerializedName("PlannedHappenedCall")
		val plannedHappenedCall: Int? = null,
		@SerializedName("Level")
		val mLevel: Int? = null,
		var key: String? = null,
		@SerializedName("OffCall")
		val offCall: Int? = null,
		@SerializedName("MasterId")
		val masterId: String? = null,
		@SerializedName("NearCall")
		val nearCall: Int? = null,
		@SerializedName("EmployeeId")
		val employeeId: Int? = null,
		@SerializedName("UnPlanedHappenedCall")
		val unPlanedHappenedCall: Int? = null
	) : RecyclerViewItem(mLevel ?: 1), Parcelable {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if(onCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(onCall) }
			if(totalCalls == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalCalls) }
			if(totalHappenedCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalHappenedCall) }
			// coverage and the dates are kept as strings, so they are parceled without any parsing
			// or format check.
			parcel.writeString(coverage)
			if(totalAmount == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeDouble(totalAmount) }
			parcel.writeString(endDate)
			parcel.writeString(startDate)
			parcel.writeString(lastApprovedBy)
			parcel.writeString(lastApprovalDesignation)
			parcel.writeString(lastApprovedDate)
			parcel.writeString(lastApprovalRef)
			// Approval details are written inline as a flag, the size and a flag per element. A
			// null element inside the list takes only its 0 flag.
			if(approvalDetailJsonList == null){ parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(approvalDetailJsonList.size)
				for(value in approvalDetailJsonList) {
					if(value == null){ parcel.writeInt(0) } else { parcel.writeInt(1) ; value.writeToParcel(parcel, flags) }
				}
			}
			if(totalUnPlannedCalls == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalUnPlannedCalls) }
			if(totalUnHappedCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalUnHappedCall) }
			if(totalPlannedCalls == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalPlannedCalls) }
			if(plannedHappenedCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(plannedHappenedCall) }
			// As in DataItem, the raw mLevel is parceled, and the default of 1 is applied again on
			// rebuild.
			if(mLevel == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(mLevel) }
			parcel.writeString(key)
			if(offCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(offCall) }
			// masterId is a String here but an Int in ApprovalDetailJsonList, so the two are
			// written with different Parcel calls.
			parcel.writeString(masterId)
			if(nearCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(nearCall) }
			if(employeeId == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(employeeId) }
			if(unPlanedHappenedCall == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(unPlanedHappenedCall) }
		}

		override fun describeContents(): Int { return 0 }

		companion object CREATOR : Parcelable.Creator<DateWiseApprovalsItem> {
			override fun createFromParcel(parcel: Parcel): DateWiseApprovalsItem {
				// The 23 arguments follow the constructor order, which is also the order
				// writeToParcel uses.
				return DateWiseApprovalsItem(
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt().let { val list = ArrayList<ApprovalDetailJsonList?>(it) ; repeat(it) { val item = if (parcel.readInt() == 0) { null } else { ApprovalDetailJsonList.createFromParcel(parcel) } ; list.add(item)} ; list } },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() }
				)
			}

			override fun newArray(size: Int): Array<DateWiseApprovalsItem?> { return arrayOfNulls(size) }
		}
	}
	/**
	 * A single approval step at the deepest level, 2 by default. Unlike the other nested types it
	 * is a plain class, so equals and hashCode compare references rather than field values, and it
	 * has no copy function.
	 */
	class ApprovalDetailJsonList(
		@SerializedName("Level")
		val mLevel: Int? = null,
		@SerializedName("Id")
		val id: Int? = null,
		@SerializedName("MasterId")
		val masterId: Int? = null,
		@SerializedName("Comments")
		val comments: String? = null,
		@SerializedName("Designation")
		val designation: String? = null,
		@SerializedName("ApprovedDate")
		val approvedDate: String? = null,
		@SerializedName("Status")
		val status: String? = null,
		@SerializedName("EmployeeId")
		val employeeId: Int? = null,
		@SerializedName("EmployeeName")
		val employeeName: String? = null
	) : RecyclerViewItem(mLevel ?: 2), Parcelable {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			// The level comes first here, unlike in the other row types, and createFromParcel
			// reads it first to match.
			if(mLevel == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(mLevel) }
			if(id == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(id) }
			if(masterId == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(masterId) }
			parcel.writeString(comments)
			parcel.writeString(designation)
			parcel.writeString(approvedDate)
			parcel.writeString(status)
			if(employeeId == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(employeeId) }
			parcel.writeString(employeeName)
		}

		override fun describeContents(): Int { return 0 }

		companion object CREATOR : Parcelable.Creator<ApprovalDetailJsonList> {
			override fun createFromParcel(parcel: Parcel): ApprovalDetailJsonList {
				// Reads nine values: three flagged Ints, four strings, one flagged Int and a final
				// string.
				return ApprovalDetailJsonList(
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<ApprovalDetailJsonList?> { return arrayOfNulls(size) }
		}
	}
	/**
	 * Status block of the reply. Its Booleans have no Parcel call of their own in this code, so
	 * they are stored as Ints.
	 */
	data class Response(
		@SerializedName("Message")
		val message: String? = null,
		@SerializedName("TakenTime")
		val takenTime: String? = null,
		@SerializedName("SuccessFlag")
		val successFlag: Boolean? = null,
		@SerializedName("BaseApiUrl")
		val baseApiUrl: String? = null,
		@SerializedName("EventId")
		val eventId: Int? = null,
		@SerializedName("TotalRecords")
		val totalRecords: Int? = null,
		@SerializedName("TotalLeaveRecords")
		val totalLeaveRecords: Int? = null,
		@SerializedName("IsAllowed")
		val isAllowed: Boolean? = null
	) : Parcelable {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(message)
			parcel.writeString(takenTime)
			// A Boolean takes two Ints: the presence flag, then 1 for true or 0 for false. So true
			// writes 1, 1; false writes 1, 0; and null writes just 0.
			if(successFlag == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(if (successFlag) 1 else 0) }
			parcel.writeString(baseApiUrl)
			if(eventId == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(eventId) }
			if(totalRecords == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalRecords) }
			if(totalLeaveRecords == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(totalLeaveRecords) }
			if(isAllowed == null){parcel.writeInt(0) } else { parcel.writeInt(1) ; parcel.writeInt(if (isAllowed) 1 else 0) }
		}

		override fun describeContents(): Int { return 0 }

		companion object CREATOR : Parcelable.Creator<Response> {
			override fun createFromParcel(parcel: Parcel): Response {
				// The Boolean slots are rebuilt with readInt() != 0, which turns the stored 1 or 0
				// back into true or false.
				return Response(
						parcel.readString(),
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 },
						parcel.readString(),
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() },
						if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
				)
			}

			override fun newArray(size: Int): Array<Response?> { return arrayOfNulls(size) }
		}
	}
}
