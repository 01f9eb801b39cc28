package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.MainMenuItem
import com.torrorix.aiartnew.ui.theme.BodyLargeStrongText

/**
 * Builds one menu entry's content as a RowScope lambda, so it can be passed straight to a
 * row-building composable as its content.
 */
internal fun MenuItemRowContent(item: MainMenuItem) :
    @Composable RowScope.() -> Unit {
    @Composable
    fun invoke(rowScope: RowScope) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Disabled menu entries are drawn with the faded foreground colour
            val tintColor: Color =
                if (item.isEnabled)
                    // The same tint colours both the icon and the label, so they fade together
                    // when the item is disabled.
                    colorResource(R.color.default_dark_primary_foreground)
                else
                    colorResource(R.color.default_dark_transparent_foreground_50)
            // Circular icon background with the badge centred inside it
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(
                        colorResource(R.color.default_dark_solid_surface_20),
                        CircleShape
                    )
            ) {
                BadgedBox(
                    badge = HomeScreenMenuRowBadge(item),
                    modifier = Modifier.align(Alignment.Center),
                    content = HomeScreenMenuRowIcon(item, tintColor)
                )
            }
            BodyLargeStrongText(
                stringResource(item.menuNameRes),
                Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                tintColor,
                textAlign = TextAlign.Center
            )
        }
    }
    // The returned lambda runs with the row's RowScope as receiver and forwards it to invoke, so
    // the column is composed inside the caller's row.
    return { invoke(this) }
}
