package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.lazy.LazyListState
import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.network.response.ConfigResponse

/**
 * Screen state and callbacks in one value. currentModel is the only field without a default, so
 * every caller must supply it. The default resultRowLazyListState is a fresh LazyListState on each
 * construction, so pass a remembered one or the result row's scroll position resets. Lambdas
 * compare by reference under data-class equality.
 */
data class SD35ScreenParam(
    val showModelPicker: Boolean = false,
    val showRatioPicker: Boolean = false,
    val showPromptHistoryPicker: Boolean = false,
    val showImagePickerPicker: Boolean = false,
    val onResetPickerStatus: () -> Unit = {},
    val promptHistoryList: List<PromptRecordEntity>? = null,
    val onPromptHistoryItemClick: (PromptRecordEntity) -> Unit = {},
    val onDeletePromptHistoryItemClick: (PromptRecordEntity) -> Unit = {},
    val currentResultIndex: Int = 0,
    val onCurrentResultIndexChange: (Int) -> Unit = {},
    val generatedImageList: List<ImageResult> = emptyList(),
    val onSaveClick: (ImageResult) -> Unit = {},
    val onShareClick: (ImageResult) -> Unit = {},
    val onScale4KClick: (ImageResult) -> Unit = {},
    val onReportClick: (ImageResult) -> Unit = {},
    val userPrompt: String = "",
    val onUserPromptChange: (String) -> Unit = {},
    val isGenerating: Boolean = false,
    val modelList: List<ConfigResponse.Model> = emptyList(),
    val currentModel: ConfigResponse.Model,
    val currentRatio: Ratio = Ratio.OneToOne,
    val onModelPickerClick: () -> Unit = {},
    val onRatioPickerClick: () -> Unit = {},
    val onGenerateButtonClick: () -> Unit = {},
    val onModelChange: (ConfigResponse.Model) -> Unit = {},
    val onRatioChange: (Ratio) -> Unit = {},
    val onPromptHistoryClick: () -> Unit = {},
    val resultRowLazyListState: LazyListState = LazyListState(),
    val navigateToDiamond: () -> Unit = {},
    val navigateBack: () -> Unit = {},
)
