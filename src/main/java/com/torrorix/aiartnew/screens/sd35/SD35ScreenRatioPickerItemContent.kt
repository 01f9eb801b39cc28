package com.torrorix.aiartnew.screens.sd35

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import com.torrorix.aiart.R

// Grid cell of the ratio picker: one tile per ratio, highlighted when it is the current one.
fun SD35ScreenRatioPickerItemContent(
    items: Array<Ratio>,
    currentRatio: Ratio,
    onRatioSelected: (value: Ratio) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {

    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // The grid only passes indices below the count given to items(), which must equal
        // items.size.
        val ratio = items[index]
        // Recomputed only when currentRatio changes. The tile is highlighted while currentRatio
        // equals this ratio.
        val isSelected by remember(currentRatio) {
            mutableStateOf(currentRatio == ratio)
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                // adding a fixed ratio to make everything square
                .aspectRatio(1f)
                .background(
                    colorResource(
                        if (isSelected) {
                            // The selected tile gets the accent background. All others get the
                            // transparent foreground colour.
                            R.color.purple_200
                        } else {
                            R.color.default_dark_transparent_foreground_0
                        },
                    ),
                    RoundedCornerShape(16.dp),
                )
                .clickable(
                    onClick = remember(onRatioSelected, ratio) {
                        // Remembered per callback and ratio, so recomposition reuses one handler
                        // until either changes.
                        SD35ScreenRatioPickerOnRatioClick(onRatioSelected, ratio)
                    },
                ),
        ) {
            // The icon has no content description. The title text below names the ratio.
            Icon(
                painter = painterResource(id = ratio.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterHorizontally),
                tint = Color.White,
            )
            BodyMediumText(
                text = stringResource(id = ratio.title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
    // Adapts the local function to the LazyGridItemScope receiver that the grid expects.
    return { index -> invoke(this, index) }
}
