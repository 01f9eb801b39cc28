package com.torrorix.aiartnew.screens.diamond

/**
 * Equality includes the click lambdas, which compare by reference, so two instances with identical
 * displayed values can still be unequal.
 */
data class DiamondViewParameters(
    val diamonds: Int,
    val freeDiamondAvailable: Boolean,
    val freeDiamondAvailableIn: String,
    val diamond500ButtonDesc: String?,
    val onDiamond500Click: () -> Unit,
    val diamond1500ButtonDesc: String?,
    val onDiamond1500Click: () -> Unit,
    val diamond4000ButtonDesc: String?,
    val onDiamond4000Click: () -> Unit,
    val diamond10000ButtonDesc: String?,
    val onDiamond10000Click: () -> Unit,
    val onFreeDiamondClick: () -> Unit,
    val onAdFreeDiamondClick: () -> Unit,
    val showReferralCampaign: Boolean,
    val onReferralCampaignClick: () -> Unit,
    val onDeviceIdClick: () -> Unit
)
