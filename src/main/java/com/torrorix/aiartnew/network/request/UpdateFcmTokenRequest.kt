package com.torrorix.aiartnew.network.request

import com.google.gson.annotations.SerializedName

/**
 * The token is non-null, so callers must always supply one.
 */
data class UpdateFcmTokenRequest(
	@SerializedName("fcm_token")	var fcmToken: String
)
