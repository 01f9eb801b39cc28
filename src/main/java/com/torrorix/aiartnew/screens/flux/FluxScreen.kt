package com.torrorix.aiartnew.screens.flux

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.datamodel.WorkType
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.screens.dialog.AlertDialogCompose
import com.torrorix.aiartnew.screens.dialog.CostPromptDialog
import com.torrorix.aiartnew.screens.dialog.ErrorDialog
import com.torrorix.aiartnew.screens.dialog.GetDiamondDialog
import com.torrorix.aiartnew.ui.theme.BodyLargeText
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import com.torrorix.aiartnew.ui.theme.H500Text
import com.torrorix.aiartnew.ui.theme.PageTopAppBar
import com.torrorix.aiartnew.ui.theme.SubHeaderMediumText
import com.torrorix.aiartnew.util.AnalyticsUtil
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Binds FluxViewModel state to the shared layout. Each dialog is drawn above it while its
 * view-model flag is true.
 */
@Composable
fun FluxScreen(
    viewModel: FluxViewModel = hiltViewModel(),
    navigateToDiamond: () -> Unit,
    faceReferences: List<Bitmap>? = null,
    navigateUp: () -> Unit,
    navigateToImagePicker: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Logs once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsUtil.logEvent(AIArtEvent.FluxScreenEvent())
    }
    // faces handed back by the image picker are added once, and the new one is picked if none is
    LaunchedEffect(faceReferences) {
        // Effect keys compare with equals, so an equal list passed again does not add faces twice.
        // A null or empty list adds nothing.
        faceReferences?.takeIf { it.isNotEmpty() }?.let {
            viewModel.faceAvatarList.addAll(it)
            // Picks the newest face only when none is picked (index below zero). An existing pick
            // is kept.
            if (viewModel.currentPickedFaceIndex < 0) {
                viewModel.onFacePicked(viewModel.faceAvatarList.lastIndex)
            }
        }
    }

    if (viewModel.showErrorDialog) {
        ErrorDialog {
            viewModel.showErrorDialog = false
        }
    }
    if (viewModel.showNSFWErrorDialog) {
        ErrorDialog(R.string.nsfw_wrong) {
            viewModel.showNSFWErrorDialog = false
        }
    }
    if (viewModel.showReportWarningDialog) {
        // The image to report is held in pendingReportImage until the user answers. Both answers
        // clear it, so a later dialog cannot act on an old image.
        AlertDialogCompose(
            R.string.report_nsfw,
            onConfirm = {
                viewModel.pendingReportImage?.let(viewModel::reportImage)
                viewModel.showReportWarningDialog = false
                viewModel.pendingReportImage = null
            },
            onDismissRequest = {
                viewModel.showReportWarningDialog = false
                viewModel.pendingReportImage = null
            }
        )
    }
    // dontShowAgain is inverted before saving. Ticking the box stores false, so the cost prompt is
    // not shown next time.
    if (viewModel.show4KPromptDialog) {
        CostPromptDialog(
            title = WorkType.Scale4K.displayName,
            diamondCount = WorkType.Scale4K.diamondRequired,
            onOkClick = { dontShowAgain ->
                viewModel.setShouldShow4KCost(!dontShowAgain)
                viewModel.pendingScale4KImage?.let { viewModel.scale4k(it, true) }
                viewModel.show4KPromptDialog = false
            },
            onCancelClick = {
                viewModel.show4KPromptDialog = false
            }
        )
    }
    if (viewModel.showGetDiamondDialog) {
        // The dialog is closed before navigating, so it is not still shown on return.
        GetDiamondDialog(onOkClick = {
            viewModel.showGetDiamondDialog = false
            navigateToDiamond()
        }, onDismissRequest = {
            viewModel.showGetDiamondDialog = false
        })
    }

    // Each picker toggle reads its own state before resetPickerStatus closes every picker. So a
    // second tap closes the open picker, and opening one closes the others.
    FluxScreenLayout(
        FluxScreenParam(
            showModelPicker = viewModel.showModelPicker,
            showRatioPicker = viewModel.showRatioPicker,
            showPromptHistoryPicker = viewModel.showPromptRecordsPicker,
            showImagePickerPicker = viewModel.showImagePickerPicker,
            onResetPickerStatus = viewModel::resetPickerStatus,
            promptHistoryList = viewModel.promptRecordHistoryLive.observeAsState().value,
            onPromptHistoryItemClick = {
                if (viewModel.isInEditorMode) {
                    // History fills whichever prompt is being edited. Editor mode never overwrites
                    // the generation prompt, or the reverse.
                    viewModel.userEditorPrompt = it.prompt
                } else {
                    viewModel.userPrompt = it.prompt
                }
                viewModel.showPromptRecordsPicker = false
            },
            onDeletePromptHistoryItemClick = viewModel::deletePromptRecord,
            currentResultIndex = viewModel.currentResultIndex,
            onCurrentResultIndexChange = { viewModel.currentResultIndex = it },
            generatedImageList = viewModel.generatedImageList,
            onImagePickerClick = {
                val nextState = !viewModel.showImagePickerPicker
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.showImagePickerPicker = nextState
            },
            facesList = viewModel.faceAvatarList,
            focusFaceIndex = viewModel.currentPickedFaceIndex,
            onFacePicked = viewModel::onFacePicked,
            onSaveClick = viewModel::saveToGallery,
            onShareClick = viewModel::shareImage,
            onScale4KClick = { viewModel.scale4k(it) },
            onReportClick = {
                AnalyticsUtil.logEvent(AIArtEvent.ReportNSFWEvent())
                viewModel.pendingReportImage = it
                viewModel.showReportWarningDialog = true
            },
            userPrompt = viewModel.userPrompt,
            onUserPromptChange = { viewModel.userPrompt = it },
            userEditorPrompt = viewModel.userEditorPrompt,
            onUserEditorPromptChange = { viewModel.userEditorPrompt = it },
            isGenerating = viewModel.isGenerating,
            modelList = viewModel.modelList,
            currentModel = viewModel.currentModel,
            currentRatio = viewModel.currentRatio,
            onModelPickerClick = {
                val nextState = !viewModel.showModelPicker
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.showModelPicker = nextState
            },
            onRatioPickerClick = {
                val nextState = !viewModel.showRatioPicker
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.showRatioPicker = nextState
            },
            onGenerateButtonClick = {
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.onGenerateButtonClick()
            },
            onModelChange = {
                viewModel.currentModel = it
                AnalyticsUtil.logEvent(AIArtEvent.PickModelEvent(it.name))
                viewModel.showModelPicker = false
            },
            onRatioChange = {
                viewModel.currentRatio = it
                AnalyticsUtil.logEvent(AIArtEvent.PickRatioEvent(it.name))
                viewModel.showRatioPicker = false
            },
            onPromptHistoryClick = {
                val nextState = !viewModel.showPromptRecordsPicker
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.showPromptRecordsPicker = nextState
                if (nextState) {
                    // Logged only when the history picker opens, not when it closes.
                    AnalyticsUtil.logEvent(AIArtEvent.ShowHistoryEvent())
                }
            },
            resultRowLazyListState = viewModel.resultGalleryRowState,
            navigateToDiamond = navigateToDiamond,
            navigateBack = navigateUp,
            navigateToImagePicker = {
                viewModel.resetPickerStatus()
                navigateToImagePicker()
            },
            isInEditorMode = viewModel.isInEditorMode,
            onEditorModeChange = {
                if (it) {
                    viewModel.isInEditorMode = true
                } else {
                    // Leaving editor mode goes through the view model's reset instead of only
                    // clearing the flag.
                    viewModel.resetEditorModeStatus()
                }
            }
        ),
        titleRes = R.string.page_title_flux,
        emptyTitleRes = R.string.prompt_flux_title,
        emptySubTitleRes = R.string.prompt_flux_sub_title
    )
}

// The layout shared by Flux and Generate: results, thumbnails, prompt, function row and pickers
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FluxScreenLayout(
    param: FluxScreenParam,
    @StringRes titleRes: Int,
    @StringRes emptyTitleRes: Int,
    @StringRes emptySubTitleRes: Int,
) {
    // When the keyboard appears, any open picker is closed so the two do not stack in the input
    // pane.
    val imeVisible = WindowInsets.isImeVisible
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            param.onResetPickerStatus()
        }
    }
    // Back closes an open picker first. Only when none is open does back fall through to normal
    // navigation.
    BackHandler(enabled = param.showModelPicker || param.showRatioPicker || param.showPromptHistoryPicker || param.showImagePickerPicker) {
        param.onResetPickerStatus()
    }
    Scaffold(
        topBar = {
            PageTopAppBar(
                title = { SubHeaderMediumText(stringResource(titleRes)) },
                navigationIcon = {
                    Icon(
                        painterResource(R.drawable.ic_home),
                        "Home",
                        Modifier.size(24.dp),
                        tint = colorResource(R.color.default_dark_primary_foreground)
                    )
                },
                navigateToDiamond = param.navigateToDiamond,
                navigateBack = param.navigateBack
            )
        },
        containerColor = colorResource(R.color.default_dark_primary_background)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Takes all height left above the editor pane. It stays blank until there is at least
            // one result.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The pager is created only when results exist, so it never starts with zero
                // pages.
                if (param.generatedImageList.isNotEmpty()) {
                    ResultLayout(param)
                }
            }
            EditorLayout(param, emptyTitleRes, emptySubTitleRes)
        }
    }
}

@Composable
private fun ResultLayout(param: FluxScreenParam) {
    // A currentResultIndex of -1 starts the pager on page 0. The page count is read lazily, so new
    // results extend the pager.
    val resultPagerState = rememberPagerState(initialPage = param.currentResultIndex.coerceAtLeast(0)) {
        param.generatedImageList.size
    }
    // Swipes flow back into currentResultIndex through the collector. Combined with the effect
    // below, pager and thumbnails stay in step.
    LaunchedEffect(resultPagerState) {
        snapshotFlow(FluxScreenResultLayoutCurrentPage(resultPagerState))
            .collect(FluxScreenResultLayoutCurrentPageCollector(param))
    }
    // Indices outside the list, such as -1, are ignored. The check against currentPage avoids a
    // second scroll when the change came from a swipe.
    LaunchedEffect(param.currentResultIndex) {
        // scroll the pager when the result is picked from the thumbnails or a new one is added
        if (param.currentResultIndex in param.generatedImageList.indices &&
            resultPagerState.currentPage != param.currentResultIndex
        ) {
            resultPagerState.scrollToPage(param.currentResultIndex)
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        HorizontalPager(
            state = resultPagerState,
            modifier = Modifier.fillMaxSize()
        ) { pageIndex ->
            val imageBitmap = param.generatedImageList.getOrNull(pageIndex)?.imageBitmap
            // A result whose bitmap has not arrived yet gets a spinner page.
            if (imageBitmap == null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.default_dark_solid_surface_10)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(R.color.purple_200))
                }
            } else {
                // The zoom handles scroll gestures only while zoomed, so swipes on an unzoomed
                // image still change page.
                AsyncImage(
                    model = imageBitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .zoomable(
                            rememberZoomState(),
                            scrollGesturePropagation = ScrollGesturePropagation.NotZoomed
                        ),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // The action buttons follow the pager's current page, not currentResultIndex. They stay
        // hidden while that page's bitmap is loading.
        val currentResult = param.generatedImageList.getOrNull(resultPagerState.currentPage)
        if (currentResult?.imageBitmap != null) {
            val buttonModifier = Modifier.background(
                colorResource(R.color.default_dark_transparent_background_50),
                CircleShape
            )
            // Strings are resolved here because the semantics blocks below are not composable and
            // cannot call stringResource.
            val scale4KDescription = WorkType.Scale4K.displayName
            val saveDescription = stringResource(R.string.prompt_save_success)
            val shareDescription = stringResource(R.string.prompt_share_success)
            val reportDescription = stringResource(R.string.report_nsfw)
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A result that is already 4K shows the icon without a button, so it cannot be
                // upscaled again.
                if (currentResult.is4K) {
                    FluxScreenScale4KIcon()
                } else {
                    IconButton(
                        onClick = { param.onScale4KClick(currentResult) },
                        modifier = buttonModifier.semantics { contentDescription = scale4KDescription },
                        content = FluxScreenScale4KIcon
                    )
                }
                IconButton(
                    onClick = { param.onSaveClick(currentResult) },
                    modifier = buttonModifier.semantics { contentDescription = saveDescription },
                    content = FluxScreenSaveIcon
                )
                IconButton(
                    onClick = { param.onShareClick(currentResult) },
                    modifier = buttonModifier.semantics { contentDescription = shareDescription },
                    content = FluxScreenShareIcon
                )
                IconButton(
                    onClick = { param.onReportClick(currentResult) },
                    modifier = buttonModifier.semantics { contentDescription = reportDescription },
                    content = FluxScreenReportIcon
                )
            }
        }
    }
}

@Composable
private fun EditorLayout(
    param: FluxScreenParam,
    @StringRes emptyTitleRes: Int,
    @StringRes emptySubTitleRes: Int,
) {
    // One value serves as both the pane's top corner radius and the spacing between children.
    val inputPaneCornerSize = 16.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(inputPaneCornerSize),
        horizontalAlignment = Alignment.Start
    ) {
        // Before the first result, a prompt hint takes the thumbnail row's place.
        if (param.generatedImageList.isEmpty()) {
            EmptyPromptView(emptyTitleRes, emptySubTitleRes)
        } else {
            LazyRow(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                state = param.resultRowLazyListState,
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(
                    param.generatedImageList.size,
                    itemContent = FluxScreenEditorLayoutItemContent(param.generatedImageList, param)
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.default_dark_solid_surface_10),
                    RoundedCornerShape(topStart = inputPaneCornerSize, topEnd = inputPaneCornerSize)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The prompt field and the function row stay fixed. The pickers below open one at a
            // time, because every toggle resets the others.
            UserPromptEditor(param)
            FunctionMenuRow(param)
            AnimatedVisibility(visible = param.showModelPicker) {
                ModelPicker(param)
            }
            AnimatedVisibility(visible = param.showRatioPicker) {
                RatioPicker(param)
            }
            AnimatedVisibility(visible = param.showPromptHistoryPicker) {
                PromptHistoryPicker(param)
            }
            AnimatedVisibility(visible = param.showImagePickerPicker) {
                ImagePickerPicker(param)
            }
        }
    }
}

@Composable
private fun UserPromptEditor(param: FluxScreenParam) {
    // Editor mode edits a separate prompt, so switching modes keeps both texts.
    val text = if (param.isInEditorMode) param.userEditorPrompt else param.userPrompt
    val onTextChange = if (param.isInEditorMode) param.onUserEditorPromptChange else param.onUserPromptChange
    // The trailing slot shows the clear button while there is text and the history button while it
    // is empty. Only one is ever visible.
    TextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 120.dp),
        placeholder = {
            BodyMediumText(
                text = stringResource(
                    if (param.isInEditorMode) R.string.prompt_editor_input else R.string.prompt_generation_input
                ),
                color = colorResource(R.color.default_dark_transparent_foreground_50)
            )
        },
        trailingIcon = {
            AnimatedVisibility(
                visible = text.isNotEmpty(),
                content = FluxScreenUserPromptEditorClearButton(onTextChange)
            )
            AnimatedVisibility(
                visible = text.isEmpty(),
                content = FluxScreenUserPromptEditorHistoryButton(param.onPromptHistoryClick)
            )
        },
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            disabledTextColor = Color.White,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = colorResource(R.color.purple_200)
        )
    )
}

@Composable
private fun FunctionMenuRow(param: FluxScreenParam) {
    val foreground = colorResource(R.color.default_dark_primary_foreground)
    val accent = colorResource(R.color.purple_200)
    val disabled = colorResource(R.color.default_dark_transparent_foreground_20)
    // editing works on the current result, so editor mode can only be switched on when there is one
    val canEdit = param.generatedImageList.getOrNull(param.currentResultIndex)?.imageUrl != null
    val prompt = if (param.isInEditorMode) param.userEditorPrompt else param.userPrompt
    // An empty or whitespace-only prompt disables Generate.
    val isGenerateButtonEnable = prompt.isNotBlank()
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In editor mode the model, ratio and face buttons are hidden, leaving only the editor
        // toggle and Generate.
        if (!param.isInEditorMode) {
            IconButton(onClick = param.onModelPickerClick) {
                // The default model shows a generic icon. Any other model shows its thumbnail
                // cropped to a circle.
                if (param.currentModel.isDefaultModel()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_select_model),
                        contentDescription = param.currentModel.name,
                        modifier = Modifier.size(24.dp),
                        tint = if (param.showModelPicker) accent else foreground
                    )
                } else {
                    AsyncImage(
                        model = param.currentModel.thumbnailUrl,
                        contentDescription = param.currentModel.name,
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            IconButton(onClick = param.onRatioPickerClick) {
                Icon(
                    painter = painterResource(param.currentRatio.icon),
                    contentDescription = stringResource(param.currentRatio.title),
                    modifier = Modifier.size(24.dp),
                    tint = if (param.showRatioPicker) accent else foreground
                )
            }
            // Both the icon and the accent tint switch while a face is picked (index 0 or above).
            IconButton(onClick = param.onImagePickerClick) {
                Icon(
                    painter = painterResource(
                        if (param.focusFaceIndex >= 0) R.drawable.ic_faceswitch else R.drawable.ic_avatars
                    ),
                    contentDescription = stringResource(R.string.add_a_face),
                    modifier = Modifier.size(24.dp),
                    tint = if (param.showImagePickerPicker || param.focusFaceIndex >= 0) accent else foreground
                )
            }
        }
        // Always enabled while in editor mode, so the mode can be left even when the current
        // result has no URL.
        IconButton(
            onClick = { param.onEditorModeChange(!param.isInEditorMode) },
            enabled = param.isInEditorMode || canEdit
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_editor),
                contentDescription = stringResource(R.string.prompt_editor_input),
                modifier = Modifier.size(24.dp),
                tint = when {
                    param.isInEditorMode -> accent
                    canEdit -> foreground
                    else -> disabled
                }
            )
        }

        Spacer(modifier = Modifier.weight(1f))
        // While generating, a spinner replaces the button, so another request cannot be started
        // from here.
        if (param.isGenerating) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = accent,
                strokeWidth = 2.dp,
                trackColor = accent.copy(alpha = 0.3f),
                strokeCap = StrokeCap.Round
            )
        } else {
            Button(
                onClick = param.onGenerateButtonClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = accent,
                    disabledContainerColor = colorResource(R.color.default_dark_transparent_background_20)
                ),
                enabled = isGenerateButtonEnable
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BodyLargeText(
                        text = stringResource(R.string.generate),
                        color = if (isGenerateButtonEnable) foreground else disabled
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_magic_wand),
                        contentDescription = stringResource(R.string.generate),
                        modifier = Modifier.size(24.dp),
                        tint = if (isGenerateButtonEnable) foreground else disabled
                    )
                }
            }
        }
    }
}

@Composable
private fun ModelPicker(param: FluxScreenParam) {
    val gridState = rememberLazyGridState()
    // Scrolls once, when the picker opens, to the current model. A model not in the list gives -1,
    // which clamps to the first item.
    LaunchedEffect(Unit) {
        gridState.scrollToItem(param.modelList.indexOf(param.currentModel).coerceAtLeast(0))
    }
    val padding = 8.dp
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(colorResource(R.color.default_light_primary_foreground))
            .padding(4.dp),
        state = gridState,
        contentPadding = PaddingValues(horizontal = padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalArrangement = Arrangement.spacedBy(padding)
    ) {
        items(
            param.modelList.size,
            itemContent = FluxScreenModelPickerItemContent(
                param.modelList,
                FluxScreenEditorLayoutOnModelChange(param),
                param.currentModel
            )
        )
    }
}

@Composable
private fun RatioPicker(param: FluxScreenParam) {
    val padding = 8.dp
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(colorResource(R.color.default_light_primary_foreground))
            .padding(4.dp),
        contentPadding = PaddingValues(horizontal = padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalArrangement = Arrangement.spacedBy(padding)
    ) {
        // Every Ratio entry is offered, in declaration order.
        val ratios = Ratio.entries.toTypedArray()
        items(
            ratios.size,
            itemContent = FluxScreenRatioPickerItemContent(
                ratios,
                param.currentRatio,
                FluxScreenEditorLayoutOnRatioSelected(param)
            )
        )
    }
}

@Composable
private fun PromptHistoryPicker(param: FluxScreenParam) {
    // Null until the LiveData first emits, and treated as an empty list.
    val list = param.promptHistoryList.orEmpty()
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(colorResource(R.color.default_light_primary_foreground)),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(
            list.size,
            itemContent = FluxScreenPromptHistoryPickerItemContent(
                list,
                param.onPromptHistoryItemClick,
                param.onDeletePromptHistoryItemClick
            )
        )
    }
}

// The face panel: faces from the image picker, the picked one is used as the face reference
@Composable
private fun ImagePickerPicker(param: FluxScreenParam) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(colorResource(R.color.default_light_primary_foreground))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With no faces yet, shows instructions and an import button instead of the grid.
        if (param.facesList.isEmpty()) {
            BodyLargeText(text = stringResource(R.string.add_a_face))
            BodyMediumText(
                text = stringResource(R.string.add_face_instruction),
                color = colorResource(R.color.default_dark_transparent_foreground_50)
            )
            Button(
                onClick = param.navigateToImagePicker,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.default_dark_solid_surface_20)
                ),
                content = FluxScreenImportButtonContent
            )
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The add tile is always the first cell, so faces start from the second cell.
                item(content = FluxScreenImagePickerPickerAddFaceButton(param.navigateToImagePicker))
                items(
                    param.facesList.size,
                    itemContent = FluxScreenImagePickerPickerItemContent(
                        param.facesList,
                        param.focusFaceIndex,
                        param.onFacePicked
                    )
                )
            }
        }
    }
}

/**
 * Hint shown in place of the thumbnail row before any result exists.
 */
@Composable
private fun EmptyPromptView(
    @StringRes titleRes: Int,
    @StringRes subTitleRes: Int,
) {
    val padding = 16.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_magic_wand),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = colorResource(R.color.default_dark_primary_foreground)
        )
        H500Text(
            text = stringResource(titleRes),
            modifier = Modifier.fillMaxWidth()
        )
        BodyMediumText(
            text = stringResource(subTitleRes),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
