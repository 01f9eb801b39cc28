package com.torrorix.aiartnew.screens.restyle

import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.network.request.ComfyUIAPIRequest
import com.torrorix.aiartnew.util.AnalyticsUtil
import kotlinx.coroutines.CoroutineScope

internal class RestyleViewModelScale4kJob(
    private val sourceImage: ImageResult,
    private val viewModel: RestyleViewModel,
    private val request: ComfyUIAPIRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // The upscaled image is added as a new result next to the source
            val imageResult = ImageResult()
            // The new entry shows the source image until the upscaled URL arrives.
            imageResult.localPromptBitmap = sourceImage.localPromptBitmap
            viewModel.imageResultList.add(imageResult)
            // The new entry is selected before the request starts, so it is visible while
            // generating.
            viewModel.onCurrentResultIndexChange(viewModel.imageResultList.lastIndex)
            viewModel.isGenerating = true
            // Only the first returned image is used. An empty list throws and takes the failure
            // path.
            val apiResponse = viewModel.comfyUIAPIService.generate(request)
            imageResult.setImageUrl(apiResponse.images.first())
            imageResult.is4K = true
            viewModel.isGenerating = false
            AnalyticsUtil.logEvent(AIArtEvent.Scale4kEvent())
            viewModel.diamondsManager.diamonds = apiResponse.diamonds

            // The pending image is cleared only after every step above has succeeded.
            viewModel.pendingScale4KImage = null
        }.onFailure { error ->
            viewModel.showErrorDialog = true
            viewModel.isGenerating = false
            // On failure, the last entry of the result list is dropped and the generating flag is
            // reset.
            viewModel.imageResultList.removeLast()
            AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(error.message))
        }
    }
}
