package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.torrorix.aiartnew.network.response.VideoTaskResponse

/**
 * 按下标取条目的跨度
 */
class Text2VideoScreenVideoTasksLayoutInvokeInlinedItemsDefaultClosure1x1x3(
    private val span: LazyGridItemSpanScope.(VideoTaskResponse.VideoTaskItem) -> GridItemSpan,
    private val items: List<VideoTaskResponse.VideoTaskItem>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan =
        span(p1, items[p2])
}
