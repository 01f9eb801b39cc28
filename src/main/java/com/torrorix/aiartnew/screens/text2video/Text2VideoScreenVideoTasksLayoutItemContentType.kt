package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.network.response.VideoTaskResponse

/**
 * 按下标取条目的内容类型
 */
class Text2VideoScreenVideoTasksLayoutItemContentType(
    private val contentType: (VideoTaskResponse.VideoTaskItem) -> Any?,
    private val items: List<VideoTaskResponse.VideoTaskItem>
) : (Int) -> Any? {
    /**
     * index must be within items; the grid calls this for each index it lays out.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
