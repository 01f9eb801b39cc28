package com.torrorix.aiartnew.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.BodyMediumText

/**
 * Footer for the grid, with a spinner while loading and a retry row after an error. The two flags
 * are read independently, so both rows can show at once.
 */
internal fun HomeScreenGalleryLayoutLoadStateFooter(
    columnScope: ColumnScope,
    galleryLayoutParams: GalleryLayoutParams
) : @Composable LazyStaggeredGridItemScope.() -> Unit {
    @Composable
    fun invoke(itemScope: LazyStaggeredGridItemScope) {
        // Fades the 48 dp spinner row in and out as isLoadingDemo changes.
        columnScope.AnimatedVisibility(
            visible = galleryLayoutParams.isLoadingDemo
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        columnScope.AnimatedVisibility(
            visible = galleryLayoutParams.isLoadingDemoError
        ) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable {
                    // A tap anywhere in the 48 dp error row retries.
                    galleryLayoutParams.onTryAgain()
                }) {
                BodyMediumText(
                    stringResource(R.string.load_failed_tap_try_again),
                    Modifier.align(Alignment.Center)
                )
            }
        }
    }
    return { invoke(this) }
}
