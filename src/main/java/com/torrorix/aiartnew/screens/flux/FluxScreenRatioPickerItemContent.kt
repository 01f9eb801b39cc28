package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.ui.theme.BodyMediumText

// Grid cell for one ratio; highlighted when it matches the current ratio.
fun FluxScreenRatioPickerItemContent(
    items: Array<Ratio>,
    currentRatio: Ratio,
    onRatioSelected: (Ratio) -> Unit
) : @Composable LazyGridItemScope.(Int) -> Unit {
    // A plain composable that takes the grid scope explicitly. The lambda returned below forwards
    // its receiver here.
    @Composable
    fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        val ratio = items[index]
        // Keyed on currentRatio, so the highlight is recomputed whenever the selected ratio
        // changes. Nothing here writes this state.
        val isRatioSelected: MutableState<Boolean> = remember(currentRatio) { mutableStateOf(currentRatio == ratio) }
        // A square cell that is purple when selected. The click handler is remembered per callback
        // and ratio, so recomposition reuses it.
        Column(
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start, modifier = Modifier.aspectRatio(1f).background(color = colorResource(if (isRatioSelected.value) R.color.purple_200 else R.color.default_dark_transparent_foreground_0), shape = RoundedCornerShape(16.dp)).clickable(onClick = remember(onRatioSelected, ratio) { FluxScreenRatioPickerOnRatioClick(onRatioSelected, ratio) })
        ) {
            // The icon carries no content description. The title text below labels the cell.
            Icon(modifier = Modifier.size(36.dp).align(Alignment.CenterHorizontally), painter = painterResource(ratio.icon), contentDescription = null, tint = Color.White)
            BodyMediumText(text = stringResource(ratio.title), modifier = Modifier.align(Alignment.CenterHorizontally))
        }
    }
    return { index -> invoke(this, index) }
}
