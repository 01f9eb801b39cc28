package com.torrorix.aiartnew.screens.restyle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.ImageResult

/**
 * Builds the per-index thumbnail content for the restyle result strip. Every index must be valid
 * for items.
 */
fun RestyleScreenEditorLayoutItemContent(
    items: List<ImageResult>,
    restyleScreenParam: RestyleScreenParam,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val imageResult: ImageResult = items[index]
        // The processed image is shown once localPromptProcessed is set. Until then the local
        // prompt bitmap is shown.
        val bitmap = if (imageResult.localPromptProcessed) {
            imageResult.imageBitmap
        } else {
            imageResult.localPromptBitmap
        }

        // The thumbnail at currentResultIndex is fully opaque and the others are at half opacity.
        // Tapping a thumbnail selects its index.
        AsyncImage(
            model = bitmap,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(64.dp)
                .background(colorResource(id = R.color.default_dark_solid_surface_10))
                .alpha(if (index == restyleScreenParam.currentResultIndex) 1f else 0.5f)
                .clickable(
                    onClick = { restyleScreenParam.onCurrentResultIndexChange.invoke(index) },
                ),
        )
    }
    return { index -> invoke(this, index) }
}
