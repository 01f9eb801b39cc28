package com.torrorix.aiartnew.screens.flux

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.torrorix.aiart.R

/**
 * Builds one face cell of the picker grid. A pickedFaceIndex that matches no cell, such as -1,
 * leaves every face unmarked.
 */
fun FluxScreenImagePickerPickerItemContent(
    items: List<Bitmap>,
    pickedFaceIndex: Int,
    onFacePicked: (index: Int) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    fun invoke(scope: LazyGridItemScope, idx: Int) {
        // Throws if idx is outside items.
        val item = items[idx]
        val selected = remember(idx) { mutableStateOf(false) }
        // Reassigned on every recomposition, so the flag always follows the current
        // pickedFaceIndex.
        selected.value = idx == pickedFaceIndex
        Box(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)
                .clip(CircleShape)
                .clickable(onClick = remember(onFacePicked, idx) {
                    // Remembered per callback and index, so each cell keeps the same click handler
                    // across recompositions.
                    FluxScreenImagePickerPickerOnFaceClick(onFacePicked, idx)
                })
        ) {
            // The face fills the circle clipped above. Fit keeps the whole image visible.
            AsyncImage(
                model = item,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // The overlay comes after the image in the Box, so it draws on top of the face.
            if (selected.value) {
                // Darkened overlay with a check mark on the picked face
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            colorResource(
                                id = R.color.default_dark_transparent_background_50
                            )
                        ),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            color = colorResource(
                                id = R.color.default_dark_status_success
                            )
                        ),
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }
    return { index -> invoke(this, index) }
}
