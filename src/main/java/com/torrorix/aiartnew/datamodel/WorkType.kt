package com.torrorix.aiartnew.datamodel

/**
 * Each entry has a fixed diamond cost. Text2Video costs 40, five times Flux with face at 8.
 */
enum class WorkType(val workTypeName: String, val displayName: String, val diamondRequired: Int) {
    Text2Image("text2image", "Generate", 2),
    Text2ImageWithFace("text2image_with_face", "Generate with face", 4),
    IMGPix2Pix("img_pix2pix", "Editor", 2),
    Scale4K("scale_4k", "4K", 4),
    Text2ImageFlux("text2image_flux", "Flux", 6),
    Text2ImageFluxWithFace("text2image_flux_with_face", "Flux with face", 8),
    Text2ImageSD35("text2image_sd35", "SD 3.5", 4),
    Restyle("restyle", "Restyle", 4),
    Text2Video("text2video", "Text to Video", 40),
}
