package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.network.response.VideoTaskResponse

/**
 * 按下标取条目的 key
 */
class Text2VideoScreenVideoTasksLayoutItemKey(
    private val key: (VideoTaskResponse.VideoTaskItem) -> Any,
    private val items: List<VideoTaskResponse.VideoTaskItem>
) : (Int) -> Any {
    /**
     * Keys must be unique. The lazy grid throws if two items map to the same key.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
