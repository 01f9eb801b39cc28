package com.torrorix.aiartnew.network.request

import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
	@SerializedName("product_id")	var productId: String,
	@SerializedName("purchase_token")	var purchaseToken: String
)
