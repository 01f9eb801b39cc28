package com.torrorix.aiartnew

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.torrorix.aiart.R
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.torrorix.aiartnew.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Starts the app as Android does (manifest → AIArtApplication → MainActivity) against the backend stand-in
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    lateinit var scenario: ActivityScenario<MainActivity>

    val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Reads the prefs file the app writes, so it throws until the app has stored device_id.
     */
    val deviceId: String get() = context.getSharedPreferences("aiart", Context.MODE_PRIVATE).getString("device_id", null)!!
    val account: BackendStandIn.Account
        get() {
            waitUntil("sign-in") { backend.account(deviceId) != null }
            return backend.account(deviceId)!!
        }

    fun launch(): AppTest {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        return this
    }

    // Robolectric's native graphics set up their JNI class references on first use: do that on this (main) thread,
    // before the app's background threads decode images
    private var requestsBefore = 0
    private var generateRequestsBefore = 0

    // what this test's app asked the backend
    val requests get() = backend.requests.drop(requestsBefore)
    val generateRequests get() = backend.generateRequests.drop(generateRequestsBefore)

    @Before
    fun initNativeGraphics() {
        // FileProvider keeps its roots in a static cache; each test's app has other folders
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        requestsBefore = backend.requests.size
        generateRequestsBefore = backend.generateRequests.size
        // A 2x2 ARGB_8888 bitmap is 2*2*4 = 16 bytes, the buffer size below. The encode and decode
        // force the native setup on this thread.
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsToBuffer(ByteBuffer.allocate(16))
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        BitmapFactory.decodeByteArray(png, 0, png.size)
    }

    // on a device an exception that nothing catches ends the app
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun recordCrashes() {
        // Replaces the default handler for every thread, so background crashes are collected
        // instead of ending the run. closeActivity then asserts that there were none.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    }

    @After
    fun closeActivity() {
        // scenario is set only if the test called launch.
        if (this::scenario.isInitialized) scenario.close()
        assertEquals(emptyList<Throwable>(), crashes)
    }

    fun idle() {
        compose.waitForIdle()
        // Runnables posted to the main looper, such as Handler posts, run only when it is idled.
        // Compose idling alone does not run them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls every 30 ms until timeoutMs. On timeout it prints the whole semantics tree and the
     * last 15 backend requests, then fails.
     */
    fun waitUntil(what: String, timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) {
                println(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
                println("backend requests: ${backend.requests.takeLast(15)}")
                throw AssertionError("timed out waiting for $what")
            }
            Thread.sleep(30)
        }
    }

    /**
     * Matches with substring = true, so a node containing the text counts.
     */
    fun showsText(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    fun showsDescription(text: String) = compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty()

    fun text(text: String): SemanticsNodeInteraction {
        waitUntil("text '$text'") { showsText(text) }
        // When several nodes contain the text, the first one is used.
        return compose.onAllNodesWithText(text, substring = true).onFirst()
    }

    fun description(text: String): SemanticsNodeInteraction {
        waitUntil("description '$text'") { showsDescription(text) }
        return compose.onAllNodesWithContentDescription(text).onFirst()
    }

    fun string(id: Int, vararg args: Any): String = context.getString(id, *args)

    fun click(node: SemanticsNodeInteraction) {
        node.performClick()
        idle()
    }

    fun typePrompt(prompt: String) {
        waitUntil("prompt field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(prompt)
        idle()
    }

    /**
     * Matches icon-only buttons: clickable, with neither text nor a content description.
     */
    val unlabeledButton = hasClickAction() and SemanticsMatcher("without text or description") {
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }

    // the unlabeled buttons in the row of the node with [text], left to right
    fun unlabeledButtonsBeside(text: String): List<SemanticsNodeInteraction> {
        // A button counts as in the row when its centre y lies within the text node's vertical
        // bounds.
        val row = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot
        return compose.onAllNodes(unlabeledButton).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in row.top..row.bottom }.sortedBy { it.boundsInRoot.left }
            .map { node -> compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }) }
    }

    // The prompt editor's trailing buttons: [clear (only with a prompt), history]
    fun promptEditorButtons() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction()))

    // Gives the account [diamonds] through the Diamonds page (free diamonds), from a page whose top bar has the diamond entry
    fun topUp(diamonds: Int) {
        click(description(string(R.string.page_title_diamond)))
        // Pre-sets the balance so the free grant lands exactly on diamonds. For example,
        // topUp(100) sets 70, and the grant of 30 makes 100.
        account.diamonds = diamonds - FREE_DIAMONDS
        click(text(string(R.string.free_diamonds)))
        text(string(R.string.you_have_d_diamonds, diamonds))
        // Going back returns to the page the top-up started from.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    companion object {
        /**
         * Must equal what the free-diamonds button grants; DiamondsTest checks the balance against
         * it.
         */
        const val FREE_DIAMONDS = 30
        lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn(8090).start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
