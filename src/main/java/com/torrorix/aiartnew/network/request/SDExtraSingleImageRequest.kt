package com.torrorix.aiartnew.network.request

import com.google.gson.annotations.SerializedName

data class SDExtraSingleImageRequest(
	@SerializedName("resize_mode")			var resizeMode: Int? = null,
	@SerializedName("show_extras_results")	var showExtrasResults: Boolean? = null,
	@SerializedName("gfpgan_visibility")	var gfpganVisibility: Int? = null,
	@SerializedName("codeformer_visibility")var codeformerVisibility: Int? = null,
	@SerializedName("codeformer_weight")	var codeformerWeight: Int? = null,
	@SerializedName("upscaling_resize")		var upscalingResize: Double? = null,
	@SerializedName("upscaling_resize_w")	var upscalingResizeW: Int? = null,
	@SerializedName("upscaling_resize_h")	var upscalingResizeH: Int? = null,
	@SerializedName("upscaling_crop")		var upscalingCrop: Boolean? = null,
	@SerializedName("upscaler_1")			var upscaler1: String? = null,
	@SerializedName("upscaler_2")			var upscaler2: String? = null,
	@SerializedName("extras_upscaler_2_visibility")	var extrasUpscaler2Visibility: Int? = null,
	@SerializedName("upscale_first")		var upscaleFirst: Boolean? = null,
	@SerializedName("image")				var image: String? = null
)
