package com.torrorix.aiartnew

import android.content.Intent
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import com.torrorix.aiart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {

    /**
     * Each request for a gallery page is logged as "GET /gallery"; the count is the number of
     * pages asked for.
     */
    private fun galleryRequests() = requests.count { it == "GET /gallery" }

    /**
     * A node with a vertical scroll range is taken to be the gallery grid.
     */
    private val grid = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
    /**
     * Clickable nodes without text, which covers both image tiles and icon buttons.
     */
    private val iconButton = hasClickAction() and SemanticsMatcher("without text") { SemanticsProperties.Text !in it.config }

    // the gallery's tiles, and the icon buttons outside the gallery (the full-screen viewer's last)
    private fun demoTiles() = compose.onAllNodes(iconButton and hasAnyAncestor(grid))
    private fun otherIconButtons() = compose.onAllNodes(iconButton and !hasAnyAncestor(grid))

    // the full-screen viewer's buttons on the right, top to bottom: download, share
    private fun viewerButtons() = otherIconButtons().fetchSemanticsNodes()
        .filter { it.boundsInRoot.top > 200 }.sortedBy { it.boundsInRoot.top }.map { compose.onNode(SemanticsMatcher("node ${it.id}") { n -> n.id == it.id }) }

    private fun openTheFirstDemo() {
        launch()
        waitUntil("the gallery") { demoTiles().fetchSemanticsNodes().isNotEmpty() }
        click(demoTiles().onFirst())
        // Exactly two buttons below the top mean the viewer is open.
        waitUntil("the full-screen viewer") { viewerButtons().size == 2 }
    }

    @Test
    fun homeListsTheMenuByConfigAndPagesTheGallery() {
        launch()
        listOf(R.string.menu_flux, R.string.menu_generate, R.string.menu_text2video).forEach { text(string(it)).assertIsEnabled() }
        // Restyle is off because turnRestyleOff clears its flag before any test of this class
        // runs.
        text(string(R.string.menu_restyle)).assertIsNotEnabled()
        waitUntil("the first gallery page") { demoTiles().fetchSemanticsNodes().size >= 4 }

        val gallery = compose.onNode(grid and hasScrollToIndexAction())
        // scroll down to the end and back a little, so that reaching the end asks for the next page
        fun scroll() {
            gallery.performTouchInput { swipeDown() }
            repeat(3) { gallery.performTouchInput { swipeUp() } }
        }
        // The || short-circuits, so scrolling happens only while the count is below 4; the block
        // then gives false so the wait goes on.
        waitUntil("the pages up to the empty one") { galleryRequests() == 4 || run { scroll(); false } }
        // More scrolling after the empty page must not ask for a fifth page.
        repeat(3) { scroll(); idle() }
        assertEquals(4, galleryRequests())
    }

    @Test
    fun aDemoOpensFullScreenAndDownloadsToTheAlbumAndShares() {
        openTheFirstDemo()
        click(viewerButtons()[0])
        val resolver = shadowOf(context.contentResolver)
        waitUntil("the album entry") { resolver.insertStatements.isNotEmpty() }
        val saved = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH).endsWith("AiArtGen"))

        click(viewerButtons()[1])
        val app = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
        waitUntil("the chooser") { app.peekNextStartedActivity() != null }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content", share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.scheme)
    }

    @Test
    fun withoutTheBackendADemoShareOrDownloadShowsTheErrorAndALaterDownloadSaves() {
        openTheFirstDemo()
        backend.stop()
        try {
            click(viewerButtons()[1])
            // Each error dialog is closed with OK before the next button is tried.
            click(text(string(R.string.ok)))
            click(viewerButtons()[0])
            click(text(string(R.string.ok)))
        } finally {
            backend.start()
        }
        // Once the backend is back, the same viewer's download must reach the album.
        click(viewerButtons()[0])
        waitUntil("the album entry") { shadowOf(context.contentResolver).insertStatements.isNotEmpty() }
    }

    @Test
    fun aFailedGalleryPageShowsTheRetryRowAndATapReloads() {
        backend.failGallery = true
        try {
            launch()
            val retry = text(string(R.string.load_failed_tap_try_again))
            // The flag is cleared only after the retry row shows, so the first load fails and the
            // tap's reload succeeds. finally clears it again because the backend is shared.
            backend.failGallery = false
            click(retry)
            waitUntil("the reloaded gallery") { demoTiles().fetchSemanticsNodes().isNotEmpty() }
        } finally {
            backend.failGallery = false
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun turnRestyleOff() {
            // Runs once before this class, so the menu test finds Restyle disabled.
            backend.functionFlags["restyle_enable"] = false
        }
    }
}
