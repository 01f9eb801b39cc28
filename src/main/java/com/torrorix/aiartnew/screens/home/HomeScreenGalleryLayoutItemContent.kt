package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.torrorix.aiart.R
import com.torrorix.aiartnew.network.response.GalleryItem

/**
 * Cell lambda for the staggered grid; index must lie within items.
 */
fun HomeScreenGalleryLayoutItemContent(items:List<GalleryItem>, galleryLayoutParams:GalleryLayoutParams) :
    @Composable LazyStaggeredGridItemScope.(Int) -> Unit {
    @Composable
    fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        val item = items[index]
        Box(modifier = Modifier
            ,contentAlignment = Alignment.TopStart) {
            // Only the image is clickable, and it is clipped to 16 dp corners. Fit keeps the whole
            // picture, and the placeholder shows until the image loads.
            AsyncImage(
                model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(
                            shape = RoundedCornerShape(
                                16.dp
                            )
                        )
                        .clickable(
                            onClick = HomeScreenGalleryLayoutOnClickDemo(galleryLayoutParams, item)
                        ),
                    placeholder = painterResource(R.drawable.placeholder),
                    contentScale = ContentScale.Fit,
                    )
            // 4K items get a marker in the top-end corner
            when {
                // Declared after the image, so it is drawn on top. The 16 dp top and end padding
                // inside a 36 dp box leaves a 20×20 dp icon.
                item.is4K -> {
                    Icon(
                        painterResource(R.drawable.ic_4k),
                        null,
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.TopEnd)
                            .padding(top = 16.dp, end = 16.dp),
                        colorResource(R.color.default_dark_primary_foreground)
                    )
                }
            }
        }
    }
    return { index -> invoke(this, index) }
}
