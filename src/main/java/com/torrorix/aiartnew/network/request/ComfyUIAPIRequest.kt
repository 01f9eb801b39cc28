package com.torrorix.aiartnew.network.request

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null fields by default, so optional values left unset are absent from the JSON rather
 * than sent as null.
 */
data class ComfyUIAPIRequest(
    @SerializedName("work_type") var workType: String,
    @SerializedName("diamond") var diamond: Int,
    @SerializedName("model_name") var modelName: String? = null,
    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null,
    @SerializedName("prompt") var prompt: String? = null,
    @SerializedName("prompt_en") var prompt_en: String? = null,
    @SerializedName("image_prompt_url") var imagePromptUrl: String? = null,
    @SerializedName("video_width") var videoWidth: Int? = null,
    @SerializedName("video_height") var videoHeight: Int? = null,
    @SerializedName("aspect_ratio") var aspectRatio: String? = null,
)
