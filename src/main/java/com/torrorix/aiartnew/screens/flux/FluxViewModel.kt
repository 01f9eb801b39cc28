package com.torrorix.aiartnew.screens.flux

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.LruCache
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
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
import com.torrorix.aiartnew.util.getByteArray
import com.torrorix.aiartnew.util.saveToAlbum
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class FluxViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val comfyUIAPIService: ComfyUIAPIService,
    val diamondsManager: DiamondsManager,
    private val promptRecordRepository: PromptRecordRepository,
    private val spUtil: SPUtil,
    private val translationHelper: TranslationHelper,
    configManager: ConfigManager,
) : ViewModel() {

    var userPrompt by mutableStateOf("")
    var showRatioPicker by mutableStateOf(false)
    var showModelPicker by mutableStateOf(false)
    var showImagePickerPicker by mutableStateOf(false)
    var showPromptRecordsPicker by mutableStateOf(false)
    var currentRatio by mutableStateOf(Ratio.OneToOne)
    var modelList by mutableStateOf<List<ConfigResponse.Model>>(configManager.configResponse.fluxModelInfo.models)
    /**
     * first() throws if the config has no flux models.
     */
    var currentModel by mutableStateOf(modelList.first())
    var isGenerating by mutableStateOf(false)
    var generatedImageList: SnapshotStateList<ImageResult> = mutableStateListOf()
    var currentResultIndex by mutableIntStateOf(0)
    var resultGalleryRowState = LazyListState()

    var showErrorDialog by mutableStateOf(false)
    var show4KPromptDialog by mutableStateOf(false)
    var showPix2PixPromptDialog by mutableStateOf(false)
    var showGetDiamondDialog by mutableStateOf(false)
    var showNSFWErrorDialog by mutableStateOf(false)
    var showReportWarningDialog by mutableStateOf(false)

    var promptRecordHistoryLive: LiveData<List<PromptRecordEntity>> = promptRecordRepository.promptRecordListLive

    /**
     * Holds the image waiting for 4K cost confirmation between the prompt and the confirmed call.
     */
    var pendingScale4KImage: ImageResult? = null
    var pendingReportImage: ImageResult? = null

    var isInEditorMode by mutableStateOf(false)
    var userEditorPrompt by mutableStateOf("")

    var faceAvatarList: SnapshotStateList<Bitmap> = mutableStateListOf()
    /**
     * -1 means no face is picked.
     */
    var currentPickedFaceIndex by mutableIntStateOf(-1)

    /**
     * Maps a face image's MD5 hex to its uploaded server path. It holds at most 32 entries and
     * evicts the least recently used.
     */
    private val uploadFacesCache = LruCache<String, String>(32)


    /**
     * Watches which result is shown. A result flagged isAIReported is pulled from the gallery and
     * kept in pendingReportImage, then the report warning dialog opens.
     */
    init {
        viewModelScope.launch {
            snapshotFlow {
                currentResultIndex
            }.collect { index ->
                val current = generatedImageList.getOrNull(index)
                if (current?.isAIReported == true) {
                    pendingReportImage = current
                    generatedImageList.removeAt(index)
                    // Removing the item can leave the index past the end, so it is clamped. When
                    // the list becomes empty, lastIndex is -1, so the index becomes -1.
                    currentResultIndex = currentResultIndex.coerceAtMost(generatedImageList.lastIndex)
                    showReportWarningDialog = true
                }
            }
        }
    }

    fun resetEditorModeStatus() {
        isInEditorMode = false
        userEditorPrompt = ""
    }

    fun resetPickerStatus() {
        showModelPicker = false
        showRatioPicker = false
        showPromptRecordsPicker = false
        showImagePickerPicker = false
    }


    /**
     * A balance exactly equal to the cost counts as enough.
     */
    private fun isDiamondEnough(cost: Int): Boolean {
        if (diamondsManager.diamonds >= cost) {
            return true
        }
        return false
    }

    fun setShouldShow4KCost(shouldShow: Boolean) {
        spUtil.shouldShow4KCost = shouldShow
    }

    fun setShouldShowPix2PixCost(shouldShow: Boolean) {
        spUtil.shouldShowPix2PixCost = shouldShow
    }

    fun getShouldShowPix2PixCost(): Boolean {
        return spUtil.shouldShowPix2PixCost
    }

    fun scale4k(sourceImage: ImageResult, userConfirmed: Boolean = false) {
        // The first call only opens the cost prompt and stashes the image. Passing userConfirmed =
        // true skips the prompt.
        if (spUtil.shouldShow4KCost && !userConfirmed) {
            show4KPromptDialog = true
            pendingScale4KImage = sourceImage
            return
        }
        val workType = WorkType.Scale4K
        // This is a local balance check only. The authoritative balance comes back in
        // response.diamonds.
        if (!isDiamondEnough(workType.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        val request = ComfyUIAPIRequest(
            workType = workType.workTypeName,
            diamond = diamondsManager.diamonds,
            imagePromptUrl = sourceImage.imageUrl
        )
        viewModelScope.launch {
            try {
                // A blank placeholder is added first so the gallery shows a slot for the pending
                // result.
                val imageResult = ImageResult()
                generatedImageList.add(imageResult)
                currentResultIndex = generatedImageList.lastIndex
                // scrollToItem suspends, which is why this runs inside the coroutine.
                resultGalleryRowState.scrollToItem(currentResultIndex)
                isGenerating = true

                val response = comfyUIAPIService.generate(request)
                // An empty images list makes first() throw, which lands in the catch and shows the
                // error dialog.
                imageResult.setImageUrl(response.images.first())
                imageResult.is4K = true

                isGenerating = false
                AnalyticsUtil.logEvent(AIArtEvent.Scale4kEvent())
                diamondsManager.diamonds = response.diamonds
                // Cleared only on success, so the image stays pending after a failure.
                pendingScale4KImage = null
            } catch (e: Throwable) {
                showErrorDialog = true
                isGenerating = false
                generatedImageList.removeLast()
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(e.message))
            }
        }
    }

    /**
     * Editor mode takes precedence over a picked face. With neither, plain text-to-image runs.
     */
    fun onGenerateButtonClick() {
        if (isInEditorMode) {
            instructPix2Pix()
        } else {
            if (currentPickedFaceIndex >= 0) {
                text2ImageWithInstantId()
            } else {
                text2image()
            }
        }
    }

    private fun instructPix2Pix() {
        // The prompt is recorded before the diamond check, so it is saved even when the user
        // cannot afford the generation.
        addPromptRecord(userEditorPrompt)
        val workType = WorkType.IMGPix2Pix
        if (!isDiamondEnough(workType.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        viewModelScope.launch {
            val imageResult = ImageResult()
            try {
                isGenerating = true
                // If translation fails, the untranslated prompt is sent as prompt_en.
                val translation = try {
                    translationHelper.translateToEnglish(userEditorPrompt)
                } catch (e: Throwable) {
                    userEditorPrompt
                }
                // The request is built before the placeholder is added, so imagePromptUrl comes
                // from the result currently shown, not from the new empty one. An out-of-range
                // index throws here and is caught. Removal by identity in the catch is then a
                // no-op, because the placeholder was never added.
                val request = ComfyUIAPIRequest(
                    workType = workType.workTypeName,
                    diamond = diamondsManager.diamonds,
                    prompt = userEditorPrompt,
                    prompt_en = translation,
                    imagePromptUrl = generatedImageList[currentResultIndex].imageUrl,
                )
                generatedImageList.add(imageResult)
                currentResultIndex = generatedImageList.lastIndex
                resultGalleryRowState.scrollToItem(currentResultIndex)

                val response = comfyUIAPIService.generate(request)
                // On a non-OK status the placeholder is dropped and the balance is left unchanged.
                // The NSFW status gets its own dialog and event.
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

                imageResult.setImageUrl(response.images.first())

                isGenerating = false
                AnalyticsUtil.logEvent(AIArtEvent.ImgPix2PixEvent())
                // The server's remaining balance replaces the local count.
                diamondsManager.diamonds = response.diamonds
            } catch (e: Throwable) {
                showErrorDialog = true
                isGenerating = false
                generatedImageList.remove(imageResult)
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(e.message))
                println("###### Exception text2img ${e.message}")
            }
        }
    }

    private fun text2image() {
        addPromptRecord(userPrompt)
        val workType = WorkType.Text2ImageFlux
        if (!isDiamondEnough(workType.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        viewModelScope.launch {
            try {
                isGenerating = true
                val translation = try {
                    translationHelper.translateToEnglish(userPrompt)
                } catch (e: Throwable) {
                    userPrompt
                }
                val request = ComfyUIAPIRequest(
                    workType = workType.workTypeName,
                    diamond = diamondsManager.diamonds,
                    prompt = userPrompt,
                    prompt_en = translation,
                    width = currentRatio.width,
                    height = currentRatio.height,
                    modelName = currentModel.id
                )
                val imageResult = ImageResult()
                generatedImageList.add(imageResult)
                currentResultIndex = generatedImageList.lastIndex
                resultGalleryRowState.scrollToItem(currentResultIndex)

                val response = comfyUIAPIService.generate(request)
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
                imageResult.setImageUrl(response.images.first())

                isGenerating = false
                AnalyticsUtil.logEvent(AIArtEvent.GenerateWithFlux())
                diamondsManager.diamonds = response.diamonds
            } catch (e: Throwable) {
                showErrorDialog = true
                isGenerating = false
                generatedImageList.removeLast()
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(e.message))
                println("###### Exception text2img ${e.message}")
            }
        }
    }

    private fun text2ImageWithInstantId() {
        addPromptRecord(userPrompt)
        val workType = WorkType.Text2ImageFluxWithFace
        if (!isDiamondEnough(workType.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        viewModelScope.launch {
            val imageResult = ImageResult()
            try {
                isGenerating = true
                // Unlike the other generators, this has no fallback to the raw prompt, so a
                // translation failure aborts the whole generation.
                val translation = translationHelper.translateToEnglish(userPrompt)
                val request = ComfyUIAPIRequest(
                    workType = workType.workTypeName,
                    diamond = diamondsManager.diamonds,
                    prompt = userPrompt,
                    prompt_en = translation,
                    width = currentRatio.width,
                    height = currentRatio.height,
                    modelName = currentModel.id
                )
                generatedImageList.add(imageResult)
                currentResultIndex = generatedImageList.lastIndex
                resultGalleryRowState.scrollToItem(currentResultIndex)

                // onGenerateButtonClick only routes here when currentPickedFaceIndex >= 0.
                val faceBytesArray = faceAvatarList[currentPickedFaceIndex].getByteArray()
                // MD5 yields 16 bytes and %02x prints each as two hex digits, so the key is 32
                // characters. A byte of 10 becomes "0a" and a byte of -1 becomes "ff".
                val bytesMd5 =
                    MessageDigest.getInstance("MD5").digest(faceBytesArray)
                // Hex digest of the face image, used as the upload cache key
                val md5Hex = bytesMd5.joinToString("") { "%02x".format(it) }
                // On a cache hit the upload is skipped and the stored server path is reused for
                // identical face bytes.
                if (uploadFacesCache[md5Hex] != null) {
                    AnalyticsUtil.logEvent(AIArtEvent.UploadFaceCacheEvent())
                    request.imagePromptUrl = uploadFacesCache[md5Hex]
                } else {
                    val requestFile = faceBytesArray.toRequestBody("image/*".toMediaTypeOrNull())
                    val body =
                        MultipartBody.Part.createFormData("file", "face.jpg", requestFile)
                    val uploadResponse = comfyUIAPIService.uploadImage(body)
                    AnalyticsUtil.logEvent(AIArtEvent.UploadFaceEvent())
                    request.imagePromptUrl = uploadResponse.filePath
                    // Only non-null paths are cached, so a missing filePath forces a new upload
                    // next time.
                    request.imagePromptUrl?.let {
                        uploadFacesCache.put(md5Hex, it)
                    }
                }


                val response = comfyUIAPIService.generate(request)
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
                imageResult.setImageUrl(response.images.first())

                isGenerating = false
                AnalyticsUtil.logEvent(AIArtEvent.GenerateWithFluxWithFace())
                diamondsManager.diamonds = response.diamonds
            } catch (e: Throwable) {
                showErrorDialog = true
                isGenerating = false
                generatedImageList.remove(imageResult)
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(e.message))
                println("###### Exception text2ImageWithInstantId ${e.message}")
            }
        }
    }

    /**
     * This skips only a prompt equal to the most recent record, so repeats that are not back to
     * back are still stored. With no records, lastPrompt is null and the prompt is always added.
     */
    private fun addPromptRecord(userPrompt: String) {
        val lastPrompt = promptRecordRepository.getLastPromptRecord()
        if (userPrompt != lastPrompt?.prompt) {
            promptRecordRepository.addPromptRecord(userPrompt)
        }
    }

    fun deletePromptRecord(promptRecordEntity: PromptRecordEntity) {
        promptRecordRepository.deletePromptRecord(promptRecordEntity)
    }

    fun saveToGallery(imageResult: ImageResult) {
        AnalyticsUtil.logEvent(AIArtEvent.SaveEvent())
        // With no bitmap nothing is saved and no toast is shown. "tmp" is used when the result has
        // no file name.
        imageResult.imageBitmap?.saveToAlbum(context, imageResult.fileName ?: "tmp", "AiArtGen") ?: return
        context.showToast(R.string.prompt_save_success)
    }

    fun shareImage(imageResult: ImageResult) {
        AnalyticsUtil.logEvent(AIArtEvent.ShareEvent())
        // Sharing needs the cached file, so a result without one is silently ignored.
        val bitmapPath = imageResult.cacheFilePath ?: return
        CacheImageHelper.share(context, bitmapPath)
    }

    fun reportImage(imageResult: ImageResult) {
        generatedImageList.remove(imageResult)
        // The index is clamped after removal and becomes -1 once the list is empty.
        currentResultIndex = currentResultIndex.coerceAtMost(generatedImageList.lastIndex)
    }

    fun onFacePicked(index: Int) {
        // Tapping the already picked face clears the selection (-1), which routes generation back
        // to plain text2image.
        currentPickedFaceIndex = if (currentPickedFaceIndex == index) {
            -1
        } else {
            index
        }
    }
}
