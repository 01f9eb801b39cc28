package com.torrorix.aiartnew.screens.text2video

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrorix.aiart.R
import com.torrorix.aiartnew.MainActivity
import com.torrorix.aiartnew.datamodel.ImageResult
import com.torrorix.aiartnew.datamodel.Text2VideoRatio
import com.torrorix.aiartnew.datamodel.WorkType
import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.db.promptrecord.PromptRecordRepository
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.extension.showToast
import com.torrorix.aiartnew.helper.CacheVideoHelper
import com.torrorix.aiartnew.helper.TranslationHelper
import com.torrorix.aiartnew.managers.ConfigManager
import com.torrorix.aiartnew.managers.DiamondsManager
import com.torrorix.aiartnew.network.ComfyUIAPIService
import com.torrorix.aiartnew.network.request.ComfyUIAPIRequest
import com.torrorix.aiartnew.network.response.ComfyUIAPIResponse
import com.torrorix.aiartnew.network.response.VideoTaskResponse
import com.torrorix.aiartnew.util.AnalyticsUtil
import com.torrorix.aiartnew.util.SPUtil
import com.torrorix.aiartnew.util.saveVideoToGallery
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class Text2VideoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val comfyUIAPIService: ComfyUIAPIService,
    val diamondsManager: DiamondsManager,
    private val promptRecordRepository: PromptRecordRepository,
    private val spUtil: SPUtil,
    private val translationHelper: TranslationHelper,
    configManager: ConfigManager
) : ViewModel() {
    // variables for UI
    var userPrompt by mutableStateOf("")
    var showRatioPicker by mutableStateOf(false)
    var showModelPicker by mutableStateOf(false)
    var showPromptRecordsPicker by mutableStateOf(false) // popup for user's prompt records
    var isGenerating by mutableStateOf(false)
    var currentRatio by mutableStateOf(Text2VideoRatio.OneToOne)
    /**
     * Cost follows the ratio: 1:1 costs 40, the 3:4, 4:3, 5:4 and 4:5 ratios cost 60, and any
     * other ratio costs 80.
     */
    val currentDiamondsRequired by derivedStateOf {
        when (currentRatio) {
            Text2VideoRatio.OneToOne -> 40
            Text2VideoRatio.ThreeToFour -> 60
            Text2VideoRatio.FourToThree -> 60
            Text2VideoRatio.FiveToFour -> 60
            Text2VideoRatio.FourToFive -> 60
            else -> 80
        }
    }
    var modelList by mutableStateOf(configManager.configResponse.text2videoModelInfo.models)
    /**
     * first() throws if the configured model list is empty.
     */
    var currentModel by mutableStateOf(modelList.first())
    var generatedImageList = mutableStateListOf<ImageResult>()
    var currentResultIndex by mutableIntStateOf(0)
    var showErrorDialog by mutableStateOf(false)
    var showGetDiamondDialog by mutableStateOf(false)
    var showNSFWErrorDialog by mutableStateOf(false)
    var promptRecordHistoryLive: LiveData<List<PromptRecordEntity>> = promptRecordRepository.promptRecordListLive
    var isLoadingVideoTasks by mutableStateOf(false)
    var videoTasksList = mutableStateListOf<VideoTaskResponse.VideoTaskItem>()
    var playingVideoTask by mutableStateOf<VideoTaskResponse.VideoTaskItem?>(null)

    // refresh timer on video tasks list
    private var refreshTimer: Timer? = null

    init {
        // check push notification permission
        checkPushNotificationPermission()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending run so no poll fires after the view model is gone.
        stopRefreshTimer()
    }

    /**
     * Schedules one run 10 seconds later; each loadVideoTasks re-arms it, which chains into
     * polling. Stopping first keeps at most one timer pending.
     */
    private fun startRefreshTimer() {
        stopRefreshTimer()
        refreshTimer = Timer()
        refreshTimer?.schedule(
            object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread; loadVideoTasks only launches a coroutine on
                    // viewModelScope.
                    loadVideoTasks()
                }
            },
            TimeUnit.SECONDS.toMillis(10)
        )
    }

    private fun stopRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun checkPushNotificationPermission() {
        if (!MainActivity.instance.hasPushNotificationPermission()) {
            MainActivity.instance.requestPushNotificationPermission()
        }
    }

    fun resetPickerStatus() {
        // reset all variables that are related to popup
        showPromptRecordsPicker = false
        showModelPicker = false
        showRatioPicker = false
    }

    private fun isDiamondEnough(diamondsRequired: Int): Boolean {
        return diamondsManager.diamonds >= diamondsRequired
    }

    fun onGenerateButtonClick() {
        textToVideo()
    }

    fun loadVideoTasks() {
        viewModelScope.launch {
            try {
                isLoadingVideoTasks = true
                val resp = comfyUIAPIService.getVideoTasks()
                if (resp.status == HttpURLConnection.HTTP_OK) {
                    // The whole list is replaced by the server's list, and the server balance
                    // overrides the local one.
                    videoTasksList.clear()
                    videoTasksList.addAll(resp.video_tasks)
                    for (videoTask in videoTasksList) {
                        // Only finished tasks are cached.
                        if (videoTask.isDone()) {
                            videoTask.videoTask.cacheVideo()
                        }
                    }
                    diamondsManager.diamonds = resp.diamonds
                }
            } catch (e: Throwable) {
                println("###### error: ${e.message}")
            } finally {
                isLoadingVideoTasks = false
                // isActive turns false once viewModelScope is cancelled in onCleared, so a request
                // that ends after clearing does not re-arm the timer. This runs in finally, so
                // polling continues after a failed request too.
                if (isActive) startRefreshTimer() // start refresh timer, unless the view model is cleared
            }
        }
    }

    private fun textToVideo() {
        // The prompt is recorded before the diamond check, so it is saved even when generation
        // does not start.
        addPromptRecord(userPrompt)

        val currentWorkType = WorkType.Text2Video
        // Checks the locally known balance; the server answer below replaces it.
        if (!isDiamondEnough(currentDiamondsRequired)) {
            // diamond is not enough
            AnalyticsUtil.logEvent(AIArtEvent.OutOfDiamondEvent())
            showGetDiamondDialog = true
        } else {
            viewModelScope.launch {
                try {
                    isGenerating = true
                    // translation
                    val translatedPrompt = try {
                        translationHelper.translateToEnglish(userPrompt)
                    } catch (e: Throwable) {
                        userPrompt
                    }
                    // The 800 character limit applies to the original prompt. Returning here skips
                    // the request and the task list refresh below.
                    if (userPrompt.length > 800) {
                        context.showToast(R.string.text_2_video_prompt_limit)
                        isGenerating = false
                        return@launch
                    }
                    // generate video here
                    val result = comfyUIAPIService.text2Video(
                        ComfyUIAPIRequest(
                            workType = currentWorkType.workTypeName,
                            diamond = diamondsManager.diamonds,
                            modelName = currentModel.id,
                            width = currentRatio.width,
                            height = currentRatio.height,
                            videoWidth = currentRatio.videoWidth,
                            videoHeight = currentRatio.videoHeight,
                            aspectRatio = context.getString(currentRatio.title),
                            prompt = userPrompt,
                            prompt_en = translatedPrompt
                        )
                    )
                    if (result.status == HttpURLConnection.HTTP_OK) {
                        // video create task succeeded
                        isGenerating = false
                        // The server returns the balance after the charge, which replaces the
                        // local value.
                        diamondsManager.diamonds = result.diamonds
                        context.showToast(R.string.video_task_added)
                        AnalyticsUtil.logEvent(AIArtEvent.Text2VideoEvent())
                    } else if (result.status == ComfyUIAPIResponse.STATUS_NSFW_FAIL) {
                        showNSFWErrorDialog = true
                        isGenerating = false
                        AnalyticsUtil.logEvent(AIArtEvent.NSFWFilterEvent())
                    } else {
                        // undefined error
                        isGenerating = false
                        showErrorDialog = true
                        AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(null))
                    }
                } catch (e: Throwable) {
                    isGenerating = false
                    showErrorDialog = true
                    AnalyticsUtil.logEvent(AIArtEvent.GenerateFailedEvent(e.message))
                }
                // Refreshes the task list after success, NSFW rejection, other errors and
                // exceptions alike.
                loadVideoTasks()
            }
        }
    }

    fun onVideoItemClick(videoTaskItem: VideoTaskResponse.VideoTaskItem) {
        if (videoTaskItem.isDone()) {
            // A finished task with no cache path has not been downloaded yet, so it cannot be
            // played.
            if (videoTaskItem.videoTask.cacheFilePath == null) {
                context.showToast(R.string.downloading_please_wait)
            } else {
                viewModelScope.launch {
                    // mark read on server
                    try {
                        comfyUIAPIService.markVideoRead(videoTaskItem.videoTask.id)
                    } catch (e: Throwable) {
                        println("###### mark read failed ${e.message}")
                    }
                }
                // Marked read locally right away; a failed server call is only printed and does
                // not undo this.
                videoTaskItem.videoTask.isRead = VideoTaskResponse.VideoTaskItem.IS_READ_TRUE
                playingVideoTask = videoTaskItem
            }
        } else if (!videoTaskItem.isInProgress() && videoTaskItem.isInQueue()) {
            context.showToast(R.string.video_task_added)
        }
    }

    private fun addPromptRecord(userPrompt: String) {
        // check if prompt has not changed, do not add it to database
        val lastPrompt = promptRecordRepository.getLastPromptRecord()
        // Only the most recent record is compared, so a prompt that matches an older record is
        // added again. With no records, the prompt is always added.
        if (userPrompt != lastPrompt?.prompt) {
            promptRecordRepository.addPromptRecord(userPrompt)
        }
    }

    fun deletePromptRecord(promptRecordEntity: PromptRecordEntity) {
        promptRecordRepository.deletePromptRecord(promptRecordEntity)
    }

    fun saveToGallery(videoTaskItem: VideoTaskResponse.VideoTaskItem) {
        AnalyticsUtil.logEvent(AIArtEvent.SaveEvent())
        val sourceFile = videoTaskItem.videoTask.cacheFilePath?.let { File(it) }
        sourceFile?.let {
            // "tmp" is used when the task has no file name. The success toast shows only when the
            // save returns a non-null result.
            context.saveVideoToGallery(it, videoTaskItem.videoTask.fileName ?: "tmp", "AiArtGen")
                ?.let {
                    context.showToast(R.string.prompt_save_success)
                }
        }
    }

    fun shareVideo(videoTaskItem: VideoTaskResponse.VideoTaskItem) {
        AnalyticsUtil.logEvent(AIArtEvent.ShareEvent())
        // Does nothing until the video is cached.
        videoTaskItem.videoTask.cacheFilePath?.let {
            CacheVideoHelper.share(context, it)
        }
    }
}
