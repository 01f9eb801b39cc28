package com.torrorix.aiartnew.screens.imagepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil3.compose.AsyncImage

/**
 * Fills the grid with one square, cropped tile per system image path. Tapping a tile passes that
 * tile's path to onImagePicked.
 */
internal class ImagePickerScreenImagePickerLayoutGridContent(
    private val param: ImagePickerParam,
) : Function1<LazyGridScope, Unit> {
    override operator fun invoke(gridScope: LazyGridScope) {
        val systemImages = param.systemImages

        // An empty path list yields an empty grid.
        gridScope.items(systemImages) { imagePath ->
            AsyncImage(
                model = imagePath,
                contentDescription = null,
                modifier =
                    Modifier
                        .aspectRatio(1.0f)
                        .clickable { param.onImagePicked(imagePath) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}
