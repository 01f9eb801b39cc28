package com.torrorix.aiartnew

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.torrorix.aiartnew.backend.BackendStandIn
import org.junit.After
import org.junit.AfterClass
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
    val deviceId: String get() = context.getSharedPreferences("aiart", Context.MODE_PRIVATE).getString("device_id", null)!!
    val account: BackendStandIn.Account get() = backend.account(deviceId)!!

    fun launch(): AppTest {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        return this
    }

    @After
    fun closeActivity() {
        if (this::scenario.isInitialized) scenario.close()
    }

    fun idle() {
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(30)
        }
    }

    fun hasText(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    fun hasDescription(text: String) = compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty()

    fun text(text: String): SemanticsNodeInteraction {
        waitUntil("text '$text'") { hasText(text) }
        return compose.onAllNodesWithText(text, substring = true).onFirst()
    }

    fun description(text: String): SemanticsNodeInteraction {
        waitUntil("description '$text'") { hasDescription(text) }
        return compose.onAllNodesWithContentDescription(text).onFirst()
    }

    fun string(id: Int, vararg args: Any): String = context.getString(id, *args)

    companion object {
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
