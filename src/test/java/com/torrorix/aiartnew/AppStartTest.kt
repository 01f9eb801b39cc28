package com.torrorix.aiartnew

import androidx.compose.ui.test.onRoot
import android.graphics.Bitmap
import android.graphics.Canvas
import com.torrorix.aiart.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun startSignsInAndShowsHome() {
        launch()
        text(string(R.string.menu_flux))
        listOf(R.string.menu_generate, R.string.menu_restyle, R.string.menu_text2video).forEach { text(string(it)) }
        assertEquals(listOf(deviceId), backend.signIns)
        assertTrue(backend.analyticsEvents.contains(deviceId to "launch_event"))
        assertTrue(backend.analyticsEvents.contains(deviceId to "first_launch_event"))
        waitUntil("push token") { account.fcmToken != null }

        // the README's start command: texts on screen and a screenshot
        waitUntil("gallery") { backend.requests.contains("GET /gallery") }
        idle()
        // Walks the unmerged semantics tree level by level. Each step replaces the node list with
        // all their children and stops at an empty level.
        val texts = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                .flatMap { it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() } }
                .map { it.text }.toList()
        }
        println("Home shows: $texts")
        val file = File("target/home-screenshot.png")
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // Draws the decor view into an ARGB bitmap. Native graphics mode makes this a real
            // render.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: ${file.absolutePath}")

        // a second start with the same push token does not send it again
        scenario.close()
        launch()
        text(string(R.string.menu_flux))
        // Still one token after two launches, so the stored token was not sent again.
        assertEquals(1, backend.fcmTokens.size)
    }
}
