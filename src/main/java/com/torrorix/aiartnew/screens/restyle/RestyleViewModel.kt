package com.torrorix.aiartnew.screens.restyle

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.LruCache
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.datamodel.WorkType
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.extension.showToast
import com.torrorix.aiartnew.helper.CacheImageHelper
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
class RestyleViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val comfyUIAPIService: ComfyUIAPIService,
    val diamondsManager: DiamondsManager,
    configManager: ConfigManager,
    private val spUtil: SPUtil
) : ViewModel() {

    var pendingScale4KImage: ImageResult? = null
    var isGenerating by mutableStateOf(false)

    val generatedButtonEnabled by derivedStateOf {
        !isGenerating && currentResultIndex >= 0
    }

    var imageResultList = mutableStateListOf<ImageResult>()

    /**
     * -1 means nothing is selected, which keeps the generate button disabled.
     */
    var currentResultIndex by mutableIntStateOf(-1)
        private set

    //md5 -> file url
    private val uploadImageCache = LruCache<String, String>(32)
    var showErrorDialog by mutableStateOf(false)
    var showGetDiamondDialog by mutableStateOf(false)
    val resultRowLazyListState = LazyListState()
    var show4KPromptDialog by mutableStateOf(false)
    var showOriginImage by mutableStateOf(false)
    var showModelPicker by mutableStateOf(false)
    var modelList by mutableStateOf(configManager.configResponse.restyleModelInfo.models)
    var currentModel by mutableStateOf(modelList.first())

    val backEnabled by derivedStateOf {
        showModelPicker
    }

    val demoImageUrl by mutableStateOf(
        configManager.configResponse.appConfigInfo.restyleDemoImage
    )

    fun resetPickers() {
        showModelPicker = false
    }

    fun addNewLocalImage(localBitmap: Bitmap) {
        imageResultList.add(
            ImageResult().also {
                it.localPromptBitmap = localBitmap
            }
        )
        onCurrentResultIndexChange(imageResultList.lastIndex)
    }

    /**
     * scrollToItem suspends, so the index update and scroll run in a coroutine.
     */
    fun onCurrentResultIndexChange(index: Int) {
        viewModelScope.launch {
            currentResultIndex = index
            resultRowLazyListState.scrollToItem(index)
        }
    }

    fun onGenerateButtonClick() {
        val type = WorkType.Restyle
        // Checked before any upload, so no network call is made without enough diamonds.
        if (!isDiamondEnough(type.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        viewModelScope.launch {
            try {
                isGenerating = true
                val request = ComfyUIAPIRequest(
                    workType = type.workTypeName,
                    diamond = diamondsManager.diamonds,
                    modelName = currentModel.id
                )
                // If this entry was already processed, a fresh entry with the same bitmap is
                // appended and selected, so the earlier result is kept instead of overwritten. An
                // index of -1 throws here and ends in the catch below.
                imageResultList[currentResultIndex].run {
                    var toProcessResult = this
                    if (localPromptProcessed) {
                        imageResultList.add(
                            ImageResult().also {
                                it.localPromptBitmap = localPromptBitmap
                            }
                        )
                        onCurrentResultIndexChange(imageResultList.lastIndex)
                        // The index change is launched as its own coroutine and applies later, so
                        // the new entry is taken from last() rather than through
                        // currentResultIndex.
                        toProcessResult = imageResultList.last()
                    }
                    toProcessResult.localPromptBitmap?.let { localPromptBitmap ->
                        val byteArray = localPromptBitmap.getByteArray()
                        // The MD5 of the encoded bytes is the cache key, so regenerating from the
                        // same bitmap reuses the uploaded URL instead of uploading again.
                        val hash = MessageDigest.getInstance("MD5").digest(byteArray)
                        val hashString = hash.joinToString(
                            "",
                            transform = RestyleViewModelOnGenerateButtonClickByteToHex
                        )
                        if (uploadImageCache.get(hashString) != null) {
                            request.imagePromptUrl = uploadImageCache.get(hashString)
                            AnalyticsUtil.logEvent(AIArtEvent.UploadImageCacheEvent())
                        } else {
                            val requestFile = RequestBody.create(
                                "image/*".toMediaTypeOrNull(), byteArray, 0, byteArray.size
                            )
                            val multipart = MultipartBody.Part.createFormData(
                                "file",
                                "image.jpg",
                                requestFile
                            )
                            val response = comfyUIAPIService.uploadImage(multipart)
                            request.imagePromptUrl = response.filePath
                            // A null file path is not cached, so the next attempt uploads again.
                            request.imagePromptUrl?.let {
                                uploadImageCache.put(hashString, it)
                            }
                            AnalyticsUtil.logEvent(AIArtEvent.UploadImageEvent())
                        }
                        val responseGenerate = comfyUIAPIService.generate(request)
                        if (responseGenerate.status == ComfyUIAPIResponse.STATUS_OK) {
                            // first() throws on an empty image list; the catch then shows the
                            // error dialog.
                            val imageUrl = responseGenerate.images.first()
                            toProcessResult.setImageUrl(imageUrl)
                            AnalyticsUtil.logEvent(AIArtEvent.GenerateWithRestyle())
                            // The balance reported by the server replaces the local count.
                            diamondsManager.diamonds = responseGenerate.diamonds
                        } else {
                            showErrorDialog = true
                        }
                        isGenerating = false
                    }
                }
            } catch (t: Throwable) {
                showErrorDialog = true
                isGenerating = false
                AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(t.message))
            }
        }
    }

    fun scale4k(sourceImage: ImageResult, userConfirmed: Boolean = false) {
        // While the cost prompt is enabled, the image is parked and the dialog is shown; the call
        // returns here and does nothing else until it is made again with userConfirmed = true.
        if (spUtil.shouldShow4KCost && !userConfirmed) {
            show4KPromptDialog = true
            pendingScale4KImage = sourceImage
            return
        }
        val type = WorkType.Scale4K
        if (!isDiamondEnough(type.diamondRequired)) {
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
            return
        }
        // The request captures the balance and source URL at click time, before the coroutine
        // starts.
        val request = ComfyUIAPIRequest(
            workType = type.workTypeName,
            diamond = diamondsManager.diamonds,
            imagePromptUrl = sourceImage.imageUrl
        )
        viewModelScope.launch(block = RestyleViewModelScale4kJob(sourceImage, this, request))
    }

    fun saveToGallery(imageResult: ImageResult) {
        AnalyticsUtil.logEvent(AIArtEvent.SaveEvent())
        // If there is no bitmap or the save yields null, this returns early and no success toast
        // is shown. "tmp" is used when the image has no file name.
        imageResult.imageBitmap?.saveToAlbum(
            context,
            imageResult.fileName ?: "tmp",
            "AiArtGen"
        ) ?: return
        context.showToast(R.string.prompt_save_success)
    }

    fun shareImage(imageResult: ImageResult) {
        AnalyticsUtil.logEvent(AIArtEvent.ShareEvent())
        imageResult.cacheFilePath?.let {
            CacheImageHelper.share(context, it)
        }
    }

    /**
     * A balance exactly equal to the cost is enough.
     */
    private fun isDiamondEnough(requiredDiamond: Int): Boolean {
        return diamondsManager.diamonds >= requiredDiamond
    }

    fun setShouldShow4KCost(shouldShow: Boolean) {
        spUtil.shouldShow4KCost = shouldShow
    }
}
