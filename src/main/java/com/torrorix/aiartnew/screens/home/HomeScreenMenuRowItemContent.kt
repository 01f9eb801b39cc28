package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torrorix.aiartnew.datamodel.MainMenuItem

/**
 * Returns the per-index content lambda for a lazy menu row. Every index passed in must be valid
 * for items, or the lookup throws.
 */
fun HomeScreenMenuRowItemContent(items: List<MainMenuItem>, onMenuClick: (MainMenuItem) -> Unit): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item: MainMenuItem = items[index]
        // Transparent colours and zero padding leave the look to MenuItemRowContent. A disabled
        // item ignores clicks.
        Button(
            onClick = remember(item, onMenuClick) {
                // The remember is keyed on both item and callback, so a new click handler is built
                // only when either one changes.
                HomeScreenMenuRowOnMenuItemClick(item, onMenuClick)
            },
            enabled = item.isEnabled,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp),
            content = MenuItemRowContent(item)
        )
    }
    return { index -> invoke(this, index) }
}
