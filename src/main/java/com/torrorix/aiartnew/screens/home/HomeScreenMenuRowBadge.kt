package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torrorix.aiartnew.datamodel.MainMenuItem
import com.torrorix.aiartnew.ui.theme.BodySmallText

internal fun HomeScreenMenuRowBadge(item: MainMenuItem) : @Composable BoxScope.() -> Unit {
    @Composable
    fun invoke(scope: BoxScope) {
        // Without badgeText no badge is drawn at all. The !! below relies on this check.
        if (item.badgeText!=null) {
            Badge(
                containerColor = Color.Red,
                contentColor = Color.White
            ) {
                BodySmallText(text = item.badgeText!!)
            }
        }
    }
    return { invoke(this) }
}
