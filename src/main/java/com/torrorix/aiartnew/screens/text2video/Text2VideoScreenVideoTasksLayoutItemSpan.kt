package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.torrorix.aiartnew.network.response.VideoTaskResponse

/**
 * 按下标取条目的跨度
 */
class Text2VideoScreenVideoTasksLayoutItemSpan(
    private val span: LazyGridItemSpanScope.(VideoTaskResponse.VideoTaskItem) -> GridItemSpan,
    private val items: List<VideoTaskResponse.VideoTaskItem>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Looks the item up by index, then applies span with the grid scope as receiver. index must be
     * below items.size.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
