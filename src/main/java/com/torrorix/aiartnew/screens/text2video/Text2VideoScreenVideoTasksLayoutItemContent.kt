package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.torrorix.aiartnew.network.response.VideoTaskResponse

/**
 * 显示单个视频任务条目
 */
fun Text2VideoScreenVideoTasksLayoutItemContent(
    items: List<VideoTaskResponse.VideoTaskItem>,
    param: Text2VideoScreenParam
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // index comes from the grid and must be below items.size. Every item gets the same click
        // handler from param.
        VideoTaskItemView(
            items[index],
            param.onVideoItemClick
        )
    }
    return { index -> invoke(this, index) }
}
