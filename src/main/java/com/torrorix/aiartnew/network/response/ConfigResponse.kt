package com.torrorix.aiartnew.network.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection and skips Kotlin null checks, so a key missing from the
 * JSON leaves a non-null property null.
 */
data class ConfigResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("account_info")
    val accountInfo: AccountInfo,
    @SerializedName("model_info")
    val modelInfo: ModelInfo,
    @SerializedName("restyle_model_info")
    val restyleModelInfo: ModelInfo,
    @SerializedName("function_info")
    val functionInfo: FunctionInfo,
    @SerializedName("app_config_info")
    val appConfigInfo: AppConfig,
    @SerializedName("flux_model_info")
    val fluxModelInfo: ModelInfo,
    @SerializedName("text2video_model_info")
    val text2videoModelInfo: ModelInfo
) {
    data class AppConfig(
        @SerializedName("minimum_app_version")
        var minimumVersion: Int,
        @SerializedName("restyle_demo_image")
        val restyleDemoImage: String,
        @SerializedName("campaign_referral_50_diamond_enabled")
        val campaignReferral50DiamondEnable: Boolean
    )
    data class AccountInfo(
        @SerializedName("diamonds")
        val diamonds: Int,
        @SerializedName("free_diamonds_available_in")
        val freeDiamondsAvailableIn: Int,
        @SerializedName("referral_link")
        val referralLink: String,
    )

    data class ModelInfo(
        @SerializedName("models")
        val models: List<Model>
    )

    data class Model(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("cost")
        val cost: Int
    ){
        /**
         * Only the exact, case-sensitive id "general" counts as the default.
         */
        fun isDefaultModel(): Boolean{
            return id == "general"
        }
    }

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses. A key
     * missing from the JSON therefore keeps the default shown here.
     */
    data class FunctionInfo(
        @SerializedName("generation_enable")
        var generationEnabled: Boolean = true,
        @SerializedName("restyle_enable")
        var restyleEnabled: Boolean = true,
        @SerializedName("flux_enable")
        var fluxEnabled: Boolean = true,
        @SerializedName("sd35_enable")
        var sd35Enabled: Boolean = false,
        @SerializedName("text2video_enable")
        var text2videoEnabled: Boolean = true,
    )

}
