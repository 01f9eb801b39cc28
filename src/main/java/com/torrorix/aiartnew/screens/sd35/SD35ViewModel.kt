package com.torrorix.aiartnew.screens.sd35

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.datamodel.WorkType
import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.db.promptrecord.PromptRecordRepository
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.extension.showToast
import com.torrorix.aiartnew.helper.CacheImageHelper
import com.torrorix.aiartnew.helper.TranslationHelper
import com.torrorix.aiartnew.managers.ConfigManager
import com.torrorix.aiartnew.managers.DiamondsManager
import com.torrorix.aiartnew.network.ComfyUIAPIService
import com.torrorix.aiartnew.network.request.ComfyUIAPIRequest
import com.torrorix.aiartnew.network.response.ComfyUIAPIResponse
import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.util.AnalyticsUtil
import com.torrorix.aiartnew.util.SPUtil
import com.torrorix.aiartnew.util.saveToAlbum
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SD35ViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val comfyUIAPIService: ComfyUIAPIService,
    val diamondsManager: DiamondsManager,
    private val promptRecordRepository: PromptRecordRepository,
    private val spUtil: SPUtil,
    private val translationHelper: TranslationHelper,
    configManager: ConfigManager
) : ViewModel() {

    var userPrompt by mutableStateOf("")
    var showRatioPicker by mutableStateOf(false)
    var showModelPicker by mutableStateOf(false)
    var showPromptRecordsPicker by mutableStateOf(false)
    var currentRatio by mutableStateOf(Ratio.OneToOne)
    var modelList by mutableStateOf(configManager.configResponse.fluxModelInfo.models)
    /**
     * Requires a non-empty model list, since first() throws otherwise.
     */
    var currentModel by mutableStateOf<ConfigResponse.Model>(modelList.first())


    var isGenerating: Boolean by mutableStateOf(false)
    var generatedImageList = mutableStateListOf<ImageResult>()
    var currentResultIndex by mutableIntStateOf(0)
    var resultGalleryRowState = LazyListState()
    var showErrorDialog by mutableStateOf(false)
    var show4KPromptDialog by mutableStateOf(false)

    var showGetDiamondDialog by mutableStateOf(false)
    var showNSFWErrorDialog by mutableStateOf(false)
    var showReportWarningDialog by mutableStateOf(false)


    var pendingScale4KImage: ImageResult? = null
    var pendingReportImage: ImageResult? = null

    var promptRecordHistoryLive = promptRecordRepository.promptRecordListLive

    fun resetPickerStatus() {
        showModelPicker = false
        showRatioPicker = false
        showPromptRecordsPicker = false
    }

    /**
     * An exactly matching balance is enough.
     */
    private fun isDiamondEnough(diamondRequired: Int): Boolean {
        return diamondsManager.diamonds >= diamondRequired
    }

    fun onGenerateButtonClick() {
        text2image()
    }

    private fun text2image() {
        // The prompt is recorded before the diamond check, so it is saved even when generation is
        // refused.
        addPromptRecord(userPrompt)
        val workType = WorkType.Text2ImageSD35
        if (!isDiamondEnough(workType.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }

        viewModelScope.launch {
            try {
                isGenerating = true
                var translatedPrompt = userPrompt
                // A failed translation is swallowed, so prompt_en falls back to the untranslated
                // prompt and generation still goes ahead.
                runCatching {
                    translatedPrompt = translationHelper.translateToEnglish(userPrompt)
                }

                val request = ComfyUIAPIRequest(
                    workType = workType.workTypeName,
                    diamond = diamondsManager.diamonds,
                    modelName = currentModel.id,
                    width = currentRatio.width,
                    height = currentRatio.height,
                    prompt = userPrompt,
                    prompt_en = translatedPrompt
                )
                // The empty placeholder is added before the network call so the gallery shows and
                // scrolls to the pending slot; every failure path below removes it again with
                // removeLast.
                val imgResult = ImageResult()
                generatedImageList.add(imgResult)
                currentResultIndex = generatedImageList.lastIndex
                resultGalleryRowState.scrollToItem(currentResultIndex)
                val response = comfyUIAPIService.generate(request)
                // Any non-OK status drops the placeholder; only the NSFW status gets its own
                // dialog, every other status shows the generic error.
                if (response.status != ComfyUIAPIResponse.STATUS_OK) {
                    isGenerating = false
                    generatedImageList.removeLast()
                    if (response.status == ComfyUIAPIResponse.STATUS_NSFW_FAIL) {
                        AnalyticsUtil.logEvent(AIArtEvent.NSFWFilterEvent())
                        showNSFWErrorDialog = true
                    } else {
                        showErrorDialog = true
                    }
                    return@launch
                }
                // An OK response with no images makes first() throw, which lands in the catch
                // block and takes the same error path.
                val imageUrl = response.images.first()
                imgResult.setImageUrl(imageUrl)
                isGenerating = false
                AnalyticsUtil.logEvent(AIArtEvent.GenerateWithFlux())
                // The balance is replaced with the server's figure rather than reduced locally by
                // diamondRequired.
                diamondsManager.diamonds = response.diamonds
            } catch (t: Throwable) {
                showErrorDialog = true
                isGenerating = false
                generatedImageList.removeLast()
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(t.message))
                println("###### Exception text2img ${t.message}")
            }
        }
    }

    private fun addPromptRecord(prompt: String) {
        val lastRecord = promptRecordRepository.getLastPromptRecord()
        // Only consecutive duplicates are skipped; with no history the last record is null and the
        // prompt is always added.
        if (prompt != lastRecord?.prompt) {
            promptRecordRepository.addPromptRecord(prompt)
        }
    }

    fun deletePromptRecord(promptRecordEntity: PromptRecordEntity) {
        promptRecordRepository.deletePromptRecord(promptRecordEntity)
    }

    fun saveToGallery(imageResult: ImageResult) {
        AnalyticsUtil.logEvent(AIArtEvent.SaveEvent())
        // Without a bitmap this returns before the toast.
        imageResult.imageBitmap?.saveToAlbum(context, imageResult.fileName ?: "tmp", "AiArtGen") ?: return
        context.showToast(R.string.prompt_save_success)
    }

    fun shareImage(imageResult: ImageResult) {
        AnalyticsUtil.logEvent(AIArtEvent.ShareEvent())
        // Nothing is shared until the image has a cached file path.
        imageResult.cacheFilePath?.let {
            CacheImageHelper.share(context, it)
        }
    }

    fun reportImage(imageResult: ImageResult) {
        generatedImageList.remove(imageResult)
        // Keeps the index within the shrunken list; once the list is empty, lastIndex is -1 and
        // the index becomes -1.
        currentResultIndex = currentResultIndex.coerceAtMost(generatedImageList.lastIndex)
    }

    fun setShouldShow4KCost(shouldShow: Boolean) {
        spUtil.shouldShow4KCost = shouldShow
    }


    fun scale4k(sourceImage: ImageResult, hasConfirmed: Boolean = false) {
        // The first call only stashes the image and opens the cost dialog; the dialog is expected
        // to call again with hasConfirmed = true.
        if (spUtil.shouldShow4KCost && !hasConfirmed) {
            show4KPromptDialog = true
            pendingScale4KImage = sourceImage
            return
        }
        val workType = WorkType.Scale4K
        if (!isDiamondEnough(workType.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        // Built before launching, so it carries the balance and source URL as of the click.
        val request = ComfyUIAPIRequest(
            workType = workType.workTypeName,
            diamond = diamondsManager.diamonds,
            imagePromptUrl = sourceImage.imageUrl
        )
        viewModelScope.launch {
            try {
                val imgResult = ImageResult()
                generatedImageList.add(imgResult)
                currentResultIndex = generatedImageList.lastIndex
                resultGalleryRowState.scrollToItem(currentResultIndex)
                isGenerating = true
                // No status check here; a response with no images throws at first() and is handled
                // by the catch block.
                val response = comfyUIAPIService.generate(request)
                val imageUrl = response.images.first()
                imgResult.setImageUrl(imageUrl)
                imgResult.is4K = true
                isGenerating = false
                AnalyticsUtil.logEvent(AIArtEvent.Scale4kEvent())
                diamondsManager.diamonds = response.diamonds
                // The pending image is cleared only on success, so it stays set after a failure.
                pendingScale4KImage = null
            } catch (t: Throwable) {
                showErrorDialog = true
                isGenerating = false
                generatedImageList.removeLast()
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(t.message))
            }
        }
    }
}
