package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiartnew.datamodel.MainMenuItem

internal fun HomeScreenMenuRowIcon(item: MainMenuItem,color: Color) : @Composable BoxScope.() -> Unit {
    @Composable
    fun invoke(scope: BoxScope) {
        Icon(
            painterResource(item.menuIconRes),
            null,
            modifier = with(scope) {
                Modifier
                    .size(32.dp)
                    .align(Alignment.Center)
            },
            color)
    }
    return { invoke(this) }
}
