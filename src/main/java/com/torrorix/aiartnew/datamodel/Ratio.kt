package com.torrorix.aiartnew.datamodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torrorix.aiart.R

/**
 * The long side is always 1024. FourToFive is approximate: 1024 × 4/5 = 819.2, stored as 816,
 * which is a multiple of 16.
 */
enum class Ratio(val width: Int, val height: Int, @DrawableRes val icon: Int, @StringRes val title: Int) {
    OneToOne(1024, 1024, R.drawable.ic_ratio_1_1, R.string.ratio_1_to_1),
    ThreeToFour(768, 1024, R.drawable.ic_ratio_3_4, R.string.ratio_3_to_4),
    FourToThree(1024, 768, R.drawable.ic_ratio_4_3, R.string.ratio_4_to_3),
    FourToFive(816, 1024, R.drawable.ic_ratio_4_5, R.string.ratio_4_to_5),
    FiveToFour(1024, 816, R.drawable.ic_ratio_5_4, R.string.ratio_5_to_4),
    NineToSixteen(576, 1024, R.drawable.ic_ratio_9_16, R.string.ratio_9_to_16),
    SixteenToNine(1024, 576, R.drawable.ic_ratio_16_9, R.string.ratio_16_to_9),
    /**
     * Same size as NineToSixteen; only the icon and title differ.
     */
    TikTok(576, 1024, R.drawable.ic_tiktok, R.string.ratio_tiktok),
}
