package com.belrarix.mrep.serialize

import yb.c_2

/**
 * Every value defaults to null. Only productId is Int; the quantities, prices and percentages are
 * Double.
 */
data class CareProduct(
	@field:c_2("AverageMonthlySale")
	var averageMonthlySale: Double? = null,

	@field:c_2("ExpectedGrowth")
	var expectedGrowth: Double? = null,

	@field:c_2("ProductId")
	var productId: Int? = null,

	@field:c_2("ProductPrice")
	var productPrice: Double? = null,

	@field:c_2("CurrentSaleUnits")
	var currentSaleUnits: Double? = null,

	@field:c_2("CommittedSaleUnits")
	var committedSaleUnits: Double? = null,

	@field:c_2("DiscountPercentage")
	var discountPercentage: Double? = null,

	@field:c_2("OrderQuantity")
	var orderQuantity: Double? = null,

	@field:c_2("FreeGoods")
	var freeGoods: Double? = null
)
