package com.torrorix.aiartnew.datamodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torrorix.aiart.R

/**
 * The video sizes are smaller and keep exact ratios. For example, FiveToFour is 640×512 (exactly
 * 5:4), while its image size is 1024×816.
 */
enum class Text2VideoRatio(
    val width: Int,
    val height: Int,
    val videoWidth: Int,
    val videoHeight: Int,
    @StringRes val title: Int,
    @DrawableRes val icon: Int
) {
    OneToOne(1024, 1024, 512, 512, R.string.ratio_1_to_1, R.drawable.ic_ratio_alt_1_1),
    ThreeToFour(768, 1024, 480, 640, R.string.ratio_3_to_4, R.drawable.ic_ratio_alt_3_4),
    FourToThree(1024, 768, 640, 480, R.string.ratio_4_to_3, R.drawable.ic_ratio_alt_4_3),
    FiveToFour(1024, 816, 640, 512, R.string.ratio_5_to_4, R.drawable.ic_ratio_alt_5_4),
    FourToFive(816, 1024, 512, 640, R.string.ratio_4_to_5, R.drawable.ic_ratio_alt_4_5),
    NineToSixteen(576, 1024, 432, 768, R.string.ratio_9_to_16, R.drawable.ic_ratio_alt_9_16),
    SixteenToNine(1024, 576, 768, 432, R.string.ratio_16_to_9, R.drawable.ic_ratio_alt_16_9),
}
