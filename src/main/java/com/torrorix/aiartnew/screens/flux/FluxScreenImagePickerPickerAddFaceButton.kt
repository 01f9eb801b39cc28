package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.torrorix.aiart.R

/**
 * Grid cell that opens the image picker. It is a filled circle holding the plus icon, kept square
 * by aspectRatio(1f).
 */
internal fun FluxScreenImagePickerPickerAddFaceButton(
    navigateToImagePicker: () -> Unit,
) : @Composable LazyGridItemScope.() -> Unit {
    @Composable
    fun invoke(
        scope: LazyGridItemScope,
    ) {
        // Keyed on navigateToImagePicker, so the click lambda is rebuilt only when a different
        // callback is passed in.
        val onClick = remember(navigateToImagePicker) {
            {
                navigateToImagePicker()
            }
        }
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)
                .background(
                    color = colorResource(R.color.default_dark_solid_surface_20),
                    shape = CircleShape,
                ),
            content = FluxScreenAddFaceIcon,
        )
    }
    // Binds the grid item scope as the receiver.
    return { invoke(this) }
}
