package com.torrorix.aiartnew.screens.diamond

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.torrorix.aiart.R

/**
 * Thin wrapper that passes both callbacks by position, so their order must match
 * DiamondTopAppBarView's parameters.
 */
@Composable
fun DiamondTopAppBar(
    onBackClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
) {
    DiamondTopAppBarView(
        onBackClick,
        onHelpClick
    )
}

/**
 * Opt-in is required because CenterAlignedTopAppBar is experimental in Material 3. Both callbacks
 * default to no-ops so this can be called with no arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiamondTopAppBarView(
    onBackClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
) {
    // The title is kept to one line and cut with an ellipsis when it doesn't fit between the
    // icons.
    CenterAlignedTopAppBar(
        title = {
            Text(
                stringResource(id = R.string.page_title_diamond),
                fontFamily = montserrat,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    Icons.Filled.ArrowBack,
                    null
                )
            }
        },
        actions = {
            IconButton(onClick = { onHelpClick() }) {
                Icon(
                    moveIcon, null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(id = R.color.default_dark_primary_background)
        )
    )
}


/**
 * Renders with the default no-op callbacks, so taps do nothing here.
 */
@Preview(showBackground = true)
@Composable
fun PreviewGenerationTopAppBar() {
    DiamondTopAppBarView()
}
