package com.torrorix.aiartnew.screens.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrorix.aiart.R
import com.torrorix.aiartnew.MainActivity
import com.torrorix.aiartnew.datamodel.MainMenuItem
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.extension.showToast
import com.torrorix.aiartnew.helper.CacheImageHelper
import com.torrorix.aiartnew.managers.ConfigManager
import com.torrorix.aiartnew.managers.DiamondsManager
import com.torrorix.aiartnew.network.ComfyUIAPIService
import com.torrorix.aiartnew.network.SDApiService
import com.torrorix.aiartnew.network.response.GalleryItem
import com.torrorix.aiartnew.util.AnalyticsUtil
import com.torrorix.aiartnew.util.SPUtil
import com.torrorix.aiartnew.util.saveToAlbum

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sdApiService: SDApiService,
    private val spUtil: SPUtil,
    private val comfyUIAPIService: ComfyUIAPIService,
    val diamondsManager: DiamondsManager,
    val configManager: ConfigManager,
) : ViewModel() {
    val menuList = mutableStateListOf<MainMenuItem>()
    private var text2VideoMenuItem: MainMenuItem? = null
    val demoList = mutableStateListOf<GalleryItem>()

    var isLoadingDemo by mutableStateOf(false)
    var isLoadingDemoError by mutableStateOf(false)
    private var hasMoreDemo = true
    /**
     * Next page to request, starting at 0.
     */
    var demoPage = 0
    var focusDemo by mutableStateOf<GalleryItem?>(null)
    var showErrorDialog by mutableStateOf(false)
    /**
     * True while a demo is focused, so back closes that demo before leaving the screen.
     */
    val interruptBackEvent by derivedStateOf {
        focusDemo != null
    }

    var isDownloadingDemo = false
    var showGetDiamondDialog by mutableStateOf(false)

    init {
        // menuList follows the enum's declaration order, and entries not named below are left out.
        MainMenuItem.entries.toList().forEach {
            when (it) {
                MainMenuItem.MenuFlux -> {
                    it.isEnabled = configManager.configResponse.functionInfo.fluxEnabled
                    menuList.add(it)
                }
                MainMenuItem.MenuGenerate -> {
                    it.isEnabled = configManager.configResponse.functionInfo.generationEnabled
                    menuList.add(it)
                }
                MainMenuItem.MenuRestyle -> {
                    it.isEnabled = configManager.configResponse.functionInfo.restyleEnabled
                    menuList.add(it)
                }
                MainMenuItem.MenuText2Video -> {
                    it.isEnabled = configManager.configResponse.functionInfo.text2videoEnabled
                    menuList.add(it)
                    // Kept so the unread-count badge can be updated later.
                    text2VideoMenuItem = it
                }
                else -> {}
            }
        }

        loadDemo(demoPage)
        updateUnreadVideoCount()
    }

    fun updateUnreadVideoCount() {
        text2VideoMenuItem?.run {
            // The unread count is fetched only while text-to-video is enabled.
            if (isEnabled) {
                loadUnreadVideoCount()
            }
        }
    }

    private fun loadUnreadVideoCount() {
        viewModelScope.launch {
            runCatching {
                val response = comfyUIAPIService.getUnreadVideoCount()
                // A count of zero or less clears the badge; on a failed request the badge keeps
                // its previous value.
                if (response.unreadVideoCount > 0) {
                    text2VideoMenuItem?.badgeText = response.unreadVideoCount.toString()
                } else {
                    text2VideoMenuItem?.badgeText = null
                }
            }
        }
    }

    /**
     * demoPage advances only after a successful fetch, so after a failure the next call requests
     * the same page again.
     */
    fun loadDemo(page: Int) {
        viewModelScope.launch {
            runCatching {
                isLoadingDemo = true
                isLoadingDemoError = false
                val result = sdApiService.getGallery(page)
                // An empty page stops further paging through loadNextPage, though demoPage still
                // advances.
                if (result.isEmpty()) {
                    hasMoreDemo = false
                }
                demoList.addAll(result)
                isLoadingDemo = false
                demoPage++
            }.onFailure {
                isLoadingDemoError = true
                isLoadingDemo = false
            }
        }
    }

    fun loadNextPage() {
        // Skips while a request is running or once an empty page has been returned.
        if (!isLoadingDemo && hasMoreDemo) {
            AnalyticsUtil.logEvent(
                AIArtEvent.LoadDemoPageEvent(
                    page = demoPage
                )
            )
            loadDemo(demoPage)
        }
    }

    fun openDiscord() {
        // If starting the activity throws, nothing happens and no error is shown.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://community.example/join"))
            MainActivity.instance.startActivity(intent)
        }
    }

    fun setShouldShowDownloadDemoPrompt(shouldShow: Boolean) {
        spUtil.shouldShowDownloadDemoPrompt = shouldShow
    }

    fun saveDemoToGallery(galleryItem: GalleryItem) {
        if (isDownloadingDemo) {
            return
        }
        // Set before the coroutine starts, so a repeated tap is dropped before any download
        // begins.
        isDownloadingDemo = true
        context.showToast(R.string.downloading)

        viewModelScope.launch {
            runCatching {
                AnalyticsUtil.logEvent(AIArtEvent.SaveDemoEvent())
                // Falls back to "tmp" when the URL has no last path segment.
                val name = Uri.parse(galleryItem.imageUrl).lastPathSegment ?: "tmp"
                val path = CacheImageHelper.downloadImage(
                    galleryItem.imageUrl,
                    name
                )
                // an image that can't be decoded or stored is not saved: that is a failure too
                checkNotNull(CacheImageHelper.getBitmap(path)?.saveToAlbum(context, name, "AiArtGen"))
                context.showToast(R.string.prompt_save_success)
            }.onFailure {
                showErrorDialog = true
            }
            // Cleared after both success and failure, because runCatching keeps failures from
            // skipping this line.
            isDownloadingDemo = false
        }
    }

    fun shareDemo(galleryItem: GalleryItem) {
        // Unlike saving, sharing has no guard against running twice at once.
        viewModelScope.launch {
            runCatching {
                AnalyticsUtil.logEvent(AIArtEvent.ShareDemoEvent())
                val name = Uri.parse(galleryItem.imageUrl).lastPathSegment ?: "tmp"
                val path = CacheImageHelper.downloadImage(
                    galleryItem.imageUrl,
                    name
                )
                CacheImageHelper.share(context, path)
            }.onFailure {
                showErrorDialog = true
            }
        }
    }
}
