package com.torrorix.aiartnew

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ApplicationProvider
import com.torrorix.aiart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DiamondsTest : AppTest() {

    private fun openDiamonds() {
        launch()
        click(text(string(R.string.menu_generate)))
        click(description(string(R.string.page_title_diamond)))
        // A fresh account starts at 0, and the tests below count from there.
        text(string(R.string.you_have_d_diamonds, 0))
    }

    @Test
    fun freeDiamondsOnceThenTheCountdown() {
        openDiamonds()
        click(text(string(R.string.free_diamonds)))
        text(string(R.string.you_have_d_diamonds, FREE_DIAMONDS))
        assertEquals(string(R.string.d_diamond_added, FREE_DIAMONDS), ShadowToast.getTextOfLatestToast())
        // The countdown text holds a changing time. Formatting it with an empty argument and
        // trimming leaves the fixed part for substring matching.
        text(string(R.string.free_diamonds_in_time, "").trim())
        click(text(string(R.string.free_diamonds_in_time, "").trim()))
        assertEquals(FREE_DIAMONDS, account.diamonds)
        // The second click, on the countdown, must not send another free claim.
        assertFalse(requests.count { it == "POST /diamonds/free" } > 1)
    }

    @Test
    fun anAdGrantsDiamondsAPackBuysNothingAndTheDeviceIdIsCopied() {
        openDiamonds()
        click(text(string(R.string.free_diamonds_with_ad)))
        // Watching the ad grants 10 diamonds.
        text(string(R.string.you_have_d_diamonds, 10))

        // Tapping the 500 pack leaves the balance at 10 and sends no purchase request.
        click(text("500"))
        assertEquals(10, account.diamonds)
        assertFalse(requests.contains("POST /diamonds/purchase"))

        click(text(deviceId))
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(deviceId, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(string(R.string.copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theReferralCampaignOpensInviteFriendsWithThisAccountsLink() {
        openDiamonds()
        click(text(string(R.string.free_diamonds_invite_friends)))
        text(account.referralLink)
        click(compose.onAllNodes(hasClickAction() and hasText(string(R.string.invite_friends))).onFirst())
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share is wrapped in a chooser, so the link is in the wrapped intent's EXTRA_TEXT.
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(account.referralLink))
    }
}
