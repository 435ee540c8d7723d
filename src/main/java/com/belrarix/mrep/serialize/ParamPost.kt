package com.belrarix.mrep.serialize

import yb.c_2

/**
 * param has no default and is non-null, so callers must always pass it.
 */
data class ParamPost(

	@field:c_2("Param")
	val param: String
)
