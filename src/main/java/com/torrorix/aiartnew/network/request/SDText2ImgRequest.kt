package com.torrorix.aiartnew.network.request

import com.torrorix.aiartnew.network.request.SDCommonData.AlwaysonScripts
import com.torrorix.aiartnew.network.request.SDCommonData.OverrideSettings
import com.google.gson.annotations.SerializedName

data class SDText2ImgRequest(
    @SerializedName("enable_hr")var enableHr: Boolean? = false,
    @SerializedName("hr_scale")var hrScale: Int? = null,
    @SerializedName("hr_upscaler")var hrUpscaler: String? = null,
    @SerializedName("hr_second_pass_steps")var hrSecondPassSteps: Int? = null,
    @SerializedName("hr_resize_x")var hrResizeX: Int? = null,
    @SerializedName("hr_resize_y")var hrResizeY: Int? = null,
    @SerializedName("denoising_strength")var denoisingStrength: Double? = null,
    @SerializedName("firstphase_width") var firstphaseWidth: Int? = null,
    @SerializedName("firstphase_height")var firstphaseHeight: Int? = null,
    @SerializedName("styles") var styles: List<String> = ArrayList(),
    @SerializedName("seed")var seed: Int? = null,
    @SerializedName("subseed")var subseed: Int? = null,
    @SerializedName("subseed_strength") var subseedStrength: Int? = null,
    @SerializedName("seed_resize_from_h")var seedResizeFromH: Int? = null,
    @SerializedName("seed_resize_from_w")var seedResizeFromW: Int? = null,
    @SerializedName("batch_size")var batchSize: Int? = 1,
    @SerializedName("n_iter")var nIter: Int? = null,
    @SerializedName("steps")var steps: Int? = 30,
    @SerializedName("cfg_scale") var cfgScale: Double? = 7.0,
    @SerializedName("width") var width: Int? = 512,
    @SerializedName("height") var height: Int? = 512,
    @SerializedName("restore_faces")var restoreFaces: Boolean? = null,
    @SerializedName("tiling")var tiling: Boolean? = null,
    @SerializedName("do_not_save_samples")var doNotSaveSamples: Boolean? = true,
    @SerializedName("do_not_save_grid")var doNotSaveGrid: Boolean? = true,
    @SerializedName("eta")var eta: Int? = null,
    @SerializedName("s_churn")var sChurn: Int? = null,
    @SerializedName("s_tmax")var sTmax: Int? = null,
    @SerializedName("s_tmin")var sTmin: Int? = null,
    @SerializedName("s_noise")var sNoise: Int? = null,
    @SerializedName("override_settings")var overrideSettings: OverrideSettings = OverrideSettings(),
    @SerializedName("override_settings_restore_afterwards")var overrideSettingsRestoreAfterwards: Boolean? = null,
    @SerializedName("sampler_name")var samplerName: String? = "DPM++ 2M Karras",
    @SerializedName("sampler_index")var samplerIndex: String? = null,
    @SerializedName("script_name")var scriptName: String? = null,
    @SerializedName("script_args") var scriptArgs: List<String> = ArrayList(),
    @SerializedName("send_images") var sendImages: Boolean? = null,
    @SerializedName("save_images") var saveImages:Boolean? = null,
    @SerializedName("alwayson_scripts")var alwaysonScripts: AlwaysonScripts? = null,
): SDBaseRequest() {

}
