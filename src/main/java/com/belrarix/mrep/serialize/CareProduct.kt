/*
 * Mutable Gson model of per-product sale figures. The @field: target puts each SerializedName on
 * the backing field, where Gson reads it.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName

/**
 * Every figure, the quantities included, is a nullable Double, so a key missing from the JSON
 * leaves null rather than zero.
 */
data class CareProduct(
	@field:SerializedName("AverageMonthlySale")
	var averageMonthlySale: Double? = null,

	@field:SerializedName("ExpectedGrowth")
	var expectedGrowth: Double? = null,

	@field:SerializedName("ProductId")
	var productId: Int? = null,

	@field:SerializedName("ProductPrice")
	var productPrice: Double? = null,

	@field:SerializedName("CurrentSaleUnits")
	var currentSaleUnits: Double? = null,

	@field:SerializedName("CommittedSaleUnits")
	var committedSaleUnits: Double? = null,

	@field:SerializedName("DiscountPercentage")
	var discountPercentage: Double? = null,

	@field:SerializedName("OrderQuantity")
	var orderQuantity: Double? = null,

	@field:SerializedName("FreeGoods")
	var freeGoods: Double? = null
)
