package com.torrorix.aiartnew.screens.generation

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.WorkType
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.screens.dialog.AlertDialogCompose
import com.torrorix.aiartnew.screens.dialog.CostPromptDialog
import com.torrorix.aiartnew.screens.dialog.ErrorDialog
import com.torrorix.aiartnew.screens.dialog.GetDiamondDialog
import com.torrorix.aiartnew.screens.flux.FluxScreenLayout
import com.torrorix.aiartnew.screens.flux.FluxScreenParam
import com.torrorix.aiartnew.util.AnalyticsUtil

// The default value of every callback in the screen parameter classes: a callback nobody passed was called
fun notOverrideWarning() {
    // Only logs and does not throw, so a callback left at its default leaves only this log line as
    // a trace.
    Log.w("AIArt", "A screen parameter callback was left at its default")
}

/**
 * Hosts the flux layout for generation. View model state goes in, and every user action is routed
 * back to the view model.
 */
@Composable
fun GenerationScreen(
    viewModel: GenerationViewModel = hiltViewModel(),
    drawables: List<Bitmap>? = null,
    getProSub: () -> Unit,
    navigateUp: () -> Unit,
    navigateToImagePicker: () -> Unit,
) {
    // This may be null. Every hide call below uses ?., so hiding is skipped when there is no
    // controller.
    val keyboardController = LocalSoftwareKeyboardController.current
    // faces handed back by the image picker are added once, and the new one is picked if none is
    LaunchedEffect(drawables) {
        // A null or empty list changes nothing.
        drawables?.takeIf { it.isNotEmpty() }?.let {
            viewModel.faceAvatarList.addAll(it)
            // A negative index means no face is picked, so the last added face is picked. Example:
            // with 2 faces and 3 more added, index 4 is picked.
            if (viewModel.currentPickedFaceIndex < 0) {
                viewModel.onFacePicked(viewModel.faceAvatarList.lastIndex)
            }
        }
    }

    // Each dialog shows while its flag is true. Dismissing clears the flag, which removes the
    // dialog on the next composition.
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
        // Confirm reports the pending image if there is one. Both paths clear the flag and the
        // pending image, so a later report starts empty.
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
    if (viewModel.show4KPromptDialog) {
        // Ticking "don't show again" stores its inverse. The pending image is then scaled with
        // true as the second argument. Cancel leaves the pending image as it is.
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
        // OK closes the dialog before calling getProSub.
        GetDiamondDialog(onOkClick = {
            viewModel.showGetDiamondDialog = false
            getProSub()
        }, onDismissRequest = {
            viewModel.showGetDiamondDialog = false
        })
    }

    // Picker toggles read the next state before resetPickerStatus, then hide the keyboard and set
    // only their own picker. That keeps the toggle based on the state the user saw.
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
                    // In editor mode a history pick fills the editor prompt; otherwise it fills
                    // the main prompt.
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
                    // Only opening the history is logged, not closing it.
                    AnalyticsUtil.logEvent(AIArtEvent.ShowHistoryEvent())
                }
            },
            resultRowLazyListState = viewModel.resultGalleryRowState,
            navigateToDiamond = getProSub,
            navigateBack = navigateUp,
            navigateToImagePicker = {
                viewModel.resetPickerStatus()
                navigateToImagePicker()
            },
            isInEditorMode = viewModel.isInEditorMode,
            onEditorModeChange = {
                if (it) {
                    // Turning editor mode on just sets the flag.
                    viewModel.isInEditorMode = true
                } else {
                    // Turning it off goes through resetEditorModeStatus instead of clearing the
                    // flag directly.
                    viewModel.resetEditorModeStatus()
                }
            }
        ),
        titleRes = R.string.page_title_generate,
        emptyTitleRes = R.string.prompt_generation_title,
        emptySubTitleRes = R.string.prompt_generation_sub_title
    )
}
