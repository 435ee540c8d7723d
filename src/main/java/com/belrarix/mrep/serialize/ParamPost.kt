/*
 * Wraps one non-null string that Gson sends under the key "Param".
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

data class ParamPost(

	@field:SerializedName("Param")
	val param: String
)
