package com.belrarix.mrep.deserialize

import com.google.gson.annotations.SerializedName

/**
 * Reply of auth/GetWorkPlanInfo: the user's work plan rules and territory, stored by the full sync.
 */
data class WorkPlanInfoResponse(

	@field:SerializedName("Response")
	val response: Response? = null,

	@field:SerializedName("Data")
	val data: Data? = null
) {
	data class Data(

		@field:SerializedName("EmployeeReferenceId")
		val employeeReferenceId: String? = null,

		@field:SerializedName("TerritoryCode")
		val territoryCode: String? = null,

		@field:SerializedName("WorkPlanBasis")
		val workPlanBasis: String? = null,

		@field:SerializedName("WorkPlanUploadBefore")
		val workPlanUploadBefore: String? = null,

		@field:SerializedName("RestrictPlanEvents")
		val restrictPlanEvents: Boolean? = null,

		@field:SerializedName("RestrictNonPlanEvents")
		val restrictNonPlanEvents: Boolean? = null
	)
}
