package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.torrorix.aiartnew.network.response.VideoTaskResponse

/**
 * 显示单个视频任务条目
 */
fun Text2VideoScreenVideoTasksLayoutInvokeInlinedItemsDefaultClosure1x1x5(
    items: List<VideoTaskResponse.VideoTaskItem>,
    param: Text2VideoScreenParam
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    fun invoke(p1: LazyGridItemScope, p2: Int) {
        VideoTaskItemView(
            items[p2],
            param.onVideoItemClick
        )
    }
    return { p1 -> invoke(this, p1) }
}
