package com.torrorix.aiartnew.network.response

import android.net.Uri
import com.torrorix.aiartnew.helper.CacheVideoHelper
import com.google.gson.annotations.SerializedName

data class VideoTaskResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("error_message")
    val error_message: String? = null,
    @SerializedName("video_tasks")
    val video_tasks:List<VideoTaskItem>,
    @SerializedName("diamonds")
    val diamonds: Int
){
    data class VideoTaskItem(
        @SerializedName("item_id")
        val id:String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("queue_index")
        val queueIndex: Int,
        @SerializedName("eta")
        val eta: Long,
        @SerializedName("video_task")
        val videoTask: VideoTask
    ){
        /**
         * These codes match the item "status" field, not the top-level response status.
         */
        companion object{
            const val STATUS_IN_QUEUE = 0
            const val STATUS_IN_PROGRESS = 1
            const val STATUS_DONE = 2
            const val STATUS_FAILED = 3

            /**
             * Read flags are 2 and 1, not 1 and 0, so compare isRead against these constants
             * rather than treating it as a boolean.
             */
            const val IS_READ_TRUE = 2
            const val IS_READ_FALSE = 1
        }
        fun isInProgress() = status == STATUS_IN_PROGRESS

        fun isInQueue() = status == STATUS_IN_QUEUE

        fun isDone() = status == STATUS_DONE

        fun isFailed() = status == STATUS_FAILED

    }

    data class VideoTask(
        @SerializedName("id")
        val id: String,
        @SerializedName("video_url")
        val videoUrl: String,
        @SerializedName("image_url")
        val videoThumbnail: String,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int,
        @SerializedName("is_read")
        var isRead: Int,
        @SerializedName("prompt")
        val prompt: String? = null,
        @SerializedName("prompt_translated")
        val promptTranslated: String? = null,
        var cacheFilePath: String? = null,
        var fileName: String? = null
    ){
        /**
         * Does nothing when videoUrl is empty or has no path segment. fileName is set before the
         * download, so it stays set even if the download result is null.
         */
        suspend fun cacheVideo() {
            if (videoUrl.isNotEmpty()) {
                fileName = Uri.parse(videoUrl).lastPathSegment
                fileName?.let {
                    cacheFilePath = CacheVideoHelper.downloadVideo(videoUrl, it)
                }
            }
        }
    }
}
