package com.torrorix.aiartnew.screens.imagepicker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.torrorix.aiart.R

/**
 * CenterAlignedTopAppBar and topAppBarColors are experimental in Material3, so this opt-in is
 * required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImagePickerTopAppBar(
    onNavBack: () -> Unit
) {
    // Only the container color is overridden. Title and icon colors keep the Material defaults.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = colorResource(id = R.color.default_dark_primary_background)
    )

    CenterAlignedTopAppBar(
        title = { Text(stringResource(id = R.string.page_title_image_picker)) },
        navigationIcon = {
            IconButton(onClick = { onNavBack() } ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = { },
        colors = colors
    )
}

@Preview
@Composable
private fun Preview() {
    // The empty lambda makes the back button do nothing in the preview.
    ImagePickerTopAppBar {

    }
}
