package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.torrorix.aiart.R
import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.ui.theme.BodySmallStrongText

/**
 * Builds the itemContent lambda for a lazy grid. Every index it receives must lie within items, or
 * items[index] throws.
 */
fun Text2VideoScreenModelPickerItemContent(
    items: List<ConfigResponse.Model>,
    onModelChange: (ConfigResponse.Model) -> Unit,
    currentModel: ConfigResponse.Model,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        val model = items[index]
        // Clipping comes before clickable, so the press ripple stays inside the 16 dp rounded
        // corners. Cells are 2:3, for example 120 dp wide by 180 dp tall.
        val baseModifier = Modifier
            .aspectRatio(2f / 3f)
            .clip(RoundedCornerShape(16.dp))
        // Keyed on both the callback and the model, so the click lambda is rebuilt only when one
        // of them changes.
        val onClick = remember(onModelChange, model) { { onModelChange(model) } }
        Box(
            modifier = baseModifier.clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            // The selected model is shown dimmed with a highlighted caption.
            val selected = remember(currentModel, model) { currentModel == model }
            // FillBounds stretches the thumbnail to fill the 2:3 cell, so images of other
            // proportions are distorted. The selected cell is drawn at half opacity.
            AsyncImage(
                model = model.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.alpha(if (selected) 0.5f else 1f),
                contentScale = ContentScale.FillBounds
            )
            // Drawn after the image so the caption sits on top of it, pinned to the bottom edge.
            // Its purple background marks the selected model.
            BodySmallStrongText(
                text = model.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(
                            if (selected) R.color.purple_200
                            else R.color.default_dark_transparent_background_75
                        )
                    )
                    .padding(vertical = 4.dp)
                    .align(Alignment.BottomCenter),
                textAlign = TextAlign.Center,
            )
        }
    }
    // Each call of the returned lambda renders the model at items[index].
    return { index -> invoke(this, index) }
}
