package com.torrorix.aiartnew.screens.sd35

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
 * Builds the per-index thumbnail for the SD35 result strip. Every index must be valid for items.
 */
fun SD35ScreenEditorLayoutItemContent(

  items: List<ImageResult>,

  param: SD35ScreenParam) : @Composable LazyItemScope.(Int) -> Unit {

  @Composable
  fun invoke(lazyItemScope: LazyItemScope, index: Int) {
    // This always shows imageBitmap. The selected index is fully opaque, the others are at half
    // opacity, and tapping selects the index.
    AsyncImage(
        model = items[index].imageBitmap,
        contentDescription = null,

        modifier =
        Modifier
            .size(64.dp)
            .background(color = colorResource(R.color.default_dark_solid_surface_10))
            .alpha(if (index == param.currentResultIndex) 1f else 0.5f)
            .clickable { param.onCurrentResultIndexChange(index) },

        contentScale = ContentScale.Fit)
  }

    return { index -> invoke(this, index) }
}
