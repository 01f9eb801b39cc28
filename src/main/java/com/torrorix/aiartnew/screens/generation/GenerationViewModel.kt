package com.torrorix.aiartnew.screens.generation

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
import okhttp3.RequestBody

@HiltViewModel
class GenerationViewModel @Inject constructor(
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
    var modelList by mutableStateOf(configManager.configResponse.modelInfo.models)
    /**
     * modelList must be non-empty; first() throws on an empty list.
     */
    var currentModel by mutableStateOf(modelList.first())
    var isGenerating by mutableStateOf(false)
    var generatedImageList = mutableStateListOf<ImageResult>()
    var currentResultIndex by mutableIntStateOf(0)
    var resultGalleryRowState = LazyListState()
    var showErrorDialog by mutableStateOf(false)
    var show4KPromptDialog by mutableStateOf(false)
    var showPix2PixPromptDialog by mutableStateOf(false)
    var showGetDiamondDialog by mutableStateOf(false)
    var showNSFWErrorDialog by mutableStateOf(false)
    var showReportWarningDialog by mutableStateOf(false)

    var promptRecordHistoryLive: LiveData<List<PromptRecordEntity>> =
        promptRecordRepository.promptRecordListLive

    var faceAvatarList = mutableStateListOf<Bitmap>()
    /**
     * -1 means no face is picked; any value from 0 up indexes faceAvatarList.
     */
    var currentPickedFaceIndex by mutableIntStateOf(-1)

    // uploaded face URLs keyed by the MD5 of the face image bytes
    private val uploadFacesCache = LruCache<String, String>(32)

    var isInEditorMode by mutableStateOf(false)
    var userEditorPrompt by mutableStateOf("")

    init {
        viewModelScope.launch {
            // Every change of currentResultIndex, from any source, scrolls the gallery row to that
            // item.
            snapshotFlow { currentResultIndex }.collect {
                resultGalleryRowState.scrollToItem(it)
            }
        }
    }

    var pendingScale4KImage: ImageResult? = null
    var pendingReportImage: ImageResult? = null

    internal fun resetEditorModeStatus() {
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
     * The check uses the local balance; the server response sets the final value afterwards.
     */
    private fun isDiamondEnough(requiredDiamond: Int) =
        diamondsManager.diamonds >= requiredDiamond

    fun setShouldShow4KCost(shouldShow: Boolean) {
        spUtil.shouldShow4KCost = shouldShow
    }

    var shouldShowPix2PixCost
        get() = spUtil.shouldShowPix2PixCost
        set(value) {
            spUtil.shouldShowPix2PixCost = value
        }

    fun scale4k(sourceImage: ImageResult, userConfirmed: Boolean = false) {
        // user confirmation & diamond check
        if (spUtil.shouldShow4KCost && !userConfirmed) {
            show4KPromptDialog = true
            pendingScale4KImage = sourceImage
            return
        }
        if (!isDiamondEnough(WorkType.Scale4K.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        val request = ComfyUIAPIRequest(
            workType = WorkType.Scale4K.workTypeName,
            diamond = diamondsManager.diamonds,
            imagePromptUrl = sourceImage.imageUrl,
        )
        viewModelScope.launch {
            try {
                val imageResult = ImageResult()
                // An empty placeholder is shown and scrolled to while the request runs; it is
                // filled on success and removed on failure.
                generatedImageList.add(imageResult)
                currentResultIndex = generatedImageList.lastIndex
                resultGalleryRowState.scrollToItem(currentResultIndex)

                isGenerating = true
                val response = comfyUIAPIService.generate(request)
                // An empty image list throws here and takes the failure path, which removes the
                // placeholder.
                imageResult.setImageUrl(response.images.first())
                imageResult.is4K = true
                isGenerating = false
                AnalyticsUtil.logEvent(AIArtEvent.Scale4kEvent())
                // The balance from the server replaces the local one, so the charge is whatever
                // the server applied.
                diamondsManager.diamonds = response.diamonds
                pendingScale4KImage = null
            } catch (t: Throwable) {
                showErrorDialog = true
                isGenerating = false
                generatedImageList.removeLast()
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(t.message))
            }
        }
    }

    fun onGenerateButtonClick() {
        if (isInEditorMode) {
            instructPix2Pix()
        } else {
            // A picked face selects the face-guided flow; editor mode takes precedence over both.
            if (currentPickedFaceIndex >= 0) {
                text2ImageWithInstantId()
            } else {
                text2image()
            }
        }
    }

    private fun text2ImageWithInstantId() {
        addPromptRecord(userPrompt)
        if (!isDiamondEnough(WorkType.Text2ImageWithFace.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        viewModelScope.launch {
            val imageResult = ImageResult()
            try {
                isGenerating = true
                val promptTranslatedEnglish = translationHelper.translateToEnglish(userPrompt)
                val request = ComfyUIAPIRequest(
                    workType = WorkType.Text2ImageWithFace.workTypeName,
                    diamond = diamondsManager.diamonds,
                    modelName = currentModel.id,
                    width = currentRatio.width,
                    height = currentRatio.height,
                    prompt = userPrompt,
                    prompt_en = promptTranslatedEnglish,
                )
                generatedImageList.add(imageResult)
                currentResultIndex = generatedImageList.lastIndex
                resultGalleryRowState.scrollToItem(currentResultIndex)

                // call upload face api
                val faceByteArray = faceAvatarList[currentPickedFaceIndex].getByteArray()
                // Hex digest: each of the 16 digest bytes becomes two lowercase hex digits, giving
                // a 32-character key.
                val md5 =
                    MessageDigest.getInstance("MD5").digest(faceByteArray)
                        .joinToString("") { "%02x".format(it) }

                // The same face bytes give the same MD5 key, so a repeat generation with one face
                // reuses the uploaded path and skips the upload. At most 32 faces are remembered.
                if (uploadFacesCache.get(md5) != null) {
                    AnalyticsUtil.logEvent(AIArtEvent.UploadFaceCacheEvent())
                    request.imagePromptUrl = uploadFacesCache.get(md5)
                } else {
                    val part = MultipartBody.Part.createFormData(
                        "file", "face.jpg",
                        RequestBody.create(
                            "image/*".toMediaTypeOrNull(),
                            faceByteArray, 0, faceByteArray.size
                        )
                    )
                    val resp = comfyUIAPIService.uploadImage(part)
                    AnalyticsUtil.logEvent(AIArtEvent.UploadFaceEvent())
                    request.imagePromptUrl = resp.filePath
                    // Only a non-null upload path is cached, so a missing path is never served
                    // from the cache.
                    request.imagePromptUrl?.let { uploadFacesCache.put(md5, it) }
                }

                // generate
                val response = comfyUIAPIService.generate(request)
                // Any non-OK status drops the placeholder. The NSFW rejection gets its own dialog
                // and every other status the generic error.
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
                AnalyticsUtil.logEvent(AIArtEvent.GenerateWithFaceEvent())
                diamondsManager.diamonds = response.diamonds
            } catch (t: Throwable) {
                showErrorDialog = true
                isGenerating = false
                // Removed by identity, not with removeLast: a translation failure here lands in
                // this catch before the placeholder was added, and no earlier result must be
                // dropped.
                generatedImageList.remove(imageResult)
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(t.message))
                println("###### Exception text2ImageWithInstantId ${t.message}")
            }
        }
    }

    private fun instructPix2Pix() {
        addPromptRecord(userEditorPrompt)
        if (!isDiamondEnough(WorkType.IMGPix2Pix.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        viewModelScope.launch {
            val imageResult = ImageResult()
            try {
                isGenerating = true
                // A translation failure falls back to the untranslated prompt so the edit still
                // runs.
                val promptTranslatedEnglish = try {
                    translationHelper.translateToEnglish(userEditorPrompt)
                } catch (tr: Throwable) {
                    userEditorPrompt
                }
                val request = ComfyUIAPIRequest(
                    workType = WorkType.IMGPix2Pix.workTypeName,
                    diamond = diamondsManager.diamonds,
                    prompt = userEditorPrompt,
                    prompt_en = promptTranslatedEnglish,
                    imagePromptUrl = generatedImageList[currentResultIndex].imageUrl,
                )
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
                AnalyticsUtil.logEvent(AIArtEvent.ImgPix2PixEvent())
                diamondsManager.diamonds = response.diamonds
            } catch (t: Throwable) {
                showErrorDialog = true
                isGenerating = false
                generatedImageList.remove(imageResult)
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(t.message))
                println("###### Exception text2img ${t.message}")
            }
        }
    }

    private fun text2image() {
        addPromptRecord(userPrompt)
        if (!isDiamondEnough(WorkType.Text2Image.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        viewModelScope.launch {
            try {
                isGenerating = true
                // Same fallback as the editor path: a translation error never stops plain
                // text-to-image.
                val promptTranslatedEnglish = try {
                    translationHelper.translateToEnglish(userPrompt)
                } catch (tr: Throwable) {
                    userPrompt
                }
                val request = ComfyUIAPIRequest(
                    workType = WorkType.Text2Image.workTypeName,
                    diamond = diamondsManager.diamonds,
                    modelName = currentModel.id,
                    width = currentRatio.width,
                    height = currentRatio.height,
                    prompt = userPrompt,
                    prompt_en = promptTranslatedEnglish,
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
                AnalyticsUtil.logEvent(AIArtEvent.GenerateEvent())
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

    private fun addPromptRecord(userPrompt: String) {
        val lastPromptRecord = promptRecordRepository.getLastPromptRecord()
        // Only a prompt equal to the most recent record is skipped; older duplicates are still
        // added. This runs before the diamond check, so the prompt is recorded even when the user
        // cannot pay.
        if (userPrompt != lastPromptRecord?.prompt) {
            promptRecordRepository.addPromptRecord(userPrompt)
        }
    }

    fun deletePromptRecord(promptRecordEntity: PromptRecordEntity) {
        promptRecordRepository.deletePromptRecord(promptRecordEntity)
    }

    fun saveToGallery(imageResult: ImageResult) {
        AnalyticsUtil.logEvent(AIArtEvent.SaveEvent())
        // Returns with no toast when the result has no bitmap or when the save call yields null.
        // Without a file name the image is saved as "tmp".
        imageResult.imageBitmap?.saveToAlbum(
            context = context,
            fileName = imageResult.fileName ?: "tmp",
            relativePath = "AiArtGen"
        ) ?: return
        context.showToast(R.string.prompt_save_success)
    }

    fun shareImage(imageResult: ImageResult) {
        AnalyticsUtil.logEvent(AIArtEvent.ShareEvent())
        // Sharing is skipped silently until the image has a cached file.
        val filePath = imageResult.cacheFilePath ?: return
        CacheImageHelper.share(context, filePath)
    }

    fun reportImage(imageResult: ImageResult) {
        generatedImageList.remove(imageResult)
        // Keeps the index inside the shrunk list. Example: 3 results, index 2, one removed,
        // lastIndex 1, index 1. When the list becomes empty, lastIndex is -1 and the index is held
        // at 0.
        currentResultIndex = currentResultIndex.coerceAtMost(generatedImageList.lastIndex).coerceAtLeast(0)
    }

    fun onFacePicked(index: Int) {
        // Picking the face already picked clears it to -1, which routes generation back to plain
        // text-to-image.
        currentPickedFaceIndex = if (currentPickedFaceIndex == index) -1 else index
    }
}
