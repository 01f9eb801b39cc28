package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.network.response.GalleryItem

/**
 * Inputs for the demo grid, covering its list, loading and error flags, and the callbacks for
 * retry, paging and taps.
 */
data class GalleryLayoutParams(
    val demoList: List<GalleryItem>,
    val isLoadingDemo: Boolean,
    val isLoadingDemoError: Boolean,
    val onTryAgain: () -> Unit,
    val loadNextPage: () -> Unit,
    val onClickDemo: (GalleryItem) -> Unit,
)

/**
 * State for the full-screen viewer. demo is nullable, and demoList is indexed by pager page.
 */
data class FullScreenGalleryLayoutParams(
    val demoList: List<GalleryItem>,
    val demo: GalleryItem?,
    val closeDemo: () -> Unit,
    val onDownload: (GalleryItem) -> Unit,
    val onShare: (GalleryItem) -> Unit,
)
