package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.datamodel.Text2VideoRatio
import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.network.response.VideoTaskResponse

/**
 * Only currentModel and currentRatio have no default, so every caller must supply them. Every
 * callback defaults to a no-op, so an omitted handler silently does nothing. As a data class
 * holding lambdas, equality compares lambda instances, so two params built with freshly created
 * lambdas are never equal even when all other values match.
 */
data class Text2VideoScreenParam(
    val showPromptHistoryPicker: Boolean = false,
    val onResetPickerStatus: () -> Unit = {},
    val promptHistoryList: List<PromptRecordEntity>? = null,
    val onPromptHistoryItemClick: (PromptRecordEntity) -> Unit = {},
    val onDeletePromptHistoryItemClick: (PromptRecordEntity) -> Unit = {},
    val onSaveClick: (VideoTaskResponse.VideoTaskItem) -> Unit = {},
    val onShareClick: (VideoTaskResponse.VideoTaskItem) -> Unit = {},

    val userPrompt: String = "",
    val onUserPromptChange: (String) -> Unit = {},
    val isGenerating: Boolean = false,
    val onGenerateButtonClick: () -> Unit = {},
    val onPromptHistoryClick: () -> Unit = {},
    val navigateToDiamond: () -> Unit = {},
    val navigateBack: () -> Unit = {},

    val isLoadingVideoTasks: Boolean = false,
    val videoTasks: List<VideoTaskResponse.VideoTaskItem> = emptyList(),
    val onVideoItemClick: (VideoTaskResponse.VideoTaskItem) -> Unit = {},

    val playingVideoTaskItem: VideoTaskResponse.VideoTaskItem? = null,
    val onDismissPlayerView: () -> Unit = {},

    val showModelPicker: Boolean = false,
    val modelList: List<ConfigResponse.Model> = emptyList(),
    val currentModel: ConfigResponse.Model,
    val onModelPickerClick: () -> Unit = {},
    val onModelChange: (ConfigResponse.Model) -> Unit = {},

    val showRatioPicker: Boolean = false,
    val currentRatio: Text2VideoRatio,
    val onRatioPickerClick: () -> Unit = {},
    val onRatioChange: (Text2VideoRatio) -> Unit = {},

    val currentRequiredDiamonds: Int = 0
)
