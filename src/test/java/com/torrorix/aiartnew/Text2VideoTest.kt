package com.torrorix.aiartnew

import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.Text2VideoRatio
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class Text2VideoTest : AppTest() {

    /**
     * The request is sent with the app's device-id, so the backend files it under the same
     * account. On an HTTP error status, inputStream throws and the test fails.
     */
    private fun callBackend(method: String, path: String, json: String? = null): String {
        val connection = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("device-id", deviceId)
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun aPromptAddsATaskChargedByItsRatioThatMovesToDone() {
        launch()
        click(text(string(R.string.menu_text2video)))
        topUp(100)
        click(description(string(Text2VideoRatio.OneToOne.title)))
        click(text(string(Text2VideoRatio.ThreeToFour.title)))
        typePrompt("a dancing robot")
        click(text(string(R.string.generate)))
        waitUntil("the task toast") { ShadowToast.getTextOfLatestToast() == string(R.string.video_task_added) }
        val request = generateRequests.single()
        // 3:4 must be sent as 480x640.
        assertEquals(listOf("text2video", 480, 640), listOf(request["work_type"], request["video_width"], request["video_height"]))
        // The 3:4 task costs 60 of the 100 diamonds.
        assertEquals(100 - 60, account.diamonds)
        text(string(R.string.status_in_queue))
        text("a dancing robot")
        text(string(R.string.status_in_process))
        waitUntil("the done task") { account.videoTasks.single().status == 2 && !showsText(string(R.string.status_in_process)) }
    }

    @Test
    fun aDoneTaskIsUnreadOnHomeThenPlaysSavesSharesAndIsMarkedRead() {
        account.diamonds = 100
        // The task is created and polled through the backend before launch. Home must then show it
        // with an unread count of 1.
        callBackend("POST", "text2video", """{"work_type":"text2video","diamond":100,"video_width":512,"video_height":512,"prompt":"waves"}""")
        repeat(2) { callBackend("GET", "video_tasks") }
        launch()
        text(string(R.string.menu_text2video))
        text("1")
        click(text(string(R.string.menu_text2video)))
        click(text("waves"))
        description(string(R.string.prompt_save_success))
        waitUntil("marked read") { account.videoTasks.single().isRead == 2 }

        click(description(string(R.string.prompt_save_success)))
        // Saving adds exactly one entry, in the video collection rather than images.
        val saved = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.uri)
        click(description(string(R.string.prompt_share_success)))
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type!!.startsWith("video/"))
    }
}
