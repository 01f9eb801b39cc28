package com.torrorix.aiartnew.screens.text2video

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

import com.torrorix.aiartnew.datamodel.Text2VideoRatio
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import com.torrorix.aiart.R

/** Grid cell of the ratio picker; the current ratio is highlighted. */
fun Text2VideoScreenRatioPickerItemContent(
    items: Array<Text2VideoRatio>,
    currentRatio: Text2VideoRatio,
    onRatioSelected: (Text2VideoRatio) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    // Every index it receives must lie within items, or items[index] throws.
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        val videoRatio = items[index]
        // Rebuilt whenever currentRatio changes. Equality with this cell's ratio decides whether
        // the cell is highlighted.
        val isSelected: MutableState<Boolean> = remember(currentRatio) {
            mutableStateOf(currentRatio == videoRatio)
        }
        // Square cell. The selected cell is purple and the others use the transparent foreground 0
        // colour.
        Column(
            modifier = Modifier
                .aspectRatio(1.0f)
                .background(
                    color = colorResource(
                        id = if (isSelected.value) R.color.purple_200
                        else R.color.default_dark_transparent_foreground_0
                    ),
                    shape = RoundedCornerShape(16.dp)
                ).clickable(
                    onClick = remember(onRatioSelected, videoRatio) {
                        // Keyed on the callback and the ratio, so the click action is rebuilt only
                        // when one of them changes.
                        RatioSelectAction(
                            onRatioSelected,
                            videoRatio
                        )
                    }
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon is white and 36 dp whether or not the cell is selected. Both the icon and
            // the title come from the ratio's resources.
            Icon(
                painter = painterResource(id = videoRatio.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterHorizontally),
                tint = Color.White,
            )
            BodyMediumText(
                stringResource(id = videoRatio.title),
                Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
    // Each call of the returned lambda renders the ratio at items[index].
    return { index -> invoke(this, index) }
}
