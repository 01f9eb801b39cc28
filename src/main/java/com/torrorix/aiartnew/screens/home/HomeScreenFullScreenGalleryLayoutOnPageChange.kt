package com.torrorix.aiartnew.screens.home

import androidx.compose.runtime.MutableState
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.network.response.GalleryItem
import com.torrorix.aiartnew.util.AnalyticsUtil
import kotlinx.coroutines.flow.FlowCollector

internal class HomeScreenFullScreenGalleryLayoutOnPageChange(
    private val layoutParams: FullScreenGalleryLayoutParams,
    private val currentDemoItem: MutableState<GalleryItem?>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The page index is used directly on demoList, so every page must have an item. Each page
        // change also logs a view event.
        currentDemoItem.value = layoutParams.demoList[value]
        AnalyticsUtil.logEvent(AIArtEvent.ViewDemoEvent())
    }
}
