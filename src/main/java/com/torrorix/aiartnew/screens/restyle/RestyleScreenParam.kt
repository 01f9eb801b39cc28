package com.torrorix.aiartnew.screens.restyle

import androidx.compose.foundation.lazy.LazyListState
import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.network.response.ConfigResponse

/**
 * Every field has a default, so a bare instance carries no-op callbacks. equals() compares the
 * lambdas by reference, so instances built with fresh lambdas never compare equal. copy() keeps
 * the same LazyListState, and with it the result row's scroll position.
 */
data class RestyleScreenParam(
    var generateButtonEnabled: Boolean = false,
    var isGenerating: Boolean = false,
    var onGenerateBtnClick: () -> Unit = {},
    var navigateToDiamond: () -> Unit = {},
    var navigateBack: () -> Unit = {},
    var navigateToImagePicker: () -> Unit = {},
    var imageResultList: List<ImageResult> = emptyList(),
    var currentResultIndex: Int = 0,
    var onCurrentResultIndexChange: (Int) -> Unit = {},
    val resultRowLazyListState: LazyListState = LazyListState(),
    var onScale4KClick: (ImageResult) -> Unit = {},
    var onSaveClick: (ImageResult) -> Unit = {},
    var onShareClick: (ImageResult) -> Unit = {},
    var showOriginImage: Boolean = false,
    var onShowOriginImageChange: (Boolean) -> Unit = {},
    var showModelPicker: Boolean = false,
    var onShowModelPickerChange: (Boolean) -> Unit = {},
    var currentModel: ConfigResponse.Model = ConfigResponse.Model("anime", "Anime", "", 2),
    var modelList: List<ConfigResponse.Model> = listOf(),
    var onModelChange: (ConfigResponse.Model) -> Unit = {},
    var restyleDemoImageUrl: String = ""
)
