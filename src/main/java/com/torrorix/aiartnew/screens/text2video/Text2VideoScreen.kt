package com.torrorix.aiartnew.screens.text2video

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.Text2VideoRatio
import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.network.response.VideoTaskResponse
import com.torrorix.aiartnew.screens.dialog.ErrorDialog
import com.torrorix.aiartnew.screens.dialog.GetDiamondDialog
import com.torrorix.aiartnew.screens.player.VideoPlayerView
import com.torrorix.aiartnew.ui.theme.BodyLargeText
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import com.torrorix.aiartnew.ui.theme.BodySmallStrongText
import com.torrorix.aiartnew.ui.theme.BodySmallText
import com.torrorix.aiartnew.ui.theme.H500Text
import com.torrorix.aiartnew.ui.theme.LocalTypography
import com.torrorix.aiartnew.util.AnalyticsUtil

/**
 * Wires view model state and actions into Text2VideoScreenParam. It also shows the error, NSFW and
 * diamond dialogs above the layout.
 */
@Composable
fun Text2VideoScreen(
    viewModel: Text2VideoViewModel = hiltViewModel(),
    navigateToDiamond: () -> Unit,
    navigateUp: () -> Unit,
) {
    // May be null where no software keyboard controller exists, hence the ?. calls below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // reload the video tasks every time the screen resumes
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner and viewModel, so the observer is re-added if either changes.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = Text2VideoScreenResumeObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The last expression is the DisposableEffectResult, run when the effect leaves
        // composition or its keys change.
        Text2VideoScreenRemoveResumeObserver(lifecycleOwner, observer)
    }

    if (viewModel.showErrorDialog) {
        // Dismissing only clears the flag. The dialog returns whenever the view model sets it
        // again.
        ErrorDialog {
            viewModel.showErrorDialog = false
        }
    }
    if (viewModel.showNSFWErrorDialog) {
        // Same ErrorDialog with the nsfw_wrong message. Closing it clears only the NSFW flag.
        ErrorDialog(
            R.string.nsfw_wrong
        ) {
            viewModel.showNSFWErrorDialog = false
        }
    }
    if (viewModel.showGetDiamondDialog) {
        // OK clears the flag before navigating, so the dialog is gone when the user comes back.
        // The second lambda only dismisses it.
        GetDiamondDialog(onOkClick = {
            viewModel.showGetDiamondDialog = false
            navigateToDiamond()
        }) {
            viewModel.showGetDiamondDialog = false
        }
    }

    // Each picker toggle reads its target state before resetPickerStatus, so the toggle holds
    // whatever the reset does to that flag. It then hides the keyboard and sets the saved state.
    Text2VideoScreenLayout(
        Text2VideoScreenParam(
            showPromptHistoryPicker = viewModel.showPromptRecordsPicker,
            onResetPickerStatus = {
                viewModel.resetPickerStatus()
            },
            promptHistoryList = viewModel.promptRecordHistoryLive.observeAsState().value,
            onPromptHistoryItemClick = {
                viewModel.userPrompt = it.prompt
                viewModel.showPromptRecordsPicker = false
            },
            onDeletePromptHistoryItemClick = {
                viewModel.deletePromptRecord(it)
            },
            onSaveClick = {
                viewModel.saveToGallery(it)
            },
            onShareClick = {
                viewModel.shareVideo(it)
            },
            userPrompt = viewModel.userPrompt,
            onUserPromptChange = {
                viewModel.userPrompt = it
            },
            isGenerating = viewModel.isGenerating,
            onGenerateButtonClick = {
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.onGenerateButtonClick()
            },
            onPromptHistoryClick = {
                val nextState = !viewModel.showPromptRecordsPicker
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.showPromptRecordsPicker = nextState
                if (viewModel.showPromptRecordsPicker) {
                    // Logged only when this tap opened the history picker, not when it closed it.
                    AnalyticsUtil.logEvent(AIArtEvent.ShowHistoryEvent())
                }
            },
            navigateToDiamond = navigateToDiamond,
            navigateBack = navigateUp,
            isLoadingVideoTasks = viewModel.isLoadingVideoTasks,
            videoTasks = viewModel.videoTasksList,
            onVideoItemClick = {
                viewModel.onVideoItemClick(it)
            },
            playingVideoTaskItem = viewModel.playingVideoTask,
            onDismissPlayerView = {
                viewModel.playingVideoTask = null
            },
            showModelPicker = viewModel.showModelPicker,
            modelList = viewModel.modelList,
            currentModel = viewModel.currentModel,
            onModelPickerClick = {
                val nextState = !viewModel.showModelPicker
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.showModelPicker = nextState
            },
            onModelChange = {
                viewModel.currentModel = it
                AnalyticsUtil.logEvent(
                    AIArtEvent.PickModelEvent(it.name)
                )
            },
            showRatioPicker = viewModel.showRatioPicker,
            currentRatio = viewModel.currentRatio,
            onRatioPickerClick = {
                val nextState = !viewModel.showRatioPicker
                viewModel.resetPickerStatus()
                keyboardController?.hide()
                viewModel.showRatioPicker = nextState
            },
            onRatioChange = {
                viewModel.currentRatio = it
                AnalyticsUtil.logEvent(
                    AIArtEvent.PickRatioEvent(it.name)
                )
            },
            currentRequiredDiamonds = viewModel.currentDiamondsRequired
        )
    )
}

/**
 * The opt-in is needed for WindowInsets.isImeVisible.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Text2VideoScreenLayout(
    param: Text2VideoScreenParam
) {
    val imeVisible = WindowInsets.isImeVisible
    // Reruns on every change of imeVisible but acts only on true. Opening the keyboard resets the
    // pickers.
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            param.onResetPickerStatus()
        }
    }
    // Back is taken over only while the player or a picker is open. Otherwise it reaches normal
    // navigation.
    BackHandler(
        enabled = param.playingVideoTaskItem != null || param.showModelPicker ||
            param.showRatioPicker || param.showPromptHistoryPicker
    ) {
        // The player closes first, and pickers reset only when no video is playing. Each press
        // closes one layer.
        if (param.playingVideoTaskItem != null) {
            param.onDismissPlayerView()
        } else {
            param.onResetPickerStatus()
        }
    }
    // The player is drawn after the Scaffold in this Box, so it covers the whole screen including
    // the top bar.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                Text2VideoTopAppBar(param.navigateToDiamond, param.navigateBack)
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(
                        colorResource(
                            id = R.color.default_dark_primary_background
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this area all height the editor leaves, keeping the editor at
                // the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Existing tasks take priority over the spinner, so a reload keeps the grid
                    // visible. The empty view shows only with no tasks and no loading.
                    if (param.videoTasks.isNotEmpty()) {
                        VideoTasksLayout(param = param)
                    } else if (param.isLoadingVideoTasks) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(36.dp)
                                .align(Alignment.Center),
                            color = colorResource(id = R.color.purple_200)
                        )
                    } else {
                        EmptyPromptView(modifier = Modifier.align(Alignment.BottomCenter))
                    }
                }
                EditorLayout(param = param)
            }
        }
        // The overlay exists only while a task is being played. Clearing playingVideoTaskItem
        // removes it.
        param.playingVideoTaskItem?.let {
            VideoPlayerLayout(
                videoTaskItem = it,
                onSaveClick = param.onSaveClick,
                onShareClick = param.onShareClick,
                onDismiss = param.onDismissPlayerView
            )
        }
    }
}

/**
 * Two-column grid of video tasks with 8 dp outer padding and 8 dp gaps.
 */
@Composable
private fun VideoTasksLayout(
    modifier: Modifier = Modifier,
    param: Text2VideoScreenParam
) {
    val padding = 8.dp
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalArrangement = Arrangement.spacedBy(padding)
    ) {
        // Items are addressed by index into videoTasks, so the count and the list come from the
        // same param.
        items(
            param.videoTasks.size,
            itemContent = Text2VideoScreenVideoTasksLayoutItemContent(param.videoTasks, param)
        )
    }
}

/**
 * One task card: thumbnail, status overlay, prompt and status line. A tap passes the whole item to
 * onClick.
 */
@Composable
fun VideoTaskItemView(
    item: VideoTaskResponse.VideoTaskItem,
    onClick: (VideoTaskResponse.VideoTaskItem) -> Unit
) {
    val videoTask = item.videoTask
    // Falls back to square when either side is zero or negative, since aspectRatio needs a
    // positive value. For example, 1280x720 gives about 1.78.
    val aspectRatio = if (videoTask.width > 0 && videoTask.height > 0) {
        videoTask.width.toFloat() / videoTask.height
    } else {
        1f
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.default_dark_solid_surface_10))
            .clickable { onClick(item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .background(colorResource(id = R.color.default_dark_solid_surface_20)),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = videoTask.videoThumbnail,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // A done task shows the play icon and an in-progress task shows a spinner. Other
            // states show only the thumbnail.
            if (item.isDone()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_play_circle),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = colorResource(id = R.color.default_dark_primary_foreground)
                )
                // The unread dot appears only on done tasks whose isRead equals IS_READ_FALSE.
                if (videoTask.isRead == VideoTaskResponse.VideoTaskItem.IS_READ_FALSE) {
                    // unread mark
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .size(10.dp)
                            .background(colorResource(id = R.color.purple_200), CircleShape)
                    )
                }
            } else if (item.isInProgress()) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = colorResource(id = R.color.purple_200),
                    strokeWidth = 2.dp,
                    trackColor = colorResource(id = R.color.purple_200).copy(alpha = 0.3f),
                    strokeCap = StrokeCap.Round
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null prompt shows as empty text. Long prompts stop at two lines with an ellipsis.
            Text(
                text = videoTask.prompt ?: "",
                color = colorResource(id = R.color.default_dark_primary_foreground),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = LocalTypography.current.bodySmall
            )
            // A task matching none of these branches shows no status line.
            when {
                item.isInQueue() -> BodySmallStrongText(
                    text = stringResource(id = R.string.status_in_queue),
                    color = colorResource(id = R.color.default_dark_transparent_foreground_50)
                )

                item.isInProgress() -> Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BodySmallStrongText(
                        text = stringResource(id = R.string.status_in_process),
                        color = colorResource(id = R.color.purple_200)
                    )
                    // Converts eta to whole minutes, rounding up with a minimum of 1. For example,
                    // eta 0 gives 1, 61 gives 2 and 120 gives 2.
                    BodySmallText(
                        text = stringResource(
                            R.string.about_d_min,
                            ((item.eta + 59) / 60).toInt().coerceAtLeast(1)
                        ),
                        color = colorResource(id = R.color.default_dark_transparent_foreground_50)
                    )
                }

                item.isFailed() -> BodySmallStrongText(
                    text = stringResource(id = R.string.status_failed),
                    color = colorResource(id = R.color.default_dark_status_alert)
                )
            }
        }
    }
}

/**
 * Full-screen player overlay with an opaque background and save and share buttons on the right.
 */
@Composable
private fun VideoPlayerLayout(
    videoTaskItem: VideoTaskResponse.VideoTaskItem,
    onSaveClick: (VideoTaskResponse.VideoTaskItem) -> Unit,
    onShareClick: (VideoTaskResponse.VideoTaskItem) -> Unit,
    onDismiss: () -> Unit
) {
    val videoTask = videoTaskItem.videoTask
    // Read here because stringResource cannot be called inside the semantics blocks below.
    val saveDescription = stringResource(R.string.prompt_save_success)
    val shareDescription = stringResource(R.string.prompt_share_success)
    // Same square fallback as the task card when width or height is not positive.
    val aspectRatio = if (videoTask.width > 0 && videoTask.height > 0) {
        videoTask.width.toFloat() / videoTask.height
    } else {
        1f
    }
    // tapping outside the video closes the player
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.default_dark_primary_background))
            .clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        // No player is shown until cacheFilePath is set, but the save and share buttons still
        // appear.
        videoTask.cacheFilePath?.let { path ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
            ) {
                // key(path) rebuilds VideoPlayerView when the path changes, dropping state kept
                // for the old file.
                key(path) {
                    VideoPlayerView(path)
                }
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // IconButton consumes its own taps, so save does not also reach the outer dismiss
            // clickable.
            IconButton(
                onClick = {
                    onSaveClick(videoTaskItem)
                },
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.default_dark_transparent_background_50),
                        CircleShape
                    )
                    .semantics { contentDescription = saveDescription },
                content = Text2VideoScreenComposables.saveIcon
            )
            // Same as save: the tap goes to onShareClick and does not close the player.
            IconButton(
                onClick = {
                    onShareClick(videoTaskItem)
                },
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.default_dark_transparent_background_50),
                        CircleShape
                    )
                    .semantics { contentDescription = shareDescription },
                content = Text2VideoScreenComposables.shareIcon
            )
        }
    }
}

/**
 * Bottom input panel with the prompt field, the menu row and three pickers, each animated on its
 * own flag.
 */
@Composable
private fun EditorLayout(
    modifier: Modifier = Modifier,
    param: Text2VideoScreenParam
) {
    val inputPaneCornerSize = 16.dp
    // imePadding lifts the panel above the keyboard while it is open.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .imePadding()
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
            onUserPromptChange = param.onUserPromptChange,
            onHistoryClick = param.onPromptHistoryClick
        )
        // Generate is enabled for any non-empty prompt, including one made only of spaces.
        FunctionMenuRow(
            isGenerateButtonEnable = param.userPrompt.isNotEmpty(),
            isGenerating = param.isGenerating,
            currentModel = param.currentModel,
            currentRatio = param.currentRatio,
            requiredDiamonds = param.currentRequiredDiamonds,
            onModelPickerClick = param.onModelPickerClick,
            onRatioPickerClick = param.onRatioPickerClick,
            onGenerateBtnClick = param.onGenerateButtonClick
        )
        AnimatedVisibility(visible = param.showModelPicker) {
            ModelPicker(
                modelList = param.modelList,
                model = param.currentModel,
                onModelChange = Text2VideoScreenEditorLayoutOnModelChange(param)
            )
        }
        AnimatedVisibility(visible = param.showRatioPicker) {
            RatioPicker(
                ratio = param.currentRatio,
                onRatioSelected = Text2VideoScreenEditorLayoutOnRatioSelected(param)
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

/**
 * Shows nothing while list is null, as observeAsState gives before the first value. An empty list
 * still draws the 240 dp panel.
 */
@Composable
private fun PromptHistoryPicker(
    modifier: Modifier = Modifier,
    list: List<PromptRecordEntity>?,
    onPromptHistoryItemClick: (PromptRecordEntity) -> Unit,
    onDeletePromptHistoryItemClick: (PromptRecordEntity) -> Unit
) {
    if (list == null) {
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
        // The count and the item lambda both use list, so indices always fall within it.
        items(
            list.size,
            itemContent = Text2VideoScreenPromptHistoryPickerItemContent(
                list,
                onPromptHistoryItemClick,
                onDeletePromptHistoryItemClick
            )
        )
    }
}

/**
 * Four-column grid of every Text2VideoRatio entry, in declaration order.
 */
@Composable
private fun RatioPicker(
    modifier: Modifier = Modifier,
    ratio: Text2VideoRatio,
    onRatioSelected: (Text2VideoRatio) -> Unit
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
        // Rebuilt from entries each time the grid content runs, so a new enum entry appears
        // without changes here.
        val ratioArray = Text2VideoRatio.entries.toTypedArray()
        items(
            ratioArray.size,
            itemContent = Text2VideoScreenRatioPickerItemContent(ratioArray, ratio, onRatioSelected)
        )
    }
}

@Composable
private fun ModelPicker(
    modifier: Modifier = Modifier,
    modelList: List<ConfigResponse.Model>,
    model: ConfigResponse.Model,
    onModelChange: (ConfigResponse.Model) -> Unit
) {
    val gridState = rememberLazyGridState()
    // Keyed on Unit, so it scrolls only when the picker first enters composition. A model missing
    // from the list gives indexOf -1, which is clamped to 0.
    LaunchedEffect(Unit) {
        gridState.scrollToItem(modelList.indexOf(model).coerceAtLeast(0))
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
        items(
            modelList.size,
            itemContent = Text2VideoScreenModelPickerItemContent(modelList, onModelChange, model)
        )
    }
}

/**
 * Row with the model chip, ratio button, and either the generate button or a progress spinner.
 */
@Composable
private fun FunctionMenuRow(
    isGenerateButtonEnable: Boolean,
    isGenerating: Boolean,
    currentModel: ConfigResponse.Model,
    currentRatio: Text2VideoRatio,
    requiredDiamonds: Int,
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
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable { onModelPickerClick() }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty thumbnailUrl falls back to the built-in model icon instead of loading an
            // image.
            if (currentModel.thumbnailUrl.isEmpty()) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_select_model
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(id = R.color.default_dark_primary_foreground)
                )
            } else {
                AsyncImage(
                    model = currentModel.thumbnailUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
            // Width is capped at 120 dp so a long model name leaves room for the rest of the row.
            BodyMediumText(
                text = currentModel.name,
                modifier = Modifier.widthIn(max = 120.dp)
            )
        }
        IconButton(onClick = {
            onRatioPickerClick()
        }) {
            Icon(
                painter = painterResource(
                    id = currentRatio.icon
                ),
                contentDescription = stringResource(currentRatio.title),
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.default_dark_primary_foreground)
            )
        }

        // Takes all spare width, pushing the generate button or spinner to the end.
        Spacer(modifier = Modifier.weight(1f))
        // While generating, the button is replaced by a spinner, so it cannot be tapped again.
        if (isGenerating) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(id = R.color.purple_200),
                strokeWidth = 2.dp,
                trackColor = colorResource(id = R.color.purple_200).copy(alpha = 0.3f),
                strokeCap = StrokeCap.Round
            )
        } else {
            // The label, diamond icon and count share this colour, dimmed when the prompt is
            // empty.
            val contentColor = if (isGenerateButtonEnable) {
                colorResource(id = R.color.default_dark_primary_foreground)
            } else {
                colorResource(
                    id = R.color.default_dark_transparent_foreground_20
                )
            }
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
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                ) {
                    BodyLargeText(
                        text = stringResource(id = R.string.generate),
                        modifier = Modifier.padding(end = 4.dp),
                        color = contentColor
                    )
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_diamond
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = contentColor
                    )
                    // Shows the cost as a plain number, for example 5.
                    BodyLargeText(
                        text = requiredDiamonds.toString(),
                        color = contentColor
                    )
                }
            }
        }
    }
}

/**
 * Prompt field whose trailing icon swaps between clear and history depending on whether text is
 * present.
 */
@Composable
private fun UserPromptEditor(
    text: String,
    onUserPromptChange: (String) -> Unit,
    onHistoryClick: () -> Unit = Text2VideoScreenUserPromptEditorDefaultOnHistoryClick
) {
    // Height is capped at 120 dp, and longer prompts scroll inside the field.
    TextField(
        value = text,
        onValueChange = {
            onUserPromptChange(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 120.dp),
        placeholder = {
            Text(text = stringResource(id = R.string.prompt_generation_input))
        },
        trailingIcon = {
            AnimatedVisibility(
                visible = text.isNotEmpty(),
                content = Text2VideoScreenUserPromptEditorClearButton(onUserPromptChange)
            )
            AnimatedVisibility(
                visible = text.isEmpty(),
                content = Text2VideoScreenUserPromptEditorHistoryButton(onHistoryClick)
            )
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
 * Placeholder shown at the bottom of the task area when there are no tasks and nothing is loading.
 */
@Composable
private fun EmptyPromptView(modifier: Modifier = Modifier) {
    val padding = 16.dp
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_video
            ),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = colorResource(id = R.color.default_dark_primary_foreground)
        )
        H500Text(
            text = stringResource(id = R.string.prompt_generation_video_title),
            modifier = Modifier
                .fillMaxWidth()
        )
        BodyMediumText(
            text = stringResource(id = R.string.prompt_generation_video_sub_title),
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
