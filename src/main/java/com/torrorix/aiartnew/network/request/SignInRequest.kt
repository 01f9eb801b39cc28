package com.torrorix.aiartnew.network.request

import com.google.gson.annotations.SerializedName

data class SignInRequest(
	@SerializedName("device_id")	var deviceId: String
)
