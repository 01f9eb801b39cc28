package com.torrorix.aiartnew

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.torrorix.aiart.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// No backend stand-in runs here: the start must end in the initialize_failed dialog
@RunWith(RobolectricTestRunner::class)
class AppStartFailureTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startWithoutBackendShowsInitializeFailed() {
        val message = ApplicationProvider.getApplicationContext<Context>().getString(R.string.initialize_failed)
        ActivityScenario.launch(MainActivity::class.java).use {
            // Polls for up to 30 s, pumping compose and the main looper so the posted
            // initializedSuccess update can run.
            val end = System.currentTimeMillis() + 30_000
            while (compose.onAllNodesWithText(message).fetchSemanticsNodes().isEmpty()) {
                check(System.currentTimeMillis() < end) { "no initialize_failed dialog" }
                compose.waitForIdle()
                shadowOf(Looper.getMainLooper()).idle()
                // A real sleep lets the startup worker thread make progress between pumps.
                Thread.sleep(30)
            }
        }
    }
}
