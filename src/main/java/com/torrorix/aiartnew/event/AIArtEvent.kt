package com.torrorix.aiartnew.event

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * params is null for events that carry no values. Each event is a class, so every send builds a
 * fresh instance.
 */
sealed class AIArtEvent(val name: String, val params: Bundle? = null) {
    class ADNotReadyEvent : AIArtEvent("ad_not_ready")
    class FluxScreenEvent : AIArtEvent("flux_screen")
    class GenerateEvent : AIArtEvent("generate")
    /**
     * A null message is stored as a null entry under "message", not omitted.
     */
    class GenerateFailedEvent(message: String?) : AIArtEvent("generate_failed", bundleOf("message" to message))
    class GenerateWithFaceEvent : AIArtEvent("generate_with_face")
    class GenerateWithFlux : AIArtEvent("generate_with_flux")
    class GenerateWithFluxWithFace : AIArtEvent("generate_with_flux_with_face")
    class GenerateWithRestyle : AIArtEvent("generate_with_restyle")
    class HomeScreenEvent : AIArtEvent("home_screen")
    class ImgPix2PixEvent : AIArtEvent("img_pix2pix")
    class InterstitialADRewardedEvent : AIArtEvent("interstitial_ad_rewarded")
    /**
     * Sent with the device id as the device_id parameter.
     */
    class LaunchEvent(deviceId: String) : AIArtEvent("launch", bundleOf("device_id" to deviceId))
    /**
     * page is stored as an Int, not a String.
     */
    class LoadDemoPageEvent(page: Int) : AIArtEvent("load_demo_page", bundleOf("page" to page))
    class NSFWFilterEvent : AIArtEvent("nsfw_filter")
    class OutOfDiamondEvent : AIArtEvent("out_of_diamond")
    class PickModelEvent(model: String) : AIArtEvent("pick_model", bundleOf("model" to model))
    class PickRatioEvent(ratio: String) : AIArtEvent("pick_ratio", bundleOf("ratio" to ratio))
    class ReportNSFWEvent : AIArtEvent("report_nsfw")
    class RestyleScreenEvent : AIArtEvent("restyle_screen")
    class SaveDemoEvent : AIArtEvent("save_demo")
    class SaveEvent : AIArtEvent("save")
    class Scale4kEvent : AIArtEvent("scale_4k")
    class ShareDemoEvent : AIArtEvent("share_demo")
    class ShareEvent : AIArtEvent("share")
    class ShowHistoryEvent : AIArtEvent("show_history")
    class Text2VideoEvent : AIArtEvent("text2video")
    class UploadFaceCacheEvent : AIArtEvent("upload_face_cache")
    class UploadFaceEvent : AIArtEvent("upload_face")
    class UploadImageCacheEvent : AIArtEvent("upload_image_cache")
    class UploadImageEvent : AIArtEvent("upload_image")
    class ViewDemoEvent : AIArtEvent("view_demo")
}
