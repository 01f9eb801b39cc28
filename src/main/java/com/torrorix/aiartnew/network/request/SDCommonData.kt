package com.torrorix.aiartnew.network.request

import com.google.gson.annotations.SerializedName

class SDCommonData {
    companion object {
    }

    data class OverrideSettings(
        @SerializedName("sd_model_checkpoint") var sdModelCheckPoint: String? = null
    )

    /**
     * Non-null defaults are sent unless a caller sets them to null; null-defaulted fields are
     * omitted when Gson skips nulls.
     */
    data class ControlNetUnit(
        @SerializedName("input_image") var inputImage: String? = null,
        @SerializedName("mask") var mask: String? = null,
        @SerializedName("module") var module: String? = null,
        @SerializedName("model") var model: String? = null,
        @SerializedName("weight") var weight: Double? = 1.0,
        @SerializedName("resize_mode") var resizeMode: String? = "Resize and Fill",
        @SerializedName("lowvram") var lowvram: Boolean? = false,
        @SerializedName("processor_res") var processorRes: Int? = 512,
        @SerializedName("threshold_a") var thresholdA: Int? = null,
        @SerializedName("threshold_b") var thresholdB: Int? = null,
        @SerializedName("guidance") var guidance: Double? = 1.0,
        @SerializedName("guidance_start") var guidanceStart: Double? = 0.0,
        @SerializedName("guidance_end") var guidanceEnd: Double? = 1.0,
        @SerializedName("control_mode") var controlMode: Int? = 1,
        @SerializedName("pixel_perfect") var pixelPerfect: Boolean? = false,
    )

    /**
     * Non-null and empty by default, so it serializes as an empty array rather than being dropped.
     */
    data class ControlNet(
        @SerializedName("args") var args: ArrayList<ControlNetUnit> = ArrayList()
    )

    /**
     * The annotation fixes the JSON key as "ControlNet".
     */
    data class AlwaysonScripts(
        @SerializedName("ControlNet") var ControlNet: ControlNet? = null
    )
}
