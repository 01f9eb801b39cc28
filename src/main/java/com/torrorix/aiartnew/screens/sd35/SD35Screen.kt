package com.torrorix.aiartnew.screens.sd35

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.datamodel.WorkType
import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.screens.dialog.AlertDialogCompose
import com.torrorix.aiartnew.screens.dialog.CostPromptDialog
import com.torrorix.aiartnew.screens.dialog.ErrorDialog
import com.torrorix.aiartnew.screens.dialog.GetDiamondDialog
import com.torrorix.aiartnew.ui.theme.BodyLargeText
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import com.torrorix.aiartnew.ui.theme.H500Text
import com.torrorix.aiartnew.util.AnalyticsUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Connects the view model to the stateless SD35ScreenLayout. Dialogs are composed ahead of the
 * layout and show only while their flag is set. Each dismiss path clears its own flag.
 */
@Composable
fun SD35Screen(
    model: SD35ViewModel = hiltViewModel(),
    navigateToDiamond: () -> Unit,
    navigateBack: () -> Unit,
) {
    // This can be null when no keyboard controller is available, so every hide() call below uses
    // ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    if(model.showErrorDialog) {
        ErrorDialog {
            model.showErrorDialog = false
        }
    }
    if(model.showNSFWErrorDialog) {
        ErrorDialog(
            R.string.nsfw_wrong
        ) {
            model.showNSFWErrorDialog = false
        }
    }

    if(model.showReportWarningDialog) {
        AlertDialogCompose(
            R.string.report_nsfw,
            {
                // On confirm, report the held image if there is one. Confirm and cancel both clear
                // pendingReportImage, so a later confirm can never report an image chosen earlier.
                model.pendingReportImage?.let {
                    model.reportImage(it)
                }
                model.showReportWarningDialog = false
                model.pendingReportImage = null
            },
            {
                model.showReportWarningDialog = false
                model.pendingReportImage = null
            }
        )
    }

    // onOkClick receives a Boolean and stores its negation through setShouldShow4KCost. The held
    // image is then scaled with true as the second argument, which the direct onScale4KClick path
    // does not pass.
    if(model.show4KPromptDialog) {
        CostPromptDialog(
            title = WorkType.Scale4K.displayName,
            diamondCount = WorkType.Scale4K.diamondRequired,
            onOkClick = {
                model.setShouldShow4KCost(!it)
                model.pendingScale4KImage?.let { image ->
                    model.scale4k(image, true)
                }
                model.show4KPromptDialog = false
            }
        ) {
            model.show4KPromptDialog = false
        }
    }
    // OK closes the dialog and then navigates to the diamond screen. Dismiss only closes it.
    if(model.showGetDiamondDialog) {
        GetDiamondDialog(onOkClick = {
            model.showGetDiamondDialog = false
            navigateToDiamond()
        }) {
            model.showGetDiamondDialog = false
        }
    }

    // All state and callbacks are bundled into SD35ScreenParam, so the layout never touches the
    // view model and the preview can build one directly.
    SD35ScreenLayout(
        SD35ScreenParam(
            showModelPicker = model.showModelPicker,
            showRatioPicker = model.showRatioPicker,
            showPromptHistoryPicker = model.showPromptRecordsPicker,
            promptHistoryList = model.promptRecordHistoryLive.observeAsState().value,
            currentResultIndex = model.currentResultIndex,
            onCurrentResultIndexChange = {
                model.currentResultIndex = it
            },
            generatedImageList = model.generatedImageList,
            userPrompt = model.userPrompt,
            isGenerating = model.isGenerating,
            currentModel = model.currentModel,
            currentRatio = model.currentRatio,
            modelList = model.modelList,
            resultRowLazyListState = model.resultGalleryRowState,
            navigateToDiamond = navigateToDiamond,
            onResetPickerStatus = {
                model.resetPickerStatus()
            },
            onPromptHistoryItemClick =  {
                model.userPrompt = it.prompt
                model.showPromptRecordsPicker = false
            },
            onDeletePromptHistoryItemClick =  {
                model.deletePromptRecord(it)
            },
            onSaveClick = {
                model.saveToGallery(it)
            },
            onShareClick = {
                model.shareImage(it)
            },
            onScale4KClick = {
                model.scale4k(it)
            },
            onReportClick = {
                AnalyticsUtil.logEvent(
                    AIArtEvent.ReportNSFWEvent()
                )
                model.pendingReportImage = it
                model.showReportWarningDialog = true
            },
            onUserPromptChange = {
                model.userPrompt = it
            },
            navigateBack = navigateBack,
            onModelPickerClick = {
                val nextState = !model.showModelPicker
                model.resetPickerStatus()
                keyboardController?.hide()
                model.showModelPicker = nextState
            },
            onRatioPickerClick = {
                val nextState = !model.showRatioPicker
                model.resetPickerStatus()
                keyboardController?.hide()
                model.showRatioPicker = nextState
            },
            onGenerateButtonClick = {
                model.resetPickerStatus()
                keyboardController?.hide()
                model.onGenerateButtonClick()
            },
            onModelChange = {
                model.currentModel = it
                AnalyticsUtil.logEvent(
                    AIArtEvent.PickModelEvent(it.name)
                )
            },
            onRatioChange = {
                model.currentRatio = it
                AnalyticsUtil.logEvent(
                    AIArtEvent.PickRatioEvent(it.name)
                )
            },
            onPromptHistoryClick = {
                val nextState = !model.showPromptRecordsPicker
                model.resetPickerStatus()
                keyboardController?.hide()
                model.showPromptRecordsPicker = nextState
                if(model.showPromptRecordsPicker) {
                    // This is logged only when the history picker opens, not when it closes.
                    AnalyticsUtil.logEvent(AIArtEvent.ShowHistoryEvent())
                }
            }
        )
    )
}

/**
 * Scaffold with the top bar. Results and the editor share one Box, and the editor is drawn last so
 * it sits on top at the bottom edge.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SD35ScreenLayout(
    param: SD35ScreenParam
) {
    // Keyed on Unit, so the event is logged once each time this layout enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsUtil.logEvent(
            AIArtEvent.FluxScreenEvent()
        )
    }
    val imeVisible = WindowInsets.isImeVisible
    // Whenever the soft keyboard appears, all pickers are closed so a picker and the keyboard are
    // never open together.
    LaunchedEffect(imeVisible) {
        if(imeVisible) {
            param.onResetPickerStatus()
        }
    }
    // While any picker is open, back closes the pickers instead of leaving the screen. When none
    // is open the handler is disabled and back falls through to normal navigation.
    BackHandler(enabled = param.showModelPicker || param.showRatioPicker || param.showPromptHistoryPicker || param.showImagePickerPicker) {
        param.onResetPickerStatus()
    }
    Scaffold(
        topBar = {
            SD35TopAppBar(navigateToDiamond = param.navigateToDiamond, navigateBack = param.navigateBack)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(
                            id = R.color.default_dark_primary_background
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The pager and action buttons exist only once at least one result is in the list.
                // Before that, the editor shows EmptyPromptView.
                if(param.generatedImageList.isNotEmpty()) {
                    ResultLayout(param = param)
                }
                // This is placed after ResultLayout so it draws over the pager's reserved bottom
                // area.
                EditorLayout(modifier = Modifier.align(Alignment.BottomCenter), param = param)
            }
        }
    }
}

/**
 * Input pane docked at the bottom. imePadding lifts the whole column above the keyboard. Above the
 * pane it shows either the empty-state intro or a row of result thumbnails.
 */
@Composable
private fun EditorLayout(
    modifier: Modifier = Modifier,
    param: SD35ScreenParam
) {
    val inputPaneCornerSize = 16.dp
    Column(
        modifier = modifier
            .fillMaxWidth()
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(inputPaneCornerSize),
        horizontalAlignment = Alignment.Start
        ) {
        if(param.generatedImageList.isEmpty()) {
            EmptyPromptView()
        } else {
            // Thumbnail strip. It shares resultRowLazyListState from the view model, so its scroll
            // position survives recomposition.
            LazyRow(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                state = param.resultRowLazyListState,
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(
                    param.generatedImageList.size,
                    itemContent = SD35ScreenEditorLayoutItemContent(param.generatedImageList, param)
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(id = R.color.default_dark_solid_surface_10),
                        RoundedCornerShape(
                            topStart = inputPaneCornerSize,
                            topEnd = inputPaneCornerSize,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UserPromptEditor(
                    param.userPrompt,
                    onUserPromptChange = {
                        param.onUserPromptChange(it)
                    },
                    onHistoryClick = param.onPromptHistoryClick
                )
                // Generate is enabled for any non-empty prompt. A prompt made only of spaces still
                // counts as non-empty.
                FunctionMenuRow(
                    isGenerateButtonEnable = param.userPrompt.isNotEmpty(),
                    isGenerating = param.isGenerating,
                    modelImageUrl = if (param.currentModel.isDefaultModel()) {
                        null
                    } else {
                        param.currentModel.thumbnailUrl
                    },
                    ratioImageRes = param.currentRatio.icon,
                    onModelPickerClick = param.onModelPickerClick,
                    onRatioPickerClick = param.onRatioPickerClick,
                    onGenerateBtnClick = param.onGenerateButtonClick
                )
                // The three pickers expand inside the pane under the menu row. AnimatedVisibility
                // removes a picker from composition when it is hidden.
                AnimatedVisibility(visible = param.showModelPicker) {
                    ModelPicker(
                        modelList = param.modelList,
                        model = param.currentModel,
                        onModelChange = {
                            param.onModelChange(it)
                        }
                    )
                }
                AnimatedVisibility(visible = param.showRatioPicker) {
                    RatioPicker(
                        ratio = param.currentRatio,
                        onRatioSelected = {
                            param.onRatioChange(it)
                        }
                    )
                }
                AnimatedVisibility(visible = param.showPromptHistoryPicker) {
                    PromptHistoryPicker(
                        list = param.promptHistoryList,
                        onPromptHistoryItemClick = param.onPromptHistoryItemClick,
                        onDeletePromptHistoryItemClick = param.onDeletePromptHistoryItemClick
                    )
                }
            }
        }
    }
}

/**
 * Full-size pager of generated results with a column of actions on the right edge for the current
 * page.
 */
@Composable
private fun ResultLayout(
    modifier: Modifier = Modifier,
    param: SD35ScreenParam
) {
    val inputPaneCornerSize = 16.dp
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 272.dp)
            .background(
                colorResource(
                    id = R.color.default_dark_primary_background
                )
            ),
        verticalArrangement = Arrangement.spacedBy(inputPaneCornerSize),
        horizontalAlignment = Alignment.Start
    ) {
        // The page count is a lambda, so it is re-read as results are added. The initial page
        // follows the view model's selected index.
        val resultPagerState =
            rememberPagerState(initialPage = param.currentResultIndex) {
                param.generatedImageList.size
            }

        // Pager to view model. Each distinct page the user settles on is written back as
        // currentResultIndex.
        LaunchedEffect(Unit) {
            snapshotFlow { resultPagerState.currentPage }
                .distinctUntilChanged()
                .collect { page ->
                    param.onCurrentResultIndexChange(page)
                }
        }

        // View model to pager. The two effects do not loop: a swipe to page 2 sets the index to 2,
        // and scrollToPage(2) then finds the pager already there. distinctUntilChanged suppresses
        // the repeated value.
        LaunchedEffect(param.currentResultIndex) {
            // scroll pager when the selected result changes
            resultPagerState.scrollToPage(param.currentResultIndex)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // With NotZoomed propagation, horizontal drags page between results until the image is
            // zoomed. After that they pan the zoomed image.
            HorizontalPager(
                state = resultPagerState,
                modifier = Modifier
                    .zoomable(
                        rememberZoomState(),
                        scrollGesturePropagation = ScrollGesturePropagation.NotZoomed
                    )
                    .fillMaxWidth()
            ) { pageIndex ->
                val imageBitmap = param.generatedImageList[pageIndex].imageBitmap
                AsyncImage(
                    model = imageBitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            if (imageBitmap == null) {
                                colorResource(id = R.color.default_dark_solid_surface_10)
                            } else {
                                Color.Transparent
                            }
                        ),
                    contentScale = ContentScale.Fit
                )
            }

            // currentPage can briefly point past the end of the list after it changes. This guard
            // keeps the lookup in range.
            if (resultPagerState.currentPage <= param.generatedImageList.lastIndex) {
                val currentResult = param.generatedImageList[resultPagerState.currentPage]
                // Actions appear only once the current result has a bitmap. Pending results show
                // none.
                if (currentResult.imageBitmap != null) {
                    Column(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        verticalArrangement = Arrangement.spacedBy(inputPaneCornerSize),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Results that are already 4K get a plain badge instead of a clickable
                        // upscale button.
                        if(!currentResult.is4K) {
                            IconButton(
                                onClick = { param.onScale4KClick(currentResult) },
                                modifier = Modifier
                                    .background(
                                        colorResource(id = R.color.default_dark_transparent_background_50),
                                        CircleShape
                                    )
                            ) {
                                Icon(
                                    painter = painterResource(
                                        id = R.drawable.ic_4k
                                    ),
                                    contentDescription = WorkType.Scale4K.displayName,
                                    modifier = Modifier.size(24.dp),
                                    tint = colorResource(id = R.color.default_dark_primary_foreground)
                                )
                            }
                        } else {
                            Icon(
                                painter = painterResource(
                                    id = R.drawable.ic_4k
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.CenterHorizontally),
                                tint = colorResource(id = R.color.default_dark_primary_foreground)
                            )
                        }
                        IconButton(
                            onClick = {
                                param.onSaveClick(currentResult)
                            },
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.default_dark_transparent_background_50),
                                    CircleShape
                                )
                        ) {
                            Icon(
                                painter = painterResource(
                                    id = R.drawable.ic_download
                                ),
                                contentDescription = stringResource(id = R.string.prompt_save_success),
                                modifier = Modifier.size(24.dp),
                                tint = colorResource(id = R.color.default_dark_primary_foreground)
                            )
                        }
                        IconButton(
                            onClick = {
                                param.onShareClick(currentResult)
                            },
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.default_dark_transparent_background_50),
                                    CircleShape
                                )
                        ) {
                            Icon(
                                painter = painterResource(
                                    id = R.drawable.ic_share
                                ),
                                contentDescription = stringResource(id = R.string.prompt_share_success),
                                modifier = Modifier.size(24.dp),
                                tint = colorResource(id = R.color.default_dark_primary_foreground)
                            )
                        }
                        IconButton(
                            onClick = {
                                param.onReportClick(currentResult)
                            },
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.default_dark_transparent_background_50),
                                    CircleShape
                                )
                        ) {
                            Icon(
                                painter = painterResource(
                                    id = R.drawable.ic_flag
                                ),
                                contentDescription = stringResource(id = R.string.report_nsfw),
                                modifier = Modifier.size(24.dp),
                                tint = colorResource(id = R.color.default_dark_primary_foreground)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Vertical list of past prompts, 240dp high. Tapping an item fills the prompt, and each item can
 * also be deleted.
 */
@Composable
private fun PromptHistoryPicker(
    modifier: Modifier = Modifier,
    list: List<PromptRecordEntity>?,
    onPromptHistoryItemClick: (PromptRecordEntity) -> Unit,
    onDeletePromptHistoryItemClick: (PromptRecordEntity) -> Unit
) {
    // observeAsState starts at null until the LiveData emits, so nothing is drawn until the
    // records arrive. An empty list still draws the empty 240dp panel.
    if(list == null) {
        return
    }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(
                colorResource(
                    id = R.color.default_light_primary_foreground
                )
            ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(
            list.size,
            itemContent = SD35ScreenPromptHistoryPickerItemContent(
                list,
                onPromptHistoryItemClick,
                onDeletePromptHistoryItemClick
            )
        )
    }
}

@Composable
private fun RatioPicker(
    modifier: Modifier = Modifier,
    ratio: Ratio,
    onRatioSelected: (Ratio) -> Unit
) {
    val padding = 8.dp
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(
                colorResource(
                    id = R.color.default_light_primary_foreground
                )
            )
            .padding(4.dp),
        contentPadding = PaddingValues(horizontal = padding),
        horizontalArrangement = Arrangement.spacedBy(padding)
    ) {
        // Every Ratio entry is shown, in declaration order, four per row. The current ratio is
        // passed along so its cell can be marked.
        val ratioArray = Ratio.entries.toTypedArray()
        items(ratioArray.size, itemContent = SD35ScreenRatioPickerItemContent(ratioArray, ratio, onRatioSelected))
    }
}

/**
 * Three-column grid of models, 240dp high.
 */
@Composable
private fun ModelPicker(
    modifier: Modifier = Modifier,
    modelList: List<ConfigResponse.Model>,
    model: ConfigResponse.Model,
    onModelChange: (ConfigResponse.Model) -> Unit
) {
    val gridState = rememberLazyGridState()
    // Runs each time the picker re-enters composition, so the grid opens scrolled to the selected
    // model.
    LaunchedEffect(Unit) {
        gridState.scrollToItem(modelList.indexOf(model))
    }
    val padding = 8.dp
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(
                colorResource(
                    id = R.color.default_light_primary_foreground
                )
            )
            .padding(4.dp),
        state = gridState,
        contentPadding = PaddingValues(horizontal = padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalArrangement = Arrangement.spacedBy(padding)
    ) {
        items(modelList.size, itemContent = SD35ScreenModelPickerItemContent(modelList, onModelChange, model))
    }
}

/**
 * Model and ratio buttons on the left, generate on the right, pushed apart by the weighted Spacer.
 */
@Composable
private fun FunctionMenuRow(
    isGenerateButtonEnable: Boolean,
    isGenerating: Boolean,
    modelImageUrl: String?,
    @DrawableRes ratioImageRes: Int,
    onModelPickerClick: () -> Unit,
    onRatioPickerClick: () -> Unit,
    onGenerateBtnClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = {
            onModelPickerClick()
        }) {
            // A null URL means the generic model icon. Otherwise the model thumbnail is cropped to
            // a circle.
            if (modelImageUrl == null) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_select_model
                    ),
                    contentDescription = "Model",
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(id = R.color.default_dark_primary_foreground)
                )
            } else {
                AsyncImage(
                    model = modelImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
        }
        IconButton(onClick = {
            onRatioPickerClick()
        }) {
            Icon(
                painter = painterResource(
                    id = ratioImageRes
                ),
                contentDescription = "Ratio",
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.default_dark_primary_foreground)
            )
        }

        Spacer(modifier = Modifier.weight(1f))
        // While generating, the button is replaced by a spinner, so generate cannot be pressed
        // again until the run ends.
        if (isGenerating) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(id = R.color.purple_200),
                strokeWidth = 2.dp,
                trackColor = colorResource(id = R.color.purple_200).copy(alpha = 0.3f),
                strokeCap = StrokeCap.Round
            )
        } else {
            Button(
                onClick = {
                    onGenerateBtnClick()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.purple_200),
                    disabledContainerColor = colorResource(
                        id = R.color.default_dark_transparent_background_20
                    )
                ),
                enabled = isGenerateButtonEnable,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                ) {
                    // Text and icon change color with the enabled state. The Button's disabled
                    // colors only cover the container.
                    BodyLargeText(
                        text = stringResource(id = R.string.generate),
                        color = if (isGenerateButtonEnable) {
                            colorResource(id = R.color.default_dark_primary_foreground)
                        } else {
                            colorResource(
                                id = R.color.default_dark_transparent_foreground_20
                            )
                        }
                    )

                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_magic_wand
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (isGenerateButtonEnable) {
                            colorResource(id = R.color.default_dark_primary_foreground)
                        } else {
                            colorResource(
                                id = R.color.default_dark_transparent_foreground_20
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Prompt field that grows up to 120dp and then scrolls. The trailing icon is clear while text is
 * present, and opens history while the field is empty.
 */
@Composable
private fun UserPromptEditor(
    text: String,
    onUserPromptChange: (String) -> Unit,
    onHistoryClick: () -> Unit = {}
) {
    TextField(
        value = text,
        onValueChange = {
            onUserPromptChange(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 120.dp),
        placeholder = {
            Text(text = "Input your prompt here.")
        },
        trailingIcon = {
            AnimatedVisibility(visible = text.isNotEmpty()) {
                // Clearing goes through onUserPromptChange with an empty string, so the view
                // model's prompt is cleared. The history icon then replaces this one.
                IconButton(onClick = {
                    onUserPromptChange("")
                }) {
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            AnimatedVisibility(visible = text.isEmpty()) {
                IconButton(onClick = {
                    onHistoryClick()
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_history),
                        contentDescription = "History",
                        tint = Color.White
                    )
                }
            }
        },
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            disabledTextColor = Color.White,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = colorResource(id = R.color.purple_200)
        )
    )
}

/**
 * Intro icon, title and subtitle, shown only while there are no generated results.
 */
@Composable
private fun EmptyPromptView() {
    val padding = 16.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_magic_wand
            ),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = colorResource(id = R.color.default_dark_primary_foreground)
        )
        H500Text(
            text = stringResource(id = R.string.prompt_sd35_title),
            modifier = Modifier
                .fillMaxWidth()
        )
        BodyMediumText(
            text = stringResource(id = R.string.prompt_sd35_sub_title),
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * Light and dark preview of the layout. It needs no view model because SD35ScreenParam is built
 * directly here.
 */
@PreviewLightDark
@Composable
fun PreviewGenerationScreenLayout() {
    SD35ScreenLayout(
        SD35ScreenParam(
            currentModel = ConfigResponse.Model("", "", "", 1)
        )
    )
}
